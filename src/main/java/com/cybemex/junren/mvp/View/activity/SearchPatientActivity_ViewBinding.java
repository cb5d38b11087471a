/*
 * Connects a SearchPatientActivity to its layout. The constructor stores the cancel text, the
 * result list and the search field in the activity, and it sends cancel clicks to the activity's
 * onClick. unbind clears them, detaches the listener and throws on a second call.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class SearchPatientActivity_ViewBinding implements Unbinder {
  private SearchPatientActivity target;

  private View searchCancelView;

  @UiThread
  public SearchPatientActivity_ViewBinding(final SearchPatientActivity target, View source) {
    this.target = target;

    View view;
    // The cancel view is both a field and a click target, so it is looked up once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'mSearchCancel' and method 'onClick'");
    target.mSearchCancel = Utils.castView(view, R.id.search_cancel, "field 'mSearchCancel'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contact_list_recycler, "field 'recyclerView'", RecyclerView.class);
    target.mSelectEdittext = Utils.findRequiredViewAsType(source, R.id.selectedittext, "field 'mSelectEdittext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchCancel = null;
    target.recyclerView = null;
    target.mSelectEdittext = null;

    // Removing the listener stops clicks from reaching the activity after its fields are gone.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
