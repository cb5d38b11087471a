/*
 * Displays income entries as strings, one income_list_item row each, and reports a tapped row's
 * position through OnIncomeClickListener. The adapter is the click listener of every row view and
 * gets the position back from the tag written during binding.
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

import java.util.ArrayList;
import java.util.List;

public class IncomeListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private IncomeListAdapter.OnIncomeClickListener listener;
    /**
     * The constructor always replaces this empty initial list with whatever it receives, null
     * included.
     */
    private List<String> items = new ArrayList<>();

    public interface OnIncomeClickListener{
        void onIncomeClick(int pos);
    }

    public IncomeListAdapter(List<String> items) {
        this.items = items;
    }

    /**
     * Until this is called, taps are ignored.
     */
    public void setOnItemClickListener(IncomeListAdapter.OnIncomeClickListener listener) {
        this.listener = listener;
    }

    class IncomeListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.name)
        TextView name;

        public IncomeListViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_list_item, parent, false);
        // Clicks from all rows end up in onClick below.
        view.setOnClickListener(this);
        IncomeListViewHolder holder = new IncomeListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IncomeListViewHolder myholder = (IncomeListViewHolder) holder;
        // Boxed to Integer here and unboxed by the cast in onClick.
        myholder.itemView.setTag(position);
        myholder.name.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if(listener!=null){
            // The position is the one recorded at that row's last bind.
            listener.onIncomeClick((int)v.getTag());
        }

    }
}
