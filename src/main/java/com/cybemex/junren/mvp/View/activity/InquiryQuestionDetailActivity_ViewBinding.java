/*
 * ButterKnife binding for the inquiry detail screen. It assigns the title bar and question list to
 * the activity's fields, with no click listeners, and unbind clears both fields. A second unbind
 * throws, because the first leaves target null.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class InquiryQuestionDetailActivity_ViewBinding implements Unbinder {
    private InquiryQuestionDetailActivity target;
    @UiThread
    public InquiryQuestionDetailActivity_ViewBinding(InquiryQuestionDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the layout lacks the id or holds a different
        // view type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
        target.mQuestionListRv = Utils.findRequiredViewAsType(source, R.id.question_detail_list_rv, "field 'mQuestionListRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InquiryQuestionDetailActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mQuestionListRv = null;

    }
}
