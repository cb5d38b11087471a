/*
 * Runs a prescription form: the doctor picks a drug type and a pharmacy, edits drug lines, sets
 * dose counts, fees and patient data, then submits the prescription or keeps a draft. Presenters
 * built in initData and onCreate load drug types, recipes, prices and drafts. Their replies arrive
 * through the callback methods this activity implements, and those methods write shared fields
 * such as typeAlias, hospitalIdText, drugsTypeId, dhId, serviceRatio, discount and recipeDetails.
 * The fee methods read those fields and the on-screen text, and write the results back as text, so
 * the TextViews double as working state. The alias NFZY, WYY or KLJ sends submission through
 * submitRecipe; any other alias goes through saveRecipe and the weight-range logic in
 * calculateDosage and the text watchers.
 */
package com.cybemex.junren.mvp.View.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.Model.WzMember;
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
import com.cybemex.junren.utils.AlertDialog2;
import com.cybemex.junren.utils.AppInfoUtil;
import com.cybemex.junren.utils.ConfirmDialog;
import com.cybemex.junren.utils.JsonUtils;
import com.cybemex.junren.utils.LastInputEditText;
import com.cybemex.junren.utils.ListHelper;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.utils.StringUtils;
import com.cybemex.junren.wxshare.WxShareHelper;
import com.cybemex.junren.wxshare.WxShareListener;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.BaseDataCastUtil;
import com.hyphenate.easeui.utils.ChatPrescriptionSendModel;
import com.hyphenate.easeui.utils.EaseMessageEvent;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every popup adapter and every presenter on this screen reports back to this one instance, so any
 * callback may change the shared fields that the fee and submit methods read later.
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
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.drugslist)
    RecyclerView mDrugList;
    @BindView(R.id.money_log)
    TextView mMoneyLog;
    @BindView(R.id.drug_price)
    TextView mDrugprice;
    @BindView(R.id.num)
    TextView mNums;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.d_details)
    EditText mDdetails;
    @BindView(R.id.sixjl)
    TextView mChangeText;
    @BindView(R.id.ci_fw)
    TextView mCiFw;
    /**
     * Per-dose price shown in the breakdown. calcTotalByNum and calcTotalByDose copy it from
     * mMoney, or set it to "0" when mMoney is empty.
     */
    @BindView(R.id.js_money)
    TextView mJsMoney;
    @BindView(R.id.zk)
    TextView mZK;
    @BindView(R.id.jfg_price)
    TextView mJgfPrice;
    /**
     * Upper scaled weight written by calculateDosage with one decimal and a "g" suffix, for
     * example "140.0g"; "0g" when there are no drug lines.
     */
    @BindView(R.id.oneweight)
    TextView mOneWeight;
    @BindView(R.id.twoweight)
    TextView mTwoWeight;
    /**
     * Dose multiplier shown in the breakdown. calcTotalByNum copies it from mSnum, or sets "0"
     * when mSnum is blank; calcTotalByDose always sets "1".
     */
    @BindView(R.id.js_num)
    TextView mJsNum;
    @BindView(R.id.result)                EditText mResult;//诊断
    /**
     * Drug money after the discount, formatted "0.00" by the total methods. Those methods parse it
     * back into drugMoney, and saveTemporaryRecipe parses it as a BigDecimal.
     */
    @BindView(R.id.js_xtotalmoney)
    TextView mJstalMoney;
    @BindView(R.id.tabootxt)
    TextView mTabootxt;
    @BindView(R.id.use_taboo)
    TextView mUsetaboo;
    @BindView(R.id.call_name)
    TextView mCallName;
    @BindView(R.id.ke_name)
    TextView mKeName;
    @BindView(R.id.use_time)
    TextView mUseTime;
    @BindView(R.id.zszka)
    TextView mZszka;
    @BindView(R.id.template_select)
    TextView mTemplateselect;
    @BindView(R.id.denghao)
    TextView mDengHao;
    @BindView(R.id.isvisible) LinearLayout mIsvisible;
    @BindView(R.id.go_select)
    LinearLayout mGoselect;
    /**
     * Grand total, formatted with two decimals by calcTotalByNum and calcTotalByDose.
     */
    @BindView(R.id.js_totalmoney)
    TextView mJsTotalMoney;
    @BindView(R.id.make_details)
    TextView mMakeDetails;
    @BindView(R.id.name)
    EditText mName;
    /**
     * Service fee text written by calcServiceFee and updateServiceFee. Every save path parses it,
     * and an empty value is stored as zero.
     */
    @BindView(R.id.js_zlfw)
    TextView mJsZlfw;
    /**
     * Count, or range "min-max", computed from the drug weight for the weight-based types.
     * saveRecipe rejects "0" for every type except DMW, because the watchers write "0" when the
     * daily amount exceeds the upper weight.
     */
    @BindView(R.id.fw_visible)
    TextView mFwVisible;
    @BindView(R.id.zlfwlin)               LinearLayout mZlfwlin ; //诊疗服务费
    @BindView(R.id.nickname)
    TextView mNickName;
    @BindView(R.id.open) TextView mOpen;
    @BindView(R.id.zklin)
    LinearLayout mZkLin;
    /**
     * Holds the fee picked in the price popup and is mirrored in mGhf. The save paths parse it as
     * the register money and send null when it is empty.
     */
    @BindView(R.id.name_template)
    TextView mNameTemplate;
    @BindView(R.id.bdj_lin)
    LinearLayout mBdjLin;
    @BindView(R.id.dj_lin)
    LinearLayout mDjLin;
    @BindView(R.id.ghflin)
    LinearLayout mGhfLin;
    @BindView(R.id.jgf_lin)
    LinearLayout mJgfLin;
    @BindView(R.id.show_details)
    LinearLayout mShowDetails;
    @BindView(R.id.edit_durgs)
    RelativeLayout mEditDrugs;
    @BindView(R.id.edit_yao)
    LinearLayout mEditYao;
    @BindView(R.id.dmw)
    LinearLayout mDmw;
    /**
     * DMW counterpart of mFwVisible, written by the DMW watchers and by calculateDosage.
     */
    @BindView(R.id.dmw_day)
    TextView mDmwDay;
    /**
     * DMW field read by saveRecipe as the sum agent; its watcher caps the value at 9 and turns 0
     * into 1.
     */
    @BindView(R.id.dmw_snum)
    LastInputEditText mDmwSum;
    @BindView(R.id.day_sy)
    LastInputEditText mDmwSy;
    @BindView(R.id.dmw_ed)
    LastInputEditText mDmwEd;
    @BindView(R.id.edit_herb_ll)
    LinearLayout mEditHerbLl;
    @BindView(R.id.js_ci)
    LastInputEditText mJsCi;
    @BindView(R.id.js_day)                LastInputEditText mJsDay ; // 天数
    @BindView(R.id.savemode)
    TextView mSavemode;
    @BindView(R.id.ghf)                   TextView mGhf ;
    @BindView(R.id.submit)
    Button mSubmit;
    @BindView(R.id.select_sex)
    TextView mSelectSex;
    @BindView(R.id.parent)
    LinearLayout mParent;
    @BindView(R.id.proportion)
    TextView mDoctorProportion;
    @BindView(R.id.select_age)
    TextView mSelectAge;
    /**
     * Total dose count for the per-dose types. Its watcher caps it at 99, and every change
     * recomputes the service fee and the total.
     */
    @BindView(R.id.snum)
    LastInputEditText mSnum;
    @BindView(R.id.day_num)
    LastInputEditText mDayNum;
    @BindView(R.id.fw_num)
    LastInputEditText mFwNum;
    /**
     * Per-dose drug price, formatted "0.0000" by showRecipeDetails. calcServiceFee,
     * updateServiceFee and the total methods parse it.
     */
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.price_details)
    TextView mPriceDetails;
    @BindView(R.id.remakes)
    TextView mRemakes;
    @BindView(R.id.select_nums)
    TextView mGrugTypesNums;
    @BindView(R.id.unti)
    TextView mUnti;
    @BindView(R.id.vi)
    TextView mVi;
    @BindView(R.id.mw_ci)
    TextView mMwCi;
    @BindView(R.id.ci_mw)
    TextView mCiMw;
    /**
     * Working recipe whose detail list is kept in step with recipeDetails. It is passed to the
     * medicine editor and read when a template is built or prices are fetched again.
     */
    WzRecipeModel recipe = new WzRecipeModel();
    private WzMember member ; // 当前患者信息
    /**
     * Created fresh on each save-template click and filled by saveRecipeModel once the name check
     * passes.
     */
    private WzRecipeModeModel recipeMode;
    /**
     * Drug-type and pharmacy popup, rebuilt on each showDrugTypePopup call.
     */
    private PopupWindow popupWindow;
    /**
     * 暂存医嘱
     */
    private ListHelper saveTemplateDialog;
    private HospitalAdapter hospitalAdapter;
    private LeftMenuAdapter drugTypeAdapter;
    private GridLayoutManager layoutManager;//展示处方列表样式
    private DrugByPresrciptionAdapter drugAdapter;
    /**
     * priceList is filled from the price reply; names holds the two sex labels; selectedIsLookList
     * collects the timing texts ticked in the current popup session.
     */
    private List<String> priceList, names, selectedIsLookList = new ArrayList<>();
    private List<String> isLookList, drugNameList;
    /**
     * hospitalIdText starts empty so the hospital adapter gets a non-null selected value before
     * any pharmacy is picked.
     * An empty string means no hospital is chosen yet. openEditMedicine and saveTemporaryRecipe
     * depend on it holding a numeric id.
     * An empty or null value means no pharmacy is chosen yet, so the first pharmacy of the first
     * drug type is taken.
     * Stays "" until a hospital matching the draft is found.
     */
    private String hospitalIdText = "", adjustmentFlag, memberId;
    /**
     * Set from the member info reply. "月" maps to age unit 1 and "岁半" to 3; anything else, and an
     * empty or null value, gives 2.
     */
    String ageUnit;
    /**
     * Taboo labels ticked in the current popup session, in click order. The use_taboo click clears
     * the list before the popup opens.
     */
    private List<String> selectedDrugNames = new ArrayList<>();
    private List<WzHospitalModel> hospitalList ; // 药房集合
    /**
     * Drug types from onDrugTypesLoaded. Each type carries its pharmacies through getWzHospital,
     * and the checked flags at both levels mark the current choice.
     */
    private List<WzDrugsTypesModel> drugsTypes;
    /**
     * Tap state for the drug list: 0 after a press or a small move, 2 after a move of more than 3
     * pixels, and 1 once a tap has opened the editor.
     */
    private int touchState;
    /**
     * Toggles the cost breakdown: 0 means hidden, 1 means shown.
     */
    int counter = 0;
    /**
     * drugsListReady becomes true once drug types arrive, so a later onRecipeLoaded can mark its
     * type and pharmacy as checked directly.
     */
    private boolean isFromChat,drugsListReady;
    /**
     * serviceRatio falls back to 100 when the recipe has no positive setup ratio.
     */
    private Integer serviceRatio, hospitalId;
    /**
     * Id returned by updateRecipe. When it is set together with currentRecipe, the submit button
     * shares the link again instead of submitting a second time.
     */
    private String recipeId, fromPage;
    /**
     * Starts as an empty list, not null, so the loops below run zero times until details are
     * added. The sum of getTotal() over this list is the base for every range computed here.
     * Current drug lines of the prescription; calculateDosage sums their totals, and
     * onActivityResult replaces or clears this list.
     */
    private List<WzRecipeDetailsModel> recipeDetails = new ArrayList<>();
    /**
     * currentRecipe is rebuilt on every submit attempt; originalRecipe comes from the intent and
     * drives loadRecipe.
     */
    private WzRecipeModel currentRecipe, originalRecipe;
    /**
     * Template returned by the template list (request 66). openEditMedicine clears its drug list,
     * so a later editor result takes the plain detail branch of showRecipeDetails and not the
     * template branch.
     */
    private WzRecipeModeModel recipeModeTemplate = new WzRecipeModeModel();
    /**
     * typeAlias chooses the branch in the mJsDay and mJsCi watchers. A Java switch on a null String throws
     * NullPointerException, so this must be set before either field receives non-blank text. A
     * value other than the four cases leaves mFwVisible unchanged.
     * Selects the dosage rule in calculateDosage; a null value makes the String switch throw
     * NullPointerException.
     */
    private String hospitalName, drugTypeName,typeAlias;
    /**
     * Drug type of a preset recipe. When hasPresetType is true, onDrugTypesLoaded uses it to
     * select that type and its pharmacy again.
     */
    private Integer selectedDrugsTypeId;
    /**
     * parameterValue is zero when the loaded recipe carries no parameter value.
     */
    private Integer dhId,parameterValue;
    /**
     * Pharmacy id marked checked when the popup is rebuilt; it is set when a pharmacy is tapped.
     */
    Integer hospitalChosenId;
    /**
     * True once a recipe has been loaded or passed in. It tells onDrugTypesLoaded to restore that
     * recipe's type and pharmacy instead of keeping the first ones.
     */
    private boolean hasPresetType;
    private Double defaultServiceRatio = 100.0;
    private float touchStartY = 0.0f;
    private String hotline;// 客服热线
    /**
     * Ask id copied from the original recipe and sent with a submitted prescription when present.
     */
    String askId = null;
    /**
     * Drug money as last computed by calcTotalByNum or calcTotalByDose. Both submit paths stop
     * with a toast when it is null or zero.
     */
    private Double drugMoney = 0.0;
    private Integer drugsTypeId;
    /**
     * Holds the drug type id chosen in the popup. The dismiss_img click resets it to null, so the
     * next popup falls back to the checked flags.
     */
    Integer ageValue;
    /**
     * Tick maps taken from the adapters when a popup is confirmed, and handed to the next adapter
     * when the popup opens again. They are null before the first confirm.
     */
    private HashMap<Integer, Boolean> checkedStates,timeSelection;
    private ChatPrescriptionSendModel chatPrescriptionSendModel;
    private WzDrugsTypesModel drugsType;
    private  MemberUpdatePresenter hospitalParameterPresenter;
    private RecommendPresenter feePresenter;
    /**
     * Created on the save-template click and used by saveRecipeModel.
     */
    private TemplatePresenter recipePresenter;
    private RecipeTemporaryPresenter drugPresenter;
    /**
     * A string constructor with four decimals gives this amount a scale of 4.
     * Unit price used by calcTotalByNum; the four decimal places keep precision until display.
     * Scale 4, so sums added to it keep at least four decimal places.
     */
    BigDecimal amount = new BigDecimal("0.0000") ;// 线下取药 价格
    /**
     * When true, a finished drug-type load goes on to fetch the temporary recipe for memberId, or for "0"
     * if there is no member.
     * Set to true only on the blank new-prescription path in onCreate.
     */
    boolean isSaving = false;
    private TabooAdapter tabooAdapter;
    private TabooSelectAdapter isLookAdapter;
    private SexPopListAdapter sexAdapter;
    private PopupDialog ghfPopupDialog;
    private PopupDialog timePopup;
    private PopupDialog dialogPopup;
    private PopupDialog progressDialog;
    private PopupDialog diagnosisPopup;
    /**
     * Set by the first network failure dialog, so onDetailsUploadFailed shows its dialog at most
     * once.
     */
    private Boolean hasShownNetworkDialog = false;
    private PricePopListAdapter priceAdapter;
    private ConfirmDialog confirmDialog;
    private InquiryCountPresenter doctorRecipePresenter;
    private ProfilePresenter recipeDetailPresenter;
    private TemporaryRecipePresenter temporaryRecipePresenter;
    private RecipePresenter detailPresenter;
    private ContactPresenter temporaryQueryPresenter;
    private WxShareHelper shareHelper;
    private EditText nameEdit;
    private List<WzRecipemodeDrugsModel> recipemodeDrugs;

    /**
     * Builds the fifteen fixed taboo labels in a three-column grid. A position indexes both
     * drugNameList and the adapter's checkedStates, so onTabooClick and clearCheckedDrugs depend
     * on this order.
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

        // The tick map saved at the last confirm is handed in, so earlier ticks can show again.
        tabooAdapter = new TabooAdapter(drugNameList, checkedStates);
        tabooAdapter.setOnTabooClickListener(this);
        recyclerView.setAdapter(tabooAdapter);
    }

    /**
     * Builds the seven fixed timing texts in a vertical list; positions pair with
     * isLookAdapter.checkedStates just as the taboo list pairs with its adapter.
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
     * Two labels only. onOptionClick copies the chosen one into mSelectSex, and every save path
     * maps "男" to 1 and any other text to 2.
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
        // The popup and both adapters are rebuilt on every call, so the selection below is worked
        // out again from the fields each time.
        popupWindow = new PopupWindow(this);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View view = LayoutInflater.from(this).inflate(R.layout.drugstatepopuwindow, null);
        RecyclerView recyclerViewLeft = view.findViewById(R.id.pop_left);
        RecyclerView recyclerViewRight = view.findViewById(R.id.pop_right);
        ImageView cancelImg = view.findViewById(R.id.dismiss_img);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        popupWindow.setContentView(view);
        // Width and height are the full screen size; multiplying by 3/3 and 6/6 leaves them
        // unchanged, so a height of 1920 stays 1920.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x000));
        popupWindow.setFocusable(false);
        popupWindow.setHeight(ScreenUtils.getScreenHeight(this) * 3 / 3);
        popupWindow.setWidth(ScreenUtils.getScreenWidth(this) * 6 / 6);
        // Dims the activity window to alpha 0.4 while the popup is open; the dismiss listener sets
        // it back to 1.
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
            // With ageValue set, only the type with that id is checked. Without it, the first type
            // already checked is kept and later ones are cleared, and if none is checked, index 0
            // is checked on the last pass. Flags [false, true, true] become [false, true, false];
            // [false, false] become [true, false].
            for  (int i = 0; i < drugsTypes.size(); i++) {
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
        // Lists the pharmacies of the first checked type that has any. If the loop reaches the
        // last index without a checked type, the pharmacies of type 0 are used.
        if (drugsTypes != null && drugsTypes.size() > 0) {
            //查找选中的药房类型所对应的所有医院或药房
            for (int i = 0; i < drugsTypes.size(); i++) {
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
        // Same rule for pharmacies: an exact id match when hospitalChosenId is set, otherwise keep
        // the first checked one or check index 0.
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
        // The adapter gets hospitalIdText as its selected value; it starts as "" before any
        // pharmacy is known.
        hospitalAdapter = new HospitalAdapter(this, hospitalList,hospitalIdText);
        recyclerViewRight.setAdapter(hospitalAdapter);

        // Tapping a type only records its id in ageValue and refills hospitalList in place. That
        // is the same list the hospital adapter holds, so notifying redraws it. No prescription
        // field changes until a pharmacy is tapped.
        drugTypeAdapter.setOnItemClickListener(new LeftMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<WzHospitalModel> wzHospitals = drugsTypes.get(position).getWzHospital();
                ageValue = drugsTypes.get(position).getId();
                drugTypeAdapter.setSelectedPosition(position);
                drugTypeAdapter.setCheckedPosition(position);
                drugTypeAdapter.notifyDataSetChanged();
                hospitalList.clear();
                if (wzHospitals != null) {
                    hospitalList.addAll(wzHospitals);
                }
                hospitalAdapter.notifyDataSetChanged();
            }
        });

        // Tapping a pharmacy commits the choice: the type, the pharmacy, the fee ratio, the layout
        // and the prices are all updated from it.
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
                // A null ratio becomes 100 and is treated as no service fee. A ratio of 0 is kept
                // as 0 while the row is hidden; a ratio of 80 shows the row and stores 80.
                serviceRatio = hospitalList.get(position).getSetupratio() == null ? 100 : hospitalList.get(position).getSetupratio().intValue();
                int selectedPosition;
                // Finds the type index. With ageValue set it is the index of the matching id, or 0
                // if none matches; otherwise it is the adapter's selected position.
                if (ageValue != null) {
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
                // The pharmacy is read again from drugsTypes by position, which relies on
                // hospitalList holding that type's pharmacies in the same order.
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
                // These three aliases have no processing-fee row.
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
                // Shows how many other pharmacies the type has: size minus one, so four pharmacies
                // give 3.
                mGrugTypesNums.setText("另有" + (drugsTypes.get(selectedPosition).getWzHospital().size() - 1) + "家药房可选");
                // Requests the "zk" parameter for the new pharmacy; onDiscountResult turns such a
                // reply into the discount.
                hospitalParameterPresenter.loadHospitalParameter(hospitalIdText,"zk");
                refreshDrugList();
                //Re-submit the current recipe details for the selected pharmacy
                if (recipe.getRecipeDetail() != null && recipe.getRecipeDetail().size() > 0) {
                    // The loading indicator is closed by onDetailsUploaded or by a failure
                    // callback.
                    showLoading("正在加载...");
                    detailPresenter.findDrugsPrice(recipe.getRecipeDetail(), "" + hospitalIdText,
                            "" +drugsTypeId);
                }

                // parameterValue feeds the minimum-amount text in updateLayoutByType and the
                // weight check in saveRecipe; a missing value counts as 0.
                if (hospitalList.get(position).getParametertvalue()!=null)
                {
                    parameterValue = hospitalList.get(position).getParametertvalue().intValue();
                }else
                {
                    parameterValue = 0;
                }
                updateLayoutByType(""+parameterValue);
                popupWindow.dismiss();
            }

        });
    }

    // Redraws the drug lines for the newly chosen pharmacy; their prices are fetched again next.
    private void refreshDrugList() {
        if (drugAdapter != null) drugAdapter.notifyDataSetChanged();
    }
    private Double basePrice = 100.00;
    String selectedValue = null;

    /**
     * Fills money_list in the shared diagnosis_money_pop layout with priceList; onItemClick reads
     * priceList by the same position.
     */
    private void initPriceView(View view) {
        RecyclerView view1 = (RecyclerView) view.findViewById(R.id.money_list);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        view1.setLayoutManager(lm);
        priceAdapter = new PricePopListAdapter(priceList);
        priceAdapter.setOnItemClickListener(this);
        view1.setAdapter(priceAdapter);
    }

    /**
     * Runs when the template dialog is confirmed with a name. onStatusChanged then handles the
     * codes: 1 saves the template, 2 reports a duplicate name, 0 reports a failed check.
     */
    private void checkTemplateName(String templateName) {
        Log.d("PrescriptionsActivity", "我看下有没有进来");
        // The doctor id comes from the "doctor_id" preference and is passed along with the template
        // name.
        doctorRecipePresenter.checkModeName(SharedPreferencesUtil.getString("doctor_id", this), templateName);
    }

    /**
     * A pharmacy must be chosen first. The template drug list is cleared so that the editor's
     * result, handled under request code 1 in onActivityResult, is shown as plain drug lines.
     */
    private void openEditMedicine() {
        if (hospitalIdText.equals("") || hospitalIdText == null) {
            showToast("请选择对应药态的医馆");
        } else {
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

        // progressDialog is reused as the taboo popup; one that is already open is closed before a
        // new one is built.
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

        // Confirm appends the ticked names, each followed by "，", swaps the last separator for "。"
        // and adds the result after the existing text. Ticks 辛辣 and 油腻 append "辛辣，油腻。". Nothing is
        // appended when no name is ticked.
        ok_taboo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the adapter's tick map, so the next popup starts with the same ticks.
                checkedStates = tabooAdapter.checkedStates;
                StringBuffer drugList = new StringBuffer();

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

        // The popup is full width and half the display height (2/4).
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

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
        // Timing popup. It works like the taboo popup, but confirm appends the chosen texts to
        // mDdetails.
        if (timePopup != null && timePopup.isShowing()) {
            timePopup.dismiss();
        }
        View view = LayoutInflater.from(this)
                .inflate(R.layout.use_time, null);
        final TextView dismissView = (TextView) view.findViewById(R.id.pop_dismiss);
        TextView cancelSelectView = (TextView) view.findViewById(R.id.cancel_select);
        Button ok_taboo = (Button) view.findViewById(R.id.ok_taboo);


        ok_taboo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the timing adapter's tick map for the next popup.
                timeSelection = isLookAdapter.checkedStates;
                StringBuffer drugList = new StringBuffer();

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

    /**
     * Sex chooser in the shared diagnosis_money_pop layout; its extra text view is hidden and the
     * window is dimmed to 0.7.
     */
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

    /**
     * Fee chooser opened by onPriceResult once priceList is filled.
     */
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
        // Called from onStatusChanged after the name check passes. recipemodeDrugs comes from
        // buildRecipeModeDrugs at click time, the name from the dialog's field, and all three
        // counts are fixed at 1.
        recipeMode.setRecipemodeDrugs(recipemodeDrugs);
        recipeMode.setDhid(dhId);
        recipeMode.setDrugstypeid(drugsTypeId);
        // The doctor id preference is parsed as an int; a missing or non-numeric value throws
        // NumberFormatException.
        recipeMode.setDoctorid(Integer.parseInt(SharedPreferencesUtil.getString("doctor_id", this)));
        recipeMode.setName(nameEdit.getText().toString());
        recipeMode.setTaboo(mTabootxt.getText().toString());
        recipeMode.setExplains(mDdetails.getText().toString());
        recipeMode.setHospitalName(hospitalName);
        recipeMode.setDrugsTypesName(drugTypeName);
        recipeMode.setSumagent(1);
        recipeMode.setDayagent(1);
        recipeMode.setNumagent(1);
        recipePresenter.addRecipeMode(recipeMode);
    }

    /**
     * Builds a draft from the current form and sends it; it runs from the save choice of the leave
     * dialog.
     */
    private void saveTemporaryRecipe() {
        final WzRecipeTemporary temporary = new WzRecipeTemporary();
        temporary.setDoctorid(Integer.parseInt(SharedPreferencesUtil.getString("doctor_id", this)));
        // With a patient id, memberid is parsed from memberId and sort is 1. Without one,
        // memberid is 0 and sort is 3.
        if (memberId != null) {
            temporary.setMemberid(Integer.valueOf(memberId));
            temporary.setSort(1);
        } else {
            temporary.setMemberid(0);
            temporary.setSort(3);
        }

        // hospitalIdText must hold a numeric id here; an empty string throws
        // NumberFormatException.
        temporary.setHospitalid(Integer.valueOf(hospitalIdText));

        // Without a chosen type, falls back to the first type and its first pharmacy, so
        // drugsTypes must be loaded and non-empty.
        if (dhId != null && drugsTypeId != null) {
            temporary.setDhid(dhId);
            temporary.setDrugstypeid(drugsTypeId);
        } else {
            temporary.setDrugstypeid(drugsTypes.get(0).getId());
            temporary.setDhid(drugsTypes.get(0).getWzHospital().get(0).getDhid());
        }


        // A blank age is stored as 18.
        if (!TextUtils.isEmpty(mSelectAge.getText().toString())) {
            temporary.setAge(Integer.valueOf(mSelectAge.getText().toString()));
        } else {
            temporary.setAge(Integer.valueOf(18));
        }


        // Only "男" gives 1; any other text, including an empty one, gives 2.
        if (mSelectSex.getText().toString().equals("男")) {
            temporary.setSex(1);
        } else {
            temporary.setSex(2);
        }

        // Same age-unit mapping as the submit paths: 1 for "月", 3 for "岁半", 2 otherwise.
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
        // fields and leaves numagent unset. A blank or non-numeric total throws
        // NumberFormatException; a blank per-day or times count is stored as 0.
        if (typeAlias.equals("NFZY") || typeAlias.equals("KLJ") || typeAlias.equals("WYY")) {
            temporary.setRealagent(Integer.valueOf(mSnum.getText().toString().trim()));
            temporary.setSumagent(Integer.valueOf(mSnum.getText().toString().trim()));
            temporary.setDayagent(BaseDataCastUtil.stringToInt(mDayNum.getText().toString()));
            temporary.setNumagent(BaseDataCastUtil.stringToInt(mFwNum.getText().toString()));
        } else if (typeAlias.equals("DMW")) {
            temporary.setRealagent(Integer.valueOf(1));
            temporary.setSumagent(Integer.valueOf(mDmwSum.getText().toString().trim()));
            temporary.setDayagent(BaseDataCastUtil.stringToInt(mDmwSy.getText().toString()));
            temporary.setNumagent(BaseDataCastUtil.stringToInt(mDmwEd.getText().toString()));
        } else {
            temporary.setRealagent(Integer.valueOf(1));
            temporary.setSumagent(Integer.valueOf(mJsDay.getText().toString().trim()));
            temporary.setDayagent(BaseDataCastUtil.stringToInt(mJsCi.getText().toString()));
        }

        // Empty service fee text is stored as zero.
        if (!StringUtils.isEmpty(mJsZlfw.getText().toString())) {
            temporary.setServicemoney(new BigDecimal(mJsZlfw.getText().toString()));
        } else {
            temporary.setServicemoney(new BigDecimal(0));
        }
        // mJstalMoney must hold a number; the total methods format it as "0.00".
        temporary.setDrugmoney(new BigDecimal(mJstalMoney.getText().toString()));
        temporary.setTaboo(mTabootxt.getText().toString());
        temporary.setExplains(mDdetails.getText().toString());
        temporary.setResult(mResult.getText().toString());
        temporary.setMemberName(mName.getText().toString());

        // Copies each drug line into a draft line and adds up the line totals in num.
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

        // Weight is the sum of line totals times mSnum, so 30 and 20 with 7 doses gives 350. mSnum
        // is read for every type here, so it must hold an integer.
        temporary.setWeight(new BigDecimal(weight));

        // The register money comes from mNameTemplate; empty text sends null, and the same rule
        // applies to the processing fee below.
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
        // The loading indicator is closed by onSaveResult or onTemporarySaveFail.
        showLoading("保存中...");
        drugPresenter.saveTemporary(temporary);
    }

    /**
     * Hides the soft keyboard only when some view has focus and is attached to a window.
     */
    private void hideKeyboard() {
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()
                && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Unticks every ticked timing position and empties the selection; each position from 0 to 6
     * must have an entry in the map, because a missing Boolean cannot be unboxed.
     */
    public void clearTimeSelection() {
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
    public void onIsLookClick(int position) {
        dialogPopup.dismiss();
    }

    /**
     * Logs the reply flag and leaves the screen, whatever the flag is.
     */
    @Override
    public void onResult(ReturnModel returnModel) {
        Log.d("returnModel", returnModel.getIssuccess() + "");
        onBackPressed();
    }
    private Double defaultRate = Double.valueOf(100);
    private RecommendPresenter recommendPresenter;

    /**
     * Fills the whole form from a loaded recipe and marks the type as preset. The loading stays
     * until the recipe's prices come back in onDetailsUploaded.
     */
    @Override
    public void onRecipeLoaded(WzRecipeModel recipe) {
        // Marks the type as preset, so onDrugTypesLoaded selects this recipe's type and pharmacy
        // again if the types arrive later.
        hasPresetType = true;
        if (recipe.getParametertvalue() != null) {
            parameterValue = recipe.getParametertvalue().intValue();
        } else {
            parameterValue = 0;
        }
        // A positive ratio shows the service row; otherwise the row is hidden and 100, meaning no
        // service fee, is used.
        if (recipe.getSetupratio() != null && recipe.getSetupratio() > 0) {
            mZlfwlin.setVisibility(View.VISIBLE);
            serviceRatio = recipe.getSetupratio();
        } else {
            mZlfwlin.setVisibility(View.GONE);
            serviceRatio = 100;
        }

        // The register money fills both fee views, since the save paths read one and the totals
        // read the other.
        if (recipe.getRegistermoney() != null) {
            mNameTemplate.setText("" + recipe.getRegistermoney());
            mGhf.setText("" + recipe.getRegistermoney());
        }
        drugTypeName = recipe.getDrugsTypesName();
        hospitalName = recipe.getHospitalName();
        selectedDrugsTypeId = recipe.getDrugstypeid();
        drugsTypeId = recipe.getDrugstypeid();
        dhId = recipe.getDhid();
        hospitalId = recipe.getHospitalid();
        // The recipe must carry a hospital id; its text becomes the selected pharmacy id.
        hospitalIdText=recipe.getHospitalid().toString();
        typeAlias = recipe.getTypealias();
        if (typeAlias!=null){
            if (typeAlias.equals("WYY")||typeAlias.equals("KLJ")||typeAlias.equals("NFZY")){
                mJgfLin.setVisibility(View.GONE);
            }
        }
        // If drug types have already arrived, marks this recipe's type and pharmacy as checked
        // now; otherwise onDrugTypesLoaded does it through selectedDrugsTypeId and hasPresetType.
        if (drugsListReady&&drugsTypes!=null){
            for (int i = 0; i < drugsTypes.size(); i++) {
                if (drugsTypes.get(i).getId().equals(recipe.getDrugstypeid())){
                    drugsTypes.get(i).setChecked(true);
                    for (int j = 0; j < drugsTypes.get(i).getWzHospital().size(); j++) {
                        if (drugsTypes.get(i).getWzHospital().get(j).getId().equals(recipe.getHospitalid())){
                            drugsTypes.get(i).getWzHospital().get(j).setChecked(true);
                            break;
                        }
                    }
                }
            }
        }

        // Both branches pass the same text: "0" when parameterValue is zero, its digits otherwise.
        if (parameterValue != 0) {
            updateLayoutByType("" + parameterValue);
        } else {
            updateLayoutByType("0");
        }
        mResult.setText(recipe.getResult() == null ? "" : recipe.getResult());
            String drugtypename = recipe.getDrugsTypesName() == null ? "" : recipe.getDrugsTypesName();
            String hostitalname = recipe.getHospitalName() == null ? "" :
                    recipe.getHospitalName();
            mType.setText(drugtypename + "-" + hostitalname);
            // Counts missing from the recipe default to "1".
            String sumagent = "1";
            if (recipe.getSumagent() != null) {
               sumagent = "" + recipe.getSumagent();
            }
            String dayag="1";
            if (recipe.getDayagent() != null) {
                dayag = "" + recipe.getDayagent();
            }
            String namag="1";
            if (recipe.getNumagent() != null) {
               namag = "" + recipe.getNumagent();
            }
            // typeAlias must be non-null here. Setting the per-dose fields fires their text
            // watchers, which also recompute the fee and the total.
            if (typeAlias.equals("NFZY")||typeAlias.equals("WYY")||typeAlias.equals("KLJ")){
                mBdjLin.setVisibility(View.GONE);
                mJgfLin.setVisibility(View.GONE);
                mDmw.setVisibility(View.GONE);
                mSnum.setText(sumagent);
                mDayNum.setText(dayag);
                mFwNum.setText(namag);
                calcServiceFee(serviceRatio, defaultRate);
                calcTotalByNum();
            }else if (typeAlias.equals("DMW")){
                mJgfLin.setVisibility(View.VISIBLE);
                mBdjLin.setVisibility(View.GONE);
                mDjLin.setVisibility(View.GONE);
                mDmwSum.setText(sumagent);
                mDmwSy.setText(dayag);
                mDmwEd.setText(namag);
                if (recipe.getMachiningmoney() != null) {
                    mJgfPrice.setText(""+recipe.getMachiningmoney());
                }
            }else  {
                mJgfLin.setVisibility(View.VISIBLE);
                mDmw.setVisibility(View.GONE);
                mDjLin.setVisibility(View.GONE);
                mJsCi.setText(dayag);
                mJsDay.setText(sumagent);
                mFwVisible.setText(namag);
                if (recipe.getMachiningmoney() != null) {
                    mJgfPrice.setText(""+recipe.getMachiningmoney());
                }
                updateServiceFee(serviceRatio, defaultRate);
                calcTotalByDose();
            }

            // mJsNum shows the raw sum agent, or stays empty when the recipe has none.
            String sumagents = "";
            if (recipe.getSumagent() != null) {
                sumagents = "" + recipe.getSumagent();
            }
            mJsNum.setText(sumagents);
            String taboo = recipe.getTaboo() == null ? "" : recipe.getTaboo();
            mTabootxt.setText(taboo);
        String detail = "";
        if (recipe.getExplain() != null) {
            detail = "" + recipe.getExplain();
        }
        mDdetails.setText(detail);
        // Drug money text defaults to "0" when the recipe has none.
        String money = "0";
        if (recipe.getDrugmoney() != null) {
            money = "" + recipe.getDrugmoney();
        }
        mJstalMoney.setText(money);
        if (recipe.getMemberName() != null) {
            mName.setText("" + recipe.getMemberName());
        }
        // An age or sex of 0 counts as absent and leaves the field as it is.
        if (recipe.getAge() != null && recipe.getAge() != 0) {
            mSelectAge.setText("" + recipe.getAge());
        }
        if (recipe.getSex() != null && recipe.getSex() != 0) {
            if (recipe.getSex() == 1) {
                mSelectSex.setText("男");
            } else {
                mSelectSex.setText("女");
            }
        }
        // Works on the recipeDetails field, which this method does not replace; the priced lines
        // from onDetailsUploaded replace it later.
        calculateDosage();
        hospitalParameterPresenter.loadHospitalParameter(hospitalIdText, "zk");
        // Fetches prices with the recipe's own pharmacy and type ids; the loading indicator stays
        // until that reply.
        detailPresenter.findDrugsPrice(recipe.getRecipeDetail(),""+recipe.getHospitalid(), ""+recipe.getDrugstypeid());
    }

    @Override
    public void onIdLoaded(Integer id) {
        // An id of 0 means the prescription was not created and only a toast follows.
        dismissLoading();
        Log.e("flag", "" + id);
        // For a created prescription, builds the chat card; an empty nickname, name, sex or age is
        // shown as "无".
        if (id!=0){
            ChatPrescriptionSendModel mPrescriptionSendModel = new ChatPrescriptionSendModel();
            mPrescriptionSendModel.hospitalphone = hotline;
            mPrescriptionSendModel.nickname = (mCallName.getText().toString() == null || mCallName.getText().toString().equals(""))?"无":mCallName.getText().toString();
            mPrescriptionSendModel.name = (mName.getText().toString() == null || mName.getText().toString().equals(""))?"无":mName.getText().toString();
            mPrescriptionSendModel.sex = (mSelectSex.getText().toString() == null || mSelectSex.getText().toString().equals(""))?"无":mSelectSex.getText().toString();
            mPrescriptionSendModel.age = (mSelectAge.getText().toString() == null || mSelectAge.getText().toString().equals(""))?"无":mSelectAge.getText().toString();
            mPrescriptionSendModel.diagnosis = mResult.getText().toString();
            mPrescriptionSendModel.memberid = memberId;
            mPrescriptionSendModel.doctorid = SharedPreferencesUtil.getString("doctor_id", PrescriptionsActivity.this);
            mPrescriptionSendModel.prescriptionid = id.toString();
            // Time is formatted with the device's default locale and time zone.
            mPrescriptionSendModel.currenttime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(System.currentTimeMillis()));
            Intent intent = new Intent(PrescriptionsActivity.this, ChatActivity.class);
            intent.putExtra("prescription_model",mPrescriptionSendModel);
            if (member != null) {
                intent.putExtra("chat_user_name", member.getName());
                intent.putExtra("userId", member.getHxid());
            }
            // Opened from a chat: the card goes back with result code 2018, and the activity
            // finishes at the end of this branch.
            if (isFromChat){
                setResult(2018, intent);
            }else {
                // Re-prescribing from the adjustment screen posts the event, closes that screen if
                // it is open, and returns here.
                if (adjustmentFlag != null && adjustmentFlag.equals("adj")){/*调方重新开方*/
                    EaseMessageEvent event = new EaseMessageEvent("from_again_make_prescription");
                    event.setPrescriptionSendModel(mPrescriptionSendModel);
                    EventBus.getDefault().post(event);
                    if (AdjustmentActivity.instance != null) AdjustmentActivity.instance.finish();
                    finish();

                    return;
                }
                // Opened from the details page: posts the same event, opens the chat, and closes
                // the details screen; RcipeDetailsActivity.instance must be set on this path.
                if (fromPage != null && fromPage.equals("rcipeDetails")) {
                    EaseMessageEvent event = new EaseMessageEvent("from_again_make_prescription");
                    event.setPrescriptionSendModel(mPrescriptionSendModel);
                    EventBus.getDefault().post(event);
                    intent.putExtra("wz_member_model",member);
                    startActivity(intent);
                    RcipeDetailsActivity.instance.finish();
                    finish();
                } else {
                    intent.putExtra("wz_member_model",member);
                    startActivity(intent);
                }
            }

           // Every path that is not an adjustment finishes here.
           finish();
        }else {
            showToast("开方失败");
        }

    }

    /**
     * Service fee for the per-dose types. Doses times mMoney times doctorRatio/100 is the base;
     * the fee is setupRatio percent of it. With mSnum 7, mMoney 12.5 and 100: base 87.5, and ratio
     * 80 gives "70.00" with "*0.8". Ratio 100 hides the base and sets the fee to "0". setupRatio
     * must be non-null, and a doctorRatio of 0 counts as 100.
     */
    public void calcServiceFee(Integer setupRatio, Double doctorRatio) {
        DecimalFormat f = new DecimalFormat("0.00");
        if (doctorRatio == 0) {
            doctorRatio = 100.0;
        }
        // Does nothing while mSnum is blank, for example while it holds the single space set when
        // the field gains focus.
        if (!StringUtils.isEmpty(mSnum.getText().toString().trim()) &&
                !StringUtils.isEmpty(mMoney.getText().toString())) {
            double drugprice = Double.valueOf(mSnum.getText().toString().trim()) * Double.valueOf(mMoney.getText().toString()) * doctorRatio / 100;
            String servicemoney =f.format(setupRatio * drugprice / 100);
            if (setupRatio!= 100) {
                mDoctorProportion.setText("*" + setupRatio / 100.0);
            }
            if (setupRatio == 100) {
                mDrugprice.setVisibility(View.GONE);
                mDengHao.setVisibility(View.GONE);
                mJsZlfw.setText("0");
            } else {
                mDengHao.setVisibility(View.VISIBLE);
                mDrugprice.setVisibility(View.VISIBLE);
                mDrugprice.setText(""+String.format("%.2f",drugprice));
                mJsZlfw.setText(servicemoney);
            }
        }

    }


    /**
     * Per-dose submit path. Checks run in order and the first failure closes the loading
     * indicator, shows a toast and returns. A new currentRecipe is built on every call.
     */
    public void submitRecipe(final Integer ifSave, String modename) {
        Double weight = 0.0;
        currentRecipe = new WzRecipeModel();
        currentRecipe.setIfsave(ifSave);
        currentRecipe.setModename(modename);
        // With a patient, the member id is stored and sort is 1; without one, sort is 3.
        if (this.memberId !=null){
            currentRecipe.setMemberid(Integer.valueOf(memberId));
            currentRecipe.setSort(1);
        }else {
            currentRecipe.setSort(3);
        }
        if (StringUtils.isEmpty(mName.getText().toString())) {
            dismissLoading();
            showToast("请填写患者");
            return;
        }
        currentRecipe.setMemberName(mName.getText().toString());
        if (StringUtils.isEmpty(mSelectAge.getText().toString())) {
            dismissLoading();
            showToast("请填写年龄");
            return;
        }
        // Age must be integer text; anything else throws NumberFormatException.
        currentRecipe.setAge(Integer.valueOf(mSelectAge.getText().toString()));
        if (StringUtils.isEmpty(mSelectSex.getText().toString())) {
            dismissLoading();
            showToast("请填写性别");
            return;
        }
        if (mSelectSex.getText().toString().equals("男")) {
            currentRecipe.setSex(1);
        } else {
            currentRecipe.setSex(2);
        }
        //  保存年龄单位
        currentRecipe.setAgeunit(2);
        if (!TextUtils.isEmpty(ageUnit)) {
            if (ageUnit.equals("月")) {
                currentRecipe.setAgeunit(1);
            } else if (ageUnit.equals("岁半")) {
                currentRecipe.setAgeunit(3);
            } else {
                currentRecipe.setAgeunit(2);
            }
        }
        if (StringUtils.isEmpty(mResult.getText().toString())) {
            showToast("请填写诊断结果");
            dismissLoading();
            return;
        }
        // Without a chosen type, falls back to the first type and its first pharmacy, and stops
        // only when no types were loaded.
        if (dhId != null && drugsTypeId != null) {
            currentRecipe.setDhid(dhId);
            currentRecipe.setDrugstypeid(drugsTypeId);
        } else if(drugsTypes!=null){
            currentRecipe.setDrugstypeid(drugsTypes.get(0).getId());
            currentRecipe.setDhid(drugsTypes.get(0).getWzHospital().get(0).getDhid());
        }else {
            dismissLoading();
            showToast("您还没有选择药方药态，开方失败");
            return;
        }
            currentRecipe.setResult(mResult.getText().toString());
            currentRecipe.setDoctorid(Integer.parseInt(SharedPreferencesUtil.getString("doctor_id", this)));

            // The total dose count fills both the real and the sum agent.
            if (StringUtils.isEmpty(mSnum.getText().toString().trim())) {//总剂数
                dismissLoading();
                showToast("请输入总剂数");
                return;
            }
            currentRecipe.setRealagent(Integer.valueOf(mSnum.getText().toString().trim()));
            currentRecipe.setSumagent(Integer.valueOf(mSnum.getText().toString().trim()));
            if (StringUtils.isEmpty(mDayNum.getText().toString().trim())) {//每日剂数
                dismissLoading();
                showToast("请输入每日剂数");
                return;
            }
            currentRecipe.setDayagent(Integer.valueOf(mDayNum.getText().toString().trim()));

            if (StringUtils.isEmpty(mFwNum.getText().toString().trim())) {//每剂次数
                dismissLoading();
                showToast("请输入每剂次数");
                return;
            }
            currentRecipe.setNumagent(Integer.valueOf(mFwNum.getText().toString().trim()));
            if (!StringUtils.isEmpty(mJsZlfw.getText().toString())) {
                currentRecipe.setServicemoney(new BigDecimal(mJsZlfw.getText().toString()));
            } else {
                currentRecipe.setServicemoney(new BigDecimal(0));
            }


            // drugMoney comes from the last total computation; zero means prices have not arrived
            // or came to nothing.
            if (drugMoney == null || drugMoney == 0) {
                dismissLoading();
                showToast("药材价格为0");
                return;
            }
            // Rounded half up to two decimals, so 87.5 is stored as 87.50.
            currentRecipe.setDrugmoney(new BigDecimal(drugMoney).setScale(2, BigDecimal.ROUND_HALF_UP));

            // hospitalIdText must be a numeric id beyond this check.
            if ("".equals(hospitalIdText)) {
                dismissLoading();
                showToast("请选择药房");
                return;
            }
            currentRecipe.setHospitalid(Integer.valueOf(hospitalIdText));

            currentRecipe.setTaboo(mTabootxt.getText().toString());
            currentRecipe.setExplain(mDdetails.getText().toString());
            currentRecipe.setIftisane(1);
            // At least one drug line is needed.
            if (recipeDetails == null || recipeDetails.size() == 0) {
                dismissLoading();
                showToast("请为患者开出药方");
                return;
            }
            // A line with status 2 blocks submission, as does a total that is not a whole multiple
            // of its unit coefficient.
            for (int i = 0; i < recipeDetails.size(); i++) {
                if (recipeDetails.get(i).getStatus() != null && recipeDetails.get(i).getStatus() == 2) {
                    dismissLoading();
                    showToast("存在缺药，请重新选择");
                    return;
                }
                // the total must be a whole multiple of the unit coefficient
                if (recipeDetails.get(i).getUnitcoefficient() != null){
                    // The remainder is taken on decimals, so two-decimal quantities can be tested.
                    // For example, total 7.5 and coefficient 2.5 give 7.5 % 2.5 = 0 and pass,
                    // while total 7 gives 7 % 2.5 = 2 and is rejected. A zero coefficient is rejected.
                    if (recipeDetails.get(i).getUnitcoefficient() == 0 || BigDecimal.valueOf(recipeDetails.get(i).getTotal().doubleValue())
                            .remainder(BigDecimal.valueOf(recipeDetails.get(i).getUnitcoefficient())).signum() != 0) {
                        dismissLoading();
                        showToast(recipeDetails.get(i).getDrugsname() + "数量与规格不符，请重新选择");
                        return;
                    }
                }
                // Adds up the grams of each line for the weight below.
                weight += recipeDetails.get(i).getTotal().doubleValue();
            }
            // Weight is grams per dose times the total dose count; 50 with 7 doses gives 350.
            weight = weight * Integer.valueOf(mSnum.getText().toString().trim());
            currentRecipe.setWeight(weight);
            currentRecipe.setRecipeDetail(recipeDetails);
            if (askId!= null){
                currentRecipe.setAskid(Integer.valueOf(askId));
            }
            // The register money is sent as null when no fee was picked.
            if (!TextUtils.isEmpty(mNameTemplate.getText().toString())) {
                currentRecipe.setRegistermoney(Double.valueOf(mNameTemplate.getText().toString()));
            } else {
                currentRecipe.setRegistermoney(null);
            }
            // A new RecipePresenter replaces detailPresenter before the request is sent.
            detailPresenter = new RecipePresenter(PrescriptionsActivity.this);
            setPresenter(detailPresenter);
        // The app version is sent as name and code joined by a dot.
        int versionCode = AppInfoUtil.getVersionCode(this);
        String versionName = AppInfoUtil.getVersionName(this);
        currentRecipe.setSystemversion(versionName+"."+versionCode);
        currentRecipe.setPhonemodel(AppInfoUtil.getPhoneModel());
        currentRecipe.setPhoneversion(AppInfoUtil.getSystemVersion());
        // With a patient the recipe is saved; without one it is updated, and onRecipeUpdated
        // shares the id it gets back.
        if (this.memberId !=null){
            detailPresenter.saveRecipe(currentRecipe);
        }else {
            detailPresenter.updateRecipe(currentRecipe);
        }
    }

    /**
     * Logs the code and leaves the screen.
     */
    @Override
    public void onFailure(String returnCode) {
        Log.d("returnModel",""+returnCode);
        onBackPressed();
    }
    private Double defaultPercent = 100.0 ;


    @Override
    public void onDrugTypesLoaded(List<WzDrugsTypesModel> drugsTypesModels) {
        // Where a recipe is loaded too, its prices close the loading (onDetailsUploaded).
        if (isSaving) {
            dismissLoading();
        }
        // Lets a later onRecipeLoaded mark its type and pharmacy directly.
        this.drugsListReady = true;
        this.drugsTypes = drugsTypesModels;
        // Fills defaults from the first type and its first pharmacy only where no value is set
        // yet; the first type must have at least one pharmacy.
        if (drugsTypes!=null&&drugsTypes.size()>0){



            if (typeAlias==null){
                // 如果药品类型为空 赋值第一种
                typeAlias = drugsTypes.get(0).getAlias() ;
            }
            if (typeAlias!=null){
                if (typeAlias.equals("WYY")||typeAlias.equals("KLJ")||typeAlias.equals("NFZY")){
                    mJgfLin.setVisibility(View.GONE); //隐藏加工费
                }
            }

            // The ratio follows the same rule as elsewhere: positive shows the row, anything else
            // gives 100.
            if (serviceRatio==null){
                if (drugsTypesModels.get(0).getWzHospital().get(0).getSetupratio()!=null&&
                        drugsTypesModels.get(0).getWzHospital().get(0).getSetupratio()>0){
                    mZlfwlin.setVisibility(View.VISIBLE);
                    serviceRatio = drugsTypesModels.get(0).getWzHospital().get(0).getSetupratio();
                }else{
                    mZlfwlin.setVisibility(View.GONE);
                    serviceRatio = 100 ;
                }
            }
            if (parameterValue==null){
                if (drugsTypesModels.get(0).getWzHospital().get(0).getParametertvalue()!=null){
                    parameterValue = drugsTypesModels.get(0).getWzHospital().get(0).getParametertvalue().intValue() ;
                }else{
                    parameterValue = 0;
                }
            }

            // The first pharmacy becomes the default only when none is chosen; hospitalId is set
            // in the same step.
            if (hospitalIdText==null||"".equals(hospitalIdText)){
                hospitalIdText = String.valueOf(drugsTypesModels.get(0).getWzHospital().get(0).getId());
                hospitalId = drugsTypesModels.get(0).getWzHospital().get(0).getId() ;
            }



            // drugsTypeId and, below, drugTypeName are reset to the first type; the preset block
            // further down restores a preset recipe's values.
            drugsTypeId = drugsTypesModels.get(0).getId() ;
            // Requests the "zk" parameter for hospitalId.
            hospitalParameterPresenter.loadHospitalParameter(hospitalId+"","zk");

            if (drugTypeName==null){
                drugTypeName = drugsTypesModels.get(0).getName() ; //药房类型名称
            }
            if (hospitalName==null){
                hospitalName = drugsTypesModels.get(0).getWzHospital().get(0).getName() ; //药房名称
            }
            if (dhId == null){
                dhId = drugsTypesModels.get(0).getWzHospital().get(0).getDhid() ;
            }


            drugTypeName = drugsTypesModels.get(0).getName() ;
            mType.setText(drugsTypesModels.get(0).getName()+"-"+drugsTypesModels.get(0).getWzHospital().get(0).getName());
            // Count of other pharmacies of the first type: size minus one.
            mGrugTypesNums.setText("另有"+(drugsTypesModels.get(0).getWzHospital().size()-1)+"家药房可选");
            hotline = drugsTypesModels.get(0).getWzHospital().get(0).getHotline()==null?
                    "":drugsTypesModels.get(0).getWzHospital().get(0).getHotline() ;

        }else{
            mType.setText("暂无-暂无");
            mGrugTypesNums.setText("另有0家药房可选");
        }


        // For a preset recipe, reselects its type and the pharmacy matching hospitalId, copying
        // that pharmacy's id, dhId, hotline and name.
        if (selectedDrugsTypeId!=null&&hasPresetType&&drugsTypesModels!=null){
            for (int i = 0; i < drugsTypesModels.size(); i++) {
                //  选中药房类型
                if (drugsTypesModels.get(i).getId().equals(selectedDrugsTypeId)){
                    drugsTypeId = selectedDrugsTypeId  ;
                    drugTypeName = drugsTypesModels.get(i).getName() ; //药房类型名称
                    drugsTypesModels.get(i).setChecked(true);
                    mGrugTypesNums.setText("另有"+(drugsTypesModels.get(i).getWzHospital().size()-1)+"家药房可选");

                    for (int j = 0; j < drugsTypesModels.get(i).getWzHospital().size(); j++) {
                        if (drugsTypesModels.get(i).getWzHospital().get(j).getId().equals(hospitalId)){
                            hospitalIdText = String.valueOf(hospitalId) ; //药房id
                            dhId = drugsTypesModels.get(i).getWzHospital().get(j).getDhid() ;
                            drugsTypesModels.get(i).getWzHospital().get(j).setChecked(true);
                            hotline = drugsTypesModels.get(i).getWzHospital().get(j).getHotline() ;
                            hospitalName = drugsTypesModels.get(i).getWzHospital().get(j).getName() ; //药房名称

                            break;
                        }
                    }
                }
            }
        }
        // Shows the final type and pharmacy names after the defaults and the preset step.
        mType.setText(drugTypeName+"-"+hospitalName);
        updateLayoutByType(""+parameterValue);

        // On a blank new prescription, asks for a stored draft under memberId, or under "0"
        // without a patient; onRecipeTemporarySuccess fills the form from it.
        if (isSaving){
            if (memberId!=null){
                temporaryQueryPresenter.fetchTemporaryRecipe(SharedPreferencesUtil.getString("doctor_id", PrescriptionsActivity.this),memberId);
            }else{
                temporaryQueryPresenter.fetchTemporaryRecipe(SharedPreferencesUtil.getString("doctor_id",
                        PrescriptionsActivity.this), "0");
            }
        }


    }



    /**
     * Shows drug lines and the per-dose price. Without template drugs, each line's amount is
     * recomputed; with template drugs and an empty list, lines are built from the template. mMoney
     * gets the sum with four decimals.
     */
    public void showRecipeDetails(List<WzRecipeDetailsModel> recipeDetails, WzRecipeModeModel recipmodedrugs) {

        BigDecimal mgm = new BigDecimal("0.0000");
        DecimalFormat df = new DecimalFormat("0.0000");
        if (recipeDetails!=null&&recipmodedrugs.getRecipemodeDrugs()==null){
            if (recipeDetails!=null){
                // amount is reset and later set to this sum, since calcTotalByNum multiplies it by
                // the dose count.
                amount = new BigDecimal("0.0000") ;
                for (int i = 0; i < recipeDetails.size(); i++) {
                    // setScale(4) without rounding throws ArithmeticException if a price has more
                    // than four decimals.
                    BigDecimal bg1=recipeDetails.get(i).getPrice().setScale(4);
                    // With a coefficient, the amount is total divided by the coefficient (four
                    // decimals, rounding mode 4, half up) times price: total 30, coefficient 10,
                    // price 0.5 gives 3.0000 times 0.5000, which is 1.5. Without one it is total
                    // times price.
                    if (recipeDetails.get(i).getUnitcoefficient()!=null&&recipeDetails.get(i).getUnitcoefficient()
                            .doubleValue()!=0) {
                        BigDecimal bg2 = new BigDecimal(recipeDetails.get(i).getUnitcoefficient().doubleValue());
                        mgm = mgm.add(recipeDetails.get(i).getTotal().divide(bg2,4,4).multiply(bg1));
                        recipeDetails.get(i).setAmount( recipeDetails.get(i).getTotal().divide(bg2,4,4).multiply(bg1) );
                    }else {
                        mgm = mgm.add(recipeDetails.get(i).getTotal().multiply(bg1));
                        recipeDetails.get(i).setAmount(
                                recipeDetails.get( i ).getTotal().multiply(recipeDetails.get( i ).getPrice() ));
                    }

                }
                amount = amount.add( mgm );
                String mig = df.format(mgm);
                mVi.setVisibility(View.GONE);
                mNums.setVisibility(View.VISIBLE);
                mMoney.setVisibility(View.VISIBLE);
                mUnti.setVisibility(View.VISIBLE);
                mUnti.setText("元");
                mNums.setText("每剂");
                mMoney.setText(mig);

                recipe.setRecipeDetail(recipeDetails);
                // A new adapter is set on the shared two-column layout manager every time.
                DrugByPresrciptionAdapter adapter = new DrugByPresrciptionAdapter(recipeDetails, this);
                mDrugList.setLayoutManager(layoutManager);
                mDrugList.setAdapter(adapter);
            }

            // Recomputes the weight ranges for the lines now shown.
            calculateDosage();
        }else if (recipmodedrugs.getRecipemodeDrugs()!=null&&recipmodedrugs.getRecipemodeDrugs().size()>0&&recipeDetails.size()==0){

            // Template branch: runs only when the current list is empty, which onActivityResult
            // ensures by clearing it. recipeDetails must be non-null, since its size is read. Each
            // line's amount is count times price, so 12 at 0.3 gives 3.6.
            List<WzRecipemodeDrugsModel> model = recipmodedrugs.getRecipemodeDrugs() ;
            this.recipeDetails = new ArrayList<>();
            amount = new BigDecimal("0.0000") ;
            for (int i = 0; i < model.size(); i++) {
                WzRecipeDetailsModel modeds = new WzRecipeDetailsModel() ;
                modeds.setAmount( BigDecimal.valueOf(model.get(i).getDrugsnum().doubleValue() *
                        model.get(i).getDrugsprice().doubleValue()));
                mgm = mgm.add(new BigDecimal(model.get(i).getDrugsnum().doubleValue()*model.get(i).getDrugsprice()
                        .doubleValue()));
                amount =  amount.add(new BigDecimal(model.get(i).getDrugsnum().doubleValue()*
                        model.get(i).getDrugsprice().doubleValue()));
                modeds.setDrugsid(model.get(i).getDrugsid());
                modeds.setDrugsname(model.get(i).getDrugsname());
                modeds.setTotal(BigDecimal.valueOf(model.get(i).getDrugsnum().doubleValue()));
                modeds.setPrice(BigDecimal.valueOf(model.get(i).getDrugsprice().doubleValue()));
                modeds.setUnit(model.get(i).getUnit());
                modeds.setRemark(model.get(i).getRemark());
                modeds.setAutograph(model.get(i).getAutograph());
                this.recipeDetails.add(modeds);
                // The working recipe is pointed at the new list on every pass, so it always holds
                // the latest list.
                recipe.setRecipeDetail(this.recipeDetails );
            }
            String mig = df.format(mgm);
            DrugByPresrciptionAdapter adapter = new DrugByPresrciptionAdapter(this.recipeDetails, this);
            mDrugList.setLayoutManager(layoutManager);
            mDrugList.setAdapter(adapter);
            mVi.setVisibility(View.GONE);
            mNums.setVisibility(View.VISIBLE);
            mMoney.setVisibility(View.VISIBLE);
            mUnti.setVisibility(View.VISIBLE);
            mUnti.setText("元");
            mNums.setText("每剂");
            mMoney.setText(mig);
            // Prices for the template drugs are fetched for hospitalId and drugsTypeId.
            detailPresenter.findDrugsPrice(this.recipeDetails,""+hospitalId,""+drugsTypeId);
            calculateDosage();
        }

    }


    @Override
    public void onDrugTypeClick(int position) {

    }

    /**
     * On success, the priced lines from the reply replace recipeDetails. They are shown through
     * the plain branch (an empty template model) and the fees are worked out again; a failed reply
     * only closes the loading indicator.
     */
    @Override
    public void onDetailsUploaded(ReturnModel returnModel) {
        dismissLoading();
        if (returnModel.getIssuccess()){
            List<WzRecipeDetailsModel> recipeDetailsModels = new ArrayList<>();
            recipeDetailsModels = JsonUtils.parseList(returnModel.getObject(),
                    WzRecipeDetailsModel.class);
            this.recipeDetails = recipeDetailsModels ;
            recipe.setRecipeDetail(recipeDetails);
            showRecipeDetails(recipeDetails, new WzRecipeModeModel());
            temporarySave();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescriptions;
    }

    /**
     * Sum of line totals, 0.0 for a null or empty list: totals 30 and 20.5 give 50.5. Each line
     * must have a total.
     */
    public Double sumTotal(List<WzRecipeDetailsModel> list){
        Double sum = 0.0 ;
        if (list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                sum += list.get(i).getTotal().doubleValue();
            }
        }
        return sum ;

    }

    /**
     * Count 1 means the template was saved; any other count closes the dialog and reports failure.
     */
    @Override
    public void onCountLoaded(int count) {
        dismissLoading();
        if (count==1){
            Toast.makeText( this,"保存成功" ,Toast.LENGTH_SHORT).show();
            saveTemplateDialog.dismiss();
        }else{
            saveTemplateDialog.dismiss();
            Toast.makeText( this,"保存失败" ,Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Keeps the returned id in recipeId, so the submit button can share it again later. The shared
     * link carries the recipe, doctor and hospital ids from currentRecipe.
     */
    @Override
    public void onRecipeUpdated(ReturnModel returnModel) {
        dismissLoading();
        if (returnModel.getIssuccess()){
            if (returnModel.getObject()!=null){
                recipeId = returnModel.getObject() ;
                String url = "http://recipe.example/wxwz/hospital/doctor/medicineShare?recipeid=" +
                        returnModel.getObject() +"&doctorid="+currentRecipe.getDoctorid()+"&hospitalId="+currentRecipe.getHospitalid();
                shareHelper.shareWebPage( 0,this , url,
                        "处方单","您好，我是"+ SharedPreferencesUtil.getString("doctor_name",
                                PrescriptionsActivity.this)+"医生，这是我为您开具的处方单，您点击链接，识别图中二维码后可直接进行购买");
            }else{
                showToast("开方失败，请联系客服");
            }


        }else{
            showToast("开方失败");

        }
    }

    /**
     * 显示处方单明细
     */
    public void showRecipe(WzRecipeModel wzRecipeModel) {

        // mType is written before drugTypeName is taken from the model below, so it shows the
        // names the caller already set.
        mType.setText(drugTypeName+"-"+hospitalName);
        // The model's lines replace recipeDetails and, below, the working recipe's list.
        this.recipeDetails = wzRecipeModel.getRecipeDetail() ;

        if (wzRecipeModel.getParametertvalue()!=null){
            parameterValue = wzRecipeModel.getParametertvalue().intValue() ;
        }else{
            parameterValue = 0 ;
        }

        if (wzRecipeModel.getDrugsTypesName()!=null){
            drugTypeName = wzRecipeModel.getDrugsTypesName() ;
        }

        if (wzRecipeModel.getRegistermoney()!=null){
            mNameTemplate.setText(""+wzRecipeModel.getRegistermoney());
            mGhf.setText(""+wzRecipeModel.getRegistermoney());
        }

        recipe.setRecipeDetail(recipeDetails);
        // Prices are fetched only when there are lines; the loading indicator closes in
        // onDetailsUploaded.
        if (recipeDetails != null && recipeDetails.size() > 0) {
            showLoading((CharSequence) ("正在加载..."));
            detailPresenter.findDrugsPrice(recipeDetails,""+hospitalIdText,""+drugsTypeId);
       }
        if (member!=null){
            mCallName.setText("("+member.getName()+")");
        }
        // Without a member name in the model, the patient's name is used, so member must be set on
        // that path.
        if (wzRecipeModel.getMemberName()!=null){
            mName.setText(""+wzRecipeModel.getMemberName());
        }else{
            mCallName.setVisibility(View.GONE);
            mNickName.setVisibility(View.GONE);
            mName.setText(""+member.getName());
        }

        // The model's sex must be non-null, since it is unboxed: 1 shows "男", anything else "女".
        if (wzRecipeModel.getSex()==1){
            mSelectSex.setText("男");
        }else{
            mSelectSex.setText("女");
        }
        mSelectAge.setText(""+wzRecipeModel.getAge());
        mResult.setText(""+wzRecipeModel.getResult());

        // Both branches pass the same text for the minimum amount.
        if (parameterValue==0){
            updateLayoutByType("0");
        }else{
            updateLayoutByType(""+parameterValue);
        }

        // A null ratio gives 100; a 0 ratio is kept, and the row's visibility is not changed here.
        if (wzRecipeModel.getSetupratio()!=null){
            serviceRatio = wzRecipeModel.getSetupratio();
        }else{
            serviceRatio = 100 ;
        }
        if (typeAlias!=null&&typeAlias.equals("WYY")){
            mChangeText.setText("次使用");
        }else{
            mChangeText.setText("次服用");
        }
        // typeAlias must be non-null here. Setting the count fields fires their watchers before
        // the details and fees are recomputed below.
        if (typeAlias.equals("NFZY")||typeAlias.equals("WYY")||typeAlias.equals("KLJ")){
            mBdjLin.setVisibility(View.GONE);
            mDmw.setVisibility(View.GONE);
            mJgfLin.setVisibility(View.GONE);
            mSnum.setText(""+wzRecipeModel.getSumagent());
            mDayNum.setText(""+wzRecipeModel.getDayagent());
            mFwNum.setText(""+wzRecipeModel.getNumagent());
            mJgfLin.setVisibility(View.GONE);
            showRecipeDetails(recipeDetails, new WzRecipeModeModel());
            calcServiceFee(serviceRatio,defaultPercent);
            calcTotalByNum();
        }else if (typeAlias.equals("DMW")){
            mBdjLin.setVisibility(View.GONE);
            mDjLin.setVisibility(View.GONE);
            mDmwSum.setText(""+wzRecipeModel.getSumagent());
            mDmwSy.setText(""+wzRecipeModel.getDayagent());
            mDmwEd.setText(""+wzRecipeModel.getNumagent());
            mJgfLin.setVisibility(View.VISIBLE);
            if (wzRecipeModel.getMachiningmoney()!=null){
                mJgfPrice.setText(""+wzRecipeModel.getMachiningmoney());
            }
            showRecipeDetails(recipeDetails, new WzRecipeModeModel());
            updateServiceFee(serviceRatio,defaultPercent);
            calcTotalByDose();
        }else{
            mDmw.setVisibility(View.GONE);
            mDjLin.setVisibility(View.GONE);
            mJsCi.setText(""+wzRecipeModel.getDayagent());
            mJsDay.setText(""+wzRecipeModel.getSumagent());
            mJgfLin.setVisibility(View.VISIBLE);
            if (wzRecipeModel.getMachiningmoney()!=null){
                mJgfPrice.setText(""+wzRecipeModel.getMachiningmoney());
            }
            showRecipeDetails(recipeDetails, new WzRecipeModeModel());
            updateServiceFee(serviceRatio,defaultPercent);
            calcTotalByDose();
        }
        if (wzRecipeModel.getExplain()!=null){
            mDdetails.setText(""+wzRecipeModel.getExplain());
        }
        if (wzRecipeModel.getTaboo()!=null){
            mTabootxt.setText(""+wzRecipeModel.getTaboo());
        }

    }

    /**
     * Service fee for the weight-based types, from one dose only. The base is mMoney times
     * aDouble/100; the fee is serviceRatio percent of it. mMoney 50 and 90 give a base of 45.00,
     * and ratio 80 gives "36.00". Only ratio 100 together with aDouble 100 hides the base and sets
     * the fee to "0".
     */
    public void updateServiceFee(Integer serviceRatio , Double
            aDouble) {

        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        if (!StringUtils.isEmpty(mMoney.getText().toString())){
            double money = 1*Double.valueOf(mMoney.getText().toString())*aDouble/100 ;
            String prices = decimalFormat.format(money*serviceRatio/100) ;
            if (serviceRatio !=100  ){
                mDoctorProportion.setText("*"+(double) serviceRatio /100);
            }
            if (serviceRatio ==100&&aDouble ==100){
                mDrugprice.setVisibility(View.GONE);
                mDengHao.setVisibility(View.GONE);
                mJsZlfw.setText("0");

            }else{
                mDengHao.setVisibility(View.VISIBLE);
                mDrugprice.setVisibility(View.VISIBLE);
                mDrugprice.setText(""+String.format("%.2f",money));
                mJsZlfw.setText(prices);
            }

        }


    }
    // 业务状态
    Integer selectedId;
    /**
     * Discount percent from onDiscountResult; 100 means no discount.
     */
    private Double discount = 100.0;
    boolean changed = false;


    // 弹窗
    private PopupDialog sexPopup;



    @Override
    protected void initData() {
        // 1. 获取 Intent 传递的数据
         member = (WzMember) getIntent().getSerializableExtra("mWzMember"); // 患者信息
         // Intent extras are read here, and the presenters below are created here. onCreate relies
         // on detailPresenter, member, originalRecipe and chatPrescriptionSendModel being set
         // before it runs its loads.
         originalRecipe = (WzRecipeModel) getIntent().getSerializableExtra("wz_recipe_model"); // 原始药方
         isFromChat = getIntent().getBooleanExtra("is_from_chat", false); // 是否来自聊天
         adjustmentFlag = getIntent().getStringExtra("is_from_adjustment"); // 是否是调剂
         fromPage = getIntent().getStringExtra("is_from_rcipeDetailsActivity"); // 是否来自详情页
         chatPrescriptionSendModel = (ChatPrescriptionSendModel) getIntent()
                 .getSerializableExtra("ChatPrescriptionSendModel"); // 聊天药方


         // 2. 初始化 Presenters
        hospitalParameterPresenter = new MemberUpdatePresenter(this);
        drugPresenter = new RecipeTemporaryPresenter(this);
        temporaryQueryPresenter = new ContactPresenter(this);
        temporaryRecipePresenter = new TemporaryRecipePresenter(this);
        feePresenter = new RecommendPresenter(this);
        detailPresenter = new RecipePresenter(this);
        recipeDetailPresenter = new ProfilePresenter(this);

        // 3. 加载详细信息
        if (member != null && member.getId() != null) {
            // With a known patient, asks for their details; onMemberInfoSuccess fills name, age
            // and sex from the reply.
            recipeDetailPresenter.loadAskSituation(SharedPreferencesUtil.getString("doctor_id", this), member.getId() + "");
        }

    }

    @Override
    protected void initView() {
        // Sets labels, the focus and text listeners, and the drug list. With no member, the submit
        // button gets its share label.
        mSavemode.setText("保存为模板");
        setupFocusListeners();
        if (member != null) {
            // memberId is set only here, from the patient passed in. Without a patient, the
            // submit button is relabelled for sending by WeChat.
            memberId = String.valueOf(member.getId());
        } else {
            mSubmit.setText("微信发送给患者");
        }
        // The patient's (or the chat card's) name, age and sex, and memberId from the chat card.
        bindMemberInfo();
        // A two-column grid that never scrolls vertically on its own.
        layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        if (recipeDetails != null) {
            drugAdapter = new DrugByPresrciptionAdapter(recipeDetails, this);
            mDrugList.setLayoutManager(layoutManager);
            mDrugList.setAdapter(drugAdapter);
        }
        mTitleName.setText("在线开方");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
        // Watchers are attached here, so every later setText on the count fields, including those
        // made while loading, runs their logic.
        addInputWatchers();

        // 点击（未滑动）药品列表时进入编辑
        mDrugList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tap detection: a press records Y and resets the state, a move of more than 3
                // pixels marks a scroll, and a release with state 0 opens the editor once.
                // Returning false leaves the event to the RecyclerView.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (touchState == 0) {
                        Log.d("PrescriptionsActivity", "ACTION_UP ————>");
                        touchState = 1;
                        openEditMedicine();
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("PrescriptionsActivity", "ACTION_DOWN ————>");
                    touchStartY = event.getRawY();
                    touchState = 0;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    int diff = (int) Math.abs(event.getRawY() - touchStartY);
                    Log.d("PrescriptionsActivity", "ACTION_MOVE ————>");
                    Log.d("PrescriptionsActivity", "abs————>" + diff);
                    if (diff > 3) {
                        touchState = 2;
                    } else {
                        touchState = 0;
                    }

                }
                return false;
            }
        });
    }








    /**
     * Puts the chosen fee into both fee views, then recomputes the total on the path for the
     * current type.
     */
    @Override
    public void onItemClick(int i) {
        mGhf.setText(""+priceList.get(i));
        mNameTemplate.setText(""+priceList.get(i));
        if (typeAlias != null) {
            if (typeAlias.equals("NFZY") || typeAlias.equals("WYY") || typeAlias.equals("KLJ")) {
                calcTotalByNum();
            } else {
                calcTotalByDose();
            }
        } else showToast("药态编码异常,诊金");
        ghfPopupDialog.dismiss();
    }

    /**
     * Toggles one taboo tick and adds or removes its label; the map must hold a value for i, since
     * it is unboxed.
     */
    @Override
    public void onTabooClick(int i) {
        if (!tabooAdapter.checkedStates.get(i)) {
            tabooAdapter.checkedStates.put(i, true);
            tabooAdapter.notifyItemChanged(i);
            selectedDrugNames.add(drugNameList.get(i));
        } else {
            tabooAdapter.checkedStates.put(i, false);
            tabooAdapter.notifyItemChanged(i);
            selectedDrugNames.remove(drugNameList.get(i));
        }
    }

    /**
     * Same toggle for the timing list.
     */
    @Override
    public void onTabooSelect(int i) {
        if (!isLookAdapter.checkedStates.get(i)) {
            isLookAdapter.checkedStates.put(i, true);
            isLookAdapter.notifyItemChanged(i);
            selectedIsLookList.add(isLookList.get(i));
        } else {
            isLookAdapter.checkedStates.put(i, false);
            isLookAdapter.notifyItemChanged(i);
            selectedIsLookList.remove(isLookList.get(i));
        }
    }

    /**
     * Copies the chosen sex label and closes the popup.
     */
    @Override
    public void onOptionClick(int i) {
        mSelectSex.setText(names.get(i));
        diagnosisPopup.dismiss();
    }

    /**
     * Unticks every ticked taboo, empties the selection and redraws; each position must have an
     * entry in the map.
     */
    public void clearCheckedDrugs() {
        for (int i = 0; i < drugNameList.size(); i++) {
            if (tabooAdapter.checkedStates.get(i)) {
                tabooAdapter.checkedStates.put(i, false);
                selectedDrugNames.remove(drugNameList.get(i));
            }
        }
        selectedDrugNames.clear();
        tabooAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the discount percent. 0 or 100 hides the discount row, and 0 is turned into 100; 85
     * shows "(医馆折扣85.0%)" and multiplies the drug money by 0.85. A failed or empty reply also
     * means 100. The fees are then worked out again with this discount.
     */
    @Override
    public void onDiscountResult(ReturnModel model) {
        if (model.getIssuccess()) {
            if (model.getObject() != null) {
                discount = JsonUtils.fromJson(model.getObject(), double.class);
                if (discount == 0d) {
                    discount = 100d;
                    mZkLin.setVisibility(View.GONE);
                    mZK.setVisibility(View.GONE);
                } else {
                    if (discount == 100d) {
                        mZkLin.setVisibility(View.GONE);
                        mZK.setVisibility(View.GONE);
                    } else {
                        mZkLin.setVisibility(View.VISIBLE);
                        mZK.setVisibility(View.VISIBLE);
                        mZK.setText("(医馆折扣" + discount + "%)");
                    }

                }
            } else {
                mZkLin.setVisibility(View.GONE);
                mZK.setVisibility(View.GONE);
                discount = 100d;
            }
        } else {
            mZkLin.setVisibility(View.GONE);
            mZK.setVisibility(View.GONE);
            discount = 100d;
        }
        if (typeAlias != null) {
            if (typeAlias.equals("NFZY") || typeAlias.equals("WYY") || typeAlias.equals("KLJ")) {
                calcServiceFee(serviceRatio, discount);
                calcTotalByNum();
            } else {
                updateServiceFee(serviceRatio, discount);
                calcTotalByDose();
            }
        } else showToast("药态编码异常,联系XYZ");

    }

    /**
     * A positive fee is shown with two decimals; zero, null or a failed reply hides the
     * processing-fee row.
     */
    @Override
    public void onProcessingFeeResult(ReturnModel model) {
        if (model.getIssuccess()) {
            Gson gson = new Gson();
            Double fee = gson.fromJson(model.getObject(), Double.class);
            if (fee != null && fee > 0) {
                String feeText = String.format("%.2f", fee);
                mJgfPrice.setText(feeText);
            } else {
                mJgfLin.setVisibility(View.GONE);
            }

        } else {
            mJgfLin.setVisibility(View.GONE);
        }
    }

    /**
     * The reply holds comma-separated prices, so "0,10,20" gives three choices, and the fee popup
     * opens with them.
     */
    @Override
    public void onPriceResult(ReturnModel model) {

        dismissLoading();
        if (model.getIssuccess()) {
            priceList = new ArrayList<>();
            String[] s = model.getObject().split(",");
            for (int i = 0; i < s.length; i++) {
                priceList.add(s[i]);
            }
            showPricePopup();
            Log.d("PrescriptionsActivity", "" + model.getObject().toString());

        }

    }

    @Override
    public void onPriceError(String s) {
        dismissLoading();
    }

    /**
     * Code 200 counts as saved and leaves the screen; any other code keeps the screen open.
     */
    @Override
    public void onSaveResult(ReturnModel returnModel) {
        dismissLoading();
        if (returnModel.getCode() == 200) {
            showToast("保存成功！");
            onBackPressed();
        } else {
            showToast("保存失败！");
        }
    }

    @Override
    public void onIdLoaded(int id) {

    }

    /**
     * Closes loading and reports that the prescription failed.
     */
    @Override
    public void onEmpty(String s) {
        dismissLoading();
        showToast("开方失败");
    }

    @Override
    public void onError(String s) {
        dismissLoading();
        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQueryFail(String s) {

    }

    /**
     * Code 1 saves the template, 2 reports a duplicate name, 0 reports a failed check; other codes
     * do nothing.
     */
    @Override
    public void onStatusChanged(int checkNameSuccess) {
        Log.d("PrescriptionsActivity", "checkNameSuccess:" + checkNameSuccess);
        if (checkNameSuccess == 1) {
            saveRecipeModel();
        } else if (checkNameSuccess == 2) {
            dismissLoading();
            Toast.makeText(this, "模板名重复，请修改", Toast.LENGTH_SHORT).show();
        } else if (checkNameSuccess == 0) {
            dismissLoading();
            Toast.makeText(this, "模板名检查失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onWarning(String s) {
        dismissLoading();
        Log.i("PrescriptionsActivity", "DrugstypeHospitalFail failMsg: " + s);
    }

    /**
     * Only the first network failure shows a dialog; retry fetches prices again for the current
     * lines, pharmacy and type.
     */
    @Override
    public void onDetailsUploadFailed(String s) {
        dismissLoading();
        if (!hasShownNetworkDialog) {
            hasShownNetworkDialog = true;
            AlertDialog2 alertDialog2 = new AlertDialog2(this, R.style.dialog, "请求失败，请检查网络设置并重试", "网络异常"
                    , "重试", false, new AlertDialog2.AlertListener() {
                @Override
                public void onConfirm(Dialog dialog, boolean confirm) {
                   if (recipe.getRecipeDetail()!=null&&recipe.getRecipeDetail().size()>0){
                       showLoading("正在加载...");
                       detailPresenter.findDrugsPrice(recipe.getRecipeDetail(), hospitalIdText+"", drugsTypeId+"");

                   }
                }
            });
            alertDialog2.setTitle("网络异常").show();
        }
    }

    /**
     * Submit path for the weight-based types. The real agent is fixed at 1, and the counts come
     * from the DMW fields for DMW or from mJsDay and mJsCi for the others. The weight is the plain
     * gram sum, which must reach parameterValue.
     */
    public void saveRecipe(Integer ifSave, String modename) {
        Double esmoney = 0.0;
        currentRecipe = new WzRecipeModel();
        currentRecipe.setIfsave(ifSave);
        currentRecipe.setModename(modename);
        // sort is 1 when a patient was passed in and 3 otherwise. The same memberId test later
        // chooses save or update.
        if (memberId != null) {
            currentRecipe.setMemberid(Integer.valueOf(memberId));
            currentRecipe.setSort(1);
        } else {
            currentRecipe.setSort(3);
        }
        if (StringUtils.isEmpty(mName.getText().toString())) {
            dismissLoading();
            showToast("请填写患者");
            return;
        } else {
            currentRecipe.setMemberName(mName.getText().toString());
        }
        if (StringUtils.isEmpty(mSelectAge.getText().toString())) {
            dismissLoading();
            showToast("请填写年龄");
            return;
        } else {
            currentRecipe.setAge(Integer.valueOf(mSelectAge.getText().toString()));
        }
        if (StringUtils.isEmpty(mSelectSex.getText().toString())) {
            dismissLoading();
            showToast("请填写性别");
            return;
        } else {
            if (mSelectSex.getText().toString().equals("男")) {
                currentRecipe.setSex(1);
            } else {
                currentRecipe.setSex(2);
            }

        }
        // Age unit: 1 for "月", 3 for "岁半", 2 otherwise.
        currentRecipe.setAgeunit(2);
        if (!TextUtils.isEmpty(ageUnit)) {
            if (ageUnit.equals("月")) {
                currentRecipe.setAgeunit(1);
            } else if (ageUnit.equals("岁半")) {
                currentRecipe.setAgeunit(3);
            } else {
                currentRecipe.setAgeunit(2);
            }
        }
        if (StringUtils.isEmpty(mResult.getText().toString())) {
            showToast("请填写诊断结果");
            dismissLoading();
            return;
        } else {
            // Without a chosen type, falls back to the first loaded type and its first pharmacy.
            if (dhId != null && drugsTypeId != null) {
                currentRecipe.setDhid(dhId);
                currentRecipe.setDrugstypeid(drugsTypeId);
            } else {
                if (drugsTypes == null) {
                    dismissLoading();
                    showToast("您还没有选择药方药态，开方失败");
                    return;
                } else {
                    currentRecipe.setDrugstypeid(drugsTypes.get(0).getId());
                    currentRecipe.setDhid(drugsTypes.get(0).getWzHospital().get(0).getDhid());
                }
            }
            currentRecipe.setRealagent(1);
            currentRecipe.setResult(mResult.getText().toString());
            currentRecipe.setDoctorid(Integer.parseInt(SharedPreferencesUtil.getString("doctor_id", this)));


            // typeAlias must be non-null here.
            if (typeAlias.equals("DMW")) {
                if (StringUtils.isEmpty(mDmwSum.getText().toString().trim())) {
                    dismissLoading();
                    showToast("请每日丸数");
                    return;
                } else {
                    currentRecipe.setSumagent(Integer.valueOf(mDmwSum.getText().toString().trim()));
                }
                if (StringUtils.isEmpty(mDmwSy.getText().toString().trim())) {
                    dismissLoading();
                    showToast("请每丸克数");
                    return;
                } else {
                    currentRecipe.setDayagent(Integer.valueOf(mDmwSy.getText().toString().trim()));
                }
                if (StringUtils.isEmpty(mDmwEd.getText().toString().trim())) {
                    dismissLoading();
                    showToast("请输入分几次");
                    return;
                } else {
                    currentRecipe.setNumagent(Integer.valueOf(mDmwEd.getText().toString().trim()));
                }

            }else{
                if (StringUtils.isEmpty(mJsDay.getText().toString().trim())) {
                    dismissLoading();
                    showToast("请输入每日次数");
                    return;
                } else {
                    currentRecipe.setSumagent(Integer.valueOf(mJsDay.getText().toString().trim()));
                }
                if (StringUtils.isEmpty(mJsCi.getText().toString().trim())) {
                    dismissLoading();
                    showToast("每次克数");
                    return;
                } else {
                    currentRecipe.setDayagent(Integer.valueOf(mJsCi.getText().toString().trim()));
                }
            }
            if (!StringUtils.isEmpty(mJsZlfw.getText().toString())) {
                currentRecipe.setServicemoney(new BigDecimal(mJsZlfw.getText().toString()));
            } else {
                currentRecipe.setServicemoney(new BigDecimal(0));
            }
            // No loading indicator is shown on this path, so the toast alone reports the zero
            // price.
            if (drugMoney == null || drugMoney == 0d) {
                showToast("药材价格为0");
                return;
            }
            // Drug money is rounded half up to two decimals, as in submitRecipe.
            BigDecimal Rg = new BigDecimal(drugMoney);
            currentRecipe.setDrugmoney(Rg.setScale(2, BigDecimal.ROUND_HALF_UP));
            if ("".equals(hospitalIdText)) {
                dismissLoading();
                showToast("请选择药房");
                return;
            }
            currentRecipe.setHospitalid(Integer.valueOf(hospitalIdText));
            currentRecipe.setTaboo(mTabootxt.getText().toString());
            currentRecipe.setExplain(mDdetails.getText().toString());
            currentRecipe.setIftisane(1);
            if (recipeDetails == null || recipeDetails.size() == 0) {
                dismissLoading();
                showToast("请为患者开出药方");
                return;
            } else {
                for (int i = 0; i < recipeDetails.size(); i++) {
                    if (recipeDetails.get(i).getStatus() != null && recipeDetails.get(i).getStatus() == 2) {
                        dismissLoading();
                        showToast("存在缺药，请重新选择");
                        return;
                    }
                    esmoney = esmoney + recipeDetails.get(i).getTotal().doubleValue();

                }
                // Weight is the sum of line grams, not multiplied by any count: lines of 200 and
                // 100 give 300.
                Double weightss = esmoney * 1;
                // For types other than DMW, a count of "0" means the watchers found the daily
                // amount above the upper weight.
                if (!typeAlias.equals("DMW")&& mFwVisible.getText().toString().equals("0")){
                    showToast("请正确输入服用克数");
                    return;
                }else{
                    // parameterValue must be non-null. With a minimum of 500, a weight of 300 is
                    // rejected.
                    if (weightss < parameterValue) {
                        showToast("克数小于起做数量");
                        return;
                    } else {
                        currentRecipe.setWeight(weightss);
                    }
                    currentRecipe.setRecipeDetail(recipeDetails);
                    if (askId != null) {
                        currentRecipe.setAskid(Integer.valueOf(askId));
                    }
                    if (mNameTemplate.getText().toString() != null && !mNameTemplate.getText().toString().equals("")) {
                        currentRecipe.setRegistermoney(Double.valueOf(mNameTemplate.getText().toString()));
                    } else {
                        currentRecipe.setRegistermoney(null);
                    }
                }

            }
            // A new presenter replaces detailPresenter; with a patient the recipe is saved,
            // otherwise updated.
            detailPresenter = new RecipePresenter(this);
            setPresenter(detailPresenter);
            if (memberId != null) {
                detailPresenter.saveRecipe(currentRecipe);
            } else {
                detailPresenter.updateRecipe(currentRecipe);
            }
        }
    }

    private List<String> textList;
    String extraText;
    Integer extraNumber;
    String pendingText = null;
    boolean stateFlag = false;

    @Override
    public void onRecipeTemporarySuccess(ReturnModel s) {
        // Turns a stored draft into a recipe model and shows it. The draft must carry a detail
        // list, register money, weight and machining money, since these are read without null
        // checks.
        if (s.getIssuccess() && s.getObject() != null){
            WzRecipeTemporary recipeTemporary = JsonUtils.fromJson(s.getObject(), WzRecipeTemporary.class);
            // The draft's discount replaces the current one before the totals are worked out
            // again.
            discount = recipeTemporary.getDiscount();
            WzRecipeModel recipeModel = new WzRecipeModel();
            List<WzRecipeDetailsModel> recipeDetailsModels = new ArrayList<>();
            List<WzRecipeTemporaryDetails> recipeTemporaryDetails = recipeTemporary.getWzRecipeTemporaryDetails();
            for (int i = 0; i < recipeTemporaryDetails.size(); i++) {
                WzRecipeDetailsModel recipeDetailsModel = new WzRecipeDetailsModel();
                WzRecipeTemporaryDetails recipeTemporaryDetails1 = recipeTemporaryDetails.get(i);
                recipeDetailsModel.setStatus(recipeTemporaryDetails1.getStatus());
                recipeDetailsModel.setAutograph(recipeTemporaryDetails1.getAutograph());
                recipeDetailsModel.setRemark(recipeTemporaryDetails1.getRemark());
                recipeDetailsModel.setTotal(recipeTemporaryDetails1.getTotal());
                recipeDetailsModel.setAmount(recipeTemporaryDetails1.getAmount());
                recipeDetailsModel.setUnit(recipeTemporaryDetails1.getUnit());
                recipeDetailsModel.setPrice(recipeTemporaryDetails1.getPrice());
                recipeDetailsModel.setDrugsname(recipeTemporaryDetails1.getDrugName());
                recipeDetailsModel.setDrugsid(recipeTemporaryDetails1.getDrugsid());
                recipeDetailsModel.setDoseid(recipeTemporaryDetails1.getDoseid());
                recipeDetailsModel.setUsageid(recipeTemporaryDetails1.getUsageid());
                recipeDetailsModels.add(recipeDetailsModel);
            }
            recipeModel.setRecipeDetail(recipeDetailsModels);
            recipeModel.setMemberName(recipeTemporary.getMemberName());
            recipeModel.setRegistermoney(recipeTemporary.getRegistermoney().doubleValue());
            recipeModel.setSort(recipeTemporary.getSort());
            recipeModel.setAgeunit(recipeTemporary.getAgeunit());
            recipeModel.setSex(recipeTemporary.getSex());
            recipeModel.setAge(recipeTemporary.getAge());
            recipeModel.setTaboo(recipeTemporary.getTaboo());
            recipeModel.setDrugmoney(recipeTemporary.getDrugmoney());
            recipeModel.setServicemoney(recipeTemporary.getServicemoney());
            recipeModel.setSumagent(recipeTemporary.getSumagent());
            recipeModel.setRealagent(recipeTemporary.getRealagent());
            recipeModel.setDayagent(recipeTemporary.getDayagent());
            recipeModel.setWeight(recipeTemporary.getWeight().doubleValue());
            recipeModel.setDoctorid(recipeTemporary.getDoctorid());
            recipeModel.setHospitalid(recipeTemporary.getHospitalid());
            recipeModel.setTypealias(recipeTemporary.getTypealias());
            recipeModel.setDrugstypeid(recipeTemporary.getDrugstypeid());
            recipeModel.setResult(recipeTemporary.getResult());
            recipeModel.setIflook(recipeTemporary.getIflook());
            recipeModel.setExplain(recipeTemporary.getExplains());
            recipeModel.setDhid(recipeTemporary.getDhid());
            recipeModel.setNumagent(recipeTemporary.getNumagent());
            recipeModel.setMachiningmoney(recipeTemporary.getMachiningmoney().doubleValue());
            // Finds the draft's type and pharmacy in the loaded types. It copies alias, ids,
            // names, hotline, the minimum amount and the fee ratio, so showRecipe has them.
            if (drugsTypes != null ){
                for(int i = 0 ; i < drugsTypes.size(); i++){
                    if (drugsTypes.get(i).getId().equals(recipeModel.getDrugstypeid())){
                        typeAlias = drugsTypes.get(i).getAlias();
                        drugsTypeId = recipeModel.getDrugstypeid();
                        drugTypeName = drugsTypes.get(i).getName();
                        drugsTypes.get(i).setChecked(true);
                        mGrugTypesNums.setText("另有"+(drugsTypes.get(i).getWzHospital().size()-1)+"家药房可选");
                        for (int j = 0;j<drugsTypes.get(i).getWzHospital().size();j++){
                            if (drugsTypes.get(i).getWzHospital().get(j).getId().equals(recipeModel.getHospitalid())){
                                hospitalIdText = String.valueOf(recipeModel.getHospitalid());
                                dhId = drugsTypes.get(i).getWzHospital().get(j).getDhid();
                                hotline = drugsTypes.get(i).getWzHospital().get(j).getHotline();
                                drugsTypes.get(i).getWzHospital().get(j).setChecked(true);
                                hospitalName = drugsTypes.get(i).getWzHospital().get(j).getName();
                                recipeModel.setParametertvalue(drugsTypes.get(i).getWzHospital().get(j).getParametertvalue());
                                recipeModel.setSetupratio(drugsTypes.get(i).getWzHospital().get(j).getSetupratio());
                                break;
                            }
                        }
                    }
                }
            }
            showRecipe(recipeModel);
        }
    }

    @Override
    public void onCountError(String s) {
        Log.d("PrescriptionsActivity", "checkNameSuccess:" + s);
    }

    /**
     * Total for the per-dose types: amount times doses times discount/100. amount 12.5, 7 doses
     * and discount 90 give 78.75; with a service fee of 5 and a fee of 20 the grand total is
     * 103.75. drugMoney takes the drug part.
     */
    public void calcTotalByNum() {
        DecimalFormat decimalFormat1 = new DecimalFormat("0.00");

        if (!StringUtils.isEmpty(mSnum.getText().toString().trim())) {
            mJsNum.setText(mSnum.getText().toString().trim() );
        } else {
            mJsNum.setText("0");
        }
        // A discount other than 100 shows as a factor, so 90 gives "*0.9".
        if (discount.doubleValue() != 100.00){
            mZszka.setText("*"+discount.doubleValue()/100);
        }else{
            mZszka.setText("");
        }


        if (!StringUtils.isEmpty(mMoney.getText().toString())) {
            mJsMoney.setText(mMoney.getText().toString());
        } else {
            mJsMoney.setText("0");
        }

        if (!StringUtils.isEmpty(mJsMoney.getText().toString()) && !StringUtils.isEmpty(mJsNum.getText().toString())) {
            String s = decimalFormat1.format(amount.doubleValue() * Double.valueOf(mJsNum.getText().toString()) * (discount.doubleValue() / 100));
            mJstalMoney.setText(s);
        } else {
            mJstalMoney.setText("0");
        }
        // The grand total adds whichever of the service fee and the picked fee is non-empty;
        // mJstalMoney was set just above, so the last branch always has a number.
        if (!StringUtils.isEmpty(mJstalMoney.getText().toString()) && !StringUtils.isEmpty(mJsZlfw.getText().toString()) && !StringUtils.isEmpty(mGhf.getText().toString())) {
            double jsTotalMoney = Double.valueOf(mJsZlfw.getText().toString()) + Double.valueOf(mJstalMoney.getText().toString()) +Double.valueOf(mGhf.getText().toString());
            drugMoney = Double.valueOf(mJstalMoney.getText().toString());
            mJsTotalMoney.setText("" + String.format("%.2f",jsTotalMoney));
        } else if(!StringUtils.isEmpty(mJstalMoney.getText().toString()) && !StringUtils.isEmpty(mJsZlfw.getText().toString())){
            double jsTotalMoney = Double.valueOf(mJstalMoney.getText().toString()) + Double.valueOf(mJsZlfw.getText().toString());
            drugMoney = Double.valueOf(mJstalMoney.getText().toString());
            mJsTotalMoney.setText("" + String.format("%.2f",jsTotalMoney));
        }else{
            double jsTotalMoney =Double.valueOf(mJstalMoney.getText().toString());
            drugMoney = Double.valueOf(mJstalMoney.getText().toString());
            mJsTotalMoney.setText("" + String.format("%.2f",jsTotalMoney));
        }
    }

    /**
     * Fills name, age, sex and ageUnit from each element of the JSON array, so the last element
     * wins. A missing key throws JSONException, which is caught and logged.
     */
    @Override
    public void onMemberInfoSuccess(ReturnModel returnModel) {
        Log.d("ydy", "进来了。"+"");
        Log.d("ydy", "returnModel.getObject"+returnModel.getObject()+"");
        Log.d("ydy", returnModel.getIssuccess()+"");
        Log.d("ydy", returnModel.getCode()+"");
        if (returnModel.getIssuccess() && returnModel.getCode() == 200) {
            try {
                JSONArray jsonArray = new JSONArray(returnModel.getObject());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String age = jsonObject.getString("age");
                    String name = jsonObject.getString("name");
                    ageUnit = jsonObject.getString("ageunit");
                    int sex = jsonObject.getInt("sex");
                    mName.setText(name);
                    mSelectAge.setText(age + "");
                    if (sex == 1) {
                        mSelectSex.setText("男");
                    } else {
                        mSelectSex.setText("女");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a retry dialog on every call and sets the flag, so onDetailsUploadFailed shows none
     * afterwards. Retry reloads the parameter and the prices.
     */
    @Override
    public void onRequestFailed(String res) {
        dismissLoading();
        hasShownNetworkDialog = true;//标记已弹出

        AlertDialog2 dialog = new AlertDialog2(this, R.style.dialog, "请求失败，请检查网络设置并重试", "网络异常", "重试", false, new AlertDialog2.AlertListener() {
            @Override
            public void onConfirm(Dialog dialog, boolean confirm) {
                hospitalParameterPresenter.loadHospitalParameter(hospitalIdText, "zk");
                if(recipe.getRecipeDetail() != null && recipe.getRecipeDetail().size() > 0){
                    showLoading("正在加载...");
                    detailPresenter.findDrugsPrice(recipe.getRecipeDetail(), "" + hospitalIdText, "" + String.valueOf(drugsTypeId));
                }
            }
        });
        dialog.setTitle("网络异常").show();
    }

    /**
     * Total for the weight-based types, always for one dose, with the processing fee added.
     * mJgfPrice must hold a number. mMoney 50 and discount 90 give 45.00; adding service 36, fee
     * 20 and processing 30 gives 131.00.
     */
    public void calcTotalByDose() {

        DecimalFormat decimalFormat1 = new DecimalFormat("0.00");

        mJsNum.setText("1");

        if (!StringUtils.isEmpty(mMoney.getText().toString())) {
            mJsMoney.setText(mMoney.getText().toString());
        } else {
            mJsMoney.setText("0");
        }
        if (discount.doubleValue() != 100.00){
            mZszka.setText("*"+discount.doubleValue()/100);
        }else{
            mZszka.setText("");
        }


        if (!StringUtils.isEmpty(mJsMoney.getText().toString()) && !StringUtils.isEmpty(mJsNum.getText().toString())) {
            String s = decimalFormat1.format(Double.valueOf(mJsMoney.getText().toString()) * Double.valueOf(mJsNum.getText().toString()) * (discount.doubleValue() / 100));
            mJstalMoney.setText(s);
        } else {
            mJstalMoney.setText("0");
        }
        if (!StringUtils.isEmpty(mJstalMoney.getText().toString()) && !StringUtils.isEmpty(mJsZlfw.getText().toString()) && !StringUtils.isEmpty(mGhf.getText().toString())) {
            double jsTotalMoney = Double.valueOf(mJsZlfw.getText().toString()) + Double.valueOf(mJstalMoney.getText().toString()) +Double.valueOf(mGhf.getText().toString())+Double.valueOf(mJgfPrice.getText().toString());
            drugMoney = Double.valueOf(mJstalMoney.getText().toString());
            mJsTotalMoney.setText("" + String.format("%.2f",jsTotalMoney));
        } else if(!StringUtils.isEmpty(mJstalMoney.getText().toString()) && !StringUtils.isEmpty(mJsZlfw.getText().toString())){
            double jsTotalMoney = Double.valueOf(mJstalMoney.getText().toString()) + Double.valueOf(mJsZlfw.getText().toString())+Double.valueOf(mJgfPrice.getText().toString());
            drugMoney = Double.valueOf(mJstalMoney.getText().toString());
            mJsTotalMoney.setText("" + String.format("%.2f",jsTotalMoney));
        }else{
            double jsTotalMoney =Double.valueOf(mJstalMoney.getText().toString())+Double.valueOf(mJgfPrice.getText().toString());
            drugMoney = Double.valueOf(mJstalMoney.getText().toString());
            mJsTotalMoney.setText("" + String.format("%.2f",jsTotalMoney));
        }
    }

    @Override
    public void onLoadFailed(String res) {
    }

    /**
     * Fills the form from the intent's recipe. member must be set, since its name, sex and age are
     * read; sex always comes from member.
     */
    public void loadRecipe() {

        recipeDetails = originalRecipe.getRecipeDetail();

        if (originalRecipe.getParametertvalue() != null) {
            parameterValue = originalRecipe.getParametertvalue().intValue();
        } else {
            parameterValue = 0;
        }

        if (originalRecipe.getDrugsTypesName() != null) {
            drugTypeName = originalRecipe.getDrugsTypesName();
        }
        if (originalRecipe.getRegistermoney() != null) {
            mNameTemplate.setText(originalRecipe.getRegistermoney()+"");
            mGhf.setText(originalRecipe.getRegistermoney()+"");
        }

        recipe.setRecipeDetail(recipeDetails);
        // typeAlias is taken from the recipe and must be non-null for the branch below.
        typeAlias = originalRecipe.getTypealias();
        if (typeAlias != null && (typeAlias.equals("WYY") ||typeAlias.equals("KLJ") || typeAlias.equals("NFZY") )){
            mJgfLin.setVisibility(View.GONE);
        }

        // A new adapter shows the passed-in lines before prices are fetched.
        if (recipeDetails != null) {
            drugAdapter = new DrugByPresrciptionAdapter(recipeDetails, this);
            mDrugList.setLayoutManager(layoutManager);
            mDrugList.setAdapter(drugAdapter);
        }

        if (originalRecipe.getMemberName() != null) {
            mName.setText(originalRecipe.getMemberName()+"");
            mCallName.setText("("+member.getName()+")");
        }else{
            mCallName.setVisibility(View.GONE);
            mNickName.setVisibility(View.GONE);
            mName.setText(member.getName()+"");
        }

        // member.getSex() is unboxed, so it must be non-null.
        if (member.getSex() == 1) {
            mSelectSex.setText("男");
        } else {
            mSelectSex.setText("女");
        }

        if (originalRecipe != null && originalRecipe.getAge() != null) {
            mSelectAge.setText("" + originalRecipe.getAge());
        } else {
            mSelectAge.setText("" + member.getAge());
        }

        mResult.setText(originalRecipe.getResult()+"");

        // Both branches pass the same text for the minimum amount.
        if (parameterValue == 0){
            updateLayoutByType("0");
        }else{
            updateLayoutByType("" + parameterValue);
        }
        // Same ratio rule: positive shows the row, otherwise 100 and the row is hidden.
        if(originalRecipe.getSetupratio() != null && originalRecipe.getSetupratio() >0 ){
            mZlfwlin.setVisibility(View.VISIBLE);
            serviceRatio =originalRecipe.getSetupratio();
        }else{
            serviceRatio = 100;
            mZlfwlin.setVisibility(View.GONE);
        }

        if (typeAlias != null && typeAlias.equals("WYY")){
            mChangeText.setText("次使用");
        }else{
            mChangeText.setText("次服用");
        }

        // Setting the count fields fires their watchers; the details, fees and totals are then
        // worked out with the current discount.
        if (typeAlias.equals("NFZY") || typeAlias.equals("WYY") || typeAlias.equals("KLJ")){
            mJgfLin.setVisibility(View.GONE);
            mBdjLin.setVisibility(View.GONE);
            mDmw.setVisibility(View.GONE);
            mSnum.setText(""+originalRecipe.getSumagent());
            mDayNum.setText(""+originalRecipe.getDayagent());
            mFwNum.setText(""+originalRecipe.getNumagent());
            showRecipeDetails(recipeDetails, new WzRecipeModeModel());
            calcServiceFee(serviceRatio,discount);
            calcTotalByNum();
        }else if(typeAlias.equals("DMW")){
            mJgfLin.setVisibility(View.VISIBLE);
            mBdjLin.setVisibility(View.GONE);
            mDjLin.setVisibility(View.GONE);
            mDmwSum.setText(""+originalRecipe.getSumagent());
            mDmwSy.setText(""+originalRecipe.getDayagent());
            mDmwEd.setText(""+originalRecipe.getNumagent());
            if (originalRecipe.getMachiningmoney() != null){
                mJgfPrice.setText(originalRecipe.getMachiningmoney()+"");
            }
            showRecipeDetails(recipeDetails, new WzRecipeModeModel());
            updateServiceFee(serviceRatio,discount);
            calcTotalByDose();
        }else{
            mJgfLin.setVisibility(View.VISIBLE);
            mDmw.setVisibility(View.GONE);
            mDjLin.setVisibility(View.GONE);
            mJsCi.setText(""+originalRecipe.getDayagent());
            mJsDay.setText(""+originalRecipe.getSumagent());
            if (originalRecipe.getMachiningmoney() != null){
                mJgfPrice.setText(originalRecipe.getMachiningmoney()+"");
            }
            showRecipeDetails(recipeDetails, new WzRecipeModeModel());
            updateServiceFee(serviceRatio,discount);
            calcTotalByDose();
        }
        if (originalRecipe.getExplain() != null){
            mDdetails.setText(originalRecipe.getExplain()+"");
        }


        // Requests the discount parameter and the prices for the recipe's own pharmacy and type.
        hospitalParameterPresenter.loadHospitalParameter(hospitalIdText, "zk");
        detailPresenter.findDrugsPrice(recipeDetails,""+originalRecipe.getHospitalid().intValue(),""+originalRecipe.getDrugstypeid());
    }
    /**
     * Base of 100 passed as the discount to the service fee methods by temporarySave and the mSnum
     * watcher, so the service fee there ignores the discount.
     */
    private Double feeBase = 100.0;//计算服务费的基数
    private List<String> labelList;

    /**
     * 根据不同的药态编号变换UI
     */
    public void updateLayoutByType(String sum) {
        // Unknown aliases and a null alias change nothing. Each case shows the rows for its type,
        // and the weight-based cases write the minimum-amount hint. That hint colours two fixed
        // character ranges red; the second range depends on whether sum has 4, 2 or some other
        // number of digits.
        if (typeAlias != null) {
            switch (typeAlias) {
                case "NFZY":
                    mDjLin.setVisibility(View.VISIBLE);
                    mBdjLin.setVisibility(View.GONE);
                    mShowDetails.setVisibility(View.GONE);
                    mMakeDetails.setVisibility(View.GONE);
                    mDmw.setVisibility(View.GONE);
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
                    spf.setSpan(span, 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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
     * 提交处方
     */
    public void submitPrescription() {
        // Does nothing while no type is known. Per-dose types show loading and go through
        // submitRecipe; others go through saveRecipe. ifSave 2 and an empty template name are
        // sent.
        if (typeAlias == null)
            return;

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
     * Only closes the loading indicator.
     */
    @Override
    public void onRecipeError(String failMsg) {
        dismissLoading();
    }
    /**
     * Recomputes the service fee with base 100 and the total for the current type, and warns with
     * a toast when no type is known.
     */
    public void temporarySave() {
        if (typeAlias != null) {
            if (typeAlias.equals("NFZY")
                    || typeAlias.equals("WYY")
                    || typeAlias.equals("KLJ")) {
                calcServiceFee(serviceRatio, feeBase);
                calcTotalByNum();
            } else {
                updateServiceFee(serviceRatio, feeBase);
                calcTotalByDose();
            }
        } else {
            showToast("药态编号异常,请联系lmn");
        }
    }
    /**
     * Closes loading, reports the failed save and logs the message.
     */
    @Override
    public void onTemporarySaveFail(String failMsg) {
        dismissLoading();
        showToast("保存失败！");
        Log.i("PrescriptionsActivity", "temporarySaveFail failMsg:" + failMsg);
    }

    /**
     * On focus, each field is set to a single space, which the watchers skip, and the keyboard is
     * forced open; on losing focus it is hidden. With mSnum at " ", the fee is left unchanged and
     * mJsNum becomes "0".
     */
    public void setupFocusListeners() {
        // Code for snum EditText
        mSnum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    mSnum.setText(" ");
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
                    mFwNum.setText(" ");
                    imm.showSoftInput(mFwNum, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(mFwNum.getWindowToken(), 0);
                }
            }
        });
    }
    /**
     * A watcher also runs on every setText, and a setText inside a watcher runs it again. Typing
     * "120" in mSnum sets "99", which runs the watcher once more with "99".
     */
    public void addInputWatchers() {
        mSnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("PrescriptionsActivity", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A decimal point resets the dose count to 7; otherwise the text must be digits,
                // optionally padded with spaces.
                if (charSequence.toString().contains(".")) {
                    showToast("请输入整数");
                    mSnum.setText("7");
                } else {
                    if (!charSequence.toString().equals(" ") && !charSequence.toString().equals("")) {
                        int num = Integer.valueOf(charSequence.toString().trim());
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
        // Per-dose times: a decimal point resets the field to 2, and values above 9 become 9; no
        // totals are recomputed.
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
        // Daily doses: a decimal point resets the field to 1, and values above 9 become 9.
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
        // Caps the value at 9 and turns 0 into 1, then works out the count range for the current
        // alias; typeAlias must be non-null once the field has text.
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
                        if (num == 0) {
                            mJsDay.setText("1");
                        }
                        switch (typeAlias) {
                            case "FJ":
                                // FJ uses 0.9 and 0.7 of the gram total. With 300 g, mJsDay 3 and
                                // mJsCi 10: 30 is at most 270, so the upper count is 270/3/10 = 9,
                                // the lower 210/3/10 = 7, and "7-9" is shown. Equal values show
                                // one number, and a lower count of 0 shows only the upper one.
                                Integer maxNum = 0;
                                Integer minNum = 0;
                                Double maxPrice = 0.0;
                                Double minPrice = 0.0;
                                Double total = 0.0;
                                if (recipeDetails.size() != 0) {
                                    for (int k=0;k<recipeDetails.size();k++){
                                        total+=recipeDetails.get(k).getTotal().doubleValue();
                                    }
                                    maxPrice = total * 0.9;
                                    minPrice = total * 0.7;
                                    if (mJsCi.getText().toString().equals("")||mJsCi.getText().toString()==null){
                                        mJsCi.setText("1");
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
                            // GF uses 0.7 and 0.5 of the gram total; 200 g gives limits 140 and
                            // 100.
                            case "GF":
                                maxNum = 0;
                                minNum = 0;
                                maxPrice = 0.0;
                                minPrice = 0.0;
                                total = 0.0;
                                DecimalFormat df = new DecimalFormat("0.0");
                                for (int k=0;k<recipeDetails.size();k++){
                                    total+=recipeDetails.get(k).getTotal().doubleValue();
                                }
                                maxPrice = total * 0.7;
                                minPrice = total * 0.5;
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                // mJsCi holds the per-day count here, and mJsDay has just been
                                // checked as non-blank.
                                if ((Integer.valueOf(mJsCi.getText().toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim())) > maxPrice.intValue()) {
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
                            // SW uses 0.9 and 0.7, as FJ does, but also runs with no lines, where
                            // both limits are 0.
                            case "SW":
                                maxNum = 0;
                                minNum = 0;
                                maxPrice = 0.0;
                                minPrice = 0.0;
                                total = 0.0;

                                df = new DecimalFormat("0.0");
                                for (int k=0;k<recipeDetails.size();k++){
                                    total+=recipeDetails.get(k).getTotal().doubleValue();
                                }
                                maxPrice = total * 0.9;
                                minPrice = total * 0.7;
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                if ((Integer.valueOf(mJsCi.getText().toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim())) > maxPrice.intValue()) {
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
                            // XMW uses 1.1 for maxPrice and 1.5 for minPrice, so 100 g gives 110
                            // and 150.
                            case "XMW":
                                maxNum = 0;
                                minNum = 0;
                                maxPrice = 0.0;
                                minPrice = 0.0;
                                total = 0.0;

                                df = new DecimalFormat("0.0");
                                for (int k=0;k<recipeDetails.size();k++){
                                    total+=recipeDetails.get(k).getTotal().doubleValue();
                                }
                                maxPrice = total * 1.1;
                                minPrice = total * 1.5;
                                if (mJsDay.getText().toString().equals("")||mJsDay.getText().toString()==null){
                                    mJsDay.setText("1");
                                }
                                if ((Integer.valueOf(mJsCi.getText().toString().trim()) * Integer.valueOf(mJsDay.getText().toString().trim())) > maxPrice.intValue()) {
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
        // Blank, " " and "0" skip the work, and a decimal point resets the field to 10. GF, SW and
        // XMW test the typed text against the limit, while FJ reads the field.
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
                    if (!charSequence.toString().equals("") && !charSequence.toString().equals(" ") && !charSequence.toString().equals("0")) {
                        switch (typeAlias) {
                            case "FJ":
                                Integer maxNum = 0;
                                Integer minNum = 0;
                                Double maxPrice = 0.0;
                                Double minPrice = 0.0;
                                Double total = 0.0;
                                if (recipeDetails.size() != 0) {
                                    for (int k=0;k<recipeDetails.size();k++){
                                        total+=recipeDetails.get(k).getTotal().doubleValue();
                                    }
                                    maxPrice = total * 0.9;
                                    minPrice = total * 0.7;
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
                                    total+=recipeDetails.get(k).getTotal().doubleValue();
                                }
                                maxPrice = total * 0.7;
                                minPrice = total * 0.5;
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
                            case "SW":
                                maxNum = 0;
                                minNum = 0;
                                maxPrice = 0.0;
                                minPrice = 0.0;
                                total = 0.0;

                                df = new DecimalFormat("0.0");
                                for (int k=0;k<recipeDetails.size();k++){
                                    total+=recipeDetails.get(k).getTotal().doubleValue();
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
                                    total+=recipeDetails.get(k).getTotal().doubleValue();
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
        // Accepts only 3, 6 or 9 and resets anything else to 3. The range uses 1.2 and 1.5 of the
        // gram total, shown as "max-min": 200 g with mDmwSy 6 and mDmwSum 2 gives 240/6/2 = 20 and
        // 300/6/2 = 25, so "20-25".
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

                        for (int k=0;k<recipeDetails.size();k++){
                            total+=recipeDetails.get(k).getTotal().doubleValue();
                        }
                        maxPrice = total * 1.2;
                        minPrice = total * 1.5;
                        if (mDmwSum.getText().toString().equals("")||mDmwSum.getText().toString()==null){
                            mDmwSum.setText("1");
                        }
                        if ((Integer.valueOf(charSequence.toString().trim()) * Integer.valueOf(mDmwSum.getText().toString().trim())) > maxPrice.intValue()) {
                            showToast("输入数量超出,请设置每日次数");
                            mDmwDay.setText("0");
                        } else {
                            maxNum = maxPrice.intValue() / Integer.valueOf(mDmwSy.getText().toString().trim())/Integer.valueOf(mDmwSum.getText().toString().trim());
                        }
                        if (mDmwSum.getText().toString().equals("")||mDmwSum.getText().toString()==null){
                            mDmwSum.setText("1");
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
        // Caps the value at 9, turns 0 into 1, uses 3 when mDmwSy is blank, and recomputes mDmwDay
        // the same way as the mDmwSy watcher.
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
                        if (num == 0) {
                            mDmwSum.setText("1");
                        }
                        Integer maxNum = 0;
                        Integer minNum = 0;
                        Double maxPrice = 0.0;
                        Double minPrice = 0.0;
                        Double total = 0.0;

                        for (int k=0;k<recipeDetails.size();k++){
                            total+=recipeDetails.get(k).getTotal().doubleValue();
                        }
                        maxPrice = total * 1.2;
                        minPrice = total * 1.5;
                        if (mDmwSy.getText().toString().equals("")||mDmwSy.getText().toString()==null){
                            mDmwSy.setText("3");
                        }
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
                        // mDmwSum is parsed here only when it holds text; an empty mDmwSum
                        // skips the check.
                        if (!TextUtils.isEmpty(mDmwSum.getText().toString().trim()) && num > Integer.valueOf(mDmwSum.getText().toString().trim())) {
                            showToast("不能超过每日丸数");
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

    /**
     * Only logs the error.
     */
    @Override
    public void onLoadError(String error) {
        Log.d("ydy", "错误的" + error);
    }


    /**
     * Writes the scaled gram weights and the count range for the weight-based types; per-dose
     * aliases match no case. typeAlias must be non-null, and mJsCi must hold an integer unless it
     * is "0". GF with 200 g gives "140.0g" and "100.0g"; with mJsCi 10 and mJsDay 2 the counts are
     * 7 and 5, shown as "5-7".
     */
    public void calculateDosage() {
        if (!mJsCi.getText().toString().trim().equals("0")) {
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
                    if (recipeDetails.size() != 0) {
                        for (int i = 0; i < recipeDetails.size(); i++) {
                            allNum = allNum + recipeDetails.get(i).getTotal().doubleValue();
                        }
                        maxWeightTwo = allNum * 0.7;
                        minWeightTwo = allNum * 0.5;
                        if (mJsDay.getText().toString().equals("") || mJsDay.getText().toString() == null) {
                            mJsDay.setText("1");
                        }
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
                        Integer lastNumberTwo = minWeightTwo.intValue() / Integer.valueOf(mJsDay.getText().toString().trim()) / Integer.valueOf(mJsCi.getText().toString().trim());
                        if (firstNumberTwo == lastNumberTwo) {
                            strTwo = firstNumberTwo + "";
                            // 剂数
                            mFwVisible.setText(strTwo);
                        } else {
                            strTwo = lastNumberTwo + "-" + firstNumberTwo;
                            // 剂数
                            mFwVisible.setText(strTwo);
                        }

                        mOneWeight.setText(decimalFormat.format(maxWeightTwo) + "g");
                        mTwoWeight.setText(decimalFormat.format(minWeightTwo) + "g");
                    } else {
                        mOneWeight.setText("0g");
                        mTwoWeight.setText("0g");
                        //剂数
                        mFwVisible.setText("0");
                    }
                    break;
                // FJ scales the total by 0.9 and 0.7.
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
                            allNum1 = allNum1 + recipeDetails.get(i).getTotal().doubleValue();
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

                // SW scales the total by 0.9 and 0.7 and writes mFwVisible.
                case "SW":
                    Integer firstNumberThree = 0;
                    Double maxWeightThree;
                    Double minWeightThree;
                    Double allNum3 = 0.0;
                    String strThree = ""; //显示
                    DecimalFormat decimalFormat3 = new DecimalFormat("0.0");
                    if (recipeDetails.size() != 0) {
                        for (int i = 0; i < recipeDetails.size(); i++) {
                            allNum3 = allNum3 + recipeDetails.get(i).getTotal().doubleValue();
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

                // DMW reads mDmwSum and mDmwSy and writes mDmwDay, scaling by 1.2 and 1.5.
                case "DMW":
                    Integer firstNumberFour = 0;
                    Double maxWeightFour;
                    Double minWeightFour;
                    Double allNum4 = 0.0;
                    String strFour = ""; //显示
                    DecimalFormat decimalFormat4 = new DecimalFormat("0.0");
                    if (recipeDetails.size() != 0) {
                        for (int i = 0; i < recipeDetails.size(); i++) {
                            allNum4 = allNum4 + recipeDetails.get(i).getTotal().doubleValue();
                        }
                        maxWeightFour = allNum4 * 1.2;
                        minWeightFour = allNum4 * 1.5;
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
                        mDmwDay.setText("0");
                    }
                    break;
                // XMW scales by 1.1 and 1.5, so 100 g shows "110.0g" and "150.0g".
                case "XMW":
                    Integer firstNumberFive = 0;
                    Double maxWeightFive;
                    Double minWeightFive;
                    Double allNum5 = 0.0;
                    String strFive = ""; //显示
                    DecimalFormat decimalFormat5 = new DecimalFormat("0.0");
                    if (recipeDetails.size() != 0) {
                        for (int i = 0; i < recipeDetails.size(); i++) {
                            allNum5 = allNum5 + recipeDetails.get(i).getTotal().doubleValue();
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

        // Any RESULT_OK reply is read as an edited recipe, whatever the request code, so data must
        // be non-null and carry the model.
        if (resultCode == RESULT_OK) {
            WzRecipeModel recipe = (WzRecipeModel) data.getSerializableExtra("wz_recipe_model");
            recipeDetails = recipe.getRecipeDetail();
            // openEditMedicine has already cleared the template drugs, so this takes the plain
            // branch and recomputes each line's amount.
            showRecipeDetails(recipeDetails, recipeModeTemplate);
            if (recipeDetails != null) {
                refreshServiceFee();
                mPriceDetails.setVisibility(View.VISIBLE);

            }
            temporarySave();
            // Logs the size of recipeDetails, which must be non-null here.
            Log.i("lpg", " >>>>>>> recipeDetail.size() = " + recipeDetails.size());
            this.recipe.setRecipeDetail(recipeDetails);
        }

        // Template reply: its drugs replace the lines through the template branch, which also
        // fetches prices. A null taboo or explanation becomes the text "null".
        if (requestCode == 66 && data != null) {

            showLoading((CharSequence) "正在加载...");

            this.recipeModeTemplate = (WzRecipeModeModel) data.getSerializableExtra("Template");
            this.drugsType = (WzDrugsTypesModel) data.getSerializableExtra("DrugType");
            if (recipeModeTemplate != null && recipeModeTemplate.getRecipemodeDrugs() != null) {
                mPriceDetails.setVisibility(View.VISIBLE);
                recipeDetails.clear();
                showRecipeDetails(recipeDetails, recipeModeTemplate);
            }
            mTabootxt.setText(recipeModeTemplate.getTaboo() + "");
            mDdetails.setText(recipeModeTemplate.getExplains() + "");
            mPriceDetails.setVisibility(View.VISIBLE);
            refreshServiceFee();
            temporarySave();
        }
    }
    private PopupDialog optionPopup;
    private Double unitPrice=100.0;

    /**
     * One handler for every bound click; the switch is on the view id.
     */
    @OnClick({R.id.iv_back, R.id.template_select, R.id.selectzj, R.id.savemode, R.id.submit, R.id.dismiss_img
            , R.id.go_select,R.id.select_sex,R.id.open,R.id.price_details, R.id.use_taboo,R.id.use_time,R.id.edit_yao
       ,R.id.edit_herb_ll})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Leaving asks first: save stores a draft, and discard deletes the draft stored
                // under memberId, or under "0" without a patient.
                confirmDialog = new ConfirmDialog(PrescriptionsActivity.this, R.style.dialog
                        , new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onSave(Dialog dialog) {//保存
                        saveTemporaryRecipe();
                    }

                    @Override
                    public void onDiscard(Dialog dialog) {//不保存直接返回
                        if (memberId != null && !"".equals(memberId)) {
                            temporaryRecipePresenter.deleteTemporaryRecipe(SharedPreferencesUtil.getString("doctor_id"
                                    , PrescriptionsActivity.this), memberId);
                        }else {
                            temporaryRecipePresenter.deleteTemporaryRecipe(SharedPreferencesUtil.getString("doctor_id"
                                    , PrescriptionsActivity.this), "0");
                        }
                    }
                });
                confirmDialog.show();
                /*
                 *获取对话框当前的参数值
                 */
                Window window = confirmDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                /**设置宽度。**/
                params.width = ScreenUtils.getScreenWidth(this);
                window.setAttributes(params);
                break;
            case R.id.template_select://选择模板
                // Opens the template list with request 66, passing the pharmacy, alias and type
                // name when they are known.
                Intent intent2 = new Intent(this, TemplateListActivity.class);
                if (!hospitalIdText.equals("")){
                    intent2.putExtra("hospital_id",hospitalIdText);
                }
                if (typeAlias!=null){
                    intent2.putExtra("Alias",typeAlias);
                }
                if (drugTypeName!=null){
                    intent2.putExtra("mHerbType",drugTypeName);
                }
                startActivityForResult(intent2, 66);
                break;
            case R.id.savemode://保存模板
                // Fresh model and presenters on every click. The name dialog opens only if
                // buildRecipeModeDrugs found drug lines.
                recipeMode = new WzRecipeModeModel();
                recipePresenter = new TemplatePresenter(this);
                doctorRecipePresenter = new InquiryCountPresenter(this);
                if (buildRecipeModeDrugs()){
                    saveTemplateDialog = new ListHelper(this, R.style.dialog, "", "取消", "保存", new ListHelper.SaveTemplateListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            nameEdit = (EditText) dialog.findViewById(R.id.content_tv);
                            if (!TextUtils.isEmpty(nameEdit.getText().toString())) {
                                checkTemplateName(nameEdit.getText().toString());
                            }else{
                                showToast("请输入模板名");
                            }
                        }
                        @Override
                        public void onCancel(Dialog dialog) {
                            saveTemplateDialog.dismiss();
                        }
                    });
                    saveTemplateDialog.show();
                    /*
                     *获取对话框当前的参数值
                     */
                    Window window2 = saveTemplateDialog.getWindow();
                    WindowManager.LayoutParams params2 = window2.getAttributes();
                    //设置宽度
                    params2.width = ScreenUtils.getScreenWidth(this);
                    window2.setAttributes(params2);
                }
                break;
            case R.id.submit://完成处方并提交
                // With a patient, submits. Without one, if a recipe was already created and
                // returned an id, shares that link again instead of creating another; otherwise
                // submits.
                if (memberId!=null){
                    submitPrescription();//处方单提交
                }else if (recipeId!=null&&currentRecipe!=null&&currentRecipe.getDoctorid()!=null&&currentRecipe.getHospitalid()!=null){ //进入继续分享
                    String shareUrl="http://share.example/wxwz/hospital/doctor/medicineShare?recipeid="+recipeId+"" +
                            "&doctorid="+currentRecipe.getDoctorid()+"&hospitalId="+currentRecipe.getHospitalid();
                    shareHelper.shareWebPage(0, this, shareUrl, "处方单", "您好，我是" +
                            SharedPreferencesUtil.getString("doctor_name", this)
                            + "医生，这是我为您开具的处方单，您点击链接，识别图中二维码后可直接进行购买");
                }else {
                    submitPrescription();//处方单提交
                }
                break;
            case R.id.dismiss_img:
                // Forgets the popup's pending type choice before closing.
                ageValue = null;
                popupWindow.dismiss();
                break;
            case R.id.go_select:
                // The popup has just been built, so it is not showing yet and opens at the bottom,
                // with the dim changed to 0.7. Totals are worked out again for the current type.
                hideKeyboard();
                showDrugTypePopup(drugsTypes);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM, 0, 0);
                    WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
                    wlBackground.alpha = 0.7f;
                    getWindow().setAttributes(wlBackground);
                }
                if (typeAlias!=null){
                    if (typeAlias.equals("NFZY")||typeAlias.equals("WYY")||typeAlias.equals("KLJ")){
                        calcTotalByNum();
                    }else {
                        calcTotalByDose();
                    }
                }else {
                    showToast("药态编码异常,请联系KLM");
                }
                break;
            case R.id.select_sex: //选择性别
                hideKeyboard();
                showDiagnosisPopup();
                break;
            case R.id.open:   //查看详情
                // Toggles the cost breakdown and its button label.
                if (counter==0){
                    mOpen.setText("隐藏明细");
                    mIsvisible.setVisibility(View.VISIBLE);
                    counter=1;
                }else{
                    mOpen.setText("查看明细");
                    mIsvisible.setVisibility(View.GONE);
                    counter=0;
                }
                break;
            case R.id.price_details: //价格详情
                Intent intent = new Intent(this, DrugPriceDetailedActivity.class);
                // The list is passed as a Serializable extra, so it must be a serializable list
                // such as ArrayList.
                intent.putExtra("infoList", (Serializable) recipeDetails);
                startActivity(intent);
                break;
            case R.id.use_taboo://使用禁忌
                hideKeyboard();
                // Clears the earlier picks, so only the new ones are appended on confirm.
                selectedDrugNames.clear();
                showTabooPopup();
                break;
            case R.id.edit_yao:
                openEditMedicine();
                break;
            case R.id.edit_herb_ll:
                openEditMedicine();
                break;
            case R.id.use_time: //使用时间
                selectedIsLookList.clear();
                hideKeyboard();
                showTimePopup();
                break;
            case R.id.selectzj:
                // Loads the fee choices; onPriceResult opens the chooser.
                showLoading("正在加载...");
                feePresenter.loadAskMoney();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Four entry paths: a chat card loads its recipe; a member with a recipe id loads that
        // recipe; a passed-in recipe is filled locally through loadRecipe; otherwise a blank form
        // sets isSaving to fetch a draft after the types arrive. Every path loads the drug types.
        super.onCreate(savedInstanceState);
        dismissLoading();
        if (chatPrescriptionSendModel!=null){
            showLoading("加载中...");
            detailPresenter.loadRecipe(""+chatPrescriptionSendModel.memberid
                    , SharedPreferencesUtil.getString("doctor_id", this)
                    , chatPrescriptionSendModel.prescriptionid);
            // The chat card's name, age and sex are shown at once, before the recipe arrives.
            if (chatPrescriptionSendModel!=null&&chatPrescriptionSendModel.name!=null){
                mName.setText(chatPrescriptionSendModel.name);
            }
            if (chatPrescriptionSendModel!=null&&chatPrescriptionSendModel.getAge()!=null){
                mSelectAge.setText(chatPrescriptionSendModel.age);
            }
            if (chatPrescriptionSendModel!=null&&chatPrescriptionSendModel.sex!=null){
                mSelectSex.setText(chatPrescriptionSendModel.sex);
            }
            detailPresenter.loadDrugTypes(SharedPreferencesUtil.getString("doctor_id", this),null); //获取药材类型

        }else {
            if (member != null && member.getRecipeid() != null) { //详细信息进来
                showLoading("加载中...");
                detailPresenter.loadRecipe("" + member.getId()
                        , SharedPreferencesUtil.getString("doctor_id", this)
                        , "" + member.getRecipeid());
                detailPresenter.loadDrugTypes(SharedPreferencesUtil.getString("doctor_id", this),null); //获取药材类型
            } else {//添加按钮进来
                // The ids are copied before loadRecipe, so its price fetch and the later
                // onDrugTypesLoaded find this recipe's type and pharmacy.
                if (originalRecipe!=null){
                    askId = originalRecipe.getAskid()==null?null:originalRecipe.getAskid().toString();
                    hospitalId=originalRecipe.getHospitalid();
                    drugsTypeId=originalRecipe.getDrugstypeid();
                    selectedDrugsTypeId=originalRecipe.getDrugstypeid();
                    hospitalIdText=originalRecipe.getHospitalid().toString();
                    loadRecipe();//获取详情
                    hasPresetType=true;
                    showLoading("加载中...");
                    detailPresenter.loadDrugTypes(SharedPreferencesUtil.getString("doctor_id", this),null); //获取药材类型
                }else {
                    isSaving = true;
                    showLoading("加载中...");
                    detailPresenter.loadDrugTypes(SharedPreferencesUtil.getString("doctor_id", this),null); //获取药材类型
                }
            }
        }
        // Share helper used by onRecipeUpdated and by the submit button's re-share; results are
        // only logged.
        shareHelper=new WxShareHelper(this);
        shareHelper.setShareListener(new WxShareListener() {
            @Override
            public void onShareSuccess() {
                Log.d("klm","分享成功");
            }

            @Override
            public void onShareFailed(String s) {
                Log.d("klm","分享失败：--->"+s);
            }

            @Override
            public void onShareCancel() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the same save-or-discard dialog and returns true so the default back action
        // does not run; leaving happens later from a reply callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            confirmDialog = new ConfirmDialog(PrescriptionsActivity.this, R.style.dialog, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onSave(Dialog dialog) {//保存
                    saveTemporaryRecipe();
                }

                @Override
                public void onDiscard(Dialog dialog) {//不保存直接返回
                    if (memberId != null && !"".equals(memberId)) {
                        temporaryRecipePresenter.deleteTemporaryRecipe(SharedPreferencesUtil.getString("doctor_id"
                                , PrescriptionsActivity.this), memberId);
                    }else {
                        temporaryRecipePresenter.deleteTemporaryRecipe(SharedPreferencesUtil.getString("doctor_id"
                                , PrescriptionsActivity.this), "0");
                    }
                }
            });
            confirmDialog.show();
            /*
             *获取对话框当前的参数值
             */
            Window window = confirmDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            /**设置宽度。**/
            params.width = ScreenUtils.getScreenWidth(this);
            window.setAttributes(params);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Per-dose types get a processing fee of "0". Other types request it with the gram total, so
     * lines of 30 and 20 send 50.0. Nothing happens until typeAlias, drugsTypeId and hospitalId
     * are all set.
     */
    public void refreshServiceFee() {
        if (typeAlias!=null&&drugsTypeId!=null&&hospitalId!=null){
            if (typeAlias.equals("NFZY")||typeAlias.equals("WYY")||typeAlias.equals("KLJ")){
                mJgfPrice.setText("0");
            }else{
                Double price = sumTotal(recipeDetails);
                hospitalParameterPresenter.loadHospitalParameterByDrugsType("" + hospitalId, "" + drugsTypeId, price);
            }
        }
    }

    /**
     * memberId is taken from the chat model whenever one exists. A member takes precedence over
     * the chat model for the displayed fields.
     */
    public void bindMemberInfo() {
        // The member's fields take precedence for display; the chat card fills the fields only
        // when there is no member. With neither, the nickname views are hidden.
        if (chatPrescriptionSendModel!=null){
            memberId=chatPrescriptionSendModel.memberid;
        }
        if (member!=null){
            if (member!=null&&member.getName()!=null){
                mName.setText(member.getName());
                mCallName.setText("(" + member.getName() + ")");
            }else {
                mNickName.setVisibility(View.GONE);
                mCallName.setVisibility(View.GONE);
            }
            if (member!=null&&member.getAge()!=null){
                String age = "" + member.getAge();
                if (age != null || !age.equals("")){
                    mSelectAge.setText("" + member.getAge());
                }
            }
            // Sex 1 shows "男", 2 shows "女", and any other or missing value clears the field.
            if (member!=null&&member.getSex()!=null&&member.getSex().intValue()==1){
                mSelectSex.setText("男");
            }else if (member!=null&&member.getSex()!=null&&member.getSex().intValue()==2) {
                mSelectSex.setText("女");
            }else{
                mSelectSex.setText("");
            }
        }else if (chatPrescriptionSendModel!=null){
            if (chatPrescriptionSendModel!=null&&chatPrescriptionSendModel.name!=null){
                mName.setText(chatPrescriptionSendModel.name);
            }
            if (chatPrescriptionSendModel!=null&&chatPrescriptionSendModel.nickname!=null){
                mCallName.setText(chatPrescriptionSendModel.nickname);
            }
            if (chatPrescriptionSendModel!=null&&chatPrescriptionSendModel.getAge()!=null){
                mSelectAge.setText(chatPrescriptionSendModel.age);
            }
            if (chatPrescriptionSendModel!=null&&chatPrescriptionSendModel.sex!=null){
                mSelectSex.setText(chatPrescriptionSendModel.sex);
            }
        }else{
            mNickName.setVisibility(View.GONE);
            mCallName.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each detail line of recipe into a fresh recipemodeDrugs list for saving as a
     * template. It returns false, with a toast, only when the recipe has no detail lines.
     */
    public boolean buildRecipeModeDrugs(){
        // A null total or price becomes 0.0 in the template line.
        boolean isDrugs = false;
        recipemodeDrugs = new ArrayList<>();
        List<WzRecipeDetailsModel> recipeDetail = recipe.getRecipeDetail();
        if (recipeDetail!=null&&recipeDetail.size()>0) {
            for (int i = 0; i < recipeDetail.size(); i++) {
                WzRecipemodeDrugsModel Recipemode = new WzRecipemodeDrugsModel();
                Recipemode.setDrugsid(recipeDetail.get(i).getDrugsid());
                Recipemode.setDrugsnum((recipeDetail.get(i)).getTotal() == null ? 0.0 : (recipeDetail.get(i)).getTotal().doubleValue());
                Recipemode.setUnit(recipeDetail.get(i).getUnit());
                Recipemode.setDrugsname(recipeDetail.get(i).getDrugsname());
                Recipemode.setDrugsprice(recipeDetail.get(i).getPrice()==null?0.0:recipeDetail.get(i).getPrice().doubleValue());
                Recipemode.setRemark(recipeDetail.get(i).getRemark());
                Recipemode.setAutograph(recipeDetail.get(i).getAutograph());
                Recipemode.setStatus(recipeDetail.get(i).getStatus());
                recipemodeDrugs.add(Recipemode);
            }
            isDrugs = true;
        }else {
            showToast("请添加药材");
        }
        return isDrugs;
    }
}
