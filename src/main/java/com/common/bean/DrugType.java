/*
 * Holds one DataBean carrying a pic string, an int tp and a list of TypeBean entries. getType
 * returns the stored list itself, so flipping select on an element changes the entry held by this
 * bean. Every reference is null until set.
 */
package com.common.bean;

import java.util.List;

public class DrugType extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String pic;
        private int tp;
        private List<TypeBean> type;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getTp() {
            return tp;
        }

        public void setTp(int tp) {
            this.tp = tp;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        /**
         * An entry with an int id, a name, an int num and a mutable select flag.
         */
        public static class TypeBean {

            private int id;
            private String name;
            private int num;
            /**
             * A plain boolean that starts false, so entries arrive unselected unless
             * setSelect(true) is called. The accessor is isSelect, following the JavaBeans boolean
             * rule.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
