/*
 * Checks whether the app may post notifications and, if not, asks the user to open the system
 * settings. checkNotificationPermission reads the state through areNotificationsEnabled; when
 * disabled it shows a ConfirmDialog2 whose positive button opens the app's notification settings
 * page for the running API level, and when enabled it calls the listener. The listener is not
 * called on the disabled path, even after the user returns from settings.
 */
package com.cybemex.junren.utils;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;
import android.view.Window;
import android.view.WindowManager;

import com.cybemex.junren.R;
import com.cybemex.junren.utils.ConfirmDialog2.OnButtonClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {
	/**
	 * Holds the most recently shown permission dialog; each showPermissionDialog call replaces it.
	 */
	private static ConfirmDialog2 dialog;
	
	/**
	 * 检查通知权限
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public static void checkNotificationPermission(Context context, OnPermissionGrantedListener listener) {
		if (!areNotificationsEnabled(context)) {
			showPermissionDialog(context);
		} else {
			if (listener != null) {
				listener.onGranted();
			}
		}
	}
	
	/**
	 * 通知权限
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public static boolean areNotificationsEnabled(Context context) {
		boolean enabled = false;
		// From API 19 the support library answers directly; the else branch reads the app-ops
		// state by reflection and stays false if any reflective step throws.
		if (Build.VERSION.SDK_INT >= 19) {
			enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
		} else {
			AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			ApplicationInfo appInfo = context.getApplicationInfo();
			String pkg = context.getApplicationContext().getPackageName();
			int uid = appInfo.uid;
			Class<?> appOpsClass = null;
			try {
				appOpsClass = Class.forName(AppOpsManager.class.getName());
				Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,String.class);
				Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
				// OP_POST_NOTIFICATION is a static field, so the argument passed to get is
				// ignored.
				int value = (Integer) opPostNotificationValue.get(Integer.class);
				// Enabled only when the op's mode equals MODE_ALLOWED for this app's uid and
				// package.
				enabled = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return enabled;
	}
	
	/**
	 * 弹窗提示打开设置
	 */
	public static void showPermissionDialog(final Context context) {
		dialog = new ConfirmDialog2(context, R.style.dialog, "通知权限未打开，请前往打开", "取消", "前往", new OnButtonClickListener() {
			@Override
			public void onNegative(Dialog dialog) {
				dialog.dismiss();
			}
			@Override
			public void onPositive(Dialog dialog) {
				dialog.dismiss();
				openNotificationSettings(context);
			}
		});
		// The window width is changed after show, widening the dialog to the full screen width.
		dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(params);
	}

	/**
	 * 前往通知权限设置页面
	 */
	private static void openNotificationSettings(Context context) {
		Intent intent = new Intent();
        // Three routes by API level: from O the documented package extra, from Lollipop the
        // app_package and app_uid extras, and otherwise the general app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets the settings page start even when context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
	
	public interface OnPermissionGrantedListener {
		public void onGranted();
	}

}
