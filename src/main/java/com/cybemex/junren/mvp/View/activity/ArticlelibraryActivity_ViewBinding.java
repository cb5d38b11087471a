/*
 * Fills ArticlelibraryActivity's fields from the layout, including the radio group and its two
 * buttons. It sends clicks on the right title image and the back icon to onClick. Only those two
 * views get click listeners and are kept for unbind. The radio group's check-change listener is
 * set by the activity in initView, not here.
 */
package com.cybemex.junren.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class ArticlelibraryActivity_ViewBinding implements Unbinder {

  private ArticlelibraryActivity target;
  private View rightImgView;
  private View backView;

  @UiThread
  public ArticlelibraryActivity_ViewBinding(ArticlelibraryActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.title_right_text =
        Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    View rightImgClick;
    // The found View is stored in rightImgClick while it is passed to castView. The same instance
    // becomes the typed field and also gets the listener.
    target.title_right_img =
        Utils.castView(rightImgClick =
                Utils.findRequiredView(source, R.id.title_right_img, "field 'title_right_img' and method 'onClick'"),
            R.id.title_right_img, "field 'title_right_img'", ImageView.class);
    rightImgView= rightImgClick;
    // The listener captures the constructor parameter target, so it keeps calling the activity
    // until unbind removes it from the view. Debouncing passes one tap of a quick burst on to
    // onClick.
    rightImgClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    View backClick;
    target.ivback =
        Utils.castView(backClick =
            Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'onClick'"), R.id.iv_back,
            "field 'ivback'", ImageView.class);
    backView = backClick;
    backClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    target.titleparent =
        Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleparent'", RelativeLayout.class);
    target.mArticleRecycView =
        Utils.findRequiredViewAsType(source, R.id.article_list, "field 'mArticleRecycView'", RecyclerView.class);
    // The radio group and its buttons are only bound. The activity compares their ids in its own
    // check-change listener.
    target.mRgparent = Utils.findRequiredViewAsType(source, R.id.rgparent, "field 'mRgparent'", RadioGroup.class);
    target.mZx = Utils.findRequiredViewAsType(source, R.id.rb_zx, "field 'mZx'", RadioButton.class);
    target.mZr = Utils.findRequiredViewAsType(source, R.id.rb_zr, "field 'mZr'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlelibraryActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTitleName = null;
    target.title_right_text = null;
    target.title_right_img = null;
    target.ivback = null;
    target.titleparent = null;
    target.mArticleRecycView = null;
    target.mRgparent = null;
    target.mZx = null;
    target.mZr = null;

    // Only the two views that received listeners are detached. The radio group's listener belongs
    // to the activity.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
