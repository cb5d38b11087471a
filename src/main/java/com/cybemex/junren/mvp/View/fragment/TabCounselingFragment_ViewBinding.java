/*
 * Connects TabCounselingFragment's view fields to the inflated layout and sends clicks on four
 * views to its onClick. The constructor looks up each id in source, casts the view to the field's
 * type and assigns it on the target, keeping the clickable views in fields here. unbind reverses
 * this by nulling the target's fields and removing the listeners. Clicks go through ButterKnife's
 * DebouncingOnClickListener, so a quick repeat tap is dropped.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class TabCounselingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind do nothing.
     */
    private TabCounselingFragment target;

    /**
     * The four clickable views are kept here so unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View  viewFollowLl;
    private View  viewByDrugLl;
    private View  viewWaitForReply_ll;
    private View  viewIdentification_btn_tv;

    @UiThread
    public TabCounselingFragment_ViewBinding(TabCounselingFragment target, View source) {
        this.target = target;
        // A required lookup throws an exception naming the field when the id is missing from the
        // layout, so every id bound here must exist in the fragment's layout.
        target.mConversationListRecycler = Utils.findRequiredViewAsType(source, R.id.conversation_list_recycler, "field 'mConversationListRecycler'", RecyclerView.class);
        // Clickable views are looked up untyped first and then cast for the field, so one lookup
        // serves both the field and its listener.
        View view = Utils.findRequiredView(source, R.id.follow, "field 'mFollow' and method 'onClick'");
        target.mFollow = Utils.castView(view, R.id.follow, "field 'mFollow'", LinearLayout.class);
        this.viewFollowLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners forward to the same onClick, which tells them apart by view
                // id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.by_drug, "field 'mBydrug' and method 'onClick'");
        target.mBydrug = Utils.castView(view, R.id.by_drug, "field 'mBydrug'", LinearLayout.class);
        this.viewByDrugLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.wait_for_reply_ll, "field 'mWaitForReplyLl' and method 'onClick'");
        target.mWaitForReplyLl = Utils.castView(view, R.id.wait_for_reply_ll, "field 'mWaitForReplyLl'", LinearLayout.class);
        this.viewWaitForReply_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mNoAndYes = Utils.findRequiredViewAsType(source, R.id.noandyes, "field 'mNoAndYes'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mOneText = Utils.findRequiredViewAsType(source, R.id.onetext, "field 'mOneText'", TextView.class);
        target.mTwoText = Utils.findRequiredViewAsType(source, R.id.twotext, "field 'mTwoText'", TextView.class);
        target.mThreeText = Utils.findRequiredViewAsType(source, R.id.threetext, "field 'mThreeText'", TextView.class);
        target.no_identification_ll = Utils.findRequiredViewAsType(source, R.id.no_identification_ll, "field 'no_identification_ll'", LinearLayout.class);
        target.identification_state_tv = Utils.findRequiredViewAsType(source, R.id.identification_state_tv, "field 'identification_state_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.identification_btn_tv, "field 'identification_btn_tv' and method 'onClick'");
        target.identification_btn_tv = Utils.castView(view, R.id.identification_btn_tv, "field 'identification_btn_tv'", TextView.class);
        this.viewIdentification_btn_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TabCounselingFragment fragment = this.target;
        // A repeated call finds target already null and returns here.
        if (fragment == null) {
            return;
        }
        this.target = null;
        fragment.mConversationListRecycler = null;
        fragment.mFollow = null;
        fragment.mBydrug = null;
        fragment.mWaitForReplyLl = null;
        fragment.mNoAndYes = null;
        fragment.mRecyclerView = null;
        fragment.mSwipeRefreshLayout = null;
        fragment.mOneText = null;
        fragment.mTwoText = null;
        fragment.mThreeText = null;
        fragment.no_identification_ll = null;
        fragment.identification_state_tv = null;
        fragment.identification_btn_tv = null;

        // Each anonymous listener holds the fragment through the captured target, so removing the
        // listeners releases that reference.
        viewFollowLl.setOnClickListener(null);
        viewFollowLl = null;
        viewByDrugLl.setOnClickListener(null);
        viewByDrugLl = null;
        viewWaitForReply_ll.setOnClickListener(null);
        viewWaitForReply_ll = null;
        viewIdentification_btn_tv.setOnClickListener(null);
        viewIdentification_btn_tv = null;
    }

}
