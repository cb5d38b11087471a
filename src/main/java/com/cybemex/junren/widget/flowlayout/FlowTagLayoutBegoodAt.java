package com.cybemex.junren.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.widget.ListAdapter;

/**
 * A FlowTagLayout whose adapter can come with the tags' initial selected states.
 */
public class FlowTagLayoutBegoodAt extends FlowTagLayout {

    public FlowTagLayoutBegoodAt(Context context) {
        super(context);
    }

    public FlowTagLayoutBegoodAt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayoutBegoodAt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the adapter with initStatus (position to selected) as the starting selection; the
     * adapter may still be empty and be filled afterwards.
     */
    public void setAdapter(ListAdapter adapter, SparseBooleanArray initStatus) {
        super.setAdapter(adapter);
        if (initStatus != null) {
            for (int i = 0; i < initStatus.size(); i++) {
                checkedTags.put(initStatus.keyAt(i), initStatus.valueAt(i));
            }
        }
        reloadData();
    }
}
