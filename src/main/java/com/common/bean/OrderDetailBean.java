/*
 * Bundles one order's details into four parts read through separate getters: an OrderBean with
 * number, money and times, an AddrBean with name, phone and address, an ExpressBean with company
 * and logistics number, and a list of GoodsBean items. Unlike most beans here, these sit at the
 * top level instead of under a data field. All nested classes are read-only, and each part may be
 * null, so check getExpress() before reading its fields.
 */
package com.common.bean;

import java.util.List;

public class OrderDetailBean extends BaseBean {

    /**
     * This OrderBean is the nested class below, not com.common.bean.OrderBean. Inside this file
     * the simple name resolves to the nested type, which shadows the top-level class of the same
     * name.
     */
    private OrderBean order;
    private AddrBean addr;
    private ExpressBean express;
    private List<GoodsBean> goods;

    public OrderBean getOrder() {
        return order;
    }

    public AddrBean getAddr() {
        return addr;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class OrderBean {

        private String number;
        private String money;
        /**
         * total is an int while money is a String, so comparing them needs money parsed first.
         */
        private int total;
        private String real_name;
        private String remarks;
        /**
         * addtime, pay_time, sure_time and now_time are longs, wide enough for values above the
         * int maximum of 2147483647.
         */
        private long addtime;
        private long pay_time;
        private long sure_time;
        private long now_time;

        public String getNumber() {
            return number;
        }

        public String getMoney() {
            return money;
        }

        public int getTotal() {
            return total;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getRemarks() {
            return remarks;
        }

        public long getAddtime() {
            return addtime;
        }

        public long getPay_time() {
            return pay_time;
        }

        public long getSure_time() {
            return sure_time;
        }

        public long getNow_time() {
            return now_time;
        }
    }

    public static class AddrBean {

        private String order_desc;
        private String name;
        private String phone;
        private String address;

        public String getOrder_desc() {
            return order_desc;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class ExpressBean {

        private String company;
        private String logistics_number;
        private String remark;
        private long addtime;

        public String getCompany() {
            return company;
        }

        public String getLogistics_number() {
            return logistics_number;
        }

        public String getRemark() {
            return remark;
        }

        public long getAddtime() {
            return addtime;
        }
    }

    /**
     * GoodsBean keeps money and num as Strings, so a line amount such as 2 times 9.50 needs both
     * parsed before multiplying.
     */
    public static class GoodsBean {

        private String name;
        private String img;
        private String money;
        private String num;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }
    }
}
