/*
 * Lets a doctor set online consultation prices and turn text, phone and appointment services on or
 * off. Clicking the text or phone row opens a bottom popup listing the prices built in initData.
 * Picking a price updates the matching label and sends saveDoctorSetup through an
 * OrderActionPresenter; its onFirstResult reply closes the popup. onStart calls loadDoctorSetup,
 * and onSecondResult fills both price labels from that reply. Each switch toggle sends a
 * setupDoctor request through the MemberQueryPresenter created in initData.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.SexPopListAdapter;
import com.cybemex.junren.base.BaseFragment;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDoctorSetupModel;
import com.cybemex.junren.mvp.View.callback.ReturnFlowCallback;
import com.cybemex.junren.mvp.View.callback.ReturnStatusCallback;
import com.cybemex.junren.mvp.presenter.MemberQueryPresenter;
import com.cybemex.junren.mvp.presenter.OrderActionPresenter;
import com.cybemex.junren.utils.JsonUtils;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.widget.SwitchButton;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线问诊页面
 */
public class OnlineInquiryFragment extends BaseFragment implements View.OnClickListener, SexPopListAdapter.SexSelectListener, ReturnStatusCallback, ReturnFlowCallback {
    /**
     * Anchor view for the price popup, which is shown at its bottom centre.
     */
    @BindView(R.id.parent)
    LinearLayout mParent;
    @BindView(R.id.select_tw)
    LinearLayout mSelecttw;        //图文问诊点击
    @BindView(R.id.select_dh)
    LinearLayout mSelectdh;        //电话问诊点击
    @BindView(R.id.tw_price)
    TextView mTwPrice;             //图文问诊价格
    @BindView(R.id.phone_price)
    TextView mPhonePrice;          //电话问诊价格
    @BindView(R.id.switch_phone)
    SwitchButton mSwitchPhone;     //电话开关
    @BindView(R.id.switch_txt)
    SwitchButton mSwitchTxt;       //图文开关
    @BindView(R.id.switch_visit)
    SwitchButton mSwitchVisit;     //预约开关

    /**
     * Price options as strings, filled in initData and shared by the popup adapter and
     * onOptionClick.
     */
    private List<String> prices;
    /**
     * The popup shown most recently; replaced on every showPricePopup and dismissed by the cancel
     * label and by save replies.
     */
    private PopupDialog pricePopup;
    private SexPopListAdapter priceAdapter;

    /**
     * Replaced in onStart and again on each price pick; onDestroy detaches only the latest
     * instance.
     */
    private OrderActionPresenter pricePresenter;   //价格
    private MemberQueryPresenter setupPresenter;   //开关状态
    private String doctorId;

    /**
     * Set by onClick just before the price popup opens. onOptionClick reads it to pick which label
     * to update and passes it to saveDoctorSetup. Any value other than 1 updates the phone price.
     */
    int consultType; //开启类型 1为图文 ，2为电话

    /**
     * Last value sent for each switch: 1 when it was checked, 2 when it was unchecked.
     */
    private int phoneState;
    private int textState;
    private int visitState;

    @Override
    protected int getLayoutId() {
        return R.layout.onlineinquiry_fragment;
    }

    @Override
    public void onResult(ReturnModel model) {

    }

    /**
     * Wires the three switches. Each toggle reads the doctor id from shared preferences and calls
     * setupDoctor with that switch's type code (phone "3", text "2", appointment "1") and "1" when
     * checked or "2" when not. It then stores the same number in the matching state field.
     */
    @Override
    protected void initView() {
        //电话开关监听
        mSwitchPhone.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                Log.d("onCheckedChanged", "我动了。电话");
                if (isChecked) {
                    setupPresenter.setupDoctor(SharedPreferencesUtil.getString("doctor_id", getContext()), "3", "1");
                    phoneState = 1;
                } else {
                    setupPresenter.setupDoctor(SharedPreferencesUtil.getString("doctor_id", getContext()), "3", "2");
                    phoneState = 2;
                }
            }
        });
        //图文开关监听
        mSwitchTxt.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                Log.d("onCheckedChanged", "我动了。图文");
                if (isChecked) {
                    setupPresenter.setupDoctor(SharedPreferencesUtil.getString("doctor_id", getContext()), "2", "1");
                    textState = 1;
                } else {
                    setupPresenter.setupDoctor(SharedPreferencesUtil.getString("doctor_id", getContext()), "2", "2");
                    textState = 2;
                }
            }
        });
        //预约开关监听
        mSwitchVisit.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                Log.d("onCheckedChanged", "我动了。预约");
                if (isChecked) {
                    setupPresenter.setupDoctor(SharedPreferencesUtil.getString("doctor_id", getContext()), "1", "1");
                    visitState = 1;
                } else {
                    setupPresenter.setupDoctor(SharedPreferencesUtil.getString("doctor_id", getContext()), "1", "2");
                    visitState = 2;
                }
            }
        });
    }

    @Override
    public void onSetupQueryError(String message) {

    }

    @Override
    protected void initData() {
        // Every switch listener calls this presenter, so toggles must not fire before this line
        // has run.
        setupPresenter = new MemberQueryPresenter(this);
        // Cached once here for price updates and loadDoctorSetup, while the switch listeners re-read
        // the id on every toggle.
        doctorId = SharedPreferencesUtil.getString("doctor_id", getContext());
        //设置可选价格
        prices = new ArrayList<>();
        // Builds 21 price options from 0 to 200 in steps of 10; for example, i = 3 gives "30". The
        // adapter shows them in this order, and onOptionClick indexes this same list by position.
        for (int i = 0; i <= 20; i++) {
            prices.add("" + i * 10);
        }
    }

    /**
     * Handles the loadDoctorSetup reply. On success it parses the object into WzDoctorSetupModel
     * and shows both prices, with "0" in each label when parsing yields null. A failed reply
     * leaves the labels unchanged.
     */
    @Override
    public void onSecondResult(ReturnModel returnModel) {
        if (returnModel.getIssuccess()) {
            WzDoctorSetupModel model = JsonUtils.fromJson(returnModel.getObject(), WzDoctorSetupModel.class);
            if (model == null) {
                mTwPrice.setText("0");
                mPhonePrice.setText("0");
            } else {
                mTwPrice.setText("" + model.getAskprice());
                mPhonePrice.setText("" + model.getPhoneprice());
            }
        }
    }

    /**
     * Save failures close the price popup and only log the message; the label keeps the price that
     * onOptionClick already wrote.
     */
    @Override
    public void onSetupSaveError(String message) {
        pricePopup.dismiss();
        Log.d("ydy", String.valueOf(message));
    }

    @Override
    public void onWarning(String message) {

    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.select_tw, R.id.select_dh})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_tw:       //图文问诊点击
                consultType = 1;
                showPricePopup();
                break;
            case R.id.select_dh:       //电话问诊点击
                consultType = 2;
                showPricePopup();
                break;
        }

    }

    /**
     * Builds a new adapter over the shared prices list each time the popup is inflated and
     * registers this fragment as its listener, so row taps reach onOptionClick.
     */
    private void initPriceList(View root) {
        RecyclerView rvSex = (RecyclerView) root.findViewById(R.id.money_list);
        rvSex.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        priceAdapter = new SexPopListAdapter(prices);
        priceAdapter.setListener(this);
        rvSex.setAdapter(priceAdapter);
    }

    private void showPricePopup() {
        // Closes any popup still showing before the reference is replaced, so two popups are not
        // left open together.
        if (pricePopup != null && pricePopup.isShowing()) {
            pricePopup.dismiss();
        }
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.diagnosis_money_pop, null);
        TextView tvCancel = (TextView) root.findViewById(R.id.pop_dismiss);
        TextView text = (TextView) root.findViewById(R.id.text);
        text.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pricePopup != null) {
                    pricePopup.dismiss();
                }
            }
        });
        initPriceList(root);
        // The popup height is half the screen; a 1920-pixel display gives 1920 * 2 / 4 = 960.
        int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the activity window to 40% opacity while the popup is open. The dismiss listener
        // below restores 1.0 however the popup closes.
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        pricePopup = new PopupDialog.Builder(getActivity())
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(lp);
                    }
                })
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setContentView(root)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 2 / 4)
                .build().showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 点击选中价格
     * @param position
     */
    @Override
    public void onOptionClick(int position) {
        // position indexes prices directly. Position 5, for example, shows "50" and sends 50.0 to
        // saveDoctorSetup together with the current consultType.
        Log.d("ydy", prices.get(position).toString());
        pricePresenter = new OrderActionPresenter(this);
        if (consultType == 1) {
            mTwPrice.setText(prices.get(position).toString());
        } else {
            mPhonePrice.setText(prices.get(position).toString());
        }
        pricePresenter.saveDoctorSetup(doctorId, consultType, Double.valueOf(prices.get(position)));
    }

    /**
     * Reply to saveDoctorSetup. Success and failure both close the popup and differ only in what
     * they log; a null reply leaves the popup open.
     */
    @Override
    public void onFirstResult(ReturnModel returnModel) {
        if (returnModel != null) {
            if (returnModel.getIssuccess()) {
                Log.d("ydy", "成功");
                pricePopup.dismiss();
            } else {
                Log.d("ydy", "失败");
                pricePopup.dismiss();
            }
        }
    }


    /**
     * The null checks cover a fragment destroyed before initData or onStart created the
     * presenters.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pricePresenter != null) {
            pricePresenter.detachView();
        }
        if (setupPresenter != null) {
            setupPresenter.detachView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to this screen replaces the presenter and calls
        // loadDoctorSetup again.
        pricePresenter = new OrderActionPresenter(this);
        pricePresenter.loadDoctorSetup(doctorId);
    }

}
