package com.cybemex.junren.utils;

import android.content.Context;

import com.hyphenate.easeui.utils.EaseCircleTransformation;

/**
 * The round avatar crop used by the app's image loads; the crop itself is
 * EaseCircleTransformation's.
 */
public class CircleImageTransform extends EaseCircleTransformation {
    public CircleImageTransform(Context context) {
        super(context);
    }
}
