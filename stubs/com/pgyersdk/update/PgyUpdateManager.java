// Stand-in for Pgyer's (蒲公英) update SDK 3.x, com.pgyersdk.update.PgyUpdateManager, which no registry
// serves. The members the project calls (TabClinicFragment, TabMineFragment). Pgyer's server can't be
// had here: the check asks the replacement backend (-Djunren.server, its pgyer/latest) instead.
package com.pgyersdk.update;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.pgyersdk.update.javabean.AppBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks for a newer build and downloads it. The check fetches the latest release and reports it
 * as an update only when its version code is higher than the app's; without -Djunren.server the
 * check fails. The download fetches the update's URL into a temporary .apk file. Results reach the
 * listeners on the main thread.
 */
public class PgyUpdateManager {

    private static final String TAG = "PgyUpdateManager";

    private static UpdateManagerListener updateManagerListener;
    private static DownloadFileListener downloadFileListener;

    /**
     * The latest release (null: none), from the backend that -Djunren.server names.
     */
    private static AppBean latestRelease() throws Exception {
        String server = System.getProperty("junren.server");
        if (server == null) {
            throw new IOException("no Pgyer server to ask");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "pgyer/latest").openConnection();
        try {
            return new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), AppBean.class);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The running app's versionCode.
     */
    private static int appVersionCode() throws Exception {
        Application app = (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
    }

    public static class Builder {

        private boolean forced;
        private boolean userCanRetry = true;
        private boolean deleteHistroyApk = true;
        private UpdateManagerListener updateManagerListener;
        private DownloadFileListener downloadFileListener;

        /** whether the SDK's own update prompt may not be skipped (the app shows its own) */
        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        /** whether the SDK's own prompt offers a retry after a failed download (the app shows its own) */
        public Builder setUserCanRetry(boolean userCanRetry) {
            this.userCanRetry = userCanRetry;
            return this;
        }

        /** whether earlier downloaded .apk files are deleted before the check */
        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) {
            this.deleteHistroyApk = deleteHistroyApk;
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.updateManagerListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            this.downloadFileListener = listener;
            return this;
        }

        /**
         * Keeps the listeners and checks for an update on a background thread; the result comes on
         * the main thread.
         */
        public void register() {
            final UpdateManagerListener listener;
            synchronized (PgyUpdateManager.class) {
                PgyUpdateManager.updateManagerListener = updateManagerListener;
                PgyUpdateManager.downloadFileListener = downloadFileListener;
                listener = updateManagerListener;
            }
            if (deleteHistroyApk) {
                File[] old = apkDir().listFiles();
                if (old != null) {
                    for (File file : old) {
                        file.delete();
                    }
                }
            }
            if (listener == null) {
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AppBean latest = null;
                    Exception error = null;
                    try {
                        latest = latestRelease();
                        if (latest != null && Integer.parseInt(latest.getVersionCode()) <= appVersionCode()) {
                            latest = null;
                        }
                    } catch (Exception e) {
                        error = e;
                    }
                    final AppBean found = latest;
                    final Exception failure = error;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (failure != null) {
                                listener.checkUpdateFailed(failure);
                            } else if (found != null) {
                                listener.onUpdateAvailable(found);
                            } else {
                                listener.onNoUpdateAvailable();
                            }
                        }
                    });
                }
            }, "pgyer-check").start();
        }
    }

    /**
     * Downloads url into a temporary .apk file on a background thread, reporting the percentage done
     * and the result to the registered DownloadFileListener.
     */
    public static void downLoadApk(final String url) {
        final DownloadFileListener listener;
        synchronized (PgyUpdateManager.class) {
            listener = downloadFileListener;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File apk = new File(apkDir(), "pgyer_" + System.currentTimeMillis() + ".apk");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    long total = connection.getContentLength();
                    long done = 0;
                    int lastPercent = -1;
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent && listener != null) {
                                lastPercent = percent;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgressUpdate(percent);
                                    }
                                });
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                        connection.disconnect();
                    }
                    final Uri uri = Uri.fromFile(apk);
                    if (listener != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.downloadSuccessful(uri);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e(TAG, "download of " + url + " failed", e);
                    apk.delete();
                    if (listener != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.downloadFailed();
                            }
                        });
                    }
                }
            }
        }, "pgyer-download").start();
    }

    /**
     * Hands the downloaded .apk to the system's package installer.
     */
    public static void installApk(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // the SDK has no Context of its own handed in; the running application is used
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            app.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "cannot start the installer for " + uri, e);
        }
    }

    private static File apkDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "pgyer");
        dir.mkdirs();
        return dir;
    }
}
