/*
 * Turns phone tilt into a dimming level while the view is held down. Touch down swaps the image
 * and registers for orientation sensor updates, and lifting the finger or a cancelled touch
 * unregisters them. Each update maps the tilt to a level from 0 to 255. When the level has moved
 * far enough from the last one sent, it is sent to the current EndPointData on a new thread.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;

public class TouchControlView extends ImageView implements SensorEventListener,
		View.OnTouchListener{
	private Context context = null;
	private int historyValue = 0;
	private SensorManager sm = null;
	private Sensor gsensor = null;
	private EndPointData ep = null;

	@SuppressWarnings("deprecation")
	public TouchControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		sm = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		gsensor = sm.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		setOnTouchListener(this);
	}

	public void onAccuracyChanged(Sensor arg0, int arg1) {
	}

	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			int progress = 0;
			// values[1] is the orientation sensor's pitch in degrees. It is negated so that
			// tilting gives a positive value, and values from 0 to 50 map linearly onto 0 to 255.
			// For example, a pitch of -20 gives 20 * 255 / 50 = 102.
			int value = 0 - (int) event.values[1];
			if (value > 50) {
				progress = 255;
			} else if (value < 0) {
				progress = 0;
			} else {
				progress = value * 255 / 50;
			}

			// Only a change of at least 10 from the last sent level is sent. With 102 already
			// sent, 107 is dropped but 112 goes out and becomes the new reference.
			if (Math.abs(progress - historyValue) >= 10) {
				historyValue = progress;
				final int level = progress;
				// Each send runs on its own new thread, so the API call stays off the thread that
				// delivers sensor events. ep is read when the thread runs, so a null ep sends
				// nothing.
				new Thread() {
					public void run() {
						if (ep != null) {
							API.MoveToLevelWithOnOFF(ep, level, 0);
						}
					}
				}.start();
			}
		}
	}

	public boolean onTouch(View arg0, MotionEvent arg1) {
		if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
			setImageResource(R.drawable.touch_to_level_down);
			sm.registerListener(this, gsensor, SensorManager.SENSOR_DELAY_NORMAL);
			if (gsensor == null) {
				String text = "" + context.getResources().getText(R.string.oritation_sensor_alert);
				Toast.makeText(context, text, Toast.LENGTH_LONG).show();
			}
			
			Log.e("msg", "action up");
		} else if (arg1.getAction() == MotionEvent.ACTION_UP
				|| arg1.getAction() == MotionEvent.ACTION_CANCEL) {
			setImageResource(R.drawable.touch_to_level);
			sm.unregisterListener(this);
			Log.e("msg", "action down");
		}

		// Returning true consumes ACTION_DOWN, so the later ACTION_UP or ACTION_CANCEL also reach
		// this handler and unregister the sensor.
		return true;
	}

	public EndPointData getEpData() {
		return ep;
	}

	public void setEpData(EndPointData ep) {
		this.ep = ep;
	}
}
