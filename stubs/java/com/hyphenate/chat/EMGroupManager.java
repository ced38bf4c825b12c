// Plain stand-in for the Easemob IM SDK (not rebuilt here): the stand-in has no group chats.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
