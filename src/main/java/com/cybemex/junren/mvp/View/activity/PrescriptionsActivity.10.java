package com.cybemex.junren.mvp.View.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.cybemex.junren.R;
import com.cybemex.junren.adapter.DrugStatusPopListAdapter;
import com.cybemex.junren.adapter.IsLookPopListAdapter;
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
import com.cybemex.junren.mvp.View.callback.ReturnDualCallback;
import com.cybemex.junren.mvp.View.callback.IntStringCallback;
import com.cybemex.junren.mvp.View.callback.ReturnDeleteCallback;
import com.cybemex.junren.mvp.View.callback.ReturnFetchCallback;
import com.cybemex.junren.mvp.View.callback.RecipeDrugTypesCallback;
import com.cybemex.junren.mvp.View.callback.ReturnHandleCallback;
import com.cybemex.junren.mvp.View.callback.ReturnStateCallback;
import com.cybemex.junren.mvp.presenter.MemberUpdatePresenter;
import com.cybemex.junren.mvp.presenter.RecipeTemporaryPresenter;
import com.cybemex.junren.mvp.presenter.ResultCallback;
import com.cybemex.junren.mvp.presenter.RecipePresenter;
import com.cybemex.junren.mvp.presenter.TemporaryRecipePresenter;
import com.cybemex.junren.mvp.presenter.InquiryCountPresenter;
import com.cybemex.junren.mvp.presenter.RecommendPresenter;
import com.cybemex.junren.mvp.presenter.TemplatePresenter;
import com.cybemex.junren.utils.ScreenUtils;
import com.cybemex.junren.utils.ConfirmDialog;
import com.cybemex.junren.utils.PopupDialog;
import com.cybemex.junren.utils.ListHelper;
import com.cybemex.junren.wxshare.WxShareHelper;
import com.cybemex.junren.wxshare.WxShareListener;
import com.hyphenate.easeui.utils.ChatPrescriptionSendModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for writing, editing, saving and sharing a prescription. It implements the popup adapter
 * listeners and presenter callbacks so that selections and request results all come back to this
 * one instance.
 */
public class PrescriptionsActivity extends BaseActivity
        implements View.OnClickListener
                , DrugStatusPopListAdapter.OnItemClickListener
                , IsLookPopListAdapter.ItemClickListener
                , PricePopListAdapter.OnItemClickListener
                , SexPopListAdapter.SexSelectListener
                , TabooAdapter.OnTabooClickListener
                , TabooSelectAdapter.OnTabooSelectListener, ReturnDualCallback, IntStringCallback
                ,ReturnDeleteCallback,ReturnFetchCallback, RecipeDrugTypesCallback
                , ReturnHandleCallback,ReturnStateCallback,ResultCallback {
    private ChatPrescriptionSendModel chatPrescriptionSendModel;
    private Integer drugsTypeId;
    private String drugTypeName;
    private Integer selectedDrugsTypeId;
    private Integer hospitalId;
    private boolean hasPresetType;
    private WzRecipeModel originalRecipe;
    private String typeAlias;
    private WxShareHelper shareHelper;
    private WzRecipeModel currentRecipe;
    private String recipeId;
    private MemberUpdatePresenter dataStore;
    private RecommendPresenter feePresenter;
    private PricePopListAdapter priceAdapter;
    private WzRecipeModeModel recipeMode;
    private TemplatePresenter recipePresenter;
    private InquiryCountPresenter doctorRecipePresenter;
    private ListHelper loadingDialog2;
    private List<WzRecipemodeDrugsModel> recipemodeDrugs;
    private EditText nameEdit;
    private ConfirmDialog confirmDialog;
    private RecipeTemporaryPresenter drugPresenter;
    private TemporaryRecipePresenter hospitalPresenter;
    String memberId2;
    Integer ageValue;
    private List<WzHospitalModel> hospitalList;
    private PopupWindow popupWindow;

    @BindView(R.id.call_name) TextView mCallName;
    @BindView(R.id.isvisible) LinearLayout mIsvisible;
    @BindView(R.id.jgf_price) TextView mJgfPrice;
    @BindView(R.id.edit_name) EditText mName;
    @BindView(R.id.nick_name) TextView mNickName; //昵称
    @BindView(R.id.open) TextView mOpen;
    @BindView(R.id.select_age) TextView mSelectAge;//选择年龄
    @BindView(R.id.select_sex) TextView mSelectSex;//选择性别

    private PopupDialog diagnosisPopup;
    private List<String> names;
    private WzMember member;
    private RecipePresenter detailPresenter;
    private List<WzDrugsTypesModel> drugsTypes;
    private PopupDialog optionPopup;
    private TabooAdapter tabooAdapter;
    private List<String> drugNameList;
    private Integer dhId;
    private String hospitalIdText="";
    WzRecipeModel recipe = new WzRecipeModel();
    private List<String> selectedDrugNames=new ArrayList<>();
    /**
     * Toggle for the price detail panel: 0 means hidden and 1 means shown.
     */
    int counter = 0;
    private List<WzRecipeDetailsModel> recipeDetails=new ArrayList<>();
    private Double unitPrice=100.0;
    String askId = null;
    private List<String> selectedIsLookList=new ArrayList<>();
    BigDecimal amount=new BigDecimal("0.0000");
    /**
     * Set to true only on the blank new-prescription path in onCreate.
     */
    boolean isSaving = false;

    @OnClick({R.id.iv_back, R.id.template_select, R.id.selectzj, R.id.savemode, R.id.submit, R.id.dismiss_img
            , R.id.go_select,R.id.select_sex,R.id.open,R.id.price_details, R.id.use_taboo,R.id.use_time,R.id.edit_yao
       ,R.id.edit_herb_ll})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back arrow and the hardware back key build the same dialog, so keep both
                // copies in step.
                confirmDialog = new ConfirmDialog(PrescriptionsActivity.this, R.style.dialog
                        , new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onSave(Dialog dialog) {//保存
                        saveTemporaryRecipe();
                    }

                    @Override
                    public void onDiscard(Dialog dialog) {//不保存直接返回
                        // Discarding deletes the doctor's temporary recipe for this member. When
                        // there is no member id, whether null or empty, the key "0" is used
                        // instead.
                        if (memberId2 != null && !"".equals(memberId2)) {
                            hospitalPresenter.deleteTemporaryRecipe(SharedPreferencesUtil.getString("doctor_id"
                                    , PrescriptionsActivity.this), memberId2);
                        }else {
                            hospitalPresenter.deleteTemporaryRecipe(SharedPreferencesUtil.getString("doctor_id"
                                    , PrescriptionsActivity.this), "0");
                        }
                    }
                });
                // The width is widened to the full screen width only after show().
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
                Intent intent2 = new Intent(this, TemplateListActivity.class);
                // An empty hospitalIdText means no hospital is known yet, so the extra is left
                // out.
                if (!hospitalIdText.equals("")){
                    intent2.putExtra("hospital_id",hospitalIdText);
                }
                if (typeAlias!=null){
                    intent2.putExtra("Alias",typeAlias);
                }
                if (drugTypeName!=null){
                    intent2.putExtra("mHerbType",drugTypeName);
                }
                // The template choice comes back in onActivityResult under request code 66.
                startActivityForResult(intent2, 66);
                break;
            case R.id.savemode://保存模板
                recipeMode = new WzRecipeModeModel();
                recipePresenter = new TemplatePresenter(this);
                doctorRecipePresenter = new InquiryCountPresenter(this);
                // The name dialog opens only when buildRecipeModeDrugs returns true. The template
                // presenters are created anew on every save.
                if (buildRecipeModeDrugs()){
                    loadingDialog2 = new ListHelper(this, R.style.dialog, "", "取消", "保存", new ListHelper.SaveTemplateListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            nameEdit = (EditText) dialog.findViewById(R.id.content_tv);
                            // With an empty name the dialog stays open and only a toast is shown.
                            if (!TextUtils.isEmpty(nameEdit.getText().toString())) {
                                loadDoctorRecipe(nameEdit.getText().toString());
                            }else{
                                showToast("请输入模板名");
                            }
                        }
                        @Override
                        public void onCancel(Dialog dialog) {
                            loadingDialog2.dismiss();
                        }
                    });
                    loadingDialog2.show();
                    /*
                     *获取对话框当前的参数值
                     */
                    Window window2 = loadingDialog2.getWindow();
                    WindowManager.LayoutParams params2 = window2.getAttributes();
                    //设置宽度
                    params2.width = ScreenUtils.getScreenWidth(this);
                    window2.setAttributes(params2);
                }
                break;
            case R.id.submit://完成处方并提交
                // With a member id the prescription is submitted. Without one, a saved recipe that
                // has a doctor and a hospital is shared as a link instead. Every other case is
                // submitted.
                if (memberId2!=null){
                    submitPrescription();//处方单提交
                }else if (recipeId!=null&&currentRecipe!=null&&currentRecipe.getDoctorid()!=null&&currentRecipe.getHospitalid()!=null){ //进入继续分享
                    // For example, recipeId "12", doctor 3 and hospital 5 give
                    // "...medicineShare?recipeid=12&doctorid=3&hospitalId=5".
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
                // Closing the popup with this button also clears the chosen age.
                ageValue = null;
                popupWindow.dismiss();
                break;
            case R.id.go_select:
                hideKeyboard();
                // The popup is rebuilt from drugsTypes before it is toggled. While it is shown,
                // the activity window is dimmed to alpha 0.7.
                showDrugTypePopup(drugsTypes);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAtLocation(findViewById(R.id.parent), Gravity.BOTTOM, 0, 0);
                    WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
                    wlBackground.alpha = 0.7f;
                    getWindow().setAttributes(wlBackground);
                }
                if (typeAlias!=null){
                    // These three aliases are totalled by count and all others by dose.
                    // refreshServiceFee tests the same three, so keep the lists matching.
                    if (typeAlias.equals("NFZY")||typeAlias.equals("WYY")||typeAlias.equals("KLJ")){
                        calcTotalByNum();
                    }else {
                        calcTotalByDose();
                    }
                }else {
                    // Without an alias neither total is computed.
                    showToast("药态编码异常,请联系KLM");
                }
                break;
            case R.id.select_sex: //选择性别
                hideKeyboard();
                showSexPopup();
                break;
            case R.id.open:   //查看详情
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
                // The list is sent as a Serializable extra, so it must stay a serializable list
                // type such as ArrayList.
                intent.putExtra("infoList", (Serializable) recipeDetails);
                startActivity(intent);
                break;
            case R.id.use_taboo://使用禁忌
                hideKeyboard();
                // The earlier taboo selection is cleared so that each opening of the popup starts
                // empty.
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
                // The earlier time selection is cleared so that each opening of the popup starts
                // empty.
                selectedIsLookList.clear();
                hideKeyboard();
                showTimePopup();
                break;
            case R.id.selectzj:
                showLoading("正在加载...");
                feePresenter.loadRecommend();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There are three entry paths: from a chat prescription message, from a member that
        // already has a recipe id, or from the add button. Every path loads the doctor's drug
        // types.
        dismissLoading();
        if (chatPrescriptionSendModel!=null){
            showLoading("加载中...");
            detailPresenter.loadRecipe(""+chatPrescriptionSendModel.memberid
                    , SharedPreferencesUtil.getString("doctor_id", this)
                    , chatPrescriptionSendModel.prescriptionid);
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
                if (originalRecipe!=null){
                    // askId stays null when the original recipe has none. The original must carry
                    // a hospital id, because toString() is called on it.
                    askId = originalRecipe.getAskid()==null?null:originalRecipe.getAskid().toString();
                    hospitalId=originalRecipe.getHospitalid();
                    drugsTypeId=originalRecipe.getDrugstypeid();
                    // The current and selected drug type both start from the original recipe's
                    // type. hasPresetType records that the type was preset this way.
                    selectedDrugsTypeId=originalRecipe.getDrugstypeid();
                    hospitalIdText=originalRecipe.getHospitalid().toString();
                    loadRecipe();//获取详情
                    hasPresetType=true;
                    showLoading("加载中...");
                    detailPresenter.loadDrugTypes(SharedPreferencesUtil.getString("doctor_id", this),null); //获取药材类型
                }else {
                    // Nothing is preset here, so only the drug types are loaded.
                    isSaving = true;
                    showLoading("加载中...");
                    detailPresenter.loadDrugTypes(SharedPreferencesUtil.getString("doctor_id", this),null); //获取药材类型
                }
            }
        }
        // The share helper is set up on every path. Its listener only logs the result.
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
        // The back key is consumed by returning true, so the screen is left only through the
        // dialog's save or discard actions. All other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            confirmDialog = new ConfirmDialog(PrescriptionsActivity.this, R.style.dialog, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onSave(Dialog dialog) {//保存
                    saveTemporaryRecipe();
                }

                @Override
                public void onDiscard(Dialog dialog) {//不保存直接返回
                    if (memberId2 != null && !"".equals(memberId2)) {
                        hospitalPresenter.deleteTemporaryRecipe(SharedPreferencesUtil.getString("doctor_id"
                                , PrescriptionsActivity.this), memberId2);
                    }else {
                        hospitalPresenter.deleteTemporaryRecipe(SharedPreferencesUtil.getString("doctor_id"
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
            // Returning true stops the default back handling from finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Nothing changes unless the alias, drug type id and hospital id are all set. The three
     * count-based aliases show a fee of "0". For any other alias, the detail sum is sent with the
     * hospital and type ids as strings.
     */
    public void refreshServiceFee() {
        if (typeAlias!=null&&drugsTypeId!=null&&hospitalId!=null){
            if (typeAlias.equals("NFZY")||typeAlias.equals("WYY")||typeAlias.equals("KLJ")){
                mJgfPrice.setText("0");
            }else{
                Double price = sumTotal(recipeDetails);
                dataStore.updateMemberScore("" + hospitalId, "" + drugsTypeId, price);
            }
        }
    }

    /**
     * memberId2 is taken from the chat model whenever one exists. A member takes precedence over
     * the chat model for the displayed fields.
     */
    public void bindMemberInfo() {
        if (chatPrescriptionSendModel!=null){
            memberId2=chatPrescriptionSendModel.memberid;
        }
        if (member!=null){
            if (member!=null&&member.getName()!=null){
                mName.setText(member.getName());
                // The call name is shown in parentheses, so name "X" appears as "(X)".
                mCallName.setText("(" + member.getName() + ")");
            }else {
                // Without a member name, both the nickname row and the call name are hidden.
                mNickName.setVisibility(View.GONE);
                mCallName.setVisibility(View.GONE);
            }
            if (member!=null&&member.getAge()!=null){
                String age = "" + member.getAge();
                if (age != null || !age.equals("")){
                    mSelectAge.setText("" + member.getAge());
                }
            }
            // Sex code 1 shows 男 and 2 shows 女. Any other value, or null, clears the field.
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
            // With neither a member nor a chat model, the nickname and call name are hidden.
            mNickName.setVisibility(View.GONE);
            mCallName.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each detail line of recipe into a fresh recipemodeDrugs list for saving as a
     * template. It returns false, with a toast, only when the recipe has no detail list.
     */
    public boolean buildRecipeModeDrugs(){
        boolean isDrugs = false;
        recipemodeDrugs = new ArrayList<>();
        List<WzRecipeDetailsModel> recipeDetail = recipe.getRecipeDetail();
        if (recipeDetail!=null&&recipeDetail.size()>=0) {
            for (int i = 0; i < recipeDetail.size(); i++) {
                WzRecipemodeDrugsModel Recipemode = new WzRecipemodeDrugsModel();
                Recipemode.setDrugsid(recipeDetail.get(i).getDrugsid());
                // A null total or price is stored as 0.0 so the template never holds null amounts.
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
