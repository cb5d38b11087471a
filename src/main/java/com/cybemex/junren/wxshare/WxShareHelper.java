package com.cybemex.junren.wxshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.LocalBroadcastManager;

import com.cybemex.junren.utils.FileUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.Charset;

/**
 * Shares a web page link to WeChat through the WeChat OpenSDK: scene 0 to a chat, any other
 * scene to the timeline (朋友圈). WeChat answers to WXEntryActivity, which passes the result on
 * as a local broadcast; while registered, the helper turns it into a WxShareListener call.
 * The constructor registers already; register() again does nothing, unregister() stops it.
 */
public class WxShareHelper {

    // The app's id at the WeChat open platform.
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String ACTION_SHARE_RESULT = "wx_share_result";
    public static final String EXTRA_ERR_CODE = "err_code";
    public static final String EXTRA_ERR_STR = "err_str";

    // WeChat's limits: the thumbnail at most 32 KB, the description at most 1 KB.
    private static final int THUMB_MAX_KB = 32;
    private static final int DESCRIPTION_MAX_BYTES = 1024;

    private Context context;
    private IWXAPI api;
    private WxShareListener shareListener;
    private boolean registered = false;

    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (shareListener == null) {
                return;
            }
            int errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                shareListener.onShareSuccess();
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                shareListener.onShareCancel();
            } else {
                shareListener.onShareFailed(intent.getStringExtra(EXTRA_ERR_STR));
            }
        }
    };

    public WxShareHelper(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        register();
    }

    public void setShareListener(WxShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void register() {
        if (!registered) {
            LocalBroadcastManager.getInstance(context).registerReceiver(resultReceiver,
                    new IntentFilter(ACTION_SHARE_RESULT));
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(resultReceiver);
            registered = false;
        }
    }

    /**
     * Shares the link with the app icon as thumbnail.
     */
    public void shareWebPage(int scene, Context context, String url, String title, String description) {
        shareWebPage(scene, context, url, title, description, null);
    }

    /**
     * Shares the link with thumb (or the app icon when null) as thumbnail.
     */
    public void shareWebPage(int scene, Context context, String url, String title, String description, Bitmap thumb) {
        if (!api.isWXAppInstalled()) {
            if (shareListener != null) {
                shareListener.onShareFailed("未安装微信");
            }
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = limitBytes(description, DESCRIPTION_MAX_BYTES);
        Bitmap thumbBitmap = thumb != null ? thumb
                : BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        if (thumbBitmap != null) {
            message.thumbData = FileUtils.compressBitmap(thumbBitmap, THUMB_MAX_KB);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        if (!api.sendReq(req) && shareListener != null) {
            shareListener.onShareFailed("分享失败");
        }
    }

    /**
     * Cuts text to at most maxBytes UTF-8 bytes, on a character boundary.
     */
    private static String limitBytes(String text, int maxBytes) {
        if (text == null) {
            return null;
        }
        Charset utf8 = Charset.forName("UTF-8");
        if (text.getBytes(utf8).length <= maxBytes) {
            return text;
        }
        int end = text.length();
        while (end > 0 && text.substring(0, end).getBytes(utf8).length > maxBytes) {
            end--;
        }
        return text.substring(0, end);
    }
}
