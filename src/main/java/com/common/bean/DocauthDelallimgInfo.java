/*
 * Bean declaring nothing itself; its content comes from BaseBean.
 */
package com.common.bean;

public class DocauthDelallimgInfo extends BaseBean {
}
