/*
 * Lists WzHospitalModel entries, each row showing the hospital name followed by its address in
 * parentheses, and forwards a tapped row's position to a SelecHospitalItemClickListener. It
 * inflates the same drug_status_pop_item layout as the area and bank lists and sets itself as each
 * row's click handler. The position passes from onBindViewHolder to onClick through the row view's
 * tag.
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
import com.cybemex.junren.mvp.Model.WzHospitalModel;

import java.util.List;

public class SelecHospitalListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<WzHospitalModel> hospitals;


    public SelecHospitalListAdapter(List<WzHospitalModel> hospitals) {
        this.hospitals = hospitals;

    }

    class SelecHospitalListViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.drug_status_name)
        TextView SelecHospitalname;
        @BindView(R.id.address_tv)
        TextView address_tv;

        public SelecHospitalListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private SelecHospitalItemClickListener listener;

    public void setOnItemClickListener(SelecHospitalItemClickListener listener) {
        this.listener = listener;
    }

    public interface SelecHospitalItemClickListener {
        void onItemClick(int pos);

    }

    @Override
    public int getItemCount() {
        return hospitals.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelecHospitalListViewHolder h = (SelecHospitalListViewHolder) holder;
        h.itemView.setTag(position);
        String sexname = hospitals.get(position).getName();
        h.SelecHospitalname.setText(sexname);
        // The default 无 (none) is kept when the address is null or empty.
        String address = "无";
        // "".endsWith(x) is true only when x is empty, so the negated call accepts any non-empty
        // address: "" keeps 无, while "A1" is used as is.
        if (hospitals.get(position).getAddress() != null && !"".endsWith(hospitals.get(position).getAddress())) {
            address = hospitals.get(position).getAddress();
        }
        // The result has a leading space and spaces inside the parentheses, for example " ( 无 )"
        // or " ( A1 )".
        h.address_tv.setText(" ( " + address + " )");

    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag holds the position written at the last bind; nothing happens when no
            // listener is set.
            int position = (int) v.getTag();
            listener.onItemClick(position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_status_pop_item, parent, false);
        v.setOnClickListener(this);
        SelecHospitalListViewHolder holder = new SelecHospitalListViewHolder(v);
        return holder;

    }
}
