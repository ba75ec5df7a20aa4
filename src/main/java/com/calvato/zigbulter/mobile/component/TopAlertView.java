/*
 * Wraps an inflated two-button bar in which each button gets a text resource and a click callback.
 * The touch handler recolours a button while it is pressed and runs that button's callback when
 * the finger lifts. The button is identified by its view id.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;

public class TopAlertView extends LinearLayout implements View.OnTouchListener {
	private Button btnCancle = null;
	private Button btnButton = null;
	private OnClickListener leftListener = null;
	private OnClickListener rightListener = null;

	public TopAlertView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.popupwindow_button, this);
		btnCancle = (Button) findViewById(R.id.btnCancle);
		btnButton = (Button) findViewById(R.id.btnButton);
	}

	public void setLeftListener(int res, OnClickListener l) {
		btnCancle.setText(res);
		btnCancle.setOnTouchListener(this);
		leftListener = l;
	}

	public void setRightListener(int res, OnClickListener l) {
		btnButton.setText(res);
		btnButton.setOnTouchListener(this);
		rightListener = l;
	}

	/**
	 * This handler is only attached to the two buttons, which is why the cast to Button holds. A
	 * button that never had its setter called gets no touch handling at all.
	 */
	public boolean onTouch(View view, MotionEvent motionevent) {
		int vid = view.getId();
		int action = motionevent.getAction();
		Button btn = ((Button) view);

		if (action == MotionEvent.ACTION_DOWN) {
			btn.setTextColor((view.getContext()).getResources().getColor(
					R.color.sm_select_low_blue));
		} else if (action == MotionEvent.ACTION_UP) {
			btn.setTextColor((view.getContext()).getResources().getColor(
					R.color.white));
			// The callback runs on ACTION_UP, wherever the finger is lifted. ACTION_CANCEL only
			// restores the colour and runs no callback.
			if (vid == R.id.btnButton) {
				doListerer(rightListener, btn);
			} else if (vid == R.id.btnCancle) {
				doListerer(leftListener, btn);
			}
		} else if (action == MotionEvent.ACTION_CANCEL) {
			btn.setTextColor((view.getContext()).getResources().getColor(
					R.color.white));
		}
		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs.
		return false;
	}

	public void doListerer(OnClickListener ll, View v) {
		if (ll != null)
			ll.onClick(v);
	}

}
