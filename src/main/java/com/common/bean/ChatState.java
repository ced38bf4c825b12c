/*
 * Response with no fields beyond BaseBean's inherited code and message.
 */
package com.common.bean;

public class ChatState extends BaseBean {
}
