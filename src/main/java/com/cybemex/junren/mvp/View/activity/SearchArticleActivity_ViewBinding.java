/*
 * Connects a SearchArticleActivity to its layout. The constructor fills the two lists, the title
 * field and the two panels, and it sends back-button clicks to the activity's onClick. unbind
 * clears those fields, detaches the listener and throws if it is called twice.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class SearchArticleActivity_ViewBinding implements Unbinder {
  private SearchArticleActivity target;

  private View backView;

  @UiThread
  public SearchArticleActivity_ViewBinding(final SearchArticleActivity target, View source) {
    this.target = target;

    View view;
    target.mArticleRecycView = Utils.findRequiredViewAsType(source, R.id.Article_list, "field 'mArticleRecycView'", RecyclerView.class);
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.historylist, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", EditText.class);
    target.mVisibleRe = Utils.findRequiredViewAsType(source, R.id.visible_re, "field 'mVisibleRe'", RelativeLayout.class);
    target.mVisible = Utils.findRequiredViewAsType(source, R.id.visible, "field 'mVisible'", LinearLayout.class);
    // The back view has no field in the activity, only a click method. It is kept here so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not trigger back
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchArticleActivity target = this.target;
    // Nulling target first means a repeated unbind throws instead of clearing an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleRecycView = null;
    target.mHistoryRecyclerView = null;
    target.mTitle = null;
    target.mVisibleRe = null;
    target.mVisible = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
