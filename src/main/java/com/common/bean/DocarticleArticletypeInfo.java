/*
 * Bean with no fields of its own; its nested DataBean is empty and declares nothing.
 */
package com.common.bean;

public class DocarticleArticletypeInfo extends BaseBean {

    public static class DataBean {
    }
}
