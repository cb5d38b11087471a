/*
 * Abstract base for fragments. onCreateView inflates getLayoutId into rootView without attaching
 * it to the container, binds the ButterKnife views to it, and then calls initView before initData,
 * so both can use the bound views.
 */
package com.cybemex.junren.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
	
	 protected abstract int getLayoutId();

	 protected View rootView;
	    // 初始化组件
	    protected abstract void initView();


	    @Nullable
	    @Override
	    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(getLayoutId(), container,false);
	        ButterKnife.bind(this,rootView);
	        initView();
	        initData();
	        return rootView;
	}
	    
	    protected abstract void initData();

}
