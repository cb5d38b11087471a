package com.cybemex.junren.mvp.View.activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import com.cybemex.junren.R;
import com.cybemex.junren.adapter.DrugStatusPopListAdapter;
import com.cybemex.junren.adapter.IsLookPopListAdapter;
import com.cybemex.junren.adapter.PricePopListAdapter;
import com.cybemex.junren.adapter.SexPopListAdapter;
import com.cybemex.junren.adapter.TabooAdapter;
import com.cybemex.junren.adapter.TabooSelectAdapter;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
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
import com.cybemex.junren.mvp.presenter.RecipeTemporaryPresenter;
import com.cybemex.junren.mvp.presenter.ResultCallback;
import com.cybemex.junren.mvp.presenter.TemplatePresenter;
import com.cybemex.junren.utils.LastInputEditText;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.base.BaseActivity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Prescription-writing screen. The visible input rows and hint texts switch according to the
 * selected drug-type alias, and submission is routed by that alias too.
 */
public class PrescriptionsActivity extends BaseActivity implements View.OnClickListener, DrugStatusPopListAdapter.OnItemClickListener, IsLookPopListAdapter.ItemClickListener,
        PricePopListAdapter.OnItemClickListener, SexPopListAdapter.SexSelectListener, TabooAdapter.OnTabooClickListener, TabooSelectAdapter.OnTabooSelectListener, ReturnDualCallback, IntStringCallback,
        ReturnDeleteCallback, ReturnFetchCallback, RecipeDrugTypesCallback, ReturnHandleCallback, ReturnStateCallback, ResultCallback {
    Integer ageValue;
    private Double feeBase = 100.0;
    private PopupWindow popupWindow;
    private String drugTypeName;
    private String typeAlias;
    private Integer serviceRatio;
    private PopupDialog progressDialog;
    @BindView(R.id.ke_name)
    TextView mKeName;
    @BindView(R.id.mw_ci)
    TextView mMwCi;
    @BindView(R.id.ci_mw)
    TextView mCiMw;
    @BindView(R.id.ci_fw)
    TextView mCiFw;
    @BindView(R.id.snum)
    LastInputEditText mSnum;
    @BindView(R.id.day_num)
    LastInputEditText mDayNum;
    @BindView(R.id.remakes)
    TextView mRemakes;
    @BindView(R.id.make_details)
    TextView mMakeDetails;
    @BindView(R.id.show_details)
    LinearLayout mShowDetails;
    @BindView(R.id.dm_w)
    LinearLayout mDmw;
    @BindView(R.id.fw_num)
    LastInputEditText mFwNum;
    @BindView(R.id.bdj_lin)
    LinearLayout mBdjLin;
    @BindView(R.id.dj_lin)
    LinearLayout mDjLin;
    private RecipeTemporaryPresenter drugPresenter;
    private List<String> labelList;
    WzRecipeModel recipe = new WzRecipeModel();
    private List<WzHospitalModel> hospitalList;
    private List<WzRecipeDetailsModel> recipeDetails=new ArrayList<>();
    private WzRecipeModeModel recipeMode;

    private TemplatePresenter recipePresenter;

    /**
     * 根据不同的药态编号变换UI
     */
    public void updateLayoutByType(String sum) {
        // A null alias leaves the layout unchanged, and so does an alias not listed below.
        if (typeAlias != null) {
            switch (typeAlias) {
                case "NFZY":
                    mDjLin.setVisibility(View.VISIBLE);
                    mBdjLin.setVisibility(View.GONE);
                    mShowDetails.setVisibility(View.GONE);
                    mMakeDetails.setVisibility(View.GONE);
                    mDmw.setVisibility(View.GONE);
                    // Only NFZY clears the remark. WYY and KLJ keep whatever text an earlier type
                    // left there.
                    mRemakes.setText("");
                    break;
                case "WYY":
                    mDjLin.setVisibility(View.VISIBLE);
                    mBdjLin.setVisibility(View.GONE);
                    mShowDetails.setVisibility(View.GONE);
                    mDmw.setVisibility(View.GONE);
                    mMakeDetails.setVisibility(View.GONE);
                    break;
                case "KLJ":
                    // KLJ never touches mDmw, so it keeps the visibility set by the previous type.
                    mMakeDetails.setVisibility(View.VISIBLE);
                    mDjLin.setVisibility(View.VISIBLE);
                    mBdjLin.setVisibility(View.GONE);
                    mShowDetails.setVisibility(View.GONE);
                    mMakeDetails.setText("*" + drugTypeName + "请按饮片药量开出，药房将自动转换");
                    break;
                case "FJ":
                    mMakeDetails.setVisibility(View.VISIBLE);
                    mShowDetails.setVisibility(View.VISIBLE);
                    mDjLin.setVisibility(View.GONE);
                    mBdjLin.setVisibility(View.VISIBLE);
                    mDmw.setVisibility(View.GONE);
                    mMwCi.setText("次，");
                    mCiMw.setText("每次");
                    mKeName.setText("约用");
                    mCiFw.setText("天");
                    mRemakes.setText("(打粉过程会减少药材总量的10%-30%)");
                    mMakeDetails.setText("*" + drugTypeName + "需整体制作，请按总量选克数，" + sum + "g起做");
                    SpannableStringBuilder spf = new SpannableStringBuilder(mMakeDetails.getText().toString());
                    final ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                    final ForegroundColorSpan spans = new ForegroundColorSpan(Color.RED);
                    // These offsets are fixed character positions, not searched for, so they
                    // depend on the length of drugTypeName, the exact wording and the length of
                    // sum. With a two-character name, "*" plus the name plus the 14 fixed
                    // characters puts sum at index 17, and 11 to 13 covers "总量". For sum "1000",
                    // 17 to 21 covers the digits. Changing the wording moves every offset, and an
                    // end past the text length makes setSpan throw.
                    spf.setSpan(span, 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Only lengths 4 and 2 get their own range; every other length, including 1 or
                    // 5, falls through to the three-digit range.
                    if (sum.length() == 4) {
                        spf.setSpan(spans, 17, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (sum.length() == 2) {
                        spf.setSpan(spans, 16, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spf.setSpan(spans, 17, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mMakeDetails.setText(spf);
                    break;
                case "SW":
                    mMakeDetails.setVisibility(View.VISIBLE);
                    mShowDetails.setVisibility(View.VISIBLE);
                    mDjLin.setVisibility(View.GONE);
                    mBdjLin.setVisibility(View.VISIBLE);
                    mDmw.setVisibility(View.GONE);
                    mMwCi.setText("次，");
                    mCiMw.setText("每次");
                    mKeName.setText("约服");
                    mCiFw.setText("天");
                    mRemakes.setText("(制丸会减少药材总量的10%-30%)");
                    // This wording is one character longer than the FJ text ("选择克数" instead of
                    // "选克数"), which is why the sum offsets here are one higher.
                    mMakeDetails.setText("*" + drugTypeName + "需整体制作，请按总量选择克数，" + sum + "g起做");
                    SpannableStringBuilder spa = new SpannableStringBuilder(mMakeDetails.getText().toString());
                    final ForegroundColorSpan span2 = new ForegroundColorSpan(Color.RED);
                    final ForegroundColorSpan spans2 = new ForegroundColorSpan(Color.RED);
                    spa.setSpan(span2, 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (sum.length() == 4) {
                        spa.setSpan(spans2, 18, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (sum.length() == 2) {
                        spa.setSpan(spans2, 17, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spa.setSpan(spans2, 18, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mMakeDetails.setText(spa);
                    break;
                case "DMW":
                    mMakeDetails.setVisibility(View.VISIBLE);
                    mShowDetails.setVisibility(View.VISIBLE);
                    mDjLin.setVisibility(View.GONE);
                    mBdjLin.setVisibility(View.GONE);
                    mDmw.setVisibility(View.VISIBLE);
                    mRemakes.setText("(制丸量约为药材总量的1.2-1.5倍)");
                    mMakeDetails.setText("*" + drugTypeName + "需整体制作，请按总量选择克数，" + sum + "g起做");
                    SpannableStringBuilder spb = new SpannableStringBuilder(mMakeDetails.getText().toString());
                    final ForegroundColorSpan span3 = new ForegroundColorSpan(Color.RED);
                    final ForegroundColorSpan spans3 = new ForegroundColorSpan(Color.RED);
                    // The DMW text matches SW, but both spans start one position later, so they
                    // only line up with a name one character longer.
                    spb.setSpan(span3, 12, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (sum.length() == 4) {
                        spb.setSpan(spans3, 19, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (sum.length() == 2) {
                        spb.setSpan(spans3, 18, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spb.setSpan(spans3, 19, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mMakeDetails.setText(spb);
                    break;
                case "XMW":
                    mMakeDetails.setVisibility(View.VISIBLE);
                    mShowDetails.setVisibility(View.VISIBLE);
                    mDjLin.setVisibility(View.GONE);
                    mBdjLin.setVisibility(View.VISIBLE);
                    mDmw.setVisibility(View.GONE);
                    mMwCi.setText("次，");
                    mCiMw.setText("每次");
                    mKeName.setText("约服");
                    mCiFw.setText("天");
                    mRemakes.setText("(出丸量约为药材总重的1.1-1.5倍)");
                    // XMW and GF share this shorter wording ("请安总量选克"), yet each uses its own
                    // offsets, so edit them separately.
                    mMakeDetails.setText("*" + drugTypeName + "需整体制作，请安总量选克，" + sum + "g起做");
                    SpannableStringBuilder spc = new SpannableStringBuilder(mMakeDetails.getText().toString());
                    final ForegroundColorSpan span4 = new ForegroundColorSpan(Color.RED);
                    final ForegroundColorSpan spans4 = new ForegroundColorSpan(Color.RED);
                    spc.setSpan(span4, 12, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (sum.length() == 4) {
                        spc.setSpan(spans4, 18, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (sum.length() == 2) {
                        spc.setSpan(spans4, 17, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spc.setSpan(spans4, 18, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mMakeDetails.setText(spc);
                    break;
                case "GF":
                    mMakeDetails.setVisibility(View.VISIBLE);
                    mShowDetails.setVisibility(View.VISIBLE);
                    mDjLin.setVisibility(View.GONE);
                    mBdjLin.setVisibility(View.VISIBLE);
                    mDmw.setVisibility(View.GONE);
                    mMwCi.setText("次，");
                    // GF is the only type that shows a fixed "1次" instead of "每次".
                    mCiMw.setText("1次");
                    mKeName.setText("约服");
                    mCiFw.setText("天");
                    mMakeDetails.setText("*" + drugTypeName + "需整体制作，请安总量选克，" + sum + "g起做");
                    mRemakes.setText("(出膏量约为药材总重的30%-50%)");
                    SpannableStringBuilder spd = new SpannableStringBuilder(mMakeDetails.getText().toString());
                    final ForegroundColorSpan span5 = new ForegroundColorSpan(Color.RED);
                    final ForegroundColorSpan spans5 = new ForegroundColorSpan(Color.RED);
                    spd.setSpan(span5, 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (sum.length() == 4) {
                        spd.setSpan(spans5, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (sum.length() == 2) {
                        spd.setSpan(spans5, 15, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spd.setSpan(spans5, 16, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mMakeDetails.setText(spd);
                    break;
            }
        }
    }
    /**
     * Scale 4, so sums added to it keep at least four decimal places.
     */
    BigDecimal amount = new BigDecimal("0.0000");
    /**
     * 提交处方
     */
    public void submitPrescription() {
        if (typeAlias == null)
            return;

        // These three types are submitted directly and show a loading dialog first. Every other
        // type goes through saveRecipe, and no dialog is shown here for that path.
        if (typeAlias.equals("NFZY")
                || typeAlias.equals("WYY")
                || typeAlias.equals("KLJ")) {
            showLoading("正在提交...");
            submitRecipe(2, "");
        } else {
            saveRecipe(2, "");
        }
    }

    /**
     * Closes the dialog opened in submitPrescription so a failed submit doesn't leave it on
     * screen.
     */
    @Override
    public void onError(String failMsg) {
        dismissLoading();
    }

    boolean isSaving = false;
    public void temporarySave() {
        if (typeAlias != null) {
            if (typeAlias.equals("NFZY")
                    || typeAlias.equals("WYY")
                    || typeAlias.equals("KLJ")) {
                // The same three types use the per-count fee and total calculation. The
                // made-to-order types use the per-dose versions.
                calcServiceFee(serviceRatio, feeBase);
                calcTotalByNum();
            } else {
                calcMadeServiceFee(serviceRatio, feeBase);
                calcTotalByDose();
            }
        } else {
            // Reached when temporarySave runs before any drug-type alias has been set. Nothing is
            // calculated or saved in that case.
            showToast("药态编号异常,请联系lmn");
        }
    }
    @Override
    public void onTemporarySaveFail(String failMsg) {
        // Closes the loading dialog before reporting the failure, and logs the message for
        // tracing.
        dismissLoading();
        showToast("保存失败！");
        Log.i("PrescriptionsActivity", "temporarySaveFail failMsg:" + failMsg);
    }
    @Override
    public void onFailure(String failMsg) {

    }

    public void setupFocusListeners() {
        // Code for snum EditText
        mSnum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    // Gaining focus replaces the field's contents with a single space, so the
                    // earlier value is discarded. Code reading this field may see " " rather than
                    // an empty string if the user types nothing.
                    mSnum.setText(" ");
                    // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which the
                    // focus-loss branch does.
                    imm.showSoftInput(mSnum, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(mSnum.getWindowToken(), 0);
                }
            }
        });

        // Code for day_num EditText
        mDayNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    // Same rule as mSnum: the value is reset to one space each time the field
                    // gains focus.
                    mDayNum.setText(" ");
                    imm.showSoftInput(mDayNum, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(mDayNum.getWindowToken(), 0);
                }
            }
        });

        // Code for fw_num EditText
        mFwNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    // Same rule as mSnum: the value is reset to one space each time the field
                    // gains focus.
                    mFwNum.setText(" ");
                    imm.showSoftInput(mFwNum, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(mFwNum.getWindowToken(), 0);
                }
            }
        });
    }

}
