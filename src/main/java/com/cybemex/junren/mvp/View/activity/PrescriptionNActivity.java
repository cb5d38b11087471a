/*
 * Shows a prescription-count screen with two tabs, all prescriptions and paid prescriptions, each
 * backed by a fragment inside a ViewPager. initView styles the title bar, gives the pager its
 * adapter, and then hands the pager to the tab strip. The back button reaches onClick through the
 * Butter Knife binding.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.base.BaseFragment;
import com.cybemex.junren.mvp.View.fragment.AllPrescriptionFragment;
import com.cybemex.junren.mvp.View.fragment.AlreadyPrescriptionFragment;
import com.astuetz.PagerSlidingTabStrip;

public class PrescriptionNActivity extends BaseActivity  implements View.OnClickListener {


    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView mTitle_right_text;
    @BindView(R.id.iv_back)
    ImageView mIvback;
    @BindView(R.id.title_parent)
    RelativeLayout mTitleparent;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @BindView(R.id.pager)
    ViewPager mPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_n;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        mTitleName.setText("处方数");
        mTitle_right_text.setVisibility(View.GONE);
        mIvback.setImageResource(R.drawable.back_icon);
        mTitleparent.setBackground(getResources().getDrawable(R.color.white));
        // The adapter must be set before setViewPager, because the tab strip reads its tab titles
        // and count from the pager's adapter when it is attached.
        mPager.setAdapter(new PrescriptionPagerAdapter(getSupportFragmentManager()));
        mTabs.setViewPager(mPager);


    }


    @Override
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    //     ViewPager 适配器
    public class PrescriptionPagerAdapter extends FragmentPagerAdapter {

        /**
         * These two fixed titles decide the page count; the counts written in brackets are literal
         * text and are not computed.
         */
        private final String[] pageTitles = new String[]{"全部(5)", "已支付(0)"};
        /**
         * Cached so that repeated getItem calls for the same position return the same fragment
         * instance.
         */
        private AllPrescriptionFragment allFragment;
        private AlreadyPrescriptionFragment alreadyFragment;


        public PrescriptionPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        /**
         * Creates each page's fragment on first request and reuses it afterward. Position 0 is the
         * all-prescriptions list and position 1 the paid list; getCount keeps positions within
         * 0–1, and any other position would return null.
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment baseFragment = null;
            switch (position) {
                case 0:
                    if (allFragment == null) {
                        allFragment = new AllPrescriptionFragment();
                    }
                    baseFragment = allFragment;
                    break;
                case 1:
                    if (alreadyFragment == null) {
                        alreadyFragment = new AlreadyPrescriptionFragment();

                    }
                    baseFragment = alreadyFragment;
                    break;

            }
            return baseFragment;
        }

        @Override
        public int getCount() {
            // Tied to the title array, so adding a page means adding both a title and a case in
            // getItem.
            return pageTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab strip calls this for each tab label, indexed the same way as getItem.
            return pageTitles[position];
        }
    }
}
