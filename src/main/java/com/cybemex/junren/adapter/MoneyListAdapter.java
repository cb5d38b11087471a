/*
 * Shows income records in a RecyclerView. onCreateViewHolder inflates each row and makes the
 * adapter its click handler. onBindViewHolder fills the row from the model at that position, and
 * onClick hands the row's position to the listener set through setOnItemClickListener. The
 * position travels as the row view's tag, which onBindViewHolder writes and onClick reads. The
 * constructor's list is held, not copied, so a caller that changes it must notify the adapter.
 */
package com.cybemex.junren.adapter;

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
import com.cybemex.junren.mvp.Model.WzDoctorIncomedetailsModel;

import java.util.List;

/**
 * 功能: 收入列表的adapter
 */
public class MoneyListAdapter  extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the view given to the
     * constructor, so each id must exist in money_list_item.
     */
    class MoneyListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.allnums)
        TextView allnums;
        @BindView(R.id.midlnums)
        TextView midlnums;
        @BindView(R.id.txnums)
        TextView txnums;
        @BindView(R.id.typetext)
        TextView typetext;
        @BindView(R.id.jumpview)
        ImageView jumpview;
        @BindView(R.id.img_income_icon)
        ImageView img;
        /**
         * imgfh shows the sign before the amount (plus, minus or empty) as text.
         */
        @BindView(R.id.img)
        TextView imgfh;
        public MoneyListViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private List<WzDoctorIncomedetailsModel> items;
    private MoneyListItemClickListener listener;
    public MoneyListAdapter(List<WzDoctorIncomedetailsModel> items) {
        this.items = items;
    }
    public void setOnItemClickListener(MoneyListItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        // items must be non-null here, since unlike MoneySelectPopListAdapter there is no null
        // check.
        return items.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoneyListViewHolder vh = (MoneyListViewHolder) holder;
        // Stored so onClick can report which row was tapped; it is rewritten on each bind because
        // recycled views move between positions.
        vh.itemView.setTag(position);
        //判断类型状态 1:收入、2:退款、3:可提现金额、4:已提现、5:提现中
        switch (items.get(position).getStatus()){
            // Statuses outside 1 to 5 match no case, so imgfh and typetext keep what the recycled
            // holder last showed.
            case 1:
                vh.imgfh.setText("+");
                vh.typetext.setVisibility(View.VISIBLE);
                vh.typetext.setText("收入");
                vh.typetext.setTextColor(0xFFFFB501);
                break;
            case 2:
                vh.imgfh.setText("-");
                vh.typetext.setVisibility(View.VISIBLE);
                vh.typetext.setText("退款");
                vh.typetext.setTextColor(0xFFE54D51);
                break;
            case 3:
                vh.imgfh.setText("+");
                vh.typetext.setVisibility(View.VISIBLE);
                vh.typetext.setText("可提现");
                vh.typetext.setTextColor(0xFFAEC2CE);
                break;
            case 4:
                vh.imgfh.setText("+");
                vh.typetext.setVisibility(View.VISIBLE);
                vh.typetext.setText("已提现");
                vh.typetext.setTextColor(0xFFAACF85);
                break;
            case 5:
                // Status 5 writes the amount with a plus and yuan sign, but the source switch
                // below replaces this text for every source from 1 to 6 except 5; for example,
                // status 5 with source 3 and money 20 ends as "20.0".
                vh.allnums.setText("+￥"+items.get(position).getMoney());
                vh.imgfh.setText("");
                vh.typetext.setVisibility(View.VISIBLE);
                vh.typetext.setText("提现中");
                vh.typetext.setTextColor(0xFFAACF85);
                break;
        }
        //判断类型 1:图文问诊费、2:电话问诊费、3:挂号费、4:治疗服务费、5:奖励、6:诊金
        switch (items.get(position).getSource()){
            // Sources outside 1 to 6 set none of midlnums, img or jumpview, and leave allnums as
            // set above or as last bound.
            case 1:
                // A null money shows as 0.0; otherwise the value goes through double, so 12.5
                // shows as "12.5" and 30 as "30.0".
                vh.allnums.setText((items.get(position).getMoney()==null?0.0:items.get(position).getMoney().doubleValue())+"");
                vh.midlnums.setText("图文问诊费");
                vh.img.setImageResource(R.drawable.sr_tw);
                vh.jumpview.setVisibility(View.GONE);
                break;
            case 2:
                vh.allnums.setText((items.get(position).getMoney()==null?0.0:items.get(position).getMoney().doubleValue())+"");
                vh.midlnums.setText("电话问诊费");
                vh.img.setImageResource(R.drawable.sr_dhwz);
                vh.jumpview.setVisibility(View.GONE);
                break;
            case 3:
                vh.allnums.setText((items.get(position).getMoney()==null?0.0:items.get(position).getMoney().doubleValue())+"");
                vh.midlnums.setText("挂号费");
                vh.img.setImageResource(R.drawable.sr_ghf);
                vh.jumpview.setVisibility(View.GONE);
                break;
            case 4:
                vh.allnums.setText((items.get(position).getMoney()==null?0.0:items.get(position).getMoney().doubleValue())+"");
                vh.midlnums.setText("治疗服务费");
                vh.img.setImageResource(R.drawable.sr_servers_icon);
                // Only source 4 shows the jump arrow; sources 1 to 3, 5 and 6 hide it, which also
                // resets a recycled row that last showed source 4.
                vh.jumpview.setVisibility(View.VISIBLE);
                break;
            case 5:
                // For status 5 rows allnums is not set here, so the text from the status switch stays.
                if (items.get(position).getStatus() != 5) {
                    vh.allnums.setText((items.get(position).getMoney()==null?0.0:items.get(position).getMoney().doubleValue())+"");
                }
                vh.midlnums.setText("奖励");
                vh.img.setImageResource(R.drawable.sr_jl);
                vh.jumpview.setVisibility(View.GONE);
                break;
            case 6:
                // Source 6 shows the afterRegister amount instead of money, with the same 0.0
                // fallback for null.
                vh.allnums.setText((items.get(position).getAfterRegister()==null?0.0:items.get(position).getAfterRegister().doubleValue())+"");
                vh.midlnums.setText("诊金");
                vh.img.setImageResource(R.drawable.sr_jl);
                vh.jumpview.setVisibility(View.GONE);
                break;
        }
        //如果时间为空默认为暂无时间
        if(items.get(position).getCtime() !=null){
            // ctime is turned into text by string concatenation, so its own toString decides the
            // format.
            vh.txnums.setText(""+items.get(position).getCtime());
        }else {
            vh.txnums.setText("暂无时间");
        }
    }
    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag set in onBindViewHolder is unboxed to int; clicks are ignored while no
            // listener is set.
            listener.onItemClick((Integer) v.getTag());
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.money_list_item, parent, false);
        // One adapter instance is the click handler for every row.
        view.setOnClickListener(this);
        return new MoneyListViewHolder(view);
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface MoneyListItemClickListener {
        void onItemClick(int position);
    }

}
