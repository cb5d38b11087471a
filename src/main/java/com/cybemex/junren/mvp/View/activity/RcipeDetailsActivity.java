/*
 * Displays one prescription passed in the "wz_recipe_model" extra and offers follow-up actions on
 * it. bindRecipe fills the patient, diagnosis, dosage, drug grid and fee rows, and decides whether
 * the logistics entry or the unbind button shows. initView picks the bottom button and sets
 * recipeStatus, which onClick reads later to choose between sharing a purchase link and sending a
 * reminder. Each action runs through its own presenter with this activity as the callback.
 * Unbinding answers in onResult/onError, reminders in onMessageSent/onSendError, and logistics in
 * onLogisticsSuccess/onLogisticsError.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.DrugByPresrciptionAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.SendMessageResultModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.callback.ReturnErrorCallback;
import com.cybemex.junren.mvp.View.callback.ReturnRefreshCallback;
import com.cybemex.junren.mvp.View.callback.SendMessageCallback;
import com.cybemex.junren.mvp.presenter.HerbDetailPresenter;
import com.cybemex.junren.mvp.presenter.MessageSendPresenter;
import com.cybemex.junren.mvp.presenter.ResultPresenter;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.CountDownButton;
import com.cybemex.junren.widget.TitleView;
import com.cybemex.junren.wxshare.WxShareHelper;
import com.cybemex.junren.wxshare.WxShareListener;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.image.loader.ImageRequestManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 病历详情
 * 处方详情
 */
public class RcipeDetailsActivity extends BaseActivity implements View.OnClickListener, ReturnErrorCallback, ReturnRefreshCallback, SendMessageCallback {

    /**
     * A two-column grid for the drug list, created only when the recipe has detail rows.
     */
    private GridLayoutManager layoutManager;
    /**
     * Stays 0 when a member is bound and the pay status is not 1. onClick treats any value other
     * than 1 as the remind path, and that path checks the pay status again.
     */
    private int recipeStatus = 0; //2 去提醒，1分享
    /**
     * Loaded from the intent in initData. bindRecipe replaces some missing or zero fees with 0.0
     * or null, and that changed object is what the re-prescribe action forwards.
     */
    private WzRecipeModel recipe;
    @BindView(R.id.iv_title_left)
    TitleView mTitleView;
    @BindView(R.id.title_right_text)
    TextView mTitleRightText;

    @BindView(R.id.btVisible)
    LinearLayout mbtVisible;
    @BindView(R.id.relieve)
    CountDownButton mRelieve;
    @BindView(R.id.submit2)
    Button mSubmit;
    @BindView(R.id.querywl)
    LinearLayout mQueryWl;

    @BindView(R.id.makeprescriptiontime)
    TextView mMakePrescriptionTimeTv;

    @BindView(R.id.patientname)
    TextView mPatientNameTv;
    @BindView(R.id.shuoming)
    TextView mShuoMing;
    @BindView(R.id.ishaveyes)
    TextView mISOk;
    @BindView(R.id.expensesmedicine)
    TextView mExpensesMedicineTv;
    @BindView(R.id.serviceCharge)
    TextView mServiceChargeTv;
    @BindView(R.id.aggregate)
    TextView mAggregateTv;
    @BindView(R.id.cost)
    RelativeLayout mCost;
    @BindView(R.id.servicecharge)
    RelativeLayout mServiceCharge;
    @BindView(R.id.ghf)
    TextView mGhf;

    @BindView(R.id.patienticon)
    ImageView mPatientIconIv;

    @BindView(R.id.patientsex)
    TextView mPatientSexTv;

    @BindView(R.id.patientage)
    TextView mPatientAgeTv;

    @BindView(R.id.diagnose)
    TextView mDiagnoseTv;
    @BindView(R.id.food)
    TextView mToob;
    @BindView(R.id.usagedosage)
    TextView mUsageDosageTv;

    @BindView(R.id.pharmacystate)
    TextView mPharmacyStateTv;

    @BindView(R.id.druglist)
    RecyclerView mDrugList;
    @BindView(R.id.jgf)
    TextView mJgf;
    @BindView(R.id.processcost)
    RelativeLayout mProcessCost;

    /**
     * Summed from the numbers parsed back out of the fee TextViews in bindRecipe, so it matches
     * what the screen shows.
     */
    private double totalCost; //费用

    private WxShareHelper shareHelper;

    private ResultPresenter logisticsPresenter;

    private HerbDetailPresenter relievePresenter;

    private MessageSendPresenter remindPresenter;
    private DrugByPresrciptionAdapter drugAdapter;

    /**
     * This points at the most recently created instance. It is set in initData and cleared in
     * onDestroy.
     */
    public static RcipeDetailsActivity instance;

    @Override
    public void onLogisticsSuccess(ReturnModel result) {
        Log.d("getLogisticsSuccess", result.getIssuccess()+"");
        Log.d("getLogisticsSuccess", result.getObject());
        if (result.getIssuccess()) {
            try {
                // The object string is itself JSON. Its "message" field must be the text "ok" for
                // ExpressActivity to open with the raw JSON and the ReturnModel message; otherwise
                // that field is shown as a toast. A missing field or a malformed body ends in the
                // JSONException handler, and nothing is shown.
                JSONObject jsonObject = new JSONObject(result.getObject());
                String message=(String) jsonObject.get("message");
                if(message.equals("ok")){
                    Intent intent = new Intent(this, ExpressActivity.class);
                    intent.putExtra("Json",result.getObject());
                    intent.putExtra("Message",result.getMessage());
                    startActivity(intent);
                }else{
                    showToast(message);
                }
                Log.d("getLogisticsSuccess", message.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void onLogisticsError(String result) {
        Log.d("getLogisticsSuccess", String.valueOf(result));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_history;
    }

    @Override
    protected void initData() {
        logisticsPresenter = new ResultPresenter(this);
        // Each new screen overwrites the static reference; onDestroy clears it only for the same
        // instance.
        instance = this;
        recipe = (WzRecipeModel) getIntent().getSerializableExtra("wz_recipe_model");
        remindPresenter = new MessageSendPresenter(this);
        // Without the extra nothing is bound, and the views keep their layout text.
        if (recipe!=null) {
            bindRecipe(recipe);
        }

        shareHelper = new WxShareHelper(this);
        shareHelper.setShareListener(new WxShareListener() {
            @Override
            public void onShareSuccess() {
                Log.d("ydy", "分享成功");
            }

            @Override
            public void onShareFailed(String msg) {
                Log.d("ydy", "分享失败：--->" + msg);
            }

            @Override
            public void onShareCancel() {

            }
        });

    }

    @Override
    protected void initView() {
        mTitleView.setTitleNameString("开方详情");
        mbtVisible.setVisibility(View.VISIBLE);
       // The bottom button depends on whether a member is bound. With a member and pay status 1 it
       // becomes a reminder and the title action hides. With a member and any other pay status,
       // the "ishaveyes" label and the re-prescribe title action show. With no member it becomes a
       // share button.
       if (recipe.getMemberid() != null && recipe.getMemberid() != 0) {    //绑定病人建档的再购药
            if (recipe!=null&&recipe.getPaystatus()!=null&&recipe.getPaystatus()==1 ) {  //未支付
                mISOk.setVisibility(View.GONE);
                mSubmit.setVisibility(View.VISIBLE);
                mSubmit.setText("提醒购药");
                mTitleRightText.setVisibility(View.GONE);
                recipeStatus = 2;
            } else {                                             //支付成功再次开方的
                mISOk.setVisibility(View.VISIBLE);
                mSubmit.setVisibility(View.GONE);
                mTitleRightText.setVisibility(View.VISIBLE);
                mTitleRightText.setText("再次开方");
            }
        } else {                                                 //未绑定患者建档的
            mISOk.setVisibility(View.GONE);
            mSubmit.setVisibility(View.VISIBLE);
           mSubmit.setText("分享购药");
            mTitleRightText.setVisibility(View.GONE);
            recipeStatus = 1;
        }
        // The colour is set even when the title action is hidden, so it is ready if the action is
        // shown.
        mTitleRightText.setTextColor(getResources().getColor(R.color.themecolor));
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Answers the unbind request. On success the screen closes with result code 2 and an empty
     * Intent; on failure it stays open.
     */
    @Override
    public void onResult(ReturnModel result) {
        dismissLoading();
        if (result.getIssuccess()) {
            showToast("成功解除");
            setResult(2, new Intent());
            finish();
        } else {
            showToast("解除失败");
        }
    }

    @Override
    public void onError(String result) {
        dismissLoading();
        showToast("解除失败" + result.toString());
    }

    @Override
    public void onSendError(String result) {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer screen's reference from being cleared when an older screen is
        // destroyed after it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Unbinding needs a non-zero recipe id. The loading dialog shown here is closed in
            // onResult or onError.
            case R.id.relieve:   //解除绑定
                relievePresenter = new HerbDetailPresenter(this);
                if (recipe != null && recipe.getId() != null && recipe.getId() != 0) {
                    showLoading("正在操作...");
                    relievePresenter.confirmDeleteOrder(recipe.getId().toString());
                } else {
                    showToast("信息不完整");
                }
                break;
            case R.id.submit:  //分享购药
                if (recipeStatus == 1) { //分享
                    if (recipe != null && recipe.getId() != null && recipe.getId() != 0) {
                        // The link carries the recipe id, doctor id and hospital id as query
                        // parameters. The description embeds the doctor name from shared
                        // preferences. Nothing is shared when the id is missing or zero.
                        String url = "http://share.example/wxwz/hospital/doctor/medicineShare?"
                                +"recipeid=" + recipe.getId()
                                + "&doctorid=" + recipe.getDoctorid()
                                + "&hospitalId=" + recipe.getHospitalid();
                        String title = "处方单";
                        String dis = "您好，我是"
                                + SharedPreferencesUtil.getString("doctor_name", this) + "医生，"
                                + "这是我为您开具的处方单，您点击链接，识别图中二维码后可直接进行购买";
                        shareHelper.shareWebPage(0, this, url, title, dis);
                    }
                } else { //去提醒
                    // A reminder goes out only for pay status 1, a non-zero member id and a
                    // non-empty open id; any other pay status does nothing here. The sender name
                    // and id are the doctor's values from shared preferences.
                    if (recipe!=null&&recipe.getPaystatus()!=null&&recipe.getPaystatus()== 1) {
                        if (recipe.getMemberid()!=0&&!TextUtils.isEmpty(recipe.getOpenId())) {//已绑定微信openid
                            String remindName = SharedPreferencesUtil.getString("doctor_name", this);
                            String remindUserName = SharedPreferencesUtil.getString("doctor_id", this);
                            showLoading("正在提醒...");
                            remindPresenter.sendWithRecipe(recipe.getHospitalid().toString(), "4",
                                        remindName, remindUserName, String.valueOf(recipe.getId()), recipe.getOpenId(),recipe.getMemberid().toString());
                        } else {
                            Toast.makeText(this, "订单不完整，没有发送对象", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.title_right_text:  //再次开方
                // Copies the patient fields of the recipe into a member object, so
                // PrescriptionsActivity receives both the recipe and the patient. The extra with
                // the value "rcipeDetails" tells that screen where the launch came from.
                WzMember member = new WzMember();
                member.setName(recipe.getNickname());
                member.setAge(recipe.getAge());
                member.setSex(recipe.getSex());
                member.setPhone(recipe.getPhone());
                member.setId(recipe.getMemberid());
                member.setHxid(recipe.getHxId());
                member.setOpenid(recipe.getOpenId());

                Intent intent = new Intent(this, PrescriptionsActivity.class);
                intent.putExtra("wz_recipe_model", recipe);
                intent.putExtra("mWzMember", member);
                intent.putExtra("is_from_rcipeDetailsActivity", "rcipeDetails");
                startActivity(intent);
                break;
            case R.id.querywl:  //查物流
                // The leading plus is unary on the id, and the concatenation turns it into a
                // decimal string. The reply comes back in onLogisticsSuccess.
                if(recipe!=null&&recipe.getId()!=null&&recipe.getId()!=0) {
                    logisticsPresenter.fetchLogistics(+recipe.getId()+"");
                }
                break;
        }
    }


    @Override
    public void onMessageSent(SendMessageResultModel model) {
        dismissLoading();
        Toast.makeText(this, "成功提醒", Toast.LENGTH_SHORT).show();


    }


    /**
     * Pay status 2 shows the logistics entry and never the unbind button. Otherwise, the unbind
     * button appears for sort 3 with a non-zero member id, and for sort 2 only when the flag is
     * also not "1".
     */
    public void bindRecipe(WzRecipeModel recipe) {
        if (recipe != null) {
            if(recipe!=null&&recipe.getPaystatus()!=null&&recipe.getPaystatus()==2) {
                    mQueryWl.setVisibility(View.VISIBLE);
                } else{
                    if(recipe.getSort()==2) {
                        if (recipe.getMemberid() != null && recipe.getMemberid() != 0 && !"1".equals(recipe.getFlag())) {
                            mRelieve.setVisibility(View.VISIBLE);
                            mRelieve.setText("解除绑定");

                        }
                    }else if(recipe.getSort()==3){
                        if (recipe.getMemberid()!=null && recipe.getMemberid()!=0) {
                            mRelieve.setVisibility(View.VISIBLE);
                            mRelieve.setText("解除绑定");
                        }
                    }

            }

            // The creation time is shown as "yyyy-MM-dd HH:mm:ss"; with no time the field keeps
            // its layout text.
            if (recipe.getCtime() != null) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mMakePrescriptionTimeTv.setText(format.format(recipe.getCtime()) + "");
            }
            if (recipe.getMemberName() != null) {
                mPatientNameTv.setText(recipe.getMemberName() + "");
            } else {
                mPatientNameTv.setText("暂无");
            }
            // The same placeholder is used while loading and on error, and the photo is cropped
            // through CircleImageTransform.
            ImageRequestManager.with(this).load(recipe.getMemberPhoto()).
                    placeholder(getResources().getDrawable(R.drawable.txl_boy_icon)).
                    error(getResources().getDrawable(R.drawable.txl_boy_icon)).
                    transform(new CircleImageTransform(this)).
                    into(mPatientIconIv);


            //年龄单位（1月2岁3岁半）

            if (recipe.getAge() != null && recipe.getAgeunit() != null) {
                if (recipe.getAgeunit() == 1) { //选择1是月2是岁数3是加半
                    mPatientAgeTv.setText(recipe.getAge() + "月");
                } else if (recipe.getAgeunit() == 2) {
                    mPatientAgeTv.setText(recipe.getAge() + "岁");
                } else if (recipe.getAgeunit() == 3) {
                    mPatientAgeTv.setText(recipe.getAge() + "岁半");
                } else {
                    // Unit values outside 1 to 3 fall back to years; a missing age or unit shows
                    // 暂无.
                    mPatientAgeTv.setText(recipe.getAge() + "岁");
                }
            } else {
                mPatientAgeTv.setText("暂无");
            }


            // Taboo and explanation keep their layout text when they are null or empty.
            if (recipe.getTaboo() != null && !"".equals(recipe.getTaboo())) {
                mToob.setText(recipe.getTaboo());
            }
            if (recipe.getExplain() != null&& !"".equals(recipe.getExplain()))  {
                mShuoMing.setText(recipe.getExplain());
            }

            // A missing sex counts as 1 and shows 男; values other than 1 and 2 leave the label
            // unchanged.
            Integer sex;
            if (recipe.getSex() == null) {
                sex = 1;
            } else {
                sex = recipe.getSex();
            }
            if (sex == 2) {
                mPatientSexTv.setText("女");
            } else if (sex == 1) {
                mPatientSexTv.setText("男");
            }

            if (recipe.getResult() != null && !TextUtils.isEmpty(recipe.getResult().toString())) {
                mDiagnoseTv.setText(recipe.getResult() + "");
            } else {
                mDiagnoseTv.setText("暂无");
            }

            // All three counts are needed. For example, 7, 2 and 3 read "共7剂，每日2剂，每剂分3次服用".
            if(recipe.getSumagent()!=null&&recipe.getDayagent()!=null&&recipe.getNumagent()!=null) {
                mUsageDosageTv.setText("共" + recipe.getSumagent() + "剂，每日" + recipe.getDayagent() + "剂，每剂分" + recipe.getNumagent() + "次服用");
            }else{
                mUsageDosageTv.setText("暂无数据");
            }
            if (recipe.getDrugsTypesName() != null && recipe.getHospitalName() != null
                    && !TextUtils.isEmpty(recipe.getDrugsTypesName().toString()) && !TextUtils.isEmpty(recipe.getHospitalName().toString())) {
                mPharmacyStateTv.setText(recipe.getDrugsTypesName().toString() + "-" + recipe.getHospitalName().toString());
            } else {
                mPharmacyStateTv.setText("暂无");
            }

            if (recipe.getRecipeDetail() != null && recipe.getRecipeDetail().size() > 0) {

                // Vertical scrolling is turned off, so the grid never scrolls by itself. With no
                // detail rows, no adapter is set.
                layoutManager = new GridLayoutManager(this, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                drugAdapter = new DrugByPresrciptionAdapter(recipe.getRecipeDetail(), this);
                mDrugList.setLayoutManager(layoutManager);
                mDrugList.setAdapter(drugAdapter);
            }


            DecimalFormat df = new DecimalFormat("0.00");

            // A missing or non-positive register fee hides its row, writes "0.0" so the later
            // parse gets a number, and nulls the recipe's fee.
            if (recipe.getRegistermoney() != null && recipe.getRegistermoney() > 0.0) {
                mGhf.setText(recipe.getRegistermoney() + "");
            } else {
                mCost.setVisibility(View.GONE);
                mGhf.setText("0.0");
                recipe.setRegistermoney(null);
            }

            // The drug fee is shown to two decimals. A missing fee is stored back on the recipe as
            // 0.0.
            if (recipe.getDrugmoney() != null) {
                double drugMoney = recipe.getDrugmoney().doubleValue();
                mExpensesMedicineTv.setText(df.format(drugMoney) + "");
            } else {
                recipe.setDrugmoney(new BigDecimal("0.0"));
                mExpensesMedicineTv.setText("0.0");
            }

            // compareTo is used instead of equals so that both 0 and 0.00 count as zero and hide
            // the service row.
            if (recipe.getServicemoney() != null&&recipe.getServicemoney().compareTo(BigDecimal.ZERO)!=0) {
                mServiceChargeTv.setText(recipe.getServicemoney() + "");
            } else {
                mServiceCharge.setVisibility(View.GONE);
                mServiceChargeTv.setText("0.0");
                recipe.setServicemoney(new BigDecimal("0.0"));
            }


            // Without a type alias no total is computed, and the aggregate text keeps its layout
            // value.
            if(recipe.getTypealias()!=null){
                if(!recipe.getTypealias().equals("NFZY")&&!recipe.getTypealias().equals("KLJ")&&!recipe.getTypealias().equals("WYY")) {
                    //加工费
                    if (recipe.getMachiningmoney() != null && recipe.getMachiningmoney() > 0.0) {
                        mJgf.setText(recipe.getMachiningmoney() + "");
                    } else {
                        mProcessCost.setVisibility(View.GONE);
                        mJgf.setText("0.0");
                    }

                    // The total is parsed back from the displayed texts. For example, drug
                    // "30.00", service "5.00", register "10.0" and processing "2.5" give "47.50".
                    totalCost = Double.valueOf(mExpensesMedicineTv.getText().toString()) +
                            Double.valueOf(mServiceChargeTv.getText().toString()) +
                            Double.valueOf(mGhf.getText().toString()) +
                            Double.valueOf(mJgf.getText().toString());
                    mAggregateTv.setText(df.format(totalCost) + "");
                }else{
                    //以上药房类型不计加工费
                    mProcessCost.setVisibility(View.GONE);
                    mJgf.setText("0.0");
                    DecimalFormat df1 = new DecimalFormat("0.00");
                    totalCost =Double.valueOf(mExpensesMedicineTv.getText().toString())+
                            Double.valueOf(mServiceChargeTv.getText().toString())+
                            Double.valueOf(mGhf.getText().toString());
                    mAggregateTv.setText(df1.format(totalCost) + "");
                }
            }



        }
    }
}
