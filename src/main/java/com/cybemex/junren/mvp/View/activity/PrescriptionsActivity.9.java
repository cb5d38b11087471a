package com.cybemex.junren.mvp.View.activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.callback.IntStringCallback;
import com.cybemex.junren.mvp.View.callback.RecipeDrugTypesCallback;
import com.cybemex.junren.mvp.View.callback.ReturnDeleteCallback;
import com.cybemex.junren.mvp.View.callback.ReturnDualCallback;
import com.cybemex.junren.mvp.View.callback.ReturnFetchCallback;
import com.cybemex.junren.mvp.View.callback.ReturnHandleCallback;
import com.cybemex.junren.mvp.View.callback.ReturnStateCallback;
import com.cybemex.junren.mvp.presenter.RecipeTemporaryPresenter;
import com.cybemex.junren.mvp.presenter.ResultCallback;
import com.cybemex.junren.mvp.presenter.TemplatePresenter;
import com.cybemex.junren.utils.LastInputEditText;
import com.cybemex.junren.utils.PopupDialog;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for composing a prescription; it acts as listener and callback for its popup adapters and
 * presenters, so results from those arrive as calls on this activity.
 */
public class PrescriptionsActivity extends BaseActivity implements View.OnClickListener,
        DrugStatusPopListAdapter.OnItemClickListener, IsLookPopListAdapter.ItemClickListener,
        PricePopListAdapter.OnItemClickListener, SexPopListAdapter.SexSelectListener,
        TabooAdapter.OnTabooClickListener, TabooSelectAdapter.OnTabooSelectListener,
        ReturnDualCallback, IntStringCallback, ReturnDeleteCallback, ReturnFetchCallback,
        RecipeDrugTypesCallback, ReturnHandleCallback, ReturnStateCallback, ResultCallback {

    @BindView(R.id.prescriptions_mDmw_day)
    TextView mDmwDay;
    @BindView(R.id.prescriptions_mDmw_sum)
    LastInputEditText mDmwSum;
    @BindView(R.id.prescriptions_mDmw_sy)
    LastInputEditText mDmwSy;
    @BindView(R.id.prescriptions_mFwVisible)
    TextView mFwVisible;
    @BindView(R.id.prescriptions_mJsCi)
    LastInputEditText mJsCi;
    @BindView(R.id.prescriptions_mJsDay)
    LastInputEditText mJsDay;
    @BindView(R.id.prescriptions_mOneWeight)
    TextView mOneWeight;
    @BindView(R.id.prescriptions_mTwoWeight)
    TextView mTwoWeight;
    /**
     * Selects the dosage rule in calculateDosage; a null value makes the String switch throw
     * NullPointerException.
     */
    private String typeAlias;

    private WzDrugsTypesModel drugsType;

    private PopupDialog diagnosisPopup;

    private List<String> names;
    private WzRecipeModeModel recipeMode;
    WzRecipeModel recipe = new WzRecipeModel();
    private TemplatePresenter recipePresenter;
    private RecipeTemporaryPresenter drugPresenter;
    /**
     * Current drug lines of the prescription; calculateDosage sums their totals, and
     * onActivityResult replaces or clears this list.
     */
    private List<WzRecipeDetailsModel> recipeDetails = new ArrayList<>();
    @BindView(R.id.prescriptions_edit_details)
    EditText mDdetails;
    @BindView(R.id.prescriptions_price_details)
    TextView mPriceDetails;

    /**
     * Template last returned under request code 66; it starts as an empty model so it can be
     * passed before any template is picked.
     */
    private WzRecipeModeModel recipeModeTemplate = new WzRecipeModeModel();
    @BindView(R.id.prescriptions_mTabootxt)
    TextView mTabootxt;

    @Override
    public void onLoadError(String error) {
        // Only logs the error; nothing on screen is changed.
        Log.d("ydy", "错误的" + error);
    }


    /**
     * Derives the weight range and the dose-count range from the summed drug totals and the
     * per-dose and per-day fields, then writes them to the screen.
     */
    public void calculateDosage() {
        // Nothing is recalculated while the per-dose field is exactly "0" after trimming; any
        // other text must parse as an integer or Integer.valueOf throws NumberFormatException.
        if (!mJsCi.getText().toString().trim().equals("0")) {
            // An alias other than the five below leaves every field unchanged.
            switch (typeAlias) {
                case "GF":
                    Integer firstNumberTwo = 0;
                    Double maxWeightTwo;
                    Double minWeightTwo;
                    Double one3 = 0.0;
                    Double two3 = 0.0;
                    Double allNum = 0.0;
                    String strTwo = ""; //显示
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    // With no drug lines, both weights show "0g" and the count shows "0".
                    if (recipeDetails.size() != 0) {
                        for (int i = 0; i < recipeDetails.size(); i++) {
                            // Example: three lines of 30, 40 and 30 give a total of 100.0.
                            allNum = allNum + recipeDetails.get(i).getTotal();
                        }
                        // A total of 100 gives 70.0g as the upper weight and 50.0g as the lower.
                        maxWeightTwo = allNum * 0.7;
                        minWeightTwo = allNum * 0.5;
                        // An empty day field is set to "1" before parsing so Integer.valueOf does
                        // not throw on it.
                        if (mJsDay.getText().toString().equals("") || mJsDay.getText().toString() == null) {
                            mJsDay.setText("1");
                        }
                        // intValue drops the fraction, so 70.7 compares as 70; a product above
                        // that weight cannot give a count of at least one.
                        if (Integer.valueOf(mJsCi.getText().toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim()) > maxWeightTwo.intValue()) {
                            showToast("输入数量超出,请设置每日次数");
                            //剂数
                            mFwVisible.setText("0");
                        } else {
                            //剂数
                            firstNumberTwo = maxWeightTwo.intValue() / Integer.valueOf(mJsDay.getText().toString().trim()) / Integer.valueOf(mJsCi.getText().toString().trim());
                        }
                        if (mJsDay.getText().toString().equals("") || mJsDay.getText().toString() == null) {
                            mJsDay.setText("1");
                        }
                        // Example: 50 / 3 days / 2 per day gives 8 by integer division, and 70 / 3
                        // / 2 gives 11.
                        Integer lastNumberTwo = minWeightTwo.intValue() / Integer.valueOf(mJsDay.getText().toString().trim()) / Integer.valueOf(mJsCi.getText().toString().trim());
                        // Equal counts show one number; otherwise the lower-weight count comes
                        // first, as in "8-11".
                        if (firstNumberTwo == lastNumberTwo) {
                            strTwo = firstNumberTwo + "";
                            // 剂数
                            mFwVisible.setText(strTwo);
                        } else {
                            strTwo = lastNumberTwo + "-" + firstNumberTwo;
                            // 剂数
                            mFwVisible.setText(strTwo);
                        }

                        // DecimalFormat "0.0" keeps one decimal, so 70 shows as "70.0g".
                        mOneWeight.setText(decimalFormat.format(maxWeightTwo) + "g");
                        mTwoWeight.setText(decimalFormat.format(minWeightTwo) + "g");
                    } else {
                        mOneWeight.setText("0g");
                        mTwoWeight.setText("0g");
                        //剂数
                        mFwVisible.setText("0");
                    }
                    break;
                // Same steps as "GF", but with factors 0.9 and 0.7 of the total.
                case "FJ":
                    Integer firstNumberOne = 0;
                    Double maxWeightOne;
                    Double minWeightOne;
                    Double one2 = 0.0;
                    Double two2 = 0.0;
                    Double allNum1 = 0.0;
                    String strOne = ""; //显示
                    DecimalFormat decimalFormat1 = new DecimalFormat("0.0");
                    if (recipeDetails.size() != 0) {
                        for (int i = 0; i < recipeDetails.size(); i++) {
                            allNum1 = allNum1 + recipeDetails.get(i).getTotal();
                        }
                        maxWeightOne = allNum1 * 0.9;
                        minWeightOne = allNum1 * 0.7;
                        if (mJsDay.getText().toString().equals("") || mJsDay.getText().toString() == null) {
                            mJsDay.setText("1");
                        }
                        if (Integer.valueOf(mJsCi.getText().toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim()) > maxWeightOne.intValue()) {
                            showToast("输入数量超出,请设置每日次数");
                            //剂数
                            mFwVisible.setText("0");
                        } else {
                            //剂数
                            firstNumberOne = maxWeightOne.intValue() / Integer.valueOf(mJsDay.getText().toString().trim()) / Integer.valueOf(mJsCi.getText().toString().trim());
                        }
                        if (mJsDay.getText().toString().equals("") || mJsDay.getText().toString() == null) {
                            mJsDay.setText("1");
                        }
                        Integer lastNumberOne = minWeightOne.intValue() / Integer.valueOf(mJsDay.getText().toString().trim()) / Integer.valueOf(mJsCi.getText().toString().trim());
                        if (firstNumberOne == lastNumberOne) {
                            strOne = firstNumberOne + "";
                            // 剂数
                            mFwVisible.setText(strOne);
                        } else {
                            strOne = lastNumberOne + "-" + firstNumberOne;
                            // 剂数
                            mFwVisible.setText(strOne);
                        }

                        mOneWeight.setText(decimalFormat1.format(maxWeightOne) + "g");
                        mTwoWeight.setText(decimalFormat1.format(minWeightOne) + "g");
                    } else {
                        mOneWeight.setText("0g");
                        mTwoWeight.setText("0g");
                        //剂数
                        mFwVisible.setText("0");
                    }
                    break;

                // Same steps and factors as "FJ".
                case "SW":
                    Integer firstNumberThree = 0;
                    Double maxWeightThree;
                    Double minWeightThree;
                    Double allNum3 = 0.0;
                    String strThree = ""; //显示
                    DecimalFormat decimalFormat3 = new DecimalFormat("0.0");
                    if (recipeDetails.size() != 0) {
                        for (int i = 0; i < recipeDetails.size(); i++) {
                            allNum3 = allNum3 + recipeDetails.get(i).getTotal();
                        }
                        maxWeightThree = allNum3 * 0.9;
                        minWeightThree = allNum3 * 0.7;
                        if (mJsDay.getText().toString().equals("") || mJsDay.getText().toString() == null) {
                            mJsDay.setText("1");
                        }
                        if (Integer.valueOf(mJsCi.getText().toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim()) > maxWeightThree.intValue()) {
                            showToast("输入数量超出,请设置每日次数");
                            //剂数
                            mFwVisible.setText("0");
                        } else {
                            //剂数
                            firstNumberThree = maxWeightThree.intValue() / Integer.valueOf(mJsDay.getText().toString().trim()) / Integer.valueOf(mJsCi.getText().toString().trim());
                        }
                        if (mJsDay.getText().toString().equals("") || mJsDay.getText().toString() == null) {
                            mJsDay.setText("1");
                        }
                        Integer lastNumberThree = minWeightThree.intValue() / Integer.valueOf(mJsDay.getText().toString().trim()) / Integer.valueOf(mJsCi.getText().toString().trim());
                        if (firstNumberThree == lastNumberThree) {
                            strThree = firstNumberThree + "";
                            // 剂数
                            mFwVisible.setText(strThree);
                        } else {
                            strThree = lastNumberThree + "-" + firstNumberThree;
                            // 剂数
                            mFwVisible.setText(strThree);
                        }


                        mOneWeight.setText(decimalFormat3.format(maxWeightThree) + "g");
                        mTwoWeight.setText(decimalFormat3.format(minWeightThree) + "g");
                    } else {
                        mOneWeight.setText("0g");
                        mTwoWeight.setText("0g");
                        //剂数
                        mFwVisible.setText("0");
                    }
                    break;

                // Reads the per-dose and count fields of its own layout and writes the count to
                // mDmwDay instead of mFwVisible.
                case "DMW":
                    Integer firstNumberFour = 0;
                    Double maxWeightFour;
                    Double minWeightFour;
                    Double allNum4 = 0.0;
                    String strFour = ""; //显示
                    DecimalFormat decimalFormat4 = new DecimalFormat("0.0");
                    if (recipeDetails.size() != 0) {
                        for (int i = 0; i < recipeDetails.size(); i++) {
                            allNum4 = allNum4 + recipeDetails.get(i).getTotal();
                        }
                        // Here the first factor is 1.2 and the second 1.5, so the second weight is
                        // the larger one.
                        maxWeightFour = allNum4 * 1.2;
                        minWeightFour = allNum4 * 1.5;
                        // Empty count field is defaulted to "1" before it is parsed.
                        if (mDmwSum.getText().toString().equals("") || mDmwSum.getText().toString() == null) {
                            mDmwSum.setText("1");
                        }
                        if (Integer.valueOf(mDmwSy.getText().toString().trim()) * Integer.valueOf(mDmwSum.getText().toString().trim()) > maxWeightFour.intValue()) {
                            showToast("输入数量超出,请设置每日次数");
                            //剂数
                            mDmwDay.setText("0");
                        } else {
                            //剂数
                            firstNumberFour = maxWeightFour.intValue() / Integer.valueOf(mDmwSum.getText().toString().trim()) / Integer.valueOf(mDmwSy.getText().toString().trim());
                        }
                        if (mDmwSum.getText().toString().equals("") || mDmwSum.getText().toString() == null) {
                            mDmwSum.setText("1");
                        }
                        Integer lastNumberFour = minWeightFour.intValue() / Integer.valueOf(mDmwSum.getText().toString().trim()) / Integer.valueOf(mDmwSy.getText().toString().trim());
                        if (firstNumberFour == lastNumberFour) {
                            strFour = firstNumberFour + "";
                            // 剂数
                            mDmwDay.setText(strFour);
                        } else {
                            strFour = lastNumberFour + "-" + firstNumberFour;
                            // 剂数
                            mDmwDay.setText(strFour);
                        }

                        mOneWeight.setText(decimalFormat4.format(maxWeightFour) + "g");
                        mTwoWeight.setText(decimalFormat4.format(minWeightFour) + "g");
                    } else {
                        mOneWeight.setText("0g");
                        mTwoWeight.setText("0g");
                        //剂数
                        mFwVisible.setText("0");
                    }
                    break;
                // Uses the shared day and per-dose fields with factors 1.1 and 1.5, so the second
                // weight is the larger one here too.
                case "XMW":
                    Integer firstNumberFive = 0;
                    Double maxWeightFive;
                    Double minWeightFive;
                    Double allNum5 = 0.0;
                    String strFive = ""; //显示
                    DecimalFormat decimalFormat5 = new DecimalFormat("0.0");
                    if (recipeDetails.size() != 0) {
                        for (int i = 0; i < recipeDetails.size(); i++) {
                            allNum5 = allNum5 + recipeDetails.get(i).getTotal();
                        }
                        maxWeightFive = allNum5 * 1.1;
                        minWeightFive = allNum5 * 1.5;
                        if (mJsDay.getText().toString().equals("") || mJsDay.getText().toString() == null) {
                            mJsDay.setText("1");
                        }
                        if (Integer.valueOf(mJsCi.getText().toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim()) > maxWeightFive.intValue()) {
                            showToast("输入数量超出,请设置每日次数");
                            //剂数
                            mFwVisible.setText("0");
                        } else {
                            //剂数
                            firstNumberFive = maxWeightFive.intValue() / Integer.valueOf(mJsDay.getText().toString().trim()) / Integer.valueOf(mJsCi.getText().toString().trim());
                        }
                        if (mJsDay.getText().toString().equals("") || mJsDay.getText().toString() == null) {
                            mJsDay.setText("1");
                        }
                        Integer lastNumberFive = minWeightFive.intValue() / Integer.valueOf(mJsDay.getText().toString().trim()) / Integer.valueOf(mJsCi.getText().toString().trim());
                        if (firstNumberFive == lastNumberFive) {
                            strFive = firstNumberFive + "";
                            // 剂数
                            mFwVisible.setText(strFive);
                        } else {
                            strFive = lastNumberFive + "-" + firstNumberFive;
                            // 剂数
                            mFwVisible.setText(strFive);
                        }

                        mOneWeight.setText(decimalFormat5.format(maxWeightFive) + "g");
                        mTwoWeight.setText(decimalFormat5.format(minWeightFive) + "g");
                    } else {
                        mOneWeight.setText("0g");
                        mTwoWeight.setText("0g");
                        //剂数
                        mFwVisible.setText("0");
                    }
                    break;
            }
        }
    }


    //当从其他页面跳转回来
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any successful result is read as a recipe; data must not be null here, and both this
        // branch and the one for code 66 can run on the same result.
        if (resultCode == RESULT_OK) {
            // This local shadows the recipe field; the field is updated at the end of this branch.
            WzRecipeModel recipe = (WzRecipeModel) data.getSerializableExtra("wz_recipe_model");
            // Replaces the list reference, so later calculations use the returned lines.
            recipeDetails = recipe.getRecipeDetail();
            // The template from the last code 66 result is passed along with the new lines.
            showRecipeDetails(recipeDetails, recipeModeTemplate);
            if (recipeDetails != null) {
                refreshPrice();
                mPriceDetails.setVisibility(View.VISIBLE);

            }
            // Saves after the price is refreshed, so the saved state holds the new lines.
            temporarySave();
            Log.i("lpg", " >>>>>>> recipeDetail.size() = " + recipeDetails.size());
            // Keeps the field in step with the list shown on screen.
            this.recipe.setRecipeDetail(recipeDetails);
        }

        // Runs for code 66 whatever the result code is, as long as data is present.
        if (requestCode == 66 && data != null) {

            // The loading indicator is shown here but not dismissed in this method.
            showLoading((CharSequence) "正在加载...");

            // Both extras replace the current template and drug type, even if they are null.
            this.recipeModeTemplate = (WzRecipeModeModel) data.getSerializableExtra("Template");
            this.drugsType = (WzDrugsTypesModel) data.getSerializableExtra("DrugType");
            // Only a template that has drugs clears the current lines and shows the template
            // instead.
            if (recipeModeTemplate != null && recipeModeTemplate.getRecipemodeDrugs() != null) {
                mPriceDetails.setVisibility(View.VISIBLE);
                // The list is cleared in place, so any other holder of the same list object sees
                // it empty.
                recipeDetails.clear();
                showRecipeDetails(recipeDetails, recipeModeTemplate);
            }
            // Reads from the template without a null check, so a result lacking "Template" throws
            // here.
            mTabootxt.setText(recipeModeTemplate.getTaboo() + "");
            mDdetails.setText(recipeModeTemplate.getExplains() + "");
            mPriceDetails.setVisibility(View.VISIBLE);
            refreshPrice();
            temporarySave();
        }
    }
}
