/*
 * Binds the views of PrescriptionTemplateActivity in the ButterKnife Unbinder style. The
 * constructor looks up each required view in source by id, casts it and stores it in the
 * activity's fields, then hooks iv_back to the activity's onClick. unbind reverses this exactly
 * once by clearing the fields and the click listener, and a second call throws.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class PrescriptionTemplateActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value here is how unbind detects
     * a repeated call.
     */
    private PrescriptionTemplateActivity target;
    /**
     * Kept only so that unbind can detach the listener from the back button after the activity's
     * field is nulled.
     */
    private View ivBackView;
    @UiThread
    public PrescriptionTemplateActivity_ViewBinding(final PrescriptionTemplateActivity target, View source) {
        this.target = target;
        // Utils throws if the id is missing from source or the view has another type, and the
        // quoted description names the field in that message.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name,
                "field 'mTitleName'",  TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source,R.id.title_right_text, "field 'title_right_text'",  TextView.class);
        View viewivBack = Utils.findRequiredView(source, R.id.iv_back,
                "field 'ivback' and method 'onClick'");
        target.ivback = Utils.castView(viewivBack,
                R.id.iv_back, "field 'ivback'",ImageView.class);
         ivBackView = viewivBack;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been released on the main thread, so a double tap on back calls onClick once.
        viewivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });

        target.titleparent = Utils.findRequiredViewAsType( source,R.id.title_parent,
                "field 'titleparent'",  RelativeLayout.class);
        target.mTemplatelistrecycler =Utils.findRequiredViewAsType(source, R.id.template_list_recycler,
                "field 'mTemplatelistrecycler'", RecyclerView.class);
    }
    @CallSuper
    @Override
    public void unbind() {
        PrescriptionTemplateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else is what makes a repeated unbind fail at the check
        // above instead of touching already-cleared views.
        this.target = null;

        target.mTitleName = null;
        target.title_right_text = null;
        target.ivback  = null;
        target.titleparent = null;
        target.mTemplatelistrecycler  = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
