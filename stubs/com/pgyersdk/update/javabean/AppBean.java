// Stand-in for Pgyer's (蒲公英) update SDK 3.x, com.pgyersdk.update.javabean.AppBean, which no registry
// serves. The getters the project calls, and setters to describe an update (PgyUpdateManager.setAvailableUpdate).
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

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
