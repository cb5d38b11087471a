/*
 * Screen for creating a new herbal prescription template or editing an existing one: template
 * name, pharmacy, herb list, dose counts, taboos and extra instructions. initData decides new
 * versus edit from the intent and asks a RecipePresenter for drug types; onDrugTypesLoaded then
 * fixes drugsType and pharmacyIndex, which the pharmacy popup, the herb editor launch and saving
 * all read. Herbs come back through onActivityResult, either from the herb editor or from a chosen
 * template, and are stored both in herbs (for the grid) and in recipeMode (for saving). Saving
 * validates the form, checks the name through InquiryCountPresenter (answer in onStatusChanged),
 * then adds or updates through TemplatePresenter, and finishes with RESULT_OK on a result of 1.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.HerbListAdapter;
import com.cybemex.junren.adapter.SelectPharmacyAdapter;
import com.cybemex.junren.adapter.TabooAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.Model.WzRecipemodeDrugsModel;
import com.cybemex.junren.mvp.View.callback.IntStringCallback;
import com.cybemex.junren.mvp.View.callback.RecipeDrugTypesCallback;
import com.cybemex.junren.mvp.presenter.InquiryCountPresenter;
import com.cybemex.junren.mvp.presenter.RecipePresenter;
import com.cybemex.junren.mvp.presenter.TemplatePresenter;
import com.cybemex.junren.utils.LastInputEditText;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.widget.TitleView;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the listener for the pharmacy list, the taboo grid and every presenter callback, so
 * all asynchronous results arrive on this one object and drive the load and save flow.
 */
public class NewPrescriptionActivity extends BaseActivity implements View.OnClickListener,
        SelectPharmacyAdapter.SelectPharmacyItemClickListener, TabooAdapter.OnTabooClickListener, IntStringCallback, RecipeDrugTypesCallback {

    /**
     * For a new template this comes from the launching intent; for an existing one it comes from
     * recipeMode. It is shown in the title and in the pharmacy popup header.
     */
    private String drugsTypeName;
    /**
     * Kept as a string: onDrugTypesLoaded compares it with each type id's toString, and
     * saveNewTemplate parses it back to an int.
     */
    private String drugsTypeId;
    /**
     * 当前处方信息
     */
    private WzRecipeModeModel recipeMode;
    /**
     * Stays null until onDrugTypesLoaded finds the type whose id matches drugsTypeId. Its hospital
     * list is the list that pharmacyIndex points into.
     */
    private WzDrugsTypesModel drugsType;
    /**
     * 选择的药房在列表中的位置
     */
    private int pharmacyIndex;
    /**
     * 是新建模板还是查看现有模板
     */
    private boolean isNewTemplate;
    /**
     * Despite its name, this holds the TemplatePresenter that sends addRecipeMode and
     * updateRecipeMode; it is created only at the end of initData.
     */
    private TemplatePresenter recipePresenter;
    /**
     * Holds the InquiryCountPresenter used only for checkModeName; its answer comes back through
     * onStatusChanged.
     */
    private InquiryCountPresenter templatePresenter;
    @BindView(R.id.taboo_txt)
    TextView mTabootxt;
    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    @BindView(R.id.template_name_et)
    EditText mTemplateNameEt;
    @BindView(R.id.total_quantity)
    LastInputEditText mTotalQuantity;
    @BindView(R.id.day_num)
    LastInputEditText mDayNum;
    @BindView(R.id.fw_mum)
    LastInputEditText mFwMum;
    @BindView(R.id.supplementary_instruction_et)
    EditText mSupplementaryInstructionEt;
    @BindView(R.id.pharmacy_name_tv)
    TextView mPharmacyNameTv;
    @BindView(R.id.other_pharmacy_count_tv)
    TextView mOtherPharmacyCountTv;
    @BindView(R.id.change_pharmacy_ll)
    LinearLayout mChangePharmacyLl;
    @BindView(R.id.herb_list_rv)
    RecyclerView mHerbListRv;
    @BindView(R.id.edit_herb)
    LinearLayout mEditHerb;
    @BindView(R.id.edit_herb_ll)
    LinearLayout mEditHerbLl;
    @BindView(R.id.total_price_tv)
    TextView mTotalPriceTv;
    @BindView(R.id.root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.select_taboo_ll)
    LinearLayout mSelectTabooLl;
    @BindView(R.id.select_template_tv)
    TextView mSelectTemplateTv;
    /**
     * Detail lines from the last result the herb editor returned; onActivityResult converts them
     * into herbs.
     */
    private List<WzRecipeDetailsModel> recipeDetails;
    /**
     * Backing list of herbAdapter. It is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<WzRecipemodeDrugsModel> herbs;
    private HerbListAdapter herbAdapter;
    private TextView medicineStateNameTv;
    private RecyclerView pharmacyRecycler;
    /**
     * Kept as a field so the popup's close icon and onItemClick can dismiss it, and onClick can
     * avoid opening a second one.
     */
    private PopupDialog pharmacyPopup;
    private PopupDialog tabooPopup;
    private List<String> tabooList;
    private TabooAdapter tabooAdapter;
    /**
     * Handed to the TabooAdapter constructor. It is null until the first confirm, which points it
     * at the static TabooAdapter.checkedStates.
     */
    private HashMap<Integer, Boolean> tabooSelected;
    /**
     * Taboo labels in the order they were ticked; this order decides the order of the joined text.
     */
    private List<String> selectedTaboos = new ArrayList<>();
    /**
     * Name of the loaded template. Saving without renaming skips the duplicate-name check.
     */
    private String originalName;
    //触摸监听参数
    private int touchState;
    /**
     * Raw screen Y of the last ACTION_DOWN on the herb grid, used as the origin for measuring
     * movement.
     */
    private float lastTouchY = 0;
    /**
     * Read from the intent for new templates only; no other code in this class reads it.
     */
    private String templateCode;

    /**
     * Rebuilds the fixed list of 15 taboo labels each time the popup opens and shows them in a
     * 3-column grid. A label's position is also its key in TabooAdapter.checkedStates, so the
     * order of these add calls must stay stable.
     */
    private void initTabooList(View view) {
        tabooList = new ArrayList<>();
        tabooList.add("备孕禁用");
        tabooList.add("怀孕禁用");
        tabooList.add("经期停用");
        tabooList.add("感冒停用");
        tabooList.add("忌与西药同用");
        tabooList.add("辛辣");
        tabooList.add("油腻");
        tabooList.add("生冷");
        tabooList.add("烟酒");
        tabooList.add("发物");
        tabooList.add("荤腥");
        tabooList.add("酸涩");
        tabooList.add("刺激性食物");
        tabooList.add("光敏性食物");
        tabooList.add("难消化食物");
        RecyclerView tabooRecycler = (RecyclerView) view.findViewById(R.id.taboo_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        tabooRecycler.setLayoutManager(layoutManager);
        tabooAdapter = new TabooAdapter(tabooList, tabooSelected);
        tabooAdapter.setOnTabooClickListener(this);
        tabooRecycler.setAdapter(tabooAdapter);
    }

    /**
     * Opens the herb editor only when a drug type with at least one pharmacy is loaded; otherwise
     * it toasts "未选择药房" and returns. The current herbs are converted to WzRecipeDetailsModel so
     * the editor starts with them, and request code 1 routes the reply to onActivityResult.
     */
    private void openEditMedicine() {
        Intent editIntent = new Intent(NewPrescriptionActivity.this, EditMedicineNewActivity.class);
        if (drugsType != null && drugsType.getWzHospital() != null && drugsType.getWzHospital().size() > 0) {
            // Passes the id of the currently chosen pharmacy, meaning the entry of the hospital
            // list that pharmacyIndex points to.
            editIntent.putExtra("hospital_id", drugsType.getWzHospital().get(pharmacyIndex).getId().toString());
            editIntent.putExtra("type_id", drugsType.getId().toString());
        } else {
            Toast.makeText(NewPrescriptionActivity.this, "未选择药房", Toast.LENGTH_SHORT).show();
            return;
        }
        // When there are no herbs yet, no wz_recipe_model extra is added.
        if (recipeMode.getRecipemodeDrugs() != null && recipeMode.getRecipemodeDrugs().size() > 0) {
            List<WzRecipeDetailsModel> list = new ArrayList<>();
            List<WzRecipemodeDrugsModel> recipemodeDrugs = recipeMode.getRecipemodeDrugs();
            for (int i = 0; i < recipemodeDrugs.size(); i++) {
                WzRecipeDetailsModel detailsModel = new WzRecipeDetailsModel();
                detailsModel.setDrugsid(recipemodeDrugs.get(i).getDrugsid());
                detailsModel.setDrugsname(recipemodeDrugs.get(i).getDrugsname());
                // A null dose or price becomes 0, so each detail line always carries a number.
                double drugsnum = recipemodeDrugs.get(i).getDrugsnum() == null ? 0 : recipemodeDrugs.get(i).getDrugsnum();
                // new BigDecimal(double) keeps the exact binary value of the double, so 0.1
                // becomes a long decimal expansion rather than exactly 0.1.
                detailsModel.setTotal(new BigDecimal(drugsnum));
                detailsModel.setUnit(recipemodeDrugs.get(i).getUnit());
                double drugsPrice = recipemodeDrugs.get(i).getDrugsprice() == null ? 0 : recipemodeDrugs.get(i).getDrugsprice();
                detailsModel.setPrice(new BigDecimal(drugsPrice));
                detailsModel.setRemark(recipemodeDrugs.get(i).getRemark());
                detailsModel.setAutograph(recipemodeDrugs.get(i).getAutograph());
                detailsModel.setStatus(recipemodeDrugs.get(i).getStatus());
                list.add(detailsModel);
            }
            WzRecipeModel recipeModel = new WzRecipeModel();
            recipeModel.setRecipeDetail(list);
            editIntent.putExtra("wz_recipe_model", recipeModel);
        }
        editIntent.putExtra("drug_type_name", drugsType.getName());
        editIntent.putExtra("hospital_name", drugsType.getWzHospital().get(pharmacyIndex).getName());
        // onActivityResult does not check the request code; it branches only on the result code.
        startActivityForResult(editIntent, 1);
    }

    /**
     * Copies a loaded template into the form and shows the price per dose as the sum of count ×
     * price over all herbs. For example, 10 × 0.35 + 6 × 1.2 = 10.7, formatted as "每剂 10.70 元". It
     * runs from initData before the drug types load, so the pharmacy line first shows the stored
     * hospital name.
     */
    private void fillForm() {
        mTemplateNameEt.setText(recipeMode.getName());
        mPharmacyNameTv.setText(recipeMode.getHospitalName());
        // toString on the three dose counts requires the loaded template to carry all of them.
        mTotalQuantity.setText(recipeMode.getSumagent().toString());
        mDayNum.setText(recipeMode.getDayagent().toString());
        mFwMum.setText(recipeMode.getNumagent().toString());
        mTabootxt.setText(recipeMode.getTaboo());
        mSupplementaryInstructionEt.setText(recipeMode.getExplains());
        List<WzRecipemodeDrugsModel> recipemodeDrugs = recipeMode.getRecipemodeDrugs();
        Double totalPrice = 0.00;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        if (recipemodeDrugs != null) {
            for (int i = 0; i < recipemodeDrugs.size(); i++) {
                double num = recipemodeDrugs.get(i).getDrugsnum() == null ? 0 : recipemodeDrugs.get(i).getDrugsnum();
                double price = recipemodeDrugs.get(i).getDrugsprice() == null ? 0 : recipemodeDrugs.get(i).getDrugsprice();
                totalPrice += num * price;
            }
            // Replaces the grid contents in place so that herbAdapter, which holds this same list,
            // redraws the loaded herbs.
            herbs.clear();
            herbs.addAll(recipemodeDrugs);
            herbAdapter.notifyDataSetChanged();
        }
        String price = decimalFormat.format(totalPrice);
        mTotalPriceTv.setText("每剂 " + price + " 元");
    }

    /**
     * The doctor id comes from shared preferences. The check is asynchronous and its outcome
     * arrives in onStatusChanged, which then continues the save.
     */
    private void checkTemplateName(String templateName) {
        String doctorId = SharedPreferencesUtil.getString("doctor_id", NewPrescriptionActivity.this);
        templatePresenter.checkModeName(doctorId, templateName);
    }

    /**
     * 显示药房列表
     */
    private void showPharmacyPopup() {
        // Inflates a fresh popup view each time, so the adapter always reflects the current
        // drugsType. A tap on a row reaches onItemClick through this activity.
        View pharmacyPopupView = LayoutInflater.from(this).inflate(R.layout.select_pharmacy_popupwindow, null);
        LinearLayout selectPharmacyPopRootLl = (LinearLayout) pharmacyPopupView.findViewById(R.id.select_pharmacy_pop_root_ll);
        ViewGroup.LayoutParams layoutParams1 = selectPharmacyPopRootLl.getLayoutParams();
        // Forces the popup content to the full screen width.
        layoutParams1.width = ScreenUtils.getScreenWidth(this);
        selectPharmacyPopRootLl.setLayoutParams(layoutParams1);
        medicineStateNameTv = (TextView) pharmacyPopupView.findViewById(R.id.medicine_state_name_tv);
        medicineStateNameTv.setText(drugsTypeName + "");
        pharmacyRecycler = (RecyclerView) pharmacyPopupView.findViewById(R.id.select_pharmacy_rv);
        pharmacyRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        pharmacyRecycler.setLayoutManager(layoutManager);
        SelectPharmacyAdapter adapter = new SelectPharmacyAdapter(drugsTypeName, drugsType);
        adapter.setOnItemClickListener(this);
        pharmacyRecycler.setAdapter(adapter);
        ImageView dismiss = (ImageView) pharmacyPopupView.findViewById(R.id.select_pharmacy_dismiss_iv);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pharmacyPopup != null) {
                    pharmacyPopup.dismiss();
                }
            }
        });
        // The popup takes four fifths of the screen height; for example, 1920 px gives 1536.
        int h = ScreenUtils.getScreenHeight(this) * 4 / 5;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity to 0.7 alpha while the popup is open; the dismiss listener restores 1
        // however the popup closes.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        // The built popup is stored before the dismiss icon can be tapped, which the null check in
        // its listener relies on.
        pharmacyPopup = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                })
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setContentView(pharmacyPopupView)
                .setAnimationStyle(R.style.popupwindow_anim)
                .setSize(ScreenUtils.getScreenWidth(this), h)
                .build()
                .showAtLocation(mRootLl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shows the taboo grid in a bottom popup at half the display height. Ticks change
     * selectedTaboos through onTabooClick; confirming writes the joined text into mTabootxt, and
     * "cancel" clears everything through clearTabooSelection.
     */
    private void showTabooPopup() {
        View tabooPopupView = LayoutInflater.from(this).inflate(R.layout.use_taboo, null);
        TextView tabooPopupDismiss = (TextView) tabooPopupView.findViewById(R.id.pop_dismiss);
        TextView cancelSelect = (TextView) tabooPopupView.findViewById(R.id.cancel_select);
        TextView titleName = (TextView) tabooPopupView.findViewById(R.id.title_name);
        titleName.setText("请选择服药期间禁忌");
        Button okTaboo = (Button) tabooPopupView.findViewById(R.id.ok_taboo);
        okTaboo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Points tabooSelected at the shared static map, so the next initTabooList builds
                // its adapter with the current ticks.
                tabooSelected = TabooAdapter.checkedStates;
                StringBuffer stringBuffer = new StringBuffer();
                // Joins the labels with "，" and ends with "。". For example, ["辛辣", "生冷"] becomes
                // "辛辣，生冷。". Null entries are skipped.
                for (int i = 0; i < selectedTaboos.size(); i++) {
                    if (selectedTaboos.get(i) != null) {
                        if (i == selectedTaboos.size() - 1) {
                            stringBuffer.append(selectedTaboos.get(i) + "。");
                        } else {
                            stringBuffer.append(selectedTaboos.get(i) + "，");
                        }
                    }
                }
                // When nothing is ticked, the previous taboo text is left as it is; only the
                // cancel action empties it.
                if (stringBuffer.length() > 0) {
                    mTabootxt.setText(stringBuffer.toString());
                }
                tabooPopup.dismiss();
            }
        });
        cancelSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearTabooSelection();
            }
        });
        tabooPopupDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabooPopup != null) {
                    tabooPopup.dismiss();
                }
            }
        });
        initTabooList(tabooPopupView);
        Display display = getWindowManager().getDefaultDisplay();
        // h * 2 / 4 is half the display height; for example, 1920 gives 960.
        int h = display.getHeight();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        tabooPopup = new PopupDialog.Builder(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getWindow().setAttributes(params);
                    }
                })
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setContentView(tabooPopupView)
                .setAnimationStyle(R.style.popupwindow_anim)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, h * 2 / 4)
                .build()
                .showAtLocation(mRootLl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Checks run in a fixed order: name, pharmacy, herbs, total doses, doses per day, and portions
     * per dose. The first failure toasts and returns. Empty and zero counts are both rejected, and
     * the loading dialog appears only after every check passes.
     */
    private void validateAndSave() {
        String templateName = mTemplateNameEt.getText().toString();
        if (templateName == null || "".equals(templateName)) {
            Toast.makeText(this, "模板名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // pharmacyIndex is -1 when onDrugTypesLoaded found no pharmacy for this type.
        if (pharmacyIndex == -1 || drugsType == null) {
            Toast.makeText(this, "请选择药房", Toast.LENGTH_SHORT).show();
            return;
        }

        if (recipeMode.getRecipemodeDrugs() == null || recipeMode.getRecipemodeDrugs().size() == 0) {
            Toast.makeText(this, "请添加药材", Toast.LENGTH_SHORT).show();
            return;
        }

        String totalQuantity = mTotalQuantity.getText().toString();
        if (totalQuantity == null || "".equals(totalQuantity)) {
            Toast.makeText(this, "总剂数需大于0", Toast.LENGTH_SHORT).show();
            return;
        }
        int totalQuantityInt = Integer.parseInt(mTotalQuantity.getText().toString());
        if (totalQuantityInt == 0) {
            Toast.makeText(this, "总剂数需大于0", Toast.LENGTH_SHORT).show();
            return;
        }

        String dayNum = mDayNum.getText().toString();
        if (dayNum == null || "".equals(dayNum)) {
            Toast.makeText(this, "每日剂数需大于0", Toast.LENGTH_SHORT).show();
            return;
        }
        int dayNumInt = Integer.parseInt(mDayNum.getText().toString());
        if (dayNumInt == 0) {
            Toast.makeText(this, "每日剂数需大于0", Toast.LENGTH_SHORT).show();
            return;
        }

        String fwNum = mFwMum.getText().toString();
        if (fwNum == null || "".equals(fwNum)) {
            Toast.makeText(this, "每剂分服次数需大于0", Toast.LENGTH_SHORT).show();
            return;
        }
        int fwNumInt = Integer.parseInt(mFwMum.getText().toString());
        if (fwNumInt == 0) {
            Toast.makeText(this, "每剂分服次数需大于0", Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading("保存中...");
        // A new template is always name-checked. An existing one is checked only when renamed; for
        // example, keeping the original name skips straight to updateTemplate.
        if (isNewTemplate == true) {
            checkTemplateName(templateName);
        } else {
            if (!templateName.equals(originalName)) {
                checkTemplateName(templateName);
            } else {
                updateTemplate();
            }
        }
    }

    /**
     * Builds the full record for a new template from the form, the chosen pharmacy, the drug type
     * id and the doctor id. The herbs are already in recipeMode from onActivityResult. The
     * presenter reports the outcome through the callbacks further down.
     */
    private void saveNewTemplate() {
        recipeMode.setDhid(drugsType.getWzHospital().get(pharmacyIndex).getDhid());
        recipeMode.setDrugstypeid(Integer.parseInt(drugsTypeId));
        String doctorId = SharedPreferencesUtil.getString("doctor_id", NewPrescriptionActivity.this);
        recipeMode.setDoctorid(Integer.parseInt(doctorId));
        recipeMode.setName(mTemplateNameEt.getText().toString());
        recipeMode.setSumagent(Integer.parseInt(mTotalQuantity.getText().toString()));
        recipeMode.setDayagent(Integer.parseInt(mDayNum.getText().toString()));
        recipeMode.setNumagent(Integer.parseInt(mFwMum.getText().toString()));
        recipeMode.setTaboo(mTabootxt.getText().toString());
        recipeMode.setExplains(mSupplementaryInstructionEt.getText().toString());
        recipeMode.setHospitalName(drugsType.getWzHospital().get(pharmacyIndex).getName());
        recipeMode.setDrugsTypesName(drugsTypeName);
        recipePresenter.addRecipeMode(recipeMode);
    }

    /**
     * Unlike saveNewTemplate, this leaves the drug type id and the doctor id untouched and clears
     * ctime and utime before sending the update.
     */
    private void updateTemplate() {
        recipeMode.setDhid(drugsType.getWzHospital().get(pharmacyIndex).getDhid());
        recipeMode.setName(mTemplateNameEt.getText().toString());
        recipeMode.setSumagent(Integer.parseInt(mTotalQuantity.getText().toString()));
        recipeMode.setDayagent(Integer.parseInt(mDayNum.getText().toString()));
        recipeMode.setNumagent(Integer.parseInt(mFwMum.getText().toString()));
        recipeMode.setTaboo(mTabootxt.getText().toString());
        recipeMode.setExplains(mSupplementaryInstructionEt.getText().toString());
        recipeMode.setHospitalName(drugsType.getWzHospital().get(pharmacyIndex).getName());
        recipeMode.setCtime(null);
        recipeMode.setUtime(null);
        recipePresenter.updateRecipeMode(recipeMode);
    }

    /**
     * Unticks every label in the shared checkedStates map, empties selectedTaboos and the taboo
     * text, and redraws the grid.
     */
    public void clearTabooSelection() {
        for (int i = 0; i < tabooList.size(); i++) {
            if (TabooAdapter.checkedStates.get(i)) {
                TabooAdapter.checkedStates.put(i, false);
                selectedTaboos.remove(tabooList.get(i));
            }
        }
        // Clearing the whole list after the loop also drops any labels the loop did not remove.
        selectedTaboos.clear();
        mTabootxt.setText("");
        tabooAdapter.notifyDataSetChanged();
    }

    /**
     * A tap on a pharmacy row closes the popup and makes that row's position the chosen pharmacy.
     * The label shows the hospital name only, while onDrugTypesLoaded shows it prefixed with the
     * type name.
     */
    @Override
    public void onItemClick(int position) {
        if (pharmacyPopup != null) {
            pharmacyPopup.dismiss();
        }
        pharmacyIndex = position;
        mPharmacyNameTv.setText(drugsType.getWzHospital().get(position).getName());
    }

    /**
     * Result of the drug-type load from initData. If several types share the id, the last match
     * wins. With pharmacies available, a new template defaults to the first one, and an edited
     * template selects the pharmacy whose name equals the stored hospital name, or index 0 if none
     * matches.
     */
    @Override
    public void onDrugTypesLoaded(List<WzDrugsTypesModel> types) {
        dismissLoading();
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getId().toString().equals(drugsTypeId)) {
                drugsType = types.get(i);
            }
        }
        if (drugsType != null && drugsType.getWzHospital().size() > 0) {
            // Counts the pharmacies other than the chosen one; for example, 3 pharmacies give
            // "另有2家药房可选".
            String elseHospitals = "另有" + (drugsType.getWzHospital().size() - 1) + "家药房可选";
            mOtherPharmacyCountTv.setText(elseHospitals);
            if (isNewTemplate == true) {
                mPharmacyNameTv.setText(drugsType.getName() + "-" + drugsType.getWzHospital().get(0).getName());
                pharmacyIndex = 0;
            } else {
                pharmacyIndex = 0;
                for (int i = 0; i < drugsType.getWzHospital().size(); i++) {
                    if (drugsType.getWzHospital().get(i).getName().equals(recipeMode.getHospitalName())) {
                        pharmacyIndex = i;
                        break;
                    }
                }
            }
        } else {
            // -1 makes validateAndSave reject saving with "请选择药房".
            mPharmacyNameTv.setText("无药房可选");
            mOtherPharmacyCountTv.setText("另有0家药房可选");
            pharmacyIndex = -1;
        }
    }

    @Override
    public void onIdLoaded(int result) {
        dismissLoading();
        // 1 means the save succeeded: the activity returns RESULT_OK to its caller and closes. Any
        // other value keeps the form open.
        if (result == 1) {
            Toast.makeText(NewPrescriptionActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK, new Intent(NewPrescriptionActivity.this, MedicineStateTemplateListActivity.class));
            finish();
        } else {
            Toast.makeText(NewPrescriptionActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Required by the callback interfaces; this screen ignores it, as it does the other empty
     * callbacks below.
     */
    @Override
    public void onRecipeLoaded(WzRecipeModel recipe) {

    }

    /**
     * Toggles the tapped label in the shared map, redraws only that cell, and adds the label to or
     * removes it from selectedTaboos.
     */
    @Override
    public void onTabooClick(int position) {
        if (!TabooAdapter.checkedStates.get(position)) {
            TabooAdapter.checkedStates.put(position, true);
            tabooAdapter.notifyItemChanged(position);
            selectedTaboos.add(tabooList.get(position));
        } else {
            TabooAdapter.checkedStates.put(position, false);
            tabooAdapter.notifyItemChanged(position);
            selectedTaboos.remove(tabooList.get(position));
        }
    }

    /**
     * Handles the name-check answer: 1 means the name is free and the save continues, 2 means the
     * name is a duplicate, and 0 means the check failed. Any other value does nothing, so the
     * loading dialog stays up.
     */
    @Override
    public void onStatusChanged(int status) {
        if (status == 1) {
            if (isNewTemplate == true) {
                saveNewTemplate();
            } else {
                updateTemplate();
            }
        } else if (status == 2) {
            dismissLoading();
            Toast.makeText(NewPrescriptionActivity.this, "模板名重复，请修改", Toast.LENGTH_SHORT).show();
        } else if (status == 0) {
            dismissLoading();
            Toast.makeText(NewPrescriptionActivity.this, "模板名检查失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_prescription;
    }

    /**
     * The herb list and adapter are created before fillForm, because fillForm refills herbs and
     * notifies herbAdapter. A missing wz_recipe_model_model extra means a new template.
     */
    @Override
    protected void initData() {
        herbs = new ArrayList<>();
        WzRecipeModeModel recipeModeModel = (WzRecipeModeModel) getIntent().getSerializableExtra("wz_recipe_mode_model");
        mHerbListRv.setHasFixedSize(true);
        // Two columns with vertical scrolling switched off, so the grid itself never scrolls.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mHerbListRv.setLayoutManager(layoutManager);
        herbAdapter = new HerbListAdapter(herbs, this);
        mHerbListRv.setAdapter(herbAdapter);
        if (recipeModeModel == null) {
            isNewTemplate = true;
            recipeMode = new WzRecipeModeModel();
            drugsTypeName = getIntent().getStringExtra("medicine_template_name");
            drugsTypeId = getIntent().getStringExtra("medicine_template_id");
            templateCode = getIntent().getStringExtra("medicine_template_code");
        } else {
            isNewTemplate = false;
            recipeMode = recipeModeModel;
            originalName = recipeMode.getName();
            drugsTypeName = recipeMode.getDrugsTypesName();
            drugsTypeId = recipeMode.getDrugstypeid().toString();
            fillForm();
        }
        mTitleView.setTitleNameString(drugsTypeName + "模板");
        mTitleView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // This local RecipePresenter is registered through setPresenter and loads the drug types;
        // its answer arrives in onDrugTypesLoaded, which dismisses the loading dialog shown next.
        RecipePresenter recipePresenter = new RecipePresenter(this);
        setPresenter(recipePresenter);
        showLoading("加载中...");
        String doctorId = SharedPreferencesUtil.getString("doctor_id", NewPrescriptionActivity.this);
        recipePresenter.loadDrugTypes(doctorId, null);
        // Assigns the field, not the local variable above. These two presenters are used only when
        // saving and are detached in onDestroy.
        this.recipePresenter = new TemplatePresenter(this);
        this.templatePresenter = new InquiryCountPresenter(this);
    }

    /**
     * Same outcome handling as onIdLoaded: 1 returns RESULT_OK and finishes, and anything else
     * toasts a failure.
     */
    @Override
    public void onCountLoaded(int count) {
        dismissLoading();
        if (count == 1) {
            Toast.makeText(NewPrescriptionActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK, new Intent(NewPrescriptionActivity.this, MedicineStateTemplateListActivity.class));
            finish();
        } else {
            Toast.makeText(NewPrescriptionActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initView() {
        // Turns a tap anywhere on the herb grid into opening the editor, while ignoring drags. For
        // example, a down at y=500 and a move to 502 stay a tap, but a move to 510 marks a drag.
        // Returning false leaves the events to the RecyclerView.
        mHerbListRv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                //判断手指抬起操作
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (touchState == 0) {
                        // Setting 1 before opening keeps another ACTION_UP from launching the
                        // editor twice.
                        touchState = 1;
                        openEditMedicine();
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchY = event.getRawY();
                    touchState = 0;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int absMoveY = (int) Math.abs(event.getRawY() - lastTouchY);
                    if (absMoveY > 3) {
                        touchState = 2;
                    } else {
                        touchState = 0;
                    }
                }
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.change_pharmacy_ll, R.id.edit_herb, R.id.edit_herb_ll, R.id.save_btn, R.id.select_taboo_ll,
            R.id.select_template_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_taboo_ll:
                // The taboo popup opens only after a drug type with pharmacies is loaded, and
                // neither popup is rebuilt while it is already showing.
                if (drugsType != null && drugsType.getWzHospital().size() > 0) {
                    if (tabooPopup == null || (tabooPopup != null && tabooPopup.isShowing() == false)) {
                        showTabooPopup();
                    }
                }
                break;
            case R.id.change_pharmacy_ll:
                if (pharmacyPopup == null || (pharmacyPopup != null && pharmacyPopup.isShowing() == false)) {
                    showPharmacyPopup();
                }
                break;
            case R.id.save_btn:
                validateAndSave();
                break;
            case R.id.edit_herb:
                openEditMedicine();
                break;
            case R.id.edit_herb_ll:
                openEditMedicine();
                break;
            // Opens the template list to import herbs. The hospital id is sent only when a
            // pharmacy list exists, and the chosen template comes back with result code 66.
            case R.id.select_template_tv:
                Intent intent = new Intent(NewPrescriptionActivity.this, TemplateListActivity.class);
                if (drugsType != null && drugsType.getWzHospital() != null && drugsType.getWzHospital().size() > 0) {
                    intent.putExtra("hospital_id", drugsType.getWzHospital().get(pharmacyIndex).getId().toString());
                }
                startActivityForResult(intent, 66);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK with data is the herb editor's reply. Each detail line adds total × price to
        // the per-dose price, and the lines are converted back to WzRecipemodeDrugsModel, with a
        // null total or price stored as 0.
        if (resultCode == RESULT_OK && data != null) {
            recipeDetails = ((WzRecipeModel) data.getSerializableExtra("wz_recipe_model")).getRecipeDetail();
            Double totalPrice = 0.00;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            if (recipeDetails != null) {
                for (int i = 0; i < recipeDetails.size(); i++) {
                    totalPrice += recipeDetails.get(i).getTotal().doubleValue() * recipeDetails.get(i).getPrice().doubleValue();
                }
                List<WzRecipemodeDrugsModel> list = new ArrayList<>();
                for (int i = 0; i < recipeDetails.size(); i++) {
                    WzRecipemodeDrugsModel detailsModel = new WzRecipemodeDrugsModel();
                    detailsModel.setDrugsid(recipeDetails.get(i).getDrugsid());
                    detailsModel.setDrugsnum(recipeDetails.get(i).getTotal() == null ? 0 : recipeDetails.get(i).getTotal().doubleValue());
                    detailsModel.setUnit(recipeDetails.get(i).getUnit());
                    detailsModel.setDrugsname(recipeDetails.get(i).getDrugsname());
                    detailsModel.setDrugsprice(recipeDetails.get(i).getPrice() == null ? 0 : recipeDetails.get(i).getPrice().doubleValue());
                    detailsModel.setRemark(recipeDetails.get(i).getRemark());
                    detailsModel.setAutograph(recipeDetails.get(i).getAutograph());
                    detailsModel.setStatus(recipeDetails.get(i).getStatus());
                    list.add(detailsModel);
                }
                herbs.clear();
                herbs.addAll(list);
                herbAdapter.notifyDataSetChanged();
                // Storing the converted list in recipeMode is what saving and the next editor
                // launch read, because herbs only feeds the grid.
                recipeMode.setRecipemodeDrugs(list);
            }
            String price = decimalFormat.format(totalPrice);
            mTotalPriceTv.setText("每剂 " + price + " 元");
        }
        // Result code 66 carries a whole template in the "Template" extra. Only a non-empty herb
        // list replaces the current herbs, and recipeMode then holds that same list object.
        if (resultCode == 66) {
            if (data != null) {
                WzRecipeModeModel templateModel = (WzRecipeModeModel) data.getSerializableExtra("Template");
                if (templateModel != null) {
                    List<WzRecipemodeDrugsModel> herbs1 = templateModel.getRecipemodeDrugs();
                    if (herbs1 != null && herbs1.size() > 0) {
                        herbs.clear();
                        herbs.addAll(herbs1);
                        herbAdapter.notifyDataSetChanged();
                        recipeMode.setRecipemodeDrugs(herbs1);
                        Double totalPrice = 0.00;
                        for (int i = 0; i < herbs1.size(); i++) {
                            double num = herbs1.get(i).getDrugsnum() == null ? 0 : herbs1.get(i).getDrugsnum();
                            double price = herbs1.get(i).getDrugsprice() == null ? 0 : herbs1.get(i).getDrugsprice();
                            totalPrice += num * price;
                        }
                        mTotalPriceTv.setText("每剂 " + new DecimalFormat("0.00").format(totalPrice) + " 元");
                    }
                }
            }
        }
    }

    /**
     * Error callbacks like this one close the loading dialog and show the message, so the form
     * stays editable.
     */
    @Override
    public void onCountError(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetailsUploadFailed(String message) {

    }

    @Override
    public void onEmpty(String message) {

    }

    @Override
    public void onIdLoaded(Integer integer) {

    }

    @Override
    public void onWarning(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRecipeUpdated(ReturnModel model) {

    }

    @Override
    public void onRecipeError(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetailsUploaded(ReturnModel returnModel) {

    }

    /**
     * Detaches the two presenters this class keeps in fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        recipePresenter.detachView();
        templatePresenter.detachView();
    }
}
