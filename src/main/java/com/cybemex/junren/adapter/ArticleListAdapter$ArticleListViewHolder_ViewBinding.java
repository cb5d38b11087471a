/*
 * ButterKnife binding for the row holder of ArticleListAdapter. The constructor finds the four
 * required TextViews name, title, content and nums in the row and assigns them to Articlename,
 * Title, content and nums. unbind sets each field back to null.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ArticleListAdapter$ArticleListViewHolder_ViewBinding implements Unbinder {
  private ArticleListAdapter.ArticleListViewHolder target;

  @UiThread
  public ArticleListAdapter$ArticleListViewHolder_ViewBinding(ArticleListAdapter.ArticleListViewHolder target,
      View source) {
    this.target = target;

    target.Articlename = Utils.findRequiredViewAsType(source, R.id.name, "field 'Articlename'", TextView.class);
    target.Title = Utils.findRequiredViewAsType(source, R.id.title, "field 'Title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListAdapter.ArticleListViewHolder target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Articlename = null;
    target.Title = null;
    target.content = null;
    target.nums = null;
  }
}
