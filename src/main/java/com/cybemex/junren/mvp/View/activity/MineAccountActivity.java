/*
 * Shows one doctor's account at one hospital: the income, withdrawn, withdrawable and current-draw
 * amounts, plus the list of bank cards. It also lets the doctor withdraw the whole withdrawable
 * amount to the first card. initData reads the doctor id, the hospital passed in the intent and
 * the saved hide-amounts flag. loadAccountData, called from onCreate, from the EventBus handler
 * and after a successful withdrawal, asks the presenter for the account and the cards. The results
 * come back through callbacks: onLoginLoaded parses an account object into the money fields and
 * text views, and onLoginSaved parses a card list into the RecyclerView. Tapping a card opens a
 * confirm dialog whose handler sends the withdrawal through the income presenter, and
 * onWithdrawResult reloads everything.
 */
package com.cybemex.junren.mvp.View.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.BankCardListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.MessageEvent;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzBankcardModel;
import com.cybemex.junren.mvp.Model.WzDoctorAccountModel;
import com.cybemex.junren.mvp.Model.WzDoctorGetmoney;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.View.callback.LoginReturnCallback;
import com.cybemex.junren.mvp.View.callback.ReturnEditCallback;
import com.cybemex.junren.mvp.presenter.IncomePresenter;
import com.cybemex.junren.mvp.presenter.UserPresenter;
import com.cybemex.junren.utils.ConfirmDialog2;
import com.cybemex.junren.utils.JsonUtils;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.utils.TimestampAdapter;
import com.google.gson.GsonBuilder;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click handler, as the card-click listener for the adapter, and as the callback
 * for both presenters. The withdrawal result arrives through onWithdrawResult or onWithdrawError,
 * and the account and card results arrive through onLoginLoaded and onLoginSaved.
 */
public class MineAccountActivity extends BaseActivity implements View.OnClickListener, BankCardListAdapter.OnCardClickListener, ReturnEditCallback, LoginReturnCallback {
    @BindView(R.id.bank_select)
    ImageView mBankSelect;
    @BindView(R.id.iv_back)
    ImageView mback;
    @BindView(R.id.allmoney)
    TextView mAllmoney;
    @BindView(R.id.banklist)
    RecyclerView mBankList;
    @BindView(R.id.xsbxs)
    ImageView mXsbxs;
    @BindView(R.id.linearLayout7)
    LinearLayout mliLinearLayout;
    @BindView(R.id.login_button)
    Button mUpdete;
    @BindView(R.id.look_details)
    LinearLayout mLookDetails;
    @BindView(R.id.presentation)
    LinearLayout mPresentation;
    @BindView(R.id.title_right_text)
    TextView mRemark;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.bank_visible)
    LinearLayout mBankVisible;
    @BindView(R.id.ytx)
    TextView mYtx;
    @BindView(R.id.bktx)
    TextView mBktx;
    @BindView(R.id.ktx)
    TextView mKtx;

    /**
     * Read from shared preferences in initData. It is sent as a string when loading data and
     * parsed to an Integer when building a withdrawal.
     */
    private String doctorId;

    private IncomePresenter withdrawPresenter;

    private BankCardListAdapter bankCardAdapter;

    private ConfirmDialog2 confirmDialog;

    private List<WzBankcardModel> bankCards;

    /**
     * Set to 0 when amounts are shown and 1 when they are masked with "****". onLoginLoaded and
     * the eye-icon toggle both read it, so a reload keeps the current masking.
     */
    private int moneyHidden;
    /**
     * Mirrors moneyHidden and is the value written back to preferences when the eye icon is
     * toggled.
     */
    int savedMoneyHidden = 0;

    private WzHospitalModel hospital;

    //已提现总额
    private BigDecimal drawTotal = new BigDecimal(0.0);
    //总收益
    private BigDecimal incomeTotal = new BigDecimal(0.0);
    /**
     * Set only when the intent carries a hospital with a non-null name. While it is null or 0,
     * loadAccountData skips the account request.
     */
    private Integer hospitalId;

    /**
     * Kept already rounded to 2 decimals by onLoginLoaded, so revealing the amounts shows, for
     * example, 12.35 for a server value of 12.345.
     */
    private BigDecimal currentDraw = new BigDecimal(0.0);

    //可提余额
    private BigDecimal withdrawable = new BigDecimal(0.0);

    /**
     * Overwritten by each account load.
     */
    private BigDecimal balance = new BigDecimal(0.0);

    private UserPresenter accountPresenter;
    /**
     * Taken as-is from the last account load and passed unchanged into the withdrawal request.
     */
    private String detailedArray;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_account;
    }

    @Override
    protected void initData() {
        // doctorId and hospitalId set here are the inputs that loadAccountData and onCardClick
        // rely on.
        doctorId = SharedPreferencesUtil.getString("doctor_id", this);

        hospital = (WzHospitalModel) getIntent().getSerializableExtra("wzHospitalModel");
        if (hospital != null) {
            if (hospital.getName() != null) {
                mTitleName.setText(hospital.getName() + "账户余额");
                hospitalId = hospital.getId();
            }
        }

        withdrawPresenter = new IncomePresenter(this);
        // Any stored value other than -1 is kept as-is. -1 is treated as "shown" (0).
        moneyHidden = SharedPreferencesUtil.getInt("", this);
        if (moneyHidden == -1) {
            moneyHidden = 0;
            savedMoneyHidden = moneyHidden;
        }
        accountPresenter = new UserPresenter(this);

    }

    @Override
    protected void initView() {
        // The withdraw section is visible only when ifWithdraw is neither 0 nor 2. For example, 1
        // shows it and 2 hides it, while a null value leaves the layout's default visibility.
        if (hospital != null) {
            if (hospital.getIfWithdraw() != null) {
                if (hospital.getIfWithdraw() != 2 && hospital.getIfWithdraw() != 0) {
                    mBankVisible.setVisibility(View.VISIBLE);
                } else {
                    //不可提现
                    mBankVisible.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the first load so that a "BankLoading" event posted while
        // this screen is alive triggers a reload. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        loadAccountData();
    }

    /**
     * Runs on the main thread, so it can safely hide the loading indicator and touch views before
     * re-requesting account and card data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getMessage().equals("BankLoading")) {
            dismissLoading();
            loadAccountData();
        }
    }

    /**
     * Builds a new adapter on every call, so each card-list result fully replaces the previous
     * list. Nested scrolling is turned off on the RecyclerView.
     */
    private void setupBankList(List<WzBankcardModel> list) {

        mBankList.setHasFixedSize(true);
        mBankList.setNestedScrollingEnabled(false);
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(MineAccountActivity.this, LinearLayoutManager.VERTICAL, false);
        mBankList.setLayoutManager(horizontalLayoutManagaer);

        bankCardAdapter = new BankCardListAdapter(list);
        bankCardAdapter.setListener(this);
        mBankList.setAdapter(bankCardAdapter);


    }

    @Override
    @OnClick({R.id.iv_back, R.id.bank_select, R.id.presentation, R.id.login_button, R.id.look_details, R.id.xsbxs, R.id.title_right_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bank_select:
                Intent intent = new Intent(this, BankSelectActivity.class);
                startActivity(intent);
                break;
            case R.id.presentation:
                Intent intent3 = new Intent(this, PresentationDetailsActivity.class);
                // Passes both values as strings via string concatenation, so a null field turns
                // into the text "null".
                intent3.putExtra("total", "" + drawTotal);
                intent3.putExtra("hospitalid", "" + hospitalId);
                startActivity(intent3);
                break;
            case R.id.login_button:
                // onLoginSaved makes this button visible only after a non-empty card list arrives.
                // The first card is passed with flag "1".
                Intent intent4 = new Intent(MineAccountActivity.this, BankSelectActivity.class);
                intent4.putExtra("WzBankcardModel", bankCards.get(0));
                intent4.putExtra("flag", "1");
                startActivity(intent4);
                break;
            case R.id.look_details:
                Intent intent5 = new Intent(this, IncomeDetailsActivity.class);
                intent5.putExtra("total", "" + incomeTotal);
                intent5.putExtra("hospitalid", "" + hospitalId);
                startActivity(intent5);
                break;
            case R.id.xsbxs:
                // The toggle flips between masked and shown. Revealing rebuilds the texts from the
                // fields stored by the last onLoginLoaded, then both flags are updated and
                // persisted.
                if (moneyHidden == 0) {
                    mBktx.setText("****");
                    mYtx.setText("****");
                    mKtx.setText("****");
                    mAllmoney.setText("****");
                    Drawable drawable = getResources().getDrawable(R.drawable.isnolook_icon);
                    mXsbxs.setImageDrawable(drawable);
                    savedMoneyHidden = 1;
                    moneyHidden = 1;
                } else {
                    mYtx.setText("￥" + drawTotal);
                    mKtx.setText("￥" + withdrawable);
                    mBktx.setText("￥" + currentDraw);
                    mAllmoney.setText(incomeTotal + "");
                    Drawable drawable1 = getResources().getDrawable(R.drawable.islook_icon);
                    mXsbxs.setImageDrawable(drawable1);
                    savedMoneyHidden = 0;
                    moneyHidden = 0;
                }
                SharedPreferencesUtil.putInt("", savedMoneyHidden, this);
                break;
            case R.id.title_right_text:
                startActivity(new Intent(this, ExplainActivity.class));
                break;
        }
    }

    @Override
    public void onCardClick() {

        // Only an amount of exactly zero is refused here. The same check is repeated inside the
        // dialog callback, so an amount that became zero after a reload while the dialog was open
        // is also refused.
        if (withdrawable.signum() == 0) {
            showToast("不可提现，可提现金额不足");
            return;
        }
        // The message shows the full withdrawable amount, and that whole amount is what gets
        // requested. onPositive only dismisses the dialog.
        confirmDialog = new ConfirmDialog2(this, R.style.dialog, "提现金额：" + withdrawable + "元\n是否提现？", "确认", "取消", new ConfirmDialog2.OnButtonClickListener() {
            @Override
            public void onNegative(Dialog dialog) {

                if (withdrawable.signum() == 0) {
                    showToast("提现失败，可提现金额不足");
                    return;
                }

                // The request carries the doctor id, the id of the first card, the whole
                // withdrawable amount, status 1, the hospital id and the detail string from the
                // last account load.
                WzDoctorGetmoney getmoney = new WzDoctorGetmoney();
                getmoney.setDoctorid(Integer.valueOf(doctorId));
                getmoney.setBankcardid(bankCards.get(0).getId());
                getmoney.setMoney(withdrawable);
                getmoney.setStatus(1);
                getmoney.setHospitalid(hospitalId);
                getmoney.setDetailedarry(detailedArray);

                // The loading indicator is hidden again by onWithdrawResult or onWithdrawError.
                showLoading("正在加载...");
                withdrawPresenter.withdrawIncome(getmoney);

            }

            @Override
            public void onPositive(Dialog dialog) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
        // Once the dialog is shown, its window width is stretched to the full screen width.
        Window dialogWindow = confirmDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        dialogWindow.setAttributes(params);
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onEmpty(String message) {

    }

    @Override
    public void onWithdrawError(String message) {
        // Only the loading indicator is cleared. No message is shown and the data is not reloaded.
        dismissLoading();
    }

    @Override
    public void onWarning(String message) {
    }

    @Override
    public void onResult(ReturnModel model) {
    }

    @Override
    public void onLoginLoaded(DLoginModel model) {
        if (model.getIssuccess()) {
            // The response object is a JSON string parsed into the account model. A failed
            // response or a null parse leaves the views and fields unchanged.
            WzDoctorAccountModel account = JsonUtils.fromJson(model.getObject(), WzDoctorAccountModel.class);
            if (account != null) {
                //显示账户余额和可提余额信息
                if (moneyHidden == 0) {

                    // Each amount is rounded to 2 decimals with HALF_UP, or shown as "0" when
                    // null. For example, an income of 1234.5 is shown as 1234.50.
                    mYtx.setText("￥" + (account.getSumdraw() == null ? "0" : account.getSumdraw().setScale(2, BigDecimal.ROUND_HALF_UP)));
                    mAllmoney.setText((account.getSumincome() == null ? "0" : account.getSumincome().setScale(2, BigDecimal.ROUND_HALF_UP)) + "");
                    mKtx.setText("￥" + (account.getWithdrawdeposit() == null ? "0" : account.getWithdrawdeposit().setScale(2, BigDecimal.ROUND_HALF_UP)));
                    mBktx.setText("￥" + (account.getNowdraw() == null ? "0" : account.getNowdraw().setScale(2, BigDecimal.ROUND_HALF_UP)) + "");
                    Drawable drawable1 = getResources().getDrawable(R.drawable.islook_icon);
                    mXsbxs.setImageDrawable(drawable1);
                } else {
                    mYtx.setText("****");
                    mKtx.setText("****");
                    mBktx.setText("****");
                    mAllmoney.setText("****");
                    Drawable drawable = getResources().getDrawable(R.drawable.isnolook_icon);
                    mXsbxs.setImageDrawable(drawable);
                }

                // The fields are stored regardless of masking so that the reveal toggle and the
                // withdrawal can use them later. withdrawable becomes ZERO when null, which keeps
                // the signum checks in onCardClick from seeing null.
                drawTotal = account.getSumdraw();
                incomeTotal = account.getSumincome();
                withdrawable = account.getWithdrawdeposit() == null ? BigDecimal.ZERO : account.getWithdrawdeposit();
                currentDraw = account.getNowdraw() == null ? null : account.getNowdraw().setScale(2, BigDecimal.ROUND_HALF_UP);
                balance = account.getBalance();
                detailedArray = account.getDetailedarry();
            }
        }
    }

    @Override
    public void onLoginSaved(DLoginModel model) {
        if (model.getIssuccess()) {
            String object = model.getObject();
            new GsonBuilder()
                    .registerTypeAdapter(Timestamp.class, new TimestampAdapter())
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();
            // The card JSON is parsed into a list. An empty list shows the empty-state layout,
            // hides the withdraw button and does not touch the adapter.
            bankCards = JsonUtils.parseList(object, WzBankcardModel.class);
            if (bankCards.size() == 0) {
                mliLinearLayout.setVisibility(View.VISIBLE);
                mUpdete.setVisibility(View.GONE);
                return;
            }
            setupBankList(bankCards);
            mUpdete.setVisibility(View.VISIBLE);
            mliLinearLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Requests the account only when a non-zero hospital id is known, showing a toast otherwise.
     * The bank-card request is sent in either case.
     */
    public void loadAccountData() {
        if (hospitalId != null && hospitalId != 0) {
            accountPresenter.loadDoctorAccount(doctorId, hospitalId + "");
        } else {
            showToast("医馆id没有");
        }
        accountPresenter.loadBankCard(doctorId);
    }

    @Override
    public void onWithdrawResult(ReturnModel model) {
        dismissLoading();
        // A successful withdrawal reloads both the account and the cards so the displayed amounts
        // reflect it. A failed result only hides the loader.
        if (model.getIssuccess()) {
            showToast("提现成功");
            loadAccountData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The registration check avoids unregistering twice. The account presenter is detached
        // from this view.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        accountPresenter.detachView();
    }

}
