/*
 * Hosts a fixed remote page in an embedded WebView beneath a title bar, with a progress bar that
 * follows page loading. onCreate loads the page immediately after super.onCreate and then attaches
 * the two client objects kept in fields, so the views must be bound by the time super.onCreate
 * returns. The WebViewClient shows or hides the progress bar at page start and finish and filters
 * navigations. The WebChromeClient sets its percentage and shows JavaScript alerts as native
 * dialogs. Back moves through web history first.
 */
package com.cybemex.junren.mvp.View.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;

public class ActivityWebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        // The right-hand title text is hidden and the bar painted white, leaving only the back
        // arrow and the title.
        mTitleName.setText("君仁活动");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    @Override
    protected void initData() {
    }

    /**
     * Held in a field so onCreate can attach it; its callbacks touch mProgressBar, which exists
     * only after binding.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        /**
         * 关于网页内部加载效果的函数
         */

        @Override
        // 防止加载网页时调起系统浏览器
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webview", "拦截url:" + url);
            // Only this exact string is intercepted. Returning true means the WebView treats it as
            // handled, so it is not loaded and a toast appears. Any other URL falls to the
            // default, which loads it in this same WebView.
            if (url.equals("http://www.google.com/")) {
                Toast.makeText(ActivityWebViewActivity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;//表示我已经处理过了
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override//页面加载完毕
        public void onPageFinished(WebView webView, String s) {
            mProgressBar.setVisibility(ProgressBar.GONE);
        }

        @Override//页面开始加载
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            mProgressBar.setVisibility(ProgressBar.VISIBLE);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Values run from 0 to 100, which fits the ProgressBar's default maximum.
            mProgressBar.setProgress(newProgress);//设置进度值
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            Log.i("webview", "网页标题:" + title);
        }


        @Override
        // 进行对JS的alert事件进行拦截
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            // A non-cancelable dialog with a single OK button that only dismisses it.
            new AlertDialog.Builder(view.getContext())
                    .setMessage(message)
                    .setPositiveButton("确定", null)
                    .setCancelable(false)
                    .create()
                    .show();
            // The script resumes right away instead of waiting for the dialog. Returning true
            // keeps the WebView from showing its own alert box.
            result.confirm();
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.loadUrl("http://web.example/pages/activity.html");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient); //防止加载网页时调起系统浏览器
        WebSettings webSettings = webView.getSettings();
        // Scripts must be enabled for alerts to reach onJsAlert, and no caching means each visit
        // reloads the page from the network.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不缓存，实时刷新
        webSettings.setSupportZoom(true);//设置是否支持缩放
        webSettings.setBuiltInZoomControls(true);//显示放大缩小的按钮
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Calling onBackPressed directly skips onKeyDown below, so the title's back arrow does not
        // walk back through web history.
        switch (view.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override///重写该方法后，按Back键后退的是网页的历史记录而不是上一个Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //声明：1、是否有上一个页面  webView.canGoBack()
        //2、按返回的按钮KeyEvent.KEYCODE_BACK
        boolean isgoback;
        Log.i("webview", "是否有上一个页面:" + webView.canGoBack());
        // Both must be true. Once a link has been followed, Back goes to the previous page and is
        // consumed. With no history, or for any other key, the default key handling runs.
        if ((webView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            webView.goBack();//返回上一个页面
            isgoback = true;
        } else {
            isgoback = super.onKeyDown(keyCode, event);
        }
        return isgoback;
    }

}
