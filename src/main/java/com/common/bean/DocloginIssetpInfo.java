/*
 * Adds nothing to BaseBean; it exists only as a separate named type.
 */
package com.common.bean;

public class DocloginIssetpInfo extends BaseBean {
}
