/*
 * Shows an available app update from Bugly's Beta API and drives its download. onCreate appends
 * the upgrade's title, version, publish time and formatted size to the labels' layout text, and it
 * shows the feature notes. The start button calls Beta.startDownload, and the cancel button
 * cancels the download and closes the screen. A registered DownloadListener relabels the start
 * button from each task status and shows progress as a percentage of the file size. The back key
 * closes the screen only when the launching intent's outFlag is "yes".
 */
package com.cybemex.junren.mvp.View.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cybemex.junren.R;
import com.cybemex.junren.utils.FileSizeUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/*自动更新下载的页面*/
public class UpgradeActivity extends Activity {
    private TextView timeView;
    private TextView titleView;
    private TextView versionView;
    private TextView sizeView;
    private TextView contentView;
    private TextView progressText;

    private Button startButton;
    private Button cancelButton;
    private String fileSizeText;
    private String outFlag;

    @SuppressWarnings("TypeParameterUnusedInFormals")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * Maps the task's status code to the start button's label; a status outside 0–5 leaves the
     * label unchanged.
     */
    public void updateButton(DownloadTask task) {
        switch (task.getStatus()) {
            case 0:
                startButton.setText("开始下载");
                break;
            case 1:
                startButton.setText("安装");
                break;
            case 2:
                startButton.setText("暂停");
                break;
            case 3:
                startButton.setText("继续下载");
                break;
            case 4:
                startButton.setText("开始下载");
                break;
            case 5:
                startButton.setText("开始下载");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_upgrade);
        outFlag = getIntent().getStringExtra("outFlag");
        progressText = findView(R.id.tv);
        titleView = findView(R.id.title);
        versionView = findView(R.id.version);
        sizeView = findView(R.id.size);
        timeView = findView(R.id.time);

        contentView = findView(R.id.content);
        cancelButton = findView(R.id.cancel);
        startButton = findView(R.id.start);

        // Labels the button from the current task before any click, so the button reflects a
        // download already in progress or finished.
        updateButton(Beta.getStrategyTask());

        // Each label's layout text acts as a prefix to the value appended to it.
        progressText.setText(progressText.getText().toString() + Beta.getStrategyTask().getSavedLength());
        titleView.setText(titleView.getText().toString() + Beta.getUpgradeInfo().title);
        versionView.setText(versionView.getText().toString() + Beta.getUpgradeInfo().versionName);
        timeView.setText(timeView.getText().toString() + Beta.getUpgradeInfo().publishTime);
        contentView.setText(Beta.getUpgradeInfo().newFeature);
        String realSize = sizeView.getText().toString();
        fileSizeText = FileSizeUtils.formatFileSize(Beta.getUpgradeInfo().fileSize);
        realSize = realSize + fileSizeText;
        sizeView.setText(realSize);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startDownload returns the task whose status then relabels the button.
                DownloadTask task = Beta.startDownload();
                updateButton(task);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Beta.cancelDownload();
                UpgradeActivity.this.finish();
            }
        });

        // The listener's callbacks update this activity's views; onDestroy unregisters it.
        Beta.registerDownloadListener(new DownloadListener() {
            private int percent;

            @Override
            public void onReceive(DownloadTask task) {
                updateButton(task);
                double r = 0.0;
                UpgradeInfo ui = Beta.getUpgradeInfo();
                if (ui != null) {
                    //获取下载进度，当前下载了多少
                    r = task.getSavedLength() * 1d / ui.fileSize;
                }

                // A percent formatter multiplies by 100 and appends the percent sign, so 0.25
                // shows as "25%".
                NumberFormat nf = NumberFormat.getPercentInstance();//初始化百分比数
                nf.setMinimumFractionDigits(0);
                progressText.setText("下载进度：" + nf.format(r));
                Log.i("UpgradeActivity", "UpdateActivity.DownloadListener--percent:" + nf.format(r));

                // The pattern rounds to a whole number, so 0.256 becomes 25.6 and then 26; the
                // value is only logged.
                DecimalFormat dcmft = new DecimalFormat("######0");
                percent=Integer.parseInt(dcmft.format(r*100));
                Log.i("UpgradeActivity", "UpdateActivity.DownloadListener--current:"+percent);

            }

            @Override
            public void onCompleted(DownloadTask task) {
                updateButton(task);
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
                updateButton(task);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops Beta from calling the listener after the screen is gone.
        Beta.unregisterDownloadListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every first press of back is consumed, and it finishes the screen only when outFlag is
        // "yes"; otherwise back cannot leave the update prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK//监控返回键的按下事件
                && event.getRepeatCount() == 0) {
            if (outFlag.equals("yes")){
                finish();
            }
            return true;
        }
        // Other keys are reported as unhandled.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    @Override
    protected void onStop() {
        super.onStop();

    }

}
