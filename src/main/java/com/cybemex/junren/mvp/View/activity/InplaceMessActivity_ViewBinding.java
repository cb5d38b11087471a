/*
 * ButterKnife binding for InplaceMessActivity. The constructor finds each annotated view in the
 * layout, casts it to the field's type and stores it on the activity. It also hooks three
 * clickable views to the activity's onClick through debounced listeners. unbind clears every bound
 * field and detaches the three listeners, so the activity holds no view references afterwards. A
 * missing id or a view of the wrong type throws while the constructor runs, with a message naming
 * the field.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class InplaceMessActivity_ViewBinding implements Unbinder {
    private InplaceMessActivity target;

    /**
     * The three clickable views are kept here because unbind clears the activity's copies before
     * it removes the listeners.
     */
    private View ivBackView;
    private View rightIconView;
    private View leftIconView;

    @UiThread
    public InplaceMessActivity_ViewBinding(final InplaceMessActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the looked-up view until it is cast into the
        // field and given its listener.
        View view;
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
        target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two RecyclerViews, the add row and the count and hospital texts are bound without
        // listeners, so the activity sees taps on them only if it sets listeners itself.
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mOrganization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'mOrganization'", RecyclerView.class);
        target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", LinearLayout.class);
        // The field mMonth is bound to the view whose id is mouth.
        target.mMonth = Utils.findRequiredViewAsType(source, R.id.mouth, "field 'mMonth'", TextView.class);
        target.mSwcount = Utils.findRequiredViewAsType(source, R.id.swcount, "field 'mSwcount'", TextView.class);
        target.mXwcount = Utils.findRequiredViewAsType(source, R.id.xwcount, "field 'mXwcount'", TextView.class);
        target.mWscount = Utils.findRequiredViewAsType(source, R.id.wscount, "field 'mWscount'", TextView.class);
        target.mEndcount = Utils.findRequiredViewAsType(source, R.id.endcount, "field 'mEndcount'", TextView.class);
        // The back, right and left icons all call the same onClick, which has to tell them apart
        // by view id.
        view = Utils.findRequiredView(source, R.id.right_icons, "field 'mRightIncon' and method 'onClick'");
        target.mRightIncon = Utils.castView(view, R.id.right_icons, "field 'mRightIncon'", ImageView.class);
        rightIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_icons, "field 'mLeftIcon' and method 'onClick'");
        target.mLeftIcon = Utils.castView(view, R.id.left_icons, "field 'mLeftIcon'", ImageView.class);
        leftIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.hospitalname, "field 'mHospitalName'", TextView.class);
    }

    @Override
    public void unbind() {
        InplaceMessActivity target = this.target;
        // Fails on a second call, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.ivback = null;
        target.mList = null;
        target.mOrganization = null;
        target.mAdd = null;
        target.mMonth = null;
        target.mSwcount = null;
        target.mXwcount = null;
        target.mWscount = null;
        target.mEndcount = null;
        target.mRightIncon = null;
        target.mLeftIcon = null;
        target.mHospitalName = null;
        target.title_right_text = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rightIconView.setOnClickListener(null);
        rightIconView = null;
        leftIconView.setOnClickListener(null);
        leftIconView = null;
    }
}
