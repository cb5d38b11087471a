package com.cybemex.junren.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybemex.junren.R;

/**
 * A dialog with a title, a message and one button. The button dismisses the dialog and then calls
 * the listener. When cancelable is false the dialog can only be left through the button (no close
 * icon, back key or outside tap).
 */
public class AlertDialog2 extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView titleView;
    private String content;
    private String title;
    private String positiveText;
    private boolean cancelable;
    private AlertListener listener;

    public AlertDialog2(Context context, int theme, String content, String title, String positiveText,
                        boolean cancelable, AlertListener listener) {
        super(context, theme);
        this.context = context;
        this.content = content;
        this.title = title;
        this.positiveText = positiveText;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog2);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(title);

        TextView contentView = (TextView) findViewById(R.id.content_tv);
        contentView.setText(content);

        TextView positiveButton = (TextView) findViewById(R.id.positive_tv);
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(this);

        ImageView closeButton = (ImageView) findViewById(R.id.close_iv);
        if (cancelable) {
            closeButton.setOnClickListener(this);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the title text and returns this dialog, so show() can follow.
     */
    public AlertDialog2 setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.positive_tv:
                dismiss();
                if (listener != null) {
                    listener.onConfirm(this, true);
                }
                break;
        }
    }

    public interface AlertListener {
        void onConfirm(Dialog dialog, boolean confirm);
    }
}
