/*
 * Bean with no own fields; everything it holds is inherited from BaseBean.
 */
package com.common.bean;

public class DocauthDelpicInfo extends BaseBean {
}
