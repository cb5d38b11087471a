package com.cybemex.junren.mvp.View.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.DrugByPresrciptionAdapter;
import com.cybemex.junren.adapter.DrugStatusPopListAdapter;
import com.cybemex.junren.adapter.HospitalAdapter;
import com.cybemex.junren.adapter.IsLookPopListAdapter;
import com.cybemex.junren.adapter.LeftMenuAdapter;
import com.cybemex.junren.adapter.PricePopListAdapter;
import com.cybemex.junren.adapter.SexPopListAdapter;
import com.cybemex.junren.adapter.TabooAdapter;
import com.cybemex.junren.adapter.TabooSelectAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.Model.WzRecipemodeDrugsModel;
import com.cybemex.junren.mvp.View.callback.IntStringCallback;
import com.cybemex.junren.mvp.View.callback.RecipeDrugTypesCallback;
import com.cybemex.junren.mvp.View.callback.ReturnDeleteCallback;
import com.cybemex.junren.mvp.View.callback.ReturnDualCallback;
import com.cybemex.junren.mvp.View.callback.ReturnFetchCallback;
import com.cybemex.junren.mvp.View.callback.ReturnHandleCallback;
import com.cybemex.junren.mvp.View.callback.ReturnStateCallback;
import com.cybemex.junren.mvp.presenter.ContactPresenter;
import com.cybemex.junren.mvp.presenter.InquiryCountPresenter;
import com.cybemex.junren.mvp.presenter.MemberUpdatePresenter;
import com.cybemex.junren.mvp.presenter.ProfilePresenter;
import com.cybemex.junren.mvp.presenter.RecipePresenter;
import com.cybemex.junren.mvp.presenter.RecipeTemporaryPresenter;
import com.cybemex.junren.mvp.presenter.RecommendPresenter;
import com.cybemex.junren.mvp.presenter.ResultCallback;
import com.cybemex.junren.mvp.presenter.TemplatePresenter;
import com.cybemex.junren.mvp.presenter.TemporaryRecipePresenter;
import com.cybemex.junren.utils.ConfirmDialog;
import com.cybemex.junren.utils.DisplayUtils;
import com.cybemex.junren.utils.LastInputEditText;
import com.cybemex.junren.utils.ListHelper;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.wxshare.WxShareHelper;
import com.hyphenate.easeui.utils.ChatPrescriptionSendModel;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for writing a prescription. It is its own listener for popups, adapters and presenter
 * callbacks, so the selection and price state below is shared by all of them.
 */
public class PrescriptionsActivity extends BaseActivity implements View.OnClickListener, DrugStatusPopListAdapter.OnItemClickListener,
        IsLookPopListAdapter.ItemClickListener, PricePopListAdapter.OnItemClickListener, SexPopListAdapter.SexSelectListener,
        TabooAdapter.OnTabooClickListener, TabooSelectAdapter.OnTabooSelectListener, ReturnDualCallback, IntStringCallback,
        ReturnDeleteCallback, ReturnFetchCallback, RecipeDrugTypesCallback, ReturnHandleCallback,ReturnStateCallback,
        ResultCallback {
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.refwrap)
    RelativeLayout titleparent;
    @BindView(R.id.drug_list)
    RecyclerView mDrugList;
    @BindView(R.id.money_log)
    TextView mMoneyLog;
    @BindView(R.id.drugprice)
    TextView mDrugprice;
    @BindView(R.id.drug_nums)
    TextView mNums;
    @BindView(R.id.selected_drug_type)
    TextView mType;
    @BindView(R.id.drug_details)
    EditText mDdetails;
    @BindView(R.id.grade_text)
    TextView mChangeText;
    @BindView(R.id.sh_usetime)
    TextView mCiFw;
    @BindView(R.id.jsMoney)
    TextView mJsMoney;
    @BindView(R.id.servieg_num)
    TextView mZK;
    @BindView(R.id.jgfPrice)
    TextView mJgfPrice;
    @BindView(R.id.oneWeight)
    TextView mOneWeight;
    @BindView(R.id.twoWeight)
    TextView mTwoWeight;
    @BindView(R.id.drugjishu)
    TextView mJsNum;
    @BindView(R.id.editTxt_result)
    EditText mResult;
    @BindView(R.id.jstatal_money)
    TextView mJstalMoney;
    @BindView(R.id.taboo_txt)
    TextView mTabootxt;
    @BindView(R.id.usetaboo)
    TextView mUsetaboo;
    @BindView(R.id.caller_name)
    TextView mCallName;
    @BindView(R.id.keFanName)
    TextView mKeName;
    @BindView(R.id.use_useTime)
    TextView mUseTime;
    @BindView(R.id.zszka)
    TextView mZszka;
    @BindView(R.id.select_template)
    TextView mTemplateselect;
    @BindView(R.id.del_drugname)
    TextView mDengHao;
    @BindView(R.id.isvisble)
    LinearLayout mIsvisible;
    @BindView(R.id.goselect_price)
    LinearLayout mGoselect;
    @BindView(R.id.jsTally_fuwu)
    TextView mJsTotalMoney;
    @BindView(R.id.editTxt_rfa)
    TextView mMakeDetails;
    @BindView(R.id.editTxt_name)
    EditText mName;
    @BindView(R.id.jsZlfwMts)
    TextView mJsZlfw;
    @BindView(R.id.fwVisible)
    TextView mFwVisible;
    @BindView(R.id.zLiao)
    LinearLayout mZlfwlin;
    @BindView(R.id.member_name)
    TextView mNickName;
    @BindView(R.id.my_prescription)
    TextView mOpen;
    @BindView(R.id.ZKLin)
    LinearLayout mZkLin;
    @BindView(R.id.tempName)
    TextView mNameTemplate;
    @BindView(R.id.bdj_lin)
    LinearLayout mBdjLin;
    @BindView(R.id.dj_lin)
    LinearLayout mDjLin;
    @BindView(R.id.dz_number)
    LinearLayout mGhfLin;
    @BindView(R.id.jgfLin)
    LinearLayout mJgfLin;
    @BindView(R.id.mshowDetails)
    LinearLayout mShowDetails;
    @BindView(R.id.lastinuse_details_lltxt)
    RelativeLayout mEditDrugs;
    @BindView(R.id.edit_herb_details_ll)
    LinearLayout mEditYao;
    @BindView(R.id.mDmw)
    LinearLayout mDmw;
    @BindView(R.id.dmwDay)
    TextView mDmwDay;
    @BindView(R.id.dmwSum)
    LastInputEditText mDmwSum;
    @BindView(R.id.dmwSy)
    LastInputEditText mDmwSy;
    @BindView(R.id.dmwEd)
    LastInputEditText mDmwEd;
    @BindView(R.id.edit_herb_details_ll_small)
    LinearLayout mEditHerbLl;
    @BindView(R.id.jsCi)
    LastInputEditText mJsCi;
    @BindView(R.id.jsDay)
    LastInputEditText mJsDay;
    @BindView(R.id.savemode)
    TextView mSavemode;
    @BindView(R.id.menzhen_coin_show)
    TextView mGhf;
    @BindView(R.id.edit_submit_ok)
    Button mSubmit;
    @BindView(R.id.dselect_money)
    TextView mSelectSex;
    @BindView(R.id.editTxt_parent)
    LinearLayout mParent;
    @BindView(R.id.proportion_txt)
    TextView mDoctorProportion;
    @BindView(R.id.dselect_usetime)
    TextView mSelectAge;
    @BindView(R.id.bh_num)
    LastInputEditText mSnum;
    @BindView(R.id.dayNum)
    LastInputEditText mDayNum;
    @BindView(R.id.fwNum)
    LastInputEditText mFwNum;
    @BindView(R.id.offscreen)
    TextView mMoney;
    @BindView(R.id.price_details)
    TextView mPriceDetails;
    @BindView(R.id.remakes)
    TextView mRemakes;
    @BindView(R.id.grug_types_nums)
    TextView mGrugTypesNums;
    @BindView(R.id.unti)
    TextView mUnti;
    @BindView(R.id.vi)
    TextView mVi;
    @BindView(R.id.mwCi)
    TextView mMwCi;
    @BindView(R.id.ciMw)
    TextView mCiMw;
    WzRecipeModel recipe = new WzRecipeModel();
    private WzMember member;
    private WzRecipeModeModel recipeMode;
    private PopupWindow popupWindow;
    private ListHelper loadingDialog2;
    private HospitalAdapter hospitalAdapter;
    private LeftMenuAdapter drugTypeAdapter;
    private GridLayoutManager layoutManager;
    private DrugByPresrciptionAdapter drugAdapter;
    /**
     * Only selectedIsLookList starts out as an empty list; priceList and names stay null until
     * their popups are built.
     */
    private List<String> priceList, names, selectedIsLookList = new ArrayList<>();
    private List<String> isLookList, drugNameList;
    /**
     * hospitalIdText starts empty so the hospital adapter gets a non-null selected value before
     * any pharmacy is picked.
     */
    private String hospitalIdText = "", memberId, memberId2;
    String ageUnit;
    private List<String> selectedDrugNames = new ArrayList<>();
    private List<WzHospitalModel> hospitalList;
    private List<WzDrugsTypesModel> drugsTypes;
    private int touchState;
    int counter = 0;
    private boolean isFromChat,drugsListReady;
    private Integer serviceRatio, hospitalId;
    private String recipeId, fromPage;
    private List<WzRecipeDetailsModel> recipeDetails = new ArrayList<>();
    private WzRecipeModel currentRecipe, originalRecipe;
    private WzRecipeModeModel recipeModeTemplate = new WzRecipeModeModel();
    private String hospitalName, drugTypeName,typeAlias;
    private Integer selectedDrugsTypeId;
    private Integer dhId,parameterValue;
    Integer hospitalChosenId;
    private boolean hasPresetType;
    /**
     * Used as a percentage, so the default of 100.0 means the full ratio.
     */
    private Double defaultServiceRatio = 100.0;
    private float touchStartY = 0.0f;
    private String hotline;
    String askId = null;
    private Double drugMoney = 0.0;
    private Integer drugsTypeId;
    Integer ageValue;
    private HashMap<Integer, Boolean> checkedStates,timeSelection;
    private ChatPrescriptionSendModel chatPrescriptionSendModel;
    private WzDrugsTypesModel drugsType;
    private  MemberUpdatePresenter dataStore;
    private RecommendPresenter feePresenter;
    private TemplatePresenter recipePresenter;
    private RecipeTemporaryPresenter drugPresenter;
    /**
     * A string constructor with four decimals gives this amount a scale of 4.
     */
    BigDecimal amount = new BigDecimal("0.0000");
    boolean isSaving = false;
    private TabooAdapter tabooAdapter;
    private TabooSelectAdapter isLookAdapter;
    private SexPopListAdapter sexAdapter;
    private PopupDialog ghfPopupDialog;
    private PopupDialog timePopup;
    private PopupDialog dialogPopup;
    private PopupDialog progressDialog;
    private PopupDialog diagnosisPopup;
    private Boolean hasShownNetworkDialog = false;
    private PricePopListAdapter priceAdapter;
    private ConfirmDialog confirmDialog;
    private InquiryCountPresenter doctorRecipePresenter;
    private ProfilePresenter recipeDetailPresenter;
    private TemporaryRecipePresenter hospitalPresenter;
    private RecipePresenter detailPresenter;
    private ContactPresenter doctorPresenter;
    private WxShareHelper shareHelper;
    private EditText nameEdit;
    private List<WzRecipemodeDrugsModel> recipemodeDrugs;

    /**
     * Each call builds a new list and adapter. The taboo labels are shown three per row, so these
     * 15 entries fill 5 rows. checkedStates is passed in as it stands, so it must be set before
     * the popup is built.
     */
    private void initTabooList(View view) {
        drugNameList = new ArrayList<>();
        drugNameList.add("备孕禁用");
        drugNameList.add("怀孕禁用");
        drugNameList.add("经期停用");
        drugNameList.add("感冒停用");
        drugNameList.add("忌与西药同用");
        drugNameList.add("辛辣");
        drugNameList.add("油腻");
        drugNameList.add("生冷");
        drugNameList.add("烟酒");
        drugNameList.add("发物");
        drugNameList.add("荤腥");
        drugNameList.add("酸涩");
        drugNameList.add("刺激性食物");
        drugNameList.add("光敏性食物");
        drugNameList.add("难消化食物");
        RecyclerView recyclerView = view.findViewById(R.id.taboo_list);
        GridLayoutManager lm = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(lm);

        tabooAdapter = new TabooAdapter(drugNameList, checkedStates);
        tabooAdapter.setOnTabooClickListener(this);
        recyclerView.setAdapter(tabooAdapter);
    }

    /**
     * The order of these entries fixes their positions in the list, and timeSelection is passed to
     * the adapter in that same order.
     */
    private void initUseTimeList(View view) {
        isLookList = new ArrayList<>();
        isLookList.add("餐前1小时或餐后2小时服用");
        isLookList.add("饭前15-30分钟服用");
        isLookList.add("饭后15-30分钟服用");
        isLookList.add("饭后30-60分钟服用");
        isLookList.add("早上服用");
        isLookList.add("睡前15-30分钟服用");
        isLookList.add("进餐少许后服药");

        RecyclerView recyclerView = view.findViewById(R.id.usetime_list);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);

        isLookAdapter = new TabooSelectAdapter(isLookList, timeSelection);
        isLookAdapter.setOnTabooSelectListener(this);
        recyclerView.setAdapter(isLookAdapter);
    }

    /**
     * Only two choices exist, so a position from the listener is 0 or 1.
     */
    private void initSexList(View view) {
        names = new ArrayList<>();
        names.add("男");
        names.add("女");

        RecyclerView recyclerView = view.findViewById(R.id.money_list);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);

        sexAdapter = new SexPopListAdapter(names);
        sexAdapter.setListener(this);
        recyclerView.setAdapter(sexAdapter);
    }

    // The popup works on the drugsTypes field; the argument is not read
    private void showDrugTypePopup(List<WzDrugsTypesModel> typesList) {
        popupWindow = new PopupWindow(this);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View view = LayoutInflater.from(this).inflate(R.layout.drugstatepopuwindow, null);
        RecyclerView recyclerViewLeft = view.findViewById(R.id.pop_left);
        RecyclerView recyclerViewRight = view.findViewById(R.id.pop_right);
        ImageView cancelImg = view.findViewById(R.id.dismiss_img);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        popupWindow.setContentView(view);
        // Colour 0x000 has zero alpha, so the popup background is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x000));
        popupWindow.setFocusable(false);
        // Multiplying before dividing keeps full size in integer maths: a height of 1920 gives
        // 1920 * 3 / 3 = 1920, and the width is likewise the full screen width.
        popupWindow.setHeight(DisplayUtils.getScreenHeight(this) * 3 / 3);
        popupWindow.setWidth(DisplayUtils.getScreenWidth(this) * 6 / 6);
        // Dims the whole activity behind the popup. The dismiss listener puts alpha back to 1, so
        // every way of closing the popup must go through dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        cancelImg.setOnClickListener(this);

        //Set the default selected drug type
        if (drugsTypes != null ) {
            for  (int i = 0; i < drugsTypes.size(); i++) {
                // A remembered type id wins: only the type with that id is checked. If no id
                // matches, no type is checked.
                if (ageValue!=null) {
                    if (drugsTypes.get(i).getId().equals(ageValue)) {
                        drugsTypes.get(i).setChecked(true);
                    } else {
                        drugsTypes.get(i).setChecked(false);
                    }
                } else {
                    //如果没有默认选中的，就默认选中第一个
                    if (drugsTypes.get(i).isChecked()) {
                        for (int j = i + 1; j < drugsTypes.size(); j++) {
                            drugsTypes.get(j).setChecked(false);
                        }
                        break;
                    } else {
                        if (i == drugsTypes.size() - 1) {
                            drugsTypes.get(0).setChecked(true);
                        }
                    }
                }
            }
        }
        drugTypeAdapter = new LeftMenuAdapter(this, drugsTypes);
        recyclerViewLeft.setAdapter(drugTypeAdapter);
        hospitalList = new ArrayList<>();
        if (drugsTypes != null && drugsTypes.size() > 0) {
            //查找选中的药房类型所对应的所有医院或药房
            for (int i = 0; i < drugsTypes.size(); i++) {
                // A checked type only stops the search when it has at least one hospital. If the
                // last index is reached and that type is not checked, the first type's hospitals
                // are used instead.
                if (drugsTypes.get(i).isChecked()) {
                    if (drugsTypes.get(i)!=null && drugsTypes.get(i).getWzHospital() != null && drugsTypes.get(i).getWzHospital().size() > 0) {
                        hospitalList.addAll(drugsTypes.get(i).getWzHospital());
                        break;
                    }
                } else {
                    if (i == drugsTypes.size() - 1) {
                        hospitalList.addAll(drugsTypes.get(0).getWzHospital());
                    }
                }
            }
        }
        // Same rule as for drug types, using hospitalChosenId: a remembered id selects by id,
        // otherwise the first checked hospital is kept, or the first hospital is checked.
        for (int i = 0; i < hospitalList.size(); i++) {
            if (hospitalChosenId!=null) {
                if (hospitalList.get(i).getId().equals(hospitalChosenId)) {
                    hospitalList.get(i).setChecked(true);
                } else {
                    hospitalList.get(i).setChecked(false);
                }
            } else {
                // If nothing is selected, the first item is selected
                if (hospitalList.get(i).isChecked()) {
                    for (int j = i + 1; j < hospitalList.size(); j++) {
                        hospitalList.get(j).setChecked(false);
                    }
                    break;
                } else {
                    if (i == hospitalList.size() - 1) {
                        hospitalList.get(0).setChecked(true);
                    }
                }
            }
        }
        // The adapter keeps this same list object. Later code clears and refills hospitalList in
        // place so the adapter sees the change; giving it a new list would leave the adapter
        // showing the old one.
        hospitalAdapter = new HospitalAdapter(this, hospitalList,hospitalIdText);
        recyclerViewRight.setAdapter(hospitalAdapter);

        drugTypeAdapter.setOnItemClickListener(new LeftMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<WzHospitalModel> wzHospitals = drugsTypes.get(position).getWzHospital();
                // ageValue is saved here so a later hospital click can find this type by id rather
                // than by adapter position.
                ageValue = drugsTypes.get(position).getId();
                drugTypeAdapter.setSelectedPosition(position);
                drugTypeAdapter.setCheckedPosition(position);
                drugTypeAdapter.notifyDataSetChanged();
                // A type with a null hospital list leaves the right-hand list empty.
                hospitalList.clear();
                if (wzHospitals != null) {
                    hospitalList.addAll(wzHospitals);
                }
                hospitalAdapter.notifyDataSetChanged();
            }
        });

        hospitalAdapter.setOnHospitalClickListener(new HospitalAdapter.OnHospitalClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dhId = hospitalList.get(position).getDhid();
                //Show the service ratio row only when the hospital has a positive setup ratio
                if (hospitalList.get(position).getSetupratio()!= null && hospitalList.get(position).getSetupratio().intValue()>0) {
                    mZlfwlin.setVisibility(View.VISIBLE);
                } else {
                    mZlfwlin.setVisibility(View.GONE);
                }
                // A missing ratio counts as 100. A ratio of 0 hides the row and also sets
                // serviceRatio to 0.
                serviceRatio = hospitalList.get(position).getSetupratio() == null ? 100 : hospitalList.get(position).getSetupratio().intValue();
                int selectedPosition;
                if (ageValue != null) {
                    // If no type has the id in ageValue, res stays 0 and the first type is used.
                    int res = 0;
                    for (int i = 0; i < drugsTypes.size(); i++) {
                        if (drugsTypes.get(i).getId().equals(ageValue)) {
                            res = i;
                            break;
                        }
                    }
                    selectedPosition = res;
                } else {
                    selectedPosition = drugTypeAdapter.getSelectedPosition();
                }
                // This assumes hospitalList is in the same order as the selected type's hospital
                // list, so that position points to the same hospital in both. These locals hide
                // the fields of the same name.
                Integer hospitalId = drugsTypes.get(selectedPosition).getWzHospital().get(position).getId();
                String hospitalName = drugsTypes.get(selectedPosition).getWzHospital().get(position).getName();
                hospitalIdText = hospitalId + "";
                hotline = drugsTypes.get(selectedPosition).getWzHospital().get(position).getHotline();
                //设置当前默认选中的药房类型
                for (int i = 0; i < drugsTypes.size(); i++) {
                    for (int j = 0; j < drugsTypes.get(i).getWzHospital().size(); j++) {
                        drugsTypes.get(i).getWzHospital().get(j).setChecked(false);
                    }
                }
                for (int i = 0; i < drugsTypes.size(); i++) {
                    if (i == selectedPosition) {
                        ageValue = drugsTypes.get(i).getId();
                        drugsTypes.get(i).setChecked(true);
                    } else {
                        drugsTypes.get(i).setChecked(false);
                    }
                }
                //设置默认选中的药房类型
                drugsTypeId = drugsTypes.get(selectedPosition).getId();
                drugTypeName = drugsTypes.get(selectedPosition).getName();
                typeAlias = drugsTypes.get(selectedPosition).getAlias();
                // The aliases are compared exactly and are case-sensitive. These three aliases
                // hide the jgf row, and only WYY changes the wording.
                if (typeAlias != null && (typeAlias.equals("WYY") || typeAlias.equals("KLJ")||typeAlias.equals("NFZY"))) {
                    mJgfLin.setVisibility(View.GONE);
                } else {
                    mJgfLin.setVisibility(View.VISIBLE);
                }
                if (typeAlias != null && typeAlias.equals("WYY")) {
                    mChangeText.setText("次使用");
                } else {
                    mChangeText.setText("次服用");
                }

                //设置当前默认选中的医院或药房
                for (int i = 0; i < hospitalList.size(); i++) {
                    hospitalList.get(i).setChecked(false);
                    if (i == position) {
                        hospitalList.get(i).setChecked(true);
                        hospitalChosenId = hospitalList.get(i).getId();
                    }
                }
                hospitalAdapter.setSelectedName(hospitalIdText);
                hospitalAdapter.notifyDataSetChanged();
                //保存默认选中药房
                PrescriptionsActivity.this.hospitalName = hospitalName;
                mType.setText(drugTypeName + "-" + hospitalName);
                // The count leaves out the chosen pharmacy: 4 pharmacies show 3, and a single
                // pharmacy shows 0.
                mGrugTypesNums.setText("另有" + (drugsTypes.get(selectedPosition).getWzHospital().size() - 1) + "家药房可选");
                dataStore.updateMember(hospitalIdText,"zk");
                refreshDrugList();
                //Re-submit the current recipe details for the selected pharmacy
                if (recipe.getRecipeDetail() != null && recipe.getRecipeDetail().size() > 0) {
                    showLoading("正在加载...");
                    detailPresenter.uploadRecipeDetails(recipe.getRecipeDetail(), "" + hospitalIdText,
                            "" +drugsTypeId);
                }

                // A missing parameter value becomes 0, and it is passed on as the string "0".
                if (hospitalList.get(position).getParametertvalue()!=null)
                {
                    parameterValue = hospitalList.get(position).getParametertvalue().intValue();
                }else
                {
                    parameterValue = 0;
                }
                updateLayoutByType(""+parameterValue);
                // Dismissing runs the listener that puts the window alpha back to 1.
                popupWindow.dismiss();
            }

        });
    }

}
