// Stand-in for Pgyer's (蒲公英) update SDK 3.x, com.pgyersdk.update.UpdateManagerListener, which no
// registry serves. Only the members the project calls; written from its callers.
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

/**
 * Result of the update check started by PgyUpdateManager.Builder.register().
 */
public interface UpdateManagerListener {

    void onNoUpdateAvailable();

    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);
}
