/*
 * Application subclass that sets up process-wide state at startup: it installs MultiDex, publishes
 * itself through the static appContext and instance fields, applies a StrictMode VM policy,
 * initializes IMHelper, and registers an AppFrontBackHelper listener. The listener records under
 * the shared-preference key "app_is_back" whether the app is in the background, and clears all
 * notifications when the app returns to the front. getResources swaps in the default configuration
 * whenever the font scale differs from 1.0, so text keeps a fixed size regardless of the system
 * setting.
 */
package com.cybemex.junren;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.cybemex.junren.utils.AppFrontBackHelper;
import com.cybemex.junren.utils.IMHelper;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

public class JunDApplication extends MultiDexApplication {

    public final String usernameKey = "username";

    public static int statusCode = -1;
    public static String statusText = "";
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        /* 在这里进行MultiDex.install(this);  //才能突破65535 */
        MultiDex.install(this);
    }

    /**
     * 字体大小不是标准大小时恢复为默认配置
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // The configuration is rebuilt only when scaling is active; for example, a user font scale
        // of 1.3 takes this branch, and the default configuration it installs has a fontScale of
        // 1.0.
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration config=new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config,res.getDisplayMetrics() );
        }
        return res;
    }

    public static Context appContext;
    private static JunDApplication instance;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onCreate() {
       MultiDex.install(this);

        super.onCreate();
        // appContext must be assigned before IMHelper.init below, because that call receives it.
        appContext = this;
        instance = this;

        // 使用空的VmPolicy
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        /**
         * 初始化IM
         */
        IMHelper.getInstance().init(appContext);
        /**
         * 监听前后台切换
         */
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                Log.i("JunDApplication", " 应用切换到前台");
                // Returning to the front removes every notification this app has posted, not only
                // the ones posted while it was in the background.
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                SharedPreferencesUtil.putBoolean("app_is_back", false, getApplicationContext());
            }

            @Override
            public void onBack() {
                Log.i("JunDApplication", " 应用退到后台");
                // Other code can read the "app_is_back" flag to learn the current state, because
                // each switch overwrites it.
                SharedPreferencesUtil.putBoolean("app_is_back", true, getApplicationContext());
            }
        });
    }

}
