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

/**
 * A RecyclerView adapter that lists an array of option strings, one row each, with text and an
 * unchecked icon. useWzdIcon picks which of two unchecked drawables every row uses. The adapter
 * keeps no selection state.
 */
public class ChoiceQuestionAdapter extends RecyclerView.Adapter {

    private Context context;
    private String[] options;
    /**
     * Fixed at construction; chooses wzd_uncheck_icon when true, otherwise uncheck_icon.
     */
    private boolean useWzdIcon  = false;
    public ChoiceQuestionAdapter(String[] options,boolean useWzdIcon,Context context) {
        this.options = options;
        this.context = context;
        this.useWzdIcon = useWzdIcon;
    }

    @Override
    public int getItemCount() {
        // options must not be null; an empty array gives no rows.
        return options.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            OptionListViewHolder holder = (OptionListViewHolder) viewHolder;
            String optionStr = options[i];
            holder.optionContentTv.setText(optionStr);
        // Each bind sets the unchecked drawable, so any icon change made to a row elsewhere is
        // overwritten when that row is rebound.
        if (useWzdIcon) {
            holder.tag.setImageDrawable(context.getResources().getDrawable(R.drawable.wzd_uncheck_icon));
        } else {
            holder.tag.setImageDrawable(context.getResources().getDrawable(R.drawable.uncheck_icon));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Every row uses the same option_item layout, whatever view type is passed.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.option_item, viewGroup, false);
        return new OptionListViewHolder(view);
    }

    class OptionListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.option_content_tv)
        TextView optionContentTv;
        @BindView(R.id.tag_image)
        ImageView tag;

        public OptionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
