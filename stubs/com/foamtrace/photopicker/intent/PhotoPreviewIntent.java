// Stand-in for the foamtrace PhotoPicker library's com.foamtrace.photopicker.intent.PhotoPreviewIntent,
// which no registry serves. Only the members the project calls; written from its callers.
package com.foamtrace.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.foamtrace.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

/**
 * Starts PhotoPreviewActivity (for a result); the paths left after deleting come back as the
 * ArrayList&lt;String&gt; extra "preview_result".
 */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setCurrentItem(int currentItem) {
        putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, currentItem);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }
}
