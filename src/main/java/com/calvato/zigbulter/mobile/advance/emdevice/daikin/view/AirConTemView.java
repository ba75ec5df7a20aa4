/*
 * Displays an air conditioner's set temperature, room temperature and icons for mode, wind volume
 * and wind direction, and keeps the matching state in fields. Temperatures start at a -1000
 * sentinel meaning no value yet, which makes the display show "--" and blocks stepping.
 * setModelIcon picks the bounds: heating mode copies the heating range into maxTemp/minTemp and
 * cooling mode copies the cooling range, so setHeatingRange and setCoolingRange must run before
 * it. setCoolDown and setHeatUP step the set temperature only in those two modes and inside the
 * bounds; otherwise they post a toast through mHandler. changeVolume and changeDirection cycle
 * icon indices, and the Cmd getters turn the current indices into command strings through
 * DaiKinUtils.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.daikin.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * @description 温度设置控件
 */
public class AirConTemView extends LinearLayout {

	private LinearLayout llParent;

	private TextView tvAirConTem;
	private TextView tvUnit;
	private TextView tvRoomTem;
	private ImageView ivDaikinMode;
	private ImageView ivDaiKinWindVolume;
	private ImageView ivDaiKinWindDirection;

	/**
	 * currentDirection indexes windDirections (0–7); currentVolume indexes windVolumes, and -1
	 * means the volume icon is hidden.
	 */
	private int currentDirection = 0;
	private int currentVolume = 0;
	/**
	 * Selects which cycling scheme changeVolume uses, compared against the GRADE_ constants below.
	 */
	private int windGrade = 1;
	public static int GRADE_1 = 1;
	public static int GRADE_2 = 2;
	public static int GRADE_3 = 3;
	public static int GRADE_4 = 4;
	public static int GRADE_5 = 5;

	/**
	 * -1000 marks a temperature not yet received; setOnOffState shows "--" for it and the step
	 * methods refuse to move from it.
	 */
	private float roomTem = -1000;
	private float airConTem = -1000;
	/**
	 * maxTemp and minTemp are the live bounds checked by the step methods and shown in the range
	 * toast; the wide defaults stay until setModelIcon or setDaiKinMaxTemp replaces them.
	 */
	private float maxTemp = 127;
	private float minTemp = -128;
	private float coolingMaxTemp = 127;
	private float coolingMinTemp = -128;
	private float heatingMaxTemp = 127;
	private float heatingMinTemp = -128;
	private int currentMode;

	/**
	 * Modes 0–3 index this array directly, and mode 7 uses index 4.
	 */
	private int[] modelIcons = { R.drawable.emdev_air_air_distribution, R.drawable.adv_ir_ac_hot,
			R.drawable.adv_ir_ac_code, R.drawable.adv_ir_ac_auto, R.drawable.adv_ir_ac_wet };
	/**
	 * Indices 0 and 1 share the level-1 drawable, so volume values 1–5 can index the array
	 * directly.
	 */
	private int[] windVolumes = { R.drawable.emdev_aircon_level1, R.drawable.emdev_aircon_level1,
			R.drawable.emdev_aircon_level2, R.drawable.emdev_aircon_level3, R.drawable.emdev_aircon_level4,
			R.drawable.emdev_aircon_level5 };

	/**
	 * Indices 5 and 6 repeat the last direction drawable and index 7 is the auto icon;
	 * changeDirection never lands on 5 or 6.
	 */
	private int[] windDirections = { R.drawable.daikin_direction_1, R.drawable.daikin_direction_2,
			R.drawable.daikin_direction_3, R.drawable.daikin_direction_4, R.drawable.daikin_direction_5,
			R.drawable.daikin_direction_5, R.drawable.daikin_direction_5, R.drawable.adv_ir_ac_auto_wind };

	/**
	 * Message 1 reports that the current mode has no temperature setting, and message 2 reports
	 * the allowed range. The Handler binds to the looper of the thread that builds the view.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				String action = "当前模式下不支持温度设置";
				Utils.showToastContent(getContext(), action);
				break;
			case 2:
				String range = "温度设置范围为：";
				// The bounds are read when the message is handled, so the toast shows whatever
				// minTemp and maxTemp hold at that moment.
				Utils.showToastContent(getContext(), range + minTemp + " -- " + maxTemp);
				break;
			default:
				break;
			}
		}
	};

	public AirConTemView(Context context) {
		super(context);
		initUI();
	}

	/**
	 * @param context
	 * @param attrs
	 */
	public AirConTemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUI();
	}

	public AirConTemView(Context context, EndPointData data) {
		super(context);
		initUI();
	}

	/**
	 * 初始化控件
	 */
	private void initUI() {
		LayoutInflater.from(getContext()).inflate(R.layout.emdev_aircon_tem, this, true);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		llParent = (LinearLayout) findViewById(R.id.llParent);
		tvAirConTem = (TextView) findViewById(R.id.tvAirConTem);
		tvRoomTem = (TextView) findViewById(R.id.tvRoomTem);
		tvUnit = (TextView) findViewById(R.id.tvUnit);
		ivDaiKinWindVolume = (ImageView) findViewById(R.id.ivDaiKinWindVolume);
		ivDaikinMode = (ImageView) findViewById(R.id.ivDaikinMode);
		// In the layout editor preview the direction icon is not looked up and stays null, so any
		// method that touches it relies on running inside the app.
		if (!isInEditMode()) {
			ivDaiKinWindDirection = (ImageView) findViewById(R.id.ivDaiKinWindDirection);
		}
	}

	/**
	 * 设置温控器背景
	 * 
	 * @param state
	 *            true 打开 false 关闭
	 */
	public void setOnOffState(boolean state) {
		int trueColor = getResources().getColor(R.color.emdev_aircon_btn_bg);
		int falseColor = getResources().getColor(R.color.divide_line_color);
		// Visibility of the mode icon is the reference that setWindVolume and changeVolume copy,
		// so the volume icon stays hidden while the unit is off.
		ivDaikinMode.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
		ivDaiKinWindVolume.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
		ivDaiKinWindDirection.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
		tvAirConTem.setTextColor(state ? trueColor : falseColor);
		tvRoomTem.setTextColor(state ? trueColor : falseColor);
		tvUnit.setTextColor(state ? trueColor : falseColor);
		llParent.setBackgroundResource(state ? R.drawable.emdev_aircon_tem_on_bg : R.drawable.emdev_aircon_tem_off_bg);
		if (state) {
			if (roomTem != -1000) {
				setRoomTem(roomTem);
			} else {
				// The room-temperature string carries a '#' placeholder that is replaced by the
				// value or by "--".
				tvRoomTem.setText(getResources().getString(R.string.adv_485_room_tem).replace("#", "--"));
			}
			if (airConTem != -1000) {
				setAirConTem(airConTem);
			} else {
				tvAirConTem.setText("--");
			}
		} else {
			// Turning off only blanks the text; roomTem and airConTem keep their cached values, so
			// turning back on restores them.
			tvAirConTem.setText("--");
			String roomtip = getResources().getString(R.string.adv_485_room_tem);
			tvRoomTem.setText(roomtip.replace("#", "--"));
		}
	}

	/**
	 * 设置模式图标 0 送风 1 制热 2 制冷 3 自动 7 除湿
	 */
	public void setModelIcon(int action) {
		currentMode = action;
		// Values outside 0–3 and 7 leave the icon unchanged, but currentMode is still stored and
		// still gates the step methods.
		if (action < 4 && action >= 0) {
			ivDaikinMode.setBackgroundResource(modelIcons[action]);
		} else if (action == 7) {
			ivDaikinMode.setBackgroundResource(modelIcons[4]);
		}
		// Modes other than heating (1) and cooling (2) keep the previous bounds.
		if (currentMode == 1) {
			maxTemp = heatingMaxTemp;
			minTemp = heatingMinTemp;
		} else if (currentMode == 2) {
			maxTemp = coolingMaxTemp;
			minTemp = coolingMinTemp;
		}
	}

	/**
	 * 设置风量档位
	 */
	public void setWindGrade(int grade) {
		this.windGrade = grade;
	}

	/**
	 * 设置风量，-1 时隐藏风量图标
	 */
	public void setWindVolume(int volume) {
		this.currentVolume = volume;
		// Any other value must be a valid index 0–5 into windVolumes.
		if (currentVolume == -1) {
			ivDaiKinWindVolume.setVisibility(View.INVISIBLE);
		} else {
			ivDaiKinWindVolume.setVisibility(ivDaikinMode.getVisibility());
			ivDaiKinWindVolume.setBackgroundResource(windVolumes[currentVolume]);
		}
	}

	/**
	 * 改变风量
	 */
	public void changeVolume() {
		// GRADE_1 never changes volume. GRADE_2 toggles between 1 and 5. GRADE_3 cycles 1→3→5→1.
		// GRADE_5 cycles 1→…→5→1. For GRADE_3 and GRADE_5, a value outside the cycle is left
		// unchanged and not redrawn. GRADE_4 changes nothing but redraws the current volume.
		if (windGrade != GRADE_1) {
			if (windGrade == GRADE_2) {
				if (currentVolume == 1) {
					currentVolume = 5;
				} else {
					currentVolume = 1;
				}
			} else if (windGrade == GRADE_3) {
				if (currentVolume > 5 || currentVolume < 1 || currentVolume % 2 == 0) {
					return;
				}
				if (currentVolume == 5) {
					currentVolume = 1;
				} else {
					currentVolume += 2;
				}
			} else if (windGrade == GRADE_5) {
				if (currentVolume > 5 || currentVolume < 1) {
					return;
				}
				if (currentVolume == 5) {
					currentVolume = 1;
				} else {
					currentVolume++;
				}
			}
			ivDaiKinWindVolume.setVisibility(ivDaikinMode.getVisibility());
			ivDaiKinWindVolume.setBackgroundResource(windVolumes[currentVolume]);
		}
	}

	/**
	 * 改变风向
	 */
	public void changeDirection() {
		// The step skips 5 and 6, so repeated calls give 0, 1, 2, 3, 4, 7, 0: from 4 the increment
		// gives 5, which is then moved to 7.
		if (currentDirection == 7) {
			currentDirection = 0;
		} else {
			currentDirection++;
		}
		if (currentDirection == 5 || currentDirection == 6) {
			currentDirection = 7;
		}
		ivDaiKinWindDirection.setBackgroundResource(windDirections[currentDirection]);
	}

	/**
	 * 设置风向
	 * 
	 * @param direction
	 *            风向类型 0-7，7 为自动
	 */
	public void setWindDirectionIcon(int direction) {
		// The value is not range-checked; callers must pass 0–7.
		this.currentDirection = direction;
		ivDaiKinWindDirection.setBackgroundResource(windDirections[currentDirection]);
	}

	/**
	 * 设置 模式 风量 风向
	 * 
	 * @param mode
	 *            模式 0 送风 1 制热 2 制冷 3 自动 7 除湿
	 * @param volume
	 *            风量
	 * @param direction
	 *            风向类型 0-7，7 为自动
	 */
	public void setDaikinIcon(int mode, int volume, int direction) {
		setModelIcon(mode);
		setWindVolume(volume);
		setWindDirectionIcon(direction);
	}

	/**
	 * 降低设定温度
	 * 
	 * @return 是否设置成功
	 */
	public boolean setCoolDown() {
		// For example, with heating bounds 16–30 and a set temperature of 16, the strict
		// greater-than check fails and message 2 is posted.
		if (currentMode == 1 || currentMode == 2) {
			if (airConTem != -1000 && airConTem > minTemp) {
				// The bound is checked before the step. The value lowered by 0.1 is passed through
				// Utils.getFiveAcceptValue with argument 1, then stored and displayed.
				airConTem = Utils.getFiveAcceptValue(airConTem - 0.1f, 1);
				setAirConTem(airConTem);
				return true;
			} else {
				mHandler.sendEmptyMessage(2);
				return false;
			}
		} else {
			mHandler.sendEmptyMessage(1);
			return false;
		}
	}

	/**
	 * 升高设定温度
	 * 
	 * @return 是否设置成功
	 */
	public boolean setHeatUP() {
		if (currentMode == 1 || currentMode == 2) {
			if (airConTem != -1000 && airConTem < maxTemp) {
				// Mirrors setCoolDown: the value raised by 0.1 is passed through the same helper,
				// and the upper bound is checked before the step.
				airConTem = Utils.getFiveAcceptValue(airConTem + 0.1f, 1);
				setAirConTem(airConTem);
				return true;
			} else {
				mHandler.sendEmptyMessage(2);
				return false;
			}
		} else {
			mHandler.sendEmptyMessage(1);
			return false;
		}
	}

	/**
	 * 获取当前温度
	 * 
	 * @return
	 */
	public float getRoomTem() {
		return roomTem;
	}

	/**
	 * 设置当前温度
	 * 
	 * @param roomTem
	 */
	public void setRoomTem(float roomTem) {
		this.roomTem = roomTem;
		String tip = getResources().getString(R.string.adv_485_room_tem);
		// The float is formatted by StringBuilder, so a room temperature of 25 shows as "25.0".
		tvRoomTem.setText(tip.replace("#", new StringBuilder().append(roomTem).toString()));
	}

	/**
	 * 获取空调温度
	 * 
	 * @return
	 */
	public float getAirConTem() {
		return airConTem;
	}

	/**
	 * 设置空调温度
	 * 
	 * @param airConTem
	 */
	public void setAirConTem(float airConTem) {
		this.airConTem = airConTem;
		tvAirConTem.setText(String.valueOf(airConTem));
	}

	/**
	 * 同时设置空调室内当前温度和设定温度
	 * 
	 * @param temperature
	 *            空调设定温度
	 * @param roomTem
	 *            室内当前温度
	 */
	public void setDaiKinTem(float temperature, float roomTem) {
		// Set temperature and room temperature are set in that order; each call redraws its own
		// text.
		setAirConTem(temperature);
		setRoomTem(roomTem);
	}

	/**
	 * Only the upper bound changes, and the next setModelIcon in heating or cooling mode
	 * overwrites it with the stored range.
	 */
	public void setDaiKinMaxTemp(int tempMax) {
		this.maxTemp = tempMax;
	}

	/**
	 * temps[0] is the minimum and temps[1] the maximum; it takes effect only on the next
	 * setModelIcon call with cooling mode, and setHeatingRange works the same way for heating.
	 */
	public void setCoolingRange(float[] temps) {
		this.coolingMinTemp = temps[0];
		this.coolingMaxTemp = temps[1];
	}

	public void setHeatingRange(float[] temps) {
		this.heatingMinTemp = temps[0];
		this.heatingMaxTemp = temps[1];
	}

	public int getCurrentWindDirection() {
		return this.currentDirection;
	}

	public String getCurrentWindDirectionCmd() {
		return DaiKinUtils.getCurrentWindDirectionCmd(this.currentDirection);
	}

	public int getCurrentWindVolume() {
		return this.currentVolume;
	}

	public String getCurrentWindVolumeCmd() {
		return DaiKinUtils.getCurrentWindVolumeCmd(this.currentVolume);
	}

}
