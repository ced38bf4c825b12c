/*
 * Bean holding a list of bank cards, each with int bindid and cardtype and string bank_name,
 * numberu, img and banktel.
 */
package com.common.bean;

import java.util.List;

public class DocbankMybankcardInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All fields have getters only, and bindid and cardtype read as 0 when a value was never set.
     */
    public static class DataBean {

        private int bindid;
        private String bank_name;
        private String numberu;
        private int cardtype;
        private String img;
        private String banktel;

        public int getBindid() {
            return bindid;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getNumberu() {
            return numberu;
        }

        public int getCardtype() {
            return cardtype;
        }

        public String getImg() {
            return img;
        }

        public String getBanktel() {
            return banktel;
        }
    }
}
