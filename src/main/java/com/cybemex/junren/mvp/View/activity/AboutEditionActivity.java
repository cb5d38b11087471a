/*
 * Supplies only a layout resource id; both setup hooks are empty, so no code fills in or changes
 * anything in that layout.
 */
package com.cybemex.junren.mvp.View.activity;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;

import java.text.ParseException;

public class AboutEditionActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_edition;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() throws ParseException {

    }
}
