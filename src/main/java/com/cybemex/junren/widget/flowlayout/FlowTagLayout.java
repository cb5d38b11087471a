/*
 * Places adapter views left to right in rows, with onMeasure and onLayout applying the same wrap
 * test, so each child ends up on the row it was measured on. The adapter's views are rebuilt by
 * reloadData, which also restores each tag's selected state from checkedTags by position. Taps go
 * through onTagTapped, which updates checkedTags, repaints the selection through refreshSelection
 * and reports it. Child index equals adapter position because views are added in adapter order;
 * the selection code relies on this.
 */
package com.cybemex.junren.widget.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the views of a ListAdapter as tags in rows, wrapping to a new row when the width is
 * used up. The tags are rebuilt whenever the adapter's data changes. In single mode a tap selects
 * only that tag (a second tap clears it), in multi mode a tap toggles the tag; both then report
 * the selected positions. In none mode a tap is reported as a click. The selected state is shown
 * through View.setSelected, so tag backgrounds can be selectors.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;
    // Selected state by position; kept across rebuilds.
    SparseBooleanArray checkedTags = new SparseBooleanArray();

    /**
     * Both a change and an invalidation rebuild every tag view from the adapter.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child stays on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int resultWidth = 0;
        int resultHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The widthUsed argument is 0, so each child may take the full width less padding and
            // margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps a child wider than the row from leaving an empty row;
            // it goes alone on a row. Example: a 300 px row with children 120, 120 and 100 wide:
            // 120+120 = 240 fits, 240+100 = 340 does not, so the third child starts row two; the
            // rows are 240 and 100 wide, and the result width is 240.
            if (lineWidth + childWidth > maxLineWidth && lineWidth > 0) {
                // Next row.
                resultWidth = Math.max(resultWidth, lineWidth);
                resultHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so it is added here.
        resultWidth = Math.max(resultWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        resultHeight += lineHeight + getPaddingTop() + getPaddingBottom();

        // resolveSize caps the content size at an AT_MOST limit and uses the size given when the
        // mode is EXACTLY.
        setMeasuredDimension(resolveSize(resultWidth, widthMeasureSpec),
                resolveSize(resultHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final measured width, so rows break where onMeasure broke them when the width
        // was constrained.
        int maxLineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineWidth = 0;
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth + childWidth > maxLineWidth && lineWidth > 0) {
                top += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            // lineWidth already holds the full widths, margins included, of the earlier children
            // on this row.
            int childLeft = left + lineWidth + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * The measure and layout code cast every child's params to MarginLayoutParams. Returning false
     * for other types makes addView convert them through generateLayoutParams(LayoutParams).
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * FLOW_TAG_CHECKED_NONE (0), FLOW_TAG_CHECKED_SINGLE (1) or FLOW_TAG_CHECKED_MULTI (2).
     */
    public void setTagCheckedMode(int tagMode) {
        this.tagCheckMode = tagMode;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    /**
     * Shows the adapter's views as tags, with none selected, and follows its data changes.
     */
    public void setAdapter(ListAdapter adapter) {
        // Unregistering stops the previous adapter from rebuilding this view after it has been
        // replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        checkedTags.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        reloadData();
    }

    /**
     * Marks the tag at position as selected (in single mode, as the only one) without reporting
     * it.
     */
    public void setSelectd(int position) {
        // Does not call the select listener. In multi mode other selections remain.
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            checkedTags.clear();
        }
        checkedTags.put(position, true);
        refreshSelection();
    }

    /**
     * Package-private so that FlowTagLayoutBegoodAt can rebuild after seeding checkedTags. getView
     * always gets a null convertView, so every rebuild makes new views. Positions never set read
     * as false.
     */
    void reloadData() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            final View childView = adapter.getView(i, null, this);
            addView(childView);
            childView.setSelected(checkedTags.get(i));
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(v, position);
                }
            });
        }
    }

    private void onTagTapped(View view, int position) {
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(this, view, position);
            }
            return;
        }
        // The state is read before single mode clears the array. Example: with {2} selected, a tap
        // on 4 gives {4}, and a second tap on 4 gives {}.
        boolean checked = checkedTags.get(position);
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            checkedTags.clear();
            if (!checked) {
                checkedTags.put(position, true);
            }
        } else {
            // Multi mode stores false entries as well; getSelectedPositions skips them.
            checkedTags.put(position, !checked);
        }
        refreshSelection();
        if (onTagSelectListener != null) {
            onTagSelectListener.onTagSelected(this, getSelectedPositions());
        }
    }

    private void refreshSelection() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Index i is both the child and the adapter position, since reloadData adds one child
            // per position in order.
            getChildAt(i).setSelected(checkedTags.get(i));
        }
    }

    /**
     * Scans only positions that have a child, in ascending order. Entries past the current child
     * count, such as ones seeded before the data arrives, are not reported.
     */
    private List<Integer> getSelectedPositions() {
        List<Integer> selected = new ArrayList<>();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (checkedTags.get(i)) {
                selected.add(i);
            }
        }
        return selected;
    }
}
