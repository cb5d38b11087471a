/*
 * Lists prescription-mode drugs in a RecyclerView, each row showing the drug name, a one-decimal
 * quantity and the unit. Rows are inflated from the drug_san_item layout, and onBindViewHolder
 * casts only to the holder type that onCreateViewHolder creates. The row position is kept as the
 * item view's tag, so onClick can hand it as an int to a DrugByModeItemClickListener when one is
 * set.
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
import com.cybemex.junren.mvp.Model.WzRecipemodeDrugsModel;

import java.text.DecimalFormat;
import java.util.List;

public class DrugByModeAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {

    private List<WzRecipemodeDrugsModel> drugs;
    private DrugByModeItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return drugs == null ? 0 : drugs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DrugByPresrciptionViewHolder vHolder = (DrugByPresrciptionViewHolder)holder;
        vHolder.itemView.setTag(position);

        vHolder.drugname.setText(drugs.get(position).getDrugsname());
        // The pattern "0.0" keeps one decimal place, so a quantity of 3 shows as "3.0".
        DecimalFormat numFormat = new DecimalFormat("0.0");
        String numStr = numFormat.format(drugs.get(position).getDrugsnum());
        vHolder.drugnums.setText(""+numStr);
        vHolder.drugunit.setText(drugs.get(position).getUnit());


    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null){
            itemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_san_item, parent, false);
        return new DrugByPresrciptionViewHolder(view);
    }

    class DrugByPresrciptionViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.drugname)
        TextView drugname;
        @BindView(R.id.drugnums)
        TextView drugnums;
        @BindView(R.id.drugunit)
        TextView drugunit;



        public DrugByPresrciptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(DrugByPresrciptionViewHolder.this,itemView);

        }
    }

    public interface DrugByModeItemClickListener{
        /**
         * Receives the adapter position that was stored in the clicked view's tag.
         */
        void onItemClick(int position);
    }
}
