/*
 * Shows a one-button warning dialog whose HTML message says the given herb's amount has passed a
 * limit, with the name and amount enlarged and colored; the ok button only dismisses it.
 */
package com.cybemex.junren.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.junren.R;

public class DrugWarningDialog extends Dialog implements View.OnClickListener {
	private Context context;
	private String drugName;
	private int usedAmount;

	public DrugWarningDialog(Context context, int theme, String drugName,
			int usedAmount) {
		super(context, theme);
		this.context = context;
		this.drugName = drugName;
		this.usedAmount = usedAmount;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warning_dialog);
		setCanceledOnTouchOutside(false);
		initViews();
	}

	private void initViews() {
		TextView textView = (TextView) findViewById(R.id.content_tv);

		// usedAmount gets a gram unit appended, so 30 shows as 30g; drugName is inserted into the
		// markup as is.
		textView.setText(Html.fromHtml("药材 <font color='#E54D51'><big>"
				+ drugName
				+ "</big></font> 的使用量已超过 <font color='#E54D51'><big>"
				+ usedAmount + "g</big></font>，请您再次确认。"));

		((TextView) findViewById(R.id.ok_tv)).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ok_tv:
			this.dismiss();
			break;
		}
	}

}
