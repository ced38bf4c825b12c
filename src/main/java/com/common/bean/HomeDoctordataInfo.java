/*
 * Adds nothing to BaseBean and only gives it a distinct type name.
 */
package com.common.bean;

public class HomeDoctordataInfo extends BaseBean {
}
