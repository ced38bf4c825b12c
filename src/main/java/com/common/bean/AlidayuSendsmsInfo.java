/*
 * Bean with no members of its own, relying wholly on what BaseBean declares.
 */
package com.common.bean;

public class AlidayuSendsmsInfo extends BaseBean {
}
