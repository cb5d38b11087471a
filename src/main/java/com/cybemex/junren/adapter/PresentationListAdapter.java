/*
 * Lists WzDoctorGetmoney withdrawal records. Each row shows the amount prefixed with ￥, a status
 * text and the creation time. onCreateViewHolder makes the adapter the click handler of each row.
 * onBindViewHolder tags the row with its position, and onClick reads the tag and passes the
 * position to the OnItemClickListener, if one is set.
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
import com.cybemex.junren.mvp.Model.WzDoctorGetmoney;

import java.util.List;

/**
 *提现列表适配器
 */
public class PresentationListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The backing list, stored as passed. Its size is the row count.
     */
    private final List<WzDoctorGetmoney> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public PresentationListAdapter(List<WzDoctorGetmoney> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoneyListViewHolder itemHolder = (MoneyListViewHolder) holder;
        itemHolder.itemView.setTag(position);
        // The amount is appended to the ￥ prefix as text, so a money value of 100 shows as "￥100".
        itemHolder.allnums.setText("￥"+items.get(position).getMoney());
        // Statuses 1 to 6 map to fixed Chinese labels. Any other value sets no text, so a recycled
        // row keeps the label from the position it showed before.
        switch (items.get(position).getStatus()) {

            //未审核
            case 1:
                itemHolder.midlnums.setText("未审核");
                break;
//           通过
            case 2:
                itemHolder.midlnums.setText("通过");
                break;
//            未通过
            case 3:
                itemHolder.midlnums.setText("未通过");
                break;
//           提现中
            case 4:
                itemHolder.midlnums.setText("提现中");
                break;
//         提现完成
            case 5:
                itemHolder.midlnums.setText("提现完成");
                break;
            //提现失败
            case 6:
                itemHolder.midlnums.setText("提现失败");
                break;
        }

        // A null ctime shows 暂无时间. Otherwise the value's string form is shown without any date
        // formatting.
        if (items.get(position).getCtime()!=null){
            itemHolder.txnums.setText(items.get(position).getCtime()+"");
        }else {
            itemHolder.txnums.setText("暂无时间");
        }


    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The cast relies on the Integer position set as the tag during binding.
            listener.onItemClick((Integer) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.money_list_item, parent, false);
        view.setOnClickListener(this);
        return new MoneyListViewHolder(view);
    }


    class MoneyListViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.allnums)
        TextView allnums;
        @BindView(R.id.midlnums)
        TextView midlnums;
        @BindView(R.id.txnums)
        TextView txnums;


        public MoneyListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
