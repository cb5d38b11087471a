/*
 * Lists a doctor's income records for one month with a net income total, and lets the user narrow
 * the records through a drop-down filter popup. initData sends the first request for the current
 * month. Every later request comes from the popup's submit button. Both kinds of response arrive
 * in onResult, which parses the records, totals them, rebuilds the list and closes the popup. The
 * filter state (type, amount range, year and month) lives in fields, so values chosen in one popup
 * are still sent from the next. Tapping a record opens a details screen, but only for certain
 * record sources.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.IncomeListAdapter;
import com.cybemex.junren.adapter.MoneyListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorIncomedetailsModel;
import com.cybemex.junren.mvp.View.callback.LoginReturnCallback;
import com.cybemex.junren.mvp.presenter.UserPresenter;
import com.cybemex.junren.utils.DatePickerDialog;
import com.cybemex.junren.utils.TimestampAdapter;
import com.google.gson.GsonBuilder;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IncomeDetailsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, IncomeListAdapter.OnIncomeClickListener, LoginReturnCallback, MoneyListAdapter.MoneyListItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.screen)
    LinearLayout mScreen;
    /**
     * Filled anew each time the popup is built. A box's index plus one is the type code sent in
     * requests, so the box order in showPopScreen fixes which code each box means.
     */
    CheckBox[] typeBoxes = new CheckBox[4];
    @BindView(R.id.money_list)
    RecyclerView mMoneyList;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.month_money)
    TextView mMonthMoney;

    private PopupWindow screenPopup;
    /**
     * Zero-based like Calendar.MONTH, and every request and label adds one: March is stored as 2
     * and sent as "3".
     */
    private Integer month;
    private Integer year;
    private TextView timesView;
    /**
     * Empty until a type box is checked. It keeps its value after the box is unchecked, because
     * onCheckedChanged only writes on a check.
     */
    private String selectedType = "";
    private String minMoney = "";
    private String maxMoney = "";
    private TextView submitView;
    private UserPresenter incomePresenter;
    private MoneyListAdapter moneyAdapter;
    private String doctorId;
    /**
     * The records behind the current list, read by onItemClick by adapter position and replaced on
     * every successful response.
     */
    private List<WzDoctorIncomedetailsModel> models;

    /**
     * Builds a new adapter each time instead of updating the old one, so each response fully
     * replaces what the list shows.
     */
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
    public void onIncomeClick(int position) {

    }
    private String total;
    private String hospitalId;


    @Override
    public void onLoginSaved(DLoginModel dLoginModel) {

    }

    @Override
    public void onLoginLoaded(DLoginModel dLoginModel) {

    }

    @Override
    public void onWarning(String warningString) {

    }

    @Override
    public void onError(String failMsg) {

    }

    @Override
    public void onEmpty(String message) {

    }

    @Override
    public void onResult(ReturnModel returnModel) {

        // On failure only a toast is shown, and the list keeps its previous data.
        if (returnModel.getIssuccess()) {
            // Timestamp fields go through TimestampAdapter, and other date fields use the pattern
            // given here.
            List<WzDoctorIncomedetailsModel> model2 = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(returnModel.getObject(), new com.google.gson.reflect.TypeToken<List<WzDoctorIncomedetailsModel>>() {
            }.getType());

            if(model2!=null&&model2.size()!=0){
                models = model2;

                // Net income is the status 1 amounts minus the status 2 amounts; records with any
                // other status appear in the list but not in the total. For example, status 1
                // amounts of 30.5 and 20 with a status 2 amount of 10 give 40.5, shown as
                // "收入：￥40.50".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                Double sum=0.00;
                Double xsum=0.00;
                double totalclearMoney=0.00;
                if (model2 != null) {
                    for (int t = 0; t < model2.size(); t++) {
                        if (model2.get(t).getStatus()==1){
                            sum = sum + model2.get(t).getMoney();
                        }

                        if(model2.get(t).getStatus()==2){
                            xsum = xsum + model2.get(t).getMoney();
                        }


                    }
                    totalclearMoney = sum-xsum;

                    setupMoneyList(model2);
                     String s = decimalFormat.format(totalclearMoney);//格式化
                    mMonthMoney.setText("收入：￥"+s);
                }

            }else{
                // An empty or missing result clears models and shows a zero total.
                models = new ArrayList<WzDoctorIncomedetailsModel>();
                setupMoneyList(model2);
                mMonthMoney.setText("收入：￥"+0);
            }
        } else {
            showToast("暂无数据");
        }
        // the first request is sent before the filter popup has ever been shown
        if (screenPopup != null) {
            screenPopup.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_details1;
    }

    @Override
    protected void initData() {
        incomePresenter = new UserPresenter(this);
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);
        total = getIntent().getStringExtra("total");

        hospitalId = getIntent().getStringExtra("hospitalid");
        // When the total extra is the literal text "null", the header amount keeps whatever the
        // layout set.
        if(total.equals("null")){

        }else{
            mMoney.setText("￥"+total);
        }

        // The first request covers the current calendar month with no type or amount filter, since
        // those fields still hold empty strings.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        requestIncome(SharedPreferencesUtil.getString("doctor_id", this), selectedType, minMoney, maxMoney,hospitalId, year.toString(), String.valueOf(month+1));
    }


    @Override
    protected void initView() {
        mTitleName.setText("总收入");

    }

    /**
     * Forwards the amount range, hospital id, year and month to the presenter, together with the
     * doctor_id read from SharedPreferences and the current selectedType field. The answer comes
     * back through onResult.
     */
    public void requestIncome(String doctorId, String type, String minMoney, String maxMoney,String hospitalid, String year, String month) {
        incomePresenter.loadIncomeDetails(SharedPreferencesUtil.getString("doctor_id", this), selectedType, minMoney, maxMoney,hospitalid, year, month);
    }


    @Override
    public void onItemClick(int position) {
       // models follows the last response, so positions match the adapter built from that same
       // list.
       WzDoctorIncomedetailsModel model = models.get(position);
        // Only a record with a non-zero order number and a source of 4 or 6 opens the detail
        // screen, which receives the order number as a string under "orderid". Any other tap does
        // nothing.
        if (model.getOrdernumber()!= 0) {

            if (model != null) {
                if (model.getSource()!=null) {
                    if (model.getSource() == 4) {
                        Intent intent = new Intent(IncomeDetailsActivity.this, RcipeDetailsByIncomeActivity.class);

                        intent.putExtra("orderid", model.getOrdernumber() + "");
                        startActivity(intent);
                    }
                    if (model.getSource() == 6) {
                        Intent intent = new Intent(IncomeDetailsActivity.this, RcipeDetailsByIncomeActivity.class);

                        intent.putExtra("orderid", model.getOrdernumber() + "");
                        startActivity(intent);
                    }
                }
            }

        }

    }

    /**
     * Bound by ButterKnife to the back icon and the filter bar; the filter bar is also the anchor
     * the popup drops down from.
     */
    @OnClick({R.id.iv_back, R.id.screen})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.screen:
                showPopScreen(mScreen);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only checks are handled, which makes the boxes act like radio buttons. The box whose
        // label matches the tapped one stays checked and the others are cleared; each clearing
        // calls back here with false and is ignored. Checking the third box sets selectedType to
        // "3".
        if (b) {

            for (int i = 0; i < typeBoxes.length; i++) {
                if (typeBoxes[i].getText().toString().equals(compoundButton.getText().toString())) {
                    typeBoxes[i].setChecked(true);
                    selectedType =""+(i +1);
                } else {
                    typeBoxes[i].setChecked(false);
                }
            }
        }
    }

    public void showPopScreen(View view) {
        // Each call inflates a fresh view and popup, so checkbox and text field states are not
        // carried over. screenPopup always points at the newest popup, which is the one onResult
        // dismisses.
        View screenView = LayoutInflater.from(this).inflate(R.layout.screen_view, null, false);

        // The popup is focusable so the amount fields can take keyboard input. The transparent
        // background lets a tap outside or the back key close it.
        screenPopup = new PopupWindow(screenView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        screenPopup.setBackgroundDrawable(new ColorDrawable(0));
        submitView = (TextView) screenView.findViewById(R.id.submit);
        timesView = (TextView) screenView.findViewById(R.id.times);
        // The type boxes (positions 0 to 3) report to onCheckedChanged; the amount range is sent as
        // minmoney / maxmoney.
        typeBoxes[0] = (CheckBox) screenView.findViewById(R.id.type_tw_cb);
        typeBoxes[1] = (CheckBox) screenView.findViewById(R.id.type_dh_cb);
        typeBoxes[2] = (CheckBox) screenView.findViewById(R.id.type_gh_cb);
        typeBoxes[3] = (CheckBox) screenView.findViewById(R.id.type_zl_cb);
        for (int i = 0; i < typeBoxes.length; i++) {
            typeBoxes[i].setOnCheckedChangeListener(this);
        }
        final EditText minMoneyEt = (EditText) screenView.findViewById(R.id.min_money_et);
        final EditText maxMoneyEt = (EditText) screenView.findViewById(R.id.max_money_et);

        // Shows the month the next submit will request, not the date the picker opens on.
        timesView.setText(year + "年" + (month + 1) + "月");
        timesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today's date, whatever month is stored. A pick updates year
                // and month at once, before submit, and the day is dropped.
                DatePickerDialog datePickerDialog = new DatePickerDialog(IncomeDetailsActivity.this, 0, new DatePickerDialog.DatePickedListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        year = y;
                        month = m;
                        timesView.setText(y + "年" + (m + 1) + "月");
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if(selectedType==null){
                    showToast("请选择您需要筛选的类型");
                }
                else{
                    // Empty amount fields are sent as empty strings. The popup stays open until
                    // onResult closes it.
                    minMoney = minMoneyEt.getText().toString();
                    maxMoney = maxMoneyEt.getText().toString();
                    requestIncome(SharedPreferencesUtil.getString("doctor_id", IncomeDetailsActivity.this), selectedType, minMoney, maxMoney,hospitalId, year.toString(), String.valueOf(month+1));

                }

            }
        });

        screenPopup.showAsDropDown(view);
    }
}
