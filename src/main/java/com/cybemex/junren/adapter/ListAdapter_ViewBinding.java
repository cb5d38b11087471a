/*
 * Attaches click handling to the three slot views inside the given source view. Each view with id
 * s, x or w is looked up and given a DebouncingOnClickListener that forwards the click to the
 * ListAdapter's onClick. unbind drops the adapter reference, then removes and forgets each
 * listener, and throws if the bindings were already cleared.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ListAdapter_ViewBinding implements Unbinder {
    private ListAdapter target;

    private View topView;
    private View middleView;
    private View bottomView;

    @UiThread
    public ListAdapter_ViewBinding(final ListAdapter target, View source) {
        this.target = target;

        // A View holds one click listener, so a later setOnClickListener on the same view, such as
        // the one in ListAdapter's onBindViewHolder, replaces this forwarding listener.
        topView = Utils.findRequiredView(source, R.id.s, "method 'onClick'");
        topView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        middleView = Utils.findRequiredView(source, R.id.x, "method 'onClick'");
        middleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        bottomView = Utils.findRequiredView(source, R.id.w, "method 'onClick'");
        bottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Each listener is removed before its field is nulled, so the views stop forwarding clicks
        // to the released adapter.
        topView.setOnClickListener(null);
        topView = null;
        middleView.setOnClickListener(null);
        middleView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
