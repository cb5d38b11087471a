/*
 * Lists WzRecipeDetailsModel entries as priced rows: drug name, quantity, unit, unit price and
 * line amount. onBindViewHolder formats the numbers with DecimalFormat and computes the amount as
 * quantity times price. onCreateViewHolder registers this adapter as each row's click listener,
 * and onClick forwards the row position stored in the view tag.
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
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;

import java.text.DecimalFormat;
import java.util.List;

public class DrugPriceListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnItemClickListener listener;
    private List<WzRecipeDetailsModel> details;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * The list is held by reference and read on every bind and count; it must not be null.
     */
    public DrugPriceListAdapter(List<WzRecipeDetailsModel> details) {
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DrugPriceListViewHolder drugPriceListViewHolder = (DrugPriceListViewHolder) holder;
        drugPriceListViewHolder.itemView.setTag(position);
        // df shows two decimals for money and df1 one decimal for the quantity; both round away
        // the dropped digits rather than cut them off.
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormat df1 = new DecimalFormat("0.0");
        drugPriceListViewHolder.name.setText(details.get(position).getDrugsname());
        // Appending an empty string only turns the formatted quantity into the text to show.
        drugPriceListViewHolder.nums.setText(df1.format(details.get(position).getTotal()) + "");
        drugPriceListViewHolder.price.setText(df.format(details.get(position).getPrice()));
        drugPriceListViewHolder.until.setText(details.get(position).getUnit());
        // The amount multiplies the unrounded values and rounds once at the end: total 2.5 and
        // price 3.2 give 8.00. getTotal() and getPrice() must be non-null, as doubleValue() is
        // called on them.
        drugPriceListViewHolder.total.setText(df.format(details.get(position).getTotal().doubleValue() * details.get(position).getPrice().doubleValue()));
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The (int) cast unboxes the Integer position tag set in onBindViewHolder.
            listener.onItemClick((int) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_price_item, parent, false);
        view.setOnClickListener(this);
        return new DrugPriceListViewHolder(view);
    }

    class DrugPriceListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.nums)
        TextView nums;

        @BindView(R.id.until)
        TextView until;

        @BindView(R.id.total)
        TextView total;

        @BindView(R.id.price)
        TextView price;

        public DrugPriceListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
