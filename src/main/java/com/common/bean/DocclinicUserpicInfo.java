/*
 * Extends BaseBean and declares nothing further; all its state comes from BaseBean.
 */
package com.common.bean;

public class DocclinicUserpicInfo extends BaseBean {
}
