/*
 * ButterKnife binding for the income details screen. The constructor looks up each annotated view
 * in the inflated layout and assigns it to the activity's field. It also routes clicks on the back
 * icon and the filter bar to the activity's onClick, and unbind reverses all of that. The
 * clickable views are kept in their own fields so unbind can detach their listeners after the
 * activity's fields are cleared.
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

public class IncomeDetailsActivity_ViewBinding implements Unbinder {
    private IncomeDetailsActivity target;

    private View ivBackView;
    private View screenView;

    @UiThread
    public IncomeDetailsActivity_ViewBinding(final IncomeDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        // The description string names the field and method in the exception thrown when the
        // layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
        target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores clicks that follow each other too closely, so a quick
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMoneyList = Utils.findRequiredViewAsType(source, R.id.money_list, "field 'mMoneyList'", RecyclerView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
        target.mMonthMoney = Utils.findRequiredViewAsType(source, R.id.month_money, "field 'mMonthMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.screen, "field 'mScreen' and method 'onClick'");
        target.mScreen = Utils.castView(view, R.id.screen, "field 'mScreen'", LinearLayout.class);
        screenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IncomeDetailsActivity target = this.target;
        // A second unbind call fails here, because the first one clears target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.ivback = null;
        target.mMoneyList = null;
        target.mMoney = null;
        target.mMonthMoney = null;
        target.mScreen = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        screenView.setOnClickListener(null);
        screenView = null;
    }
}
