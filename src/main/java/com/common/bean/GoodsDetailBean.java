/*
 * Carries one DataBean with the item's text and numeric attributes, plus two separate lists, pic
 * and img, that sit beside data at the top level rather than inside it. PicBean and ImgBean have
 * the same id and img shape but are distinct types, so a List of one cannot be assigned to a field
 * of the other. Every getter returns the stored reference unchanged, and each of the three fields
 * is null until its setter is called, so callers must check data, pic and img independently.
 */
package com.common.bean;

import java.util.List;

public class GoodsDetailBean extends BaseBean {

    private DataBean data;
    /**
     * pic and img are top-level siblings of data, so reading pictures never goes through
     * getData(). Either list can be null even when data is present.
     */
    private List<PicBean> pic;
    private List<ImgBean> img;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    public static class DataBean {

        private String name;
        /**
         * Price stays text, unlike the double used in GiftShopDetail and DrugList.Drug, so it must
         * be parsed before any arithmetic.
         */
        private String price;
        private String pic;
        /**
         * type and usetype are ints, while type2 and utype are Strings. The four are stored
         * independently, and none is derived from or checked against another.
         */
        private int type;
        /**
         * An int stored as given. It reads 0 when the setter was never called.
         */
        private int recipe;
        private String type2;
        private int usetype;
        /**
         * The remaining string fields up to utype are passed through unchanged and read null when
         * unset.
         */
        private String code;
        private String specification;
        private String enterprise;
        private String uselife;
        private String attending_functions;
        private String health;
        private String appropriate;
        private String dose;
        private String cautions;
        private String model;
        private String utype;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRecipe() {
            return recipe;
        }

        public void setRecipe(int recipe) {
            this.recipe = recipe;
        }

        public String getType2() {
            return type2;
        }

        public void setType2(String type2) {
            this.type2 = type2;
        }

        public int getUsetype() {
            return usetype;
        }

        public void setUsetype(int usetype) {
            this.usetype = usetype;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(String enterprise) {
            this.enterprise = enterprise;
        }

        public String getUselife() {
            return uselife;
        }

        public void setUselife(String uselife) {
            this.uselife = uselife;
        }

        public String getAttending_functions() {
            return attending_functions;
        }

        public void setAttending_functions(String attending_functions) {
            this.attending_functions = attending_functions;
        }

        public String getHealth() {
            return health;
        }

        public void setHealth(String health) {
            this.health = health;
        }

        public String getAppropriate() {
            return appropriate;
        }

        public void setAppropriate(String appropriate) {
            this.appropriate = appropriate;
        }

        public String getDose() {
            return dose;
        }

        public void setDose(String dose) {
            this.dose = dose;
        }

        public String getCautions() {
            return cautions;
        }

        public void setCautions(String cautions) {
            this.cautions = cautions;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getUtype() {
            return utype;
        }

        public void setUtype(String utype) {
            this.utype = utype;
        }
    }

    /**
     * Entry of the pic list, with an int id (0 if unset) and an img string (null if unset).
     */
    public static class PicBean {

        private int id;
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Entry of the img list. It is identical in shape to PicBean and to GoodsBean.Spxqt, yet
     * separate, so converting between them means copying id and img by hand.
     */
    public static class ImgBean {

        private int id;
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
