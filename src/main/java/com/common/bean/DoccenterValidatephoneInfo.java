/*
 * Bean adding no members of its own to BaseBean.
 */
package com.common.bean;

public class DoccenterValidatephoneInfo extends BaseBean {
}
