package com.cybemex.junren.mvp.View.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.cybemex.junren.mvp.Model.WzRecipemodeDrugsModel;
import com.cybemex.junren.mvp.View.callback.RecipeDrugTypesCallback;
import com.cybemex.junren.mvp.View.callback.IntStringCallback;
import com.cybemex.junren.mvp.View.callback.ReturnDeleteCallback;
import com.cybemex.junren.mvp.View.callback.ReturnDualCallback;
import com.cybemex.junren.mvp.View.callback.ReturnFetchCallback;
import com.cybemex.junren.mvp.View.callback.ReturnHandleCallback;
import com.cybemex.junren.mvp.View.callback.ReturnStateCallback;
import com.cybemex.junren.mvp.presenter.MemberUpdatePresenter;
import com.cybemex.junren.mvp.presenter.RecipeTemporaryPresenter;
import com.cybemex.junren.mvp.presenter.ResultCallback;
import com.cybemex.junren.mvp.presenter.RecipePresenter;
import com.cybemex.junren.mvp.presenter.TemplatePresenter;
import com.cybemex.junren.mvp.presenter.ContactPresenter;
import com.cybemex.junren.utils.LastInputEditText;
import com.cybemex.junren.utils.ListHelper;
import com.cybemex.junren.utils.JsonUtils;
import com.cybemex.junren.utils.StringUtils;
import com.cybemex.junren.wxshare.WxShareHelper;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for writing a prescription. It is the listener for its popup adapters and the callback
 * target for every presenter it uses, so most state changes arrive through the callbacks below.
 */
public class PrescriptionsActivity extends BaseActivity implements View.OnClickListener,
        DrugStatusPopListAdapter.OnItemClickListener,
        IsLookPopListAdapter.ItemClickListener, PricePopListAdapter.OnItemClickListener,
        SexPopListAdapter.SexSelectListener, TabooAdapter.OnTabooClickListener, TabooSelectAdapter.OnTabooSelectListener,
        ReturnDualCallback, IntStringCallback, ReturnDeleteCallback,
        ReturnFetchCallback, RecipeDrugTypesCallback, ReturnHandleCallback, ReturnStateCallback, ResultCallback {

    private Integer drugsTypeId;
    private String drugTypeName ;
    private String hospitalName ;
    private String typeAlias ;//药方类型字母标记
    private List<WzDrugsTypesModel> drugsTypes ;
    private Integer serviceRatio ; //服务费比例
    private GridLayoutManager layoutManager;//展示处方列表样式
    private Integer selectedDrugsTypeId;
    private Integer hospitalId ;
    private boolean hasPresetType;


    private boolean drugsListReady;
    private Integer parameterValue;//设置参数值
    private WxShareHelper shareHelper;
    private WzRecipeModel currentRecipe;
    private String recipeId;
    private MemberUpdatePresenter dataStore ;
    private String hotline;// 客服热线

    private WzRecipeModeModel recipeMode;



    private TemplatePresenter recipePresenter ;
    /**
     * 暂存医嘱
     */
    private ListHelper loadingDialog2 ;

    private RecipeTemporaryPresenter drugPresenter ;

    private ContactPresenter doctorPresenter ;

    String memberId2 ;
    Integer ageValue;

    @BindView(R.id.medical_name)          TextView mNameTemplate ; //诊金
    @BindView(R.id.drug_List)             RecyclerView mDrugList ;
    @BindView(R.id.taboo_txt)             TextView mTabootxt ; //禁忌
    @BindView(R.id.select_type)           TextView mType ;//处方类型选择
    @BindView(R.id.veryry_item)           TextView mVi;//是否可见
    @BindView(R.id.nums_item)             TextView mNums; //  剂数
    @BindView(R.id.money_item7)           TextView mMoney;// 金额
    @BindView(R.id.unit_item7)            TextView mUnti;//元
    @BindView(R.id.result)                EditText mResult;//诊断
    @BindView(R.id.select_sex)            TextView mSelectSex ;//性别选择
    @BindView(R.id.select_age)            TextView mSelectAge ; //年龄选择
    @BindView(R.id.doctor_proportion)     TextView mDoctorProportion ; //药房代发比例
    @BindView(R.id.drugprice)             TextView mDrugprice ; //药金
    @BindView(R.id.jsZlfw)                TextView mJsZlfw ;
    @BindView(R.id.nick_name)             TextView mNickName ;
    @BindView(R.id.sNum)                  LastInputEditText mSnum ;
    @BindView(R.id.dmw_ed)                LastInputEditText mDmwEd ; // 毫升*次*日
    @BindView(R.id.dmw_sy)                LastInputEditText mDmwSy ; // 毫升*次*日
    @BindView(R.id.dmw_sum)               LastInputEditText mDmwSum ; // 总量
    @BindView(R.id.js_ci)                 LastInputEditText mJsCi ; //熬制次数
    @BindView(R.id.js_day)                LastInputEditText mJsDay ; // 天数
    @BindView(R.id.dayNum)                LastInputEditText mDayNum ; //司药天数
    @BindView(R.id.fwNum)                 LastInputEditText mFwNum ; //司药服务数
    @BindView(R.id.require)               EditText mDdetails ;//其他说明
    @BindView(R.id.name)                  EditText mName ;//患者姓名
    @BindView(R.id.callName)              TextView mCallName ;//称呼姓名
    @BindView(R.id.change_text)           TextView mChangeText ;
    @BindView(R.id.ghf)                   TextView mGhf ;
    @BindView(R.id.deng_hao)              TextView mDengHao ;
    @BindView(R.id.jgf_price)             TextView mJgfPrice ; //加工费
    @BindView(R.id.dijian_drugs)          LinearLayout mDmw ;
    @BindView(R.id.jgf_lin)               LinearLayout mJgfLin ;
    @BindView(R.id.djLin)                 LinearLayout mDjLin ;
    @BindView(R.id.bdj_lin)               LinearLayout mBdjLin ;
    @BindView(R.id.zlfwlin)               LinearLayout mZlfwlin ; //诊疗服务费

    private List<WzHospitalModel> hospitalList ; // 药房集合
    private RecipePresenter detailPresenter ;
    @BindView(R.id.grug_types_nums)       TextView mGrugTypesNums ;
    private List<String> names;
    private WzMember member ; // 当前患者信息

    private Integer dhId ;
    /**
     * An empty or null value means no pharmacy is chosen yet, so the first pharmacy of the first
     * drug type is taken.
     */
    private String hospitalIdText = "" ;
    WzRecipeModel recipe = new WzRecipeModel();
    private List<WzRecipeDetailsModel> recipeDetails = new ArrayList<>();
    /**
     * Percentage applied to the per-dose money before the service ratio; 100 leaves the money
     * unchanged.
     */
    private Double defaultPercent = 100.0 ;
    BigDecimal amount = new BigDecimal("0.0000") ;// 线下取药 价格
    /**
     * When true, a finished drug-type load goes on to fetch contact info for memberId2, or for "0"
     * if there is no member.
     */
    boolean isSaving = false;


    /**
     * Fills every unset selection from the first drug type and its first pharmacy. A preset type
     * and pharmacy then override that choice. This assumes the first type has at least one
     * pharmacy whenever the list is non-empty.
     */
    @Override
    public void onDrugTypesLoaded(List<WzDrugsTypesModel> drugsTypesModels) {
        dismissLoading();
        this.drugsListReady = true;
        this.drugsTypes = drugsTypesModels;
        if (drugsTypes!=null&&drugsTypes.size()>0){



            if (typeAlias==null){
                // 如果药品类型为空 赋值第一种
                typeAlias = drugsTypes.get(0).getAlias() ;
            }
            if (typeAlias!=null){
                // For these aliases the processing fee row is hidden.
                if (typeAlias.equals("WYY")||typeAlias.equals("KLJ")||typeAlias.equals("NFZY")){
                    mJgfLin.setVisibility(View.GONE); //隐藏加工费
                }
            }

            // A setup ratio above 0 shows the service fee row and becomes the ratio. Otherwise the
            // row is hidden and the ratio is 100, which makes the fee equal the drug money.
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

            if (hospitalIdText==null||"".equals(hospitalIdText)){
                hospitalIdText = String.valueOf(drugsTypesModels.get(0).getWzHospital().get(0).getId());
                hospitalId = drugsTypesModels.get(0).getWzHospital().get(0).getId() ;
            }



            // The type id and name are always reset to the first type, unlike the null-guarded
            // fields around them. The preset block below is the only thing that moves them.
            drugsTypeId = drugsTypesModels.get(0).getId() ;
            dataStore.updateMember(hospitalId+"","zk");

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
            // The count leaves out the pharmacy already shown. With 3 pharmacies it reads
            // "另有2家药房可选".
            mGrugTypesNums.setText("另有"+(drugsTypesModels.get(0).getWzHospital().size()-1)+"家药房可选");
            hotline = drugsTypesModels.get(0).getWzHospital().get(0).getHotline()==null?
                    "":drugsTypesModels.get(0).getWzHospital().get(0).getHotline() ;

        }else{
            mType.setText("暂无-暂无");
            mGrugTypesNums.setText("另有0家药房可选");
        }


        // Runs only when a preset type id exists and hasPresetType is set. Ids are Integer
        // objects, so equals compares values. The break leaves only the pharmacy loop, and the
        // outer loop keeps scanning.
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
        // Set again after the preset block so the header shows the preset type and pharmacy rather
        // than the first ones.
        mType.setText(drugTypeName+"-"+hospitalName);
        updateLayoutByType(""+parameterValue);

        if (isSaving){
            if (memberId2!=null){
                doctorPresenter.fetchContactInfo(SharedPreferencesUtil.getString("doctor_id", PrescriptionsActivity.this),memberId2);
            }else{
                doctorPresenter.fetchContactInfo(SharedPreferencesUtil.getString("doctor_id",
                        PrescriptionsActivity.this), "0");
            }
        }


    }



    /**
     * Has two modes. Existing details with no template drugs get each line amount recomputed.
     * Template drugs with an empty detail list are turned into new details and uploaded.
     * recipmodedrugs must be non-null, because it is dereferenced in both conditions.
     */
    public void showRecipeDetails(List<WzRecipeDetailsModel> recipeDetails, WzRecipeModeModel recipmodedrugs) {

        BigDecimal mgm = new BigDecimal("0.0000");
        StringBuffer stringBuffer = new StringBuffer(  );
        DecimalFormat df = new DecimalFormat("0.0000");
        if (recipeDetails!=null&&recipmodedrugs.getRecipemodeDrugs()==null){
            if (recipeDetails!=null){
                amount = new BigDecimal("0.0000") ;
                for (int i = 0; i < recipeDetails.size(); i++) {
                    // setScale(4) without a rounding mode throws ArithmeticException if a price
                    // has more than 4 decimals.
                    BigDecimal bg1=recipeDetails.get(i).getPrice().setScale(4);
                    // A non-zero unit coefficient converts the total to price units first.
                    // Division rounds half-up to 4 places. Example: total 10, coefficient 4, price
                    // 1.5 gives 2.5000 × 1.5000 = 3.75, shown as "3.7500".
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
                // amount was zeroed just before, so it ends up equal to the per-dose sum.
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
                DrugByPresrciptionAdapter adapter = new DrugByPresrciptionAdapter(recipeDetails, this);
                mDrugList.setLayoutManager(layoutManager);
                mDrugList.setAdapter(adapter);
            }

            calculateDosage();
        }else if (recipmodedrugs.getRecipemodeDrugs()!=null&&recipmodedrugs.getRecipemodeDrugs().size()>0&&recipeDetails.size()==0){

            List<WzRecipemodeDrugsModel> model = recipmodedrugs.getRecipemodeDrugs() ;
            this.recipeDetails = new ArrayList<>();
            amount = new BigDecimal("0.0000") ;
            for (int i = 0; i < model.size(); i++) {
                WzRecipeDetailsModel modeds = new WzRecipeDetailsModel() ;
                // These amounts are multiplied as doubles. new BigDecimal(double) keeps the exact
                // binary value, so a drug with quantity 3 and price 0.1 adds 0.30000000000000004.
                // Only the 4-decimal display hides this.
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
            // Details built from a template are sent with the current pharmacy and drug type ids.
            detailPresenter.uploadRecipeDetails(this.recipeDetails,""+hospitalId,""+drugsTypeId);
            calculateDosage();
        }

    }


    @Override
    public void onItemClick7(int position) {

    }

    /**
     * On success the parsed list replaces the current details and is shown. A fresh mode model is
     * passed, not a template. The draft is then saved temporarily.
     */
    @Override
    public void onResult9(ReturnModel returnModel) {
        dismissLoading();
        if (returnModel.getIssuccess()){
            List<WzRecipeDetailsModel> recipeDetailsModels = new ArrayList<>();
            recipeDetailsModels = JsonUtils.parseList(returnModel.getObject(),
                    WzRecipeDetailsModel.class);
            this.recipeDetails = recipeDetailsModels ;
            recipe.setRecipeDetail(recipeDetails);
            // With a fresh mode model and a non-empty list, this follows the recompute-details
            // path.
            showRecipeDetails(recipeDetails, new WzRecipeModeModel());
            temporarySave();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescriptions;
    }

    /**
     * Returns 0.0 for a null or empty list. Every item must have a non-null total.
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

    @Override
    public void onCountLoaded(int count) {
        dismissLoading();
        // Only a count of exactly 1 counts as saved. The save dialog is dismissed in both cases.
        if (count==1){
            Toast.makeText( this,"保存成功" ,Toast.LENGTH_SHORT).show();
            loadingDialog2.dismiss();
        }else{
            loadingDialog2.dismiss();
            Toast.makeText( this,"保存失败" ,Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onSecondResult3(ReturnModel returnModel) {
        dismissLoading();
        if (returnModel.getIssuccess()){
            if (returnModel.getObject()!=null){
                // The returned object is the new recipe id. currentRecipe must already hold the
                // doctor and hospital ids used in the share link.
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

        mType.setText(drugTypeName+"-"+hospitalName);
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
        if (recipeDetails != null && recipeDetails.size() > 0) {
            // The loading indicator is shown only when there are details to upload.
            showLoading((CharSequence) ("正在加载..."));
            detailPresenter.uploadRecipeDetails(recipeDetails,""+hospitalIdText,""+drugsTypeId);
       }
        if (member!=null){
            mCallName.setText("("+member.getName()+")");
        }
        if (wzRecipeModel.getMemberName()!=null){
            mName.setText(""+wzRecipeModel.getMemberName());
        }else{
            mCallName.setVisibility(View.GONE);
            mNickName.setVisibility(View.GONE);
            mName.setText(""+member.getName());
        }

        // Sex 1 shows male; every other value shows female.
        if (wzRecipeModel.getSex()==1){
            mSelectSex.setText("男");
        }else{
            mSelectSex.setText("女");
        }
        mSelectAge.setText(""+wzRecipeModel.getAge());
        mResult.setText(""+wzRecipeModel.getResult());

        if (parameterValue==0){
            updateLayoutByType("0");
        }else{
            updateLayoutByType(""+parameterValue);
        }

        // A missing setup ratio means 100, so no service markup applies.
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
        // typeAlias must be non-null here; only the check above guards against null.
        if (typeAlias.equals("NFZY")||typeAlias.equals("WYY")||typeAlias.equals("KLJ")){
            mBdjLin.setVisibility(View.GONE);
            mDmw.setVisibility(View.GONE);
            mJgfLin.setVisibility(View.GONE);
            // For these types sumagent, dayagent and numagent fill the total, day and service
            // fields.
            mSnum.setText(""+wzRecipeModel.getSumagent());
            mDayNum.setText(""+wzRecipeModel.getDayagent());
            mFwNum.setText(""+wzRecipeModel.getNumagent());
            mJgfLin.setVisibility(View.VISIBLE);
            showRecipeDetails(recipeDetails, new WzRecipeModeModel());
            calcServiceFee(serviceRatio,defaultPercent);
            calcTotalByNum();
        }else if (typeAlias.equals("DMW")){
            mBdjLin.setVisibility(View.GONE);
            mDjLin.setVisibility(View.GONE);
            // For DMW sumagent is the total, dayagent fills mDmwSy, and numagent fills mDmwEd.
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
            // For the remaining types dayagent is the boil count and sumagent the number of days,
            // the reverse of the other branches.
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
     * Derives drug money and service fee from the per-dose amount shown in mMoney, which must
     * parse as a double. When that text is empty nothing is changed. Example: mMoney "12.5000",
     * aDouble 100, ratio 120 gives drug money "12.50", multiplier "*1.2" and fee "15.00".
     */
    public void updateServiceFee(Integer serviceRatio , Double
            aDouble) {

        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        if (!StringUtils.isEmpty(mMoney.getText().toString())){
            double money = 1*Double.valueOf(mMoney.getText().toString())*aDouble/100 ;
            String prices = decimalFormat.format(money*serviceRatio/100) ;
            // At ratio 100 the multiplier text is left as it was, not cleared.
            if (serviceRatio !=100  ){
                mDoctorProportion.setText("*"+(double) serviceRatio /100);
            }
            // Only when both percentages are 100 is the drug price hidden and the fee shown as
            // "0". Any other mix shows the computed values.
            if (serviceRatio ==100&&aDouble ==100){
                mDrugprice.setVisibility(View.GONE);
                mDengHao.setVisibility(View.GONE);
                mJsZlfw.setText("0");

            }else{
                mDengHao.setVisibility(View.VISIBLE);
                mDrugprice.setText(""+String.format("%.2f",money));
                mJsZlfw.setText(prices);
            }

        }


    }

}
