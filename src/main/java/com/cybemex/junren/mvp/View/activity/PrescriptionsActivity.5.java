package com.cybemex.junren.mvp.View.activity;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.DrugByPresrciptionAdapter;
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
import com.cybemex.junren.mvp.Model.WzMember;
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
import com.cybemex.junren.mvp.presenter.ContactPresenter;
import com.cybemex.junren.mvp.presenter.MemberUpdatePresenter;
import com.cybemex.junren.mvp.presenter.ProfilePresenter;
import com.cybemex.junren.mvp.presenter.RecipePresenter;
import com.cybemex.junren.mvp.presenter.RecipeTemporaryPresenter;
import com.cybemex.junren.mvp.presenter.RecommendPresenter;
import com.cybemex.junren.mvp.presenter.ResultCallback;
import com.cybemex.junren.mvp.presenter.TemplatePresenter;
import com.cybemex.junren.mvp.presenter.TemporaryRecipePresenter;
import com.cybemex.junren.utils.AlertDialog2;
import com.cybemex.junren.utils.LastInputEditText;
import com.cybemex.junren.utils.JsonUtils;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.StringUtils;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.ChatPrescriptionSendModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 开方
 */
public class PrescriptionsActivity extends BaseActivity implements View.OnClickListener,
        DrugStatusPopListAdapter.OnItemClickListener, IsLookPopListAdapter.ItemClickListener,
        PricePopListAdapter.OnItemClickListener, SexPopListAdapter.SexSelectListener,
        TabooAdapter.OnTabooClickListener, TabooSelectAdapter.OnTabooSelectListener,
        ReturnDualCallback, IntStringCallback, ReturnDeleteCallback, ReturnFetchCallback,
        RecipeDrugTypesCallback, ReturnHandleCallback, ReturnStateCallback, ResultCallback {

    @BindView(R.id.ghf_lin)
    LinearLayout mGhfLin;
    @BindView(R.id.name_template)
    TextView mNameTemplate;
    @BindView(R.id.jg_price)
    TextView mJgfPrice;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.rl_title)
    RelativeLayout titleparent;
    @BindView(R.id.title_back_btn)
    ImageView ivback;
    @BindView(R.id.tv_title_name)
    TextView mTitleName;
    @BindView(R.id.zk_layout)
    LinearLayout mZkLin;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.select_sex)
    TextView mSelectSex;
    @BindView(R.id.select_age)
    TextView mSelectAge;
    @BindView(R.id.save)
    TextView mSavemode;
    @BindView(R.id.zk)
    TextView mZK;
    @BindView(R.id.rcy_medicine)
    RecyclerView mDrugList;
    @BindView(R.id.mSubmit)
    Button mSubmit;
    @BindView(R.id.result)
    EditText mResult;
    @BindView(R.id.taboo_txt)
    TextView mTabootxt;
    @BindView(R.id.dmw_sum)
    LastInputEditText mDmwSum;
    @BindView(R.id.dmw_sy)
    LastInputEditText mDmwSy;
    @BindView(R.id.dmw_ed)
    LastInputEditText mDmwEd;
    @BindView(R.id.js_day)
    LastInputEditText mJsDay;
    @BindView(R.id.js_ci)
    LastInputEditText mJsCi;
    @BindView(R.id.jszl)
    TextView mJsZlfw;
    @BindView(R.id.ghf)
    TextView mGhf;
    @BindView(R.id.fw_visible)
    TextView mFwVisible;
    @BindView(R.id.mDetails)
    EditText mDdetails;

    //Intent
    private WzMember member;
    private WzRecipeModel originalRecipe, currentRecipe;
    WzRecipeModel recipe = new WzRecipeModel();
    private boolean isFromChat;
    private String memberId;
    private String fromPage;
    private ChatPrescriptionSendModel chatPrescriptionSendModel;

    private String hospitalIdText = "";


    //Presenter
    private MemberUpdatePresenter dataStore;
    private RecommendPresenter feePresenter;
    private RecipeTemporaryPresenter drugPresenter;
    private ContactPresenter doctorPresenter;
    private TemporaryRecipePresenter hospitalPresenter;
    private RecipePresenter detailPresenter;
    private TemplatePresenter recipePresenter;
    private ProfilePresenter recipeDetailPresenter;


    //Drug
    private DrugByPresrciptionAdapter drugAdapter;
    private GridLayoutManager layoutManager;
    private List<WzRecipeDetailsModel> recipeDetails = new ArrayList<>();
    private List<WzDrugsTypesModel> drugsTypes;
    String askId = null;
    private WzRecipeModeModel recipeMode;

    //忌口药品
    private List<String> drugNameList;
    private HashMap<Integer, Boolean> checkedStates;
    private TabooAdapter tabooAdapter;
    private List<String> selectedDrugNames = new ArrayList<>();

    private TabooSelectAdapter isLookAdapter;
    private List<String> selectedIsLookList = new ArrayList<>();


    // 业务状态
    private Integer serviceRatio, drugsTypeId, parameterValue, dhId;
    private String ageUnit,typeAlias;
    String memberId2;
    Integer selectedId;
    private int touchState;
    /**
     * 100 means full price. 0 from the server is normalised to this value.
     */
    private Double discount = 100.0;
    private float touchStartY = 0;
    private Boolean hasShownNetworkDialog = false;
    private Double drugMoney = 0.0;
    BigDecimal amount = new BigDecimal("0.0000");
    int counter = 0;
    boolean changed = false;


    // 弹窗
    private PopupDialog ghfPopupDialog, sexPopup, progressDialog;
    private List<String> names, priceList, isLookList;



    @Override
    protected void initData() {
        // 1. 获取 Intent 传递的数据
         member = (WzMember) getIntent().getSerializableExtra("mWzMember"); // 患者信息
         originalRecipe = (WzRecipeModel) getIntent().getSerializableExtra("wz_recipe_model"); // 原始药方
         isFromChat = getIntent().getBooleanExtra("is_from_chat", false); // 是否来自聊天
         memberId = getIntent().getStringExtra("is_from_adjustment"); // 是否是调剂
         fromPage = getIntent().getStringExtra("is_from_rcipeDetailsActivity"); // 是否来自详情页
         chatPrescriptionSendModel = (ChatPrescriptionSendModel) getIntent()
                 .getSerializableExtra("ChatPrescriptionSendModel"); // 聊天药方


         // 2. 初始化 Presenters
        initPresenters();
        dataStore = new MemberUpdatePresenter(this);
        drugPresenter = new RecipeTemporaryPresenter(this);
        doctorPresenter = new ContactPresenter(this);
        hospitalPresenter = new TemporaryRecipePresenter(this);
        feePresenter = new RecommendPresenter(this);
        detailPresenter = new RecipePresenter(this);
        recipeDetailPresenter = new ProfilePresenter(this);

        // 3. 加载详细信息
        if (member != null && member.getId() != null) {
            // The profile is requested only when the patient has an id. The doctor id comes from
            // shared preferences.
            recipeDetailPresenter.loadProfile(SharedPreferencesUtil.getString("doctor_id", this), member.getId() + "");
        }

    }

    @Override
    protected void initView() {
        mSavemode.setText("保存为模板");
        setupFocusListeners();
        if (member != null) {
            // memberId2 is set only here, from the patient passed in. Without a patient, the
            // submit button is relabelled for sending by WeChat.
            memberId2 = String.valueOf(member.getId());
        } else {
            mSubmit.setText("微信发送给患者");
        }
        // Two columns, with vertical scrolling disabled, so the list never scrolls itself and
        // moves reach the touch listener.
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
        addInputWatchers();

        // 点击（未滑动）药品列表时进入编辑
        mDrugList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The editor opens only when no qualifying move happened since ACTION_DOWN.
                    // Setting the state to 1 stops a second ACTION_UP from opening it again until
                    // the next ACTION_DOWN.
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
                    // The distance is measured from the ACTION_DOWN position, so a finger that
                    // moves away and comes back within 3 pixels counts as a tap again.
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








    @Override
    public void onPriceSelected(int i) {
        // The chosen fee goes into both views. mNameTemplate is the one read back as registermoney
        // when saving.
        mGhf.setText(""+priceList.get(i));
        mNameTemplate.setText(""+priceList.get(i));
        if (typeAlias != null) {
            // Selecting a registration fee reruns the same count-or-dose total split used after
            // the discount loads.
            if (typeAlias.equals("NFZY") || typeAlias.equals("WYY") || typeAlias.equals("KLJ")) {
                calcTotalByNum();
            } else {
                calcTotalByDose();
            }
        } else showToast("药态编码异常,诊金");
        ghfPopupDialog.dismissPopup();
    }

    @Override
    public void onTabooClick(int i) {
        // checkedStates must already hold an entry for every position, because a missing key
        // returns null and unboxing it throws.
        if (!tabooAdapter.checkedStates.get(i)) {
            tabooAdapter.checkedStates.put(i, true);
            tabooAdapter.notifyItemChanged(i);
            // The selected names are kept in click order. Removal by value drops the first equal
            // name.
            selectedDrugNames.add(drugNameList.get(i));
        } else {
            tabooAdapter.checkedStates.put(i, false);
            tabooAdapter.notifyItemChanged(i);
            selectedDrugNames.remove(drugNameList.get(i));
        }
    }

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

    @Override
    public void onSexSelected(int i) {
        mSelectSex.setText(names.get(i));
        sexPopup.dismissPopup();
    }

    /**
     * Unchecks every position, then clears the list so it is empty even if it held names outside
     * drugNameList.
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

    @Override
    public void onDiscountResult(ReturnModel model) {
        if (model.getIssuccess()) {
            if (model.getObject() != null) {
                discount = JsonUtils.fromJson(model.getObject(), double.class);
                // Both 0 and 100 mean no discount and hide the banner. Any other value is shown as
                // a percentage; for example, 85.0 shows "(医馆折扣85.0%)".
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
        // The discount is stored before the fees are recalculated, so both fee paths see the new
        // value. NFZY, WYY and KLJ are priced by count; every other type is priced by dose.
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

    @Override
    public void onProcessingFeeResult(ReturnModel model) {
        if (model.getIssuccess()) {
            Gson t = new Gson();
            Double s = t.fromJson(model.getObject(), Double.class);
            // A null, zero or negative processing fee hides the whole row. A positive fee is shown
            // with two decimals, for example 12.5 as "12.50".
            if (s != null && s > 0) {
                String ss = String.format("%.2f", s);
                mJgfPrice.setText(ss);
            } else {
                mGhfLin.setVisibility(View.GONE);
            }

        } else {
            mGhfLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRegisterFeesLoaded(ReturnModel model) {

        dismissLoading();
        if (model.getIssuccess()) {
            priceList = new ArrayList<>();
            // The server returns a comma-separated list; for example, "0,10,20" gives three
            // choices. The popup is shown only after the list is rebuilt.
            String[] s = model.getObject().split(",");
            for (int i = 0; i < s.length; i++) {
                priceList.add(s[i]);
            }
            showPricePopup();
            Log.d("PrescriptionsActivity", "" + model.getObject().toString());

        }

    }

    @Override
    public void onSaveResult(ReturnModel returnModel) {
        dismissLoading();
        // Only code 200 counts as saved, and the screen closes after the toast.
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

    @Override
    public void onEmpty(String s) {
        dismissLoading();
        showToast("开方失败");
    }

    @Override
    public void onSaveFail(String s) {
        dismissLoading();
        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQueryFail(String s) {

    }

    @Override
    public void onStatusChanged(int checkNameSuccess) {
        Log.d("PrescriptionsActivity", "checkNameSuccess:" + checkNameSuccess);
        // 1 means the template name is free and saving proceeds, 2 means it is taken, and 0 means
        // the check failed. Any other value leaves the loading indicator showing.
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
    public void onDrugsTypeHospitalFail(String s) {
        dismissLoading();
        Log.i("PrescriptionsActivity", "DrugstypeHospitalFail failMsg: " + s);
    }

    @Override
    public void onRecipeDetailsFail(String s) {
        dismissLoading();
        // The network dialog is shown at most once for the activity's lifetime, because the flag
        // is never reset in this class.
        if (!hasShownNetworkDialog) {
            hasShownNetworkDialog = true;
            AlertDialog2 alertDialog2 = new AlertDialog2(this, R.style.dialog, "请求失败，请检查网络设置并重试", "网络异常"
                    , "重试", false, new AlertDialog2.AlertListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                   // The retry resends the details held in recipe, not currentRecipe, and does
                   // nothing when that list is empty.
                   if (recipe.getRecipeDetail()!=null&&recipe.getRecipeDetail().size()>0){
                       showLoading("正在加载...");
                       detailPresenter.uploadRecipeDetails(recipe.getRecipeDetail(), hospitalIdText+"", drugsTypeId+"");

                   }
                }
            });
            alertDialog2.withTitle("网络异常").show();
        }
    }

    /**
     * Fields are checked in screen order. The first missing value shows a toast and returns
     * without building a request.
     */
    public void saveRecipe(Integer ifSave, String modename) {
        Double esmoney = 0.0;
        currentRecipe = new WzRecipeModel();
        currentRecipe.setIfsave(ifSave);
        currentRecipe.setModename(modename);
        // sort is 1 when a patient was passed in and 3 otherwise. The same memberId2 test later
        // chooses save or update.
        if (memberId2 != null) {
            currentRecipe.setMemberid(Integer.valueOf(memberId2));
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
            // The age text must be digits; Integer.valueOf throws on anything else.
            currentRecipe.setAge(Integer.valueOf(mSelectAge.getText().toString()));
        }
        if (StringUtils.isEmpty(mSelectSex.getText().toString())) {
            dismissLoading();
            showToast("请填写性别");
            return;
        } else {
            // Any text other than "男" is stored as 2.
            if (mSelectSex.getText().toString().equals("男")) {
                currentRecipe.setSex(1);
            } else {
                currentRecipe.setSex(2);
            }

        }
        // The age unit defaults to 2; "月" maps to 1 and "岁半" maps to 3.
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
            // Explicitly chosen dhId and drugsTypeId take priority. Otherwise the first drug type
            // and the dhid of its first hospital are used, so both lists must be non-empty.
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
                    currentRecipe.setDhid(((WzHospitalModel) drugsTypes.get(0).getWzHospital().get(0)).getDhid());
                }
            }
            currentRecipe.setRealagent(1);
            currentRecipe.setResult(mResult.getText().toString());
            currentRecipe.setDoctorid(Integer.parseInt(SharedPreferencesUtil.getString("doctor_id", this)));


            // typeAlias is dereferenced without a null check, so it must be set before saving. DMW
            // fills sumagent, dayagent and numagent from the three DMW fields. Every other type
            // fills only sumagent and dayagent.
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
                // The service fee text must be a plain decimal for the BigDecimal constructor.
                // Empty text is saved as 0.
                currentRecipe.setServicemoney(new BigDecimal(mJsZlfw.getText().toString()));
            } else {
                currentRecipe.setServicemoney(new BigDecimal(0));
            }
            if (drugMoney == null || drugMoney == 0d) {
                showToast("药材价格为0");
                return;
            }
            // new BigDecimal(double) takes the exact binary value, which is then rounded half-up
            // to 2 places. For example, 10.125 is stored as 10.13.
            BigDecimal Rg = new BigDecimal(drugMoney);
            currentRecipe.setDrugmoney(Rg.setScale(2, BigDecimal.ROUND_HALF_UP));
            // hospitalIdText starts empty and must hold a numeric id once a pharmacy is chosen.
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
                    // A detail with status 2 blocks the whole save.
                    if (recipeDetails.get(i).getStatus() == 2) {
                        dismissLoading();
                        showToast("存在缺药，请重新选择");
                        return;
                    }
                    esmoney = esmoney + recipeDetails.get(i).getTotal();

                }
                // The weight is the sum of every detail's total. For example, totals 30 and 45
                // give 75, which is rejected when parameterValue is 100. parameterValue is unboxed
                // here, so it must be set before saving.
                Double weightss = esmoney * 1;
                // For non-DMW types, a displayed dosage of "0" blocks saving before the
                // minimum-weight check runs.
                if (!typeAlias.equals("DMW")&& mFwVisible.getText().toString().equals("0")){
                    showToast("请正确输入服用克数");
                    return;
                }else{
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
                    // An empty fee is sent as null rather than 0.
                    if (mNameTemplate.getText().toString() != null && !mNameTemplate.getText().toString().equals("")) {
                        currentRecipe.setRegistermoney(Double.valueOf(mNameTemplate.getText().toString()));
                    } else {
                        currentRecipe.setRegistermoney(null);
                    }
                }

            }
            // A new presenter is created and registered for each save. A known patient goes
            // through saveRecipe; otherwise updateRecipe is used.
            detailPresenter = new RecipePresenter(this);
            setPresenter(detailPresenter);
            if (memberId2 != null) {
                detailPresenter.saveRecipe(currentRecipe);
            } else {
                detailPresenter.updateRecipe(currentRecipe);
            }
        }
    }

}
