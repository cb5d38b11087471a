/*
 * Fills ArticleActivity's view fields from the inflated layout. It sends clicks on the five
 * clickable views to the activity's single onClick, which tells them apart by view id. The five
 * views are the right title text, back icon, search row, more-articles text and add icon. Each
 * clickable view is also kept in its own field, so unbind can remove its listener after clearing
 * the activity's fields.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ArticleActivity_ViewBinding implements Unbinder {

  private ArticleActivity target;
  private View rightTextView;
  private View backView;
  private View searchView;
  private View moreView;
  private View addView;

  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    View titletextClick;
    // The assignment inside the call stores the found View in titletextClick as it is passed to
    // castView. One required lookup therefore serves both the typed field and the listener.
    target.title_right_text =
        Utils.castView(titletextClick =
            Utils.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'onClick'"),
            R.id.title_right_text, "field 'title_right_text'", TextView.class);
    rightTextView = titletextClick;
    // Each listener forwards to target.onClick. It captures the constructor parameter, not the
    // field, so clearing this.target in unbind does not stop it; only removing the listener does.
    rightTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    View backClick;
    target.ivback =
        Utils.castView(backClick = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'"),
            R.id.iv_back, "field 'ivback'", ImageView.class);
    backView = backClick;
    backClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    target.titleparent =
        Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    // The list and the title bar container take no clicks, so they are only looked up and
    // type-checked.
    target.mArticleList =
        Utils.findRequiredViewAsType(source, R.id.Article_list, "field 'mArticleList'", RecyclerView.class);
    View searchLLClick;
    target.mSearch =
        Utils.castView(searchLLClick =
            Utils.findRequiredView(source, R.id.search_article_ll, "field 'mSearch' and method 'onClick'"),
            R.id.search_article_ll, "field 'mSearch'", LinearLayout.class);
    searchView = searchLLClick;
    searchLLClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    View moreClick;
    target.mMoreArticle =
        Utils.castView(moreClick =
            Utils.findRequiredView(source, R.id.more_article, "field 'mMoreArticle' and method 'onClick'"),
            R.id.more_article, "field 'mMoreArticle'", TextView.class);
    moreView = moreClick;
    moreClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    View addClick;
    target.mAdd =
        Utils.castView(addClick = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onClick'"),
            R.id.add, "field 'mAdd'", ImageView.class);
    addView = addClick;
    addClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.ivback = null;
    target.titleparent = null;
    target.mArticleList = null;
    target.mSearch = null;
    target.mMoreArticle = null;
    target.mAdd = null;

    // Each of the five listeners still refers to the activity through its captured parameter, so
    // each is detached explicitly.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
