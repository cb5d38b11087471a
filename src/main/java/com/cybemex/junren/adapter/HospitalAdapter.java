/*
 * Shows hospital names in a RecyclerView and colours each name by its model's checked flag. Taps
 * are reported through OnHospitalClickListener. A changed flag only shows once its row is bound
 * again, since colour is decided only in onBindViewHolder.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzHospitalModel;

import java.util.List;

public class HospitalAdapter  extends RecyclerView.Adapter {
    private Context context;
    private List<WzHospitalModel> hospitals;
    private OnHospitalClickListener listener;
    private String selectedName = "";

    public HospitalAdapter(Context context, List<WzHospitalModel> hospitals,String selectedName) {
        this.context = context;
        this.hospitals = hospitals;
        this.selectedName = selectedName;
    }

    //设置点击回调
    public void setOnHospitalClickListener(OnHospitalClickListener onHospitalClickListener) {
        this.listener = onHospitalClickListener;
    }

    public interface OnHospitalClickListener {
        public void onItemClick(View view, int position);
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn.
        return hospitals == null ? 0 : hospitals.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HospitalViewHolder HospitalViewHolder = (HospitalViewHolder) holder;
        HospitalViewHolder.nameView.setText(hospitals.get(position).getName());
        // Both branches set the colour because holders are recycled. Without the else branch, a
        // reused row could keep the theme colour of a checked hospital.
        if (hospitals.get(position).isChecked()){
            HospitalViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.themecolor));
        } else {
            HospitalViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.onlie_text_color));
        }
        if (listener!= null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time. The
                    // reported index therefore follows the row's current place after inserts or
                    // moves.
                    int layoutPosition = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView,layoutPosition);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.right_view_item, parent, false);
        return new HospitalViewHolder(view);
    }

    public class HospitalViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;

        public HospitalViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.right_item_name);
        }
    }
}
