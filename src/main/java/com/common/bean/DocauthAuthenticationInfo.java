/*
 * Bean with no members of its own beyond those of BaseBean.
 */
package com.common.bean;

public class DocauthAuthenticationInfo extends BaseBean {
}
