// Plain stand-in for the Easemob IM SDK (not rebuilt here): the conversations of each user, kept in memory by this process.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> byUser = new HashMap<>();
    private final Set<EMConversation> hidden = new HashSet<>(); //deleted from the list, messages kept
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    //the conversations of the logged-in user ("" when nobody is)
    private Map<String, EMConversation> mine() {
        String user = EMClient.getInstance().getCurrentUser();
        Map<String, EMConversation> map = byUser.get(user == null ? "" : user);
        if (map == null) byUser.put(user == null ? "" : user, map = new LinkedHashMap<>());
        return map;
    }

    private synchronized void store(EMMessage message) {
        String id = message.conversationId();
        EMConversation conversation = mine().get(id);
        if (conversation == null) {
            //ChatType and EMConversationType list the same kinds in the same order
            conversation = new EMConversation(id, EMConversation.EMConversationType.values()[message.getChatType().ordinal()]);
            mine().put(id, conversation);
        }
        hidden.remove(conversation);
        conversation.add(message);
    }

    public void sendMessage(EMMessage message) {
        store(message);
    }

    //stand-in: delivers messages to the logged-in user as the server would, and tells the listeners
    public void receiveMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) store(message);
        for (EMMessageListener listener : listeners) listener.onMessageReceived(messages);
    }

    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = new LinkedHashMap<>(mine());
        all.values().removeAll(hidden);
        return all;
    }

    //also a conversation deleted from the list with its messages kept
    public synchronized EMConversation getConversation(String id) {
        return mine().get(id);
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation conversation = deleteMessages ? mine().remove(id) : mine().get(id);
        if (conversation != null && !deleteMessages) hidden.add(conversation);
        return conversation != null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) count += conversation.getUnreadMsgCount();
        return count;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
