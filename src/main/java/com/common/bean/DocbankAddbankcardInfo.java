/*
 * Bean wrapping one DataBean whose only field is the string merchantFlowId, read through a getter.
 */
package com.common.bean;

public class DocbankAddbankcardInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String merchantFlowId;

        public String getMerchantFlowId() {
            return merchantFlowId;
        }
    }
}
