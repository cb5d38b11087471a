/*
 * Connects DRegisterActivity's view fields to the views in its layout and sends clicks on five of
 * them to the activity's onClick, which switches on the view id. Butterknife's required-view
 * helpers throw when an id is missing or a view has a different type, so the layout ids and the
 * field types must stay in step. Clicks pass through DebouncingOnClickListener, which drops clicks
 * that follow each other too quickly. unbind reverses the constructor: it nulls the activity's
 * fields, detaches the five listeners and may run only once.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.utils.CountDownButton;

public class DRegisterActivity_ViewBinding implements Unbinder {
    private DRegisterActivity target;

    /**
     * The five clickable views are kept here so unbind can remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View viewBack;

    private View viewRegister;

    private View viewGetAuthCode;

    private View viewHospitalSelect;

    private View viewAgreement;

    @UiThread
    public DRegisterActivity_ViewBinding(final DRegisterActivity target, View source) {
        this.target = target;

        View view;
        // Fields that need no click handling are looked up and type-checked in one call.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        // For clickable views, the plain View is fetched first, so the listener can be set on it
        // and it can be saved for unbind. It is then cast separately into the activity's field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
        target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onClick. Adding a clickable view needs both
                // a binding here and a case in the activity's switch.
                target.onClick(p0);
            }
        });
        target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onClick'");
        target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", Button.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mName = Utils.findRequiredViewAsType(source, R.id.re_name, "field 'mName'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.re_phone, "field 'mPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_auth_code_cdb, "field 'mGetAuthCodeTv' and method 'onClick'");
        target.mGetAuthCodeTv = Utils.castView(view, R.id.get_auth_code_cdb, "field 'mGetAuthCodeTv'", CountDownButton.class);
        viewGetAuthCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCode = Utils.findRequiredViewAsType(source, R.id.auth_code_et, "field 'mCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.hospital_select, "field 'mSelectHospital' and method 'onClick'");
        target.mSelectHospital = Utils.castView(view, R.id.hospital_select, "field 'mSelectHospital'", RelativeLayout.class);
        viewHospitalSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", LinearLayout.class);
        target.mHospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'mHospital'", TextView.class);
        view = Utils.findRequiredView(source, R.id.agreement, "field 'mAgreement' and method 'onClick'");
        target.mAgreement = Utils.castView(view, R.id.agreement, "field 'mAgreement'", TextView.class);
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSelect = Utils.findRequiredViewAsType(source, R.id.selct, "field 'mSelect'", CheckBox.class);
    }

    @Override
    public void unbind() {
        DRegisterActivity target = this.target;
        // A second call throws. The target is cleared before the fields are touched, so a later
        // call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.title_right_text = null;
        target.ivback = null;
        target.titleparent = null;
        target.mRegister = null;
        target.mName = null;
        target.mPhone = null;
        target.mGetAuthCodeTv = null;
        target.mCode = null;
        target.mSelectHospital = null;
        target.mParent = null;
        target.mHospital = null;
        target.mAgreement = null;
        target.mSelect = null;

        // The saved views are used here because the matching activity fields were already set to
        // null above.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewGetAuthCode.setOnClickListener(null);
        viewGetAuthCode = null;
        viewHospitalSelect.setOnClickListener(null);
        viewHospitalSelect = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
    }
}
