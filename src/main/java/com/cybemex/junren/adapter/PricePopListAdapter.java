/*
 * Shows a list of plain strings in a popup, one string per row, using the drug_status_pop_item
 * layout. Each row is tagged with its position when bound. A tap passes that position to the
 * OnItemClickListener, and the caller maps it back to the string in its own list. The string list
 * is stored as passed, and its size gives the row count.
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

public class PricePopListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private final List<String> prices;
    /**
     * Optional. While it is null, taps do nothing.
     */
    private PricePopListAdapter.OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PricePopListAdapter(List<String> prices) {
        this.prices = prices;
    }

    public void setOnItemClickListener(PricePopListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PricePopListViewHolder itemHolder = (PricePopListViewHolder) holder;
        itemHolder.itemView.setTag(position);
        // Each row shows the string at its position exactly as stored.
        itemHolder.Pricename.setText(prices.get(position));
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The cast relies on the Integer position stored as the tag in onBindViewHolder.
            listener.onItemClick((Integer) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_status_pop_item, parent, false);
        // The adapter is the click handler of every row, which is how onClick gets the tagged row
        // view.
        view.setOnClickListener(this);
        return new PricePopListViewHolder(view);
    }


    class PricePopListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.drug_status_name)
        TextView Pricename;

        public PricePopListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
