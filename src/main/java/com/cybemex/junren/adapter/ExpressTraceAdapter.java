/*
 * Shows the steps of a shipment trace in a RecyclerView as a vertical timeline. getItemViewType
 * gives position 0 type 0 and every later position type 1. onBindViewHolder uses that type to
 * style the top line, text colours and dot, then ExpressViewHolder.bind fills the time and station
 * text from the ExpressDetailsModel at that position. The constructor keeps the caller's list
 * itself, so later changes to it appear once the adapter is notified.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.ExpressDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class ExpressTraceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this one-slot list straight away.
     */
    private List<ExpressDetailsModel> details = new ArrayList<>(1);
    private LayoutInflater inflater;

    public ExpressTraceAdapter(Context context, List<ExpressDetailsModel> details) {
        inflater = LayoutInflater.from(context);
        this.details = details;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * Both view types inflate the same item_trace layout. viewType matters only for the styling
     * chosen in onBindViewHolder.
     */
    public ExpressViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ExpressViewHolder(inflater.inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpressViewHolder viewHolder = (ExpressViewHolder) holder;
        // The first row hides its top line so the timeline starts there, and gets the 0xffe54d51
        // colour and the dian dot. Later rows show the line, use grey 0xff999999 text and the
        // dianj dot. Each branch sets all four properties, so a recycled holder never keeps
        // another row's style.
        if (getItemViewType(position) == 0) {
            viewHolder.topLineView.setVisibility(View.INVISIBLE);
            viewHolder.timeView.setTextColor(0xffe54d51);
            viewHolder.stationView.setTextColor(0xffe54d51);
            viewHolder.dotView.setBackgroundResource(R.drawable.dian);
        } else if (getItemViewType(position) == 1) {
            viewHolder.topLineView.setVisibility(View.VISIBLE);
            viewHolder.timeView.setTextColor(0xff999999);
            viewHolder.stationView.setTextColor(0xff999999);
            viewHolder.dotView.setBackgroundResource(R.drawable.dianj);
        }
        viewHolder.bind(details.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 give types 0, 1 and 1.
        int type = 1;
        if (position == 0) {
            type = 0;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class ExpressViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private TextView stationView;
        private TextView topLineView;
        private ImageView dotView;

        public ExpressViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tvAcceptTime);
            stationView = (TextView) itemView.findViewById(R.id.tvAcceptStation);
            topLineView = (TextView) itemView.findViewById(R.id.tvTopLine);
            dotView = (ImageView) itemView.findViewById(R.id.tvDot);

        }

        public void bind(ExpressDetailsModel detail) {
            timeView.setText(detail.getTime());
            stationView.setText(detail.getContext());
        }
    }
}
