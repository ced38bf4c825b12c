/*
 * Empty subclass of BaseBean, so it carries only what BaseBean itself declares.
 */
package com.common.bean;

public class ReadDocLook extends BaseBean {
}
