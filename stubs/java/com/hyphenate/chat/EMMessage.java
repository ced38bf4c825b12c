// Plain stand-in for the Easemob IM SDK (not rebuilt here): a text or image message with its ext attributes.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    public enum Type {TXT, IMAGE}

    private static long lastTime;
    private final Type type;
    private final Direct direct;
    private final String from;
    private final String to;
    private final String body; //text, or the local path of an image
    private final long msgTime;
    private final Map<String, Object> ext = new HashMap<>();
    private ChatType chatType = ChatType.Chat;

    private EMMessage(Type type, Direct direct, String from, String to, String body) {
        this.type = type;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
        synchronized (EMMessage.class) {  //strictly increasing, so the newest message sorts first
            msgTime = lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        }
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, Direct.SEND, EMClient.getInstance().getCurrentUser(), username, content);
    }

    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        return new EMMessage(Type.IMAGE, Direct.SEND, EMClient.getInstance().getCurrentUser(), username, filePath);
    }

    //stand-in: a text message from another user, handed to EMChatManager.receiveMessages as the server would
    public static EMMessage createTxtReceiveMessage(String content, String from) {
        return new EMMessage(Type.TXT, Direct.RECEIVE, from, EMClient.getInstance().getCurrentUser(), content);
    }

    public void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        ext.put(key, value);
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String conversationId() {
        return direct == Direct.RECEIVE && chatType == ChatType.Chat ? from : to;
    }

    //what a list shows for the message
    public String getDigest() {
        return type == Type.IMAGE ? "[图片]" : body;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", body:" + type + ":" + body + ", ext:" + ext + "}";
    }
}
