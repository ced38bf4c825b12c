/*
 * Declares no members of its own; everything comes from BaseBean.
 */
package com.common.bean;

public class IndexCountBean extends BaseBean {
}
