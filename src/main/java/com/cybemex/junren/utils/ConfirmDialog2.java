/*
 * Shows a modal confirmation dialog from the custom_dialog layout with a message, a positive
 * button, a negative button and a close icon. Each constructor only stores its texts, flags and
 * listener; the views are looked up and filled in onCreate, so these values must be set before the
 * dialog is first shown. Every button click dismisses the dialog first and then reports to
 * whichever listener the chosen constructor supplied.
 */
package com.cybemex.junren.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybemex.junren.R;

public class ConfirmDialog2 extends Dialog implements View.OnClickListener {
	
	private Context context;
	private TextView negativeButton;
	private TextView positiveButton;
	private ImageView closeButton;
	private String positiveText;
	private String negativeText;
	private String content;
	private OnButtonClickListener buttonListener;
	/**
	 * Set only by the first constructor; the other two set buttonListener instead, so a positive
	 * click reaches at most one of them.
	 */
	private OnConfirmListener confirmListener;
	private boolean hideCloseButton = false;
	private boolean hideNegativeButton = false;
	
	/**
	 * Single-button form: negativeText stays null, so the negative label is blank, and passing
	 * true for hideNegativeButton also hides the close icon in initViews.
	 */
	public ConfirmDialog2(Context context, int theme, String content, String positiveText, 
			OnConfirmListener listener, boolean hideNegativeButton) {
		super(context, theme);
		this.context = context;
		this.content = content;
		this.positiveText = positiveText;
		this.confirmListener = listener;
		this.hideNegativeButton = hideNegativeButton;
	}
	
	public ConfirmDialog2(Context context, int theme, String content, 
			String negativeText, String positiveText, OnButtonClickListener listener) {
		super(context, theme);
		this.context = context;
		this.content = content;
		this.negativeText = negativeText;
		this.positiveText = positiveText;
		this.buttonListener = listener;
	}
	
	public ConfirmDialog2(Context context, int theme, String content, 
			String negativeText, String positiveText, OnButtonClickListener listener, boolean hideCloseButton) {
		super(context, theme);
		this.context = context;
		this.content = content;
		this.negativeText = negativeText;
		this.positiveText = positiveText;
		this.buttonListener = listener;
		this.hideCloseButton = hideCloseButton;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_dialog);
		// Touching outside does not cancel, so the dialog closes through the buttons, the close
		// icon or the back key.
		setCanceledOnTouchOutside(false);
		initViews();
	}
	
	private void initViews() {
		TextView textView = (TextView) findViewById(R.id.content_tv);
		textView.setText(content);
		
		negativeButton = (TextView) findViewById(R.id.negative_tv);
		negativeButton.setText(negativeText);
		
		positiveButton = (TextView) findViewById(R.id.positive_tv);
		positiveButton.setText(positiveText);
		
		closeButton = (ImageView) findViewById(R.id.close_iv);
		if (hideCloseButton) {
			closeButton.setVisibility(View.GONE);
		}
		
		// Checked after the close-icon flag, so hiding the negative button hides the close icon
		// too, whatever hideCloseButton says.
		if (hideNegativeButton) {
			negativeButton.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
		}
		
		negativeButton.setOnClickListener(this);
		positiveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		// The close icon dismisses without calling any listener.
		case R.id.close_iv:
			dismiss();
			break;
		case R.id.negative_tv:
			this.dismiss();
			if (buttonListener != null) {
				buttonListener.onNegative(this);
			}
			break;
		case R.id.positive_tv:
			dismiss();
			if (buttonListener != null) {
				buttonListener.onPositive(this);
			}
			
			if (confirmListener != null) {
				confirmListener.onConfirm(this);
			}
			break;
		}
	}
	
	public interface OnConfirmListener {
		public void onConfirm(Dialog dialog);
	}
	
	public interface OnButtonClickListener {
		public void onNegative(Dialog dialog);
		public void onPositive(Dialog dialog);
	}
	
}
