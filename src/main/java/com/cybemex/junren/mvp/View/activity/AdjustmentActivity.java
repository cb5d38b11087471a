/*
 * Shows one prescription's detail and lets the doctor start a new prescription from it. The
 * patient header comes from the "prescription_model" extra read in initData. After super.onCreate,
 * onCreate builds a RecipeDetailPresenter, shows a loading indicator and requests the detail using
 * the member, doctor and prescription ids on that model, so the extra must already be read by
 * then. The presenter answers through onRecipeLoaded, which hides the loader and fills dosage
 * wording, order status, fees, the drug grid and patient fields, replacing header values the
 * detail provides. The public static instance field points at the live activity until it is
 * destroyed.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.adapter.DrugByPresrciptionAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.callback.RecipeCallback;
import com.cybemex.junren.mvp.presenter.RecipeDetailPresenter;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.DateUtils;
import com.cybemex.junren.widget.TitleView;
import com.hyphenate.easeui.utils.ChatPrescriptionSendModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 描述：处方调整
 */
public class AdjustmentActivity extends BaseActivity implements RecipeCallback {
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.tl_name)
    TextView mName;
    @BindView(R.id.tl_age)
    TextView mAge;
    @BindView(R.id.tl_sex)
    TextView mSex;
    @BindView(R.id.drugslist)
    RecyclerView mDrugList;
    @BindView(R.id.nums)
    TextView mNums;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.hospital)
    TextView mHospital;
    @BindView(R.id.snum)
    TextView mSnum;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.day_num)
    TextView mDayNum;
    @BindView(R.id.fw_num)
    TextView mFwNum;
    @BindView(R.id.iflook)
    TextView mIflook;
    @BindView(R.id.drugmoey)
    TextView mDrugmoey;
    @BindView(R.id.zlfw_money)
    TextView mZlfwmoney;
    @BindView(R.id.total_money)
    TextView mTotalmoney;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.doctor_name_tv)
    TextView mDoctorNameTv;
    @BindView(R.id.order_status_tv)
    TextView mOrderStatusTv;

    @BindView(R.id.cost)
    RelativeLayout mCost;
    @BindView(R.id.servicecharge)
    RelativeLayout mServiceCharge;
    @BindView(R.id.processcost)
    RelativeLayout mProcessCost;
    //单位
    @BindView(R.id.one)
    TextView mOne;
    @BindView(R.id.two)
    TextView mTwo;
    @BindView(R.id.three)
    TextView mThree;
    @BindView(R.id.four)
    TextView mFour;
    @BindView(R.id.five)
    TextView mFive;
    @BindView(R.id.six)
    TextView mSix;
    @BindView(R.id.ghf)
    TextView mGhf;
    @BindView(R.id.jgf)
    TextView mJgf;


    @BindView(R.id.tooblist)
    TextView mToobList;
    @BindView(R.id.usetime)
    TextView mUseTime;
    @BindView(R.id.patient_icon_iv)
    ImageView mPatientIconIv;
    @BindView(R.id.result)
    TextView mResult;


    private RecipeDetailPresenter recipePresenter;
    /**
     * Patient and prescription ids from the "prescription_model" extra; passed on unchanged when
     * re-prescribing.
     */
    private ChatPrescriptionSendModel prescription;
    /**
     * Set in initData to the most recently created instance. Cleared in onDestroy.
     */
    public static AdjustmentActivity instance;
    private DrugByPresrciptionAdapter drugAdapter;
    private GridLayoutManager drugLayoutManager;
    /**
     * Sum of the fee labels, computed in onRecipeLoaded.
     */
    private double total;
    private double drugMoney;

    @Override
    protected void initView() {
        mTitleView.setTitleNameString("查看调理方案");
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title_right_text.setVisibility(View.VISIBLE);
        title_right_text.setText("再次开方");
        title_right_text.setTextColor(getResources().getColor(R.color.scyf_color));
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        mDoctorNameTv.setText(SharedPreferencesUtil.getString("doctor_name", this));
        // Header fields are prefilled from the intent model here and may be replaced later by
        // onRecipeLoaded.
        if (prescription != null) {
            mName.setText(prescription.getName() + "");
            mAge.setText(prescription.getAge() + "");
            mSex.setText(prescription.getSex() + "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adjustment;
    }

    @Override
    protected void initData() {
        instance = this;
        prescription = (ChatPrescriptionSendModel) getIntent().getSerializableExtra("prescription_model");
        // This dereferences the model, so starting the screen without the "prescription_model"
        // extra fails here.
        Log.d("AdjustmentActivity", prescription.getAge() + "----->" + prescription.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        recipePresenter = new RecipeDetailPresenter(this);
        setPresenter(recipePresenter);

        // The indicator stays up until onRecipeLoaded calls dismissLoading, which it does for a
        // null result as well as a loaded one.
        showLoading("加载中...");
        // Requires prescription to be set already, since its three ids are read here.
        recipePresenter.loadRecipeDetail(prescription.memberid,
                prescription.doctorid, prescription.prescriptionid);

    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not wipe a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.title_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_text:
                //再次开方
                Intent i = new Intent(this, PrescriptionsActivity.class);
                i.putExtra("ChatPrescriptionSendModel", prescription);
                i.putExtra("is_from_adjustment", "adj");
                // This screen is not finished and stays underneath the new one.
                startActivity(i);


                break;

        }

    }


    @Override
    public void onRecipeLoaded(WzRecipeModel data) {

        dismissLoading();

        if (data != null) {
            mType.setText(data.getDrugsTypesName());
            mHospital.setText(data.getHospitalName());
            // Dosage wording depends on the type alias. "DMW" uses pill units and shows all three
            // counts. "NFZY", "KLJ" and "WYY" keep the layout's own labels. Any other alias, null
            // included, switches to times-per-day and grams and hides the third count with its
            // labels.
            if ("DMW".equals(data.getTypealias())) {
                mOne.setText("每日");
                mTwo.setText("丸，");
                mThree.setText("每丸");
                mFour.setText("克，");
                mFive.setText("分");
                mSix.setText("次服用");

                mSnum.setText(data.getSumagent() + "");
                mDayNum.setText(data.getDayagent() + "");
                mFwNum.setText(data.getNumagent() + "");
            } else if ("NFZY".equals(data.getTypealias()) || "KLJ".equals(data.getTypealias()) || "WYY".equals(data.getTypealias())) {
                mSnum.setText(data.getSumagent() + "");
                mDayNum.setText(data.getDayagent() + "");
                mFwNum.setText(data.getNumagent() + "");
            } else {
                mOne.setText("每日");
                mTwo.setText("次，");
                mThree.setText("每次");
                mFour.setText("克，");
                mFwNum.setVisibility(View.GONE);
                mFive.setVisibility(View.GONE);
                mSix.setVisibility(View.GONE);

                mSnum.setText(data.getSumagent() + "");
                mDayNum.setText(data.getDayagent() + "");
            }

            // Statuses 1 to 5 map to a label; any other value, or null, leaves the label as the
            // layout set it.
            if (data.getOrderstatus() != null) {
                int status = data.getOrderstatus();
                if (status == 1) {
                    mOrderStatusTv.setText("( 待支付 )");
                } else if (status == 2) {
                    mOrderStatusTv.setText("( 待发货 )");
                } else if (status == 3) {
                    mOrderStatusTv.setText("( 已发货 )");
                } else if (status == 4) {
                    mOrderStatusTv.setText("( 已完成 )");
                } else if (status == 5) {
                    mOrderStatusTv.setText("( 已退款 )");
                }
            }
            String dateStr = DateUtils.formatTime(data.getCtime());
            // A null formatted time gives an empty label rather than the text "null  开方".
            String dateText = dateStr == null ? "" : dateStr + "  开方";
            mTimeTv.setText(dateText);
            // Only a value of exactly 1 means viewable; null and every other value read as not
            // viewable.
            if (data.getIflook() != null && data.getIflook() == 1) {
                mIflook.setText("可看");
            } else {
                mIflook.setText("不可看");
            }
            // A missing count displays as "第0次".
            String num = "第" + (data.getRecipecount() == null ? "0" : data.getRecipecount().toString()) + "次";
            mNums.setText(num);

            // compareTo is used instead of equals, so a zero at any scale, such as 0.00, also
            // hides the service row.
            if (data.getServicemoney() == null || data.getServicemoney().compareTo(BigDecimal.ZERO) == 0) {
                mServiceCharge.setVisibility(View.GONE);
                mZlfwmoney.setText("0.00");
            } else {
                mZlfwmoney.setText(data.getServicemoney() + "");
            }
            // A missing registration fee hides its row but still writes "0.00", because the total
            // below parses this label.
            if (data.getRegistermoney() != null) {
                mGhf.setText(data.getRegistermoney() + "");
            } else {
                mCost.setVisibility(View.GONE);
                mGhf.setText("0.00");
            }
            // The pattern always gives two decimals; for example, 12.5 becomes "12.50".
            DecimalFormat fnum = new DecimalFormat("0.00");
            if (data.getDrugmoney() != null) {
                fnum.format(drugMoney);
                mDrugmoey.setText(fnum.format(data.getDrugmoney()) + "");
            } else {
                mDrugmoey.setText("0.00");
            }
            // With a null alias neither branch runs, so the processing row and the total keep
            // their layout values.
            if (data.getTypealias() != null) {
                if (data.getTypealias().equals("NFZY") || data.getTypealias().equals("KLJ") || data.getTypealias().equals("WYY")) {
                    mProcessCost.setVisibility(View.GONE);
                    // The total is rebuilt by parsing the labels set above, so each must hold a
                    // plain number, and for these three aliases the processing fee is left out;
                    // for example, drug "12.50", registration "5.00" and service "0.00" give
                    // "￥17.50".
                    total = Double.valueOf(mDrugmoey.getText().toString()) + Double.valueOf(mGhf.getText().toString()) + Double.valueOf(mZlfwmoney.getText().toString());
                    String tal = fnum.format(total);
                    mJgf.setText("0.00");
                    mTotalmoney.setText("￥" + tal + "");
                } else {
                    // The processing fee counts only when present and above zero; otherwise its
                    // row is hidden and "0.00" enters the total.
                    if (data.getMachiningmoney() != null && data.getMachiningmoney() > 0) {
                        mJgf.setText(data.getMachiningmoney() + "");
                    } else {
                        mProcessCost.setVisibility(View.GONE);
                        mJgf.setText("0.00");
                    }
                    // Same sum plus the processing fee; for example, 12.50 + 3.00 + 5.00 + 0.00
                    // gives "23.50".
                    total = Double.valueOf(mDrugmoey.getText().toString()) + Double.valueOf(mJgf.getText().toString()) + Double.valueOf(mGhf.getText().toString()) + Double.valueOf(mZlfwmoney.getText().toString());
                    String tal = fnum.format(total);
                    mTotalmoney.setText(tal + "");
                }

            }
            if (data.getRecipeDetail() != null && data.getRecipeDetail().size() > 0) {
                // Two columns with vertical scrolling turned off, so the grid does not scroll on
                // its own; the adapter is set only when the detail has at least one drug.
                drugLayoutManager = new GridLayoutManager(this, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                drugAdapter = new DrugByPresrciptionAdapter(data.getRecipeDetail(), this);
                mDrugList.setLayoutManager(drugLayoutManager);
                mDrugList.setAdapter(drugAdapter);
            }

            // Detail values replace the header from the intent model only when present; an age of
            // 0 and a sex of 0 count as absent.
            if (data.getMemberName() != null) {
                mName.setText(data.getMemberName() + "");
            }

            if (data.getAge() != null && data.getAge() != 0) {
                mAge.setText(data.getAge() + "");
            }

            if (data.getSex() != null && data.getSex() != 0) {

                // Sex 1 shows male text and the boy placeholder; any other nonzero value is
                // treated as female. In both cases the avatar from getImgs is cropped to a circle,
                // and the placeholder is also used on load error.
                if (data.getSex() == 1) {
                    mSex.setText("男");
                    Glide.with(this).load(data.getImgs())
                            .placeholder(getResources().getDrawable(R.drawable.txl_boy_icon))
                            .error(getResources().getDrawable(R.drawable.txl_boy_icon))
                            .bitmapTransform(new Transformation[]{new CircleImageTransform(this)})
                            .into(mPatientIconIv);
                } else {
                    mSex.setText("女");
                    Glide.with(this).load(data.getImgs())
                            .placeholder(getResources().getDrawable(R.drawable.txl_girl_icon))
                            .error(getResources().getDrawable(R.drawable.txl_girl_icon))
                            .bitmapTransform(new Transformation[]{new CircleImageTransform(this)})
                            .into(mPatientIconIv);
                }
            }
            // Taboos, usage notes and result keep their layout text when absent.
            if (data.getTaboo() != null) {
                mToobList.setText(data.getTaboo() + "");
            }
            if (data.getExplain() != null) {
                mUseTime.setText(data.getExplain() + "");
            }
            if (data.getResult() != null) {
                mResult.setText(data.getResult() + "");
            }

        } else {
            Toast.makeText(this, "药方详情获取异常",
                    Toast.LENGTH_SHORT).show();
        }


    }
}
