/*
 * Lists DoctorTitle names in the same drug_status_pop_item row layout the drug type popup uses,
 * and reports taps through onEducationClick. onCreateViewHolder registers this adapter as every
 * row's click listener, onBindViewHolder writes the name and the position tag, and onClick reads
 * that tag back. No row is marked as selected here.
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
import com.cybemex.junren.mvp.Model.DoctorTitle;

import java.util.List;

public class EducationPopListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnItemClickListener listener;
    private List<DoctorTitle> titles;

    public interface OnItemClickListener {
        void onEducationClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public EducationPopListAdapter(List<DoctorTitle> titles) {
        // The list is held by reference and read directly by getItemCount and onBindViewHolder, so
        // it must not be null.
        this.titles = titles;
    }


    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EducationPopListViewHolder educationPopListViewHolder = (EducationPopListViewHolder) holder;
        // The tag holds the current position so onClick reports it to onEducationClick.
        educationPopListViewHolder.itemView.setTag(position);
        // Only the name of each DoctorTitle is shown.
        educationPopListViewHolder.Titlename.setText(titles.get(position).getName());
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The Integer cast relies on the tag that onBindViewHolder set before the row could be
            // shown.
            listener.onEducationClick((Integer) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_status_pop_item, parent, false);
        view.setOnClickListener(this);
        return new EducationPopListViewHolder(view);
    }

    class EducationPopListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.drug_status_name)
        TextView Titlename;

        public EducationPopListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
