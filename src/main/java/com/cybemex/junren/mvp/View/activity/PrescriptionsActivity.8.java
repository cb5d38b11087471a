package com.cybemex.junren.mvp.View.activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.cybemex.junren.R;
import com.cybemex.junren.adapter.DrugStatusPopListAdapter;
import com.cybemex.junren.adapter.IsLookPopListAdapter;
import com.cybemex.junren.adapter.PricePopListAdapter;
import com.cybemex.junren.adapter.SexPopListAdapter;
import com.cybemex.junren.adapter.TabooAdapter;
import com.cybemex.junren.adapter.TabooSelectAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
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
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for editing a prescription; the watchers below keep the count fields in range and
 * recompute the derived range labels mFwVisible and mDmwDay from the recipe total.
 */
public class PrescriptionsActivity extends BaseActivity implements View.OnClickListener
        , DrugStatusPopListAdapter.OnItemClickListener, IsLookPopListAdapter.ItemClickListener, PricePopListAdapter.OnItemClickListener, SexPopListAdapter.SexSelectListener, TabooAdapter.OnTabooClickListener, TabooSelectAdapter.OnTabooSelectListener, ReturnDualCallback, IntStringCallback, ReturnDeleteCallback, ReturnFetchCallback, RecipeDrugTypesCallback, ReturnHandleCallback, ReturnStateCallback, ResultCallback {
    @BindView(R.id.ed_js_ci)
    LastInputEditText mJsCi;
    @BindView(R.id.ed_js_day)
    LastInputEditText mJsDay;
    @BindView(R.id.tv_fw_visible)
    TextView mFwVisible;
    @BindView(R.id.ed_day_num)
    LastInputEditText mDayNum;
    @BindView(R.id.ed_dmw_sy)
    LastInputEditText mDmwSy;
    @BindView(R.id.ed_dmw_sum)
    LastInputEditText mDmwSum;
    @BindView(R.id.ed_dmw_ed)
    LastInputEditText mDmwEd;
    @BindView(R.id.tv_dmw_day)
    TextView mDmwDay;
    @BindView(R.id.ed_snum)
    LastInputEditText mSnum;
    @BindView(R.id.ed_fw_num)
    LastInputEditText mFwNum;
    private PopupDialog diagnosisPopup;
    private List<String> names;
    private TemplatePresenter recipePresenter;
    private RecipeTemporaryPresenter drugPresenter;
    //----------服务费-------------------
    private Integer serviceRatio;
    private WzRecipeModeModel recipeMode;
    /**
     * Starts as an empty list, not null, so the loops below run zero times until details are
     * added. The sum of getTotal() over this list is the base for every range computed here.
     */
    private List<WzRecipeDetailsModel> recipeDetails = new ArrayList<>();
    /**
     * Chooses the branch in the mJsDay and mJsCi watchers. A Java switch on a null String throws
     * NullPointerException, so this must be set before either field receives non-blank text. A
     * value other than the four cases leaves mFwVisible unchanged.
     */
    private String typeAlias;
    private Double feeBase = 100.0;//计算服务费的基数
    BigDecimal amount = new BigDecimal("0.0000");
    boolean isSaving = false;
    /**
     * Registers one watcher per input field. Call it only after the views are bound, because the
     * BindView fields are null before binding. Each call adds another set of watchers, and every
     * registered watcher fires on each change.
     */
    public void addInputWatchers() {
        // mSnum holds a whole number from 0 to 99. Every change that has no dot recomputes the
        // service fee and the total.
        mSnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("PrescriptionsActivity", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Calling setText from inside onTextChanged runs this watcher again with the new
                // text. The work below therefore happens on the replacement "7" and never on the
                // text that contained a dot.
                if (charSequence.toString().contains(".")) {
                    showToast("请输入整数");
                    mSnum.setText("7");
                } else {
                    // Only the exact strings "" and " " are skipped. Any other text is trimmed and
                    // parsed with Integer.valueOf, which throws NumberFormatException unless the
                    // text is digits only.
                    if (!charSequence.toString().equals(" ") && !charSequence.toString().equals("")) {
                        int num = Integer.valueOf(charSequence.toString().trim());
                        // The clamp re-enters this watcher with "99", and that inner pass runs
                        // both calculations. Control then returns here and runs them again, so
                        // both runs see the clamped value.
                        if (num > 99) {
                            mSnum.setText("99");
                        }
                    }

                    //统计服务费
                    calcServiceFee(serviceRatio, feeBase);

                    //根据数量，重新统计方案总价
                    calcTotalByNum();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("PrescriptionsActivity", "输入结束");
            }
        });
        // mFwNum holds a whole number from 0 to 9. Text with a dot resets to "2". Nothing else is
        // recomputed from this field.
        mFwNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("PrescriptionsActivity", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    showToast("请输入整数");
                    mFwNum.setText("2");
                } else {
                    if (!charSequence.toString().equals(" ") && !charSequence.toString().equals("")) {
                        int num = Integer.valueOf(charSequence.toString().trim());
                        if (num > 9) {
                            mFwNum.setText("9");
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("PrescriptionsActivity", "输入结束");
            }
        });
        // mDayNum follows the same rules as mFwNum, except that text with a dot resets to "1".
        mDayNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("PrescriptionsActivity", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    showToast("请输入整数");
                    mDayNum.setText("1");
                } else {
                    if (!charSequence.toString().equals(" ") && !charSequence.toString().equals("")) {
                        int num = Integer.valueOf(charSequence.toString().trim());
                        if (num > 9) {
                            mDayNum.setText("9");
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("PrescriptionsActivity", "输入结束");
            }
        });
        // mJsDay is capped at 9. It then recomputes the mFwVisible range from the recipe total and
        // the per-day count in mJsCi.
        mJsDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("PrescriptionsActivity", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    showToast("请输入整数");
                    mJsDay.setText("2");
                } else {
                    if (!charSequence.toString().equals(" ") && !charSequence.toString().equals("")) {
                        int num = Integer.valueOf(charSequence.toString().trim());
                        if (num > 9) {
                            mJsDay.setText("9");
                        }
                        switch (typeAlias) {
                            case "FJ":
                                Integer maxNum = 0;
                                Integer minNum = 0;
                                Double maxPrice = 0.0;
                                Double minPrice = 0.0;
                                Double total = 0.0;
                                // In the FJ case nothing is computed while recipeDetails is empty,
                                // and mFwVisible keeps its previous text.
                                if (recipeDetails.size() != 0) {
                                    DecimalFormat df = new DecimalFormat("0.0");
                                    for (int k=0;k<recipeDetails.size();k++){
                                        total+=recipeDetails.get(k).getTotal();
                                    }
                                    // Worked example: with a total of 100, maxPrice is 90.0 and
                                    // minPrice is 70.0.
                                    maxPrice = total * 0.9;
                                    minPrice = total * 0.7;
                                    // Filling mJsCi with "1" fires the mJsCi watcher first, which
                                    // recomputes mFwVisible on its own. It also makes sure the
                                    // divisors below have text to parse.
                                    if (mJsCi.getText().toString().equals("")||mJsCi.getText().toString()==null){
                                        mJsCi.setText("1");
                                    }
                                    // intValue drops the fraction, so a maxPrice of 89.96 is
                                    // compared as 89. The check asks whether the per-day count
                                    // times the days is within that whole-number maximum.
                                    if ((Integer.valueOf(mJsCi.getText().toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim())) > maxPrice.intValue()) {
                                        showToast("输入数量超出,请设置每日次数");
                                        mFwVisible.setText("0");
                                    } else {
                                        // Each division truncates in turn. With maxPrice 90, 2
                                        // days and 3 per day: 90/2 = 45, then 45/3 = 15.
                                        maxNum = maxPrice.intValue() / Integer.valueOf(mJsDay.getText().toString().trim()) / Integer.valueOf(mJsCi.getText().toString().trim());
                                    }
                                    if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                        mJsDay.setText("1");
                                    }
                                    // With the same inputs and minPrice 70: 70/2 = 35, then 35/3 =
                                    // 11. Together with maxNum this gives "11-15".
                                    minNum=minPrice.intValue()/ Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                    // A single number is shown when both bounds are equal or when
                                    // the lower bound truncates to 0. Otherwise the label reads
                                    // "min-max".
                                    if (maxNum == minNum) {
                                        mFwVisible.setText(maxNum + "");
                                    } else if (minNum == 0) {//最低等于0，直接显示最高
                                        mFwVisible.setText(maxNum + "");
                                    } else {
                                        mFwVisible.setText(minNum + "-" + maxNum);
                                    }

                                }

                                break;
                            // GF uses factors 0.7 and 0.5 and has no empty-list guard. An empty
                            // list gives a total of 0, so any positive count ends with mFwVisible
                            // showing "0".
                            case "GF":
                                maxNum = 0;
                                minNum = 0;
                                maxPrice = 0.0;
                                minPrice = 0.0;
                                total = 0.0;
                                DecimalFormat df = new DecimalFormat("0.0");
                                for (int k=0;k<recipeDetails.size();k++){
                                    total+=recipeDetails.get(k).getTotal();
                                }
                                maxPrice = total * 0.7;
                                // Worked example: with a total of 100, the bounds are 70.0 and
                                // 50.0.
                                minPrice = total * 0.5;
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                // charSequence is mJsDay's own text here, and mJsDay has just been
                                // checked as non-blank.
                                if ((Integer.valueOf(charSequence.toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim())) > maxPrice.intValue()) {
                                    showToast("输入数量超出,请设置每日次数");
                                    mFwVisible.setText("0");
                                } else {
                                    // This case does not fill mJsCi, so it divides by mJsCi's
                                    // current text. That text must already be a non-zero integer.
                                    maxNum = maxPrice.intValue() / Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                }
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                minNum=minPrice.intValue()/Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                if (maxNum == minNum) {
                                    mFwVisible.setText(maxNum + "");
                                } else if (minNum == 0) {
                                    mFwVisible.setText(maxNum + "");
                                } else {
                                    mFwVisible.setText(minNum + "-" + maxNum);
                                }
                                break;
                            // SW uses the same factors as FJ, 0.9 and 0.7, but computes even when
                            // recipeDetails is empty.
                            case "SW":
                                maxNum = 0;
                                minNum = 0;
                                maxPrice = 0.0;
                                minPrice = 0.0;
                                total = 0.0;

                                df = new DecimalFormat("0.0");
                                for (int k=0;k<recipeDetails.size();k++){
                                    total+=recipeDetails.get(k).getTotal();
                                }
                                maxPrice = total * 0.9;
                                minPrice = total * 0.7;
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                if ((Integer.valueOf(charSequence.toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim())) > maxPrice.intValue()) {
                                    showToast("输入数量超出,请设置每日次数");
                                    mFwVisible.setText("0");
                                } else {
                                    maxNum = maxPrice.intValue() / Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                }
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                minNum=minPrice.intValue()/Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                if (maxNum == minNum) {
                                    mFwVisible.setText(maxNum + "");
                                } else if (minNum == 0) {
                                    mFwVisible.setText(maxNum + "");
                                } else {
                                    mFwVisible.setText(minNum + "-" + maxNum);
                                }
                                break;
                            // XMW applies factors 1.1 and 1.5 to the total. The steps that follow
                            // are the same as in the other cases.
                            case "XMW":
                                maxNum = 0;
                                minNum = 0;
                                maxPrice = 0.0;
                                minPrice = 0.0;
                                total = 0.0;

                                df = new DecimalFormat("0.0");
                                for (int k=0;k<recipeDetails.size();k++){
                                    total+=recipeDetails.get(k).getTotal();
                                }
                                maxPrice = total * 1.1;
                                minPrice = total * 1.5;
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                if ((Integer.valueOf(charSequence.toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim())) > maxPrice.intValue()) {
                                    showToast("输入数量超出,请设置每日次数");
                                    mFwVisible.setText("0");
                                } else {
                                    maxNum = maxPrice.intValue() / Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                }
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                minNum=minPrice.intValue()/Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                if (maxNum == minNum) {
                                    mFwVisible.setText(maxNum + "");
                                } else if (minNum == 0) {
                                    mFwVisible.setText(maxNum + "");
                                } else {
                                    mFwVisible.setText(minNum + "-" + maxNum);
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("PrescriptionsActivity", "输入结束");
            }
        });
        // mJsCi has no upper clamp. Text with a dot resets to "10".
        mJsCi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("PrescriptionsActivity", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    showToast("请输入整数");
                    mJsCi.setText("10");
                } else {
                    // Skipping "0" keeps this field's own value from ever reaching the divisions
                    // below as zero.
                    if (!charSequence.toString().equals("") && !charSequence.toString().equals(" ") && !charSequence.toString().equals("0")) {
                        switch (typeAlias) {
                            case "FJ":
                                Integer maxNum = 0;
                                Integer minNum = 0;
                                Double maxPrice = 0.0;
                                Double minPrice = 0.0;
                                Double total = 0.0;
                                // Same rules as the FJ case in the mJsDay watcher: nothing is
                                // computed while recipeDetails is empty.
                                if (recipeDetails.size() != 0) {
                                    DecimalFormat df = new DecimalFormat("0.0");
                                    for (int k=0;k<recipeDetails.size();k++){
                                        total+=recipeDetails.get(k).getTotal();
                                    }
                                    maxPrice = total * 0.9;
                                    minPrice = total * 0.7;
                                    // Filling mJsDay with "1" fires its watcher, which caps the
                                    // value and recomputes mFwVisible before this case continues.
                                    if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                        mJsDay.setText("1");
                                    }
                                    if ((Integer.valueOf(mJsCi.getText().toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim())) > maxPrice.intValue()) {
                                        showToast("输入数量超出,请设置每日次数");
                                        mFwVisible.setText("0");
                                    } else {
                                        maxNum = maxPrice.intValue() / Integer.valueOf(mJsDay.getText().toString().trim()) / Integer.valueOf(mJsCi.getText().toString().trim());
                                    }
                                    if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                        mJsDay.setText("1");
                                    }
                                    minNum=minPrice.intValue()/ Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                    if (maxNum == minNum) {
                                        mFwVisible.setText(maxNum + "");
                                    } else if (minNum == 0) {//最低等于0，直接显示最高
                                        mFwVisible.setText(maxNum + "");
                                    } else {
                                        mFwVisible.setText(minNum + "-" + maxNum);
                                    }

                                }

                                break;
                            case "GF":
                                maxNum = 0;
                                minNum = 0;
                                maxPrice = 0.0;
                                minPrice = 0.0;
                                total = 0.0;
                                DecimalFormat df = new DecimalFormat("0.0");
                                for (int k=0;k<recipeDetails.size();k++){
                                    total+=recipeDetails.get(k).getTotal();
                                }
                                maxPrice = total * 0.7;
                                minPrice = total * 0.5;
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                // charSequence is mJsCi's text here, so the product is the per-day
                                // count times the days.
                                if ((Integer.valueOf(charSequence.toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim())) > maxPrice.intValue()) {
                                    showToast("输入数量超出,请设置每日次数");
                                    mFwVisible.setText("0");
                                } else {
                                    // Worked example: with a total of 100 under GF, 3 days and 2
                                    // per day: 70/3 = 23, then 23/2 = 11 as the upper bound.
                                    maxNum = maxPrice.intValue() / Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                }
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                minNum=minPrice.intValue()/Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                if (maxNum == minNum) {
                                    mFwVisible.setText(maxNum + "");
                                } else if (minNum == 0) {
                                    mFwVisible.setText(maxNum + "");
                                } else {
                                    mFwVisible.setText(minNum + "-" + maxNum);
                                }
                                break;
                            case "SW":
                                maxNum = 0;
                                minNum = 0;
                                maxPrice = 0.0;
                                minPrice = 0.0;
                                total = 0.0;

                                df = new DecimalFormat("0.0");
                                for (int k=0;k<recipeDetails.size();k++){
                                    total+=recipeDetails.get(k).getTotal();
                                }
                                maxPrice = total * 0.9;
                                minPrice = total * 0.7;
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                if ((Integer.valueOf(charSequence.toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim())) > maxPrice.intValue()) {
                                    showToast("输入数量超出,请设置每日次数");
                                    mFwVisible.setText("0");
                                } else {
                                    maxNum = maxPrice.intValue() / Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                }
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                minNum=minPrice.intValue()/Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                if (maxNum == minNum) {
                                    mFwVisible.setText(maxNum + "");
                                } else if (minNum == 0) {
                                    mFwVisible.setText(maxNum + "");
                                } else {
                                    mFwVisible.setText(minNum + "-" + maxNum);
                                }
                                break;
                            case "XMW":
                                maxNum = 0;
                                minNum = 0;
                                maxPrice = 0.0;
                                minPrice = 0.0;
                                total = 0.0;

                                df = new DecimalFormat("0.0");
                                for (int k=0;k<recipeDetails.size();k++){
                                    total+=recipeDetails.get(k).getTotal();
                                }
                                maxPrice = total * 1.1;
                                minPrice = total * 1.5;
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                if ((Integer.valueOf(charSequence.toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim())) > maxPrice.intValue()) {
                                    showToast("输入数量超出,请设置每日次数");
                                    mFwVisible.setText("0");
                                } else {
                                    maxNum = maxPrice.intValue() / Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                }
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                minNum=minPrice.intValue()/Integer.valueOf(mJsDay.getText().toString().trim())/Integer.valueOf(mJsCi.getText().toString().trim());
                                if (maxNum == minNum) {
                                    mFwVisible.setText(maxNum + "");
                                } else if (minNum == 0) {
                                    mFwVisible.setText(maxNum + "");
                                } else {
                                    mFwVisible.setText(minNum + "-" + maxNum);
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("PrescriptionsActivity", "输入结束");
            }
        });
        // mDmwSy accepts only 3, 6 or 9. Any other integer resets to "3", and that re-entry
        // recomputes mDmwDay with 3.
        mDmwSy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("PrescriptionsActivity", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    showToast("请输入整数");
                    mDmwSy.setText("3");
                } else {
                    if (!charSequence.toString().equals(" ") && !charSequence.toString().equals("")) {
                        int num = Integer.valueOf(charSequence.toString().trim());
                        if (num != 3 && Integer.valueOf(charSequence.toString().trim()) != 6 && Integer.valueOf(charSequence.toString().trim()) != 9) {
                            showToast("只能输入3,6,9");
                            mDmwSy.setText("3");
                        }
                        Integer maxNum = 0;
                        Integer minNum = 0;
                        Double maxPrice = 0.0;
                        Double minPrice = 0.0;
                        Double total = 0.0;

                        DecimalFormat df = new DecimalFormat("0.0");
                        for (int k=0;k<recipeDetails.size();k++){
                            total+=recipeDetails.get(k).getTotal();
                        }
                        // These factors apply to mDmwDay. Unlike mFwVisible, that label is written
                        // with the max value first.
                        maxPrice = total * 1.2;
                        minPrice = total * 1.5;
                        // Filling mDmwSum with "1" fires its watcher, which also recomputes
                        // mDmwDay.
                        if (mDmwSum.getText().toString().equals("")||mDmwSum.getText().toString()==null){
                            mDmwSum.setText("1");
                        }
                        if ((Integer.valueOf(charSequence.toString().trim()) * Integer.valueOf(mDmwSum.getText().toString().trim())) > maxPrice.intValue()) {
                            showToast("输入数量超出,请设置每日次数");
                            mDmwDay.setText("0");
                        } else {
                            // Worked example: with a total of 100, mDmwSy 3 and mDmwSum 2:
                            // maxPrice is 120, and 120/3 = 40, then 40/2 = 20.
                            maxNum = maxPrice.intValue() / Integer.valueOf(mDmwSy.getText().toString().trim())/Integer.valueOf(mDmwSum.getText().toString().trim());
                        }
                        if (mDmwSum.getText().toString().equals("")||mDmwSum.getText().toString()==null){
                            mDmwSum.setText("1");
                        }
                        // With the same inputs, minPrice is 150, and 150/3 = 50, then 50/2 = 25.
                        // Since 20 and 25 differ and 25 is not 0, mDmwDay reads "20-25".
                        minNum=minPrice.intValue()/Integer.valueOf(mDmwSy.getText().toString().trim())/Integer.valueOf(mDmwSum.getText().toString().trim());
                        if (maxNum == minNum) {
                            mDmwDay.setText(maxNum + "");
                        } else if (minNum == 0) {
                            mDmwDay.setText(maxNum + "");
                        } else {
                            mDmwDay.setText(maxNum + "-" + minNum);
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("PrescriptionsActivity", "输入结束");
            }
        });
        // mDmwSum is capped at 9 and text with a dot resets to "2". It recomputes mDmwDay with the
        // same factors as the mDmwSy watcher.
        mDmwSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("PrescriptionsActivity", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    showToast("请输入整数");
                    mDmwSum.setText("2");
                } else {
                    if (!charSequence.toString().equals(" ") && !charSequence.toString().equals("")) {
                        int num = Integer.valueOf(charSequence.toString().trim());
                        if (num > 9) {
                            mDmwSum.setText("9");
                        }
                        Integer maxNum = 0;
                        Integer minNum = 0;
                        Double maxPrice = 0.0;
                        Double minPrice = 0.0;
                        Double total = 0.0;

                        DecimalFormat df = new DecimalFormat("0.0");
                        for (int k=0;k<recipeDetails.size();k++){
                            total+=recipeDetails.get(k).getTotal();
                        }
                        maxPrice = total * 1.2;
                        minPrice = total * 1.5;
                        // An empty mDmwSy is filled with "3", one of the values it accepts, before
                        // it is used as a divisor.
                        if (mDmwSy.getText().toString().equals("")||mDmwSy.getText().toString()==null){
                            mDmwSy.setText("3");
                        }
                        // The product is this field's count times mDmwSy, checked against the
                        // whole-number part of maxPrice.
                        if ((Integer.valueOf(charSequence.toString().trim()) * Integer.valueOf(mDmwSy.getText().toString().trim())) > maxPrice.intValue()) {
                            showToast("输入数量超出,请设置每日次数");
                            mDmwDay.setText("0");
                        } else {
                            maxNum = maxPrice.intValue() / Integer.valueOf(mDmwSy.getText().toString().trim())/Integer.valueOf(mDmwSum.getText().toString().trim());
                        }
                        if (mDmwSy.getText().toString().equals("")||mDmwSy.getText().toString()==null){
                            mDmwSy.setText("3");
                        }
                        minNum=minPrice.intValue()/Integer.valueOf(mDmwSy.getText().toString().trim())/Integer.valueOf(mDmwSum.getText().toString().trim());
                        if (maxNum == minNum) {
                            mDmwDay.setText(maxNum + "");
                        } else if (minNum == 0) {
                            mDmwDay.setText(maxNum + "");
                        } else {
                            mDmwDay.setText(maxNum + "-" + minNum);
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("PrescriptionsActivity", "输入结束");
            }
        });
        // mDmwEd may not exceed the current value of mDmwSum. Text with a dot resets to "2".
        mDmwEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("PrescriptionsActivity", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    showToast("请输入整数");
                    mDmwEd.setText("2");
                } else {
                    if (!charSequence.toString().equals(" ") && !charSequence.toString().equals("")) {
                        int num = Integer.valueOf(charSequence.toString().trim());
                        // mDmwSum must hold integer text whenever this field changes, because it
                        // is parsed here.
                        if (num > Integer.valueOf(mDmwSum.getText().toString().trim())) {
                            showToast("不能超过每日丸数");
                            // Copying mDmwSum's value in re-enters this watcher with an equal
                            // number, which passes the check.
                            mDmwEd.setText(mDmwSum.getText().toString().trim());
                        }

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("PrescriptionsActivity", "输入结束");
            }
        });
    }
}
