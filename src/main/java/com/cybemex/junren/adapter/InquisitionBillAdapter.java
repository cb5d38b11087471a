/*
 * Lists inquiry bills in a RecyclerView, one row per WzAskProblemModel, and reports row taps and
 * delete taps to one ItemActionListener. The adapter itself is the click listener for every row
 * root and delete container. Each bind stores the row position as the view's tag, and onClick
 * reads the tag back and chooses the callback by view id. The sort value picks the row's icon and
 * flag colour and decides whether the delete control is shown.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzAskProblemModel;

import java.util.List;

/**
 * 问诊单列表适配器类
 */
public class InquisitionBillAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Kept by reference; positions map directly to list indices, with no header row.
     */
    private List<WzAskProblemModel> bills;
    private Context context;
    /**
     * May stay null, in which case taps are ignored.
     */
    private ItemActionListener listener;

    public InquisitionBillAdapter(List<WzAskProblemModel> bills, Context context) {
        this.bills = bills;
        this.context = context;
    }

    public void setActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final InquisitionListViewHolder viewHolder = (InquisitionListViewHolder) holder;
        // Tags are rewritten on every bind because a recycled row and its delete control move to a
        // new position; onClick casts them back to Integer.
        viewHolder.itemView.setTag(position);
        viewHolder.deleteLl.setTag(position);
        viewHolder.deleteLl.setOnClickListener(this);

        viewHolder.inquisitionNameTv.setText(bills.get(position).getTitle());
        // Null and empty remarks both hide the description; setting GONE in the else branch also
        // clears a remark left visible by a recycled row.
        if(bills.get(position).getRemark()!=null&&!"".equals(bills.get(position).getRemark())){
            viewHolder.idinquisitionDescriptionTv.setVisibility(View.VISIBLE);
            viewHolder.idinquisitionDescriptionTv.setText(bills.get(position).getRemark());
        }else{
            viewHolder.idinquisitionDescriptionTv.setVisibility(View.GONE);
        }

        // The null check must come first, because comparing a null Integer with 1 would unbox it
        // and throw. Sorts 1, 2 and 3 each show a tag icon with their own flag colour and hide the
        // delete control. Any other value, null included, shows delete, hides the icon and uses a
        // white flag, so only those rows offer delete.
        if(bills.get(position).getSort()!=null&&bills.get(position).getSort()==1){
            viewHolder.inquisitionTagIv.setVisibility(View.VISIBLE);
            viewHolder.deleteLl.setVisibility(View.GONE);
            viewHolder.inquisitionTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.adult_males_icon));
            viewHolder.colorFlagTv.setBackgroundColor(context.getResources().getColor(R.color.man_color));
        }else if(bills.get(position).getSort()!=null&&bills.get(position).getSort()==2){
            viewHolder.inquisitionTagIv.setVisibility(View.VISIBLE);
            viewHolder.deleteLl.setVisibility(View.GONE);
            viewHolder.inquisitionTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.adult_female_icon));
            viewHolder.colorFlagTv.setBackgroundColor(context.getResources().getColor(R.color.scyf_color));
        }else if(bills.get(position).getSort()!=null&&bills.get(position).getSort()==3){
            viewHolder.inquisitionTagIv.setVisibility(View.VISIBLE);
            viewHolder.deleteLl.setVisibility(View.GONE);
            viewHolder.inquisitionTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.children_icon));
            viewHolder.colorFlagTv.setBackgroundColor(context.getResources().getColor(R.color.child_color));
        }else{
            viewHolder.deleteLl.setVisibility(View.VISIBLE);
            viewHolder.inquisitionTagIv.setVisibility(View.GONE);
            viewHolder.colorFlagTv.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // Hide the divider below the last item only; recycled holders need it shown again
        if(position==bills.size()-1)
        {
            viewHolder.line_view.setVisibility(View.INVISIBLE);
        }
        else
        {
            viewHolder.line_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the delete container has the delete_ll id; every other view reaching here is a row
        // root registered in onCreateViewHolder, so its tag is that row's position.
        if(v.getId()== R.id.delete_ll) {
            if (listener != null)
                listener.onDeleteClick((Integer) v.getTag());
        }
        else{
            if (listener != null)
                listener.onItemClick((Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_inquisition_list_item, parent, false);

        // The root listener is attached once per created view, while the position it reports is
        // refreshed on each bind through the tag.
        view.setOnClickListener(this);
        return new InquisitionListViewHolder(view);
    }

    /**
     * Both callbacks receive the adapter position recorded at the row's last bind.
     */
    public interface ItemActionListener {
        void onItemClick(int position);
        void onDeleteClick(int position);
    }

    class InquisitionListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.inquisition_tag_iv)
        ImageView inquisitionTagIv;
        @BindView(R.id.inquisition_name_tv)
        TextView inquisitionNameTv;
        @BindView(R.id.inquisition_description_tv)
        TextView idinquisitionDescriptionTv;
        @BindView(R.id.delete_ll)
        LinearLayout deleteLl;
        @BindView(R.id.color_flag_tv)
        TextView colorFlagTv;
        @BindView(R.id.line_view)
        View line_view;

        public InquisitionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
