/*
 * Response with just BaseBean's code and message, and no data field.
 */
package com.common.bean;

public class DocauthSetcollectionInfo extends BaseBean {
}
