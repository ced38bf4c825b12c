/*
 * Empty subclass of BaseBean; only its type name differs.
 */
package com.common.bean;

public class OrderCodegetInfo extends BaseBean {
}
