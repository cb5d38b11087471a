/*
 * Shows strings in a RecyclerView, one per row. It tells a NoticeListItemClickListener which row
 * was tapped by reading back the position stored in the row view's tag during binding.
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

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    class NoticeListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mess)
        TextView mess;
        public NoticeListViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Starts as an empty list, so getItemCount returns 0 until the list holds entries.
     */
    private List<String> items = new ArrayList<>();
    private NoticeListItemClickListener listener;
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoticeListViewHolder vh = (NoticeListViewHolder) holder;
        // Rewritten on each bind because recycled rows change position.
        vh.itemView.setTag(position);
        vh.mess.setText(items.get(position));
    }
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick((Integer) v.getTag());
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's own layout width and height are not applied; the
        // next line sets match-parent width and wrap-content height instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_list_item ,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(this);
        return new NoticeListViewHolder(view);
    }

    public interface NoticeListItemClickListener {
        void onItemClick(int position);
    }

}
