/*
 * Bean adding no members, so only BaseBean's content is available.
 */
package com.common.bean;

public class DocauthDelimgInfo extends BaseBean {
}
