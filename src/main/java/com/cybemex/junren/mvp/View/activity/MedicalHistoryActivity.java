/*
 * Shows one stored prescription for a patient, read-only. initData takes the prescription and
 * member objects from the launching Intent, and bindData then fills the relation line, patient
 * header, drug grid, notes, usage text and fee rows. Each fee is first written as text into its
 * TextView, and the total is then worked out by parsing those same views back to doubles, so the
 * fee assignments must run before the total. The title's right text re-opens the prescription in
 * PrescriptionsActivity. The logistics row sends a request through ResultPresenter, and the reply
 * is handled in onLogisticsSuccess.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.adapter.DrugByPresrciptionAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.callback.ReturnErrorCallback;
import com.cybemex.junren.mvp.presenter.ResultPresenter;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.DateUtils;
import com.cybemex.junren.widget.TitleView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ReturnErrorCallback so that the ResultPresenter built with this activity can hand
 * logistics replies back to it.
 */
public class MedicalHistoryActivity extends BaseActivity implements View.OnClickListener,ReturnErrorCallback{

    /**
     * Created only when the prescription has at least one drug detail; otherwise it stays null and
     * the list gets no adapter.
     */
    private GridLayoutManager gridLayoutManager;
    private DrugByPresrciptionAdapter drugAdapter;
    @BindView(R.id.patient_icon_iv)
    ImageView mPatientIconIv;

    @BindView(R.id.make_prescription_time_tv)
    TextView mMakePrescriptionTimeTv;
    @BindView(R.id.patient_name_tv)
    TextView mPatientNameTv;
    @BindView(R.id.patient_sex_tv)
    TextView mPatientSexTv;
    @BindView(R.id.patient_age_tv)
    TextView mPatientAgeTv;

    @BindView(R.id.ghf)
    TextView mGhf;    //挂号费
    @BindView(R.id.jgf)
    TextView mJgf;    //加工费

    @BindView(R.id.diagnose_tv)
    TextView mDiagnoseTv;
    @BindView(R.id.pharmacy_state_tv)
    TextView mPharmacyStateTv;
    @BindView(R.id.usage_dosage_tv)
    TextView mUsageDosageTv;
    @BindView(R.id.expenses_medicine_tv)
    TextView mExpensesMedicineTv;
    @BindView(R.id.service_charge_tv)
    TextView mServiceChargeTv;
    @BindView(R.id.aggregate_tv)
    TextView mAggregateTv;
    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.title_right_text)
    TextView mTitleRightText;

    @BindView(R.id.drugslist)
    RecyclerView mDrugList;     //药品列表

    @BindView(R.id.querywl)
    LinearLayout mQueryWl;

    @BindView(R.id.shuoming)
    TextView mShuoMing;     //说明
    @BindView(R.id.toob)
    TextView mToob;     //禁忌

    /**
     * Taken from the "wz_recipe_model" extra. bindData reads it from its first statement on, so
     * the launching Intent must carry it.
     */
    private WzRecipeModel recipeModel;
    /**
     * Taken from the "wz_member_model" extra; when it is null the patient name, sex, age and photo
     * views keep their layout contents.
     */
    private WzMember member;
    /**
     * Sum of the drug, service, registration and (for some prescription types) processing fees,
     * parsed from the fee TextViews.
     */
    private double totalCost = 0;

    /**
     * Created in initData and detached in onDestroy; used only by the querywl click.
     */
    private ResultPresenter logisticsPresenter;

    /**
     *补上题目姓名及年龄
     */
    @BindView(R.id.relation)
    TextView mRelation;
    @BindView(R.id.relation_frist)
    LinearLayout mRelationFrist;
    @BindView(R.id.relation_age)
    TextView mRelationAge;
    @BindView(R.id.relation_name)
    TextView mRelationName;
    @BindView(R.id.relation_sex)
    TextView mRelationSex;
    /**
     * mCost, mServiceCharge and mProcessCost are the registration, service and processing fee
     * rows; bindData hides each one when its fee is missing or zero.
     */
    @BindView(R.id.cost)
    RelativeLayout mCost;
    @BindView(R.id.servicecharge)
    RelativeLayout mServiceCharge;
    @BindView(R.id.processcost)
    RelativeLayout mProcessCost;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_history;
    }

    @Override
    protected void initData() {
        // The presenter is created before bindData so it already exists when the logistics row can
        // first be clicked.
        logisticsPresenter = new ResultPresenter(this);
        recipeModel = (WzRecipeModel) getIntent().getSerializableExtra("wz_recipe_model");
        member = (WzMember) getIntent().getSerializableExtra("wz_member_model");
        bindData();

    }

    /**
     * Fills every view from recipeModel and member in a fixed order, ending with the total, which
     * depends on the fee texts set just before it.
     */
    private void bindData() {

        if (recipeModel.getMemberName()!=null){
            // The name is followed by a "  ·" separator so it reads as the first item of the
            // relation line.
            mRelationName.setText(recipeModel.getMemberName()+"  ·");
        }
       if (recipeModel.getPaystatus()!=null && recipeModel.getPaystatus() == 2) { //支付状态为2时显示“查询物流”
            mQueryWl.setVisibility(View.VISIBLE);
        }
        // A null or 0 sex code leaves mRelationSex as laid out; code 2 shows female, and every
        // other nonzero code shows male.
        if (recipeModel.getSex()!=null && recipeModel.getSex() != 0){
            int recipeSex = recipeModel.getSex() == null ? 1 : recipeModel.getSex();
            if (recipeSex == 2) {
                mRelationSex.setText("女  ·");   //女
            } else {
                mRelationSex.setText("男  ·");   //男
            }
        }
        // A null or 0 age skips the whole age line. Example: age 3 with unit code 3 shows "3岁半",
        // and age 6 with unit code 1 shows "6月".
        if (recipeModel.getAge()!=null && recipeModel.getAge() != 0){
            int recipeAge = recipeModel.getAge() == null ? 0 : recipeModel.getAge();
            // ageunit is a code: 1 月, 2 岁, 3 岁半 (as in RcipeDetailsActivity).
            String upName = recipeModel.getAgeunit() == null ? null
                    : recipeModel.getAgeunit() == 1 ? "月" : recipeModel.getAgeunit() == 3 ? "岁半" : "岁";
            // A null unit code reaches this point as null and falls back to 岁. Codes other than 1
            // or 3 are already mapped to 岁 above.
            if (upName == null) {
                upName = "岁";
            }
            String sN = "";
            sN = sN + upName;
            mRelationAge.setText(recipeAge+sN);
        }
        if (member != null) {
            mPatientNameTv.setText(member.getName());
            // A null member sex counts as 1 and so takes the male branch below.
            int memberSex = (member.getSex() == null) ? 1 : member.getSex();
            if (memberSex == 2)
            {
                mPatientSexTv.setText("女");   //女
                //头像
                String url = member.getPhoto();
                // Glide loads the member's photo URL into a circle. The girl icon is shown while
                // loading and again if the load fails.
                Glide.with(this).
                        load(url).
                        placeholder(getResources().getDrawable(R.drawable.txl_girl_icon)).
                        error(getResources().getDrawable(R.drawable.txl_girl_icon)).
                        transform(new CircleImageTransform(this)).
                        into(mPatientIconIv);
            }
            else
            {   mPatientSexTv.setText("男");
                String url = member.getPhoto();
                // Same loading as the female branch, but with the boy icon as the placeholder and
                // error image.
                Glide.with(this).
                        load(url).
                        placeholder(getResources().getDrawable(R.drawable.txl_boy_icon)).
                        error(getResources().getDrawable(R.drawable.txl_boy_icon)).
                        transform(new CircleImageTransform(this)).
                        into(mPatientIconIv);
            }

            // The member's age unit is a free string used as it is, unlike the recipe's numeric
            // unit code. Example: age 30 with a null unit shows "30岁", and a null age shows 0.
            int memberAge = (member.getAge() == null) ? 0 : member.getAge();
            String unitName = member.getAgeunit();
            if (unitName == null) {
                unitName = "岁";
            }
            mPatientAgeTv.setText(memberAge + unitName);

        }
        if (recipeModel != null)
        {

            // When DateUtils.formatDate returns null, an empty string is shown instead.
            String time = DateUtils.formatDate(recipeModel.getCtime()) == null ? "" : DateUtils.formatDate(recipeModel.getCtime());
            mMakePrescriptionTimeTv.setText(time);
            // A missing diagnosis is shown as 无.
            String result = recipeModel.getResult() == null ? "无" : recipeModel.getResult();
            mDiagnoseTv.setText(result);

            String drugstype = recipeModel.getDrugsTypesName() == null ? "" : recipeModel.getDrugsTypesName();
            String hosname = recipeModel.getHospitalName() == null ? "" : recipeModel.getHospitalName();
            // The four spaces separate drug type and hospital. Example: type "A" with a null
            // hospital shows "A    ".
            String show = drugstype + "    " + hosname;
            mPharmacyStateTv.setText(show);     //药品类型   医院名

            //药品列表
            if ((recipeModel.getRecipeDetail() != null) && recipeModel.getRecipeDetail().size() > 0) {
                //两列显示，列表自身不纵向滚动
                gridLayoutManager = new GridLayoutManager(this, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };

                // The adapter receives the detail list itself, and the grid places its items two
                // per row.
                drugAdapter = new DrugByPresrciptionAdapter(recipeModel.getRecipeDetail(), this);
                mDrugList.setLayoutManager(gridLayoutManager);
                mDrugList.setAdapter(drugAdapter);
            }

            //说明和禁忌
           if (recipeModel.getTaboo() != null && !"".equals(recipeModel.getTaboo())){
                // Null or empty taboo and explanation texts leave those views with their layout
                // text.
                mToob.setText(recipeModel.getTaboo());
            }
            if (recipeModel.getExplain() != null && !"".equals(recipeModel.getExplain())){
                mShuoMing.setText(recipeModel.getExplain());
            }

            //用法用量
            int sumagent = recipeModel.getSumagent();
            int dayagent = recipeModel.getDayagent();   //每次的剂量
            int numofday = recipeModel.getNumagent();   //次数

            // The type alias picks one of three usage sentences. A null alias leaves the usage
            // view unset and also skips the total further down.
            if (recipeModel.getTypealias()!=null)
            {
                //用法用量显示
                String usage = "";
                if (recipeModel.getTypealias().equals("DMW")){
                    // Example for DMW with sumagent 2, dayagent 9 and numagent 2:
                    // "每日2丸，每丸9克，分2次服用".
                    usage = "每日" + sumagent + "丸，每丸" + dayagent + "克，分" + numofday + "次服用";
                }else if (recipeModel.getTypealias().equals("NFZY") || recipeModel.getTypealias().equals("WYY") || recipeModel.getTypealias().equals("KLJ")){
                    // Example with sumagent 7, dayagent 1 and numagent 2: "共7剂，每日1剂，每剂分2次服用".
                    usage = "共" + sumagent + "剂，每日" + dayagent + "剂，每剂分" + numofday + "次服用";
                }else
                {
                    // numagent is not used in this form. Example with sumagent 3 and dayagent 10:
                    // "每日3次，每次10克".
                    usage = "每日" + sumagent + "次，每次" + dayagent + "克";
                }
                mUsageDosageTv.setText(usage);
            }

            //保留两位小数
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            if (recipeModel.getIflook()!=null) {
                recipeModel.getIflook();
            }

            // The service fee is a BigDecimal compared with compareTo rather than equals, so a
            // zero of any scale, such as 0.00, counts as zero and hides the row.
            if (recipeModel.getServicemoney()!=null
                    && !"".equals(recipeModel.getServicemoney())
                    && recipeModel.getServicemoney().compareTo(BigDecimal.ZERO) != 0){   //服务费
                mServiceChargeTv.setText(""+recipeModel.getServicemoney());
            }else {
                mServiceCharge.setVisibility(View.GONE);
                // "0.0" is written even though the row is hidden, so that the total below can
                // still parse a number from this view.
                mServiceChargeTv.setText("0.0");
            }
            // A null or non-positive registration fee hides its row and writes "0.0" for the
            // total, in the same way.
            if (recipeModel.getRegistermoney()!=null
                    && recipeModel.getRegistermoney()>0){   //挂号费
                mGhf.setText(""+recipeModel.getRegistermoney());
            }else {
                mCost.setVisibility(View.GONE);
                mGhf.setText("0.0");
            }

            //药品费
            if (recipeModel.getDrugmoney()!=null){
                // When the drug fee is null this view keeps its layout text, and that text is what
                // the total parses.
                mExpensesMedicineTv.setText(""+recipeModel.getDrugmoney());
            }

            if (recipeModel.getTypealias()!=null) {
                //加工费
                if (recipeModel.getTypealias() != null && (recipeModel.getTypealias().equals("NFZY") || recipeModel.getTypealias().equals("KLJ") || recipeModel.getTypealias().equals("WYY"))) {
                    // For NFZY, KLJ and WYY the processing fee row is always hidden and left out
                    // of the total.
                    mProcessCost.setVisibility(View.GONE);
                    mJgf.setText("0.0");

                    // Double.valueOf needs each view to hold numeric text. Example: drug 30.5,
                    // service 5, registration "0.0" gives 35.5, shown as "35.50".
                    totalCost = Double.valueOf(mExpensesMedicineTv.getText().toString()) + Double.valueOf(mServiceChargeTv.getText().toString()) + Double.valueOf(mGhf.getText().toString());
                    mAggregateTv.setText("" + decimalFormat.format(totalCost));
                } else {
                    // For the other types, a positive processing fee is shown and added to the
                    // total; otherwise the row is hidden and the value is "0.0".
                    if (recipeModel.getMachiningmoney()!=null
                            && recipeModel.getMachiningmoney()>0){   //加工费
                        mJgf.setText(""+recipeModel.getMachiningmoney());
                    }else {
                        mProcessCost.setVisibility(View.GONE);
                        mJgf.setText("0.0");
                    }

                    //总金额
                    totalCost = Double.valueOf(mExpensesMedicineTv.getText().toString()) + Double.valueOf(mServiceChargeTv.getText().toString()) + Double.valueOf(mGhf.getText().toString()) + Double.valueOf(mJgf.getText().toString());
                    // Example: 30.5 + 5 + 10 + 8 = 53.5, formatted by "0.00" as "53.50".
                    String totalCostString = decimalFormat.format(totalCost);
                    mAggregateTv.setText("" + totalCostString);
                }
            }


        }
    }

    @Override
    protected void initView() {
        // Makes the relation line visible; bindData fills its name, sex and age.
        mRelationFrist.setVisibility(View.VISIBLE);
        mTitleView.setTitleNameString("查看病历");
        mTitleRightText.setText("再次开方");
        mTitleRightText.setTextColor(getResources().getColor(R.color.scyf_color));
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Shows a loading indicator and then opens PrescriptionsActivity with the same
        // prescription under "wz_recipe_model" and the member under "mWzMember". onStart clears
        // the indicator when this screen returns.
        mTitleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("正在加载...");

                Intent scyf = new Intent(MedicalHistoryActivity.this,PrescriptionsActivity.class);
                scyf.putExtra("wz_recipe_model", recipeModel);
                scyf.putExtra("mWzMember", member);
                startActivity(scyf);
            }
        });
    }

    /**
     * The view binding sends clicks on the querywl row here; no other id is handled.
     */
    @Override
    @OnClick({R.id.querywl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.querywl:
                // Only a nonzero id sends the logistics request. The reply arrives in
                // onLogisticsSuccess.
                if (recipeModel != null && recipeModel.getId()!=null && recipeModel.getId()!=0) {
                    logisticsPresenter.fetchLogistics(recipeModel.getId()+"");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter after super.onDestroy stops it from calling back into this
        // activity once the screen is gone.
        logisticsPresenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears any loading indicator left from the re-prescribe click each time the screen
        // becomes visible again.
        dismissLoading();
    }

    /**
     * Acts only when the reply reports success. It parses the reply object as JSON and opens
     * ExpressActivity with the raw JSON and the reply message when "message" is "ok", and
     * otherwise shows that message as a toast.
     */
    @Override
    public void onLogisticsSuccess(ReturnModel model) {
        Log.d("getLogisticsSuccess", "" + model.getIssuccess());
        Log.d("getLogisticsSuccess", model.getObject());

        boolean issuccess = model.getIssuccess();
        try {
            if (issuccess) {
                JSONObject jsonObjects = new JSONObject(model.getObject());
                // JSONObject.get throws JSONException when "message" is absent; the catch below
                // only prints that exception.
                String message = (String) jsonObjects.get("message");
                if (message.equals("ok")) {
                    Intent expressintent = new Intent(this, ExpressActivity.class);
                    expressintent.putExtra("Json", model.getObject());
                    expressintent.putExtra("Message", model.getMessage());
                    startActivity(expressintent);
                }else{
                    showToast(message);
                }
                Log.d("getLogisticsSuccess", message.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors from the logistics request get no response on screen.
     */
    @Override
    public void onLogisticsError(String errorInfo) {

    }
}
