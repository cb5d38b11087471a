/*
 * Single-choice popup list of WzAskProblemModel entries: each row shows a title, a remark and a
 * checked or unchecked icon, plus a sort-based icon when showFlag is set. Unlike the other list
 * adapters here it reports no clicks outward. onClick only records the tapped row in
 * selectedPosition and redraws the list, and callers read the choice through getSelectedPosition.
 * The position travels from onBindViewHolder to onClick in the row view's tag.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzAskProblemModel;

import java.util.List;

public class SelectInquiryPopupAdapter extends  RecyclerView.Adapter implements View.OnClickListener  {

    private List<WzAskProblemModel> items;
    /**
     * -1 means nothing is selected yet; no row position equals it, so every row starts with the
     * unchecked icon.
     */
    private int selectedPosition = -1;
    private boolean showFlag;		//是否显示默认项标记
    /**
     * Used only to load the icon drawables.
     */
    private Context context;


    public SelectInquiryPopupAdapter(List<WzAskProblemModel> items, Context c, boolean showFlag) {
        this.items = items;
        this.context = c;
        this.showFlag  = showFlag;
    }

    /**
     * Returns -1 until a row has been tapped.
     */
    public int getSelectedPosition(){
        return selectedPosition;
    }

    class InquiryListViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.select_popup_inquiry_name_tv)
        TextView inquiryNameTv;

        @BindView(R.id.select_popup_desc_tv)
        TextView descTv;

        @BindView(R.id.select_icon_iv)
        ImageView selectIconIv;

        @BindView(R.id.default_flag_iv)
        ImageView defaultFlagIv;

        public InquiryListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InquiryListViewHolder h = (InquiryListViewHolder) holder;
        h.itemView.setTag(position);

        h.inquiryNameTv.setText(items.get(position).getTitle());
        h.descTv.setText(items.get(position).getRemark());

        // With showFlag on, sort picks the icon: 1 adult male, 2 adult female, 3 child. A null
        // sort or any other value shows no icon.
        if(showFlag){
            // Only made visible here; with showFlag off the code never changes this view's
            // visibility, so the layout decides it.
            h.defaultFlagIv.setVisibility(View.VISIBLE);

            // getSort is checked for null first because comparing it with an int unboxes it, which
            // would throw on null.
            if(items.get(position).getSort() != null && items.get(position).getSort() == 1){
                h.defaultFlagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.adult_males_icon));

            }else if(items.get(position).getSort() != null && items.get(position).getSort() == 2){
                h.defaultFlagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.adult_female_icon));

            }else if(items.get(position).getSort() != null && items.get(position).getSort() == 3){
                h.defaultFlagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.children_icon));

            }else{
                // Rows are recycled, so clearing the drawable stops a reused row from keeping the
                // previous item's icon.
                h.defaultFlagIv.setImageDrawable(null);
            }
        }



        // Every bind sets one of the two check icons, so a recycled row never keeps a stale check
        // mark.
        if(position == selectedPosition){
            h.selectIconIv.setImageDrawable(context.getResources().getDrawable(R.drawable.wzd_check_icon));
        }else{
            h.selectIconIv.setImageDrawable(context.getResources().getDrawable(R.drawable.wzd_uncheck_icon));
        }

    }


    @Override
    public void onClick(View view) {
        // Tapping the row that is already selected keeps it selected; no tap returns the choice to
        // -1.
        selectedPosition = (int) view.getTag();

        // Redraws every row, so the old row loses its check mark and the new one gains it in the
        // same pass.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_inquiry_popup_item, parent, false);
        v.setOnClickListener(this);
        InquiryListViewHolder holder = new InquiryListViewHolder(v);
        return holder;
    }
}
