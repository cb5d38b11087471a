/*
 * Screen where the logged-in doctor enters an ID card number, a bank card number, a phone number
 * and an SMS code, picks a bank from a popup list, and saves the card. Loading the bank list,
 * requesting an SMS code and saving all answer asynchronously through the callback methods. Those
 * callbacks share state with the click handler: bankList, the picked bankId, popup and smsToken.
 * The intent may carry an existing WzBankcardModel to prefill the form, plus a flag; with flag "1"
 * that model is updated and saved instead of a new one.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.SelectBankListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.BankModel;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.MessageEvent;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzBankModel;
import com.cybemex.junren.mvp.Model.WzBankcardModel;
import com.cybemex.junren.mvp.View.callback.BankCardCallback;
import com.cybemex.junren.mvp.View.callback.ReturnPairCallback;
import com.cybemex.junren.mvp.presenter.BankCardPresenter;
import com.cybemex.junren.mvp.presenter.MemberInfoPresenter3;
import com.cybemex.junren.utils.CountDownButton;
import com.cybemex.junren.utils.JsonUtils;
import com.cybemex.junren.utils.PhoneUtils;
import com.cybemex.junren.utils.PopupDialog;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Two-step flow. Submit first verifies the card details through loadBankInfo, and the answer
 * arrives in onBankLoaded. Only a "0000" answer there goes on to saveBankCard, whose answer
 * arrives in onResult.
 */
public class BankSelectActivity extends BaseActivity  implements View.OnClickListener, SelectBankListAdapter.SelectBankItemClickListener, BankCardCallback, ReturnPairCallback{
    /**
     * Bank picker popup, created by showBankPopup and dismissed either by its close text or by
     * onItemClick.
     */
    private PopupDialog popup;

    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.parent)
    LinearLayout mParent;
    @BindView(R.id.bank_select_list)
    TextView mBankSelect;
    @BindView(R.id.idno)
    EditText mIdno;
    @BindView(R.id.bankid)
    EditText mBankid;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.auth_code_et)
    EditText mauthcodeet;
    @BindView(R.id.get_auth_code_cdb)
    CountDownButton mGetAuthCodeTv;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;

    /**
     * Set by onLoginLoaded; onItemClick indexes it with the adapter position, so it must be the
     * same list that was given to the adapter.
     */
    private List<WzBankModel> bankList;
    /**
     * Comes from the prefilled model or from the last picked item and is copied into the saved
     * model; it is null if neither happened.
     */
    private Integer bankId;
    /**
     * Token returned when an SMS code is sent. It stays null until onSecondResult reports success,
     * and saveBankCard receives whatever value it holds at that point.
     */
    private String smsToken;
    /**
     * Read as a string from shared preferences; onBankLoaded parses it with Integer.valueOf, which
     * throws NumberFormatException when the value is missing or not numeric.
     */
    private String doctorId;
    /**
     * Created in initData and used to request the SMS code; the answer is handled in
     * onSecondResult.
     */
    private MemberInfoPresenter3 phonePresenter;
    /**
     * Card passed in the intent under "WzBankcardModel", and null for a new card. With flag "1" it
     * must be non-null, because onBankLoaded writes into it.
     */
    private WzBankcardModel bankcardModel;
    private String flag=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_select;
    }

    @Override
    protected void initData() {
        doctorId = SharedPreferencesUtil.getString("doctor_id",this);
        bankcardModel = (WzBankcardModel)getIntent().getSerializableExtra("WzBankcardModel");
        flag = getIntent().getStringExtra("flag");
        phonePresenter = new MemberInfoPresenter3(this);
        // Concatenating with "" turns each value into text, so a null value appears in the field
        // as the word null.
        if(bankcardModel!=null){
            mIdno.setText(bankcardModel.getIdcard()+"");
            mBankid.setText(bankcardModel.getBankcard()+"");
            mBankSelect.setText(bankcardModel.getBankname()+"");
            mPhone.setText(bankcardModel.getPhone()+"");
            bankId=bankcardModel.getBankid();

        }
    }

    @Override
    protected void initView() {
        mTitleName.setText("银行卡管理");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        // The holder name is shown from shared preferences and is also the name sent for
        // verification on submit.
        mName.setText(SharedPreferencesUtil.getString("doctor_name",this));
    }

    @Override
    @OnClick({R.id.bank_select_list,R.id.submit,R.id.get_auth_code_cdb,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bank_select_list:
                // A new presenter is made for each request. onLoginLoaded parses a WzBankModel
                // list from the answer and opens the picker.
                BankCardPresenter presenter = new BankCardPresenter(this);
                setPresenter(presenter);
                presenter.loadBanks();
                break;
            case R.id.get_auth_code_cdb:
                //发送验证码
                if (mGetAuthCodeTv.isReady()){
                    String phoneNumber = mPhone.getText().toString().trim();
                    if ("".equals(phoneNumber)){
                        showToast("手机号码不能为空");
                        return;
                    }
                    if (!PhoneUtils.isPhoneNumber(phoneNumber)){
                        showToast("请输入正确的手机号码");
                        return;
                    }
                    mGetAuthCodeTv.start();
                    phonePresenter.checkBankPhone(phoneNumber);
                }
                break;
            case R.id.submit:
                // Checks run in this order: ID card, phone, card number, bank, then auth code. The
                // first failure shows its toast and stops. The phone check here is this class's
                // isPhoneNumber on the untrimmed text, not PhoneUtils.isPhoneNumber as in the code
                // request.
                if(!isIdCard(mIdno.getText().toString())){
                    showToast("输入的身份证号不合法");
                    return;
                }
                if(!isPhoneNumber(mPhone.getText().toString())){
                    showToast("输入正确的手机号码");
                    return;
                }
                // The emptiness check comes first because isValidBankCard calls substring(0,
                // length - 1), which throws on an empty string. A one-digit entry leaves an empty
                // payload, gets 'N', and is rejected.
                if(!TextUtils.isEmpty(mBankid.getText().toString())&&isValidBankCard(mBankid.getText().toString())){
                    if(TextUtils.isEmpty(mBankSelect.getText().toString())){
                        showToast("请选择银行");
                        return;
                    }
                    if(TextUtils.isEmpty(mauthcodeet.getText().toString())){
                        showToast("请填写验证码");
                        return;
                    }
                    BankCardPresenter cardPresenter = new BankCardPresenter(this);
                    setPresenter(cardPresenter);
                    showLoading("正在提交...");
                    // The arguments are the card number, the ID number, the stored doctor name and
                    // the phone number; onBankLoaded receives the answer.
                    cardPresenter.loadBankInfo(mBankid.getText().toString(),mIdno.getText().toString(), SharedPreferencesUtil.getString("doctor_name",this),mPhone.getText().toString());
                } else{
                    showToast("输入正确的银行卡号");
                    return;
                }

                break;
            case R.id.iv_back:

                onBackPressed();
                break;
        }
    }

    /**
     * Fills the popup's RecyclerView as a vertical list; taps on an item come back through
     * onItemClick with its position.
     */
    private void setupBankList(View view, List<WzBankModel> list) {
        RecyclerView mListView = (RecyclerView) view.findViewById(R.id.money_list);
        mListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        SelectBankListAdapter adapter = new SelectBankListAdapter(list);
        adapter.setOnItemClickListener(this);
        mListView.setAdapter(adapter);
    }

    private void showBankPopup(List<WzBankModel> list){
        View contentView = LayoutInflater.from(this).inflate(R.layout.diagnosis_money_pop, null);
        TextView mDismiss = (TextView) contentView.findViewById(R.id.pop_dismiss);
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });
        setupBankList(contentView,list);

        // The popup is three quarters of the display height; a 1920 px display gives 1440 px.
        int height = getWindowManager().getDefaultDisplay().getHeight();

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window while the popup is showing; the dismiss listener restores full
        // opacity however the popup closes.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        popup = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, height * 3 / 4)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onLoginLoaded(DLoginModel model) {
        dismissLoading();
        // A failed answer only hides the loading indicator. Only a null parse result gives the
        // no-data toast; a non-null empty list still opens an empty popup.
        if(model.getIssuccess()){
            bankList = JsonUtils.parseList(model.getObject(),WzBankModel.class);
            if(bankList == null){
                showToast("暂无数据");
            }else{
                showBankPopup(bankList);
            }
        }
    }

    /**
     * Accepts 15 digits, or 17 digits followed by a digit or X, and toUpperCase lets a lowercase x
     * pass. No checksum or date is checked, so seventeen 1s followed by x passes. A null argument
     * throws NullPointerException.
     */
    public static boolean isIdCard(String idcard) {
        String parten = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
        return idcard.toUpperCase().matches(parten);
    }
    /**
     * Requires eleven digits: 13 plus any digit, 15 plus any digit except 4, or 18 plus 0, 3 or
     * 5–9, then eight more digits. The commas inside the brackets are literal characters, not
     * separators. For example, 15412345678 fails and 18612345678 passes. The text is not trimmed,
     * so leading or trailing spaces make it fail.
     */
    public static boolean isPhoneNumber(String phoneNum){
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,3,5-9]))\\d{8}$");
        return p.matcher(phoneNum).matches();
    }


    /**
     * The last character is the check digit and the rest is the payload. 79927398713 passes
     * because the payload 7992739871 yields 3.
     */
    public static boolean isValidBankCard(String bankCard) {
        char bit = computeLuhnCheckDigit(bankCard.substring(0,bankCard.length()-1));
        if(bit == 'N') {
            return false;
        }
        return bankCard.charAt(bankCard.length() - 1) == bit;
    }

    public static char computeLuhnCheckDigit(String digits) {
        // matches runs on the untrimmed string, so any whitespace already returns 'N' and the trim
        // below changes nothing. Null, empty or non-digit input also returns 'N'.
        if(digits == null || digits.trim().length() == 0 || !digits.matches("\\d+")) {
            return 'N';
        }

        char[] chars = digits.trim().toCharArray();
        int sum = 0;

        // j counts from the rightmost payload digit, and digits with even j are doubled because
        // the check digit will sit to their right. A doubled value above 9 becomes its digit sum:
        // 8 doubles to 16, which becomes 7.
        for(int i=chars.length-1,j=0;i>=0;i--,j++) {
            int k = chars[i] - '0';
            if(j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            sum += k;
        }

        // Returns the digit that lifts the sum to a multiple of 10. For 7992739871 the sum is 67,
        // 67 % 10 is 7, and the result is '3'; a remainder of 0 gives '0'.
        sum %= 10;
        return sum == 0 ? '0' : (char) (10-sum + '0');
    }

    @Override
    public void onItemClick(int pos) {
        // The picked name is later checked against the verified bank name in onBankLoaded.
        mBankSelect.setText(bankList.get(pos).getCname());
        bankId=bankList.get(pos).getId();
        popup.dismiss();
    }

    @Override
    public void onResult(ReturnModel model) {
        dismissLoading();
        // Only a success with code 200 shows the toast, posts the BankLoading event and closes the
        // screen; a success with any other code shows nothing. Every failure is reported as an
        // expired code.
        if(model.getIssuccess()) {
            if (model.getCode() == 200) {
                dismissLoading();
                showToast("添加成功");
                EventBus.getDefault().post(new MessageEvent("BankLoading"));
                finish();
            }
        } else{
            showToast("验证码失效");
        }
    }

    @Override
    public void onFirstResult(ReturnModel model) {

    }

    @Override
    public void onBankLoaded(BankModel model) {
        dismissLoading();
        Log.d("ydy","这是我接受的："+model.getRespCode());
        // A switch on a String throws NullPointerException when respCode is null.
        switch (model.getRespCode()){
            case "0000":
                // The verified bank name must contain the picked name: a picked "ABC" passes
                // against a returned "XABC Bank".
                if (!model.getBankName().contains(mBankSelect.getText().toString())){
                    showToast("添加失败，银行名不一致");
                }else{
                    BankCardPresenter presenter = new BankCardPresenter(this);
                    setPresenter(presenter);
                    // With flag "1" the intent's model is changed in place and keeps its other
                    // fields; otherwise a new model is built from the same form values.
                    if(flag!=null&&flag.equals("1")) {
                        bankcardModel.setBankcard(mBankid.getText().toString());
                        bankcardModel.setBankname(mBankSelect.getText().toString());
                        bankcardModel.setName(mName.getText().toString());
                        bankcardModel.setPhone(mPhone.getText().toString());
                        bankcardModel.setIdcard(mIdno.getText().toString());
                        bankcardModel.setBankid(bankId);
                        bankcardModel.setDoctorid(Integer.valueOf(doctorId));
                        showLoading("正在提交...");
                        presenter.saveBankCard(mPhone.getText().toString(),mauthcodeet.getText().toString(),smsToken, bankcardModel);
                    }else{
                        WzBankcardModel bankCardModel = new WzBankcardModel();
                        bankCardModel.setBankcard(mBankid.getText().toString());
                        bankCardModel.setBankname(mBankSelect.getText().toString());
                        bankCardModel.setName(mName.getText().toString());
                        bankCardModel.setPhone(mPhone.getText().toString());
                        bankCardModel.setIdcard(mIdno.getText().toString());
                        bankCardModel.setBankid(bankId);
                        bankCardModel.setDoctorid(Integer.valueOf(doctorId));
                        showLoading("正在提交...");
                        presenter.saveBankCard(mPhone.getText().toString(),mauthcodeet.getText().toString(),smsToken, bankCardModel);
                    }
                }
                break;
            // Codes 0001, 0003 and 0008 each name the check that failed; any other code gets the
            // generic failure message.
            case "0001":
                showToast("认证失败，持卡人姓名不符合");
                break;
            case "0003":
                showToast("认证失败，身份证有误");
                break;
            case "0008":
                showToast("认证失败，预留电话不符合");
                break;
            default:
                showToast("认证失败");
                break;
        }
    }

    @Override
    public void onSecondResult(ReturnModel model) {
        dismissLoading();
        if(model.getIssuccess()){
            // Kept for saveBankCard. A later successful request replaces it.
            smsToken = model.getObject();
            showToast("验证码已发送");
        }else{
            // On failure, code 1 means the phone number is not registered; other codes get a
            // generic message.
            if(model.getCode()==1){
                showToast("手机号不存在，请先注册");
            }else{
                showToast("验证码获取失败");
            }
        }
    }

    /**
     * Does nothing; no message is shown for this error.
     */
    @Override
    public void onError(String err) {

    }

    @Override
    public void onWarning(String msg) {
        // Logs the message and hides the loading indicator without showing the message to the
        // user.
        Log.d("bankAdd",String.valueOf(msg));
        dismissLoading();
    }

    @Override
    public void onEmpty(String msg) {

    }

    @Override
    public void onCardBindError(String msg) {
        // Only hides the loading indicator; no message reaches the user, and the same holds for
        // onCardCheckError below.
        dismissLoading();
    }

    @Override
    public void onCardCheckError(String err) {
        dismissLoading();
    }

}
