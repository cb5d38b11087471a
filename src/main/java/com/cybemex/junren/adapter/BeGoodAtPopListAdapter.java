/*
 * Lists departments, each row showing a department name above a flow layout of its symptoms as
 * tags. Each bind builds a new SymptomAdapter for the row and sets the layout to multi-select
 * mode. It marks each tag's starting checked state from the symptom's own flag. Changes in the
 * selection are passed to the listener with the row position, so the caller can map them back to
 * that department's symptoms.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzDepartmentsModel;
import com.cybemex.junren.mvp.Model.WzSymptomModel;
import com.cybemex.junren.widget.flowlayout.FlowTagLayout;
import com.cybemex.junren.widget.flowlayout.FlowTagLayoutBegoodAt;
import com.cybemex.junren.widget.flowlayout.OnTagSelectListener;

import java.util.List;

public class BeGoodAtPopListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<WzDepartmentsModel> departments;
    private OnSymptomSelectListener listener;
    private Context context;

    /**
     * The context is kept to build a SymptomAdapter on every bind.
     */
    public BeGoodAtPopListAdapter(List<WzDepartmentsModel> departments, Context context) {
        this.departments = departments;
        this.context = context;
    }

    public void setListener(OnSymptomSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final BeGoodAtPopListViewHolder beGoodAtPopListViewHolder = (BeGoodAtPopListViewHolder) holder;

        beGoodAtPopListViewHolder.itemView.setTag(position);

        beGoodAtPopListViewHolder.keshi.setText(departments.get(position).getName());

        // A new adapter per bind means a recycled row never shows the tags of the department it
        // held before.
        SymptomAdapter adapter = new SymptomAdapter(context);

        // Keyed by each symptom's index in the department's list. For example, symptoms checked,
        // unchecked, checked give {0:true, 1:false, 2:true}.
        SparseBooleanArray initStatus = new SparseBooleanArray();

        List<WzSymptomModel> wzSymptoms = departments.get(position).getWzSymptom();

        for (int i = 0; i < wzSymptoms.size(); i++) {
            if (wzSymptoms.get(i).isIscheck()) {
                initStatus.put(i, true);
            } else {
                initStatus.put(i, false);
            }
        }
        // Checked mode is set before the adapter and its first states, so several tags can start
        // out checked together.
        beGoodAtPopListViewHolder.departmentlayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        beGoodAtPopListViewHolder.departmentlayout.setAdapter(adapter, initStatus);
        adapter.addSymptoms(departments.get(position).getWzSymptom());

        // position is the final parameter of this bind, so each row's callback reports the
        // department it was bound to.
        beGoodAtPopListViewHolder.departmentlayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList) {
                listener.onTagsSelected(position, selectedList);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.begoodat_pop_item, parent, false);
        view.setOnClickListener(this);
        return new BeGoodAtPopListViewHolder(view);
    }

    class BeGoodAtPopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.department_layout)
        FlowTagLayoutBegoodAt departmentlayout;
        @BindView(R.id.keshi)
        TextView keshi;

        public BeGoodAtPopListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSymptomSelectListener {
        void onTagsSelected(int position, List<Integer> tagList);
    }
}
