/*
 * Builds a progress dialog from a fixed theme and layout, with a spinning icon and an optional
 * message line. The static show() creates the dialog, sets its content view and blocks dismissal
 * by outside touches, but does not display it, so the caller still calls Dialog.show(). setMessage
 * and the focus handler both find their views in that content layout, so they need a dialog built
 * by show() rather than by the bare constructor.
 */
package com.cybemex.junren.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybemex.junren.R;

/**
 * 加载对话框自定义
 */
public class LoadingDialog extends Dialog {
    private Context context;
    private ImageView progressIcon;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        // Kept so the focus handler can load the animation resource later.
        this.context = context;
    }

    /**
     * Only this factory sets the content view, so the view lookups in setMessage and
     * onWindowFocusChanged find views only on dialogs created here.
     */
    public static LoadingDialog show(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    public void setMessage(String message) {
        // Looked up on each call rather than cached, so it works whenever the content view is
        // already set.
        TextView textView = (TextView) findViewById(R.id.tvText);
        textView.setText(message);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The spinner animation restarts every time the window regains focus, using the icon from
        // this dialog.
        if (!hasFocus) {
            return;
        }
        // A new Animation is loaded on each focus gain; starting it replaces any animation still
        // attached to the icon.
        progressIcon = (ImageView) findViewById(R.id.ivProgress);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.loading_dialog_anim);
        progressIcon.startAnimation(anim);
    }
}
