/*
 * Turns incoming alarm records into display text and icon resource IDs. Both getAlarmWarnMessage
 * and getAlarmIcon read the record's w_mode string and map it to an index into parallel tables:
 * negative modes are shifted past the 15 non-negative slots, and anything larger is clamped to the
 * last slot. Both also look up the zone's endpoint in Application.AllEPTable by "ieee_ep" to
 * choose device-specific wording or icons. Text comes from the localized WARNING_TYPE array loaded
 * by changeLanguage, which the constructor of the single shared instance calls once. Door-lock,
 * temperature and fire cases read extra data from the record's description and info fields.
 */
package com.calvato.zigbulter.mobile.utils;

import android.content.Context;
import android.content.res.Resources;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.message.ZBWarningMessage;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.sp.SpKey;

import org.json.JSONObject;

public class WarnMessageUtil {

	/** 报警类型中英文名 */
	private String WARNING_TYPE[];

	/**
	 * Reloads the labels from the application's resources; call it again after a locale change,
	 * because getInstance keeps the first instance and does not reload them itself.
	 */
	public void changeLanguage(Context act) {
		WARNING_TYPE = act.getApplicationContext().getResources()
				.getStringArray(R.array.warning_type);
	}

	/** 报警图标 0~13正数，-1~-10负数，-100,归属于其它图标 */
	private int WarningImage_white[] = { R.drawable.other_warning_white, // 0
			R.drawable.warn_burgular_white, // 1
			R.drawable.warn_fire_white, // 2
			R.drawable.sos_white, // 3
			R.drawable.mute_warning_white, // 4
			R.drawable.trouble_warning_white, // 5
			R.drawable.vistor_white, // 6
			R.drawable.arrived_warning_white, // 7
			R.drawable.arrived_warning_white, // 8
			R.drawable.arrived_warning_white, // 9
			R.drawable.late_warning_white, // 10
			R.drawable.late_warning_white, R.drawable.late_warning_white,
			R.drawable.lowbattery_white, R.drawable.other_warning_white, // 14
			R.drawable.warn_alarm_doorlock_alarm_white, // -1
			R.drawable.other_warning_white, // -2
			R.drawable.room_temperature_alarm_white, // -3
			R.drawable.device_still_using_alarm_white, // -4
			R.drawable.cie_not_arm_alarm_white, // -5
			R.drawable.device_still_using_alarm_white, // -6
			R.drawable.device_still_using_alarm_white, // -7
			R.drawable.other_warning_white, // -8
			R.drawable.other_warning_white, // -9
			R.drawable.other_warning_white // -10
	};

	/**
	 * Gray variants in the same slot order as WarningImage_white; getAlarmIcon uses this table
	 * when the record's flag is set, so both arrays must keep the same length and order.
	 */
	private int WarningImage_gray[] = { R.drawable.other_warning_gray,
			R.drawable.warn_burgular_gray, R.drawable.warn_fire_gray,
			R.drawable.sos_gray, R.drawable.mute_warning_gray,
			R.drawable.trouble_warning_gray, R.drawable.vistor_gray,
			R.drawable.arrived_warning_gray, R.drawable.arrived_warning_gray,
			R.drawable.arrived_warning_gray, R.drawable.late_warning_gray,
			R.drawable.late_warning_gray, R.drawable.late_warning_gray,
			R.drawable.lowbattery_gray, R.drawable.other_warning_gray,
			R.drawable.warn_alarm_doorlock_alarm_gray,
			R.drawable.other_warning_gray,
			R.drawable.room_temperature_alarm_gray,
			R.drawable.device_still_using_alarm_gray,
			R.drawable.cie_not_arm_alarm_gray,
			R.drawable.device_still_using_alarm_gray,
			R.drawable.device_still_using_alarm_gray,
			R.drawable.other_warning_gray, R.drawable.other_warning_gray,
			R.drawable.other_warning_gray };

	/**
	 * Shared instance created on the first getInstance call.
	 */
	private static WarnMessageUtil warnMsgUtil = null;

	private WarnMessageUtil(Context context) {
		changeLanguage(context);
	}

	/**
	 * 获取报警消息工具
	 */
	public static WarnMessageUtil getInstance(Context context) {
		// The context is used only on the first call; later calls return the existing instance
		// whatever context they pass.
		if (warnMsgUtil == null) {
			warnMsgUtil = new WarnMessageUtil(context);
		}
		return warnMsgUtil;
	}

	/**
	 * 获取格式化报警内部字符串对应的int值
	 */
	public int getModeIndex(String mode) {
		// Throws NumberFormatException for null or non-numeric modes, which callers catch.
		// Examples: "-3" gives 3 + 14 = 17, "5" stays 5, and "-10" gives 24, the last table slot.
		int modeIndex = Integer.parseInt(mode);
		modeIndex = (modeIndex < 0 ? (Math.abs(modeIndex) + 14) : modeIndex);
		return modeIndex;
	}

	public int string2Int(String str) {
		// Null or empty text maps to -100, which matches no mode branch; any other non-numeric
		// text throws NumberFormatException.
		return (str == null || str.equals("")) ? -100 : Integer.parseInt(str);
	}

	/**
	 * 把接收到的消息转换成内部所用的消息
	 */
	public ZBWarningMessage changeZBModelToZBWarn(Object obj) {
		// Throws ClassCastException unless obj is a WarningMessageModel; the flag that
		// getAlarmIcon reads is not among the copied fields.
		WarningMessageModel msg = (WarningMessageModel) obj;
		ZBWarningMessage warnMessage = new ZBWarningMessage();
		warnMessage.setCie_ep(msg.getCie_ep());
		warnMessage.setCie_ieee(msg.getCie_ieee());
		warnMessage.setCie_name(msg.getCie_name());
		warnMessage.setHome_id(msg.getHome_id());
		warnMessage.setHome_name(msg.getHome_name());
		warnMessage.setMessage_id(msg.getMessage_id());
		warnMessage.setRoomId(msg.getRoom_id());
		warnMessage.setRoom_name(msg.getRoom_name());
		warnMessage.setW_description(msg.getW_description());
		warnMessage.setW_mode(msg.getW_mode());
		warnMessage.setZone_ep(msg.getZone_ep());
		warnMessage.setZone_ieee(msg.getZone_ieee());
		warnMessage.setZone_name(msg.getZone_name());
		warnMessage.setInfo(msg.getInfo());
		return warnMessage;
	}

	/**
	 * 格式化报警消息，把报警消息中的原有内容转换成中文（中文版而已）或其它文字（其它语言版上时）
	 * 
	 * @param obj
	 *            ,报警对象(ZBWarningMessage/WarningMessageModel)
	 * @param isNeedDiviceName
	 *            ,是否需要设备名(用于判断已打开/关闭的标签加不加上设备的大名)
	 */
	public String getAlarmWarnMessage(Context context, Object obj,
			boolean isNeedDiviceName) {
		// These defaults remain, type -10 and index 0, if the mode cannot be parsed below.
		int warnType = string2Int("-10");
		int index = 0;
		EndPointData enp = null;
		ZBWarningMessage message = null;
		// obj must be one of these two types, because the rest of the method dereferences message.
		if (obj instanceof ZBWarningMessage) {
			message = (ZBWarningMessage) obj;
		} else if (obj instanceof WarningMessageModel) {
			message = changeZBModelToZBWarn(obj);
		}
		// enp stays null when the table is not loaded or the zone is unknown, and several branches
		// below then fall through to generic text.
		if (Application.AllEPTable != null) {
			enp = Application.AllEPTable
					.get(message.getZone_ieee() + "_" + message.getZone_ep());
		}
		try {
			warnType = string2Int(message.getW_mode());
			// Same mapping as getModeIndex, then clamped to 24. An empty mode gives -100 → 114 →
			// 24, and mode "-6" gives 20.
			index = warnType < 0 ? (Math.abs(warnType) + 14) : warnType;
			index = index > getModeIndex("-10") ? getModeIndex("-10") : index;
		} catch (Exception ex) {
			// keep the values set so far
		}
		String str;
		// A missing room id is filled from the endpoint's rid, or -100 when no endpoint is known,
		// and written back into message, so a ZBWarningMessage passed in is modified. The id must
		// parse as an int for the prefix below.
		if (message.getRoomId() == null || ("").equals(message.getRoomId())) {
			String roomid = "-100";
			if (enp != null) {
				roomid = enp.getRid() + "";
			}
			message.setRoomId(roomid);
		}
		// The "room - " prefix used by most branches; it is built even for branches that ignore
		// it.
		String roonName = Utils.getWarningMessageString(
						message.getRoom_name(),
						Integer.parseInt(message.getRoomId()))
				+ " - ";
		// The tests run in sequence and the first match wins. Mode 6 or 3 with no known endpoint
		// therefore skips its device check and reaches a later branch.
		if (warnType == string2Int("-1")) {
			Resources res = context.getResources();
			String description = message.getW_description();
			// For door-lock alarms the description holds a numeric callback type; non-numeric text
			// throws here.
			int callbacktype = Integer.parseInt(description);
			if (callbacktype == DoorlockCallBackType.DoorlockAlarm.getType()) {
				str = res.getString(R.string.someone_exception_open_door);
			} else if (callbacktype == DoorlockCallBackType.LatchBoltAlarm.getType()) {
				str = res.getString(R.string.clock_state_exception);
			} else if (callbacktype == DoorlockCallBackType.AuressAlarm.getType()) {
				str = res.getString(R.string.door_opened_exception);
			} else if (callbacktype == DoorlockCallBackType.OpenDoorLockResInfo.getType()) {
				// The info JSON carries OpenMode and name. On a parse failure both keep their
				// defaults, which gives the generic "someone" text.
				String jsonObject = message.getInfo();
				int OpenMode = 0;
				String userName = "";
				try {
					JSONObject json = new JSONObject(jsonObject);
					OpenMode = json.getInt("OpenMode");
					userName = json.getString("name");
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// OpenMode 238 is reported with the abnormal-opening text instead of a user name.
				if (OpenMode == 238) {
					str = res.getString(R.string.someone_exception_open_door);
				} else {
					// An empty name or the unknown-member literal is replaced with the localized
					// "someone" string.
					if (userName.equals("") || userName.equals("未知成员")) {
						userName = res.getString(R.string.doorlock_zb07_someone);
					}
					str = userName + " " + res.getString(R.string.door_opened_tip);
				}
			} else if (callbacktype == DoorlockCallBackType.PermitOperatorData.getType()) {
				String jsonObject = message.getInfo();
				String userName = "";
				try {
					JSONObject json = new JSONObject(jsonObject);
					userName = json.getString("name");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (userName.equals("") || userName.equals("未知成员")) {
					userName = res.getString(R.string.doorlock_zb07_someone);
				}
				str = userName + " " + res.getString(R.string.door_opened_tip);
			} else {
				// Other door-lock callback types show the raw description followed by label slot
				// 15.
				str = message.getW_description() + " " + WARNING_TYPE[index];
			}
		} else if (warnType == string2Int("6") && enp != null) {
			// Mode 6 from a door sensor becomes room, device and "opened". The device name is
			// added only when isNeedDiviceName is set, and a lookup by IEEE is used when the
			// endpoint name is "unknown".
			if (DeviceUtils.isDoorSensor(enp)) {
				String deviceName = "";
				if (isNeedDiviceName) {
					deviceName = Utils.getName(enp);
					if (deviceName.equals("unknown")) {
						deviceName = DeviceUtils.getNameByIeee(message
								.getZone_ieee());
					}
				}
				str = roonName + deviceName
						+ context.getText(R.string.door_sensor_is_opened);

			} else {
				str = WARNING_TYPE[index];
			}
		} else if (warnType == string2Int("3") && enp != null) {
			// Mode 3 wording depends on the endpoint's model id prefix: flood, fall and
			// help-request devices get their own strings, and other models get the generic label.
			if (Utils.getModelId(enp).toUpperCase().startsWith("Z311W")
					|| Utils.getModelId(enp).toUpperCase().startsWith("Z801WLS")) {
				str = roonName
						+ context.getText(R.string.warning_water_flood);
			} else if (Utils.getModelId(enp).toUpperCase().startsWith("Z307")) {
				str = roonName
						+ context.getText(R.string.warning_fall_down_alarm);
			} else if (Utils.getModelId(enp).toUpperCase().startsWith("Z308")
					|| Utils.getModelId(enp).toUpperCase().startsWith("ZB02I")) {
				str = roonName
						+ context.getText(R.string.warning_ask_for_help_alarm);
			} else {
				str = roonName + WARNING_TYPE[index];
			}
		} else if (warnType == string2Int("13")) {
			String deviceName = "";
			if (isNeedDiviceName) {
				deviceName = Utils.getName(enp);
				if (deviceName.equals("unknown")) {
					deviceName = DeviceUtils.getNameByIeee(message
							.getZone_ieee());
				}
			}
			str = roonName + deviceName + WARNING_TYPE[index];
		} else if (warnType == string2Int("5")) {
			String deviceName = "";
			if (isNeedDiviceName) {
				deviceName = Utils.getName(enp);
				if (deviceName.equals("unknown")) {
					deviceName = DeviceUtils.getNameByIeee(message
							.getZone_ieee());
				}
			}
			str = roonName + deviceName + WARNING_TYPE[index];
		} else if (warnType == string2Int("-3")) {
			String deviceName = "";
			if (isNeedDiviceName) {
				deviceName = Utils.getName(enp);
				if (deviceName.equals("unknown")) {
					deviceName = DeviceUtils.getNameByIeee(message
							.getZone_ieee());
				}
			}
			// The unit choice is stored per endpoint in shared preferences and defaults to Celsius
			// when unset.
			String ctStr = SpKey.IsCT.getKey(enp);
			boolean isCT = SPUtils.getApplicationBooleanValue(context, ctStr,
					true);
			// The label's "#" is replaced by the reading. In Celsius the description is used as
			// is, with " ℃". Otherwise it is multiplied by 1.8, passed to Utils.getFiveAcceptValue
			// with 0, cast to int, and 32 is added. A description of "25" gives 45.0; if that call
			// returns it unchanged, the text reads "77 ℉".
			str = roonName
					+ deviceName
					+ " "
					+ WARNING_TYPE[index].replace(
							"#",
							(isCT ? message.getW_description()
									: (int) Utils.getFiveAcceptValue(
											(float) (1.8 * Float.parseFloat(message
													.getW_description())),
											0) + 32)
									+ (isCT ? " ℃" : " ℉"));
		} else if (message.getW_description() != null
				&& message.getW_description().equals("Fire")) {
			// Fire reports are labeled by model prefix as smoke, gas, carbon monoxide or petroleum
			// alarms. The test is on the description, so it catches fire reports whose mode
			// matched none of the branches above.
			if (Utils.getModelId(enp).toUpperCase().startsWith("ZA01A")
					|| Utils.getModelId(enp).toUpperCase().startsWith("ZA02A")
					|| Utils.getModelId(enp).toUpperCase().startsWith("ZA02E")
					|| Utils.getModelId(enp).toUpperCase().startsWith("ZA01E")) {
				str = roonName
						+ context.getText(R.string.warning_smoke_alarm);
			} else if (Utils.getModelId(enp).toUpperCase()
					.startsWith("ZA01B")
					|| Utils.getModelId(enp).toUpperCase().startsWith("ZA02B")) {
				str = roonName
						+ context.getText(R.string.warning_gas_alarm);
			} else if (Utils.getModelId(enp).toUpperCase()
					.startsWith("ZA01C")
					|| Utils.getModelId(enp).toUpperCase().startsWith("ZA02C")) {
				str = roonName
						+ context.getText(R.string.warning_carbon_monoxide_alarm);
			} else if (Utils.getModelId(enp).toUpperCase()
					.startsWith("ZA01D")
					|| Utils.getModelId(enp).toUpperCase().startsWith("ZA02D")) {
				str = roonName
						+ context.getText(R.string.warning_petroleum_alarm);
			} else {
				str = message.getW_description() + " " + WARNING_TYPE[index];
			}

		} else if (warnType == string2Int("-5")) {
			// Mode -5 text has no room prefix, only a leading space before label slot 19.
			str = " " + WARNING_TYPE[index];
		} else if (warnType == string2Int("-2")) {
			// Unlike the other device-name branches, mode -2 includes the device name whatever
			// isNeedDiviceName says.
			String deviceName = Utils.getName(enp);
			if (deviceName.equals("unknown")) {
				deviceName = DeviceUtils.getNameByIeee(message.getZone_ieee());
			}
			str = roonName + deviceName + WARNING_TYPE[index];
		} else if (warnType == string2Int("-8")) {
			str = WARNING_TYPE[index];
		} else if (warnType == string2Int("-6")
				|| warnType == string2Int("-7")) {
			String deviceName = "";
			if (isNeedDiviceName) {
				deviceName = Utils.getName(enp);
				if (deviceName.equals("unknown")) {
					deviceName = DeviceUtils.getNameByIeee(message
							.getZone_ieee());
				}
			}
			str = roonName + deviceName + WARNING_TYPE[index];

		} else if (warnType >= string2Int("0")
				&& warnType <= string2Int("6")) {
			str = roonName + WARNING_TYPE[index];
		} else if ("70".equals(message.getW_mode())) {
			str = message.getW_description();
		} else {
			str = message.getW_description() + " " + WARNING_TYPE[index];
		}
		return str;
	}

	/**
	 * 获取报警图标
	 */
	public int getAlarmIcon(WarningMessageModel model) {
		int drawableId = 0;
		String itemKey = model.getZone_ieee() + "_" + model.getZone_ep();
		// Unlike getAlarmWarnMessage, this assumes AllEPTable is loaded; ed may still be missing
		// for an unknown zone, so the model checks below test modelId for null.
		EndPointData ed = Application.AllEPTable.get(itemKey);
		String modelId =  Utils.getModelId(ed);
		Utils.getEP(ed);
		// An unparsable mode leaves slot 24, and larger indexes are clamped to 24 so the table
		// lookup stays within the 25 entries.
		int warnIndex = getModeIndex("-10");
		try {
			warnIndex = getModeIndex(model.getW_mode());
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
		}
		warnIndex = warnIndex > getModeIndex("-10") ? getModeIndex("-10")
				: warnIndex;

		
		// The flag picks gray or white for every icon. This default stays for door-lock modes that
		// are not one of the three handled alarm types.
		if (model.getFlag()) {
			drawableId = R.drawable.other_warning_gray;
		} else {
			drawableId = R.drawable.other_warning_white;
		}

		if (model.getW_mode().equals("-1")) {
			// The description is compared as text with the callback type number.
			if (model.getW_description().equals(DoorlockCallBackType.DoorlockAlarm.getType()+ "")) {
				if (model.getFlag()) {
					drawableId = R.drawable.door_lock_prized_gray;
				} else {
					drawableId = R.drawable.door_lock_prized_white;
				}
			} else if (model.getW_description().equals(DoorlockCallBackType.LatchBoltAlarm.getType() + "")) {
				if (model.getFlag()) {
					drawableId = R.drawable.door_trouble_gray;
				} else {
					drawableId = R.drawable.door_trouble_white;
				}
			} else if (model.getW_description().equals(DoorlockCallBackType.AuressAlarm.getType() + "")) {
				if (model.getFlag()) {
					drawableId = R.drawable.door_forced_open_gray;
				} else {
					drawableId = R.drawable.door_forced_open_white;
				}
			}
			
		} else if (warnIndex == getModeIndex("6")
				&& DeviceUtils.isDoorSensor(ed)) {
			if (model.getFlag()) {
				drawableId = R.drawable.doorsensor_unarm_gray;
			} else {
				drawableId = R.drawable.doorsensor_unarm_white;
			}
		} else if (modelId != null
				&& model.getW_mode().equals("3")
				&& (modelId.toUpperCase().startsWith("Z311W") || modelId
						.toUpperCase().startsWith("Z801WLS"))) {
			if (model.getFlag()) {
				drawableId = R.drawable.warn_water_gray;
			} else {
				drawableId = R.drawable.warn_water_white;
			}
		} else if (modelId != null
				&& model.getW_mode().equals("3")
				&& modelId.toUpperCase().startsWith("Z307")) {
			if (model.getFlag()) {
				drawableId = R.drawable.warn_emergency_gray;
			} else {
				drawableId = R.drawable.warn_emergency_white;
			}
		} else if (modelId != null
				&& model.getW_mode().equals("3")
				&& (modelId.toUpperCase().startsWith("Z308")
						|| modelId.toUpperCase().startsWith("ZB02I") || modelId
						.toUpperCase().startsWith("Z502A"))) {
			if (model.getFlag()) {
				drawableId = R.drawable.sos_gray;
			} else {
				drawableId = R.drawable.sos_white;
			}
		} else if (modelId != null && model.getW_description() != null
				&& model.getW_description().equals("Fire")
				&& (modelId.toUpperCase().startsWith("ZA01A") || modelId.toUpperCase().startsWith("ZA01E")||modelId.toUpperCase().startsWith("ZA02E"))) {
			if (model.getFlag()) {
				drawableId = R.drawable.warn_fire_gray;
			} else {
				drawableId = R.drawable.warn_fire_white;
			}
		} else if (modelId != null && model.getW_description() != null
				&& model.getW_description().equals("Fire")
				&& (modelId.toUpperCase().startsWith("ZA01B"))) {
			if (model.getFlag()) {
				drawableId = R.drawable.warn_fire_gray;
			} else {
				drawableId = R.drawable.warn_fire_white;
			}
		} else if (modelId != null && model.getW_description() != null
				&& model.getW_description().equals("Fire")
				&& (modelId.toUpperCase().startsWith("ZA01C"))) {
			if (model.getFlag()) {
				drawableId = R.drawable.warn_fire_gray;
			} else {
				drawableId = R.drawable.warn_fire_white;
			}
		} else if (modelId != null && model.getW_description() != null
				&& model.getW_description().equals("Fire")
				&& (modelId.toUpperCase().startsWith("ZA01D"))) {
			if (model.getFlag()) {
				drawableId = R.drawable.warn_fire_gray;
			} else {
				drawableId = R.drawable.warn_fire_white;
			}
		} else {
			if (model.getFlag()) {
				drawableId = WarningImage_gray[warnIndex];
			} else {
				drawableId = WarningImage_white[warnIndex];
			}
		}
		return drawableId;
	}
}
