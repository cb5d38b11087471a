package com.cybemex.junren.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * A year-and-month picker: the platform date picker in spinner mode with the day column hidden.
 * The listener gets the month zero-based, as Calendar gives it.
 */
public class DatePickerDialog extends android.app.DatePickerDialog {

    public DatePickerDialog(Context context, int theme, DatePickedListener listener,
                            int year, int month, int dayOfMonth) {
        // Theme 0 takes the Holo light theme, whose date picker is the spinner one.
        super(context, theme == 0 ? AlertDialog.THEME_HOLO_LIGHT : theme, listener, year, month, dayOfMonth);
        hideDaySpinner();
    }

    private void hideDaySpinner() {
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        if (dayId != 0) {
            View dayView = getDatePicker().findViewById(dayId);
            if (dayView != null) {
                dayView.setVisibility(View.GONE);
            }
        }
    }

    public interface DatePickedListener extends android.app.DatePickerDialog.OnDateSetListener {
    }
}
