/*
 * Connects the views of the mine tab layout to fields of TabMineFragment and routes clicks on ten
 * of them to the fragment's single onClick(View). On unbind it undoes all of this. The constructor
 * looks up each view in the given source view by resource id, casts it to the field's declared
 * widget type and stores it on the target. Clickable views are also kept in this object's own
 * fields so unbind can remove their listeners later. unbind must run once after the constructor; a
 * second call throws because target has already been cleared.
 */
package com.cybemex.junren.mvp.View.fragment;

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

public class TabMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private TabMineFragment target;

  /**
   * The clickable views are held here apart from the target's fields so unbind can detach their
   * listeners even after it has nulled those fields. The nine fields below serve the same role.
   */
  private View loginOutButtonView;

  private View mineAccountView;

  private View editDataView;

  private View editPwdView;

  private View contactView;

  private View inquisitionConsultationView;

  private View voiceSettingView;

  private View customWzdSettingView;

  private View changeStateView;

  private View aboutView;

  /**
   * Must run on the main thread. If an id is absent from source, findRequiredView throws with the
   * quoted field description in its message, and castView throws likewise when the view is not of
   * the expected class. A layout change that drops or retypes one of these ids therefore fails
   * here at binding time.
   */
  @UiThread
  public TabMineFragment_ViewBinding(final TabMineFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error message points at each
    // binding that needs this view.
    view = Utils.findRequiredView(source, R.id.login_out_button, "field 'mLoginOutButton' and method 'onClick'");
    target.mLoginOutButton = Utils.castView(view, R.id.login_out_button, "field 'mLoginOutButton'", Button.class);
    loginOutButtonView = view;
    // The debouncing listener filters out rapid repeat clicks and then forwards the view to
    // onClick, which tells the rows apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_account_rl, "field 'mMineAccount' and method 'onClick'");
    target.mMineAccount = Utils.castView(view, R.id.mine_account_rl, "field 'mMineAccount'", LinearLayout.class);
    mineAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_data, "field 'mEditdata' and method 'onClick'");
    // edit_data and changestate are cast to RelativeLayout while the other rows are LinearLayout,
    // so the widget types in the layout must match these classes.
    target.mEditdata = Utils.castView(view, R.id.edit_data, "field 'mEditdata'", RelativeLayout.class);
    editDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_pwd, "field 'mEditpwd' and method 'onClick'");
    target.mEditpwd = Utils.castView(view, R.id.edit_pwd, "field 'mEditpwd'", LinearLayout.class);
    editPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "field 'mContact' and method 'onClick'");
    target.mContact = Utils.castView(view, R.id.contact, "field 'mContact'", LinearLayout.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Inquisition_Consultation, "field 'mInquisitionConsultation' and method 'onClick'");
    target.mInquisitionConsultation = Utils.castView(view, R.id.Inquisition_Consultation, "field 'mInquisitionConsultation'", LinearLayout.class);
    inquisitionConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_setting, "field 'mVoicesetting' and method 'onClick'");
    target.mVoicesetting = Utils.castView(view, R.id.voice_setting, "field 'mVoicesetting'", LinearLayout.class);
    voiceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_wzd_setting, "field 'mCustomWzdSeting' and method 'onClick'");
    target.mCustomWzdSeting = Utils.castView(view, R.id.custom_wzd_setting, "field 'mCustomWzdSeting'", LinearLayout.class);
    customWzdSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.changestate, "field 'mChangestate' and method 'onClick'");
    target.mChangestate = Utils.castView(view, R.id.changestate, "field 'mChangestate'", RelativeLayout.class);
    changeStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views, and the two bound after the about row, have no click handling.
    // findRequiredViewAsType looks up and casts in one step, and no extra reference is kept for
    // unbind.
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'mPhoto'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'mName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTitle'", TextView.class);
    target.mKeshi = Utils.findRequiredViewAsType(source, R.id.keshi, "field 'mKeshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about, "field 'mAbout' and method 'onClick'");
    target.mAbout = Utils.castView(view, R.id.about, "field 'mAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", LinearLayout.class);
    target.if_automation_send_wzd_tv = Utils.findRequiredViewAsType(source, R.id.if_automation_send_wzd_tv, "field 'if_automation_send_wzd_tv'", TextView.class);
  }

  /**
   * Clears target first so a second call hits the exception below. It then nulls all sixteen view
   * fields on the fragment so the fragment no longer refers to the old view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginOutButton = null;
    target.mMineAccount = null;
    target.mEditdata = null;
    target.mEditpwd = null;
    target.mContact = null;
    target.mInquisitionConsultation = null;
    target.mVoicesetting = null;
    target.mCustomWzdSeting = null;
    target.mChangestate = null;
    target.mPhoto = null;
    target.mName = null;
    target.mTitle = null;
    target.mKeshi = null;
    target.mAbout = null;
    target.mParent = null;
    target.if_automation_send_wzd_tv = null;

    // Uses the saved references rather than the target's fields, which were nulled just above.
    // Removing each listener also drops the anonymous listener's reference to the fragment.
    loginOutButtonView.setOnClickListener(null);
    loginOutButtonView = null;
    mineAccountView.setOnClickListener(null);
    mineAccountView = null;
    editDataView.setOnClickListener(null);
    editDataView = null;
    editPwdView.setOnClickListener(null);
    editPwdView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    inquisitionConsultationView.setOnClickListener(null);
    inquisitionConsultationView = null;
    voiceSettingView.setOnClickListener(null);
    voiceSettingView = null;
    customWzdSettingView.setOnClickListener(null);
    customWzdSettingView = null;
    changeStateView.setOnClickListener(null);
    changeStateView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
