/*
 * Response type with no members of its own; everything it carries comes from BaseBean.
 */
package com.common.bean;

public class APPInfo extends BaseBean {
}
