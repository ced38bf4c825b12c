/*
 * Bean with no own fields; only BaseBean's members apply.
 */
package com.common.bean;

public class DocbankCodeInfo extends BaseBean {
}
