// Plain stand-in for the Easemob IM SDK (not rebuilt here): told of messages that arrive for the logged-in user.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * The SDK interface also reports command messages and read and delivery acks; this stub reports
 * only new messages.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
