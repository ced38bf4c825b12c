/*
 * Response type with only the code and message inherited from BaseBean.
 */
package com.common.bean;

public class DoccenterChangepwdInfo extends BaseBean {
}
