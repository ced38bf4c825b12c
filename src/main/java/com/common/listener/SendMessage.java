/*
 * Send allowed or refused, with BaseListener's onError for failures.
 */
package com.common.listener;

/**
 * 发送消息interface
 */
public interface SendMessage extends BaseListener{
    void canSendMessage();
    void notCanSendMessage();
}
