/*
 * Models a detail response in which the outer class wraps a single DataBean holding hospital_name,
 * picture, telephone and address text, several int state, revoke and time values, money and ratio
 * text, and a nested RewardBean. Data leaves only through getters, and toString chains from the
 * outer class through DataBean into RewardBean so one call prints the whole tree. Most getters
 * return fields as stored; getRevoke_reason and getFull_ratio are the two that substitute an empty
 * string for null.
 */
package com.common.bean;

public class StoreDetailBean extends BaseBean {

    private DataBean data;

    /**
     * Concatenation turns a null data into the text null; otherwise it defers to
     * DataBean.toString, so the output nests all three levels.
     */
    @Override
    public String toString() {
        return "StoreDetailBean{" +
                "data=" + data +
                '}';
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String hospital_name;
        private String picture;
        private String telephone;
        private String address;
        /**
         * revoke, revoke_state and state are int codes that default to 0 when absent, so a stored
         * 0 cannot be told apart from a missing value.
         */
        private int revoke;
        private String revoke_reason;
        private int revoke_state;
        /**
         * revoke_time and agree_time are plain ints, so they default to 0 when absent and cannot
         * hold values above 2147483647.
         */
        private int revoke_time;
        private int state;
        private String business;
        private int initiative;
        private int agree_time;
        /**
         * recipe_money and recommend_ratio arrive as text, so any arithmetic needs a parse step
         * that fails on empty or malformed values; unlike revoke_reason, their getters pass null
         * straight through.
         */
        private String recipe_money;
        private int count;
        private String recommend_ratio;
        /**
         * reward stays null when not supplied, and getReward returns it unguarded, so reading
         * RewardBean fields needs a null check first.
         */
        private RewardBean reward;
        private int hid;

        /**
         * String fields are wrapped in single quotes, so a null prints as 'null' and looks the
         * same as the literal text null; the reward entry reuses RewardBean.toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", hospital_name='" + hospital_name + '\'' +
                    ", picture='" + picture + '\'' +
                    ", telephone='" + telephone + '\'' +
                    ", address='" + address + '\'' +
                    ", state=" + state +
                    ", revoke=" + revoke +
                    ", revoke_state=" + revoke_state +
                    ", revoke_time=" + revoke_time +
                    ", revoke_reason='" + revoke_reason + '\'' +
                    ", initiative=" + initiative +
                    ", agree_time=" + agree_time +
                    ", hid=" + hid +
                    ", business='" + business + '\'' +
                    ", recipe_money='" + recipe_money + '\'' +
                    ", count=" + count +
                    ", recommend_ratio='" + recommend_ratio + '\'' +
                    ", reward=" + reward +
                    '}';
        }

        public int getRevoke_time() {
            return revoke_time;
        }

        public void setRevoke_time(int revoke_time) {
            this.revoke_time = revoke_time;
        }

        public int getRevoke_state() {
            return revoke_state;
        }

        public void setRevoke_state(int revoke_state) {
            this.revoke_state = revoke_state;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getRevoke() {
            return revoke;
        }

        public void setRevoke(int revoke) {
            this.revoke = revoke;
        }

        public String getRevoke_reason() {
            // Returns an empty string instead of null so callers can show or compare the reason
            // without a check; toString still reads the raw field and may print null.
            return revoke_reason==null?"":revoke_reason;
        }

        public void setRevoke_reason(String revoke_reason) {
            this.revoke_reason = revoke_reason;
        }

        public int getInitiative() {
            return initiative;
        }

        public void setInitiative(int initiative) {
            this.initiative = initiative;
        }

        public int getAgree_time() {
            return agree_time;
        }

        public void setAgree_time(int agree_time) {
            this.agree_time = agree_time;
        }

        public int getHid() {
            return hid;
        }

        public void setHid(int hid) {
            this.hid = hid;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getRecipe_money() {
            return recipe_money;
        }

        public void setRecipe_money(String recipe_money) {
            this.recipe_money = recipe_money;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getRecommend_ratio() {
            return recommend_ratio;
        }

        public void setRecommend_ratio(String recommend_ratio) {
            this.recommend_ratio = recommend_ratio;
        }

        public RewardBean getReward() {
            return reward;
        }

        public void setReward(RewardBean reward) {
            this.reward = reward;
        }

        /**
         * Holds the reward settings nested in DataBean: id and hid, a type code, a full_money
         * amount stored as float, a full_ratio kept as text, and drug_rx and drug_otc ints. Its
         * hid is a separate field from DataBean.hid, and nothing here keeps the two equal.
         */
        public static class RewardBean {

            private int id;
            private int hid;
            private int type;
            /**
             * full_money is a float, so an amount such as 0.1 is stored only approximately;
             * compare with a tolerance and round before display.
             */
            private float full_money;
            private String full_ratio;
            private int drug_rx;
            private int drug_otc;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getHid() {
                return hid;
            }

            public void setHid(int hid) {
                this.hid = hid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public float getFull_money() {
                return full_money;
            }

            public void setFull_money(float full_money) {
                this.full_money = full_money;
            }

            public String getFull_ratio() {
                // Null becomes an empty string here, but toString reads the field directly, so a
                // missing ratio prints as null there.
                return full_ratio==null?"":full_ratio;
            }

            public void setFull_ratio(String full_ratio) {
                this.full_ratio = full_ratio;
            }

            public int getDrug_rx() {
                return drug_rx;
            }

            public void setDrug_rx(int drug_rx) {
                this.drug_rx = drug_rx;
            }

            public int getDrug_otc() {
                return drug_otc;
            }

            public void setDrug_otc(int drug_otc) {
                this.drug_otc = drug_otc;
            }

            @Override
            public String toString() {
                return "RewardBean{" +
                        "id=" + id +
                        ", hid=" + hid +
                        ", type=" + type +
                        ", full_money=" + full_money +
                        ", full_radio=" + full_ratio +
                        ", drug_rx=" + drug_rx +
                        ", drug_otc=" + drug_otc +
                        '}';
            }
        }
    }
}
