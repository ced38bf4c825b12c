// Plain stand-in for the Easemob IM SDK (not rebuilt here): contacts are not kept, chats need no friendship here.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMContactManager {
    public void acceptInvitation(String username) throws HyphenateException {
        if (EMClient.getInstance().getCurrentUser() == null) throw new HyphenateException(201, "not logged in");
    }
}
