/*
 * RecyclerView adapter that shows each string in prescriptions as one allprescription_list_item
 * row. Every created row view uses the adapter as its click listener. onBindViewHolder tags the
 * view with its position and fills in the text, and onClick turns the tag back into an index for
 * OnItemClickListener.onItemClick. When no listener is registered, clicks do nothing.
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

public class AllPrescriptionListAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    /**
     * The list is kept as passed in, so changes to it appear after the caller notifies the
     * adapter.
     */
    private List<String> prescriptions;
    private AllPrescriptionListAdapter.OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public AllPrescriptionListAdapter(List<String>prescriptions) {
        this.prescriptions = prescriptions;
    }

    public void setOnItemClickListener(AllPrescriptionListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return prescriptions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllPrescriptionListViewHolder viewHolder = (AllPrescriptionListViewHolder) holder;
        viewHolder.itemView.setTag(position);
        viewHolder.name.setText(prescriptions.get(position));
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // This depends on onBindViewHolder having stored an Integer position as the tag of the
            // clicked view.
            listener.onItemClick((Integer) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.allprescription_list_item, parent, false);
        view.setOnClickListener(this);
        return new AllPrescriptionListViewHolder(view);
    }

    class AllPrescriptionListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        public AllPrescriptionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
