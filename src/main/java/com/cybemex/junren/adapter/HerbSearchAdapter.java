/*
 * Lists herb search results, one herb_search_item row per drug, showing name, specification, price
 * and unit, and reports taps as row positions. The list comes from the constructor, and setDrugs
 * can replace it and redraw every row. Every row view shares the adapter as its click listener.
 * The position tagged on the row at bind time goes to the listener set through setListener.
 */
package com.cybemex.junren.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.DrugsInfoDtoModel;

import java.util.List;

public class HerbSearchAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnSearchItemClickListener listener;
    private List<DrugsInfoDtoModel> drugs;

    public interface OnSearchItemClickListener{
        void onItemClick(int pos);
    }

    public HerbSearchAdapter(List<DrugsInfoDtoModel> drugs) {
        this.drugs = drugs;

    }

    public void setListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    public void setDrugs(List<DrugsInfoDtoModel> drugs) {
        this.drugs = drugs;
        // Without this call the RecyclerView would keep showing the old list's rows and count.
        this.notifyDataSetChanged();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.search_herb_name)
        TextView herbName;
        @BindView(R.id.search_herb_price)
        TextView herbPrice;
        @BindView(R.id.search_herb_unit)
        TextView herbUnit;
        @BindView(R.id.specifications)
        TextView specifications;//中药规格

        public SearchViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.herb_search_item, parent, false);
        view.setOnClickListener(this);
        SearchViewHolder holder = new SearchViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder myHolder = (SearchViewHolder) holder;
        myHolder.itemView.setTag(position);
        // A null coefficient or one equal to 1.0 shows no specification. A coefficient of 2.5
        // gives the label "(规2.5)".
        if(drugs.get(position).getUnitcoefficient()==null||drugs.get(position).getUnitcoefficient().doubleValue()==1.0){
            myHolder.specifications.setText("");
        }else{
            myHolder.specifications.setText("(规"+drugs.get(position).getUnitcoefficient()+")");
        }
        myHolder.herbName.setText(drugs.get(position).getDrugsName());
        // Visibility and colour are reset on every bind, so each row starts visible and black
        // whatever state the holder had before.
        myHolder.herbUnit.setVisibility(View.VISIBLE);
        myHolder.herbName.setVisibility(View.VISIBLE);
        myHolder.herbPrice.setVisibility(View.VISIBLE);
        myHolder.herbPrice.setTextColor(Color.BLACK);
        // The ternary picks only between the two texts, so a null price shows "0" with no currency
        // suffix, while 12.5 shows "12.5元".
        myHolder.herbPrice.setText(drugs.get(position).getAgramprice()==null?"0":drugs.get(position).getAgramprice().toString() + "元");
        // A missing unit defaults to "g", which gives "/g" after the price.
        String unit = drugs.get(position).getUnit()==null?"g":drugs.get(position).getUnit();
        myHolder.herbUnit.setText("/"+unit);
    }

    @Override
    public int getItemCount() {
        return drugs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type. A holder is then reused only
        // for the same position, and onCreateViewHolder runs once for each distinct position.
        return position;
    }

    @Override
    public void onClick(View v) {
        if(listener!=null){
            // The tag holds the position from that row's last bind.
            listener.onItemClick((int)v.getTag());
        }
    }
}
