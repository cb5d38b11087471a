/*
 * Shows one prescription, fetched by the order id in the launching intent, and offers a logistics
 * lookup and re-prescribing from it. initData reads the "orderid" extra and asks
 * RecipeModePresenter for the recipe. onResult parses the reply into a WzRecipeModel, stores it in
 * recipeModel and passes it to showRecipeDetails, which fills the bound views and totals the fees.
 * Clicks reach onClick: the logistics row asks ResultPresenter for tracking, whose reply comes to
 * onLogisticsSuccess. The title's right text opens PrescriptionsActivity with the recipe and
 * patient. Neither click does anything until recipeModel is set.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.adapter.DrugByPresrciptionAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.callback.ReturnErrorCallback;
import com.cybemex.junren.mvp.View.callback.ReturnResultCallback;
import com.cybemex.junren.mvp.presenter.RecipeModePresenter;
import com.cybemex.junren.mvp.presenter.ResultPresenter;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.TimestampAdapter;
import com.cybemex.junren.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to both presenters in initData, so replies come back through the callback methods
 * it implements here.
 */
public class RcipeDetailsByIncomeActivity extends BaseActivity implements View.OnClickListener, ReturnErrorCallback,ReturnResultCallback {

    /**
     * 标题
     */
    @BindView(R.id.title_view)
    TitleView mTitleView;

    /**
     * Loaded through Glide in showRecipeDetails with a circular crop and a fallback drawable.
     */
    @BindView(R.id.patient_icon_iv)
    ImageView mPatientIconIv;
    /**
     *开方时间
     */
    @BindView(R.id.make_prescription_time_tv)
    TextView mMakePrescriptionTimeTv;
    /**
     * 患者姓名
     */
    @BindView(R.id.patient_name_tv)
    TextView mPatientNameTv;

    /**
     * Set from the recipe's sex code, 2 or 1; no other value reaches it because null is read as 1.
     */
    @BindView(R.id.patient_sex_tv)
    TextView mPatientSexTv;
    /**
     * 患者年龄
     */
    @BindView(R.id.patient_age_tv)
    TextView mPatientAgeTv;

    /**
     * 诊断
     */
    @BindView(R.id.diagnose_tv)
    TextView mDiagnoseTv;

    /**
     * Shows the drug type name and hospital name joined by "-", or fallback text when either is
     * missing or empty.
     */
    @BindView(R.id.pharmacy_state_tv)
    TextView mPharmacyStateTv;
    /**
     * 用法
     */
    @BindView(R.id.usage_dosage_tv)
    TextView mUsageDosageTv;
    /**
     * 药品费用
     */
    @BindView(R.id.expenses_medicine_tv)
    TextView mExpensesMedicineTv;

    /**
     * Its text is parsed back as a number for the total, so every branch that sets it writes a
     * numeric string.
     */
    @BindView(R.id.service_charge_tv)
    TextView mServiceChargeTv;
    /**
     * 合计
     */
    @BindView(R.id.aggregate_tv)
    TextView mAggregateTv;
    /**
     * 是否有效
     */
    @BindView(R.id.isok)
    TextView mISOk;
    /**
     * 禁忌
     */
    @BindView(R.id.toob)
    TextView mToob;
    /**
     * 说明
     */
    @BindView(R.id.shuoming)
    TextView mShuoMing;
    /**
     * 药信息
     */
    @BindView(R.id.drugslist)
    RecyclerView mDrugList;
    /**
     * Created afresh by showRecipeDetails, and only when the recipe has at least one detail entry.
     */
    private GridLayoutManager drugLayoutManager;
    private DrugByPresrciptionAdapter drugAdapter;

    /**
     * 提交
     */
    @BindView(R.id.submit)
    Button mSubmit;
    /**
     * 右侧标题
     */
    @BindView(R.id.title_right_text)
    TextView mTitleRightText;
    /**
     * Made visible in initView; the submit button inside it is hidden there.
     */
    @BindView(R.id.bt_visible)
    LinearLayout mbtVisible;
    /**
     * 挂号
     */
    @BindView(R.id.ghf)
    TextView mGhf;
    /**
     * 挂号费布局
     */
    @BindView(R.id.cost)
    RelativeLayout mCost;
    /**
     * 加工费
     */
    @BindView(R.id.jgf)
    TextView mJgf;
    /**
     * 加工费布局
     */
    @BindView(R.id.processcost)
    RelativeLayout mProcessCost;
    /**
     * 服务费
     */
    @BindView(R.id.servicecharge)
    RelativeLayout mServiceCharge;
    /**
     * 查询物流
     */
    @BindView(R.id.querywl)
    LinearLayout mQueryWl;

    /**
     * Recomputed by showRecipeDetails only when the recipe has a type alias. It is used only to
     * format the total text.
     */
    private Double totalCost;
    private ResultPresenter logisticsPresenter;

    /**
     * Read from the "orderid" extra; initData needs it to parse as a non-zero integer before it
     * requests anything.
     */
    private String orderId;

    private RecipeModePresenter recipePresenter;
    /**
     * Null until onResult gets a successful reply. Both click paths in onClick check it first, and
     * the re-prescribe path sends it on as an extra.
     */
    private WzRecipeModel recipeModel;

    /**
     * Acts only when the reply reports success. It then parses the reply's object as JSON and
     * reads its "message". If that equals "ok", it opens ExpressActivity with the raw JSON and the
     * reply message as extras. Any other message is shown as a toast.
     */
    @Override
    public void onLogisticsSuccess(ReturnModel result) {
        Log.d("getLogisticsSuccess", result.getIssuccess() + "");
        Log.d("getLogisticsSuccess", result.getObject());
        boolean issuccess = result.getIssuccess();
        JSONObject json;
        try {
            if (issuccess) {
                json = new JSONObject(result.getObject());
                String status = (String) json.get("message");
                if (status.equals("ok")) {
                    Intent intent = new Intent(RcipeDetailsByIncomeActivity.this, ExpressActivity.class);
                    intent.putExtra("Json", result.getObject());
                    intent.putExtra("Message", result.getMessage());
                    startActivity(intent);
                } else {
                    showToast(status);
                }
                Log.d("getLogisticsSuccess", status.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills every detail view from one recipe and does nothing for a null recipe. Most fields fall
     * back to placeholder text when missing. The fee views are filled before the total because the
     * total is parsed back from their texts. Fallback fees are also written into the model, so the
     * recipe later sent by the re-prescribe click carries them.
     */
    public void showRecipeDetails(WzRecipeModel wzRecipeModel){

        // Two fixed decimals: a total of 30.5 formats as "30.50".
        DecimalFormat df = new DecimalFormat("0.00");
        if (wzRecipeModel != null) {
            // A pay status of 2 reveals the logistics row; nothing here hides it again for other
            // statuses.
            if (wzRecipeModel.getPaystatus() != null && wzRecipeModel.getPaystatus() == 2) {
                mQueryWl.setVisibility(View.VISIBLE);
            }
            /**
             * 开方时间
             */
            if (wzRecipeModel.getCtime() != null) {
                // With a null creation time the time view keeps whatever text it already had.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mMakePrescriptionTimeTv.setText("" + sdf.format(wzRecipeModel.getCtime()));
            }
            /**
             * 患者姓名
             */
            if (wzRecipeModel.getMemberName() != null) {
                mPatientNameTv.setText("" + wzRecipeModel.getMemberName());
            } else {
                mPatientNameTv.setText("暂无");
            }
            // The same drawable is shown while loading and when loading fails, for example when
            // the photo is null.
            Glide.with(this)
                    .load(wzRecipeModel.getMemberPhoto())
                    .placeholder(getResources().getDrawable(R.drawable.txl_boy_icon))
                    .error(getResources().getDrawable(R.drawable.txl_boy_icon))
                    .bitmapTransform(new Transformation[]{new CircleImageTransform(this)})
                    .into(mPatientIconIv);
            /**
             * 年龄
             */
            if (wzRecipeModel.getAge() == null || wzRecipeModel.getAgeunit() == null) {
                mPatientAgeTv.setText("暂无");
            } else if (wzRecipeModel.getAgeunit() == 1) {
                mPatientAgeTv.setText("" + wzRecipeModel.getAge() + "月");
            } else if (wzRecipeModel.getAgeunit() == 2) {
                mPatientAgeTv.setText("" + wzRecipeModel.getAge() + "岁");
            } else if (wzRecipeModel.getAgeunit() == 3) {
                mPatientAgeTv.setText("" + wzRecipeModel.getAge() + "岁半");
            } else {
                mPatientAgeTv.setText(wzRecipeModel.getAge() + "半");
            }

            /**
             * 患者性别
             */
            int sex = wzRecipeModel.getSex() == null ? 1 : wzRecipeModel.getSex();
            if (sex == 2) {
                mPatientSexTv.setText("女");
            } else if (sex == 1) {
                mPatientSexTv.setText("男");
            }
            /**
             * 诊断
             */
            if (wzRecipeModel.getResult() != null && !TextUtils.isEmpty(wzRecipeModel.getResult().toString())) {
                mDiagnoseTv.setText("" + wzRecipeModel.getResult());
            } else {
                mDiagnoseTv.setText("暂无");
            }
            /**
             * 用法
             */
            if (wzRecipeModel.getSumagent() != null && wzRecipeModel.getDayagent() != null && wzRecipeModel.getNumagent() != null) {
                mUsageDosageTv.setText("共" + wzRecipeModel.getSumagent() + "剂，每日" + wzRecipeModel.getDayagent() + "剂，每剂分" + wzRecipeModel.getNumagent() + "次服用");
            } else {
                mUsageDosageTv.setText("暂无数据");
            }
            /**
             * 配药状态
             */
            if (wzRecipeModel.getDrugsTypesName() != null && wzRecipeModel.getHospitalName() != null
                    && !TextUtils.isEmpty(wzRecipeModel.getDrugsTypesName().toString()) && !TextUtils.isEmpty(wzRecipeModel.getHospitalName().toString())) {
                mPharmacyStateTv.setText(wzRecipeModel.getDrugsTypesName().toString() + "-" + wzRecipeModel.getHospitalName().toString());
            } else {
                mPharmacyStateTv.setText("暂无");
            }
            /**
             * 药品信息
             */
            if (wzRecipeModel.getRecipeDetail() != null && wzRecipeModel.getRecipeDetail().size() > 0) {
                // A two-column grid that never scrolls vertically on its own, so all drug entries
                // are laid out two per row.
                drugLayoutManager = new GridLayoutManager(this, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                drugAdapter = new DrugByPresrciptionAdapter(wzRecipeModel.getRecipeDetail(), RcipeDetailsByIncomeActivity.this);
                mDrugList.setLayoutManager(drugLayoutManager);
                mDrugList.setAdapter(drugAdapter);
            }
            /**
             * 禁忌
             */
            if (wzRecipeModel.getTaboo() != null && !"".equals(wzRecipeModel.getTaboo())) {
                mToob.setText(wzRecipeModel.getTaboo());
            }
            /**
             * 说明
             */
            if (wzRecipeModel.getExplain() != null && !"".equals(wzRecipeModel.getExplain())) {
                mShuoMing.setText(wzRecipeModel.getExplain());
            }
            /**
             * 药品费用
             */
            if (wzRecipeModel.getDrugmoney() != null && !TextUtils.isEmpty(wzRecipeModel.getDrugmoney().toString())) {
                mExpensesMedicineTv.setText("" + wzRecipeModel.getDrugmoney());
            } else {
                // Writing zero into the model keeps the copy passed on by the re-prescribe click
                // consistent with the "0.00" shown. The text stays numeric for the total.
                wzRecipeModel.setDrugmoney(new BigDecimal("0.00"));
                mExpensesMedicineTv.setText("0.00");
            }
            /**
             * 服务费
             */
            if (wzRecipeModel.getServicemoney() != null && wzRecipeModel.getServicemoney().compareTo(BigDecimal.ZERO) != 0) {
                mServiceChargeTv.setText("" + wzRecipeModel.getServicemoney());
            } else {
                // A null or zero service fee hides the row but still writes "0.00", because the
                // total parses this text.
                mServiceCharge.setVisibility(View.GONE);
                mServiceChargeTv.setText("0.00");
                wzRecipeModel.setServicemoney(new BigDecimal("0.00"));
            }
            /**
             * 挂号费
             */
            if (wzRecipeModel.getRegistermoney() != null && wzRecipeModel.getRegistermoney() > 0.0) {
                mGhf.setText("" + wzRecipeModel.getRegistermoney());
            } else {
                mCost.setVisibility(View.GONE);
                mGhf.setText("0.00");
                // The model's register fee becomes null while its view shows "0.00"; only the view
                // text enters the total.
                wzRecipeModel.setRegistermoney(null);
            }
            /**
             * 加工费
             */
            if (wzRecipeModel.getTypealias() != null) {
                // These three aliases never carry a processing fee, so the row is hidden and the
                // fee is left out of the sum.
                if (wzRecipeModel.getTypealias().equals("NFZY") || wzRecipeModel.getTypealias().equals("KLJ") || wzRecipeModel.getTypealias().equals("WYY")) {
                    mProcessCost.setVisibility(View.GONE);
                    // The sum is rebuilt from the displayed texts, not the model. For example,
                    // "12.50" + "10.0" + "3.00" gives 25.5, shown as "￥25.50".
                    totalCost = Double.valueOf(mExpensesMedicineTv.getText().toString()) + Double.valueOf(mGhf.getText().toString()) + Double.valueOf(mServiceChargeTv.getText().toString());
                    String sc = df.format(totalCost);
                    mJgf.setText("0.00");
                    mAggregateTv.setText("￥" + sc);
                } else {
                    // A null or non-positive processing fee hides its row but writes "0.00" so the
                    // sum below can parse it.
                    if (wzRecipeModel.getMachiningmoney() != null && wzRecipeModel.getMachiningmoney() > 0.0) {
                        mJgf.setText("" + wzRecipeModel.getMachiningmoney());
                    } else {
                        mProcessCost.setVisibility(View.GONE);
                        mJgf.setText("0.00");
                    }
                    /**
                     * 合计费用=药品+加工费+挂号费+服务费
                     */
                    totalCost = Double.valueOf(mExpensesMedicineTv.getText().toString()) + Double.valueOf(mJgf.getText().toString()) + Double.valueOf(mGhf.getText().toString()) + Double.valueOf(mServiceChargeTv.getText().toString());
                    mAggregateTv.setText("￥" + df.format(totalCost));
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id the binding looks up, or binding throws.
        return R.layout.activity_medical_history;
    }

    @Override
    public void onResult(ReturnModel result) {
        if (result.getIssuccess()) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Timestamp.class, new TimestampAdapter())
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();
            recipeModel = gson.fromJson(result.getObject(), WzRecipeModel.class);
            showRecipeDetails(recipeModel);
        } else {
            showToast("查询无结果");
        }

    }

    /**
     * Logistics errors are ignored; no toast or log is produced.
     */
    @Override
    public void onLogisticsError(String msg) {

    }

    @Override
    protected void initData() {
        logisticsPresenter = new ResultPresenter(this);
        /**
         * 接收orderid，用来查询处方详情
         */
        orderId = getIntent().getStringExtra("orderid");
        recipePresenter = new RecipeModePresenter(this);
        // An order id of "0" shows the no-result toast without sending a request.
        if (orderId != null && Integer.valueOf(orderId) != 0) {
            recipePresenter.fetchRecipeByOrder(orderId);
        }else {
            showToast("查询无结果");
        }
    }

    @Override
    public void onError(String msg) {
        // Shows the presenter's message after a fixed prefix.
        showToast("查询失败"+msg);
    }

    @Override
    protected void initView() {
        mTitleView.setTitleNameString("开方详情");
        mbtVisible .setVisibility(View.VISIBLE);
        mISOk .setVisibility(View.GONE);
        mSubmit.setVisibility(View.GONE);
        mTitleRightText.setVisibility(View.VISIBLE);
        mTitleRightText.setText("再次开方");
        mTitleRightText.setTextColor(getResources().getColor(R.color.scyf_color));
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            /**
             * 查询物流
             */
            case R.id.querywl:
                // Logistics are requested by the recipe's id, not the order id; a null or zero id
                // sends nothing.
                if (recipeModel != null && recipeModel.getId() != null && recipeModel.getId() != 0) {
                    logisticsPresenter.fetchLogistics("" + recipeModel.getId());
                }
                break;
            /**
             * 再次开方
             */
            case R.id.title_right_text:
                if (recipeModel == null) {
                    break;
                }
                // Copies the patient fields that PrescriptionsActivity receives as "mWzMember"
                // alongside the full recipe.
                WzMember wzMember = new WzMember();
                wzMember.setName(recipeModel.getMemberName());
                wzMember.setAge(recipeModel.getAge());
                wzMember.setSex(recipeModel.getSex());
                wzMember.setPhone(recipeModel.getPhone());
                wzMember.setId(recipeModel.getMemberid());
                wzMember.setHxid(recipeModel.getHxId());
                wzMember.setOpenid(recipeModel.getOpenId());
                Intent intent =new Intent(this, PrescriptionsActivity.class);
                // Both objects travel as intent extras, so each must be Serializable or Parcelable
                // for putExtra to accept it.
                intent.putExtra("wz_recipe_model",recipeModel);
                intent.putExtra("mWzMember",wzMember);
                //标记是从开方详情点击再次开方
                intent.putExtra("is_from_rcipeDetailsActivity","rcipeDetails");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
