/*
 * Shows a list of address strings in a RecyclerView, one row each, and reports a tapped row's
 * index through AddressClickListener. onCreateViewHolder inflates a row and gives it full-width
 * layout params and this adapter as click listener. onBindViewHolder tags the row with its
 * position and sets the text, and onClick reads the tag back.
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

public class MedicalcareListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<String> addresses;
    private AddressClickListener listener;

    /**
     * Kept by reference. A null list is allowed and shows as empty.
     */
    public MedicalcareListAdapter(List<String> addresses) {
        this.addresses = addresses;
    }

    public void setOnItemClickListener(AddressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MedicalcareListViewHolder viewHolder = (MedicalcareListViewHolder) holder;
        // Refreshed on each bind so a recycled row reports its current index.
        viewHolder.itemView.setTag(position);
        viewHolder.address.setText(addresses.get(position));
    }

    @Override
    public void onClick(final View view) {
        if (listener != null) {
            // With no listener set the tap is ignored.
            listener.onAddressClick((int) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root ignores the layout parameters of the row's root element. The
        // next line therefore sets match-parent width and wrap-content height; without it the
        // RecyclerView would fall back to its layout manager's default params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.medicalcare_list_item, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.setOnClickListener(this);
        return new MedicalcareListViewHolder(v);
    }

    class MedicalcareListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address)
        TextView address;

        public MedicalcareListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AddressClickListener {
        void onAddressClick(int position);
    }
}
