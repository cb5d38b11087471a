/*
 * Shows a fixed remote page in a WebView under the shared title bar, with a progress bar that
 * follows loading. onCreate uses webView right after super.onCreate, so the views must be bound by
 * then. It starts the load, installs the two clients declared at the end of the class, and turns
 * on JavaScript, no-cache loading and zoom. The clients move the progress bar, block one exact URL
 * with a toast, and show JavaScript alerts as native dialogs. The hardware back key first steps
 * back through the WebView's own history and leaves the screen only when there is no earlier page.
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

public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sets up the title bar for this screen: a fixed title, the right-hand text removed from
        // layout, the back icon, and a white background.
        mTitleName.setText("注册协议");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    /**
     * Only the back icon is wired here. It calls onBackPressed directly, so the WebView-history
     * check in onKeyDown does not apply to the icon.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.loadUrl("http://j.app.example/appInterface/huawei/market.html");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置 缓存模式
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("webview","是否有上一个页面:"+webView.canGoBack());
        // The key is consumed only while there is history. For example, after one link is followed
        // inside the page, the first back press returns to the earlier page and returns true. The
        // next press falls through to super.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {//点击返回按钮的时候判断有没有上一页
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Field initializers run before onCreate, so both clients already exist when onCreate installs
     * them.
     */
    private WebViewClient webViewClient = new WebViewClient(){

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webview","拦截url:"+url);
            // The match is an exact string comparison, so only that URL, with its trailing slash,
            // is blocked. Returning true cancels that navigation, and any other URL gets the
            // default handling.
            if (url.equals("http://www.google.com/")){
                Toast.makeText(AgreementActivity.this,"国内不能访问google,拦截该url",Toast.LENGTH_LONG).show();
                return true;//表示我已经处理过了
            }
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
        }

    };

    private WebChromeClient webChromeClient  = new WebChromeClient(){

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress is the WebView's load progress. It is written straight into the bar,
            // which onPageStarted shows and onPageFinished hides.
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("webview","网页标题:"+title);
        }

        // Shows the alert text in a non-cancelable dialog and confirms the JsResult immediately,
        // so the page's script resumes without waiting for OK. Returning true tells the WebView
        // the alert was handled, so it shows no dialog of its own.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder ab = new AlertDialog.Builder(view.getContext());
            ab.setMessage(message).setPositiveButton("确定", null);
            ab.setCancelable(false);
            ab.create().show();
            result.confirm();
            return true;
        }

    };
}
