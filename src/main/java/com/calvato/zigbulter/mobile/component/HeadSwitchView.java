/*
 * Draws three tabs, colour, sensor and music, as a header where the chosen tab is white with black
 * text and the others black with white text. initUI inflates head_switch_view, makes this view the
 * click handler of all three tabs and styles the colour tab as chosen. A tap goes from onClick to
 * changeBg with code 0, 1 or 2, which restyles all three tabs and then passes that code to the
 * registered listener.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

/**
 * <pre>
 * 改变头部
 * </pre>
 * 
 */
public class HeadSwitchView extends LinearLayout implements View.OnClickListener {

	/**
	 * These codes are what OnSwitchChangeListener receives, so tapping tvMusic delivers 2.
	 */
	private static final int HEADER_COLOR = 0;
	private static final int HEADER_SENSOR = 1;
	private static final int HEADER_MUSIC = 2;
	private Context ctx;
	private TextView tvColor, tvSensor, tvMusic;
	private OnSwitchChangeListener onSwitchChangeListener = null;

	public HeadSwitchView(Context context) {
		super(context);
		initUI(context);
	}

	public HeadSwitchView(Context context, AttributeSet attr) {
		super(context, attr);
		initUI(context);
	}

	public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener) {
		this.onSwitchChangeListener = onSwitchChangeListener;
	}

	private void initUI(Context context) {
		ctx = context;
		LayoutInflater.from(ctx).inflate(R.layout.head_switch_view, this, true);
		tvColor = (TextView) findViewById(R.id.tvColor);
		tvSensor = (TextView) findViewById(R.id.tvSensor);
		tvMusic = (TextView) findViewById(R.id.tvMusic);

		tvColor.setOnClickListener(this);
		tvSensor.setOnClickListener(this);
		tvMusic.setOnClickListener(this);

		// The initial look is set without calling any listener, which is still null at this point.
		initColor();
	}

	/**
	 * change background by select
	 * 
	 */
	private void changeBg(int select) {
		// Each case sets all three tabs, so no highlight from an earlier choice survives; an
		// unknown code leaves the styles as they were.
		switch (select) {
			case HEADER_COLOR:
				tvColor.setBackgroundResource(R.color.white);
				tvSensor.setBackgroundResource(R.color.black);
				tvMusic.setBackgroundResource(R.color.black);
				tvColor.setTextColor(getResources().getColor(R.color.black));
				tvSensor.setTextColor(getResources().getColor(R.color.white));
				tvMusic.setTextColor(getResources().getColor(R.color.white));

				break;
			case HEADER_SENSOR:
				tvColor.setBackgroundResource(R.color.black);
				tvSensor.setBackgroundResource(R.color.white);
				tvMusic.setBackgroundResource(R.color.black);
				tvColor.setTextColor(getResources().getColor(R.color.white));
				tvSensor.setTextColor(getResources().getColor(R.color.black));
				tvMusic.setTextColor(getResources().getColor(R.color.white));

				break;
			case HEADER_MUSIC:
				tvColor.setBackgroundResource(R.color.black);
				tvSensor.setBackgroundResource(R.color.black);
				tvMusic.setBackgroundResource(R.color.white);
				tvColor.setTextColor(getResources().getColor(R.color.white));
				tvSensor.setTextColor(getResources().getColor(R.color.white));
				tvMusic.setTextColor(getResources().getColor(R.color.black));

				break;

			default:
				break;
		}
		// The listener is called after restyling, and tapping the tab that is already chosen calls
		// it again with the same code.
		if (onSwitchChangeListener != null) {
			onSwitchChangeListener.onSwitchChange(select);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvColor:
				changeBg(HEADER_COLOR);
				break;
			case R.id.tvSensor:
				changeBg(HEADER_SENSOR);
				break;
			case R.id.tvMusic:
				changeBg(HEADER_MUSIC);
				break;

			default:
				break;
		}
	}

	public interface OnSwitchChangeListener {
		public void onSwitchChange(int select);
	}

	/**
	 * Restores the colour tab's chosen look; unlike changeBg it calls no listener.
	 */
	public void initColor() {
		tvColor.setBackgroundResource(R.color.white);
		tvSensor.setBackgroundResource(R.color.black);
		tvMusic.setBackgroundResource(R.color.black);
		tvColor.setTextColor(getResources().getColor(R.color.black));
		tvSensor.setTextColor(getResources().getColor(R.color.white));
		tvMusic.setTextColor(getResources().getColor(R.color.white));
	}
}
