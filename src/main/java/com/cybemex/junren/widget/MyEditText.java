/*
 * EditText that ignores every touch event and uses a plain movement method, so the user cannot
 * place the cursor, select text or open the long-press menu by touch. Text can still be set in
 * code, and key handling is left to the base movement method.
 */
package com.cybemex.junren.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.BaseMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 自定义EditText，关闭长按
 */
@SuppressLint("AppCompatCustomView")
public class MyEditText extends EditText {
    /**
     * Each constructor assigns it, and the shorter ones delegate to the three-argument form, so
     * the value is set more than once with the same context.
     */
    private Context context;

    public MyEditText(Context context) {
        this(context, null);
        this.context = context;
    }

    public MyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        this.context = context;
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected MovementMethod getDefaultMovementMethod() {
        // Replaces the arrow-key movement method that EditText uses by default, so the
        // cursor-moving and selection handling that comes with that method is not installed.
        return new BaseMovementMethod();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false, without calling super, means no touch is consumed or handled, so
        // touches never reach the selection or long-press logic of EditText.
        return false;
    }
}
