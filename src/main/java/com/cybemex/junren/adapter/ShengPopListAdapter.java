package com.cybemex.junren.adapter;

import com.cybemex.junren.mvp.Model.WzAreaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Area popup that drills down level by level: setAreas swaps in the next level, taps come back as
 * onAreaClick with the position.
 */
public class ShengPopListAdapter extends QuPopListAdapter {

    private final List<WzAreaModel> shownAreas;

    public interface AreaSelectListener {
        void onAreaClick(int position);
    }

    public ShengPopListAdapter() {
        this(new ArrayList<WzAreaModel>());
    }

    private ShengPopListAdapter(List<WzAreaModel> shownAreas) {
        super(shownAreas);
        this.shownAreas = shownAreas;
    }

    /**
     * Copies the areas in; the caller calls notifyDataSetChanged.
     */
    public void setAreas(List<WzAreaModel> areas) {
        shownAreas.clear();
        shownAreas.addAll(areas);
    }

    public void setListener(final AreaSelectListener listener) {
        setOnItemClickListener(new QuPopItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                listener.onAreaClick(pos);
            }
        });
    }
}
