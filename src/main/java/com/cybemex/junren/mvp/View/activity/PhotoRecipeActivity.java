/*
 * Displays one saved prescription record. initData reads the recipe, patient-situation and member
 * models from the launching Intent, and fillData then renders the patient header, drug grid, usage
 * text and fees. The fee rows are written into TextViews first, and the total is computed by
 * parsing those same views back. The order of writes in fillData therefore decides what the total
 * adds up. The right title text opens PrescriptionsActivity with the recipe and member, and the
 * logistics row asks ResultPresenter for tracking data; a successful reply comes back through
 * onLogisticsSuccess and opens ExpressActivity.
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
import com.cybemex.junren.mvp.Model.WzAskSituationModel;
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
 * Acts as the click listener for the logistics row and as the presenter's callback for logistics
 * results.
 */
public class PhotoRecipeActivity extends BaseActivity implements View.OnClickListener, ReturnErrorCallback{


    @BindView(R.id.title_view)
    TitleView mTitleView;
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
    @BindView(R.id.title_right_text)
    TextView mTitleRightText;
    @BindView(R.id.toob)
    TextView mToob;
    @BindView(R.id.shuoming)
    TextView mShuoMing;
    @BindView(R.id.drugslist)
    RecyclerView mDrugList;
    private GridLayoutManager layoutManager;
    private DrugByPresrciptionAdapter drugAdapter;
    private WzRecipeModel recipeModel;
    /**
     * Sum of the fee texts shown on screen; it is assigned only when the recipe has a type alias.
     */
    private Double totalCost;
    @BindView(R.id.querywl)
    LinearLayout mQueryWl;
    @BindView(R.id.jgf)
    TextView mJgf;
    @BindView(R.id.cost)
    RelativeLayout mCost;
    @BindView(R.id.servicecharge)
    RelativeLayout mServiceCharge;
    @BindView(R.id.processcost)
    RelativeLayout mProcessCost;
    @BindView(R.id.ghf)
    TextView mGhf;
    /**
     * Created in initData before fillData runs, so clicks on the logistics row always find it set.
     */
    private ResultPresenter resultPresenter;
    /**
     * All three models come from Intent extras and are null when the launching screen did not put
     * them there.
     */
    private   WzAskSituationModel askSituationModel;
    private WzMember memberModel;

    /**
     * Requires the bound views and the Intent models to be ready, so it runs at the end of
     * initData; each section is skipped when its model is null.
     */
    private  void fillData(){
        if (askSituationModel!=null){
            mPatientNameTv.setText(askSituationModel.getName());
            // A sex code of 2 selects the female label and the girl placeholder; every other value
            // shows the male label and the boy placeholder, and the photo is cropped to a circle
            // either way.
            if (askSituationModel.getSex() == 2){
                mPatientSexTv.setText("女");
                Glide.with(this).load(askSituationModel.getPhoto()
                ).placeholder(getResources().getDrawable(R.drawable.txl_girl_icon)).error(
                getResources().getDrawable(R.drawable.txl_girl_icon)).transform(
                new CircleImageTransform(this)).into(mPatientIconIv);
            }else {
                mPatientSexTv.setText("男");
                Glide.with(this).load(askSituationModel.getPhoto()
                ).placeholder(getResources().getDrawable(R.drawable.txl_boy_icon)).error(
                getResources().getDrawable(R.drawable.txl_boy_icon)).transform(
                new CircleImageTransform(this)).into(mPatientIconIv);
            }
        // A missing age becomes 0 and a missing unit becomes "岁", so age 35 with no unit shows
        // "35岁".
        int age = askSituationModel.getAge()==null?0:askSituationModel.getAge();
        String ageunit = askSituationModel.getAgeunit()==null?"岁":askSituationModel.getAgeunit();
            mPatientAgeTv.setText(age+ageunit);
        }

        if (recipeModel!=null) {

            // The logistics query row is shown only for pay status 2; for any other status it
            // keeps its layout visibility.
            if (recipeModel.getPaystatus()!=null &&recipeModel.getPaystatus().intValue() == 2){

                mQueryWl.setVisibility(View.VISIBLE);
            }
            // A null formatted date becomes an empty string rather than the text "null".
            String ctime = DateUtils.formatDate( recipeModel.getCtime()) == null ? "" : DateUtils.formatDate( recipeModel.getCtime());
            mMakePrescriptionTimeTv.setText( ctime
            );
            String diagnose = recipeModel.getResult() == null ? "无" : recipeModel.getResult();
            mDiagnoseTv.setText(diagnose);
            String sickTypeName = recipeModel.getDrugsTypesName() == null ? "" : recipeModel.getDrugsTypesName();
            String placeName = recipeModel.getHospitalName() == null ? "" : recipeModel.getHospitalName();
            // The drug-type name and the hospital name are joined with four spaces, and either one
            // may be empty.
            mPharmacyStateTv.setText(sickTypeName + "    " + placeName);
            //价格保留2位
            DecimalFormat df = new DecimalFormat("0.00");




            // The grid is built only when there are detail rows, so an empty or missing list
            // leaves the RecyclerView without an adapter.
            if (recipeModel.getRecipeDetail() != null && recipeModel.getRecipeDetail().size() > 0) {
                // Two columns with vertical scrolling turned off, so the drug grid does not scroll
                // on its own.
                layoutManager = new GridLayoutManager(this, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                drugAdapter = new DrugByPresrciptionAdapter(recipeModel.getRecipeDetail(), PhotoRecipeActivity.this);
                mDrugList.setLayoutManager(layoutManager);
                mDrugList.setAdapter(drugAdapter);
            }
            // Taboo and explanation texts replace the layout's text only when non-empty.
            if (recipeModel.getTaboo()!=null && !"".equals(recipeModel.getTaboo())){
                mToob.setText(recipeModel.getTaboo());
            }
            if (recipeModel.getExplain()!=null && !"".equals(recipeModel.getExplain())){
                mShuoMing.setText(recipeModel.getExplain());
            }
            // These three counts fill the usage sentence, and what they mean depends on the type
            // alias below.
            int v = recipeModel.getSumagent();
            int i = recipeModel.getDayagent();
            int numagent = recipeModel.getNumagent();


            // With no type alias the usage text stays as laid out. "DMW" gives, for example, v=2,
            // i=9, numagent=2 → "每日2丸，每丸9克，分2次服用". "NFZY", "WYY" and "KLJ" give, for v=7, i=1,
            // numagent=2, "共7剂，每日1剂，每剂分2次服用". Any other alias gives "每日v次，每次i克" and ignores
            // numagent.
            if (recipeModel.getTypealias() !=null ){
            String ASTR;
                if (recipeModel.getTypealias().equals("DMW")) {
                    ASTR="每日" + v + "丸，每丸" + i + "克，分" + numagent + "次服用";

                } else if (recipeModel.getTypealias().equals("NFZY")||
                        recipeModel.getTypealias().equals("WYY")||
                        recipeModel.getTypealias().equals("KLJ") ) {
                    ASTR="共" + v + "剂，每日" + i + "剂，每剂分" + numagent + "次服用";

                }else {
                    ASTR="每日" + v + "次，每次" + i + "克";


                }

                mUsageDosageTv.setText(ASTR);
            }


            // A missing service fee hides its row but still writes "0.00", because the total
            // parses this view. A present fee is prefixed with "￥", and the total strips that
            // prefix again.
            BigDecimal servicemoney = recipeModel.getServicemoney();
            if (servicemoney == null ){
                mServiceCharge.setVisibility(View.GONE);
                mServiceChargeTv.setText(  "0.00");
            }else {
                mServiceChargeTv.setText(  "￥"+ servicemoney.toString());
            }
            //挂号费
            if (recipeModel.getRegistermoney()!=null && recipeModel.getRegistermoney()>0){
                // Only a positive registration fee is shown. Otherwise the row is hidden and "0.0"
                // is written so the total can still parse the view.
                mGhf.setText(""+ recipeModel.getRegistermoney());
            }else {
                mCost.setVisibility(View.GONE);
                mGhf.setText("0.0");
            }

            // The drug cost is written only when present; the totals below read this view's text
            // back rather than the model value.
            if (recipeModel.getDrugmoney()!=null ){
                mExpensesMedicineTv.setText(""+ recipeModel.getDrugmoney());
            }



            // The total is computed only when the type alias is known, so with no alias the
            // aggregate view keeps its layout text.
            if (recipeModel.getTypealias()!=null ){
                if (recipeModel.getTypealias().equals("NFZY")||
                        recipeModel.getTypealias().equals("KLJ")||
                        recipeModel.getTypealias().equals("WYY")) {
                    // These three types have no processing fee. Their total is drug + service +
                    // registration, so drug 30, service "￥5.00" and registration "0.0" give 35.0,
                    // shown as "35.00".
                    mProcessCost.setVisibility(View.GONE);
                    mJgf.setText("0.0");
                    totalCost = Double.valueOf(mExpensesMedicineTv.getText().toString()) + Double.valueOf(mServiceChargeTv.getText().toString().replace("￥", ""))
                            + Double.valueOf(mGhf.getText().toString());
                    mAggregateTv.setText(""+df.format(totalCost));

                } else {

                    // Other types add the processing fee when it is positive; otherwise "0.0" is
                    // written so it adds nothing.
                    if (recipeModel.getMachiningmoney()!=null && recipeModel.getMachiningmoney()>0){
                        mJgf.setText(""+ recipeModel.getMachiningmoney());
                    }else {
                        mProcessCost.setVisibility(View.GONE);
                        mJgf.setText("0.0");
                    }

                    // For example, drug 30 + service 5 + registration 10 + processing 8 = 53.0,
                    // which is formatted with two decimals as "53.00".
                    totalCost = Double.valueOf(mExpensesMedicineTv.getText().toString()) + Double.valueOf(mServiceChargeTv.getText().toString().replace("￥", ""))
                            + Double.valueOf(mGhf.getText().toString()) +Double.valueOf(mJgf.getText().toString());
                    String format = df.format(totalCost );
                    mAggregateTv.setText(""+ format  );

                }


            }








        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_history;
    }

    @Override
    protected void initData() {
        // The presenter is made first, then the three Intent models are read, and only then does
        // fillData render them.
        resultPresenter = new ResultPresenter(this);
         recipeModel = (WzRecipeModel) getIntent().getSerializableExtra("wz_recipe_model");
         askSituationModel = (WzAskSituationModel) getIntent().getSerializableExtra("wz_ask_situation_model");
         memberModel = (WzMember) getIntent().getSerializableExtra("wz_member_model");
        fillData();
    }

    @Override
    protected void initView() {
        // Sets the title, turns the right title text into a re-prescribe action, and makes the
        // left icon go back.
        mTitleView.setTitleNameString("查看病历");
        mTitleRightText.setText("再次开方");
        mTitleRightText.setTextColor(getResources().getColor(R.color.scyf_color));
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current recipe and member on to the prescribing screen, under the
                // keys "wz_recipe_model" and "mWzMember".
                Intent intent = new Intent(PhotoRecipeActivity.this,PrescriptionsActivity.class);
                intent.putExtra("wz_recipe_model", recipeModel);
                intent.putExtra("mWzMember",memberModel);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.querywl})
    @Override
    public void onClick(View v) {
        // Only the logistics row is handled. The request is sent only when the recipe has a
        // non-null, non-zero id, and that id is passed as a string.
        switch (v.getId()){
            case R.id.querywl:
                if (recipeModel!=null && recipeModel.getId()!= null && recipeModel.getId()!=0){
                    resultPresenter.fetchLogistics(""+recipeModel.getId());
                }

                break;
        }
    }

    @Override
    public void onLogisticsSuccess(ReturnModel returnModel) {
        Log.d("getLogisticsSuccess",""+returnModel.getIssuccess());
        Log.d("getLogisticsSuccess",returnModel.getObject());

        boolean issuccess = returnModel.getIssuccess();
        try {
            if (issuccess){
                JSONObject jsonObject = new JSONObject(returnModel.getObject());
                String status = (String)jsonObject.get("message");

                if (status.equals("ok")){

                    Intent intent = new Intent(this,ExpressActivity.class);
                    intent.putExtra("Json",returnModel.getObject());
                    intent.putExtra("Message",returnModel.getMessage());
                    startActivity(intent);

                }else {

                    showToast(status);
                }
                Log.d("getLogisticsSuccess",status.toString());

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onLogisticsError(String meg) {

    }
}
