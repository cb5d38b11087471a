// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.chat.EMMessage, which no registry serves.
// Only the members the project calls, written from its callers, plus createReceiveMessage/setFrom/
// addBody so a test can build a message that "arrives" (see EMChatManager.receiveMessages).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * One chat message: type, body, sender and receiver, time, and the ext attributes the app's
 * cards are built from.
 */
public class EMMessage {

    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    private static long lastId;

    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private EMMessageBody body;
    private String from;
    private String to;
    private final String msgId;
    private final long msgTime;
    private boolean unread;
    private final Map<String, Object> ext = new HashMap<>();

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        this.msgId = String.valueOf(nextId(msgTime));
    }

    // ids grow with time and never repeat within the process
    private static synchronized long nextId(long time) {
        long id = time * 1000;
        if (id <= lastId) {
            id = lastId + 1;
        }
        lastId = id;
        return id;
    }

    /**
     * A text message from the logged-in user to username.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT, Direct.SEND);
        message.body = new EMTextMessageBody(content);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        return message;
    }

    /**
     * An incoming message of the given type; the sender is set with setFrom, the body with addBody.
     * It counts as unread until its conversation is marked read.
     */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setAttribute(String attribute, String value) {
        ext.put(attribute, value);
    }

    public void setAttribute(String attribute, int value) {
        ext.put(attribute, value);
    }

    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        Object value = ext.get(attribute);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * The live attribute map that setAttribute fills (never null).
     */
    public Map<String, Object> ext() {
        return ext;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Direct direct() {
        return direct;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    void setTo(String to) {
        this.to = to;
    }

    /**
     * The other party of a one-to-one chat: the sender of a received message, the receiver of a sent one.
     */
    public String getUserName() {
        return direct == Direct.RECEIVE ? from : to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", type:" + type + ", body:" + body + ", ext:" + ext + "}";
    }
}
