package com.cybemex.junren.widget.flowlayout;

import java.util.List;

/**
 * The selected tag positions, in ascending order, after a tap in single or multi mode.
 */
public interface OnTagSelectListener {
    void onTagSelected(FlowTagLayout parent, List<Integer> selectedList);
}
