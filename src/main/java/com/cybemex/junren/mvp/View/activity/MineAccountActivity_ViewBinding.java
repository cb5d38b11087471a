/*
 * Binds MineAccountActivity's annotated fields to views found in the inflated layout, and routes
 * clicks on seven of them to the activity's onClick. The constructor looks up each id in source
 * and fails if a view is missing or has the wrong type. It assigns each view to the target's field
 * and, for clickable views, installs a DebouncingOnClickListener that forwards the view to
 * target.onClick. The clickable views are also kept in this object's own fields so that unbind,
 * which must be called at most once, can remove their listeners after clearing the activity's
 * fields.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class MineAccountActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is what makes a second unbind throw.
     */
    private MineAccountActivity target;

    /**
     * References held only so unbind can remove the click listeners later. The activity fields are
     * nulled separately.
     */
    private View viewBankSelect;
    private View viewIvBack;
    private View viewXsbxs;
    private View viewLoginButton;
    private View viewLookDetails;
    private View viewPresentation;
    private View viewTitleRightText;

    @UiThread
    public MineAccountActivity_ViewBinding(final MineAccountActivity target, View source) {
        this.target = target;

        View view;
        // Views that also get a click listener are found and cast in two steps so the uncast view
        // can be kept for unbinding.
        view = Utils.findRequiredView(source, R.id.bank_select, "field 'mBankSelect' and method 'onClick'");
        target.mBankSelect = Utils.castView(view, R.id.bank_select, "field 'mBankSelect'", ImageView.class);
        viewBankSelect = view;
        // Debouncing drops a rapid repeat click before it reaches onClick. All seven listeners
        // forward to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mback' and method 'onClick'");
        target.mback = Utils.castView(view, R.id.iv_back, "field 'mback'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are found and type-checked in one call and are not kept
        // here.
        target.mAllmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'mAllmoney'", TextView.class);
        target.mBankList = Utils.findRequiredViewAsType(source, R.id.banklist, "field 'mBankList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.xsbxs, "field 'mXsbxs' and method 'onClick'");
        target.mXsbxs = Utils.castView(view, R.id.xsbxs, "field 'mXsbxs'", ImageView.class);
        viewXsbxs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mliLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout7, "field 'mliLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_button, "field 'mUpdete' and method 'onClick'");
        target.mUpdete = Utils.castView(view, R.id.login_button, "field 'mUpdete'", Button.class);
        viewLoginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_details, "field 'mLookDetails' and method 'onClick'");
        target.mLookDetails = Utils.castView(view, R.id.look_details, "field 'mLookDetails'", LinearLayout.class);
        viewLookDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.presentation, "field 'mPresentation' and method 'onClick'");
        target.mPresentation = Utils.castView(view, R.id.presentation, "field 'mPresentation'", LinearLayout.class);
        viewPresentation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_right_text, "field 'mRemark' and method 'onClick'");
        target.mRemark = Utils.castView(view, R.id.title_right_text, "field 'mRemark'", TextView.class);
        viewTitleRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mBankVisible = Utils.findRequiredViewAsType(source, R.id.bank_visible, "field 'mBankVisible'", LinearLayout.class);
        target.mYtx = Utils.findRequiredViewAsType(source, R.id.ytx, "field 'mYtx'", TextView.class);
        target.mBktx = Utils.findRequiredViewAsType(source, R.id.bktx, "field 'mBktx'", TextView.class);
        target.mKtx = Utils.findRequiredViewAsType(source, R.id.ktx, "field 'mKtx'", TextView.class);
    }


    @Override
    public void unbind() {
        MineAccountActivity target = this.target;
        // Guards against unbinding twice. The target is cleared before any field is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBankSelect = null;
        target.mback = null;
        target.mAllmoney = null;
        target.mBankList = null;
        target.mXsbxs = null;
        target.mliLinearLayout = null;
        target.mUpdete = null;
        target.mLookDetails = null;
        target.mPresentation = null;
        target.mRemark = null;
        target.mTitleName = null;
        target.mBankVisible = null;
        target.mYtx = null;
        target.mBktx = null;
        target.mKtx = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the stored view is released.
        viewBankSelect.setOnClickListener(null);
        viewBankSelect = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewXsbxs.setOnClickListener(null);
        viewXsbxs = null;
        viewLoginButton.setOnClickListener(null);
        viewLoginButton = null;
        viewLookDetails.setOnClickListener(null);
        viewLookDetails = null;
        viewPresentation.setOnClickListener(null);
        viewPresentation = null;
        viewTitleRightText.setOnClickListener(null);
        viewTitleRightText = null;
    }
}
