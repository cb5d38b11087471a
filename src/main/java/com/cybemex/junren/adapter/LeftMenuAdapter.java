/*
 * Drives a left-hand menu of drug types in a RecyclerView. The row at checkedPosition is
 * highlighted with a white background, a visible indicator and theme-coloured text; every other
 * row gets whiteSmoke, grey text and no indicator. The constructor derives checkedPosition from
 * the models' checked flags. setCheckedPosition moves it but does not notify, so rows restyle only
 * when rebound. Taps go to OnItemClickListener with the row's current layout position.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;

import java.util.List;

public class LeftMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<WzDrugsTypesModel> drugTypes;
    private OnItemClickListener listener;
    /**
     * Index of the highlighted row. It stays 0 when no model is checked or the list is null or
     * empty.
     */
    private int checkedPosition;
    private int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public LeftMenuAdapter(Context context, List<WzDrugsTypesModel> drugTypes) {
        this.context = context;
        this.drugTypes = drugTypes;
        // When several models are checked, the loop keeps the last one: flags at indices 1 and 3
        // give checkedPosition 3.
        if (drugTypes != null){
            for (int i = 0; i < drugTypes.size(); i++){
                if (drugTypes.get(i).isChecked())
                    checkedPosition =i;
            }
        }
    }

    //设置点击回调
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {

        // A null list is shown as empty.
        return drugTypes == null ? 0 : drugTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //左侧导航栏需要实现的功能
        final LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
        // Each branch sets the text colour, background and indicator visibility, so a recycled
        // holder never carries the highlight into another row. GONE also removes the indicator's
        // space in unselected rows.
        if (position == checkedPosition){
            leftViewHolder.backgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            leftViewHolder.indicatorView.setVisibility(View.VISIBLE);
            leftViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.themecolor));
        } else {
            leftViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_666666));
            leftViewHolder.backgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.whiteSmoke));
            leftViewHolder.indicatorView.setVisibility(View.GONE);
        }

        leftViewHolder.nameView.setText(drugTypes.get(position).getName());
        if (listener!= null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the tap happens, so the index matches the
                    // row's place now, not when it was bound.
                    int layoutPosition = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView,layoutPosition);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.left_view_item, parent, false);
        return new LeftViewHolder(view);
    }

    public class LeftViewHolder extends RecyclerView.ViewHolder{
        private TextView nameView;
        private View indicatorView;
        private RelativeLayout backgroundLayout;
        public LeftViewHolder(View view) {
            super(view);
            indicatorView = view.findViewById(R.id.isselect);
            nameView = (TextView) view.findViewById(R.id.left_item_name);
            backgroundLayout = (RelativeLayout) view.findViewById(R.id.bg);
        }
    }

}
