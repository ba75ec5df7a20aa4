package com.calvato.zigbulter.mobile.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;

/**
 * Dialog of the given size in the custom_dialog frame (title bar above a content area), with the
 * given layout placed in the content area. Unlike CustomDiaglog it listens to no device messages
 * and shows no info icon.
 */
public class GeneralDialog extends Dialog {
	private AutoScrollTextView tvTitle = null;

	public GeneralDialog(Context context, int theme, int width, int height, int layout) {
		super(context, theme);
		setContentView(R.layout.custom_dialog);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);

		tvTitle = (AutoScrollTextView) findViewById(R.id.title);
		View info = findViewById(R.id.ivInfo);
		if (info != null) {
			info.setVisibility(View.GONE);
		}
		LinearLayout ly = (LinearLayout) findViewById(R.id.content);
		View view = LayoutInflater.from(context).inflate(layout, null, true);
		ly.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setTitle(int titleId) {
		tvTitle.SetText(titleId);
	}

	@Override
	public void setTitle(CharSequence title) {
		tvTitle.SetText(title == null ? "" : title.toString());
	}
}
