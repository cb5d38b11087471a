// Stand-in for Pgyer's (蒲公英) update SDK 3.x, com.pgyersdk.update.javabean.AppBean, which no registry
// serves. The getters the project calls; PgyUpdateManager fills the fields from the latest release.
package com.pgyersdk.update.javabean;

/**
 * A newer build of the app that can be downloaded.
 */
public class AppBean {

    private String versionCode;
    private String releaseNote;
    private String downloadURL;

    public String getVersionCode() {
        return versionCode;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
