/*
 * Shows a parcel's tracking page. initData reads the "Message" extra into the mComany label and
 * parses the "Json" extra into an ExpressModel, which it hands to showExpress. showExpress fills
 * the RecyclerView with the model's data list and the number label with its nu value. The view
 * fields are set by ExpressActivity_ViewBinding and are only usable after binding.
 */
package com.cybemex.junren.mvp.View.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.ExpressTraceAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ExpressModel;
import com.cybemex.junren.utils.JsonUtils;

import java.text.ParseException;

public class ExpressActivity extends BaseActivity  implements View.OnClickListener {

    private ExpressTraceAdapter traceAdapter;

    @BindView(R.id.iv_back)
    ImageView ivback;

    @BindView(R.id.title_name)
    TextView mTitleName;

    @BindView(R.id.title_right_text)
    TextView title_right_text;

    @BindView(R.id.title_parent)
    RelativeLayout titleparent;

    @BindView(R.id.rvTrace)
    RecyclerView rvTrace;

    @BindView(R.id.nums)
    TextView mNums;


    @BindView(R.id.comany)
    TextView mComany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express;
    }

    @Override
    protected void initData() throws ParseException {
        // Either extra may be missing. A null or empty string skips its step, so the label keeps
        // its layout text.
        String json = getIntent().getStringExtra("Json");
        String nums = getIntent().getStringExtra("Message");
        if (nums != null && !"".equals(nums)){
            mComany.setText(""+nums);
        }
        if (!"".equals(json) && json != null){
            // Whatever fromJson returns, null included, is passed on, and showExpress ignores a
            // null model.
            ExpressModel model = JsonUtils.fromJson(json, ExpressModel.class);
            showExpress(model);
        }
    }

    @Override
    protected void initView() {
        mTitleName.setText("物流信息");
        rvTrace.setNestedScrollingEnabled(false);
        title_right_text.setVisibility(View.GONE);
        title_right_text.setTextColor(Color.parseColor("#FFE54D51"));
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    public void showExpress(ExpressModel model) {

        if (model != null){
            // A missing or empty data list leaves the RecyclerView without a layout manager or
            // adapter, so no trace rows appear.
            if (model.getData() == null || model.getData().size() <= 0) {
                // 没有历史
            } else {
                // Each call builds a new adapter and layout manager, which replace any set by an
                // earlier call.
                traceAdapter = new ExpressTraceAdapter(this, model.getData());
                rvTrace.setLayoutManager(new LinearLayoutManager(this));
                rvTrace.setAdapter(traceAdapter);
            }
            // A null or empty nu shows a fixed text instead. A nu of "123" is shown as "123".
            if (model.getNu() != null && !"".equals(model.getNu())){
                mNums.setText(""+model.getNu());
            } else {
                mNums.setText("暂无");
            }
        }
    }
}
