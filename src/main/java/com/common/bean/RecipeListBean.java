/*
 * Read-only list result whose entries each carry an id, name, number, flag and move_time. No field
 * is assigned in this class, so data stays null until it is filled from outside.
 */
package com.common.bean;

import java.util.List;

public class RecipeListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * number is text while id, flag and move_time are ints, so callers must not treat number as
     * numeric without parsing it.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String number;
        private int flag;
        private int move_time;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public int getFlag() {
            return flag;
        }

        public int getMove_time() {
            return move_time;
        }
    }
}
