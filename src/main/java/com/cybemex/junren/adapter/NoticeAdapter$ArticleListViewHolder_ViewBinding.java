/*
 * Connects a NoticeAdapter row holder to its row layout. The constructor finds six views by id,
 * casts each to the field's type and stores it in the holder, and unbind drops them. target is
 * non-null only between the two calls, so unbind can run once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class NoticeAdapter$ArticleListViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.ArticleListViewHolder target;

  @UiThread
  public NoticeAdapter$ArticleListViewHolder_ViewBinding(
      NoticeAdapter.ArticleListViewHolder target, View source) {
    this.target = target;

    // Field names and ids differ here: Articlename reads content, mGridView reads gv and time
    // reads textView8; each lookup fails with the quoted name if the id is missing.
    target.Articlename = Utils.findRequiredViewAsType(source, R.id.content, "field 'Articlename'", TextView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGridView'", GridView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'time'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.ArticleListViewHolder target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Articlename = null;
    target.update = null;
    target.delete = null;
    target.mGridView = null;
    target.time = null;
    target.top = null;
  }
}
