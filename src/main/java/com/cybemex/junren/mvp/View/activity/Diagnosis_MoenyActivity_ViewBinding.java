/*
 * Binds Diagnosis_MoenyActivity's seven view fields to its layout and routes clicks on
 * select_money to the activity's onClick. Butterknife's required-view helpers throw when an id is
 * missing or a view has a different type. unbind nulls the fields and removes the single listener.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class Diagnosis_MoenyActivity_ViewBinding implements Unbinder {
    private Diagnosis_MoenyActivity target;

    /**
     * Kept so unbind can detach its listener after the activity's field has been cleared.
     */
    private View viewSelectMoney;

    @UiThread
    public Diagnosis_MoenyActivity_ViewBinding(final Diagnosis_MoenyActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        // The back icon only gets a field here; it has no click listener.
        target.ivback = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivback'", ImageView.class);
        target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
        target.mSwitchs = Utils.findRequiredViewAsType(source, R.id.switchs, "field 'mSwitchs'", Switch.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", LinearLayout.class);
        // The plain View is fetched first so the listener can be attached and the view saved, then
        // cast into the activity's field.
        view = Utils.findRequiredView(source, R.id.select_money, "field 'mSelectMoney' and method 'onClick'");
        target.mSelectMoney = Utils.castView(view, R.id.select_money, "field 'mSelectMoney'", TextView.class);
        viewSelectMoney = view;
        // DebouncingOnClickListener drops clicks that follow each other too quickly before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Diagnosis_MoenyActivity target = this.target;
        // A second call throws. The target is cleared before the fields are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.title_right_text = null;
        target.ivback = null;
        target.titleparent = null;
        target.mSwitchs = null;
        target.mParent = null;
        target.mSelectMoney = null;

        // The saved view is used because target.mSelectMoney was already nulled above.
        viewSelectMoney.setOnClickListener(null);
        viewSelectMoney = null;
    }
}
