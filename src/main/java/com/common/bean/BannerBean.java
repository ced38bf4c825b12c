/*
 * Response type that adds nothing to BaseBean's code and message fields.
 */
package com.common.bean;

public class BannerBean extends BaseBean {
}
