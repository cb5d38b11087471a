/*
 * Connects an AddOrEditEssayActivity to its layout. Required views are found by id in source and
 * stored in the activity's fields. The next button gets a debouncing listener that forwards to the
 * activity's onClick. unbind removes that listener and drops the binding's references; once target
 * is null, further calls return immediately.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class AddOrEditEssayActivity_ViewBinding implements Unbinder {
    private AddOrEditEssayActivity target;
    private View nextView;

    @UiThread
    public AddOrEditEssayActivity_ViewBinding(AddOrEditEssayActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.add_edit_essay_title_view, "field 'mTitleView'", TitleView.class);
        target.mEssaySubjectEt = Utils.findRequiredViewAsType(source, R.id.essay_subject_et, "field 'mEssaySubjectEt'", EditText.class);
        target.mEssayExampleEt = Utils.findRequiredViewAsType(source, R.id.essay_example_et, "field 'mEssayExampleEt'", EditText.class);
        View view;
        // Looked up as a plain View so one object is both cast into mNextTv and given the
        // listener. The description string goes into the exception thrown if the view is missing.
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onClick'");
        target.mNextTv = Utils.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
