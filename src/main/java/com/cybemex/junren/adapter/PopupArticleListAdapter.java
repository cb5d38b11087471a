/*
 * Lets the user pick one WzArticleModel from a popup list, where each row shows the title, the
 * content, a formatted time and a check icon. The selection lives only in selectedPosition.
 * Tapping a row stores that row's tagged position and redraws every row, so exactly the selected
 * row shows the check icon. The caller reads the choice through getSelectedPosition, because there
 * is no click listener to notify.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.utils.DateUtils;

import java.util.List;

/**
 * 选择文章列表适配器
 */

public class PopupArticleListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * -1 means nothing is selected, and every row then shows the unchecked icon. The value is not
     * reset if the article list changes.
     */
    private int selectedPosition = -1;
    private final List<WzArticleModel> articles;
    private final Context context;

    /**
     * Returns -1 until a row has been tapped.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public PopupArticleListAdapter(List<WzArticleModel> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleListViewHolder itemHolder = (ArticleListViewHolder) holder;
        itemHolder.itemView.setTag(position);
        itemHolder.articleNameTv.setText(articles.get(position).getTitle());
        itemHolder.descTv.setText(articles.get(position).getContent());

        String date = DateUtils.formatArticleTime(articles.get(position).getCtime());
        itemHolder.timeTv.setText(date);

        // Exactly one row matches when the selection is at least 0. For example, with
        // selectedPosition 2, only row 2 gets wzd_check_icon.
        if (position == selectedPosition) {
            itemHolder.selectIconIv.setImageDrawable(context.getResources().getDrawable(R.drawable.wzd_check_icon));
        } else {
            itemHolder.selectIconIv.setImageDrawable(context.getResources().getDrawable(R.drawable.wzd_uncheck_icon));
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position stored in onBindViewHolder.
        selectedPosition = (int) view.getTag();
        // A full refresh is needed so that the row selected before is rebound with the unchecked
        // icon. For example, tapping row 3 while row 0 is selected rebinds row 0 unchecked and row
        // 3 checked.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_article_popup_item, parent, false);
        // The adapter handles every row's click itself, which is how onClick gets the row view
        // with its position tag.
        inflate.setOnClickListener(this);
        return new ArticleListViewHolder(inflate);
    }

    class ArticleListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_popup_article_name_tv)
        TextView articleNameTv;
        @BindView(R.id.select_popup_desc_tv)
        TextView descTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.select_icon_iv)
        ImageView selectIconIv;

        public ArticleListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
