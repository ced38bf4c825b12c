/*
 * Declares nothing beyond what BaseBean supplies.
 */
package com.common.bean;

public class OrderCodenewInfo extends BaseBean {
}
