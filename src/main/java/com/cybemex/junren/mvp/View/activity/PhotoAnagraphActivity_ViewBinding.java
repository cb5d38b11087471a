/*
 * Connects PhotoAnagraphActivity's annotated fields to views found under a root view, and routes
 * clicks on the back icon and the add-prescription row to the activity's onClick. The constructor
 * looks up each required view by id and type and stores it on the target. It also keeps the two
 * clickable views so unbind can detach their listeners. unbind clears every reference and may run
 * only once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class PhotoAnagraphActivity_ViewBinding implements Unbinder {
    private PhotoAnagraphActivity target;

    private View viewIvBack;
    private View viewClickprescriptions;

    /**
     * Each findRequiredViewAsType call throws if the id is missing or the view has another type.
     * The quoted field names only label that error.
     */
    @UiThread
    public PhotoAnagraphActivity_ViewBinding(final PhotoAnagraphActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        target.patientlistrecycler = Utils.findRequiredViewAsType(source, R.id.patient_list_recycler, "field 'patientlistrecycler'", RecyclerView.class);
        // The clickable view is looked up once as a plain View, so one reference serves the cast
        // field, the stored copy and the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
        target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener ignores further clicks that arrive right after one is handled,
        // so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.clickprescriptions, "field 'mClickprescriptions' and method 'onClick'");
        target.mClickprescriptions = Utils.castView(view, R.id.clickprescriptions, "field 'mClickprescriptions'", LinearLayout.class);
        viewClickprescriptions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoAnagraphActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.title_right_text = null;
        target.patientlistrecycler = null;
        target.ivback = null;
        target.titleparent = null;
        target.mClickprescriptions = null;

        // Removing the listeners drops the anonymous listeners, which still hold the activity
        // after the field references are cleared.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewClickprescriptions.setOnClickListener(null);
        viewClickprescriptions = null;
    }
}
