/*
 * Bean with no own members; callers rely solely on BaseBean's content.
 */
package com.common.bean;

public class DocarticleHeadlineInfo extends BaseBean {
}
