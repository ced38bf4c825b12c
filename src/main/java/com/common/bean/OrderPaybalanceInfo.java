/*
 * Empty BaseBean subclass, distinct only by its type.
 */
package com.common.bean;

public class OrderPaybalanceInfo extends BaseBean {
}
