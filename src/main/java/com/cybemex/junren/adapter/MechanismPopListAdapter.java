/*
 * Lists institution records by name in a RecyclerView and reports a tapped row's index to an
 * optional listener. setInstitutions supplies the data, and getItemCount treats a missing list as
 * empty. onBindViewHolder tags each row with its position and shows the record's name, and onClick
 * passes that tag on. Rows use the drug_status_pop_item layout.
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
import com.cybemex.junren.mvp.Model.WzInstitutionModel;

import java.util.List;

public class MechanismPopListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Null until setInstitutions is called.
     */
    private List<WzInstitutionModel> institutions;
    private InstitutionClickListener listener;
    public void setListener(InstitutionClickListener listener) {
        this.listener = listener;
    }

    public void setInstitutions(List<WzInstitutionModel> institutions) {
        // Stores the list by reference without notifying the RecyclerView, so the shown rows
        // change only after the caller triggers a refresh.
        this.institutions = institutions;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as 0 rows, so no row is bound before a non-empty list is
        // set.
        return institutions != null && institutions.size() != 0 ? institutions.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MechanismPopListViewHolder viewHolder = (MechanismPopListViewHolder) holder;
        // Refreshed on each bind so a recycled row reports its current index.
        viewHolder.itemView.setTag(position);
        viewHolder.Sexname.setText(institutions.get(position).getName());
    }

    @Override
    public void onClick(final View view) {
        if (listener != null) {
            // The tag must be the Integer set during binding; with no listener the tap is ignored.
            listener.onInstitutionClick((int) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_status_pop_item, parent, false);
        v.setOnClickListener(this);
        return new MechanismPopListViewHolder(v);
    }

    class MechanismPopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.drug_status_name)
        TextView Sexname;

        public MechanismPopListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface InstitutionClickListener {
        void onInstitutionClick(int position);
    }
}
