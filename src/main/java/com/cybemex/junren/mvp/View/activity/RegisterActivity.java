/*
 * Shows the registration screen as a web page inside a WebView and lets the page and the activity
 * call each other. initView styles the title bar and configures the WebView. It installs a client
 * that redirects certain links and a chrome client that turns JavaScript alerts into native
 * dialogs. It then loads the registration page and exposes this activity to scripts under the name
 * "test". The page can call hello to show a message, and the native register button asks the page
 * to run its completeRegister function.
 */
package com.cybemex.junren.mvp.View.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseActivity;

/**
 * The bound field names must match the ones RegisterActivity_ViewBinding assigns, because that
 * class fills them from the layout and clears them on unbind.
 */
public class RegisterActivity extends BaseActivity {
    //标题栏右文本
        @BindView(R.id.title_right_text)
        TextView mTitle_right_text;

        //标题栏
        @BindView(R.id.title_name)
        TextView mTitleName;

        //返回按钮
        @BindView(R.id.iv_back)
        ImageView mIvback;

        //标题栏 layout
        @BindView(R.id.title_parent)
        RelativeLayout mTitleparent;
    /**
     * Binding this button also sends its clicks to onClick, which forwards registration to the
     * page.
     */
    @BindView(R.id.register_button)
    Button mRegisterButton;
    @BindView(R.id.web_view)
    WebView mWebview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
    }
    /**
     * The lint suppression covers enabling JavaScript, which the page needs for its own scripts
     * and for calling back into hello.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
       //设置标题栏属性
        mTitleName.setText("注册");
        mTitle_right_text.setVisibility(View.GONE);
        mIvback.setImageResource(R.drawable.back_icon);
        mTitleparent.setBackground(getResources().getDrawable(R.color.white));
        // Without JavaScript, neither the alert handling below nor the "test" bridge would ever be
        // used by the page.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setSupportZoom(false); // 不支持缩放
        mWebview.getSettings().setBuiltInZoomControls(false); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        // A wide viewport together with overview mode below makes the page fit the screen width,
        // since zooming is turned off above.
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        // The two overloads apply the same rule, so links behave alike whichever one the platform
        // calls. A URL containing the matched text is replaced by a fixed page, and returning true
        // stops the WebView from loading the original. Any other URL returns false and loads
        // normally.
        mWebview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        && request.getUrl().toString().contains("sina.cn")) {
                    view.loadUrl("http://ask.csdn.net/questions/178242");
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.toString().contains("sina.cn")) {
                    view.loadUrl("http://ask.csdn.net/questions/178242");
                    return true;
                }
                return false;
            }
        });
        // Returning true from onJsAlert suppresses the WebView's default dialog. The script that
        // called alert() waits until result.confirm() runs. The dialog cannot be cancelled, so OK
        // is the only way to close it, and pressing it always releases the page.
        mWebview.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            };
        });

        // When the "junren.server" system property is set, it is used as a base and the path is
        // appended with no separator, so the value must end with a slash. Otherwise a fixed
        // fallback address is loaded.
        mWebview.loadUrl(System.getProperty("junren.server") != null ? System.getProperty("junren.server") + "appInterface/rest/wzdoctor/doctorRegisterShow" : "http://203.0.113.10:8080/appInterface/rest/wzdoctor/doctorRegisterShow");
        // Only methods marked @JavascriptInterface are callable from the page, so scripts can
        // reach hello as test.hello(msg).
        mWebview.addJavascriptInterface(this, "test");

    }
    /**
     * The page calls this through the bridge. The message is shown as a toast and also written to
     * logcat and standard output.
     */
    @JavascriptInterface //此注解必须要加
     public void hello(String msg) {
        showToast(msg);

        Log.d("nihao",msg);
        System.out.println(msg);
    }

    /**
     * The script call is posted to the WebView so it runs on the view's thread. evaluateJavascript
     * exists only from KitKat, so on older versions the button only shows its toast. The value the
     * script returns reaches the callback and is not used.
     */
    @OnClick(R.id.register_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_button:
                showToast("123");
                mWebview.post(new Runnable() {
                    @SuppressLint("NewApi")
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            mWebview.evaluateJavascript("javascript:completeRegister()", new ValueCallback<String>() {
                                @SuppressLint("NewApi")
                                @Override
                                public void onReceiveValue(String value) {
                                    //此处为 js 返回的结果
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

}
