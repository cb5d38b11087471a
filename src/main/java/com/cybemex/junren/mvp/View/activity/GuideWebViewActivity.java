/*
 * Shows a web-based guide page under a white title bar with a back icon. onCreate loads one fixed
 * URL into the WebView, with JavaScript on, caching off and zoom controls enabled. The chrome
 * client shows JavaScript alerts as native dialogs and feeds load progress to the progress bar.
 * The view client shows the bar while a page loads and hides it when loading finishes. It also
 * logs every link followed and blocks one specific URL with a toast. The back key first steps back
 * through the WebView's history before it leaves the screen.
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

public class GuideWebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_web_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The WebView is set up in onCreate, so this method only styles the title bar.
        mTitleName.setText("开方指南");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // webView must already be bound when super.onCreate returns, because the lines below use
        // it at once.
        super.onCreate(savedInstanceState);
        //使用WebView加载显示url
        webView.loadUrl("http://guide.example/use_process.html");
        //设置在当前的webview加载
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        //是否支持JS脚注
        webSettings.setJavaScriptEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
    }
    /**
     * 监听web设置
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog is not tied to the result; result.confirm() below is what lets the page
            // continue, and returning true stops the WebView from showing its own alert.
            new AlertDialog.Builder(view.getContext())
                    .setMessage(message)
                    .setPositiveButton("确定", null)
                    .setCancelable(false)
                    .create()
                    .show();

            //注意:
            //必须要这一句代码:result.confirm()表示
            //处理结果为确定状态同时唤醒WebCore线程
            //否则不能继续点击按钮
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is written straight into the bar.
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is only logged; the title bar keeps its fixed text.
            Log.i("GuideWeb", "网页标题:" + title);
        }
    };
    /**
     * 监听web设置
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageStarted shows the bar and this hides it, so the bar is visible only while a
            // page is loading.
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        //网页中的所有链接都走这里
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("GuideWeb", "拦截url:" + url);
            // Returning true cancels the navigation for this one exact URL; any other URL falls
            // through to the default, which loads it in this WebView.
            if (url.equals("http://www.google.com/")) {
                Toast.makeText(GuideWebViewActivity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // canGoBack is read here only for the log; the check below reads it again.
        Log.i("GuideWeb", "是否有上一个页面:" + webView.canGoBack());
        // For example, after following one link, the first back press returns to the guide page
        // and the second reaches super, which leaves the activity.
        if (webView.canGoBack() && keyCode == event.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
