/*
 * Bean with no own members; callers use only what BaseBean offers.
 */
package com.common.bean;

public class DoccenterNewphoneInfo extends BaseBean {
}
