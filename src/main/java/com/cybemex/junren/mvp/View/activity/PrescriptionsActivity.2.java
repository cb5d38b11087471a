package com.cybemex.junren.mvp.View.activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.Model.WzRecipeTemporary;
import com.cybemex.junren.mvp.Model.WzRecipeTemporaryDetails;
import com.cybemex.junren.mvp.Model.WzRecipemodeDrugsModel;
import com.cybemex.junren.mvp.View.callback.IntStringCallback;
import com.cybemex.junren.mvp.View.callback.RecipeDrugTypesCallback;
import com.cybemex.junren.mvp.View.callback.ReturnDeleteCallback;
import com.cybemex.junren.mvp.View.callback.ReturnDualCallback;
import com.cybemex.junren.mvp.View.callback.ReturnFetchCallback;
import com.cybemex.junren.mvp.View.callback.ReturnHandleCallback;
import com.cybemex.junren.mvp.View.callback.ReturnStateCallback;
import com.cybemex.junren.mvp.presenter.RecipeTemporaryPresenter;
import com.cybemex.junren.mvp.presenter.ResultCallback;
import com.cybemex.junren.mvp.presenter.InquiryCountPresenter;
import com.cybemex.junren.mvp.presenter.TemplatePresenter;
import com.cybemex.junren.utils.LastInputEditText;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.StringUtils;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This screen fills in a prescription, saves it as a temporary prescription or as a template, and
 * acts as the listener for its popup adapters and presenter callbacks.
 */
public class PrescriptionsActivity extends BaseActivity implements View.OnClickListener, DrugStatusPopListAdapter.OnItemClickListener,
        IsLookPopListAdapter.ItemClickListener, PricePopListAdapter.OnItemClickListener, SexPopListAdapter.SexSelectListener
        , TabooAdapter.OnTabooClickListener, TabooSelectAdapter.OnTabooSelectListener,
        ReturnDualCallback, IntStringCallback, ReturnDeleteCallback, ReturnFetchCallback, RecipeDrugTypesCallback, ReturnHandleCallback, ReturnStateCallback, ResultCallback {
    private Integer drugsTypeId;
    private String drugTypeName;
    private String hospitalName;
    private String typeAlias;
    private List<String> priceList;
    private PopupDialog ghfPopupDialog;
    private PricePopListAdapter priceAdapter;
    private HashMap<Integer, Boolean> timeSelection;
    private List<String> isLookList;
    private PopupDialog timePopup;
    private TabooSelectAdapter isLookAdapter;
    private WzRecipeModeModel recipeMode;
    private TemplatePresenter recipePresenter;
    private InquiryCountPresenter doctorRecipePresenter;
    private List<WzRecipemodeDrugsModel> recipemodeDrugs;
    private EditText nameEdit;
    private RecipeTemporaryPresenter drugPresenter;
    private String ageUnit;
    String memberId2;
    private PopupDialog progressDialog;
    @BindView(R.id.m_day_num)
    LastInputEditText mDayNum;
    @BindView(R.id.m_details)
    EditText mDdetails;
    @BindView(R.id.m_dmw_ed)
    LastInputEditText mDmwEd;
    @BindView(R.id.m_dmw_sum)
    LastInputEditText mDmwSum;
    @BindView(R.id.m_dmw_sy)
    LastInputEditText mDmwSy;
    @BindView(R.id.m_fw_num)
    LastInputEditText mFwNum;
    @BindView(R.id.m_jgf_price)
    TextView mJgfPrice;
    @BindView(R.id.m_jscd)
    LastInputEditText mJsCi;
    @BindView(R.id.m_jsday)
    LastInputEditText mJsDay;
    @BindView(R.id.m_js_zlfw)
    TextView mJsZlfw;
    @BindView(R.id.m_jstal_money)
    TextView mJstalMoney;
    @BindView(R.id.m_name)
    EditText mName;
    @BindView(R.id.m_name_template)
    TextView mNameTemplate;
    @BindView(R.id.m_parent)
    LinearLayout mParent;
    @BindView(R.id.m_result)
    EditText mResult;
    @BindView(R.id.m_select_age)
    TextView mSelectAge;
    @BindView(R.id.m_select_sex)
    TextView mSelectSex;
    @BindView(R.id.m_snum)
    LastInputEditText mSnum;
    @BindView(R.id.m_taboo_txt)
    TextView mTabootxt;
    private PopupDialog diagnosisPopup;
    private List<String> drugNameList;
    private List<WzDrugsTypesModel> drugsTypes;
    private PopupDialog dialogPopup;
    private TabooAdapter tabooAdapter;
    private List<String> names;
    private HashMap<Integer, Boolean> checkedStates;
    private Integer dhId;
    /**
     * An empty string means no hospital is chosen yet. openEditMedicine and saveTemporaryRecipe
     * depend on it holding a numeric id.
     */
    private String hospitalIdText = "";
    WzRecipeModel recipe = new WzRecipeModel();
    private List<String> selectedDrugNames = new ArrayList<>();
    int counter = 0;
    private List<WzRecipeDetailsModel> recipeDetails = new ArrayList<>();
    private WzRecipeModeModel recipeModeTemplate = new WzRecipeModeModel();
    private Double basePrice = 100.00;
    String selectedValue = null;
    private List<String> selectedIsLookList = new ArrayList<>();

    private void initPriceView(View view) {
        RecyclerView view1 = (RecyclerView) view.findViewById(R.id.money_list);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        view1.setLayoutManager(lm);
        priceAdapter = new PricePopListAdapter(priceList);
        priceAdapter.setOnItemClickListener(this);
        view1.setAdapter(priceAdapter);
    }

    private void loadDoctorRecipe(String memberId2) {
        Log.d("PrescriptionsActivity", "我看下有没有进来");
        // The doctor id comes from the "doctor_id" preference and is passed along with the patient
        // id.
        doctorRecipePresenter.loadInquiryCount(SharedPreferencesUtil.getString("doctor_id", this), memberId2);
    }

    private void openEditMedicine() {
        // The editor opens only after a hospital is chosen. An empty hospitalIdText shows a toast
        // instead.
        if (hospitalIdText.equals("") || hospitalIdText == null) {
            showToast("请选择对应药态的医馆");
        } else {
            // The template's drug list is cleared before the editor opens. Request code 1
            // identifies this launch when the result comes back.
            recipeModeTemplate.setRecipemodeDrugs(null);
            Intent intent = new Intent(this, EditMedicineNewActivity.class);
            if (recipe != null) {
                intent.putExtra("wz_recipe_model", recipe);
            }
            if (drugsTypeId != null) {
                intent.putExtra("type_id", drugsTypeId.toString());
            }
            intent.putExtra("hospital_id", hospitalIdText);
            intent.putExtra("drug_type_name", drugTypeName);
            intent.putExtra("hospital_name", hospitalName);
            startActivityForResult(intent, 1);
        }
    }

    //服药禁忌弹窗
    private void showTabooPopup() {

        // An open taboo popup is closed first, so only one is on screen and progressDialog refers
        // to the new one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        View view = LayoutInflater.from(this)
                .inflate(R.layout.use_taboo, null);
        final TextView dismissView = (TextView) view.findViewById(R.id.pop_dismiss);
        TextView cancelSelectView = (TextView) view.findViewById(R.id.cancel_select);
        TextView titleName = (TextView) view.findViewById(R.id.title_name);
        Button ok_taboo = (Button) view.findViewById(R.id.ok_taboo);
        titleName.setText("请选择服药期间禁忌");

        ok_taboo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedStates = tabooAdapter.checkedStates;
                StringBuffer drugList = new StringBuffer();

                // Joins the selected names with full-width commas and turns the last comma into a
                // full stop. For example, ["A", "B"] becomes "A，B。". Null entries are skipped. The
                // result is appended to the existing text rather than replacing it, so confirming
                // twice repeats it. With nothing selected the text is unchanged, but the popup
                // still closes.
                for (int i = 0; i < selectedDrugNames.size(); i++) {
                    if (selectedDrugNames.get(i) != null) {
                        drugList.append(selectedDrugNames.get(i) + "，");
                    }
                }
                if (drugList.length() > 0) {
                    drugList.replace(drugList.length() - 1, drugList.length(), "。");
                    mTabootxt.setText(mTabootxt.getText() + drugList.toString());
                }
                progressDialog.dismiss();
            }
        });
        cancelSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除所有选中
                clearCheckedDrugs();
            }
        });
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
        initTabooList(view);

        // The activity is dimmed to 40% opacity while the popup shows. The dismiss listener
        // restores full opacity, so every way of closing the popup, including an outside touch,
        // undoes the dimming.
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        // The popup is full width and half the display height, and it sits at the bottom of
        // mParent.
        progressDialog = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setContentView(view)
                .setAnimationStyle(R.style.popupwindow_anim)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, d.getHeight() * 2 / 4)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //服药时间弹窗
    private void showTimePopup() {
        // An open time popup is closed first, so timePopup always refers to the one on screen.
        if (timePopup != null && timePopup.isShowing()) {
            timePopup.dismiss();
        }
        View view = LayoutInflater.from(this)
                .inflate(R.layout.use_time, null);
        final TextView dismissView = (TextView) view.findViewById(R.id.pop_dismiss);
        TextView cancelSelectView = (TextView) view.findViewById(R.id.cancel_select);
        TextView titleName = (TextView) view.findViewById(R.id.title_name);
        Button ok_taboo = (Button) view.findViewById(R.id.ok_taboo);


        ok_taboo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSelection = isLookAdapter.checkedStates;
                StringBuffer drugList = new StringBuffer();

                // Built the same way as the taboo text: full-width commas, a final full stop, null
                // entries skipped, and the result appended to the instructions.
                for (int i = 0; i < selectedIsLookList.size(); i++) {
                    if (selectedIsLookList.get(i) != null) {
                        drugList.append(selectedIsLookList.get(i) + "，");
                    }
                }
                if (drugList.length() > 0) {
                    drugList.replace(drugList.length() - 1, drugList.length(), "。");
                    mDdetails.setText(mDdetails.getText() + drugList.toString());
                }
                timePopup.dismiss();
            }
        });
        cancelSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除所有选中
                clearTimeSelection();
            }
        });
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePopup != null) timePopup.dismiss();
            }
        });
        initUseTimeList(view);

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        timePopup = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setContentView(view)
                .setAnimationStyle(R.style.popupwindow_anim)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, d.getHeight() * 2 / 4)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showDiagnosisPopup() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.diagnosis_money_pop, null);
        final TextView dismissView = (TextView) view.findViewById(R.id.pop_dismiss);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setVisibility(View.GONE);
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (diagnosisPopup != null) diagnosisPopup.dismiss();
            }
        });
        initSexList(view);

        // This popup dims to 70% opacity, lighter than the other popups.
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        diagnosisPopup = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setContentView(view)
                .setAnimationStyle(R.style.popupwindow_anim)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, d.getHeight() * 2 / 4)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showPricePopup() {
        if (ghfPopupDialog != null && ghfPopupDialog.isShowing()) {
            ghfPopupDialog.dismiss();
        }
        View view = LayoutInflater.from(this)
                .inflate(R.layout.diagnosis_money_pop, null);
        final TextView dismissView = (TextView) view.findViewById(R.id.pop_dismiss);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setVisibility(View.GONE);
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ghfPopupDialog != null) ghfPopupDialog.dismiss();
            }
        });
        initPriceView(view);

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // Unlike the other popups, this one sets no animation style.
        ghfPopupDialog = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                })
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setContentView(view)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, d.getHeight() * 2 / 4)
                .build()
                .showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 保存处方模板
     */

    private void saveRecipeModel() {
        // recipeMode, nameEdit and recipePresenter must all be set before this runs. The stored
        // doctor_id must be a numeric string, or parseInt throws.
        recipeMode.setRecipemodeDrugs(recipemodeDrugs);
        recipeMode.setDhid(dhId);
        recipeMode.setDrugstypeid(drugsTypeId);
        recipeMode.setDoctorid(Integer.parseInt(SharedPreferencesUtil.getString("doctor_id", this)));
        recipeMode.setName(nameEdit.getText().toString());
        recipeMode.setTaboo(mTabootxt.getText().toString());
        recipeMode.setExplains(mDdetails.getText().toString());
        recipeMode.setHospitalName(hospitalName);
        recipeMode.setDrugsTypesName(drugTypeName);
        // A template is always saved with all three agent counts set to 1, whatever the form
        // shows.
        recipeMode.setSumagent(1);
        recipeMode.setDayagent(1);
        recipeMode.setNumagent(1);
        recipePresenter.addRecipeMode(recipeMode);
    }

    private void saveTemporaryRecipe() {
        final WzRecipeTemporary temporary = new WzRecipeTemporary();
        // The stored doctor_id must be a numeric string, or parseInt throws.
        temporary.setDoctorid(Integer.parseInt(SharedPreferencesUtil.getString("doctor_id", this)));
        // With a patient id, memberid is parsed from memberId2 and sort is 1. Without one,
        // memberid is 0 and sort is 3.
        if (memberId2 != null) {
            temporary.setMemberid(Integer.valueOf(memberId2));
            temporary.setSort(1);
        } else {
            temporary.setMemberid(0);
            temporary.setSort(3);
        }

        // hospitalIdText must hold a number. Its empty default throws NumberFormatException, so
        // this only works after a hospital has been chosen.
        temporary.setHospitalid(Integer.valueOf(hospitalIdText));

        // If either the hospital id or the drug type id is missing, this falls back to the first
        // drug type and its first hospital. An empty drugsTypes list or an empty hospital list
        // throws here.
        if (dhId != null && drugsTypeId != null) {
            temporary.setDhid(dhId);
            temporary.setDrugstypeid(drugsTypeId);
        } else {
            temporary.setDrugstypeid(drugsTypes.get(0).getId());
            temporary.setDhid(((WzHospitalModel) drugsTypes.get(0).getWzHospital().get(0)).getDhid());
        }


        // A blank age defaults to 18. Age text that is not a number throws.
        if (!TextUtils.isEmpty(mSelectAge.getText().toString())) {
            temporary.setAge(Integer.valueOf(mSelectAge.getText().toString()));
        } else {
            temporary.setAge(Integer.valueOf(18));
        }


        // Any text other than "男", blank included, is stored as sex 2.
        if (mSelectSex.getText().toString().equals("男")) {
            temporary.setSex(1);
        } else {
            temporary.setSex(2);
        }

        // The age unit defaults to 2. Only "月" maps to 1 and only "岁半" maps to 3.
        temporary.setAgeunit(2);
        if (!TextUtils.isEmpty(ageUnit)) {
            if (ageUnit.equals("月")) {
                temporary.setAgeunit(1);
            } else if (ageUnit.equals("岁半")) {
                temporary.setAgeunit(3);
            } else {
                temporary.setAgeunit(2);
            }
        }


        // The agent counts depend on the drug type alias, which must not be null here. NFZY, KLJ
        // and WYY take both real and total counts from mSnum. DMW fixes the real count at 1 and
        // reads the DMW fields. Every other type reads total and per-day counts from the day
        // fields and leaves numagent unset. A blank or non-numeric field in the active branch
        // throws NumberFormatException.
        if (typeAlias.equals("NFZY") || typeAlias.equals("KLJ") || typeAlias.equals("WYY")) {
            temporary.setRealagent(Integer.valueOf(mSnum.getText().toString().trim()));
            temporary.setSumagent(Integer.valueOf(mSnum.getText().toString().trim()));
            temporary.setDayagent(Integer.valueOf(mDayNum.getText().toString().trim()));
            temporary.setNumagent(Integer.valueOf(mFwNum.getText().toString().trim()));
        } else if (typeAlias.equals("DMW")) {
            temporary.setRealagent(Integer.valueOf(1));
            temporary.setSumagent(Integer.valueOf(mDmwSum.getText().toString().trim()));
            temporary.setDayagent(Integer.valueOf(mDmwSy.getText().toString().trim()));
            temporary.setNumagent(Integer.valueOf(mDmwEd.getText().toString().trim()));
        } else {
            temporary.setRealagent(Integer.valueOf(1));
            temporary.setSumagent(Integer.valueOf(mJsDay.getText().toString().trim()));
            temporary.setDayagent(Integer.valueOf(mJsCi.getText().toString().trim()));
        }

        // A blank service fee becomes zero. The drug money on the next line has no fallback, so
        // mJstalMoney must already hold a number.
        if (!StringUtils.isEmpty(mJsZlfw.getText().toString())) {
            temporary.setServicemoney(new BigDecimal(mJsZlfw.getText().toString()));
        } else {
            temporary.setServicemoney(new BigDecimal(0));
        }
        temporary.setDrugmoney(new BigDecimal(mJstalMoney.getText().toString()));
        temporary.setTaboo(mTabootxt.getText().toString());
        temporary.setExplains(mDdetails.getText().toString());
        temporary.setResult(mResult.getText().toString());
        temporary.setMemberName(mName.getText().toString());

        List<WzRecipeTemporaryDetails> temporaryDetailses = new ArrayList<>();
        Double num = 0.00;
        if (recipeDetails != null && recipeDetails.size() > 0) {
            //把明细添加到临时处方中
            for (WzRecipeDetailsModel item : recipeDetails) {
                WzRecipeTemporaryDetails details = new WzRecipeTemporaryDetails();
                details.setDrugsid(item.getDrugsid());
                details.setDoseid(item.getDoseid());
                details.setUsageid(item.getUsageid());
                details.setAutograph(item.getAutograph());
                details.setTotal(item.getTotal());
                details.setPrice(item.getPrice());
                details.setAmount(item.getAmount());
                details.setUnit(item.getUnit());
                details.setStatus(item.getStatus());
                details.setRemark(item.getRemark());
                temporaryDetailses.add(details);
                num = item.getTotal().doubleValue() + num;
            }
        }
        temporary.setWzRecipeTemporaryDetails(temporaryDetailses);
        //计算重量
        Double weight = num * (Integer.valueOf(mSnum.getText().toString().trim()));

        // The weight is the sum of all detail totals times mSnum, whatever the drug type. For
        // example, totals 12.5 and 7.5 with mSnum 3 give 60. So mSnum must hold an integer even
        // when another branch above supplied the agent counts.
        temporary.setWeight(new BigDecimal(weight));

        // A blank registration fee or machining fee is sent as null, not as zero.
        if (!"".equals(mNameTemplate.getText().toString())) {
            temporary.setRegistermoney(new BigDecimal(mNameTemplate.getText().toString()));
        } else {
            temporary.setRegistermoney(null);
        }
        if (!"".equals(mJgfPrice.getText().toString())) {
            temporary.setMachiningmoney(new BigDecimal(mJgfPrice.getText().toString()));
        } else {
            temporary.setMachiningmoney(null);
        }
        showLoading("保存中...");
        drugPresenter.saveTemporary(temporary);
    }

    private void hideKeyboard() {
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when no view has focus or the focused view has no window token.
        if (inputMethodManager.isActive()
                && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void clearTimeSelection() {
        // Every index from zero to the list size minus one needs an entry in checkedStates. A
        // missing key returns null, and unboxing it throws. The final clear empties the selected
        // list even of names the loop did not match.
        for (int i = 0; i < isLookList.size(); i++) {
            if (isLookAdapter.checkedStates.get(i)) {
                isLookAdapter.checkedStates.put(i, false);
                selectedIsLookList.remove(isLookList.get(i));
            }
        }
        selectedIsLookList.clear();
        isLookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick6(int position) {
        dialogPopup.dismiss();
    }

    @Override
    public void onResult(ReturnModel returnModel) {
        Log.d("returnModel", returnModel.getIssuccess() + "");
        // The screen is left whatever issuccess reports. The flag is only logged.
        onBackPressed();
    }
}
