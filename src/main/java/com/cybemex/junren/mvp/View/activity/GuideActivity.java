/*
 * Runs a three-page introduction in a ViewPager, with a row of dot indicators beneath it. initView
 * builds the pages, then the dots, then attaches the adapter and registers this activity as the
 * page-change listener. onPageSelected then moves the highlighted dot. An image on the last page
 * opens DLoginActivity and closes the guide.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.ViewPagerAdapter;
import com.cybemex.junren.base.BaseActivity;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.guide_ViewPager)
    ViewPager vPager;
    private ArrayList<View> pages;
    /**
     * One dot per page, indexed the same way as pages, so onPageSelected can highlight the dot
     * matching the page index.
     */
    private ImageView[] dots;
    private ViewPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // initPages has to run first, because initDots sizes the dot array from pages.size().
        initPages();
        initDots();
        pagerAdapter = new ViewPagerAdapter(pages);
        vPager.setAdapter(pagerAdapter);
        vPager.addOnPageChangeListener(this);
    }

    private void initPages() {
        // The pages are inflated with no parent because the adapter adds them to the pager later.
        View guide1 = getLayoutInflater().inflate(R.layout.guide_item_1, null);
        View guide2 = getLayoutInflater().inflate(R.layout.guide_item_2, null);
        View guide3 = getLayoutInflater().inflate(R.layout.guide_item_3, null);
        ImageView experience_iv = (ImageView) guide3.findViewById(R.id.experience_app_iv);
        experience_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() removes the guide, so going back from the login screen does not return
                // to it.
                startActivity(new Intent(GuideActivity.this, DLoginActivity.class));
                finish();
            }
        });
        pages = new ArrayList<View>();
        pages.add(guide1);
        pages.add(guide2);
        pages.add(guide3);
    }

    private void initDots() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dot_Layout);
        // The dots are 20×20 pixels with 10-pixel side margins, and all of them share this one
        // params object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
        params.setMargins(10, 0, 10, 0);
        dots = new ImageView[pages.size()];
        for (int i = 0; i < pages.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            // Only the first dot starts selected, matching the pager's initial page 0.
            if (i == 0) {
                imageView.setImageResource(R.drawable.guide_point_select);
            } else {
                imageView.setImageResource(R.drawable.guide_point_normal);
            }
            dots[i] = imageView;
            linearLayout.addView(imageView);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // For example, selecting page 2 gives dots[2] the selected image and resets dots[0] and
        // dots[1] to normal.
        for (int j = 0; j < dots.length; j++) {
            if (i == j) {
                dots[j].setImageResource(R.drawable.guide_point_select);
            } else {
                dots[j].setImageResource(R.drawable.guide_point_normal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
