/*
 * Builds the same vertical list of three fixed strings as the all-prescriptions screen, reusing
 * its layout and AllPrescriptionListAdapter. Its onItemClick does nothing, so tapping a row does
 * not open any screen. initView calls setupRecyclerView, which needs mPrescriptionList to be bound
 * already.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.AllPrescriptionListAdapter;
import com.cybemex.junren.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AlreadyPrescriptionFragment extends BaseFragment implements AllPrescriptionListAdapter.OnItemClickListener {

    @BindView(R.id.prescription_list)
    RecyclerView mPrescriptionList;
    private AllPrescriptionListAdapter adapter;


    @Override
    protected int getLayoutId() {
        // Shares allprescription_fragment with AllPrescriptionFragment, so that layout must keep
        // the prescription_list id for both fragments.
        return R.layout.allprescription_fragment;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    protected void initView() {
        setupRecyclerView();

    }

    @Override
    protected void initData() {
    }


    /**
     * Uses a vertical, non-reversed LinearLayoutManager. It registers this fragment as the click
     * listener before the adapter is attached.
     */
    private void setupRecyclerView() {
        //创建模拟数据源
        List<String> list = new ArrayList<>();
        list.add("张三");
        list.add("李四");
        list.add("王五");

        mPrescriptionList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mPrescriptionList.setLayoutManager(layoutManager);

        adapter = new AllPrescriptionListAdapter(list);
        adapter.setOnItemClickListener(this);
        mPrescriptionList.setAdapter(adapter);
    }

}
