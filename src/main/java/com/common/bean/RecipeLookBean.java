/*
 * Read-only detail result built from two parts: a single DataBean with header and patient fields,
 * and a recipe_eat list of item rows. Both top-level getters return null until something outside
 * the class fills them. Every RecipeEatBean value is a String, so any quantity or amount must be
 * parsed before arithmetic.
 */
package com.common.bean;

import java.util.List;

public class RecipeLookBean extends BaseBean {

    private DataBean data;
    private List<RecipeEatBean> recipe_eat;

    public DataBean getData() {
        return data;
    }

    public List<RecipeEatBean> getRecipe_eat() {
        return recipe_eat;
    }

    /**
     * Header and patient block: creatime, sex, move_time and fw_time are ints, and age, liver,
     * kidney, allergy, yun, ago and disease are strings.
     */
    public static class DataBean {

        private String hospital_name;
        private String shop_word;
        private int creatime;
        private String name;
        /**
         * sex is an int code while age beside it is a String, so the two need different handling
         * when shown or compared.
         */
        private int sex;
        private String age;
        private String liver;
        private String kidney;
        private String allergy;
        private String yun;
        private String ago;
        private String disease;
        private int move_time;
        private int fw_time;

        public String getHospital_name() {
            return hospital_name;
        }

        public String getShop_word() {
            return shop_word;
        }

        public int getCreatime() {
            return creatime;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getLiver() {
            return liver;
        }

        public String getKidney() {
            return kidney;
        }

        public String getAllergy() {
            return allergy;
        }

        public String getYun() {
            return yun;
        }

        public String getAgo() {
            return ago;
        }

        public String getDisease() {
            return disease;
        }

        public int getMove_time() {
            return move_time;
        }

        public int getFw_time() {
            return fw_time;
        }
    }

    /**
     * One item row; num and money are Strings, so summing a recipe means parsing each value first,
     * and a null or non-numeric value would make that parse fail.
     */
    public static class RecipeEatBean {

        private String name;
        private String gg;
        private String num;
        private String usage;
        private String cname;
        private String money;
        private String pic;

        public String getName() {
            return name;
        }

        public String getGg() {
            return gg;
        }

        public String getNum() {
            return num;
        }

        public String getUsage() {
            return usage;
        }

        public String getCname() {
            return cname;
        }

        public String getMoney() {
            return money;
        }

        public String getPic() {
            return pic;
        }
    }
}
