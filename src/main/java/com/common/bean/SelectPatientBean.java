/*
 * Read-only two-level grouping: data is a list of DataBeanX groups, and each group has a title,
 * its own checked flag and a list of DataBean rows. Both levels expose checked through a getter
 * only, so this class cannot change a selection state; it can only report what was filled in. To
 * reach one row, go from getData() to a group and then to that group's getData(); any level can be
 * null.
 */
package com.common.bean;

import java.util.List;

public class SelectPatientBean extends BaseBean {

    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * Group level; its checked value is separate from the checked values of the rows inside it,
     * and nothing here keeps the two in agreement.
     */
    public static class DataBeanX {

        private String title;
        private boolean checked;
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Row level: age is a String, sex is an int, and money is a float, unlike the String money
         * fields in the other beans.
         */
        public static class DataBean {

            private String uname;
            private String age;
            private int sex;
            private String pic;
            /**
             * Being a float, money can lose precision once values go past about seven significant
             * digits.
             */
            private float money;
            private int register_num;
            private int addtime;
            private boolean checked;

            public String getUname() {
                return uname;
            }

            public String getAge() {
                return age;
            }

            public int getSex() {
                return sex;
            }

            public String getPic() {
                return pic;
            }

            public float getMoney() {
                return money;
            }

            public int getRegister_num() {
                return register_num;
            }

            public int getAddtime() {
                return addtime;
            }

            public boolean isChecked() {
                return checked;
            }
        }
    }
}
