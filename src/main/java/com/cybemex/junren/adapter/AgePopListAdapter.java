/*
 * RecyclerView adapter that shows each string in ages as one drug_status_pop_item row. The list is
 * kept by reference, so getItemCount and onBindViewHolder read its current contents. All row views
 * share the adapter as their click listener. The bound position is stored as the view's tag and
 * handed to OnItemClickListener.onItemClick when the row is tapped. Taps are dropped while no
 * listener is set.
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

public class AgePopListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<String> ages;
    private AgePopListAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public AgePopListAdapter(List<String> ages) {
        this.ages = ages;
    }

    public void setOnItemClickListener(AgePopListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AgePopListViewHolder viewHolder = (AgePopListViewHolder) holder;
        // The tag is rewritten on every bind, so a recycled view reports its current position
        // rather than the position it was first bound to.
        viewHolder.itemView.setTag(position);
        viewHolder.Agename.setText(ages.get(position));
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick((Integer) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_status_pop_item, parent, false);
        view.setOnClickListener(this);
        return new AgePopListViewHolder(view);
    }

    class AgePopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.drug_status_name)
        TextView Agename;

        public AgePopListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
