/*
 * Connects the title, description, selection icon and time views of one article popup row to the
 * fields of an ArticleListViewHolder. unbind clears the same four fields. Each view must exist
 * with the stated type, and unbind may run only once.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class PopupArticleListAdapter$ArticleListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, and a second unbind detects that.
   */
  private PopupArticleListAdapter.ArticleListViewHolder target;

  @UiThread
  public PopupArticleListAdapter$ArticleListViewHolder_ViewBinding(
      PopupArticleListAdapter.ArticleListViewHolder target, View source) {
    this.target = target;

    target.articleNameTv = Utils.findRequiredViewAsType(source, R.id.select_popup_article_name_tv, "field 'articleNameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.select_popup_desc_tv, "field 'descTv'", TextView.class);
    target.selectIconIv = Utils.findRequiredViewAsType(source, R.id.select_icon_iv, "field 'selectIconIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PopupArticleListAdapter.ArticleListViewHolder target = this.target;
    // A repeated unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleNameTv = null;
    target.descTv = null;
    target.selectIconIv = null;
    target.timeTv = null;
  }
}
