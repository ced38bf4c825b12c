// Plain stand-in for the EaseUI kit (not rebuilt here): custom chat rows are not drawn by the stand-in.
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
