package com.cybemex.junren.adapter;

/**
 * Only its listener is used: the send screens implement it for taps on a patient group.
 */
public class MemberSelectSendAdapter {

    public interface OnGroupSelectListener {
        void onGroupClick(int groupId);
    }
}
