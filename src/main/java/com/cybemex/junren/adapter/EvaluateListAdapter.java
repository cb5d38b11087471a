/*
 * Shows a list of strings, one TextView per row, and reports taps through OnItemClickListener by
 * position. onCreateViewHolder makes this adapter the click listener of every row,
 * onBindViewHolder stores each row's position as its tag, and onClick passes that tag on.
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

public class EvaluateListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnItemClickListener listener;
    private List<String> evaluates;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public  void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public EvaluateListAdapter(List<String> evaluates) {
        // The list is held by reference, so it must not be null, and edits to it show only after
        // the adapter is notified.
        this.evaluates = evaluates;
    }


    @Override
    public int getItemCount() {
        return evaluates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EvaluateListViewHolder evaluateListViewHolder = (EvaluateListViewHolder) holder;
        // The tag is the position at bind time, which is what onClick reports.
        evaluateListViewHolder.itemView.setTag(position);
        evaluateListViewHolder.name.setText(evaluates.get(position));
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // With no listener set, taps are ignored.
            listener.onItemClick((Integer) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluate_list_item, parent, false);
        view.setOnClickListener(this);
        return new EvaluateListViewHolder(view);
    }

    class EvaluateListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        public EvaluateListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
