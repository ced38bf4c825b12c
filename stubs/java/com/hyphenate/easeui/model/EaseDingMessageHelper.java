// Plain stand-in for the EaseUI kit (not rebuilt here): the stand-in keeps no read acks of group messages.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper instance = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return instance;
    }

    public void delete(EMConversation conversation) {
    }
}
