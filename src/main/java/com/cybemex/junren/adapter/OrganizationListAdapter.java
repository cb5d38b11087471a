/*
 * Lists hospitals by name with at most one row highlighted, and reports the tapped row's position
 * to an OrganizationItemClickListener. setSelectedPosition stores the highlight and rebinds every
 * row. onBindViewHolder colours each row by comparing its position with that value. onClick reads
 * the position back from the tag of whichever view was tapped.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzHospitalModel;

import java.util.List;

public class OrganizationListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    class OrganizationListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.or_name)
        TextView orname;
        @BindView(R.id.lin)
        LinearLayout lin;
        public OrganizationListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private List<WzHospitalModel> items;
    private OrganizationItemClickListener listener;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置
    private Context context;
    public OrganizationListAdapter(List<WzHospitalModel> items, Context context) {
        this.items = items;
        this.context = context;
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // 刷新适配器
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OrganizationItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrganizationListViewHolder vh = (OrganizationListViewHolder) holder;
        vh.itemView.setTag(position);
        // Both branches set a colour, so a recycled row never keeps an old highlight.
        if (selectedPosition == position) {
            // 设置选中项的背景颜色为橙色
            vh.lin.setBackgroundColor(Color.parseColor("#E0A433"));
        } else {
            // 设置未选中项的背景颜色为白色或其他默认颜色
            vh.lin.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        vh.orname.setText(items.get(position).getName());
        // The name view gets its own tag and the same click handler as the row, so a tap on either
        // reports this position.
        vh.orname.setTag(position);
        vh.orname.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick((Integer) v.getTag());
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.organization_list_item, parent, false);
        view.setOnClickListener(this);
        return new OrganizationListViewHolder(view);
    }

    public interface OrganizationItemClickListener {
        void onItemClick(int position);
    }

}
