/*
 * Lets a doctor set the text and phone consultation prices and turn the phone, text and visit
 * services on or off. initData builds the price options and asks doctorSetupPresenter to load the
 * current setup, and onSecondResult fills the two price labels from it. Tapping a price row sets
 * priceType and opens a bottom popup of prices. A pick updates the label and saves through
 * doctorSetupPresenter, and onFirstResult or onSetupSaveError closes the popup. Each switch sends
 * its new state through consultPresenter, and onResult stores that state locally only when the
 * reply code is 200.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.SexPopListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorSetupModel;
import com.cybemex.junren.mvp.View.callback.ReturnStatusCallback;
import com.cybemex.junren.mvp.View.callback.ReturnFlowCallback;
import com.cybemex.junren.mvp.presenter.MemberQueryPresenter;
import com.cybemex.junren.mvp.presenter.OrderActionPresenter;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.JsonUtils;
import com.cybemex.junren.widget.SwitchButton;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 问诊及后咨询设置
 */

public class InquisitionConsultationActivity extends BaseActivity implements View.OnClickListener, SexPopListAdapter.SexSelectListener, ReturnStatusCallback, ReturnFlowCallback {


    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView mTitle_right_text;
    @BindView(R.id.iv_back)
    ImageView mIvback;
    @BindView(R.id.title_parent)
    RelativeLayout mTitleparent;
    //弹出popwindow
    private PopupDialog popupDialog;
    @BindView(R.id.parent)
    LinearLayout mParent;
    @BindView(R.id.select_tw)
    LinearLayout mSelecttw;
    @BindView(R.id.select_dh)
    LinearLayout mSelectdh;
    /**
     * Rebuilt on every popup opening by setupPriceList; it reports the tapped row back through
     * onOptionClick.
     */
    private SexPopListAdapter priceAdapter;
    private List<String> priceList;
    //价格选择
    int priceType = 0;
    @BindView(R.id.tw_price)
    TextView mTwPrice;
    @BindView(R.id.phone_price)
    TextView mPhonePrice;
    //设置价格的presenter
    private OrderActionPresenter doctorSetupPresenter;
    /**
     * Read once in initData and used for loading and saving prices; the switch listeners read the
     * id from preferences again on every toggle.
     */
    private String doctorId;
    @BindView(R.id.switch_phone)
    SwitchButton mSwitchPhone;
    @BindView(R.id.switch_txt)
    SwitchButton mSwitchTxt;
    @BindView(R.id.switch_visit)
    SwitchButton mSwitchVisit;

    /**
     * Sends the on/off setting for each of the three services; its replies come back through
     * onResult or onSetupQueryError.
     */
    private MemberQueryPresenter consultPresenter;
    //电话服务是否开启
    private int phoneOpenState;
    //图文服务是否开启
    private int txtOpenState;
    //预约服务是否开启
    private int visitOpenState;

    /**
     * Records which switch sent the latest request: 1 phone, 2 text, 3 visit, and 0 before any
     * toggle. onResult reads it to choose which state and key to store, so only the most recent
     * toggle is ever persisted.
     */
    private int lastToggled = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquisition_consultation;
    }

    /**
     * 展示弹出选项框
     */
    private void showPricePopup() {
        // Closes a popup that is still showing, because popupDialog is replaced below and the old
        // one could not be reached afterwards.
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.diagnosis_money_pop, null);
        TextView dismiss = (TextView) view.findViewById(R.id.pop_dismiss);
        TextView content = (TextView) view.findViewById(R.id.text);
        // The shared popup layout has a text line that this screen does not use.
        content.setVisibility(View.GONE);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
            }
        });

        setupPriceList(view);


        int height;
        // The popup is half the screen tall (height * 2 / 4), so a 1920 px screen gives 960 px.
        height = getWindowManager().getDefaultDisplay().getHeight();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 40% while the popup is open; the dismiss listener sets alpha back
        // to 1.0 however the popup closes.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupDialog = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(view)
                .setSize(-1, height * 2 / 4)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置价格的列表
     *
     * @param view
     */
    private void setupPriceList(View view) {
        RecyclerView recycle = (RecyclerView) view.findViewById(R.id.money_list);
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Every popup gets a new adapter over the same 21-entry priceList.
        priceAdapter = new SexPopListAdapter(priceList);
        priceAdapter.setListener(this);
        recycle.setAdapter(priceAdapter);
    }


    @Override
    protected void initData() {
        consultPresenter = new MemberQueryPresenter(this);
        doctorSetupPresenter = new OrderActionPresenter(this);
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);

        //价格list
        priceList = new ArrayList<>();
        // 21 entries from "0" to "200" in steps of 10 ("0", "10", … "200"). onOptionClick parses
        // the chosen one back with Double.valueOf.
        for (int i = 0; i <= 20; i++) {
            priceList.add(i * 10 + "");
        }

        //查询价格
        doctorSetupPresenter.loadDoctorSetup(doctorId);
    }

    @Override
    public void onSecondResult(ReturnModel returnModel) {
        // A failed reply changes nothing. A successful reply with no parsable setup shows "0" for
        // both prices.
        if (returnModel.getIssuccess()) {
            WzDoctorSetupModel doctorSetup = JsonUtils.fromJson(returnModel.getObject(), WzDoctorSetupModel.class);
            if (doctorSetup == null) {
                mTwPrice.setText("0");
                mPhonePrice.setText("0");
                return;
            }
            //文本问诊价格
            BigDecimal b1 = doctorSetup.getAskprice().setScale(2, BigDecimal.ROUND_HALF_DOWN);
            // Scale 2 with half-down rounding, so 35.5 shows as "35.50" and 12.345 as "12.34",
            // because an exact half rounds down.
            mTwPrice.setText(b1 + "");
            //电话问诊价格
            BigDecimal b2 = doctorSetup.getPhoneprice().setScale(2, BigDecimal.ROUND_HALF_DOWN);
            mPhonePrice.setText(b2 + "");
        }
    }

    @Override
    protected void initView() {
        mTitleName.setText("问诊及后咨询设置");
        mTitle_right_text.setVisibility(View.GONE);
        mIvback.setImageResource(R.drawable.back_icon);
        mTitleparent.setBackground(getResources().getDrawable(R.color.white));

        // All three listeners follow one pattern. Each shows loading, sets lastToggled, and sends
        // a service code ("3" phone, "2" text, "1" visit) with "1" for on or "2" for off. The same
        // value is kept so that onResult can store it.
        mSwitchPhone.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The loading indicator is cleared by onResult or by onSetupQueryError.
                showLoading("请稍后...");
                Log.d("onCheckedChanged", "我动了。电话");
                lastToggled = 1;

                if (isChecked) {
                    consultPresenter.setupDoctor(SharedPreferencesUtil.getString("doctor_id", InquisitionConsultationActivity.this), "3", "1");
                    phoneOpenState = 1;

                } else {
                    consultPresenter.setupDoctor(SharedPreferencesUtil.getString("doctor_id", InquisitionConsultationActivity.this), "3", "2");
                    phoneOpenState = 2;
                }
            }
        });

        mSwitchTxt.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                showLoading("请稍后...");
                Log.d("onCheckedChanged", "我动了。图文");
                lastToggled = 2;

                if (isChecked) {
                    consultPresenter.setupDoctor(SharedPreferencesUtil.getString("doctor_id", InquisitionConsultationActivity.this), "2", "1");
                    txtOpenState = 1;
                } else {
                    consultPresenter.setupDoctor(SharedPreferencesUtil.getString("doctor_id", InquisitionConsultationActivity.this), "2", "2");
                    txtOpenState = 2;
                }
            }
        });

        mSwitchVisit.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                showLoading("请稍后...");
                Log.d("onCheckedChanged", "我动了。预约");
                lastToggled = 3;

                if (isChecked) {
                    consultPresenter.setupDoctor(SharedPreferencesUtil.getString("doctor_id", InquisitionConsultationActivity.this), "1", "1");
                    visitOpenState = 1;
                } else {
                    consultPresenter.setupDoctor(SharedPreferencesUtil.getString("doctor_id", InquisitionConsultationActivity.this), "1", "2");
                    visitOpenState = 2;
                }
            }
        });
    }

    @Override
    public void onWarning(String s) {

    }

    /**
     * Butter Knife routes clicks on the back icon and on both price rows here through the
     * generated binding.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.select_tw, R.id.select_dh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.select_tw:
                // priceType must be set before the popup opens, because onOptionClick reads it to
                // decide which label and price to update.
                priceType = 1;
                showPricePopup();
                break;
            case R.id.select_dh:
                priceType = 2;
                showPricePopup();
                break;
        }
    }

    @Override
    public void onOptionClick(int position) {
        // Any priceType other than 1 updates the phone label, but the popup only opens after
        // onClick has set 1 or 2.
        Log.d("ydy", priceList.get(position).toString());
        if (priceType == 1) {
            mTwPrice.setText(priceList.get(position).toString());
        } else {
            mPhonePrice.setText(priceList.get(position).toString());
        }
        // Saves at once with the parsed value; for example position 5 gives "50" and then 50.0.
        // The popup stays open until onFirstResult or onSetupSaveError dismisses it.
        doctorSetupPresenter.saveDoctorSetup(doctorId, priceType, Double.valueOf(priceList.get(position)));
    }

    @Override
    public void onSetupQueryError(String error) {
        // Ends the loading started by a switch toggle and shows the error text after the failure
        // message.
        dismissLoading();
        showToast("设置失败" + error);
    }

    @Override
    public void onFirstResult(ReturnModel returnModel) {
        // Closes the popup on success and on failure alike; only the log line differs, and a null
        // reply leaves it open.
        if (returnModel != null) {
            if (returnModel.getIssuccess()) {
                Log.d("ydy", "成功");
                popupDialog.dismiss();
            } else {
                Log.d("ydy", "失败");
                popupDialog.dismiss();
            }
        }
    }

    @Override
    public void onSetupSaveError(String error) {
        // A failed save closes the popup and only logs the error, so the label keeps the newly
        // chosen price.
        popupDialog.dismiss();
        Log.d("ydy", String.valueOf(error));
    }

    @Override
    public void onResult(ReturnModel returnModel) {
        // Loading ends whatever the code is. Code 200 stores the state of the switch named by
        // lastToggled under that switch's own key, and nothing is stored if lastToggled is 0. Code
        // 0 shows a toast, and any other code does nothing more.
        dismissLoading();
        if (returnModel.getCode() == 200) {
            switch (lastToggled) {
                case 1:
                    SharedPreferencesUtil.putInt("if_phone_open",phoneOpenState,this);
                    break;
                case 2:
                    SharedPreferencesUtil.putInt("if_txt_open",txtOpenState,this);
                    break;
                case 3:
                    SharedPreferencesUtil.putInt("if_visit",visitOpenState,this);
                    break;
            }
        } else if (returnModel.getCode() == 0) {
            showToast("接口异常");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are detached when the activity is destroyed, each only if it was
        // created.
        if (doctorSetupPresenter != null) {
            doctorSetupPresenter.detachView();
        }
        if (consultPresenter != null) {
            consultPresenter.detachView();
        }
    }

}
