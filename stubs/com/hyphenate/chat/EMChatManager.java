// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.chat.EMChatManager, which no registry serves.
// Only the members the project calls, written from its callers, plus receiveMessages, through which
// a test (there is no server here) makes messages from a patient arrive.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-memory IM: each logged-in user has his own conversations, keyed by the other party's id.
 * Listeners are called on the thread that sends or receives.
 */
public class EMChatManager {

    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * The current user's conversations (a live, synchronized map; lock it to iterate).
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        String key = user == null ? "" : user;
        Map<String, EMConversation> conversations = conversationsByUser.get(key);
        if (conversations == null) {
            conversations = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            conversationsByUser.put(key, conversations);
        }
        return conversations;
    }

    /**
     * Everything is held in memory, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    /**
     * The conversation with username; with createIfNotExists an empty one is made when there is none,
     * otherwise null is returned.
     */
    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(username);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    /**
     * Drops the conversation with username; deleteMessages is accepted for the SDK's signature (the
     * messages live only in the conversation, so they go with it).
     */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        return getAllConversations().remove(username) != null;
    }

    /**
     * Sends message: it lands, read, at the end of the conversation with its receiver.
     */
    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(EMClient.getInstance().getCurrentUser());
        }
        message.setUnread(false);
        getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true).appendMessage(message);
    }

    /**
     * Writes an edited message (e.g. a changed ext attribute) back into its conversation.
     */
    public boolean updateMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.getUserName(), EMConversation.EMConversationType.Chat, false);
        return conversation != null && conversation.updateMessage(message);
    }

    /**
     * Messages arriving from other users: each lands, unread, in the conversation with its sender;
     * then every listener is told (CMD messages through onCmdMessageReceived, the others through
     * onMessageReceived), on the calling thread.
     */
    public void receiveMessages(List<EMMessage> messages) {
        List<EMMessage> normal = new ArrayList<>();
        List<EMMessage> cmd = new ArrayList<>();
        for (EMMessage message : messages) {
            if (message.getTo() == null) {
                message.setTo(EMClient.getInstance().getCurrentUser());
            }
            if (message.getType() == EMMessage.Type.CMD) {
                cmd.add(message);
            } else {
                getConversation(message.getFrom(), EMConversation.EMConversationType.Chat, true).appendMessage(message);
                normal.add(message);
            }
        }
        for (EMMessageListener listener : messageListeners) {
            if (!normal.isEmpty()) {
                listener.onMessageReceived(normal);
            }
            if (!cmd.isEmpty()) {
                listener.onCmdMessageReceived(cmd);
            }
        }
    }
}
