/*
 * Shows an upgrade prompt with a message, a progress line and one start button. The caller reacts
 * to onStart, then drives the dialog with setState(1) and setProgress; while state is 1 further
 * taps only show a toast asking the user not to tap again.
 */
package com.cybemex.junren.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cybemex.junren.R;

public class UpgradeDialog extends Dialog implements View.OnClickListener {
	
	private Context context;
	private TextView progressText;
	private TextView startButton;
	private Integer progress;
	/**
	 * Only the value 1 is treated specially, by both setState and onClick.
	 */
	private Integer state = 0;  // 0-未下载   1-正在下载
	private String message;
	private String buttonText;
	private OnStartClickListener listener;
	
	
	public UpgradeDialog(Context context, int theme, String message,
			String buttonText, OnStartClickListener listener) {
		super(context, theme);
		this.context = context;
		this.message = message;
		this.buttonText = buttonText;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upgrade_pgy);
		setCanceledOnTouchOutside(false);
		initViews();
	}
	
	private void initViews() {
		TextView content = (TextView) findViewById(R.id.txt);
		progressText = (TextView) findViewById(R.id.tv);
		content.setText(message);
		
		startButton = (TextView) findViewById(R.id.start);
		startButton.setText(buttonText);
		startButton.setOnClickListener(this);
	}
	
	/**
	 * startButton is assigned in onCreate, so call this only after the dialog has been shown;
	 * state 1 relabels the button, other values are only stored.
	 */
	public void setState(Integer state) {
        this.state = state;
        if (state == 1) {
        	startButton.setText("正在下载");
        }
	}
	
	public void setProgress(Integer progress) {
		this.progress = progress;
		// Before onCreate the view is null and only the value is stored; afterwards 42 is shown as
		// 下载进度 42%.
		if (progressText != null) {
			progressText.setText("下载进度 " + progress + "%");
		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.start:
			if (state == 1) {
				Toast.makeText(context, "正在下载，请勿重复点击", Toast.LENGTH_SHORT).show();
			} else if (listener != null) {
				listener.onStart(this);
			}
			break;
		}
	}
	
	public interface OnStartClickListener {
		public void onStart(Dialog dialog);
	}
	
}
