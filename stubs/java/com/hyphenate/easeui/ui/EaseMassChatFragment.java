// Plain stand-in for the EaseUI kit (not rebuilt here): sends each message to every user of the "list_id" argument.
package com.hyphenate.easeui.ui;

import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseMassChatFragment extends EaseChatFragment {
    private final List<EMMessage> sent = new ArrayList<>();

    //only the camera and the album: the other items act on one patient
    @Override
    protected int menuSize() {
        return 2;
    }

    @Override
    protected List<String> targets() {
        List<String> ids = getArguments() == null ? null : getArguments().getStringArrayList("list_id");
        return ids == null ? new ArrayList<String>() : ids;
    }

    //the messages sent from this screen
    @Override
    protected List<EMMessage> messages() {
        return sent;
    }

    @Override
    protected void sendMessage(EMMessage message) {
        super.sendMessage(message);
        sent.add(message);
    }
}
