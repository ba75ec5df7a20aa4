/*
 * Bottom control panel with a run/stop button, temperature plus and minus buttons, and wind volume
 * and wind direction buttons. It turns presses into calls on OnDaiKinBottomListener. Whether each
 * control is enabled and brightly drawn comes from the run state, the current mode (only COOLING
 * or HEATING enable the temperature buttons) and the support flags. setWindSupport and
 * setWindGrade only store flags, so they need a later setRunState to reach the buttons. The plus
 * and minus buttons use a touch protocol: the listener's OnPlusTouch or OnMinusTouch answers at
 * press time and during moves decide whether releasing the finger fires OnTempPlus or OnTempMinus.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.daikin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;

public class DaiKinBottomView extends LinearLayout implements View.OnClickListener {

	private ImageView ivDaikinRun, ivTempPlus, ivTempMinus;
	private TextView tvWindDirection, tvWindVolume;
	private LinearLayout llTemp;

	/**
	 * These flags gate the volume and direction clicks in onClick and decide how setRunState draws
	 * those buttons when running.
	 */
	private boolean isDirectionSupport = true;// 风向支持与否
	private boolean isVolumeSupport = true;// 风量支持与否
	private int windGrade = 1;// 风量档位
	/**
	 * Flipped locally on each run-button click before the listener is told; getRunStateCmds reads
	 * it.
	 */
	private boolean isRunState = false;// 启停状态
	private int currentMode = DaiKinModelView.AUTO;// 保存当前模式

	private OnDaiKinBottomListener listener;

	private EndPointData endpoint;
	private String indoor_unitID;

	/**
	 * Latch the listener's answer for the current gesture: once a touch query returns false, later
	 * moves stop asking and release fires nothing.
	 */
	private boolean canPlus = false;
	private boolean canMinus = false;

	/**
	 * @param context
	 */
	public DaiKinBottomView(Context context) {
		super(context);
		init();
	}

	/**
	 * @param context
	 * @param attrs
	 */
	public DaiKinBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DaiKinBottomView(Context context, String indoor_unitID, EndPointData point) {
		super(context);
		this.endpoint = point;
		this.indoor_unitID = indoor_unitID;
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.adv_daikin_bottom_view, this, true);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		ivTempPlus = (ImageView) findViewById(R.id.ivTempPlus);
		ivTempMinus = (ImageView) findViewById(R.id.ivTempMinus);
		ivDaikinRun = (ImageView) findViewById(R.id.ivDaikinRun);
		tvWindDirection = (TextView) findViewById(R.id.tvWindDirection);
		tvWindVolume = (TextView) findViewById(R.id.tvWindVolume);
		llTemp = (LinearLayout) findViewById(R.id.llTemp);

		tvWindDirection.setOnClickListener(this);
		tvWindVolume.setOnClickListener(this);
		ivDaikinRun.setOnClickListener(this);

		ivTempPlus.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				// For example, a press answered true followed by a move answered false means
				// release does not call OnTempPlus. Returning true consumes the press, so this
				// view keeps receiving the rest of the gesture; other actions such as cancel make
				// no call.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (listener != null) {
						canPlus = listener.OnPlusTouch();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (listener != null && canPlus) {
						canPlus = listener.OnPlusTouch();
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (listener != null && canPlus) {
						listener.OnTempPlus();
					}
				}
				return true;
			}
		});

		ivTempMinus.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				// Same gesture protocol as the plus button, using canMinus with OnMinusTouch and
				// OnTempMinus.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (listener != null) {
						canMinus = listener.OnMinusTouch();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (listener != null && canMinus) {
						canMinus = listener.OnMinusTouch();
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (listener != null && canMinus) {
						listener.OnTempMinus();
					}
				}
				return true;
			}
		});
	}

	/**
	 * 设置风向控制是否可点击
	 * 
	 * @param isClick
	 *            为true 则可点击 此时背景为亮色 否则 背景为灰色不可点击
	 */
	public void setDirectionBg(boolean isClick) {
		// Android delivers clicks only to enabled views, so disabling also stops onClick for this
		// button.
		tvWindDirection.setEnabled(isClick);
		tvWindDirection.setBackgroundResource(isClick ? R.drawable.dev_daikin_pannel : R.drawable.dev_daikin_grade_pannel);
		tvWindDirection.setTextColor(getResources().getColor(isClick ? R.color.emdev_aircon_btn_bg : R.color.divide_line_color));
	}

	/**
	 * 设置风量控制是否可点击
	 * 
	 * @param isClick
	 *            为true 则可点击 此时背景为亮色 否则 背景为灰色不可点击
	 */
	public void setVolumeSupportBg(boolean isClick) {
		tvWindVolume.setEnabled(isClick);
		tvWindVolume.setBackgroundResource(isClick ? R.drawable.dev_daikin_pannel : R.drawable.dev_daikin_grade_pannel);
		tvWindVolume.setTextColor(getResources().getColor(isClick ? R.color.emdev_aircon_btn_bg : R.color.divide_line_color));
	}

	/**
	 * 设置风向风量是否支持
	 * 
	 * @param direction
	 *            true为支持 false不支持
	 * @param volume
	 *            true为支持 false不支持
	 */
	public void setWindSupport(boolean direction, boolean volume) {
		this.isDirectionSupport = direction;
		this.isVolumeSupport = volume;
	}

	public void setWindGrade(int grade) {
		this.windGrade = grade;
		// GRADE_1 forces volume off, but other grades do not set it back to true; setWindSupport
		// is the only way to re-enable it.
		if (windGrade == AirConTemView.GRADE_1) {// 风量档位为GRADE_1时，风量控制不可点击
			this.isVolumeSupport = false;
		}
	}

	/**
	 * 设置启停状态
	 * 
	 * @param state
	 *            true 为启 false为停
	 */
	public void setRunState(boolean state) {
		isRunState = state;
		ivDaikinRun.setBackgroundResource(state ? R.drawable.emdev_air_con_on : R.drawable.emdev_air_con_off);
		// These enable calls are overridden right after by setVolumeSupportBg and setDirectionBg,
		// which apply the support flags while running.
		tvWindVolume.setEnabled(state);
		tvWindDirection.setEnabled(state);
		if (state == true) {
			setTempBg(currentMode == DaiKinModelView.COOLING || currentMode == DaiKinModelView.HEATING ? true : false);// 如果是制冷或者制热模式，温度控制可点击
			setVolumeSupportBg(isVolumeSupport);
			setDirectionBg(isDirectionSupport);
		} else {
			setVolumeSupportBg(false);
			setDirectionBg(false);
			setTempBg(false);
		}
	}

	/**
	 * 设置温度控制是否可点击
	 * 
	 * @param isClick
	 *            为true 则可点击 此时背景为亮色 否则 背景为灰色不可点击
	 */
	public void setTempBg(boolean isClick) {
		// A disabled view does not pass touches to its OnTouchListener, so greyed plus and minus
		// buttons never reach the listener.
		ivTempPlus.setEnabled(isClick);
		ivTempMinus.setEnabled(isClick);
		ivTempPlus.setImageResource(isClick ? R.drawable.plus : R.drawable.plus_gray);
		ivTempMinus.setImageResource(isClick ? R.drawable.adv_thermostat_minus : R.drawable.adv_thermostat_minus_gray);
		ivTempMinus.setBackgroundResource(isClick ? R.drawable.dev_daikin_pannel : R.drawable.dev_daikin_grade_pannel);
		ivTempPlus.setBackgroundResource(isClick ? R.drawable.dev_daikin_pannel : R.drawable.dev_daikin_grade_pannel);
		llTemp.setBackgroundResource(isClick ? R.drawable.dev_daikin_pannel : R.drawable.dev_daikin_grade_pannel);
	}

	/**
	 * Updates the temperature buttons from the mode alone, without checking whether the unit is
	 * running.
	 */
	public void setModeClick(int mode) {
		setCurrentMode(mode);
		setTempBg(mode == DaiKinModelView.COOLING || mode == DaiKinModelView.HEATING);
	}

	@Override
	public void onClick(View arg0) {
		int i = arg0.getId();
		switch (i) {
		case R.id.ivDaikinRun: {
			// The new state is kept whatever the listener returns, because its boolean result is
			// not read.
			isRunState = !isRunState;
			if (listener != null) {
				listener.onRunStop(isRunState);
			}
			break;
		}
		case R.id.tvWindVolume: {
			// Both the support flag and the enabled state, set by setRunState, must allow the
			// click.
			if (isVolumeSupport && listener != null) {
				listener.OnWindVolume();
			}
			break;
		}
		case R.id.tvWindDirection: {
			if (isDirectionSupport && listener != null) {
				listener.OnWindDirection();
			}
			break;
		}
		}
	}

	public void setOnDaiKinBottomListener(OnDaiKinBottomListener listener) {
		this.listener = listener;
	}

	/**
	 * 获取空调的开关状态
	 * 
	 * @return 运行时返回"0001"，停止时返回"0000"
	 */
	public String getRunStateCmds() {
		return isRunState ? "0001" : "0000";
	}

	public int getCurrentMode() {
		return currentMode;
	}

	public void setCurrentMode(int currentMode) {
		this.currentMode = currentMode;
	}

	/**
	 * 
	 * 空调基本功能监听器
	 */
	public interface OnDaiKinBottomListener {

		/**
		 * Every callback returns a boolean, but this view only uses the results of OnPlusTouch and
		 * OnMinusTouch, in the touch protocol.
		 */
		boolean onRunStop(boolean runStop);

		/** 温度-- **/
		boolean OnTempMinus();

		/** 温度++ **/
		boolean OnTempPlus();

		boolean OnWindVolume();

		boolean OnWindDirection();

		boolean OnPlusTouch();

		boolean OnMinusTouch();

	}
}
