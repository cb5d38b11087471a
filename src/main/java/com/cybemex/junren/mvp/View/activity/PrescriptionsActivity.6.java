package com.cybemex.junren.mvp.View.activity;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.DrugByPresrciptionAdapter;
import com.cybemex.junren.adapter.DrugStatusPopListAdapter;
import com.cybemex.junren.adapter.IsLookPopListAdapter;
import com.cybemex.junren.adapter.PricePopListAdapter;
import com.cybemex.junren.adapter.SexPopListAdapter;
import com.cybemex.junren.adapter.TabooAdapter;
import com.cybemex.junren.adapter.TabooSelectAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.Model.WzRecipeTemporary;
import com.cybemex.junren.mvp.Model.WzRecipeTemporaryDetails;
import com.cybemex.junren.mvp.View.callback.ReturnDeleteCallback;
import com.cybemex.junren.mvp.View.callback.ReturnDualCallback;
import com.cybemex.junren.mvp.View.callback.IntStringCallback;
import com.cybemex.junren.mvp.View.callback.ReturnFetchCallback;
import com.cybemex.junren.mvp.View.callback.RecipeDrugTypesCallback;
import com.cybemex.junren.mvp.View.callback.ReturnHandleCallback;
import com.cybemex.junren.mvp.View.callback.ReturnStateCallback;
import com.cybemex.junren.mvp.presenter.MemberUpdatePresenter;
import com.cybemex.junren.mvp.presenter.RecipeTemporaryPresenter;
import com.cybemex.junren.mvp.presenter.ResultCallback;
import com.cybemex.junren.mvp.presenter.RecipePresenter;
import com.cybemex.junren.mvp.presenter.TemplatePresenter;
import com.cybemex.junren.utils.AlertDialog2;
import com.cybemex.junren.utils.JsonUtils;
import com.cybemex.junren.utils.LastInputEditText;
import com.cybemex.junren.utils.StringUtils;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that loads and prices a prescription for a member. It acts as the click listener for its
 * pick lists and as the callback target for the presenters it creates.
 */
public class PrescriptionsActivity extends BaseActivity implements
        View.OnClickListener,
        DrugStatusPopListAdapter.OnItemClickListener,
        IsLookPopListAdapter.ItemClickListener,
        PricePopListAdapter.OnItemClickListener,
        SexPopListAdapter.SexSelectListener,
        TabooAdapter.OnTabooClickListener,
        TabooSelectAdapter.OnTabooSelectListener,
        ReturnDualCallback, IntStringCallback, ReturnDeleteCallback,
        ReturnFetchCallback, RecipeDrugTypesCallback,
        ReturnHandleCallback, ReturnStateCallback, ResultCallback {

    private List<WzRecipeDetailsModel> recipeDetails = new ArrayList<>();
    private DrugByPresrciptionAdapter drugAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Becomes true once a request failure has shown the network dialog.
     */
    private Boolean hasShownNetworkDialog = false;

    //折扣（百分比）
    private Double discount = 100.0;

    private MemberUpdatePresenter dataStore;

    private List<WzDrugsTypesModel> drugsTypes;
    private List<WzHospitalModel> hospitalList;
    /**
     * Stays "" until a hospital matching the draft is found.
     */
    private String hospitalIdText = "";

    WzRecipeModel recipe = new WzRecipeModel();

    private WzRecipeModel originalRecipe;

    private RecipeTemporaryPresenter drugPresenter;
    private RecipePresenter detailPresenter;
    private TemplatePresenter recipePresenter;

    private WzMember member;
    /**
     * Unit price used by calcTotalByNum; the four decimal places keep precision until display.
     */
    BigDecimal amount = new BigDecimal("0.0000");

    private WzRecipeModeModel recipeMode;

    private String typeAlias;

    /**
     * Zero when the loaded recipe carries no parameter value.
     */
    private Integer parameterValue;

    /**
     * Falls back to 100 when the recipe has no positive setup ratio.
     */
    private Integer serviceRatio;

    private Integer dhId;

    private String hotline;

    private Integer drugsTypeId;

    private String drugTypeName;
    private String hospitalName;

    private String ageUnit;

    /**
     * Discounted drug subtotal, kept in step by both total calculations.
     */
    private Double drugMoney = 0.00;

    private List<String> textList;
    String extraText;
    Integer extraNumber;
    String pendingText = null;
    boolean stateFlag = false;

    @BindView(R.id.bdj_lin)
    LinearLayout mBdjLin;
    @BindView(R.id.call_name)
    TextView mCallName;
    @BindView(R.id.change_text)
    TextView mChangeText;
    @BindView(R.id.day_num)
    LastInputEditText mDayNum;
    @BindView(R.id.ddetails)
    EditText mDdetails;
    @BindView(R.id.dj_lin)
    LinearLayout mDjLin;
    @BindView(R.id.dmw)
    LinearLayout mDmw;
    @BindView(R.id.dmw_ed)
    LastInputEditText mDmwEd;
    @BindView(R.id.dmw_sum)
    LastInputEditText mDmwSum;
    @BindView(R.id.dmw_sy)
    LastInputEditText mDmwSy;
    @BindView(R.id.drug_list)
    RecyclerView mDrugList;
    @BindView(R.id.fw_num)
    LastInputEditText mFwNum;
    @BindView(R.id.ghf)
    TextView mGhf;
    @BindView(R.id.grug_types_nums)
    TextView mGrugTypesNums;
    @BindView(R.id.jgf_lin)
    LinearLayout mJgfLin;
    @BindView(R.id.jgf_price)
    TextView mJgfPrice;
    @BindView(R.id.js_ci)
    LastInputEditText mJsCi;
    @BindView(R.id.js_day)
    LastInputEditText mJsDay;
    @BindView(R.id.js_money)
    TextView mJsMoney;
    @BindView(R.id.js_num)
    TextView mJsNum;
    @BindView(R.id.js_total_money)
    TextView mJsTotalMoney;
    @BindView(R.id.zlfw_js)
    TextView mJsZlfw;
    @BindView(R.id.jstal_money)
    TextView mJstalMoney;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.name_template)
    TextView mNameTemplate;
    @BindView(R.id.nick_name)
    TextView mNickName;
    @BindView(R.id.result)
    EditText mResult;
    @BindView(R.id.select_age)
    TextView mSelectAge;
    @BindView(R.id.select_sex)
    TextView mSelectSex;
    @BindView(R.id.snum)
    LastInputEditText mSnum;
    @BindView(R.id.zlfw_lin)
    LinearLayout mZlfwlin;
    @BindView(R.id.zszka)
    TextView mZszka;

    @Override
    public void onRecipeTemporarySuccess(ReturnModel s) {
        // Only a successful reply that has a body is turned into a recipe. Any other reply leaves
        // the screen untouched.
        if (s.getIssuccess() && s.getObject() != null){
            WzRecipeTemporary recipeTemporary = JsonUtils.fromJson(s.getObject(), WzRecipeTemporary.class);
            // The draft's discount replaces the current one before showRecipe, so all later totals
            // use it.
            discount = recipeTemporary.getDiscount();
            WzRecipeModel recipeModel = new WzRecipeModel();
            List<WzRecipeDetailsModel> recipeDetailsModels = new ArrayList<>();
            List<WzRecipeTemporaryDetails> recipeTemporaryDetails = recipeTemporary.getWzRecipeTemporaryDetails();
            // Each draft detail is copied field by field into a recipe detail. The draft's drug
            // name goes into drugsname.
            for (int i = 0; i < recipeTemporaryDetails.size(); i++) {
                WzRecipeDetailsModel recipeDetailsModel = new WzRecipeDetailsModel();
                WzRecipeTemporaryDetails recipeTemporaryDetails1 = recipeTemporaryDetails.get(i);
                recipeDetailsModel.setStatus(recipeTemporaryDetails1.getStatus());
                recipeDetailsModel.setAutograph(recipeTemporaryDetails1.getAutograph());
                recipeDetailsModel.setRemark(recipeTemporaryDetails1.getRemark());
                recipeDetailsModel.setTotal(recipeTemporaryDetails1.getTotal());
                recipeDetailsModel.setAmount(recipeTemporaryDetails1.getAmount());
                recipeDetailsModel.setUnit(recipeTemporaryDetails1.getUnit());
                recipeDetailsModel.setPrice(recipeTemporaryDetails1.getPrice());
                recipeDetailsModel.setDrugsname(recipeTemporaryDetails1.getDrugName());
                recipeDetailsModel.setDrugsid(recipeTemporaryDetails1.getDrugsid());
                recipeDetailsModel.setDoseid(recipeTemporaryDetails1.getDoseid());
                recipeDetailsModel.setUsageid(recipeTemporaryDetails1.getUsageid());
                recipeDetailsModels.add(recipeDetailsModel);
            }
            recipeModel.setRecipeDetail(recipeDetailsModels);
            recipeModel.setMemberName(recipeTemporary.getMemberName());
            // Registration money, weight and processing money are unboxed with doubleValue(). The
            // draft must carry all three, or this throws NullPointerException.
            recipeModel.setRegistermoney(recipeTemporary.getRegistermoney().doubleValue());
            recipeModel.setSort(recipeTemporary.getSort());
            recipeModel.setAgeunit(recipeTemporary.getAgeunit());
            recipeModel.setSex(recipeTemporary.getSex());
            recipeModel.setAge(recipeTemporary.getAge());
            recipeModel.setTaboo(recipeTemporary.getTaboo());
            recipeModel.setDrugmoney(recipeTemporary.getDrugmoney());
            recipeModel.setServicemoney(recipeTemporary.getServicemoney());
            recipeModel.setSumagent(recipeTemporary.getSumagent());
            recipeModel.setRealagent(recipeTemporary.getRealagent());
            recipeModel.setDayagent(recipeTemporary.getDayagent());
            recipeModel.setWeight(recipeTemporary.getWeight().doubleValue());
            recipeModel.setDoctorid(recipeTemporary.getDoctorid());
            recipeModel.setHospitalid(recipeTemporary.getHospitalid());
            recipeModel.setTypealias(recipeTemporary.getTypealias());
            recipeModel.setDrugstypeid(recipeTemporary.getDrugstypeid());
            recipeModel.setResult(recipeTemporary.getResult());
            recipeModel.setIflook(recipeTemporary.getIflook());
            recipeModel.setExplain(recipeTemporary.getExplains());
            recipeModel.setDhid(recipeTemporary.getDhid());
            recipeModel.setNumagent(recipeTemporary.getNumagent());
            recipeModel.setMachiningmoney(recipeTemporary.getMachiningmoney().doubleValue());
            // When drug types have not loaded yet, no matching happens and hospitalIdText keeps
            // its previous value. showRecipe still runs with the draft's own fields.
            if (drugsTypes != null ){
                for(int i = 0 ; i < drugsTypes.size(); i++){
                    // Drug types are matched to the draft by id. The matching type and hospital
                    // are marked checked, and their alias, name, dhId, hotline and ratios are
                    // copied over, so the rest of the screen reflects the saved choice.
                    if (drugsTypes.get(i).getId().equals(recipeModel.getDrugstypeid())){
                        typeAlias = drugsTypes.get(i).getAlias();
                        drugsTypeId = recipeModel.getDrugstypeid();
                        drugTypeName = drugsTypes.get(i).getName();
                        drugsTypes.get(i).setChecked(true);
                        // The selected pharmacy is excluded from the count. A type with 4
                        // hospitals shows "另有3家药房可选".
                        mGrugTypesNums.setText("另有"+(drugsTypes.get(i).getWzHospital().size()-1)+"家药房可选");
                        for (int j = 0;j<drugsTypes.get(i).getWzHospital().size();j++){
                            if (drugsTypes.get(i).getWzHospital().get(j).getId().equals(recipeModel.getHospitalid())){
                                hospitalIdText = String.valueOf(recipeModel.getHospitalid());
                                dhId = drugsTypes.get(i).getWzHospital().get(j).getDhid();
                                hotline = drugsTypes.get(i).getWzHospital().get(j).getHotline();
                                drugsTypes.get(i).getWzHospital().get(j).setChecked(true);
                                hospitalName = drugsTypes.get(i).getWzHospital().get(j).getName();
                                recipeModel.setParametertvalue(drugsTypes.get(i).getWzHospital().get(j).getParametertvalue());
                                recipeModel.setSetupratio(drugsTypes.get(i).getWzHospital().get(j).getSetupratio());
                                // This break only leaves the hospital loop. The outer loop still
                                // checks the remaining drug types.
                                break;
                            }
                        }
                    }
                }
            }
            showRecipe(recipeModel);
        }
    }

    @Override
    public void onCheckNameSuccess(String s) {
        Log.d("PrescriptionsActivity", "checkNameSuccess:" + s);
    }

    /**
     * Count-based total: the quantity comes from mSnum, and an empty field counts as 0.
     */
    public void calcTotalByNum() {
        DecimalFormat decimalFormat1 = new DecimalFormat("0.00");

        if (!StringUtils.isEmpty(mSnum.getText().toString().trim())) {
            mJsNum.setText(mSnum.getText().toString().trim() );
        } else {
            mJsNum.setText("0");
        }
        // A discount of exactly 100 means no discount, and the multiplier label is cleared. Any
        // other value is shown as a factor, so 80 shows as "*0.8".
        if (discount.doubleValue() != 100.00){
            mZszka.setText("*"+discount.doubleValue()/100);
        }else{
            mZszka.setText("");
        }


        if (!StringUtils.isEmpty(mMoney.getText().toString())) {
            mJsMoney.setText(mMoney.getText().toString());
        } else {
            mJsMoney.setText("0");
        }

        if (!StringUtils.isEmpty(mJsMoney.getText().toString()) && !StringUtils.isEmpty(mJsNum.getText().toString())) {
            // The unit price comes from the amount field, not from the text in mJsMoney; that view
            // only has to be non-empty. Discount is a percentage, so amount 12.5, count 3 and
            // discount 80 give 12.5 * 3 * 0.8 = "30.00".
            String s = decimalFormat1.format(amount.doubleValue() * Double.valueOf(mJsNum.getText().toString()) * (discount.doubleValue() / 100));
            mJstalMoney.setText(s);
        } else {
            mJstalMoney.setText("0");
        }
        // The total is the service fee plus the discounted drug subtotal plus the registration
        // fee. Each fee is added only when its view is non-empty. For example, 10 + 30.00 + 5
        // gives "45.00".
        if (!StringUtils.isEmpty(mJstalMoney.getText().toString()) && !StringUtils.isEmpty(mJsZlfw.getText().toString()) && !StringUtils.isEmpty(mGhf.getText().toString())) {
            double jsTotalMoney = Double.valueOf(mJsZlfw.getText().toString()) + Double.valueOf(mJstalMoney.getText().toString()) +Double.valueOf(mGhf.getText().toString());
            drugMoney = Double.valueOf(mJstalMoney.getText().toString());
            mJsTotalMoney.setText("" + String.format("%.2f",jsTotalMoney));
        } else if(!StringUtils.isEmpty(mJstalMoney.getText().toString()) && !StringUtils.isEmpty(mJsZlfw.getText().toString())){
            double jsTotalMoney = Double.valueOf(mJstalMoney.getText().toString()) + Double.valueOf(mJsZlfw.getText().toString());
            drugMoney = Double.valueOf(mJstalMoney.getText().toString());
            mJsTotalMoney.setText("" + String.format("%.2f",jsTotalMoney));
        }else{
            // mJstalMoney was set just above, so this fallback always parses a value. drugMoney
            // ends up holding the discounted drug subtotal on every branch.
            double jsTotalMoney =Double.valueOf(mJstalMoney.getText().toString());
            drugMoney = Double.valueOf(mJstalMoney.getText().toString());
            mJsTotalMoney.setText("" + String.format("%.2f",jsTotalMoney));
        }
    }

    @Override
    public void onMemberInfoSuccess(ReturnModel returnModel) {
        Log.d("ydy", "进来了。"+"");
        Log.d("ydy", "returnModel.getObject"+returnModel.getObject()+"");
        Log.d("ydy", returnModel.getIssuccess()+"");
        Log.d("ydy", returnModel.getCode()+"");
        // Only issuccess together with code 200 is handled. Each array entry overwrites the same
        // views and ageUnit, so the last entry wins. An empty array changes nothing.
        if (returnModel.getIssuccess() && returnModel.getCode() == 200) {
            try {
                JSONArray jsonArray = new JSONArray(returnModel.getObject());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String age = jsonObject.getString("age");
                    String name = jsonObject.getString("name");
                    ageUnit = jsonObject.getString("ageunit");
                    int sex = jsonObject.getInt("sex");
                    mName.setText(name);
                    mSelectAge.setText(age + "");
                    if (sex == 1) {
                        mSelectSex.setText("男");
                    } else {
                        mSelectSex.setText("女");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFailed(String res) {
        dismissLoading();
        // This flag records that the failure dialog has been shown.
        hasShownNetworkDialog = true;//标记已弹出

        AlertDialog2 dialog = new AlertDialog2(this, R.style.dialog, "请求失败，请检查网络设置并重试", "网络异常", "重试", false, new AlertDialog2.AlertListener() {
            @Override
            public void onConfirm(Dialog dialog, boolean confirm) {
                // Retry always asks again for member data. It only shows the loading view and
                // re-uploads details when the recipe has at least one detail.
                dataStore.updateMember(hospitalIdText, "zk");
                if(recipe.getRecipeDetail() != null && recipe.getRecipeDetail().size() > 0){
                    showLoading("正在加载...");
                    detailPresenter.uploadRecipeDetails(recipe.getRecipeDetail(), "" + hospitalIdText, "" + String.valueOf(drugsTypeId));
                }
            }
        });
        dialog.setTitle("网络异常").show();
    }

    /**
     * Dose-based total: one unit at the listed money, plus the processing fee.
     */
    public void calcTotalByDose() {

        DecimalFormat decimalFormat1 = new DecimalFormat("0.00");

        // This path always prices a single unit.
        mJsNum.setText("1");

        if (!StringUtils.isEmpty(mMoney.getText().toString())) {
            mJsMoney.setText(mMoney.getText().toString());
        } else {
            mJsMoney.setText("0");
        }
        if (discount.doubleValue() != 100.00){
            mZszka.setText("*"+discount.doubleValue()/100);
        }else{
            mZszka.setText("");
        }


        if (!StringUtils.isEmpty(mJsMoney.getText().toString()) && !StringUtils.isEmpty(mJsNum.getText().toString())) {
            // Count is fixed at 1 on this path, so the subtotal is the listed money times the
            // discount. For example, 45 at discount 90 gives "40.50".
            String s = decimalFormat1.format(Double.valueOf(mJsMoney.getText().toString()) * Double.valueOf(mJsNum.getText().toString()) * (discount.doubleValue() / 100));
            mJstalMoney.setText(s);
        } else {
            mJstalMoney.setText("0");
        }
        if (!StringUtils.isEmpty(mJstalMoney.getText().toString()) && !StringUtils.isEmpty(mJsZlfw.getText().toString()) && !StringUtils.isEmpty(mGhf.getText().toString())) {
            // Every branch here adds the processing fee from mJgfPrice. That view must hold a
            // number before this runs, or Double.valueOf throws NumberFormatException.
            double jsTotalMoney = Double.valueOf(mJsZlfw.getText().toString()) + Double.valueOf(mJstalMoney.getText().toString()) +Double.valueOf(mGhf.getText().toString())+Double.valueOf(mJgfPrice.getText().toString());
            drugMoney = Double.valueOf(mJstalMoney.getText().toString());
            mJsTotalMoney.setText("" + String.format("%.2f",jsTotalMoney));
        } else if(!StringUtils.isEmpty(mJstalMoney.getText().toString()) && !StringUtils.isEmpty(mJsZlfw.getText().toString())){
            double jsTotalMoney = Double.valueOf(mJstalMoney.getText().toString()) + Double.valueOf(mJsZlfw.getText().toString())+Double.valueOf(mJgfPrice.getText().toString());
            drugMoney = Double.valueOf(mJstalMoney.getText().toString());
            mJsTotalMoney.setText("" + String.format("%.2f",jsTotalMoney));
        }else{
            double jsTotalMoney =Double.valueOf(mJstalMoney.getText().toString())+Double.valueOf(mJgfPrice.getText().toString());
            drugMoney = Double.valueOf(mJstalMoney.getText().toString());
            mJsTotalMoney.setText("" + String.format("%.2f",jsTotalMoney));
        }
    }

    @Override
    public void onLoadFailed(String res) {
    }

    public void loadRecipe() {

        // Both originalRecipe and member must be set before this runs; both are dereferenced
        // without a null check.
        recipeDetails = originalRecipe.getRecipeDetail();

        // A missing parameter value is treated as 0, which also selects the "0" layout below.
        if (originalRecipe.getParametertvalue() != null) {
            parameterValue = originalRecipe.getParametertvalue().intValue();
        } else {
            parameterValue = 0;
        }

        if (originalRecipe.getDrugsTypesName() != null) {
            drugTypeName = originalRecipe.getDrugsTypesName();
        }
        if (originalRecipe.getRegistermoney() != null) {
            mNameTemplate.setText(originalRecipe.getRegistermoney()+"");
            mGhf.setText(originalRecipe.getRegistermoney()+"");
        }

        recipe.setRecipeDetail(recipeDetails);
        typeAlias = originalRecipe.getTypealias();
        if (typeAlias != null && (typeAlias.equals("WYY") ||typeAlias.equals("KLJ") || typeAlias.equals("NFZY") )){
            mJgfLin.setVisibility(View.GONE);
        }

        if (recipeDetails != null) {
            drugAdapter = new DrugByPresrciptionAdapter(recipeDetails, this);
            mDrugList.setLayoutManager(layoutManager);
            mDrugList.setAdapter(drugAdapter);
        }

        // When the recipe names a patient, that name is edited and the member's own name is shown
        // in brackets. Otherwise the member's name is used and the bracket and nickname views are
        // hidden.
        if (originalRecipe.getMemberName() != null) {
            mName.setText(originalRecipe.getMemberName()+"");
            mCallName.setText("("+member.getName()+")");
        }else{
            mCallName.setVisibility(View.GONE);
            mNickName.setVisibility(View.GONE);
            mName.setText(member.getName()+"");
        }

        // Sex 1 shows male; any other value shows female.
        if (member.getSex() == 1) {
            mSelectSex.setText("男");
        } else {
            mSelectSex.setText("女");
        }

        // The recipe's own age wins over the member's age.
        if (originalRecipe != null && originalRecipe.getAge() != null) {
            mSelectAge.setText("" + originalRecipe.getAge());
        } else {
            mSelectAge.setText("" + member.getAge());
        }

        mResult.setText(originalRecipe.getResult()+"");

        if (parameterValue == 0){
            updateLayoutByType("0");
        }else{
            updateLayoutByType("" + parameterValue);
        }
        // A setup ratio above zero shows the service row and uses that ratio. A null or zero ratio
        // falls back to 100 and hides the row.
        if(originalRecipe.getSetupratio() != null && originalRecipe.getSetupratio() >0 ){
            mZlfwlin.setVisibility(View.VISIBLE);
            serviceRatio =originalRecipe.getSetupratio();
        }else{
            serviceRatio = 100;
            mZlfwlin.setVisibility(View.GONE);
        }

        // Only WYY uses the wording "次使用". Every other type says "次服用".
        if (typeAlias != null && typeAlias.equals("WYY")){
            mChangeText.setText("次使用");
        }else{
            mChangeText.setText("次服用");
        }

        // typeAlias must be non-null here. NFZY, WYY and KLJ use count-based pricing and hide the
        // processing, dosage and DMW rows. DMW and every other alias use dose-based pricing with a
        // processing fee.
        if (typeAlias.equals("NFZY") || typeAlias.equals("WYY") || typeAlias.equals("KLJ")){
            mJgfLin.setVisibility(View.GONE);
            mBdjLin.setVisibility(View.GONE);
            mDmw.setVisibility(View.GONE);
            mSnum.setText(""+originalRecipe.getSumagent());
            mDayNum.setText(""+originalRecipe.getDayagent());
            mFwNum.setText(""+originalRecipe.getNumagent());
            // The details, then the service fee, then the total: the total calculation reads
            // mMoney, mJsZlfw and mGhf, so it must run last.
            showRecipeDetails(recipeDetails, new WzRecipeModeModel());
            calcServiceFee(serviceRatio,discount);
            calcTotalByNum();
        }else if(typeAlias.equals("DMW")){
            mJgfLin.setVisibility(View.VISIBLE);
            mBdjLin.setVisibility(View.GONE);
            mDjLin.setVisibility(View.GONE);
            mDmwSum.setText(""+originalRecipe.getSumagent());
            mDmwSy.setText(""+originalRecipe.getDayagent());
            mDmwEd.setText(""+originalRecipe.getNumagent());
            if (originalRecipe.getMachiningmoney() != null){
                mJgfPrice.setText(originalRecipe.getMachiningmoney()+"");
            }
            showRecipeDetails(recipeDetails, new WzRecipeModeModel());
            updateServiceFee(serviceRatio,discount);
            calcTotalByDose();
        }else{
            mJgfLin.setVisibility(View.VISIBLE);
            mDmw.setVisibility(View.GONE);
            mDjLin.setVisibility(View.GONE);
            mJsCi.setText(""+originalRecipe.getDayagent());
            mJsDay.setText(""+originalRecipe.getSumagent());
            if (originalRecipe.getMachiningmoney() != null){
                mJgfPrice.setText(originalRecipe.getMachiningmoney()+"");
            }
            showRecipeDetails(recipeDetails, new WzRecipeModeModel());
            updateServiceFee(serviceRatio,discount);
            calcTotalByDose();
        }
        if (originalRecipe.getExplain() != null){
            mDdetails.setText(originalRecipe.getExplain()+"");
        }


        dataStore.updateMember(hospitalIdText, "zk");
        // The hospital id is unboxed with intValue(), so the recipe must carry one.
        detailPresenter.uploadRecipeDetails(recipeDetails,""+originalRecipe.getHospitalid().intValue(),""+originalRecipe.getDrugstypeid());
    }
}
