/*
 * Listener receiving a list of WzMember entries, or an error message string.
 */
package com.cybemex.junren.mvp.View.callback;

import com.cybemex.junren.mvp.Model.WzMember;

import java.util.List;

public interface MemberCallback {
    void onMembersLoaded(List<WzMember> members);
    void onError(String msg);
    }
