/*
 * Connects MyArticleActivity's annotated fields to the views of its layout, and undoes this later.
 * The constructor looks up each required view in source by id, casts it to its field type and
 * assigns it. If a view is missing or has the wrong type, Butter Knife throws, using the
 * description string as the message. iv_back is also given a debouncing click listener that
 * forwards to the activity's onClick. unbind nulls every field and removes that listener; calling
 * unbind a second time throws.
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

public class MyArticleActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind runs, and unbind checks this to detect a second call.
     */
    private MyArticleActivity target;
    /**
     * Keeps the back view so unbind can remove its listener even after the activity's field has
     * been nulled.
     */
    private View viewIvBack;

    @UiThread
    public MyArticleActivity_ViewBinding(final MyArticleActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        // For a clickable view, findRequiredView returns the untyped View to attach the listener
        // to, and castView then checks the type for the field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
        target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
        viewIvBack = view;
        // Butter Knife's debouncing listener ignores repeated clicks that arrive in quick
        // succession, so a double tap on back reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
        target.mArticleRecycView = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'mArticleRecycView'", RecyclerView.class);
        target.title_right_img = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'title_right_img'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has already been set to null.
        MyArticleActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later unbind call hits the exception above.
            this.target = null;
            target.mTitleName = null;
            target.title_right_text = null;
            target.ivback = null;
            target.titleparent = null;
            target.mArticleRecycView = null;
            target.title_right_img = null;
            // The anonymous listener holds the activity, so removing it stops the view from
            // keeping the activity reachable.
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
        }
    }
}
