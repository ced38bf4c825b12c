/*
 * Adds no members to BaseBean; only its type differs.
 */
package com.common.bean;

public class IndexRegBean extends BaseBean {
}
