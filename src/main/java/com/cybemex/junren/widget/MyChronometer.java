/*
 * Chronometer that always tells its base class the window is visible, so the elapsed-time display
 * keeps ticking even while the window is hidden.
 */
package com.cybemex.junren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

/**
 * 计时器，窗口不可见时也按可见处理，保持计时显示更新
 */
public class MyChronometer extends Chronometer {
    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The real visibility is discarded and VISIBLE is passed up, so the base class never
        // treats the window as hidden and its running updates do not stop.
        super.onWindowVisibilityChanged(View.VISIBLE);
    }
}
