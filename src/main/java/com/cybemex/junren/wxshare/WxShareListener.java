package com.cybemex.junren.wxshare;

/**
 * The outcome of a WeChat share started through WxShareHelper.
 */
public interface WxShareListener {
    void onShareSuccess();

    void onShareFailed(String errMsg);

    void onShareCancel();
}
