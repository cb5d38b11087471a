/*
 * Lists recipe-mode records in a RecyclerView, each row showing the record's name, a formatted
 * time and a one-line summary of its drugs. Taps go to a TemplateActionListener. The row view and
 * its delete view both use this adapter as click listener and carry the row position as their tag.
 * onClick tells them apart by view id, calling onDeleteClick for the delete view and
 * onTemplateClick for any other view.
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
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.Model.WzRecipemodeDrugsModel;
import com.cybemex.junren.utils.DateUtils;

import java.util.List;

public class MedicineStateTemplateListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Must be non-null, since getItemCount reads its size without a check.
     */
    private List<WzRecipeModeModel> templates;
    private TemplateActionListener listener;

    public MedicineStateTemplateListAdapter(List<WzRecipeModeModel> templates) {
        this.templates = templates;
    }

    public void setListener(TemplateActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MedicineTemplateListViewHolder viewHolder = (MedicineTemplateListViewHolder) holder;
        viewHolder.itemView.setTag(position);
        // The delete view gets its tag and listener on each bind, so its clicks reach onClick with
        // its own id instead of going to the row's handler.
        viewHolder.deleteTv.setTag(position);
        viewHolder.deleteTv.setOnClickListener(this);
        viewHolder.medicineTemplateNameTv.setText(templates.get(position).getName());
        List<WzRecipemodeDrugsModel> drugs = templates.get(position).getRecipemodeDrugs();
        // The summary joins name, number and unit for each drug, with the separator after every
        // drug but the last. For example, drug A with number 10 and no unit, then drug B with 5
        // and unit ml, gives A10g, the separator, then B5ml. A null drug list leaves the summary
        // empty.
        String content = "";
        if (drugs != null) {
            for (int i = 0; i < drugs.size(); i++) {
                String unit = "g";
                // A missing unit falls back to g; the initial g above is overwritten on both
                // paths.
                if (drugs.get(i).getUnit() == null) {
                    unit = "g";
                } else {
                    unit = drugs.get(i).getUnit();
                }

                // Only the last drug omits the trailing separator, so the summary never ends with
                // one.
                if (i == drugs.size() - 1) {
                    content = content + drugs.get(i).getDrugsname() + drugs.get(i).getDrugsnum() + unit;
                } else {
                    content = content + drugs.get(i).getDrugsname() + drugs.get(i).getDrugsnum() + unit + "、";
                }
            }
        }

        String date = DateUtils.formatDate(templates.get(position).getUtime());
        viewHolder.medicineTemplateTimeTv.setText(date);
        viewHolder.medicineTemplateContentTv.setText(content);
    }

    @Override
    public void onClick(final View view) {
        // Only the delete view's id triggers a delete. Any other view that calls this handler, in
        // practice the row view, is treated as a template tap.
        if (view.getId() == R.id.delete_tv) {
            if (listener != null) {
                listener.onDeleteClick((int) view.getTag());
            }
        } else {
            if (listener != null) {
                listener.onTemplateClick((int) view.getTag());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.medicine_state_template_list_item, parent, false);
        // One adapter instance listens for every row; the row is identified by the tag set in
        // onBindViewHolder, not by the listener.
        v.setOnClickListener(this);
        return new MedicineTemplateListViewHolder(v);
    }

    class MedicineTemplateListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.medicine_template_name_tv)
        TextView medicineTemplateNameTv;
        @BindView(R.id.medicine_template_time_tv)
        TextView medicineTemplateTimeTv;
        @BindView(R.id.medicine_template_content_tv)
        TextView medicineTemplateContentTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;

        public MedicineTemplateListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TemplateActionListener {
        void onTemplateClick(int position);

        void onDeleteClick(int position);
    }
}
