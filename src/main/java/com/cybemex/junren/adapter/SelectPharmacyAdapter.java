/*
 * Lists the hospitals held by a single WzDrugsTypesModel by name, and forwards the tapped row's
 * position to a SelectPharmacyItemClickListener. The row count and the row contents both come from
 * drugsType's getWzHospital list. Rows are inflated from select_pharmacy_item with the adapter as
 * their click handler, and onBindViewHolder stores each row's position in the view's tag for
 * onClick to read.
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
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;

public class SelectPharmacyAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private String keyword;
    private WzDrugsTypesModel drugsType;

    public void setOnItemClickListener(SelectPharmacyItemClickListener listener) {
        this.listener = listener;
    }

    private SelectPharmacyItemClickListener listener;

    public SelectPharmacyAdapter(String keyword, WzDrugsTypesModel wzDrugsType){
        this.keyword = keyword;
        this.drugsType = wzDrugsType;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_pharmacy_item, parent, false);
        v.setOnClickListener(this);
        SelectPharmacyViewHolder h = new SelectPharmacyViewHolder(v);
        return h;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when drugsType is null or its hospital list is null or empty, and otherwise
        // the list size; a list of 4 hospitals gives 4 rows.
        int count = 0;
        if(drugsType != null){
            if(drugsType.getWzHospital() != null && drugsType.getWzHospital().size() > 0){
                count =  drugsType.getWzHospital().size();
            }
        }else{
            count = 0;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // RecyclerView binds only positions below getItemCount, which is 0 whenever drugsType or
        // its list is null, so these unguarded calls run only when data is present.
        SelectPharmacyViewHolder h = (SelectPharmacyViewHolder)holder;
        h.itemView.setTag(position);
        h.pharmacyNameTv.setText(drugsType.getWzHospital().get(position).getName());

    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setOnItemClickListener has been called.
        if(listener != null){
            int pos = (int) v.getTag();
            listener.onItemClick(pos);
        }
    }

    class SelectPharmacyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pharmacy_name_tv)
        TextView pharmacyNameTv;

        @BindView(R.id.explain_tv)
        TextView explainTv;

        public SelectPharmacyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface SelectPharmacyItemClickListener {
        void onItemClick(int pos);
    }
}
