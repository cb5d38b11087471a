/*
 * Shows a list of WzAreaModel entries as one-line rows with each area's name, and reports a tapped
 * row's position to an optional QuPopItemClickListener. onCreateViewHolder inflates
 * drug_status_pop_item and makes the adapter the row's click handler. onBindViewHolder writes the
 * position into the row's tag and fills the text, and onClick reads that tag back and passes it
 * on. The list is kept by reference, so later changes to it show only after the adapter is
 * notified.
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
import com.cybemex.junren.mvp.Model.WzAreaModel;

import java.util.List;

public class QuPopListAdapter extends  RecyclerView.Adapter implements View.OnClickListener  {

    /**
     * Backing list; its size is the item count, so it must not be null.
     */
    private List<WzAreaModel> areas;


    public QuPopListAdapter(List<WzAreaModel> areas) {
        this.areas = areas;


    }

    class QuPopListViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.drug_status_name)
        TextView Sexname;

        public QuPopListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private QuPopItemClickListener listener;

    public void setOnItemClickListener(QuPopItemClickListener listener) {
        this.listener = listener;
    }

    public interface QuPopItemClickListener {
        void onItemClick(int pos);

    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuPopListViewHolder h = (QuPopListViewHolder) holder;
        // One handler serves every row, so the tag is how onClick learns which row was tapped; a
        // row last bound at position 3 reports 3.
        h.itemView.setTag(position);
        h.Sexname.setText(areas.get(position).getName());

    }


    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Unboxes the Integer tag written in onBindViewHolder.
            int position = (int) view.getTag();
            listener.onItemClick(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_status_pop_item, parent, false);
        v.setOnClickListener(this);
        QuPopListViewHolder holder = new QuPopListViewHolder(v);
        return holder;
    }
}
