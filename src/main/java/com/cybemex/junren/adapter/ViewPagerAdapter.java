/*
 * Pages a list of prebuilt views in a ViewPager. instantiateItem adds the view at a position to
 * the container and returns that view as the page key. destroyItem removes it again.
 * isViewFromObject compares by identity, which works because the key is the view itself.
 */
package com.cybemex.junren.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<View> pageViews;

    public ViewPagerAdapter(ArrayList<View> pageViews) {
        super();
        this.pageViews = pageViews;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }
    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
