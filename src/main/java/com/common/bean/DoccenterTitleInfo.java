/*
 * Bean that declares nothing beyond BaseBean's members.
 */
package com.common.bean;

public class DoccenterTitleInfo extends BaseBean {
}
