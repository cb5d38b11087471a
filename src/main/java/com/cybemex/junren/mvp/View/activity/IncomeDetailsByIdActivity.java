/*
 * Shows a fixed list of income records passed in as a JSON array in the "remrakid" intent extra,
 * with no network request. initData parses the array into models and builds the list. initView
 * sets the title, hides the right-hand title text and sets the back icon. Tapping a record with an
 * order number from source 4 or 6 opens the recipe details screen.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.MoneyListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzDoctorIncomedetailsModel;
import com.cybemex.junren.utils.TimestampAdapter;
import com.google.gson.GsonBuilder;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.List;

public class IncomeDetailsByIdActivity extends BaseActivity implements View.OnClickListener, MoneyListAdapter.MoneyListItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_name)
    TextView mTitleName;

    @BindView(R.id.money_list)
    RecyclerView mMoneyList;
    @BindView(R.id.title_right_text)
    TextView title_right_text;


    /**
     * Created only through setupMoneyList, which initData calls once when the extra is present.
     */
    private MoneyListAdapter moneyAdapter;
    /**
     * Set only when the extra is present. Without it no adapter is attached, so onItemClick cannot
     * run.
     */
    private List<WzDoctorIncomedetailsModel> models;
    private void setupMoneyList(List<WzDoctorIncomedetailsModel> models) {
        mMoneyList.setHasFixedSize(true);//设置固定大小
        mMoneyList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMoneyList.setLayoutManager(linearLayoutManager);
        moneyAdapter = new MoneyListAdapter(models);
        moneyAdapter.setOnItemClickListener(this);
        mMoneyList.setAdapter(moneyAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_details_by_id;
    }

    @Override
    protected void initData() throws ParseException {
       // Parsed with the same Gson setup as the income details screen, so both screens read a
       // record's timestamps the same way.
       String remrakid = getIntent().getStringExtra("remrakid");
            if(remrakid!=null){
                models = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(remrakid, new com.google.gson.reflect.TypeToken<List<WzDoctorIncomedetailsModel>>() {
                }.getType());

                setupMoneyList(models);
            }
    }


    @Override
    protected void initView() {
        mTitleName.setText("提现明细");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);

    }
    @Override
    public void onItemClick(int position) {
        WzDoctorIncomedetailsModel model = models.get(position);
        // A record opens the detail screen only when its order number is non-zero and its source
        // is 4 or 6. The order number is passed as a string under "orderid".
        if (model.getOrdernumber()!= 0) {

            if (model != null) {
                if (model.getSource()!=null) {
                    if (model.getSource() == 4) {
                        Intent intent = new Intent(IncomeDetailsByIdActivity.this, RcipeDetailsByIncomeActivity.class);

                        intent.putExtra("orderid", model.getOrdernumber() + "");
                        startActivity(intent);
                    }
                    if (model.getSource() == 6) {
                        Intent intent = new Intent(IncomeDetailsByIdActivity.this, RcipeDetailsByIncomeActivity.class);

                        intent.putExtra("orderid", model.getOrdernumber() + "");
                        startActivity(intent);
                    }

                }
            }

        }

    }
    /**
     * Bound by ButterKnife to the back icon, the only click target this screen handles.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


}
