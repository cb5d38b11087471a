package com.cybemex.junren.utils;

import android.content.Context;

import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

/**
 * Keeps the logged-in doctor in the preferences, under the keys the screens read: doctor_id,
 * doctor_name and doctor_photo as strings, doctor_title and doctor_authenticate as ints
 * (0 for an unset value).
 */
public class DoctorInfoSaver {

    public static void save(WzDoctorModel doctor, Context context) {
        SharedPreferencesUtil.putString(EaseConstant.DOCTOR_ID, String.valueOf(doctor.getId()), context);
        SharedPreferencesUtil.putString(EaseConstant.DOCTOR_NAME, doctor.getName(), context);
        SharedPreferencesUtil.putString(EaseConstant.DOCTOR_PHOTO, doctor.getPhoto(), context);
        SharedPreferencesUtil.putInt(EaseConstant.DOCTOR_TITLE, intValue(doctor.getTitle()), context);
        SharedPreferencesUtil.putInt(EaseConstant.DOCTOR_AUTHENTICATE, intValue(doctor.getAuthenticate()), context);
    }

    private static int intValue(Integer value) {
        return value == null ? 0 : value;
    }
}
