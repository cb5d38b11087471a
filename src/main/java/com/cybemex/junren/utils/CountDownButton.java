/*
 * A button that shows a verification-code prompt and, after start(), counts down in its text until
 * the timer ends, then restores the prompt. isReady reports whether a countdown is running. The
 * button does not block clicks itself, so callers must check isReady. Detaching from the window
 * cancels the timer and restores the idle state.
 */
package com.cybemex.junren.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.cybemex.junren.R;

@SuppressLint("AppCompatCustomView")
public class CountDownButton extends Button {
    private boolean ready;
    private long totalMillis;
    private long intervalMillis;
    private CountDownTimer timer;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CountDownButton, defStyleAttr, 0);
        // attribute indices within the CountDownButton styleable
        totalMillis = typedArray.getInt(2, 60000);
        intervalMillis = typedArray.getInt(1,1000);
        typedArray.recycle();
        ready = true;
        this.setGravity(Gravity.CENTER);
        resetText();
        timer = new CountDownTimer(totalMillis, intervalMillis) {
            @Override
            public void onTick(long l) {
                // ready turns false only at the first tick, not inside start().
                ready = false;
                // Example: with l at 59990 ms, rounding gives 60 and the text shows 59, one below
                // the rounded remaining seconds.
                setText(Math.round(l/1000.0) - 1 + "秒后重发");
            }

            @Override
            public void onFinish() {
                resetText();
                ready = true;
            }
        };
    }

    private void resetText() {
        this.setText("获取验证码");
        this.setTextSize(15);
        this.setTextColor(Color.parseColor("#FFE0A433"));
    }

    public boolean isReady() {
        return ready;
    }

    public void start() {
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        timer.cancel();
        resetText();
        ready = true;
        super.onDetachedFromWindow();
    }
}
