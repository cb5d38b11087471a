package com.cybemex.junren.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cybemex.junren.R;

/**
 * The "more tools" panel of the medicine editor: a full-screen dialog (the caller sizes the
 * window) with one entry that switches the input type. Tapping the entry calls the listener and
 * closes the panel; tapping outside the card closes it.
 */
public class InputMethodDialog extends Dialog implements View.OnClickListener {

    private OnToolbarActionListener listener;
    private TextView switchView;
    // Kept here, because the first setSwitchText may come before the views exist.
    private String switchText;

    public InputMethodDialog(Context context, int theme, OnToolbarActionListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_method);
        findViewById(R.id.input_method_root).setOnClickListener(this);
        switchView = (TextView) findViewById(R.id.switch_input_tv);
        switchView.setOnClickListener(this);
        if (switchText != null) {
            switchView.setText(switchText);
        }
    }

    public void setSwitchText(String text) {
        this.switchText = text;
        if (switchView != null) {
            switchView.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switch_input_tv:
                if (listener != null) {
                    listener.onToggleInputType();
                }
                dismiss();
                break;
            case R.id.input_method_root:
                dismiss();
                break;
        }
    }

    public interface OnToolbarActionListener {
        void onToggleInputType();
    }
}
