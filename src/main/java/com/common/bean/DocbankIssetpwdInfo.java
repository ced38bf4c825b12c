/*
 * Bean adding nothing to BaseBean; only inherited members exist.
 */
package com.common.bean;

public class DocbankIssetpwdInfo extends BaseBean {
}
