/*
 * An edit text that keeps the cursor at the end: whenever the selection collapses to a single
 * point, it is moved back after the last character.
 */
package com.cybemex.junren.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A real range selection is left alone; only a plain cursor is moved.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
