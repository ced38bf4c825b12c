/*
 * Result whose data holds an int count and a list of ListBean rows. count is stored separately
 * from the list, so it may differ from list.size(). In every class of this document, select and
 * checked on each row are the only values with setters.
 */
package com.common.bean;

import java.util.List;

public class TZServiceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Row with read-only id, name, text and type, plus two separate mutable flags.
         */
        public static class ListBean {

            private int id;
            private String name;
            private String text;
            private int type;
            /**
             * select and checked are independent booleans, so setting one leaves the other
             * unchanged.
             */
            private boolean select;
            private boolean checked;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getText() {
                return text;
            }

            public int getType() {
                return type;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
