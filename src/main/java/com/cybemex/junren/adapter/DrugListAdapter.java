/*
 * Shows one row per WzRecipeModeModel with its name, a joined list of its drugs and a selected or
 * unselected icon, and reports row taps by position. onCreateViewHolder makes this adapter the
 * click listener of every row, onBindViewHolder stores the row position as the view tag, and
 * onClick reads that tag back for OnItemClickListener. The highlighted row lives in
 * selectedPosition, which the caller moves through setSelectedPosition.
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
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;

import java.util.List;

public class DrugListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnItemClickListener listener;
    private List<WzRecipeModeModel> recipes;
    /**
     * -1 matches no position, since positions start at 0, so every row shows un_select_icon until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;//默认不选

    /**
     * The list is kept by reference and read on every bind and count, so it must not be null, and
     * changes to it show only after a notify call.
     */
    public DrugListAdapter(List<WzRecipeModeModel> recipes) {
        this.recipes = recipes;
    }

    public  void  setSelectedPosition(int position){
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds every row, which is what takes the icon off the old row and
        // puts it on the new one.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public  void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return recipes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DrugListViewHolder drugListViewHolder = (DrugListViewHolder) holder;
        // The tag is the position at bind time; onClick casts it back to Integer, so no other code
        // may put a different object in this tag.
        drugListViewHolder.itemView.setTag(position);
        drugListViewHolder.drugname.setText(recipes.get(position).getName());
        StringBuffer stringBuffer = new StringBuffer();
        // Each drug is written as name, number and unit run together and followed by 、, even after
        // the last one: drugs (x, 3, g) and (y, 5, g) give x3g、y5g、.
        if (recipes.get(position).getRecipemodeDrugs() != null && recipes.get(position).getRecipemodeDrugs().size() > 0) {
            for (int i = 0; i < recipes.get(position).getRecipemodeDrugs().size(); i++) {
                stringBuffer.append(recipes.get(position).getRecipemodeDrugs().get(i).getDrugsname() + recipes.get(position).getRecipemodeDrugs().get(i).getDrugsnum()+recipes.get(position).getRecipemodeDrugs().get(i).getUnit() + "、");
            }
            drugListViewHolder.specificdrug.setText(stringBuffer.toString());
        } else {
            drugListViewHolder.specificdrug.setText("暂无药材");
        }
        // Both branches set an image, so a recycled holder never keeps the icon of the row it
        // showed before.
        if (selectedPosition == position) {
            drugListViewHolder.selectdrug.setImageResource(R.drawable.select_icon);
        }else{
            drugListViewHolder.selectdrug.setImageResource(R.drawable.un_select_icon);
        }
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_list_item, parent, false);
        // One listener object serves all rows; which row was tapped is known only from the view
        // tag.
        view.setOnClickListener(this);
        return new DrugListViewHolder(view);
    }

    class DrugListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.drug_name)
        TextView drugname;

        @BindView(R.id.specificdrug)
        TextView specificdrug;

        @BindView(R.id.select_drug)
        ImageView selectdrug;

        public DrugListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
