/*
 * Connects every bound field of AdjustmentActivity to its view in the given root and routes clicks
 * on title_right_text to the activity's onClick. Each lookup uses ButterKnife's required-view
 * helpers, which throw an exception naming the field when the id is missing or the view has
 * another type. The activity's layout must therefore contain every id looked up here. unbind
 * releases the click listener and this object's references; the activity's fields keep their
 * views.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.widget.TitleView;

public class AdjustmentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as released.
     */
    private AdjustmentActivity target;
    /**
     * The only view given a listener, kept so unbind can remove it.
     */
    private View sourceView;

    /**
     * Runs on the UI thread with the inflated root, assigning all fields in one pass.
     */
    @UiThread
    public AdjustmentActivity_ViewBinding(final AdjustmentActivity target, View view) {
        this.target = target;
        target.mTitleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'mTitleView'", TitleView.class);

        // The description names both the field and the method because this one view serves both;
        // ButterKnife puts it into its error message.
        sourceView = Utils.findRequiredView(view, R.id.title_right_text, "field 'title_right_text' and method 'onClick'");
        // castView reuses the view found above instead of looking it up again, only checking that
        // it is a TextView.
        target.title_right_text = Utils.castView(sourceView, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        // Debounced so a rapid double tap does not open the re-prescribe screen twice.
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The remaining fields get no listeners, and each lookup is independent of the others, so
        // their order here does not matter.
        target.ivback = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivback'", ImageView.class);
        target.titleparent = Utils.findRequiredViewAsType(view, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
        target.mAge = Utils.findRequiredViewAsType(view, R.id.tl_age, "field 'mAge'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(view, R.id.tl_name, "field 'mName'", TextView.class);
        target.mSex = Utils.findRequiredViewAsType(view, R.id.tl_sex, "field 'mSex'", TextView.class);
        target.mDrugList = Utils.findRequiredViewAsType(view, R.id.drugslist, "field 'mDrugList'", RecyclerView.class);
        target.mNums = Utils.findRequiredViewAsType(view, R.id.nums, "field 'mNums'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(view, R.id.type, "field 'mType'", TextView.class);
        target.mHospital = Utils.findRequiredViewAsType(view, R.id.hospital, "field 'mHospital'", TextView.class);
        target.mSnum = Utils.findRequiredViewAsType(view, R.id.snum, "field 'mSnum'", TextView.class);
        target.mDayNum = Utils.findRequiredViewAsType(view, R.id.day_num, "field 'mDayNum'", TextView.class);
        target.mFwNum = Utils.findRequiredViewAsType(view, R.id.fw_num, "field 'mFwNum'", TextView.class);
        target.mIflook = Utils.findRequiredViewAsType(view, R.id.iflook, "field 'mIflook'", TextView.class);
        target.mDrugmoey = Utils.findRequiredViewAsType(view, R.id.drugmoey, "field 'mDrugmoey'", TextView.class);
        target.mZlfwmoney = Utils.findRequiredViewAsType(view, R.id.zlfw_money, "field 'mZlfwmoney'", TextView.class);
        target.mTotalmoney = Utils.findRequiredViewAsType(view, R.id.total_money, "field 'mTotalmoney'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mDoctorNameTv = Utils.findRequiredViewAsType(view, R.id.doctor_name_tv, "field 'mDoctorNameTv'", TextView.class);
        target.mOrderStatusTv = Utils.findRequiredViewAsType(view, R.id.order_status_tv, "field 'mOrderStatusTv'", TextView.class);
        target.mOne = Utils.findRequiredViewAsType(view, R.id.one, "field 'mOne'", TextView.class);
        target.mTwo = Utils.findRequiredViewAsType(view, R.id.two, "field 'mTwo'", TextView.class);
        target.mThree = Utils.findRequiredViewAsType(view, R.id.three, "field 'mThree'", TextView.class);
        target.mFour = Utils.findRequiredViewAsType(view, R.id.four, "field 'mFour'", TextView.class);
        target.mFive = Utils.findRequiredViewAsType(view, R.id.five, "field 'mFive'", TextView.class);
        target.mSix = Utils.findRequiredViewAsType(view, R.id.six, "field 'mSix'", TextView.class);
        target.mGhf = Utils.findRequiredViewAsType(view, R.id.ghf, "field 'mGhf'", TextView.class);
        target.mJgf = Utils.findRequiredViewAsType(view, R.id.jgf, "field 'mJgf'", TextView.class);
        // These three row containers are the ones onRecipeLoaded hides when a fee is absent.
        target.mCost = Utils.findRequiredViewAsType(view, R.id.cost, "field 'mCost'", RelativeLayout.class);
        target.mServiceCharge = Utils.findRequiredViewAsType(view, R.id.servicecharge, "field 'mServiceCharge'", RelativeLayout.class);
        target.mProcessCost = Utils.findRequiredViewAsType(view, R.id.processcost, "field 'mProcessCost'", RelativeLayout.class);
        target.mToobList = Utils.findRequiredViewAsType(view, R.id.tooblist, "field 'mToobList'", TextView.class);
        target.mUseTime = Utils.findRequiredViewAsType(view, R.id.usetime, "field 'mUseTime'", TextView.class);
        target.mPatientIconIv = Utils.findRequiredViewAsType(view, R.id.patient_icon_iv, "field 'mPatientIconIv'", ImageView.class);
        target.mResult = Utils.findRequiredViewAsType(view, R.id.result, "field 'mResult'", TextView.class);
    }

    @Override
    public void unbind() {
        // Returns early on a second call, so unbind is idempotent.
        if (target == null) {
            return;
        }
        target = null;
        // Removing the listener stops further clicks from reaching an activity this binding no
        // longer references.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
