/*
 * Shows a list of strings, one per row, and reports the tapped row's position to a listener.
 * onBindViewHolder writes each position into its row view's tag, and onClick reads it back.
 * onCreateViewHolder makes the adapter the click handler of every row.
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

import java.util.List;

public class MoneySelectPopListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    class MoneySelectPopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.drug_status_name)
        TextView drugstatusname;
        public MoneySelectPopListViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private List<String> items;
    private MoneySelectPopItemClickListener listener;
    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not asked for any row while items is
        // null.
        return items == null ? 0 : items.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoneySelectPopListViewHolder vh = (MoneySelectPopListViewHolder) holder;
        vh.itemView.setTag(position);
        // The string at this position is shown unchanged.
        vh.drugstatusname.setText(items.get(position));
    }
    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Clicks made before a listener is set are ignored.
            listener.onItemClick((Integer) v.getTag());
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_status_pop_item, parent, false);
        // Every row view shares this adapter as its click handler, which reads the row's tag.
        view.setOnClickListener(this);
        return new MoneySelectPopListViewHolder(view);
    }

    public interface MoneySelectPopItemClickListener {
        void onItemClick(int position);
    }

}
