/*
 * Empty BaseBean subclass with no fields or methods of its own.
 */
package com.common.bean;

public class IsReadBean extends BaseBean {
}
