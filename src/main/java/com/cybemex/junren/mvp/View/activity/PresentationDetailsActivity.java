/*
 * Shows a doctor's withdrawal records for one month, along with the total withdrawn that month.
 * initData reads the doctor id from shared preferences and the overall total and hospital id from
 * the intent, then asks RecipeSubmitPresenter for the current month. onResult parses the returned
 * JSON into detailList, rebuilds the RecyclerView and sums the month. Picking another month in the
 * date dialog runs the same query again. Tapping a row asks NoticePresenter for that record's
 * details, and onNoticeResult opens IncomeDetailsByIdActivity with the object it gets back.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.IncomeListAdapter;
import com.cybemex.junren.adapter.PresentationListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorGetmoney;
import com.cybemex.junren.mvp.View.callback.ReturnMessageCallback;
import com.cybemex.junren.mvp.View.callback.ReturnNoticeCallback;
import com.cybemex.junren.mvp.presenter.NoticePresenter;
import com.cybemex.junren.mvp.presenter.RecipeSubmitPresenter;
import com.cybemex.junren.utils.DatePickerDialog;
import com.cybemex.junren.utils.TimestampAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 提现明细列表
 */
public class PresentationDetailsActivity extends BaseActivity implements View.OnClickListener
        ,IncomeListAdapter.OnIncomeClickListener, PresentationListAdapter.OnItemClickListener, ReturnMessageCallback, ReturnNoticeCallback{

    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.money_list)
    RecyclerView mMoneyList;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.selectyear)
    LinearLayout mSelect;
    @BindView(R.id.times)
    TextView mTimes;
    @BindView(R.id.month_money)
    TextView mMonthMoney;

    private List<WzDoctorGetmoney> incomeList;

    /**
     * Taken once from the "hospitalid" extra and sent with every month query, including the ones
     * made from the date picker.
     */
    private String hospitalId;
    /**
     * Holds the rows currently shown. onItemClick indexes into it by adapter position, so it must
     * stay the same list the adapter was built from.
     */
    private List<WzDoctorGetmoney> detailList;
    private String doctorId;
    /**
     * These fields hold the first month loaded. month is zero-based as Calendar returns it. The
     * date picker callback reloads without updating either field.
     */
    private Integer year;
    private Integer month;


    private PresentationListAdapter adapter;
    private NoticePresenter noticePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_details;
    }

    @Override
    protected void initData() {
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);
        String total= getIntent().getStringExtra("total");
        hospitalId= getIntent().getStringExtra("hospitalid");
        noticePresenter=new NoticePresenter(this);

        // Only an extra that is the literal text "null" is skipped; any other value is shown after
        // the currency sign.
        if(!total.equals("null")){
            mMoney.setText("￥"+ total);


        }
        Calendar calendar= Calendar.getInstance();
        year= calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so in March month is 2, and both the label and the query
        // use 3.
        month= calendar.get(Calendar.MONTH);
        mTimes.setText(year+"年"+(month+1)+"月");
        loadPresentations(year.toString(), String.valueOf(month+1),hospitalId);
    }

    @Override
    protected void initView() {
        mTitleName.setText("已提现");
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;

            // The dialog always opens at today's date rather than at the month on screen. A pick
            // reloads that month with the same hospital id.
            case R.id.selectyear:
                Calendar calendar= Calendar.getInstance();
                int  years = calendar.get(Calendar.YEAR);
                int  montths = calendar.get(Calendar.MONTH);
                int  day = calendar.get(Calendar.DATE);

                DatePickerDialog datePickerDialog=new DatePickerDialog(this, 0,
                        new DatePickerDialog.DatePickedListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picked month is shifted by one, the same way as the initial Calendar
                        // value.
                        mTimes.setText(year+"年"+(monthOfYear+1)+"月");
                        loadPresentations(year+"", (monthOfYear+1)+"",hospitalId);
                    }
                }, years, montths, day);
                datePickerDialog.show();
                break;
        }
    }


    @Override
    public void onResult(ReturnModel result) {
        if (result.getIssuccess()) {
            String json = result.getObject();
            TimestampAdapter adapter = new TimestampAdapter();

            // Timestamp fields are read through TimestampAdapter, while setDateFormat makes Gson
            // read other Date fields in "yyyy-MM-dd HH:mm:ss" form.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Timestamp.class, adapter)
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();

            detailList = gson.fromJson(json, new TypeToken<List<WzDoctorGetmoney>>() {
            }.getType());
            // Gson returns null for an empty or "null" body. In that case the list is emptied and
            // the total shows zero.
            if (detailList == null) {
                showToast("暂无数据");
                detailList = new ArrayList<WzDoctorGetmoney>();
                setupList(detailList);
                mMonthMoney.setText("已提现："+"￥"+"0.00");

            } else {
                incomeList=detailList;
                DecimalFormat df = new DecimalFormat("0.00");
                BigDecimal total=new BigDecimal("0.00");
                if(detailList!=null){
                    // Only records whose status equals 5 count toward the total; the others are
                    // listed but not summed. For example, 12.50 (status 5), 30.00 (another status)
                    // and 7.5 (status 5) give "已提现：￥20.00". BigDecimal keeps the sum exact before
                    // DecimalFormat pads it to two decimals.
                    for(int i=0;i<detailList.size();i++){
                        if(detailList.get(i).getStatus()==5){
                            total=total.add(detailList.get(i).getMoney());
                        }
                    }
                    setupList(detailList);
                    String totalText= df.format(total);
                    mMonthMoney.setText("已提现："+"￥"+totalText);
                }

            }
        }
    }

    @Override
    public void onError(String result) {

    }

    /**
     * Requests details by the row's getDetailedarry value; the reply arrives in onNoticeResult,
     * not here. The size check covers a click that comes in while the list is empty.
     */
    @Override
    public void onItemClick(int position) {
        //进入提现详情界面
        if (detailList != null && detailList.size() > 0) {
            WzDoctorGetmoney data = detailList.get(position);
            String detailid=data.getDetailedarry();
            noticePresenter.loadIncomeDetails(detailid);
        }
    }

    @Override
    public void onIncomeClick(int position) {

    }


    @Override
    public void onNoticeResult(ReturnModel result) {
        // On success the result object is passed on unchanged under the "remrakid" key. On failure
        // the server message is shown, and it reads "null" if the message is missing.
        if (result.getIssuccess()) {
            Intent intent = new Intent(this, IncomeDetailsByIdActivity.class);
            intent.putExtra("remrakid", result.getObject());
            startActivity(intent);
        } else {
            showToast(result.getMessage()+"");
        }
    }

    @Override
    public void onNoticeError(String result) {

    }

    /**
     * Builds a fresh layout manager and adapter on every response, so the click listener is set
     * again each time. Nested scrolling is off, so the list's scroll gestures are not dispatched
     * as nested scrolls to a parent.
     */
    private void setupList(List<WzDoctorGetmoney> dataList) {
        mMoneyList.setHasFixedSize(true);
        mMoneyList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMoneyList.setLayoutManager(layoutManager);

        adapter = new PresentationListAdapter(dataList);
        adapter.setOnItemClickListener(this);
        mMoneyList.setAdapter(adapter);
    }


    /**
     * Creates a new presenter for each query and passes this activity as its callback. Year and
     * month are sent as decimal strings, with month counting from 1.
     */
    public void loadPresentations(String year, String month, String id) {
        RecipeSubmitPresenter submitPresenter = new RecipeSubmitPresenter(this);
        submitPresenter.loadWithdrawals(doctorId, year, month,id);
    }



}
