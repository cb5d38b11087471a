/*
 * Shows one image full screen: initData reads the "image_url" extra, appends it to the host from
 * FileHost.of, and has Glide load the result into the bound ImageView.
 */
package com.cybemex.junren.mvp.View.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.utils.FileHost;

import java.text.ParseException;

public class ShowBigImageActivity extends BaseActivity{
    @BindView(R.id.image_iv)
    ImageView mImageIv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_big_image;
    }

    @Override
    protected void initData() throws ParseException {
        String url = getIntent().getStringExtra("image_url");
        // centerCrop scales the image to fill the view and trims whatever overflows its aspect
        // ratio.
        Glide.with(this)
                .load(FileHost.of("http://img.example//wxwz") + url)
                .centerCrop()
                .into(mImageIv);
    }

    @Override
    protected void initView() {

    }
}
