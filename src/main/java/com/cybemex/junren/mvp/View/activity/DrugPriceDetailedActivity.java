/*
 * Shows the drug price breakdown for a list of recipe details passed in the launching intent.
 * initData reads the list, and initView then totals it, shows the entry count and the amount to
 * two decimals, and hands the same list to a vertical RecyclerView adapter. The back icon returns
 * through onBackPressed.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.DrugPriceListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;

import java.text.DecimalFormat;
import java.util.List;

public class DrugPriceDetailedActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.num)
    TextView mNums;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.drug_price_list)
    RecyclerView mDrugPriceList;
    private DrugPriceListAdapter adapter;
    private List<WzRecipeDetailsModel> details;
    /**
     * Running sum built in initView. It starts at 0.0 and is added to, never reset.
     */
    Double total = 0.0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drug_price_detailed;
    }

    @Override
    protected void initData() {
        // The list is read from the "infoList" serializable extra with an unchecked cast. If the
        // extra is absent it is null, and the count and amount are left as the layout has them.
        details = (List<WzRecipeDetailsModel>) getIntent().getSerializableExtra("infoList");
    }

    @Override
    protected void initView() {
        mTitleName.setText("药价明细");
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                // Each entry adds getTotal() times getPrice(). Example: entries (2, 3.5) and (1,
                // 10.0) give 7.0 + 10.0 = 17.0.
                total = total + details.get(i).getTotal().doubleValue() * details.get(i).getPrice().doubleValue();
            }
            // The "0.00" pattern always shows two decimals, rounding half-even by DecimalFormat's
            // default. Example: 17.0 shows as "17.00" and 2.345 as "2.34".
            DecimalFormat fnum = new DecimalFormat("0.00");
            String dd = fnum.format(total);
            // Shows the number of list entries, not the sum of getTotal().
            mNums.setText(details.size() + "");
            mMoney.setText(dd);
        }
        initRecycler();
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    private void initRecycler() {
        // The list's size does not change after this point, so the RecyclerView can skip
        // re-measuring itself on item changes.
        mDrugPriceList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mDrugPriceList.setLayoutManager(manager);
        adapter = new DrugPriceListAdapter(details);
        mDrugPriceList.setAdapter(adapter);
    }
}
