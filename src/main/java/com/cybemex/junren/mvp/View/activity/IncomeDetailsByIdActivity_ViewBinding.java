/*
 * ButterKnife binding for the income-by-id screen. It looks up four views in the layout, assigns
 * them to the activity's fields and sends back-icon clicks, debounced, to onClick. unbind clears
 * those fields and detaches the click listener.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class IncomeDetailsByIdActivity_ViewBinding implements Unbinder {
    private IncomeDetailsByIdActivity target;

    /**
     * Kept so unbind can still remove the listener after the activity's own field is cleared.
     */
    private View ivBackView;
    @UiThread
    public IncomeDetailsByIdActivity_ViewBinding(final IncomeDetailsByIdActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        // The message text names the field and method in the exception raised when the layout
        // lacks this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
        target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMoneyList = Utils.findRequiredViewAsType(source, R.id.money_list, "field 'mMoneyList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IncomeDetailsByIdActivity target = this.target;
        // Fails on a second call, because the first one leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.ivback = null;
        target.mMoneyList = null;
        target.title_right_text = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
