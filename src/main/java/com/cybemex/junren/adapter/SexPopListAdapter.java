package com.cybemex.junren.adapter;

import java.util.List;

/**
 * A popup list of strings (sexes, prices); taps come back as onOptionClick with the position.
 */
public class SexPopListAdapter extends PricePopListAdapter {

    public interface SexSelectListener {
        void onOptionClick(int position);
    }

    public SexPopListAdapter(List<String> names) {
        super(names);
    }

    public void setListener(final SexSelectListener listener) {
        setOnItemClickListener(new PricePopListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onOptionClick(position);
            }
        });
    }
}
