package com.cybemex.junren.widget.flowlayout;

import android.view.View;

/**
 * A tap on a tag of a FlowTagLayout in FLOW_TAG_CHECKED_NONE mode.
 */
public interface OnTagClickListener {
    void onTagClick(FlowTagLayout parent, View view, int position);
}
