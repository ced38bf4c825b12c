/*
 * No fields or methods beyond those of BaseBean.
 */
package com.common.bean;

public class OrderMoneycarryInfo extends BaseBean {
}
