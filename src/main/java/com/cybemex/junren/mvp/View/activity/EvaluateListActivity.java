/*
 * Shows a vertical list of evaluations under a title bar whose right-hand text is hidden. initView
 * sets up the title and then builds the list from three fixed names, handing them to
 * EvaluateListAdapter with this activity as its item click listener. The back icon leaves the
 * screen.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.EvaluateListAdapter;
import com.cybemex.junren.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListActivity extends BaseActivity implements View.OnClickListener,EvaluateListAdapter.OnItemClickListener {
    @BindView(R.id.evaluate_list)
     RecyclerView mEvaluatelist;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView mTitle_right_text;
    @BindView(R.id.iv_back)
    ImageView mIvback;
    @BindView(R.id.title_parent)
    RelativeLayout mTitleparent;
    private EvaluateListAdapter adapter;
    @Override
    public void onItemClick(int postion) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleName.setText("评价数");
        mTitle_right_text.setVisibility(View.GONE);
        mIvback.setImageResource(R.drawable.back_icon);
        mTitleparent.setBackground(getResources().getDrawable(R.color.white));
        initList();
    }

    /**
     * The list holds three fixed names; setHasFixedSize tells RecyclerView that item changes do
     * not alter its own size, so it can skip a full layout.
     */
    private void initList() {
        List<String> re=new ArrayList<>();
        re.add("张三");
        re.add("李四");
        re.add("王五");

        mEvaluatelist.setHasFixedSize(true);

        //创建这个布局管理器
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(EvaluateListActivity.this, LinearLayoutManager.VERTICAL,false);
        //垂直方向  false 不反转
        mEvaluatelist.setLayoutManager(mLayoutManager);


        // The adapter reports taps to onItemClick through the listener set here, with the tapped
        // position.
        adapter = new EvaluateListAdapter(re);
        adapter.setOnItemClickListener(this);
        mEvaluatelist.setAdapter(adapter);
    }
    //设置点击监听
    @OnClick(value = {R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
