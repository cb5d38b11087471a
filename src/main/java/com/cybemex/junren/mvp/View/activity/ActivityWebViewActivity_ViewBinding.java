/*
 * Connects an ActivityWebViewActivity to its layout. The constructor finds each required view by
 * id in source, casts it and writes it into the activity's fields. It routes back-arrow clicks
 * through a debouncing listener to the activity's onClick. unbind detaches that listener and drops
 * the binding's references; calling it again returns immediately since target is null.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ActivityWebViewActivity_ViewBinding implements Unbinder {
    private ActivityWebViewActivity target;
    /**
     * Kept only so unbind can detach the listener installed on it.
     */
    private View backView;

    @UiThread
    public ActivityWebViewActivity_ViewBinding(ActivityWebViewActivity target, View source) {
        this.target = target;

        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        View view;
        // Looked up as a plain View so the one object can be cast into the field and receive the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
        target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        // Only the binding's references are cleared; the activity's view fields are left in place.
        target = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
