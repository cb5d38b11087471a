/*
 * Lists WzDrugsTypesModel names and marks at most one of them with the isvisible image.
 * onCreateViewHolder makes this adapter the click listener of each row, onBindViewHolder stores
 * the position as the row tag and shows or hides the mark, and onClick hands the tag to
 * onDrugTypeClick. The caller moves the mark through setSelectedPosition, which rebinds all rows.
 */
package com.cybemex.junren.adapter;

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
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;

import java.util.List;

public class DrugStatusPopListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnItemClickListener listener;
    private List<WzDrugsTypesModel> statuses;
    /**
     * -1 equals no position, so no row is marked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;//默认不选

    public   void  setSelectedPosition(int position){
        this.selectedPosition = position;
        // Rebinding every row is what hides the mark on the old row as well as showing it on the
        // new one.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onDrugTypeClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public DrugStatusPopListAdapter(List<WzDrugsTypesModel> statuses) {
        // The list is held by reference and read on every bind and count, so it must not be null.
        this.statuses = statuses;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DrugStatusPopListViewHolder drugStatusPopListViewHolder = (DrugStatusPopListViewHolder) holder;
        // The position stored here is the one onClick reports, so it is only as current as the
        // last bind.
        drugStatusPopListViewHolder.itemView.setTag(position);
        drugStatusPopListViewHolder.drugstatusname.setText(statuses.get(position).getName());
        // GONE also gives up the image's space in the row; both branches set visibility, so a
        // recycled row does not keep an old mark.
        if (selectedPosition == position) {
            drugStatusPopListViewHolder.isvisible.setVisibility(View.VISIBLE);
        }else{
            drugStatusPopListViewHolder.isvisible.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Clicks go to onDrugTypeClick with the position from the tag.
            listener.onDrugTypeClick((Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_status_pop_item, parent, false);
        // One listener object serves all rows; the view tag is what tells them apart.
        view.setOnClickListener(this);
        return new DrugStatusPopListViewHolder(view);
    }

    class DrugStatusPopListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.drug_status_name)
        TextView drugstatusname;

        @BindView(R.id.isvisible)
        ImageView isvisible;

        public DrugStatusPopListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
