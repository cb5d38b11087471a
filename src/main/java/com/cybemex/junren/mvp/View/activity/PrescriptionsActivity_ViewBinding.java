/*
 * Binds every view that PrescriptionsActivity uses. The constructor finds each required view in
 * source by id, casts it to the field's type and stores it on the activity. For the fourteen
 * clickable views it also installs a debouncing listener that forwards to the activity's single
 * onClick, and keeps the raw view in a private field. unbind must run once, after the constructor:
 * it drops the target, nulls every bound field, then removes and clears the listeners, and a
 * second call throws IllegalStateException.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.utils.LastInputEditText;

public class PrescriptionsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled as the first step of unbind; a null value is how unbind
     * detects a second call.
     */
    private PrescriptionsActivity target;
    /**
     * These private View fields mirror the clickable views one to one, so unbind can still remove
     * each listener after the activity's own fields are nulled.
     */
    private View ivBackView;
    private View goSelectView;
    private View templateSelectView;
    private View useTabooView;
    private View useTimeView;
    private View selectSexView;
    private View selectAgeView;
    private View submitView;
    private View editHerbView;
    private View openView;
    private View priceDetailsView;
    private View saveModeView;
    private View editYaoView;
    /**
     * The selectzj view is held only here, because it has a click handler but no field on the
     * activity.
     */
    private View selectZjView;

    /**
     * Each lookup is independent of the others. Any missing id or wrong view type stops the
     * constructor with an exception, which leaves every field after it unset.
     */
    @UiThread
    public PrescriptionsActivity_ViewBinding(final PrescriptionsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TextView, and the quoted text names the field in the error message.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name,
                "field 'mTitleName'",  TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source,R.id.title_right_text, "field 'title_right_text'",  TextView.class);
        // Clickable views are bound in two steps. findRequiredView uses a description that names
        // both the field and onClick, then castView converts the view to the field's type, so the
        // uncast View can also be kept for unbind.
        View viewivBack = Utils.findRequiredView(source, R.id.iv_back,
                "field 'ivback' and method 'onClick'");
        target.ivback = Utils.castView(viewivBack,
                R.id.iv_back, "field 'ivback'",ImageView.class);
        ivBackView = viewivBack;
        // Every handler forwards to the same onClick, so the activity distinguishes the views by
        // id. DebouncingOnClickListener ignores a second click that arrives before the first has
        // been released.
        viewivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });

        target.titleparent = Utils.findRequiredViewAsType( source,R.id.title_parent,
                "field 'titleparent'",  RelativeLayout.class);

        // Follows the same pattern as the back button. The anonymous listener captures the final
        // target parameter, so the view keeps the activity reachable until unbind removes the
        // listener.
        View viewmGoselect =Utils.findRequiredView(source,
                R.id.go_select, "field 'mGoselect' and method 'onClick'");
        target.mGoselect = Utils.castView(viewmGoselect,
                R.id.go_select, "field 'mGoselect'", LinearLayout.class);
        goSelectView = viewmGoselect;
        viewmGoselect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });

        // template_select is bound as a TextView; a layout that uses another type at this id fails
        // the cast here rather than later in the activity.
        View viewmTemplateselect= Utils.findRequiredView( source,R.id.template_select,
                "field 'mTemplateselect' and method 'onClick'");
        target.mTemplateselect = Utils.castView(viewmTemplateselect,
                R.id. template_select, "field 'mTemplateselect'", TextView.class);
        templateSelectView = viewmTemplateselect;
        viewmTemplateselect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });
        // A plain container that gets only its field and no listener.
        target.mParent =Utils.findRequiredViewAsType(source, R.id.parent,
                "field 'mParent'", LinearLayout.class);

        // use_taboo and use_time below are each bound as TextViews with their own debounced
        // listener and stored view, so each is cleaned up separately in unbind.
        View viewmUsetaboo = Utils.findRequiredView(source, R.id.use_taboo,
                "field 'mUsetaboo' and method 'onClick'");
        target.mUsetaboo = Utils.castView(viewmUsetaboo,
                R.id.use_taboo, "field 'mUsetaboo'", TextView.class);
        useTabooView = viewmUsetaboo;
        viewmUsetaboo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });

        View viewUseTime = Utils.findRequiredView( source,R.id.use_time,
                "field 'mUseTime' and method 'onClick'");
        target.mUseTime = Utils.castView(viewUseTime,
                R.id.use_time,"field 'mUseTime'",TextView.class);
        useTimeView = viewUseTime;
        viewUseTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });
        // The sex and age selectors follow the same pattern, with the views saved in selectSexView
        // and selectAgeView.
        View viewmSelectSex =Utils.findRequiredView(
                source,R.id.select_sex,
                "field 'mSelectSex' and method 'onClick'");
        target.mSelectSex = Utils.castView(viewmSelectSex,
                R.id.select_sex,"field 'mSelectSex'",TextView.class);
        selectSexView = viewmSelectSex;
        viewmSelectSex.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });

        View viewmSelectAge =  Utils.findRequiredView(source,R.id.select_age,
                "field 'mSelectAge' and method 'onClick'");
        target.mSelectAge = Utils.castView( viewmSelectAge,
                R.id.select_age,"field 'mSelectAge'",TextView.class);
        selectAgeView = viewmSelectAge;
        viewmSelectAge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });

        // A plain EditText; no listener is attached, so the activity reads its text only when it
        // needs it.
        target.mName = Utils.findRequiredViewAsType(source, R.id.name,
                "field 'mName'",  EditText.class);
        // Submit goes through the same debounce, so a fast double tap reaches onClick only once.
        View viewmSubmit=Utils.findRequiredView( source,R.id.submit,
                "field 'mSubmit' and method 'onClick'");
        target.mSubmit = Utils.castView(viewmSubmit,
                R.id.submit,"field 'mSubmit'",Button.class);
        submitView = viewmSubmit;
        viewmSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });
        // Only the RecyclerView itself is bound here; setting a layout manager and adapter is left
        // to the activity.
        target.mDrugList = Utils.findRequiredViewAsType( source,R.id.drugslist,
                 "field 'mDrugList'",RecyclerView.class);

        target.mDengHao =  Utils.findRequiredViewAsType(source,R.id.denghao,
                "field 'mDengHao'", TextView.class);
        target.mTabootxt = Utils.findRequiredViewAsType(source, R.id.tabootxt,
                "field 'mTabootxt'",  TextView.class);
        target.mDdetails = Utils.findRequiredViewAsType( source,R.id.d_details,
                "field 'mDdetails'",  EditText.class);
        target.mType = Utils.findRequiredViewAsType( source,R.id.type,
                "field 'mType'", TextView.class);
        target.mResult = Utils.findRequiredViewAsType(
                 source,R.id.result,
                 "field 'mResult'",  EditText.class);
        // Count inputs use the app's LastInputEditText, so the type check is against that class
        // and not plain EditText.
        target.mSnum = Utils.findRequiredViewAsType(source, R.id.snum,
                "field 'mSnum'",LastInputEditText.class);
        target.mDayNum =Utils.findRequiredViewAsType(
                source,R.id.day_num,
                "field 'mDayNum'",  LastInputEditText.class);
        target.mFwNum =Utils.findRequiredViewAsType(
                source,R.id.fw_num,
                "field 'mFwNum'",  LastInputEditText.class);
        // The herb-editing row is a LinearLayout and clickable as a whole, so a tap anywhere
        // inside it reaches onClick with the edit_herb_ll id.
        View viewmEditHerbLl= Utils.findRequiredView(source, R.id.edit_herb_ll,
                "field 'mEditHerbLl' and method 'onClick'");
        target.mEditHerbLl =  Utils.castView(viewmEditHerbLl,
                R.id.edit_herb_ll,"field 'mEditHerbLl'",LinearLayout.class);
        editHerbView = viewmEditHerbLl;
        viewmEditHerbLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });

        target.mIsvisible =  Utils.findRequiredViewAsType(source,R.id.isvisible,
                "field 'mIsvisible'",LinearLayout.class);

        // The open and price_details texts are both clickable and are stored in openView and
        // priceDetailsView.
        View viewmOpen =  Utils.findRequiredView( source,R.id.open,
                "field 'mOpen' and method 'onClick'");
        target.mOpen =Utils.castView(viewmOpen,
                R.id.open,"field 'mOpen'",TextView.class);
        openView = viewmOpen;
        viewmOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });

        View viewmPriceDetails =  Utils.findRequiredView(source,R.id.price_details,
                "field 'mPriceDetails' and method 'onClick'");
        target.mPriceDetails = Utils.castView(viewmPriceDetails,
                R.id.price_details,"field 'mPriceDetails'",TextView.class);
        priceDetailsView = viewmPriceDetails;
        viewmPriceDetails.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });

        // These quantity and money texts are display-only and get no listeners.
        target.mNums =Utils.findRequiredViewAsType(source,R.id.num,
                "field 'mNums'",TextView.class);
        target.mUnti =Utils.findRequiredViewAsType( source,R.id.unti,
                "field 'mUnti'",TextView.class);
        target.mMoney =Utils.findRequiredViewAsType(source,R.id.money,
                "field 'mMoney'",TextView.class);
        target.mJsMoney = Utils.findRequiredViewAsType( source,R.id.js_money,
                "field 'mJsMoney'",TextView.class);
        target.mJsNum = Utils.findRequiredViewAsType( source,R.id.js_num,
                "field 'mJsNum'",TextView.class);
        // js_xtotalmoney and js_totalmoney are distinct ids that go into two different fields,
        // mJstalMoney and mJsTotalMoney.
        target.mJstalMoney = Utils.findRequiredViewAsType(source, R.id.js_xtotalmoney,
                "field 'mJstalMoney'",TextView.class);
        target.mJsTotalMoney =Utils.findRequiredViewAsType( source,R.id.js_totalmoney,
                "field 'mJsTotalMoney'",TextView.class);
        target.mJsZlfw =Utils.findRequiredViewAsType(source, R.id.js_zlfw,
                "field 'mJsZlfw'",TextView.class);
        target.mVi =Utils.findRequiredViewAsType( source, R.id.vi,
                "field 'mVi'",TextView.class);
        target.mGrugTypesNums =Utils.findRequiredViewAsType(
                source, R.id.select_nums,
                "field 'mGrugTypesNums'",TextView.class);

        // edit_yao is a second clickable LinearLayout, separate from edit_herb_ll, and is stored
        // in editYaoView.
        View viewmEditYao =Utils.findRequiredView(source, R.id.edit_yao,
                "field 'mEditYao' and method 'onClick'");
        target.mEditYao = Utils.castView(viewmEditYao,
                R.id.edit_yao,"field 'mEditYao'",LinearLayout.class);
        editYaoView = viewmEditYao;
        viewmEditYao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });

        // The id is edit_durgs as written in the layout, and the view is bound as a
        // RelativeLayout.
        target.mEditDrugs = Utils.findRequiredViewAsType(
                source, R.id.edit_durgs,
                "field 'mEditDrugs'",RelativeLayout.class);
        target.mZK = Utils.findRequiredViewAsType( source, R.id.zk,
                "field 'mZK'",TextView.class);
        target.mDjLin =Utils.findRequiredViewAsType( source, R.id.dj_lin,
                "field 'mDjLin'",LinearLayout.class);
        target.mBdjLin =Utils.findRequiredViewAsType( source, R.id.bdj_lin,
                "field 'mBdjLin'",LinearLayout.class);
        // Day and count inputs again use LastInputEditText.
        target.mJsDay = Utils.findRequiredViewAsType(source, R.id.js_day,
                "field 'mJsDay'",LastInputEditText.class);
        target.mJsCi = Utils.findRequiredViewAsType(source, R.id.js_ci,
                "field 'mJsCi'",LastInputEditText.class);
        target.mShowDetails = Utils.findRequiredViewAsType( source, R.id.show_details,
                "field 'mShowDetails'",LinearLayout.class);
        target.mRemakes =Utils.findRequiredViewAsType(source, R.id.remakes,
                "field 'mRemakes'", TextView.class);
        target.mOneWeight =Utils.findRequiredViewAsType(source, R.id.oneweight,
                "field 'mOneWeight'",TextView.class);
        target.mTwoWeight =Utils.findRequiredViewAsType(source, R.id.twoweight,
                "field 'mTwoWeight'",TextView.class);
        target.mMakeDetails =Utils.findRequiredViewAsType(source, R.id.make_details,
                "field 'mMakeDetails'",TextView.class);
        target.mFwVisible = Utils.findRequiredViewAsType(source, R.id.fw_visible,
                "field 'mFwVisible'",TextView.class);
        target.mCiMw =Utils.findRequiredViewAsType( source, R.id.ci_mw,
                "field 'mCiMw'",TextView.class);
        target.mMwCi =Utils.findRequiredViewAsType( source, R.id.mw_ci,
                "field 'mMwCi'",TextView.class);
        target.mKeName =Utils.findRequiredViewAsType( source, R.id.ke_name,
                "field 'mKeName'",TextView.class);
        target.mCiFw =Utils.findRequiredViewAsType(source, R.id.ci_fw,
                "field 'mCiFw'",TextView.class);
        target.mDmwEd =Utils.findRequiredViewAsType( source, R.id.dmw_ed,
                "field 'mDmwEd'",LastInputEditText.class);
        target.mDmw =Utils.findRequiredViewAsType(source, R.id.dmw, "field 'mDmw'",LinearLayout.class);
        target.mDmwSum = Utils.findRequiredViewAsType( source, R.id.dmw_snum,
                "field 'mDmwSum'",LastInputEditText.class);
        // The id day_sy goes into mDmwSy, while mDayNum holds day_num.
        target.mDmwSy =Utils.findRequiredViewAsType(source, R.id.day_sy,
                "field 'mDmwSy'",LastInputEditText.class);
        target.mDmwDay =Utils.findRequiredViewAsType( source, R.id.dmw_day,
                "field 'mDmwDay'",TextView.class);
        target.mDoctorProportion =Utils.findRequiredViewAsType(source, R.id.proportion,
                "field 'mDoctorProportion'",TextView.class);
        target.mDrugprice =Utils.findRequiredViewAsType(source, R.id.drug_price,
                "field 'mDrugprice'",TextView.class);
        target.mZszka =Utils.findRequiredViewAsType( source, R.id.zszka,
                "field 'mZszka'",TextView.class);
        target.mGhfLin =Utils.findRequiredViewAsType( source, R.id.ghflin,
                "field 'mGhfLin'",LinearLayout.class);
        target.mGhf = Utils.findRequiredViewAsType(source, R.id.ghf,
                "field 'mGhf'",TextView.class);
        target.mNickName = Utils.findRequiredViewAsType( source, R.id.nickname,
                "field 'mNickName'",TextView.class);
        target.mCallName =Utils.findRequiredViewAsType( source, R.id.call_name,
                "field 'mCallName'",TextView.class);
        // The sixjl id is stored in the field mChangeText.
        target.mChangeText =Utils.findRequiredViewAsType(source, R.id.sixjl,
                "field 'mChangeText'",TextView.class);
        target.mJgfPrice =Utils.findRequiredViewAsType( source, R.id.jfg_price,
                "field 'mJgfPrice'",TextView.class);
        target.mNameTemplate =Utils.findRequiredViewAsType(source, R.id.name_template,
                "field 'mNameTemplate'",TextView.class);
        target.mZkLin =Utils.findRequiredViewAsType(source, R.id.zklin,
                "field 'mZkLin'",LinearLayout.class);
        target.mZlfwlin =Utils.findRequiredViewAsType(
                source,R.id.zlfwlin,
                "field 'mZlfwlin'",LinearLayout.class);
        target.mJgfLin =Utils.findRequiredViewAsType(source, R.id.jgf_lin,
                "field 'mJgfLin'",LinearLayout.class);

        // savemode is a clickable TextView whose raw view is kept in saveModeView.
        View viewmSavemode =   Utils.findRequiredView(source,R.id.savemode,
                "field 'mSavemode' and method 'onClick'");
        target.mSavemode = Utils.castView(viewmSavemode,
                R.id.savemode,"field 'mSavemode'",TextView.class);
        saveModeView = viewmSavemode;
        viewmSavemode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });

        target.mMoneyLog =Utils.findRequiredViewAsType( source, R.id.money_log,
                "field 'mMoneyLog'",TextView.class);
        // selectzj is the only clickable view without a field. Its description names only the
        // method, no castView follows, and the view survives only in selectZjView.
        View selectzj =  Utils.findRequiredView(source, R.id.selectzj,
                "method 'onClick'");
        selectZjView = selectzj;
        selectzj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void  doClick(View v) {
                target. onClick(v);

            }

        });
    }
    /**
     * Nulls the fields first and removes the listeners second. The listeners must still be removed
     * because each one captures target and would otherwise keep the activity reachable from its
     * views.
     */
    @CallSuper
    @Override
    public void unbind() {
        PrescriptionsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated call fail at the check above instead of calling
        // methods on null views.
        this.target = null;

        // Nulling releases the activity's view references. The listener cleanup below uses only
        // the private fields, so it does not depend on these.
        target.mTitleName = null;
        target.title_right_text = null;
        target.ivback  = null;
        target.titleparent = null;
        target.mGoselect  = null;
        target.mTemplateselect  = null;
        target.mParent   = null;
        target.mUsetaboo= null;
        target.mUseTime   = null;
        target.mSelectSex  = null;
        target.mSelectAge  = null;
        target.mName   = null;
        target.mSubmit   = null;
        target.mDrugList     = null;
        target.mDengHao  = null;
        target.mTabootxt  = null;
        target.mDdetails   = null;
        target.mType  = null;
        target.mResult  = null;
        target.mSnum   = null;
        target.mDayNum  = null;
        target.mFwNum  = null;
        target.mEditHerbLl   = null;
        target.mIsvisible  = null;
        target.mOpen   = null;
        target.mPriceDetails   = null;
        target.mNums   = null;
        target.mUnti   = null;
        target.mMoney  = null;
        target.mJsMoney   = null;
        target.mJsNum  = null;
        target.mJstalMoney  = null;
        target.mJsTotalMoney   = null;
        target.mJsZlfw   = null;
        target.mVi  = null;
        target.mGrugTypesNums   = null;
        target.mEditYao   = null;
        target.mEditDrugs   = null;
        target.mZK   = null;
        target.mDjLin  = null;
        target.mBdjLin  = null;
        target.mJsDay  = null;
        target.mJsCi  = null;
        target.mShowDetails  = null;
        target.mRemakes  = null;
        target.mOneWeight   = null;
        target.mTwoWeight  = null;
        target.mMakeDetails   = null;
        target.mFwVisible  = null;
        target.mCiMw  = null;
        target.mMwCi  = null;
        target.mKeName  = null;
        target.mCiFw   = null;
        target.mDmwEd  = null;
        target.mDmw   = null;
        target.mDmwSum  = null;
        target.mDmwSy  = null;
        target.mDmwDay  = null;
        target.mDoctorProportion  = null;
        target.mDrugprice   = null;
        target.mZszka   = null;
        target.mGhfLin   = null;
        target.mGhf  = null;
        target.mNickName   = null;
        target.mCallName   = null;
        target.mChangeText   = null;
        target.mJgfPrice  = null;
        target.mNameTemplate   = null;
        target.mZkLin  = null;
        target.mZlfwlin   = null;
        target.mJgfLin  = null;
        target.mSavemode   = null;
        target.mMoneyLog  = null;
        // Each stored view gets a null listener before its own reference is dropped; dropping the
        // reference first would leave nothing to remove the listener from.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        goSelectView.setOnClickListener(null);
        goSelectView = null;

        templateSelectView.setOnClickListener(null);
        templateSelectView = null;

        useTabooView.setOnClickListener(null);
        useTabooView = null;

        useTimeView.setOnClickListener(null);
        useTimeView = null;

        selectSexView.setOnClickListener(null);
        selectSexView = null;

        selectAgeView.setOnClickListener(null);
        selectAgeView = null;

        submitView.setOnClickListener(null);
        submitView = null;

        editHerbView.setOnClickListener(null);
        editHerbView = null;

        openView.setOnClickListener(null);
        openView = null;

        priceDetailsView.setOnClickListener(null);
        priceDetailsView = null;

        editYaoView.setOnClickListener(null);
        editYaoView = null;

        saveModeView.setOnClickListener(null);
        saveModeView = null;

        // selectzj has no activity field to null, so this pair is its only cleanup.
        selectZjView.setOnClickListener(null);
        selectZjView = null;
    }
}
