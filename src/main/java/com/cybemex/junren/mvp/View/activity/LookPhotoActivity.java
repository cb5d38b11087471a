/*
 * Shows one image full size, chosen from intent extras, and closes on the back image. The example
 * drawable is set first when the example extra is present, and each URL extra that is present then
 * starts a Glide load into the same view.
 */
package com.cybemex.junren.mvp.View.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;

import java.text.ParseException;

public class LookPhotoActivity extends BaseActivity {
    @BindView(R.id.pic_show)
    ImageView imageView;
    @BindView(R.id.back)
    ImageView mBack;

    private String exampleExtra;
    private String firstImageUrl;
    private String secondImageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_photo;
    }

    @Override
    protected void initData() throws ParseException {
        // Each extra is only checked for null, and the example extra's content is not used.
        exampleExtra = getIntent().getStringExtra("example");
        firstImageUrl = getIntent().getStringExtra("oneUrl");
        secondImageUrl = getIntent().getStringExtra("twoUrl");
    }

    @Override
    protected void initView() {
        if (exampleExtra != null) {
            imageView.setImageResource(R.drawable.example_big);
        }
        // A later Glide load into the same view replaces an earlier one, so when both URLs are
        // given the second URL is the image left showing.
        if (firstImageUrl != null) {
            Glide.with(this).load(firstImageUrl).centerCrop().placeholder(getResources().getDrawable(R.drawable.pzkf_add_icon)).into(imageView);
        }
        if (secondImageUrl != null) {
            Glide.with(this).load(secondImageUrl).centerCrop().placeholder(getResources().getDrawable(R.drawable.pzkf_add_icon)).into(imageView);

        }
        // The back image behaves like the system back action.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
