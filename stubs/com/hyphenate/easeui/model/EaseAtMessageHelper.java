// Stand-in for the EaseUI kit's com.hyphenate.easeui.model.EaseAtMessageHelper (Hyphenate's UI library),
// which no registry serves. Only the members the project calls; written from its callers (IMHelper).
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;

import org.json.JSONArray;

import java.util.HashSet;
import java.util.Set;

/**
 * Knows which group messages "@" the current user, and which groups hold such messages.
 */
public class EaseAtMessageHelper {

    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    private final Set<String> atMeGroups = new HashSet<>();

    private EaseAtMessageHelper() {
    }

    public static EaseAtMessageHelper get() {
        return instance;
    }

    /**
     * True when the message's "em_at_list" attribute is "ALL" or names the current user (alone or
     * in a list).
     */
    public boolean isAtMeMsg(EMMessage message) {
        Object atList = message.ext().get(EaseConstant.MESSAGE_ATTR_AT_MSG);
        String me = EMClient.getInstance().getCurrentUser();
        if (atList instanceof String) {
            String value = (String) atList;
            return EaseConstant.MESSAGE_ATTR_VALUE_AT_MSG_ALL.equalsIgnoreCase(value) || value.equals(me);
        }
        if (atList instanceof JSONArray) {
            JSONArray users = (JSONArray) atList;
            for (int i = 0; i < users.length(); i++) {
                if (users.optString(i).equals(me)) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }
}
