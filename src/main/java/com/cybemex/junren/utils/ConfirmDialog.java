package com.cybemex.junren.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * The "save this prescription before leaving?" dialog: a ConfirmDialog2 whose left button
 * discards and whose right button saves. Both buttons dismiss the dialog first.
 */
public class ConfirmDialog extends ConfirmDialog2 {

    public ConfirmDialog(Context context, int theme, final ConfirmDialogListener listener) {
        super(context, theme, "是否保存当前处方？", "不保存", "保存", new OnButtonClickListener() {
            @Override
            public void onNegative(Dialog dialog) {
                listener.onDiscard(dialog);
            }

            @Override
            public void onPositive(Dialog dialog) {
                listener.onSave(dialog);
            }
        });
    }

    public interface ConfirmDialogListener {
        void onSave(Dialog dialog);

        void onDiscard(Dialog dialog);
    }
}
