/*
 * Lists the drugs of one prescription, turning each WzRecipeDetailsModel into a row with name,
 * two-decimal total, unit, optional remark, a status label and an optional doctor name.
 * onBindViewHolder decides for each row which optional views are visible, and every branch sets
 * visibility explicitly, so a recycled row does not keep another row's state. The row position is
 * stored as the item view's tag, and onClick passes it to a DrugByPrescriptionItemClickListener
 * when one is set.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class DrugByPresrciptionAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {

    private List<WzRecipeDetailsModel> drugs;
    private Context context;
    private DrugByPrescriptionItemClickListener itemClickListener;


    public DrugByPresrciptionAdapter(List<WzRecipeDetailsModel> drugs, Context context){
        this.drugs = drugs;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return drugs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DrugByPresrciptionViewHolder vHolder = (DrugByPresrciptionViewHolder)holder;
        vHolder.itemView.setTag(position);

        vHolder.drugname.setText(drugs.get(position).getDrugsname());
        // "0.00" pads to two decimals, so a total of 5 shows as "5.00". The total must be
        // non-null, because it is formatted here and converted with doubleValue below.
        DecimalFormat numFormat = new DecimalFormat("0.00");
        BigDecimal num = drugs.get(position).getTotal();
        String numStr = numFormat.format(num);
        vHolder.drugnums.setText(""+numStr);
        // A null or empty unit falls back to "g".
        if (drugs.get(position).getUnit()!= null && !"".equals(drugs.get(position).getUnit())){

            vHolder.drugunit.setText(drugs.get(position).getUnit());
        }else{
            vHolder.drugunit.setText("g");
        }

        String remark = drugs.get(position).getRemark();

        Integer auth = drugs.get(position).getAutograph();

        Integer status = drugs.get(position).getStatus();

        if ( remark != null && ! "".equals(remark)) {
            vHolder.remarkTv.setVisibility(View.VISIBLE);
            vHolder.remarkTv.setText(drugs.get(position).getRemark());
        }else{
            vHolder.remarkTv.setVisibility(View.GONE);
        }


        // The total and the unit coefficient feed the divisibility check below. For example, a
        // total of 7.5 with a coefficient of 2.5 leaves remainder 0 and is not flagged, while a
        // total of 7 leaves 2 and gets the "规" label.
        Double total = drugs.get(position).getTotal().doubleValue();

        Double unit = drugs.get(position).getUnitcoefficient();

        Double tem = 1.0;
        // A missing or zero coefficient is replaced by 1.0. This avoids a zero divisor and flags
        // any total with a fractional part, such as 3.5.
        if (unit == null || unit == 0.0){
            tem = 1.0;
        }else {
            tem = unit;
        }


        // A total that is not a whole multiple of the unit coefficient is flagged
        if (BigDecimal.valueOf(total).remainder(BigDecimal.valueOf(tem)).signum() != 0) {
            vHolder.qy_text.setText("规");
            vHolder.qy_text.setVisibility(View.VISIBLE);
        } else {

            // The "缺药" label appears only when the amount passes the check above and status is 2,
            // so the "规" label takes precedence.
            if (status != null && status == 2) {
                vHolder.qy_text.setVisibility(View.VISIBLE);
                vHolder.qy_text.setText("缺药");
            } else {
                vHolder.qy_text.setVisibility(View.GONE);
            }
        }

        // Only an autograph value of 1 shows lackTv, filled with the string stored under
        // "doctor_name". Null is checked first because comparing the Integer unboxes it.
        if (auth != null && auth == 1){
            vHolder.lackTv.setVisibility(View.VISIBLE);
            vHolder.lackTv.setText(SharedPreferencesUtil.getString("doctor_name",context));
        }else{
            vHolder.lackTv.setVisibility(View.GONE);

        }


    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null){
            itemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_san_item, parent, false);
        return new DrugByPresrciptionViewHolder(view);
    }

    class DrugByPresrciptionViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.drugname)
        TextView drugname;
        @BindView(R.id.drugnums)
        TextView drugnums;
        @BindView(R.id.drugunit)
        TextView drugunit;
        @BindView(R.id.remark_tv)
        TextView remarkTv;
        @BindView(R.id.lack_tv)
        TextView lackTv;
        @BindView(R.id.qy_text)
        TextView qy_text;

        public DrugByPresrciptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(DrugByPresrciptionViewHolder.this, itemView);

        }
    }

    public interface DrugByPrescriptionItemClickListener{
        void onItemClick(int position);
    }
}
