/*
 * Adds no fields or methods to BaseBean.
 */
package com.common.bean;

public class OrderCheckcodeInfo extends BaseBean {
}
