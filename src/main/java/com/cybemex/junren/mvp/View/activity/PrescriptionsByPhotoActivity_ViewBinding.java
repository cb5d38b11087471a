/*
 * Binds the views of PrescriptionsByPhotoActivity. The constructor finds each required view in
 * source by id, casts it and stores it on the activity. For the nine clickable views it also
 * installs a debouncing listener that calls the activity's single onClick, and keeps the raw view
 * in a private field. Unlike the template screen, here the right title text is clickable. unbind
 * may run only once: it clears the activity's fields, then detaches and drops every listener.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class PrescriptionsByPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, so a repeated unbind finds it null and
     * throws.
     */
    private PrescriptionsByPhotoActivity target;
    /**
     * One field per clickable view, kept so that unbind can remove its listener after the
     * activity's fields are nulled.
     */
    private View rightTextView;
    private View ivBackView;
    private  View selectTypeHospitalView;
    private View onePicView;
    private  View twoPicView;
    private  View sendButtonView;
    private  View selectMemberView;
    private  View exampleView;

    private  View selectZjView;



    @UiThread
    public PrescriptionsByPhotoActivity_ViewBinding(final PrescriptionsByPhotoActivity target, View source) {
        this.target = target;
        target.mTitleName = Utils.findRequiredViewAsType(source,
                R.id.title_name,
                "field 'mTitleName'",  TextView.class);
        // title_right_text uses findRequiredView plus castView instead of findRequiredViewAsType,
        // so the raw view can be kept in rightTextView and given a listener.
        View viewRight= Utils.findRequiredView(source,R.id.title_right_text,
                "field 'title_right_text' and method 'onClick'");
        target.title_right_text =Utils.castView(viewRight,
               R.id.title_right_text,
               "field 'title_right_text'", TextView.class);
        rightTextView =viewRight;
        viewRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.  onClick(v);
            }
        });

        // The back button is wired the same way and also reaches onClick, where the activity
        // distinguishes it by the iv_back id.
        View viewivback =Utils.findRequiredView(  source, R.id.iv_back,
                "field 'ivback' and method 'onClick'");
        target.ivback =Utils.castView(viewivback,
              R.id.iv_back,"field 'ivback'",ImageView.class);
        ivBackView= viewivback;
        viewivback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.  onClick(v);
            }
        });

        target.titleparent =  Utils.findRequiredViewAsType(source,R.id.title_parent,
                "field 'titleparent'",  RelativeLayout.class);
        // The five regulation texts are separate ids bound to separate display-only fields.
        target.mRegulations =  Utils.findRequiredViewAsType(source,R.id.regulations,
                "field 'mRegulations'",  TextView.class);
        target.mRegulations2 =  Utils.findRequiredViewAsType(source,R.id.regulations2,
                "field 'mRegulations2'",  TextView.class);
        target.mRegulations3 =  Utils.findRequiredViewAsType(source,R.id.regulations3,
                "field 'mRegulations3'",  TextView.class);
        target.mRegulations4 =  Utils.findRequiredViewAsType(source,R.id.regulations4,
                "field 'mRegulations4'",  TextView.class);
        target.mRegulations5 =  Utils.findRequiredViewAsType(source,R.id.regulations5,
                "field 'mRegulations5'",  TextView.class);
        // The hospital-type selector is a clickable LinearLayout, so a tap anywhere in the row
        // reaches onClick.
        View viewlin= Utils.findRequiredView(  source,R.id.select_type_hospital,
                "field 'mSelectTypeHospital' and method 'onClick'");
        target.mSelectTypeHospital = Utils.castView(viewlin,
              R.id.select_type_hospital,  "field 'mSelectTypeHospital'",LinearLayout.class);
        selectTypeHospitalView= viewlin;
        viewlin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.  onClick(v);
            }
        });

        // The id is types, not type, and it feeds mType.
        target.mType = Utils.findRequiredViewAsType( source, R.id.types, "field 'mType'", TextView.class);
        target.mParent= Utils.findRequiredViewAsType( source, R.id.parent, "field 'mParent'", LinearLayout.class);

         // Here the private field is assigned directly from the lookup instead of through a local
         // variable. The effect is the same: the field holds the raw view used for the listener
         // and for unbind.
         onePicView= Utils.findRequiredView( source, R.id.onepic, "field 'mOnepic' and method 'onClick'");
        target.mOnepic= Utils.castView( onePicView, R.id.onepic, "field 'mOnepic'", ImageView.class);
        onePicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.  onClick(v);
            }
        });

         // The second picture is bound exactly like the first, under its own id and stored view.
         twoPicView= Utils.findRequiredView( source, R.id.twopic, "field 'mTwopic' and method 'onClick'");
        target.mTwopic= Utils.castView( twoPicView, R.id.twopic, "field 'mTwopic'", ImageView.class);
        twoPicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.  onClick(v);
            }
        });
         // Send goes through the same debounce, so a fast double tap reaches onClick only once.
         sendButtonView= Utils.findRequiredView( source, R.id.sendbutton, "field 'mSendButton' and method 'onClick'");
        target.mSendButton= Utils.castView( sendButtonView, R.id.sendbutton, "field 'mSendButton'",Button.class);
        sendButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.  onClick(v);
            }
        });
        // The member selector is a clickable LinearLayout, stored in selectMemberView.
        View viewmem=  Utils.findRequiredView( source, R.id.select_member,
                "field 'mSelectMember' and method 'onClick'");
        target.mSelectMember= Utils.castView( viewmem, R.id.select_member, "field 'mSelectMember'",LinearLayout.class);
        selectMemberView=viewmem;
        viewmem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.  onClick(v);
            }
        });

        // The member name, reason and explanation areas are display or container views and get no
        // listeners.
        target.mMemberName= Utils.findRequiredViewAsType( source, R.id.membername, "field 'mMemberName'",TextView.class);
        target.mNosend= Utils.findRequiredViewAsType( source, R.id.nosend, "field 'mNosend'",LinearLayout.class);
        target.mLiyouVisible= Utils.findRequiredViewAsType( source, R.id.liyou_visible, "field 'mLiyouVisible'",LinearLayout.class);
        target.mShuoMing= Utils.findRequiredViewAsType( source, R.id.shuoming, "field 'mShuoMing'",LinearLayout.class);
        target.mRemarks= Utils.findRequiredViewAsType( source, R.id.remarks, "field 'mRemarks'",TextView.class);
        // The example image is clickable and is stored in exampleView.
        View viewExp= Utils.findRequiredView( source, R.id.example, "field 'mExample' and method 'onClick'");
        target.mExample= Utils.castView( viewExp, R.id.example, "field 'mExample'",ImageView.class);
        exampleView = viewExp;
        viewExp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.  onClick(v);
            }
        });

        target.mDoctorPrice= Utils.findRequiredViewAsType( source, R.id.doctorprice, "field 'mDoctorPrice'",TextView.class);
        // Unlike selectzj in PrescriptionsActivity_ViewBinding, this selectzj is also stored in a
        // field, mSelectZj, as a TextView.
        View selectzj= Utils.findRequiredView( source, R.id.selectzj, "field 'mSelectZj' and method 'onClick'");
        target.mSelectZj= Utils.castView( selectzj, R.id.selectzj, "field 'mSelectZj'", TextView.class);
        selectZjView=selectzj;
        selectzj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.  onClick(v);
            }
        });


    }
    /**
     * Fields are nulled first and listeners are removed second. Removing the listeners matters
     * because each one captures target.
     */
    @CallSuper
    @Override
    public void unbind() {
        PrescriptionsByPhotoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field work is what makes the check above catch a second call.
        this.target = null;
        target.mTitleName= null;
        target.title_right_text= null;
        target.ivback= null;
        target.titleparent= null;
        target.mRegulations   = null;
        target.mRegulations2   = null;
        target.mRegulations3   = null;
        target.mRegulations4   = null;
        target.mRegulations5   = null;
        target.mSelectTypeHospital= null;
        target.mType= null;
        target.mParent= null;
        target.mOnepic= null;
        target.mTwopic= null;
        target.mSendButton= null;
        target.mSelectMember= null;
        target.mMemberName= null;
        target.mNosend= null;
        target.mLiyouVisible= null;
        target.mShuoMing= null;
        target.mRemarks= null;
        target.mExample= null;
        target.mDoctorPrice= null;
        target.mSelectZj= null;

        // Listeners are removed through the private fields, which the nulling above leaves
        // untouched; each listener is cleared before its reference is dropped.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        selectTypeHospitalView.setOnClickListener(null);
        selectTypeHospitalView= null;

        onePicView.setOnClickListener(null);
        onePicView= null;
        twoPicView.setOnClickListener(null);
        twoPicView= null;
        sendButtonView.setOnClickListener(null);
        sendButtonView= null;
        selectMemberView.setOnClickListener(null);
        selectMemberView= null;
        exampleView.setOnClickListener(null);
        exampleView= null;

        // The selectzj listener is removed last, in the same way as the others.
        selectZjView.setOnClickListener(null);
        selectZjView= null;
    }
}
