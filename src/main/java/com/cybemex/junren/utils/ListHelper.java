/*
 * Builds its views in onCreate from the texts given to the constructor, and hands each button tap
 * to SaveTemplateListener together with the dialog itself, so the listener can read the name field
 * and choose when to dismiss.
 */
package com.cybemex.junren.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.junren.R;

/**
 * The "save as template" dialog: a name field (content_tv) with cancel and save buttons. The
 * buttons only call the listener and leave the dialog open; the caller dismisses it.
 */
public class ListHelper extends Dialog implements View.OnClickListener {

    private String content;
    private String negativeText;
    private String positiveText;
    private SaveTemplateListener listener;

    /**
     * The texts are kept until onCreate, because the views do not exist before the dialog is first
     * shown.
     */
    public ListHelper(Context context, int theme, String content, String negativeText,
                      String positiveText, SaveTemplateListener listener) {
        super(context, theme);
        this.content = content;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_template);
        // An outside tap does not close the dialog; the back key still does, as setCancelable is
        // not changed here.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        EditText nameEdit = (EditText) findViewById(R.id.content_tv);
        // content is only the starting text; what the user types stays in the content_tv view and
        // is not copied back into content.
        nameEdit.setText(content);

        TextView negativeButton = (TextView) findViewById(R.id.negative_tv);
        negativeButton.setText(negativeText);
        negativeButton.setOnClickListener(this);

        TextView positiveButton = (TextView) findViewById(R.id.positive_tv);
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Neither branch dismisses the dialog, and with a null listener both buttons do nothing.
        switch (view.getId()) {
            case R.id.negative_tv:
                if (listener != null) {
                    listener.onCancel(this);
                }
                break;
            case R.id.positive_tv:
                if (listener != null) {
                    listener.onConfirm(this);
                }
                break;
        }
    }

    public interface SaveTemplateListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
