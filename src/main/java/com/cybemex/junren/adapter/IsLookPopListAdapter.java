/*
 * Shows a list of strings in a RecyclerView, one text row each, and reports row taps by index.
 * onCreateViewHolder inflates a row and makes this adapter its click listener. onBindViewHolder
 * writes the row's position into the item view's tag and sets the text, and onClick reads that tag
 * back for the listener. All rows share the one list and listener.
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

public class IsLookPopListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Starts as an empty list and is private with no setter, so getItemCount and onBindViewHolder
     * can read it without a null check.
     */
    private List<String> items = new ArrayList<>();
    private ItemClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IsLookPopListViewHolder viewHolder = (IsLookPopListViewHolder) holder;
        // Rewritten on every bind so a recycled row reports its current position, not the one it
        // first showed.
        viewHolder.itemView.setTag(position);
        viewHolder.drugstatusname.setText(items.get(position));
    }

    @Override
    public void onClick(final View view) {
        if (listener != null) {
            // The tag must be the Integer set in onBindViewHolder; with no listener the tap is
            // ignored.
            listener.onIsLookClick((int) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_status_pop_item, parent, false);
        v.setOnClickListener(this);
        return new IsLookPopListViewHolder(v);
    }

    class IsLookPopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.drug_status_name)
        TextView drugstatusname;

        public IsLookPopListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onIsLookClick(int position);
    }
}
