// Stand-in for Pgyer's (蒲公英) update SDK 3.x, com.pgyersdk.update.DownloadFileListener, which no
// registry serves. Only the members the project calls; written from its callers.
package com.pgyersdk.update;

import android.net.Uri;

/**
 * Progress and result of PgyUpdateManager.downLoadApk.
 */
public interface DownloadFileListener {

    void downloadFailed();

    void downloadSuccessful(Uri uri);

    void onProgressUpdate(Integer... integers);
}
