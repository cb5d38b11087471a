/*
 * Pairs a Hyphenate chat EMConversation with a WzMember, so one list entry carries both; either
 * reference stays null until its setter is called.
 */
package com.cybemex.junren.mvp.Model;

import com.hyphenate.chat.EMConversation;

public class CounselingListModel {

    private EMConversation conversation;
    private WzMember wzMember;

    public EMConversation getConversation() {
        return conversation;
    }

    public WzMember getWzMember() {
        return wzMember;
    }

    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    public void setWzMember(WzMember wzMember) {
        this.wzMember = wzMember;
    }

}
