/*
 * Binds BankSelectActivity's views to its fields and sends clicks on the back icon, the bank name
 * text, the SMS code button and the submit button to its onClick, matching the four ids in that
 * method's annotation. The constructor throws if any of the thirteen ids is missing from source.
 * unbind can be called once: it nulls the fields and removes the four listeners through the views
 * saved here.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;
import com.cybemex.junren.utils.CountDownButton;

public class BankSelectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call to it throws.
   */
  private BankSelectActivity target;

  /**
   * These four saved clickable views let unbind detach their listeners after the activity's fields
   * have been nulled.
   */
  private View viewBack;

  private View viewBankSelect;

  private View viewGetAuthCode;

  private View viewSubmit;

  @UiThread
  public BankSelectActivity_ViewBinding(final BankSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleparent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", LinearLayout.class);
    // mBankSelect is a plain TextView made clickable by this listener; tapping it starts the bank
    // list request.
    view = Utils.findRequiredView(source, R.id.bank_select_list, "field 'mBankSelect' and method 'onClick'");
    target.mBankSelect = Utils.castView(view, R.id.bank_select_list, "field 'mBankSelect'", TextView.class);
    viewBankSelect = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIdno = Utils.findRequiredViewAsType(source, R.id.idno, "field 'mIdno'", EditText.class);
    target.mBankid = Utils.findRequiredViewAsType(source, R.id.bankid, "field 'mBankid'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mauthcodeet = Utils.findRequiredViewAsType(source, R.id.auth_code_et, "field 'mauthcodeet'", EditText.class);
    // The cast requires the layout view to be the app's CountDownButton; any other type throws
    // IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.get_auth_code_cdb, "field 'mGetAuthCodeTv' and method 'onClick'");
    target.mGetAuthCodeTv = Utils.castView(view, R.id.get_auth_code_cdb, "field 'mGetAuthCodeTv'", CountDownButton.class);
    viewGetAuthCode = view;
    // Debouncing drops a click that arrives before the previous one's re-enable has run on the
    // main thread, so a quick double tap on a button calls onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mParent = null;
    target.mBankSelect = null;
    target.mIdno = null;
    target.mBankid = null;
    target.mPhone = null;
    target.mName = null;
    target.mauthcodeet = null;
    target.mGetAuthCodeTv = null;
    target.submit = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBankSelect.setOnClickListener(null);
    viewBankSelect = null;
    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
