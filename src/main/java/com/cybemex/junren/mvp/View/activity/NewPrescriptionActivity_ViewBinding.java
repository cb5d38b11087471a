/*
 * Connects NewPrescriptionActivity's fields to its layout and wires six clickable views to the
 * activity's onClick. The views are change pharmacy, save, edit herb (two separate ids), select
 * taboo and select template. The constructor finds each view by id and checks its type, including
 * the custom TitleView and LastInputEditText widgets. Each clickable view also gets a debouncing
 * listener and is remembered in its own field. unbind nulls all eighteen view fields, then removes
 * and forgets the six listeners. A second call throws because target is already null.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.utils.LastInputEditText;
import com.cybemex.junren.widget.TitleView;

public class NewPrescriptionActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a repeated unbind fail fast.
     */
    private NewPrescriptionActivity target;
    /**
     * There is one field per clickable view, six in all, matching the six listeners set in the
     * constructor, so unbind can detach each one.
     */
    private View viewEditHerb;
    private View viewEditHerbLl;
    private View viewChangePharmacyLl;
    private View viewSelectTabooLl;
    private View viewSaveBtn;
    private View viewSelectTemplateTv;

    /**
     * The target parameter is final so the anonymous listeners below can capture it.
     */
    @UiThread
    public NewPrescriptionActivity_ViewBinding(final NewPrescriptionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TitleView; the
        // quoted field name appears in that message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.new_templte_title_view, "field \'mTitleView\'", TitleView.class);
        target.mTemplateNameEt = Utils.findRequiredViewAsType(source, R.id.template_name_et, "field \'mTemplateNameEt\'", EditText.class);
        // Clickable views take two steps: findRequiredView yields the plain View for the listener,
        // and castView checks the LinearLayout type for the field.
        view = Utils.findRequiredView(source, R.id.change_pharmacy_ll, "field \'mChangePharmacyLl\' and method \'onClick\'");
        target.mChangePharmacyLl = Utils.castView(view, R.id.change_pharmacy_ll, "field \'mChangePharmacyLl\'", LinearLayout.class);
        // Saved before the shared local view is reassigned by the next clickable lookup.
        viewChangePharmacyLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field \'mRootLl\'", LinearLayout.class);
        target.mPharmacyNameTv = Utils.findRequiredViewAsType(source, R.id.create_template_pharmacy_name_tv, "field \'mPharmacyNameTv\'", TextView.class);
        target.mOtherPharmacyCountTv = Utils.findRequiredViewAsType(source, R.id.other_pharmacy_count_tv, "field \'mOtherPharmacyCountTv\'", TextView.class);
        // The save button uses the same onClick as every other clickable view here, so the
        // activity must tell them apart by id.
        view = Utils.findRequiredView(source, R.id.save_btn, "field \'mSaveBtn\' and method \'onClick\'");
        target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field \'mSaveBtn\'", Button.class);
        viewSaveBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The quantity, day and number inputs are bound as LastInputEditText, so the layout must
        // declare that widget class for these ids or binding throws.
        target.mTotalQuantity = Utils.findRequiredViewAsType(source, R.id.total_quantity, "field \'mTotalQuantity\'", LastInputEditText.class);
        target.mDayNum = Utils.findRequiredViewAsType(source, R.id.day_num, "field \'mDayNum\'", LastInputEditText.class);
        target.mFwMum = Utils.findRequiredViewAsType(source, R.id.fw_num, "field \'mFwMum\'", LastInputEditText.class);
        target.mSupplementaryInstructionEt = Utils.findRequiredViewAsType(source, R.id.supplementary_instruction_et, "field \'mSupplementaryInstructionEt\'", EditText.class);
        // edit_herb_ll and edit_herb are two different ids, each with its own listener and saved
        // view, and both forward to onClick.
        view = Utils.findRequiredView(source, R.id.edit_herb_ll, "field \'mEditHerbLl\' and method \'onClick\'");
        target.mEditHerbLl = Utils.castView(view, R.id.edit_herb_ll, "field \'mEditHerbLl\'", LinearLayout.class);
        viewEditHerbLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTabootxt = Utils.findRequiredViewAsType(source, R.id.tabootxt, "field \'mTabootxt\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_taboo_ll, "field \'mSelectTabooLl\' and method \'onClick\'");
        target.mSelectTabooLl = Utils.castView(view, R.id.select_taboo_ll, "field \'mSelectTabooLl\'", LinearLayout.class);
        viewSelectTabooLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field \'mTotalPriceTv\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_herb, "field \'mEditHerb\' and method \'onClick\'");
        target.mEditHerb = Utils.castView(view, R.id.edit_herb, "field \'mEditHerb\'", LinearLayout.class);
        viewEditHerb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mHerbListRv = Utils.findRequiredViewAsType(source, R.id.herb_list_rv, "field \'mHerbListRv\'", RecyclerView.class);
        // The last clickable lookup; its view is saved in viewSelectTemplateTv so unbind can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.select_template_tv, "field \'mSelectTemplateTv\' and method \'onClick\'");
        target.mSelectTemplateTv = Utils.castView(view, R.id.select_template_tv, "field \'mSelectTemplateTv\'", TextView.class);
        viewSelectTemplateTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is set to null.
        NewPrescriptionActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so a second unbind hits the exception above.
            this.target = null;
            target.mTitleView = null;
            target.mTemplateNameEt = null;
            target.mChangePharmacyLl = null;
            target.mRootLl = null;
            target.mPharmacyNameTv = null;
            target.mOtherPharmacyCountTv = null;
            target.mSaveBtn = null;
            target.mTotalQuantity = null;
            target.mDayNum = null;
            target.mFwMum = null;
            target.mSupplementaryInstructionEt = null;
            target.mEditHerbLl = null;
            target.mTabootxt = null;
            target.mSelectTabooLl = null;
            target.mTotalPriceTv = null;
            target.mEditHerb = null;
            target.mHerbListRv = null;
            target.mSelectTemplateTv = null;
            // Each saved view has its listener removed, since every listener captures the
            // activity, and is then dropped. The six pairs do not depend on each other's order.
            this.viewChangePharmacyLl.setOnClickListener(null);
            this.viewChangePharmacyLl = null;
            this.viewSaveBtn.setOnClickListener(null);
            this.viewSaveBtn = null;
            this.viewEditHerbLl.setOnClickListener(null);
            this.viewEditHerbLl = null;
            this.viewSelectTabooLl.setOnClickListener(null);
            this.viewSelectTabooLl = null;
            this.viewEditHerb.setOnClickListener(null);
            this.viewEditHerb = null;
            this.viewSelectTemplateTv.setOnClickListener(null);
            this.viewSelectTemplateTv = null;
        }
    }
}
