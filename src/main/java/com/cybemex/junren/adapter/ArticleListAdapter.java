/*
 * RecyclerView adapter that shows each WzArticleModel as an article_items row with its author,
 * title, content and read count. onCreateViewHolder makes the adapter the click listener of every
 * row. onBindViewHolder tags the row with its position and fills the four TextViews from the model
 * at that position. The list is kept by reference, and the listener is optional.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzArticleModel;

import java.util.List;

/**
 * Lists articles. Clicks go through onArticleItemClick with the row position.
 */
public class ArticleListAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    private List<WzArticleModel> articles;
    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onArticleItemClick(int index);
    }

    public ArticleListAdapter(List<WzArticleModel> articles) {
        this.articles = articles;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleListViewHolder viewHolder = (ArticleListViewHolder) holder;
        viewHolder.itemView.setTag(position);
        // Concatenating with an empty string converts the value to text, so a null author or title
        // appears as the word "null" instead of throwing.
        viewHolder.Articlename.setText(""+articles.get(position).getAuthor());
        viewHolder.Title.setText(""+articles.get(position).getTitle());
        // Content is passed through unchanged, so a null content leaves the TextView empty.
        viewHolder.content.setText(articles.get(position).getContent());
        // A missing read count is shown as 0; any other count is converted to text, so a count of
        // 15 shows as "15".
        if(articles.get(position).getReadnumber() == null){
            viewHolder.nums.setText("0");
        }else{
            viewHolder.nums.setText(""+articles.get(position).getReadnumber());
        }

    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onArticleItemClick((Integer) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_items, parent, false);
        view.setOnClickListener(this);
        return new ArticleListViewHolder(view);
    }

    class ArticleListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView Articlename;
        @BindView(R.id.title)
        TextView Title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.nums)
        TextView nums;
        public ArticleListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
