package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.adapter.DrugStatusPopListAdapter;
import com.cybemex.junren.adapter.IsLookPopListAdapter;
import com.cybemex.junren.adapter.PricePopListAdapter;
import com.cybemex.junren.adapter.SexPopListAdapter;
import com.cybemex.junren.adapter.TabooAdapter;
import com.cybemex.junren.adapter.TabooSelectAdapter;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.callback.ReturnDualCallback;
import com.cybemex.junren.mvp.View.callback.IntStringCallback;
import com.cybemex.junren.mvp.View.callback.ReturnDeleteCallback;
import com.cybemex.junren.mvp.View.callback.ReturnFetchCallback;
import com.cybemex.junren.mvp.View.callback.RecipeDrugTypesCallback;
import com.cybemex.junren.mvp.View.callback.ReturnHandleCallback;
import com.cybemex.junren.mvp.View.callback.ReturnStateCallback;
import com.cybemex.junren.mvp.presenter.MemberUpdatePresenter;
import com.cybemex.junren.mvp.presenter.RecipeTemporaryPresenter;
import com.cybemex.junren.mvp.presenter.ResultCallback;
import com.cybemex.junren.mvp.presenter.RecipePresenter;
import com.cybemex.junren.mvp.presenter.RecommendPresenter;
import com.cybemex.junren.utils.LastInputEditText;
import com.cybemex.junren.utils.AppInfoUtil;
import com.cybemex.junren.utils.StringUtils;
import com.hyphenate.easeui.utils.ChatPrescriptionSendModel;
import com.hyphenate.easeui.utils.EaseMessageEvent;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import org.greenrobot.eventbus.EventBus;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrescriptionsActivity extends BaseActivity implements View.OnClickListener, DrugStatusPopListAdapter.OnItemClickListener,
        IsLookPopListAdapter.ItemClickListener, PricePopListAdapter.OnItemClickListener,
        SexPopListAdapter.SexSelectListener, TabooAdapter.OnTabooClickListener, TabooSelectAdapter.OnTabooSelectListener
        , ReturnDualCallback, IntStringCallback, ReturnDeleteCallback, ReturnFetchCallback,
        RecipeDrugTypesCallback, ReturnHandleCallback, ReturnStateCallback, ResultCallback {
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.select_sex)
    TextView mSelectSex;
    @BindView(R.id.select_age)
    TextView mSelectAge;
    @BindView(R.id.name_template)
    TextView mNameTemplate;
    @BindView(R.id.jzzd_result)
    EditText mResult;
    @BindView(R.id.zq_medicine)
    TextView mType;
    @BindView(R.id.js_num)
    TextView mJsNum;
    @BindView(R.id.txt_tabolayout)
    TextView mTabootxt;
    @BindView(R.id.details)
    EditText mDdetails;
    @BindView(R.id.tv_name)
    TextView mCallName;
    @BindView(R.id.jstal_money)
    TextView mJstalMoney;
    @BindView(R.id.jgf_price)
    TextView mJgfPrice;
    @BindView(R.id.zlfw_visible)
    TextView mFwVisible;
    @BindView(R.id.tv_ghf)
    TextView mGhf;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.dengHao)
    TextView mDengHao;
    @BindView(R.id.drugprice)
    TextView mDrugprice;
    @BindView(R.id.js_ci)
    LastInputEditText mJsCi;
    @BindView(R.id.jsday)
    LastInputEditText mJsDay;
    @BindView(R.id.dmw_sum)
    LastInputEditText mDmwSum;
    @BindView(R.id.dmw_sy)
    LastInputEditText mDmwSy;
    @BindView(R.id.dmw_ed)
    LastInputEditText mDmwEd;
    @BindView(R.id.snum)
    LastInputEditText mSnum;
    @BindView(R.id.snumday)
    LastInputEditText mDayNum;
    @BindView(R.id.fw_num)
    LastInputEditText mFwNum;
    @BindView(R.id.dmw)
    LinearLayout mDmw;
    @BindView(R.id.zlfw_lin)
    LinearLayout mZlfwlin;
    @BindView(R.id.doctor_proportion)
    TextView mDoctorProportion;
    @BindView(R.id.bdj_lin)
    LinearLayout mBdjLin;
    @BindView(R.id.dj_lin)
    LinearLayout mDjLin;
    @BindView(R.id.jgf_lin)
    LinearLayout mJgfLin;
    @BindView(R.id.js_zlfw)
    TextView mJsZlfw;
    String memberId2;
    Integer ageValue;
    private String memberId;
    private Integer serviceRatio;
    private Integer selectedDrugsTypeId;
    private String ageUnit;
    private Integer parameterValue;
    private Integer hospitalId;
    private WzMember member;
    private MemberUpdatePresenter dataStore;

    WzRecipeModel recipe = new WzRecipeModel();
    private List<WzRecipeDetailsModel> recipeDetails = new ArrayList<>();
    private Double defaultRate = Double.valueOf(100);

    String askId = null;
    private Double drugMoney = 0.0;

    BigDecimal amount = new BigDecimal("0.0000");
    boolean isSaving = false;

    private String hotline;
    private boolean isFromChat;
    private boolean hasPresetType;
    private String fromPage;
    private String hospitalName;
    private String drugTypeName;
    private boolean drugsListReady;

    private Integer dhId;
    private Integer drugsTypeId;
    private String hospitalIdText = "";
    private WzRecipeModel currentRecipe;
    private List<WzHospitalModel> hospitalList;
    private RecipeTemporaryPresenter drugPresenter;
    private RecommendPresenter recommendPresenter;
    private List<WzDrugsTypesModel> drugsTypes;
    private RecipePresenter detailPresenter;
    private WzRecipeModeModel recipeMode;
    private List<String> names;
    private String typeAlias;

    /**
     * Fills the whole form from a loaded recipe and marks the type as preset.
     */
    @Override
    public void onRecipeLoaded(WzRecipeModel recipe) {
        dismissLoading();
        hasPresetType = true;
        if (recipe.getParametertvalue() != null) {
            parameterValue = recipe.getParametertvalue().intValue();
        } else {
            parameterValue = 0;
        }
        // A missing or non-positive ratio hides the service row and falls back to 100, which
        // calcServiceFee turns into a zero fee.
        if (recipe.getSetupratio() != null && recipe.getSetupratio() > 0) {
            mZlfwlin.setVisibility(View.VISIBLE);
            serviceRatio = recipe.getSetupratio();
        } else {
            mZlfwlin.setVisibility(View.GONE);
            serviceRatio = 100;
        }

        if (recipe.getRegistermoney() != null) {
            mNameTemplate.setText("" + recipe.getRegistermoney());
            mGhf.setText("" + recipe.getRegistermoney());
        }
        drugTypeName = recipe.getDrugsTypesName();
        hospitalName = recipe.getHospitalName();
        selectedDrugsTypeId = recipe.getDrugstypeid();
        drugsTypeId = recipe.getDrugstypeid();
        hospitalId = recipe.getHospitalid();
        hospitalIdText=recipe.getHospitalid().toString();
        typeAlias = recipe.getTypealias();
        if (typeAlias!=null){
            if (typeAlias.equals("WYY")||typeAlias.equals("KLJ")||typeAlias.equals("NFZY")){
                mJgfLin.setVisibility(View.GONE);
            }
        }
        // Checks are only set when the type list has already arrived. Otherwise the list is left
        // as it was.
        if (drugsListReady&&drugsTypes!=null){
            for (int i = 0; i < drugsTypes.size(); i++) {
                if (drugsTypes.get(i).getId()==recipe.getDrugstypeid()){
                    drugsTypes.get(i).setChecked(true);
                    for (int j = 0; j < drugsTypes.get(i).getWzHospital().size(); j++) {
                        if (((WzHospitalModel) drugsTypes.get(i).getWzHospital().get(j)).getId()==recipe.getHospitalid()){
                            ((WzHospitalModel) drugsTypes.get(i).getWzHospital().get(j)).setChecked(true);
                            break;
                        }
                    }
                }
            }
        }

        if (parameterValue != 0) {
            updateLayoutByType("" + parameterValue);
        } else {
            updateLayoutByType("0");
        }
        mResult.setText(recipe.getResult() == null ? "" : recipe.getResult());
            String drugtypename = recipe.getDrugsTypesName() == null ? "" : recipe.getDrugsTypesName();
            String hostitalname = recipe.getHospitalName() == null ? "" :
                    recipe.getHospitalName();
            mType.setText(drugtypename + "-" + hostitalname);
            // Counts missing from the recipe default to "1" in the editable fields.
            String sumagent = "1";
            if (recipe.getSumagent() != null) {
               sumagent = "" + recipe.getSumagent();
            }
            String dayag="1";
            if (recipe.getDayagent() != null) {
                dayag = "" + recipe.getDayagent();
            }
            String namag="1";
            if (recipe.getNumagent() != null) {
               namag = "" + recipe.getNumagent();
            }
            // The alias picks which inputs carry the counts. NFZY, WYY and KLJ use mSnum, mDayNum
            // and mFwNum and price through calcServiceFee. DMW uses the mDmw fields. All others
            // use mJsCi for the daily count, mJsDay for the total and mFwVisible for the per-dose
            // count.
            if (typeAlias.equals("NFZY")||typeAlias.equals("WYY")||typeAlias.equals("KLJ")){
                mBdjLin.setVisibility(View.GONE);
                mJgfLin.setVisibility(View.GONE);
                mDmw.setVisibility(View.GONE);
                mSnum.setText(sumagent);
                mDayNum.setText(dayag);
                mFwNum.setText(namag);
                calcServiceFee(serviceRatio, defaultRate);
                calcTotalByNum();
            }else if (typeAlias.equals("DMW")){
                mJgfLin.setVisibility(View.VISIBLE);
                mBdjLin.setVisibility(View.GONE);
                mDjLin.setVisibility(View.GONE);
                mDmwSum.setText(sumagent);
                mDmwSy.setText(dayag);
                mDmwEd.setText(namag);
                if (recipe.getMachiningmoney() != null) {
                    mJgfPrice.setText(""+recipe.getMachiningmoney());
                }
            }else  {
                mJgfLin.setVisibility(View.VISIBLE);
                mDmw.setVisibility(View.GONE);
                mDjLin.setVisibility(View.GONE);
                mJsCi.setText(dayag);
                mJsDay.setText(sumagent);
                mFwVisible.setText(namag);
                if (recipe.getMachiningmoney() != null) {
                    mJgfPrice.setText(""+recipe.getMachiningmoney());
                }
                updateServiceFee(serviceRatio, defaultRate);
                calcTotalByDose();
            }

            // Unlike the editable fields, the summary count stays empty when the total is missing.
            String sumagents = "";
            if (recipe.getSumagent() != null) {
                sumagents = "" + recipe.getSumagent();
            }
            mJsNum.setText(sumagents);
            String taboo = recipe.getTaboo() == null ? "" : recipe.getTaboo();
            mTabootxt.setText(taboo);
        String detail = "";
        if (recipe.getExplain() != null) {
            detail = "" + recipe.getExplain();
        }
        mDdetails.setText(detail);
        String money = "0";
        if (recipe.getDrugmoney() != null) {
            money = "" + recipe.getDrugmoney();
        }
        mJstalMoney.setText(money);
        if (recipe.getMemberName() != null) {
            mName.setText("" + recipe.getMemberName());
        }
        if (recipe.getAge() != null && recipe.getAge() != 0) {
            mSelectAge.setText("" + recipe.getAge());
        }
        if (recipe.getSex() != null && recipe.getSex() != 0) {
            if (recipe.getSex() == 1) {
                mSelectSex.setText("男");
            } else {
                mSelectSex.setText("女");
            }
        }
        // Dosage is recalculated only after every field above is filled. The member update and the
        // detail upload then use the loaded hospital and drug type ids.
        calculateDosage();
        dataStore.updateMember(hospitalIdText, "zk");
        detailPresenter.uploadRecipeDetails(recipe.getRecipeDetail(),""+recipe.getHospitalid(), ""+recipe.getDrugstypeid());
    }

    /**
     * An id of 0 means the prescription was not created. Any other id builds the chat card and
     * leaves this screen.
     */
    @Override
    public void onIdLoaded(Integer id) {
        dismissLoading();
        Log.e("flag", "" + id);
        if (id!=0){
            ChatPrescriptionSendModel mPrescriptionSendModel = new ChatPrescriptionSendModel();
            mPrescriptionSendModel.hospitalphone = hotline;
            // Empty text fields are sent as "无" so the card never shows blanks. The diagnosis is
            // sent as typed.
            mPrescriptionSendModel.nickname = (mCallName.getText().toString() == null || mCallName.getText().toString().equals(""))?"无":mCallName.getText().toString();
            mPrescriptionSendModel.name = (mName.getText().toString() == null || mName.getText().toString().equals(""))?"无":mName.getText().toString();
            mPrescriptionSendModel.sex = (mSelectSex.getText().toString() == null || mSelectSex.getText().toString().equals(""))?"无":mSelectSex.getText().toString();
            mPrescriptionSendModel.age = (mSelectAge.getText().toString() == null || mSelectAge.getText().toString().equals(""))?"无":mSelectAge.getText().toString();
            mPrescriptionSendModel.diagnosis = mResult.getText().toString();
            mPrescriptionSendModel.memberid = memberId2;
            mPrescriptionSendModel.doctorid = SharedPreferencesUtil.getString("doctor_id", PrescriptionsActivity.this);
            mPrescriptionSendModel.prescriptionid = id.toString();
            // Local time to the minute, in the Chinese year-month-day pattern.
            mPrescriptionSendModel.currenttime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(System.currentTimeMillis()));
            Intent intent = new Intent(PrescriptionsActivity.this, ChatActivity.class);
            intent.putExtra("prescription_model",mPrescriptionSendModel);
            if (member != null) {
                intent.putExtra("chat_user_name", member.getName());
                intent.putExtra("userId", member.getHxid());
            }
            // When opened from chat, the card goes back as result code 2018 instead of starting a
            // new chat screen.
            if (isFromChat){
                setResult(2018, intent);
            }else {
                // On the "adj" path the card is posted as an event and both this screen and
                // AdjustmentActivity close. The return skips the final finish below.
                if (memberId != null && memberId.equals("adj")){/*调方重新开方*/
                    EaseMessageEvent event = new EaseMessageEvent("from_again_make_prescription");
                    event.setPrescriptionSendModel(mPrescriptionSendModel);
                    EventBus.getDefault().post(event);
                    AdjustmentActivity.instance.finish();
                    finish();

                    return;
                }
                // When coming from "rcipeDetails", the event is posted, a chat screen is opened
                // and RcipeDetailsActivity is closed.
                if (fromPage != null && fromPage.equals("rcipeDetails")) {
                    EaseMessageEvent event = new EaseMessageEvent("from_again_make_prescription");
                    event.setPrescriptionSendModel(mPrescriptionSendModel);
                    EventBus.getDefault().post(event);
                    intent.putExtra("wz_member_model",member);
                    startActivity(intent);
                    RcipeDetailsActivity.instance.finish();
                    finish();
                } else {
                    intent.putExtra("wz_member_model",member);
                    startActivity(intent);
                }
            }

           // Reached on every successful path except "adj", so the screen always closes after a
           // created prescription.
           finish();
        }else {
            showToast("开方失败");
        }

    }

    public void calcServiceFee(Integer setupRatio, Double doctorRatio) {
        DecimalFormat f = new DecimalFormat("0.00");
        // A doctor ratio of 0 is read as 100 so the drug price is not zeroed.
        if (doctorRatio == 0) {
            doctorRatio = 100.0;
        }
        if (!StringUtils.isEmpty(mSnum.getText().toString().trim()) &&
                !StringUtils.isEmpty(mMoney.getText().toString())) {
            // Drug price is doses × unit money × doctorRatio / 100, and the service fee is
            // setupRatio percent of that. For example, 7 × 12.5 × 100 / 100 = 87.5, and setupRatio
            // 120 gives 105.00.
            double drugprice = Double.valueOf(mSnum.getText().toString().trim()) * Double.valueOf(mMoney.getText().toString()) * doctorRatio / 100;
            String servicemoney =f.format(setupRatio * drugprice / 100);
            // A ratio of 100 means no service fee: the label and the equals sign are hidden and
            // the fee shows "0". Any other ratio shows a factor, e.g. 120 gives "*1.2".
            if (setupRatio!= 100) {
                mDoctorProportion.setText("*" + setupRatio / 100.0);
            }
            if (setupRatio == 100) {
                mDrugprice.setVisibility(View.GONE);
                mDengHao.setVisibility(View.GONE);
                mJsZlfw.setText("0");
            } else {
                mDengHao.setVisibility(View.VISIBLE);
                mDrugprice.setText(""+String.format("%.2f",drugprice));
                mJsZlfw.setText(servicemoney);
            }
        }

    }


    /**
     * Validates the form in a fixed order and stops at the first gap with a toast, dismissing the
     * loading view each time. ifSave and modename are passed straight into the recipe.
     */
    public void submitRecipe(final Integer ifSave, String modename) {
        Double weight = 0.0;
        currentRecipe = new WzRecipeModel();
        currentRecipe.setIfsave(ifSave);
        currentRecipe.setModename(modename);
        // With a member id the recipe gets sort 1 and is later sent through saveRecipe. Without
        // one it gets sort 3 and is sent through updateRecipe.
        if (this.memberId2 !=null){
            currentRecipe.setMemberid(Integer.valueOf(memberId2));
            currentRecipe.setSort(1);
        }else {
            currentRecipe.setSort(3);
        }
        if (StringUtils.isEmpty(mName.getText().toString())) {
            dismissLoading();
            showToast("请填写患者");
            return;
        }
        currentRecipe.setMemberName(mName.getText().toString());
        if (StringUtils.isEmpty(mSelectAge.getText().toString())) {
            dismissLoading();
            showToast("请填写年龄");
            return;
        }
        currentRecipe.setAge(Integer.valueOf(mSelectAge.getText().toString()));
        if (StringUtils.isEmpty(mSelectSex.getText().toString())) {
            dismissLoading();
            showToast("请填写性别");
            return;
        }
        // Any text other than "男" is stored as sex 2.
        if (mSelectSex.getText().toString().equals("男")) {
            currentRecipe.setSex(1);
        } else {
            currentRecipe.setSex(2);
        }
        //  保存年龄单位
        currentRecipe.setAgeunit(2);
        // Age unit codes: "月" is 1, "岁半" is 3, and anything else, including no unit, is 2.
        if (!TextUtils.isEmpty(ageUnit)) {
            if (ageUnit.equals("月")) {
                currentRecipe.setAgeunit(1);
            } else if (ageUnit.equals("岁半")) {
                currentRecipe.setAgeunit(3);
            } else {
                currentRecipe.setAgeunit(2);
            }
        }
        if (StringUtils.isEmpty(mResult.getText().toString())) {
            showToast("请填写诊断结果");
            dismissLoading();
            return;
        }
        // With no explicit choice, the first drug type and the dhid of its first hospital are
        // used.
        if (dhId != null && drugsTypeId != null) {
            currentRecipe.setDhid(dhId);
            currentRecipe.setDrugstypeid(drugsTypeId);
        } else if(drugsTypes!=null){
            currentRecipe.setDrugstypeid(drugsTypes.get(0).getId());
            currentRecipe.setDhid(((WzHospitalModel) drugsTypes.get(0).getWzHospital().get(0)).getDhid());
        }else {
            dismissLoading();
            showToast("您还没有选择药方药态，开方失败");
            return;
        }
            currentRecipe.setResult(mResult.getText().toString());
            currentRecipe.setDoctorid(Integer.parseInt(SharedPreferencesUtil.getString("doctor_id", this)));

            if (StringUtils.isEmpty(mSnum.getText().toString().trim())) {//总剂数
                dismissLoading();
                showToast("请输入总剂数");
                return;
            }
            // The total dose count is stored as both the real and the summed count.
            currentRecipe.setRealagent(Integer.valueOf(mSnum.getText().toString().trim()));
            currentRecipe.setSumagent(Integer.valueOf(mSnum.getText().toString().trim()));
            if (StringUtils.isEmpty(mDayNum.getText().toString().trim())) {//每日剂数
                dismissLoading();
                showToast("请输入每日剂数");
                return;
            }
            currentRecipe.setDayagent(Integer.valueOf(mDayNum.getText().toString().trim()));

            if (StringUtils.isEmpty(mFwNum.getText().toString().trim())) {//每剂次数
                dismissLoading();
                showToast("请输入每剂次数");
                return;
            }
            currentRecipe.setNumagent(Integer.valueOf(mFwNum.getText().toString().trim()));
            // An empty service fee field is sent as zero.
            if (!StringUtils.isEmpty(mJsZlfw.getText().toString())) {
                currentRecipe.setServicemoney(new BigDecimal(mJsZlfw.getText().toString()));
            } else {
                currentRecipe.setServicemoney(new BigDecimal(0));
            }


            // A null or zero drug total blocks submission.
            if (drugMoney == null || drugMoney == 0) {
                dismissLoading();
                showToast("药材价格为0");
                return;
            }
            // The drug total is rounded half up to two places, e.g. 87.456 becomes 87.46.
            currentRecipe.setDrugmoney(new BigDecimal(drugMoney).setScale(2, BigDecimal.ROUND_HALF_UP));

            // An empty id means no pharmacy has been chosen. onRecipeLoaded fills it from the
            // loaded recipe.
            if ("".equals(hospitalIdText)) {
                dismissLoading();
                showToast("请选择药房");
                return;
            }
            currentRecipe.setHospitalid(Integer.valueOf(hospitalIdText));

            currentRecipe.setTaboo(mTabootxt.getText().toString());
            currentRecipe.setExplain(mDdetails.getText().toString());
            currentRecipe.setIftisane(1);
            if (recipeDetails == null || recipeDetails.size() == 0) {
                dismissLoading();
                showToast("请为患者开出药方");
                return;
            }
            for (int i = 0; i < recipeDetails.size(); i++) {
                // A detail with status 2 blocks submission as a missing drug.
                if (recipeDetails.get(i).getStatus() != null && recipeDetails.get(i).getStatus() == 2) {
                    dismissLoading();
                    showToast("存在缺药，请重新选择");
                    return;
                }
                // the total must be a whole multiple of the unit coefficient
                if (recipeDetails.get(i).getUnitcoefficient() != null){
                    // Scaling both sides by 100 before the remainder lets two-decimal quantities
                    // be tested. For example, total 7.5 and coefficient 2.5 give 750 % 250 = 0 and
                    // pass, while total 7 gives 700 % 250 = 200 and is rejected.
                    if (recipeDetails.get(i).getTotal().doubleValue() * 100.0 % (recipeDetails.get(i).getUnitcoefficient() * 100.0) != 0.0) {
                        dismissLoading();
                        showToast(recipeDetails.get(i).getDrugsname() + "数量与规格不符，请重新选择");
                        return;
                    }
                }
                weight += recipeDetails.get(i).getTotal().doubleValue();
            }
            // Weight is the per-dose sum of all detail totals times the total dose count. For
            // example, totals 10 and 15 with 7 doses give 25 × 7 = 175.
            weight = weight * Integer.valueOf(mSnum.getText().toString().trim());
            currentRecipe.setWeight(weight);
            currentRecipe.setRecipeDetail(recipeDetails);
            if (askId!= null){
                currentRecipe.setAskid(Integer.valueOf(askId));
            }
            // An empty registration fee field is sent as null rather than zero.
            if (!TextUtils.isEmpty(mNameTemplate.getText().toString())) {
                currentRecipe.setRegistermoney(Double.valueOf(mNameTemplate.getText().toString()));
            } else {
                currentRecipe.setRegistermoney(null);
            }
            // A fresh presenter is created and registered on every submit.
            detailPresenter = new RecipePresenter(PrescriptionsActivity.this);
            setPresenter(detailPresenter);
        int versionCode = AppInfoUtil.getVersionCode(this);
        String versionName = AppInfoUtil.getVersionName(this);
        currentRecipe.setSystemversion(versionName+"."+versionCode);
        currentRecipe.setPhonemodel(AppInfoUtil.getPhoneModel());
        currentRecipe.setPhoneversion(AppInfoUtil.getSystemVersion());
        if (this.memberId2 !=null){
            detailPresenter.saveRecipe(currentRecipe);
        }else {
            detailPresenter.updateRecipe(currentRecipe);
        }
    }

    /**
     * Any failed request only logs the code and leaves the screen.
     */
    @Override
    public void onFailure(String returnCode) {
        Log.d("returnModel",""+returnCode);
        onBackPressed();
    }
}
