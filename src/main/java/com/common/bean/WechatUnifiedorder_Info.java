/*
 * Empty subclass of BaseBean that adds no fields or methods of its own.
 */
package com.common.bean;

public class WechatUnifiedorder_Info extends BaseBean {
}
