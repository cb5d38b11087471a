/*
 * Connects AddOrEditQuestionActivity's bound fields to views found in the given root and routes
 * clicks on next_tv to the activity's onClick. The constructor runs once with the inflated root.
 * unbind drops the click listener and this object's references, after which further unbind calls
 * return at once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class AddOrEditQuestionActivity_ViewBinding implements Unbinder {
    private AddOrEditQuestionActivity target;

    private View nextView;

    @UiThread
    public AddOrEditQuestionActivity_ViewBinding(final AddOrEditQuestionActivity target, View view) {
        this.target = target;
        target.mAddEditTitleView = Utils.findRequiredViewAsType(view, R.id.add_edit_title_view, "field 'mAddEditTitleView'", TitleView.class);
        target.mSubjectNameEt = Utils.findRequiredViewAsType(view, R.id.subject_name_et, "field 'mSubjectNameEt'", EditText.class);
        target.mOptionListLl = Utils.findRequiredViewAsType(view, R.id.option_list_ll, "field 'mOptionListLl'", LinearLayout.class);

        View nextTv = Utils.findRequiredView(view, R.id.next_tv, "field 'mNextTv' and method 'onClick'");
        target.mNextTv = Utils.castView(nextTv, R.id.next_tv, "field 'mNextTv'", TextView.class);
        nextView = nextTv;
        // Debounced so a rapid double tap does not submit the question twice.
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        // A second unbind finds target null and returns, so unbinding is idempotent.
        if (target == null) {
            return;
        }
        target = null;
        // Only the listener and this object's references are released; the view fields already
        // assigned on the activity keep their values.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
