/*
 * Renders a prescription's herbs as rows showing name, dose, unit, an optional remark and an
 * optional signature. The list and a Context are supplied once at construction. onBindViewHolder
 * reads each herb's fields, puts in defaults for missing ones, and shows or hides the remark and
 * signature views. The signature text is the preference stored under "doctor_name", read through
 * that Context.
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
import com.cybemex.junren.mvp.Model.WzRecipemodeDrugsModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.util.List;

public class HerbListAdapter extends RecyclerView.Adapter {
    private List<WzRecipemodeDrugsModel> herbs;
    /**
     * Used only to read the signing doctor's name from preferences.
     */
    private Context context;

    public HerbListAdapter(List<WzRecipemodeDrugsModel> herbs, Context context) {
        this.herbs = herbs;
        this.context = context;
    }

    class HerbListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.herb_name_tv)
        TextView herbNameTv;
        @BindView(R.id.remark_tv)
        TextView remarkTv;
        @BindView(R.id.herb_quantity_tv)
        TextView herbQuantityTv;
        @BindView(R.id.herb_unit_tv)
        TextView herbUnitTv;
        @BindView(R.id.lack_tv)
        TextView lackTv;//无货标签
        @BindView(R.id.sign_tv)
        TextView signTv;//是否有签字,1代表有，2代表无


        public HerbListViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.herb_list_item, parent, false);
        HerbListViewHolder holder = new HerbListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HerbListViewHolder myHolder = (HerbListViewHolder) holder;
        // Missing values fall back to an empty name, quantity 0.0 and unit "g", so a herb with no
        // data shows "0.0" and "g".
        String drugsName = herbs.get(position).getDrugsname()==null?"":herbs.get(position).getDrugsname();
        double quantity = herbs.get(position).getDrugsnum()==null?0.0:herbs.get(position).getDrugsnum().doubleValue();
        String unit = herbs.get(position).getUnit()==null?"g":herbs.get(position).getUnit();
        myHolder.herbNameTv.setText(drugsName);
        // String.valueOf on a double always prints a decimal part, so a dose of 10 shows as
        // "10.0".
        myHolder.herbQuantityTv.setText(String.valueOf(quantity));
        myHolder.herbUnitTv.setText(unit);
        String remark = herbs.get(position).getRemark();
        // A null remark and an empty remark both hide the view. Visibility is set in both branches
        // because a recycled holder keeps the state of the row it last showed.
        if(remark==null||"".equals(remark)){
            myHolder.remarkTv.setVisibility(View.GONE);
        }else{
            myHolder.remarkTv.setVisibility(View.VISIBLE);
            myHolder.remarkTv.setText(herbs.get(position).getRemark());
        }

        // A missing autograph value is treated as 2, so only an explicit 1 shows the signature.
        int sign = herbs.get(position).getAutograph()==null?2:herbs.get(position).getAutograph().intValue();
        if(sign ==1){
            myHolder.signTv.setVisibility(View.VISIBLE);
            myHolder.signTv.setText(SharedPreferencesUtil.getString("doctor_name",context));
        }else{
            myHolder.signTv.setVisibility(View.GONE);


        }
    }

    @Override
    public int getItemCount() {
        return herbs.size();
    }
}
