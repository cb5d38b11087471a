/*
 * Shows WzBankModel entries as single text rows, using each bank's Cname, and passes the position
 * of a tapped row to a SelectBankItemClickListener. Rows come from drug_status_pop_item with the
 * adapter as click handler. onBindViewHolder stores the row position in the view's tag and onClick
 * unboxes it, and with no listener set taps do nothing.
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
import com.cybemex.junren.mvp.Model.WzBankModel;

import java.util.List;

public class SelectBankListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Kept by reference; its size is the row count, so a null list fails in getItemCount.
     */
    private List<WzBankModel> banks;


    public SelectBankListAdapter(List<WzBankModel> banks) {
        this.banks = banks;

    }

    class SelectBankListViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.drug_status_name)
        TextView drugstatusname;

        public SelectBankListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    private SelectBankItemClickListener listener;

    public void setOnItemClickListener(SelectBankItemClickListener listener) {
        this.listener = listener;
    }

    public interface SelectBankItemClickListener {
        void onItemClick(int pos);

    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectBankListViewHolder h = (SelectBankListViewHolder) holder;
        // One click handler serves all rows, so the tag tells onClick which row was tapped; row 2
        // reports 2.
        h.itemView.setTag(position);
        // A null Cname leaves the row blank, since TextView shows null text as empty.
        String statusname = banks.get(position).getCname();
        h.drugstatusname.setText(statusname);

    }


    @Override
    public void onClick(View view) {
        if (listener != null) {
            int position = (int) view.getTag();
            listener.onItemClick(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_status_pop_item, parent, false);
        v.setOnClickListener(this);
        SelectBankListViewHolder holder = new SelectBankListViewHolder(v);
        return holder;

    }
}
