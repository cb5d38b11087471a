// Stand-in for com.image.loader.ImageRequestManager, an image-loading facade no registry serves.
// Written from its callers (PrescriptionsByPhotoActivity, RcipeDetailsActivity): it hands on to Glide 3.7.0.
package com.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageRequestManager {

    /**
     * Glide's request manager for context; the callers chain Glide's own load/placeholder/into calls.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
