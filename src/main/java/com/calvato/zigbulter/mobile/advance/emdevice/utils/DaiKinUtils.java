/*
 * Builds hex-string command frames for an air-conditioner indoor unit, parses hex reply frames by
 * fixed character offsets and bit positions, and updates Android image and mode views from the
 * parsed values. Each command builder joins the address mode, the network address and endpoint
 * from Utils, the cluster id, the indoor unit id and a payload, then passes that data to getCmds.
 * getCmds adds a start marker, the command code, a length byte and an XOR checksum. Reply readers
 * first match the command code at characters 2–6. Field getters then turn one four-character hex
 * field into a binary string through DaiKinTools and read single bits or bit groups from it.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.utils;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.emdevice.daikin.DaiKinCallBacktype;
import com.calvato.zigbulter.mobile.advance.emdevice.daikin.view.ArrowView;
import com.calvato.zigbulter.mobile.advance.emdevice.view.AirConModeItemView;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * All members are static and keep no per-device state, so the class can be used from any caller
 * without an instance.
 */
public class DaiKinUtils {
	/**
	 * Tag used by every Log.d call in this class.
	 */
	public static String LOG_TAG = "daikin";
	// 地址模式
	private static String AddrrMode = "02";
	/**
	 * Cluster id placed right after the endpoint in the data of every outgoing frame.
	 */
	private static String ClusterID = "FE60";
	/**
	 * RUN and STOP share one command code; the builders tell them apart only by the last payload
	 * byte, "01" for run and "00" for stop.
	 */
	public static String RUN = "0FD0";
	public static String STOP = "0FD0";
	/**
	 * Each constant from here on is passed as the CMD field of getCmds.
	 */
	public static String OPERATION_MODE = "0FD1";
	public static String SET_TEMPERATURE = "0FD2";
	public static String SET_WIND_DIRECTION = "0FD3";
	public static String SET_WIND_VOLUME = "0FD4";
	public static String SET_FILTER_SIGNAL = "0FD5";
	public static String Get_STATE_AN_MACHINE = "0FD6";
	public static String GET_ALL_STATE_CONNECT = "0FD7";
	public static String GET_SPECIFY_UNIT_FUNCTION = "0FD8";

	// 空调模式
	public static final int MODE_WIND = 0;
	/**
	 * MODE_STATUS keeps these values in the same order as MODE_ICONS, as the mode item views and
	 * as the array from getModeSupport, so one index serves all four.
	 */
	public static final int MODE_HEATING = 1;
	public static final int MODE_COOLING = 2;
	public static final int MODE_AUTO = 3;
	public static final int MODE_DEHUM = 7;
	// 用来描述空调模式
	public final static int[] MODE_STATUS = new int[] {
			MODE_WIND, MODE_HEATING, MODE_COOLING, MODE_AUTO, MODE_DEHUM
	};
	/**
	 * MODE_ICONS[i] is the icon for MODE_STATUS[i]; setModeIcon relies on this pairing.
	 */
	public final static int[] MODE_ICONS = new int[] {
			R.drawable.emdev_air_air_distribution,
			R.drawable.adv_ir_ac_hot,
			R.drawable.adv_ir_ac_code,
			R.drawable.adv_ir_ac_auto,
			R.drawable.adv_ir_ac_wet
	};
	// 用来描述风速
	public final static int[] WIND_SPEED_ICONS = new int[] {
			R.drawable.emdev_aircon_level1,
			R.drawable.emdev_aircon_level2,
			R.drawable.emdev_aircon_level3,
			R.drawable.emdev_aircon_level4,
			R.drawable.emdev_aircon_level5
	};

	// 用来描述风向
	public static final int P0_HORIZONTAL = 0;
	/**
	 * Direction values match the 3-bit field read by getWindDirection; 7 pairs with the last icon
	 * in WIND_DIRECTION_ICONS.
	 */
	public static final int P1 = 1;
	public static final int P2 = 2;
	public static final int P3 = 3;
	public static final int P4 = 4;
	public static final int P7 = 7;

	public final static int[] WIND_DIRECTION_STATUS = new int[] {
			P0_HORIZONTAL, P1, P2, P3, P4, P7
	};
	/**
	 * Six icons in the same order as WIND_DIRECTION_STATUS, which setWindDirectIcon relies on.
	 */
	public final static int[] WIND_DIRECTION_ICONS = new int[] {
			R.drawable.daikin_direction_1,
			R.drawable.daikin_direction_2,
			R.drawable.daikin_direction_3,
			R.drawable.daikin_direction_4,
			R.drawable.daikin_direction_5,
			R.drawable.adv_ir_ac_auto_wind
	};

	/**
	 * 生成关机指令
	 * 
	 * @param indoor_unitID
	 * @param WindVolume
	 * @param WindDirection
	 */
	public static String DaiKinStopCmd(EndPointData endData, String indoor_unitID,
			String WindVolume, String WindDirection) {
		// Payload is volume digit, direction digit, then "00". Example: WindVolume "3000" and
		// WindDirection "0200" give "3" and "2", so the payload is "3200". Inputs shorter than two
		// characters make substring throw.
		String WS_WD_VS = "";
		String direction = WindDirection.substring(1, 2);
		String volume = WindVolume.substring(0, 1);
		WS_WD_VS = volume + direction+"00";

		String NwkAdd = Utils.getNwkAddress(endData);
		String EP = Utils.getEP(endData);
		String data =AddrrMode + NwkAdd + EP + ClusterID
				+ indoor_unitID + WS_WD_VS;
		// getCmds is called once for the log and once for the return; both calls build the same
		// string.
		Log.d(LOG_TAG, "发送关指令：" + getCmds(STOP, data) + "-->" + WS_WD_VS);
		return getCmds(STOP, data);
	}

	public static String DaiKinRunCmd(EndPointData endData, String indoor_unitID,
			String WindVolume, String WindDirection) {
		String WS_WD_VS = "";
		String direction = WindDirection.substring(1, 2);
		String volume = WindVolume.substring(0, 1);
		// Same layout as the stop payload but ends in "01"; the same example inputs give "3201".
		WS_WD_VS = volume + direction+"01";

		// 获取节点地址
		String NwkAdd = Utils.getNwkAddress(endData);
		String EP = Utils.getEP(endData);
		String data =AddrrMode + NwkAdd + EP + ClusterID
				+ indoor_unitID + WS_WD_VS;
		Log.d(LOG_TAG, "发送开指令：" + getCmds(RUN, data) + "-->" + WS_WD_VS);
		return getCmds(RUN, data);
	}

	/**
	 * 生成运转模式指令，取Mode的第4位作为模式值
	 * 
	 * @param Mode
	 */
	public static String OperationModeCmd(EndPointData endData, String Indoor_unitID, String Mode) {
		String filterSignal = "0000";
		// 获取节点地址
		String NwkAdd = Utils.getNwkAddress(endData);
		// Keeps "000" and adds only the fourth character of Mode. Example: Mode "0003" gives the
		// payload "0003". A Mode shorter than four characters throws.
		String MODE_WS_WD_VS = filterSignal.substring(0, 3) + Mode.substring(3, 4);
		String EP = Utils.getEP(endData);

		String data = AddrrMode + NwkAdd + EP + ClusterID
				+ Indoor_unitID + MODE_WS_WD_VS;
		Log.d(LOG_TAG, "发送模式操作指令：" + getCmds(OPERATION_MODE, data));
		return getCmds(OPERATION_MODE, data);
	}

	/**
	 * 设定温度，以0.1°C为单位，负数时最高位置1
	 * 
	 * @param Indoor_unitID
	 * @param temperature
	 */
	public static String SetTemperatureCmd(EndPointData endData, String Indoor_unitID, float temperature) {
		// The temperature is scaled to tenths and truncated toward zero by the int cast, so 25.55
		// becomes 255. A negative value is sent as 0x8000 plus its size, for example −5.0 gives
		// −50 and then 0x8000 + 50 = 0x8032. This is the same sign-and-magnitude form that
		// getSettingTemperature decodes.
		String tempto4Hex = "";
		// 十进制
		int temp = (int) (temperature * 10);
		// 十六进制
		if (temp < 0) {
			tempto4Hex = DaiKinTools.intTo4hexString(0x8000 - temp);
		} else {
			tempto4Hex = DaiKinTools.intTo4hexString(temp);
		}
		// 获取节点地址
		String NwkAdd = Utils.getNwkAddress(endData);
		String EP = Utils.getEP(endData);

		String data = AddrrMode + NwkAdd + EP + ClusterID
				+ Indoor_unitID + tempto4Hex;
		Log.d(LOG_TAG, "设定温度： " + temperature + " 转为16进制： " + tempto4Hex);
		Log.d(LOG_TAG, "设定温度完整指令：" + getCmds(SET_TEMPERATURE, data));
		return getCmds(SET_TEMPERATURE, data);
	}

	/**
	 * 设置风向
	 * 
	 * @param Indoor_unitID
	 * @param WindDirection
	 * @param windVolume
	 * @param runState
	 */
	public static String SetWindDirectionCmd(EndPointData endData, String Indoor_unitID,
			String WindDirection, String windVolume, String runState) {
		// 获取节点地址
		String NwkAdd = Utils.getNwkAddress(endData);
		String EP = Utils.getEP(endData);
		// WindDirection的位置截取
		String direction = WindDirection.substring(1, 2);
		// WindVolume的位置截取
		String volume = windVolume.substring(0, 1);
		// The run flag is the fourth character of runState, as made by getRunStateCmds. With
		// "3000", "0200" and "0001" the payload is "3201".
		String run = runState.substring(3, 4);
		String strDirection = volume + direction + "0" + run;
		String data = AddrrMode + NwkAdd + EP + ClusterID
				+ Indoor_unitID + strDirection;
		Log.d(LOG_TAG, "发送风向操作指令：" + getCmds(SET_WIND_DIRECTION, data) + "--->" + strDirection);
		return getCmds(SET_WIND_DIRECTION, data);
	}

	/**
	 * 设置风量
	 * 
	 * @param Indoor_unitID
	 * @param WindVolume
	 * @param WindDirection
	 * @param runState
	 */
	public static String SetWindVolumeCmd(EndPointData endData, String Indoor_unitID, String WindVolume, String WindDirection,
			String runState) {

		// 获取节点地址
		String NwkAdd = Utils.getNwkAddress(endData);
		String EP = Utils.getEP(endData);
		// WindDirection的位置截取
		String direction = WindDirection.substring(1, 2);
		// WindVolume的位置截取
		String volume = WindVolume.substring(0, 1);
		// runState的位置截取
		String run = runState.substring(3, 4);

		// Same payload layout as SetWindDirectionCmd; only the command code differs.
		String CMD = volume + direction + "0" + run;
		String data = AddrrMode + NwkAdd + EP + ClusterID + Indoor_unitID + CMD;
		// This log line holds only the data part, not the framed command that is returned.
		Log.d(LOG_TAG, "发送风量操作指令：" + data + "-->" + CMD);
		return getCmds(SET_WIND_VOLUME, data);
	}

	/**
	 * 滤网复位信号设定
	 * */
	public static String FilterSignalResetCmd(EndPointData endData, String Indoor_unitID, String SignalReset) {
		// 获取节点地址
		String NwkAdd = Utils.getNwkAddress(endData);
		String EP = Utils.getEP(endData);

		// SignalReset is added to the data as given, without any check or padding.
		String data = AddrrMode + NwkAdd + EP + ClusterID
				+ Indoor_unitID + SignalReset;
		return getCmds(SET_FILTER_SIGNAL, data);
	}

	/**
	 * 状态查询报文
	 * */
	public static String StateOfAnIndoorMachineCmd(EndPointData endData, String Indoor_unitID) {
		// 获取节点地址
		String NwkAdd = Utils.getNwkAddress(endData);
		String EP = Utils.getEP(endData);

		// Query frames carry nothing after the indoor unit id.
		String data = AddrrMode + NwkAdd + EP + ClusterID
				+ Indoor_unitID;
		Log.d(LOG_TAG, "获取室内机数据指令：" + getCmds(Get_STATE_AN_MACHINE, data));
		return getCmds(Get_STATE_AN_MACHINE, data);
	}

	/**
	 * 获取指定室内机的功能
	 * */
	public static String SpecifyIndoorUnitFunctionCmd(EndPointData endData, String Indoor_unitID) {
		// 获取节点地址
		String NwkAdd = Utils.getNwkAddress(endData);
		String EP = Utils.getEP(endData);

		String data = AddrrMode + NwkAdd + EP + ClusterID
				+ Indoor_unitID;
		Log.d(LOG_TAG, "获取室内机功能指令：" + getCmds(GET_SPECIFY_UNIT_FUNCTION, data));
		return getCmds(GET_SPECIFY_UNIT_FUNCTION, data);
	}

	/**
	 * 监测所有连接状态
	 * */
	public static String DaiKinConnectStatusCmd(String NwkAdd, String EP) {
		// Takes the address and endpoint directly and has no indoor unit id, so the query covers
		// every connection behind the endpoint.
		String data = AddrrMode + NwkAdd + EP + ClusterID;
		return getCmds(GET_ALL_STATE_CONNECT, data);
	}

	/**
	 * 获取命令串的方法
	 * SOP 起始符 "02"
	 * CMD 命令字
	 * LEN 命令帧长度
	 * DATA 有效数据
	 * FCS 校验数据域
	 * 
	 * @param cmd
	 * @param data
	 */
	public static String getCmds(String cmd, String data) {
		// Frame layout is SOP + CMD + LEN + DATA + FCS. LEN counts only the bytes of DATA, and the
		// checksum covers CMD, LEN and DATA but not SOP.
		String SOP = "02";
		String CMD = cmd;
		String DATA = data;
		String LEN = getLen(DATA);
		String FCS = getFcs(CMD + LEN + DATA);
		return SOP + CMD + LEN + DATA + FCS;
	}

	public static String getLen(String str) {
		// Halving the character count gives the byte count. Masking with 0xff and setting the
		// upper bits makes toHexString return eight characters, and substring(6) keeps the last
		// two. Example: 20 characters give 10 bytes, then "ffffff0a", then "0A". Counts above 255
		// wrap modulo 256.
		return Integer.toHexString((str.length() / 2) & 0x000000ff | 0xffffff00).substring(6).toUpperCase();
	}

	public static String getFcs(String str) {
		// Splits the input into two-character bytes; a trailing odd character is dropped by the
		// integer division.
		String[] ss = new String[(str.length()) / 2];
		for (int j = 0; j < ss.length; j++) {
			ss[j] = str.substring(j * 2, j * 2 + 2);
		}
		// 定义一个变量，储存校验核
		int ChkSum = 0x00;
		// The checksum is the XOR of every byte. Example: "0FD0" gives 0x0F ^ 0xD0 = 0xDF, and it
		// is padded to two uppercase digits the same way as getLen.
		for (int k = 0; k < ss.length; k++) {
			ChkSum = ChkSum ^ HexToInt(ss[k], 2);
		}
		// 补足两位十六进制
		return Integer.toHexString(ChkSum & 0x000000ff | 0xffffff00).substring(6).toUpperCase();
	}

	/**
	 * Like getFcs but XORs four-character, 16-bit groups; trailing characters that do not fill a
	 * group are ignored.
	 */
	public static String getFcs2(String str) {
		String[] ss = new String[(str.length()) / 4];

		for (int j = 0; j < ss.length; j++) {
			ss[j] = str.substring(j * 4, j * 4 + 4);
		}

		// 定义一个变量，储存校验核
		int ChkSum = 0x00;
		for (int k = 0; k < ss.length; k++) {
			ChkSum = ChkSum ^ HexToInt(ss[k], 4);
		}

		return DaiKinTools.intTo4hexString(ChkSum);

	}

	/**
	 * Returns 0 for any string that IsHex rejects, so invalid input cannot be told apart from
	 * "00".
	 */
	public static int HexToInt(String strHex, int num) {
		int nResult = 0;
		if (!IsHex(strHex))
			return nResult;
		String hexStr = strHex;
		hexStr = hexStr.toUpperCase();
		// When the string is longer than num and starts with "0X", the first num characters are
		// dropped; with num 2 that is exactly the prefix.
		if (hexStr.length() > num) {
			if ((hexStr.charAt(0) == '0') && (hexStr.charAt(1) == 'X')) {
				hexStr = hexStr.substring(num);
			}

		}
		int nLen = hexStr.length();
		// Reads from the last character, multiplying each digit by 16 to the power of its
		// position. Example: "1F" gives 15·1 + 1·16 = 31.
		for (int i = 0; i < nLen; i++) {
			char ch = hexStr.charAt(nLen - i - 1);
			try {
				nResult += (GetHex(ch) * GetPower(16, i));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return nResult;
	}

	/**
	 * Converts one hex digit, upper or lower case, and throws for any other character.
	 */
	public static int GetHex(char ch) throws Exception {
		if ((ch >= '0') && (ch <= '9'))
			return ch - '0';
		if ((ch >= 'a') && (ch <= 'f'))
			return ch - 'a' + 10;
		if ((ch >= 'A') && (ch <= 'F'))
			return ch - 'A' + 10;
		throw new Exception("error param");
	}

	/**
	 * Integer power by repeated multiplication; a count of 0 returns 1 and a negative count
	 * throws.
	 */
	public static int GetPower(int nValue, int nCount) throws Exception {
		if (nCount < 0) {
			throw new Exception("nCount can't small than 1!");
		}
		if (nCount == 0) {
			return 1;
		}
		int nSum = 1;
		for (int i = 0; i < nCount; i++) {
			nSum = nSum * nValue;
		}
		return nSum;
	}

	@SuppressWarnings("all")
	public static boolean IsHex(String strHex) {
		int i = 0;
		// A "0x" or "0X" prefix is skipped only when more characters follow it. An empty string
		// passes the loop and returns true.
		if ((strHex.length() > 2) && (strHex.charAt(0) == '0')) {
			if ((strHex.charAt(1) == 'X') || (strHex.charAt(1) == 'x')) {
				i = 2;
			}
		}
		for (; i < strHex.length(); i++) {
			char ch = strHex.charAt(i);
			if (((ch >= '0') && (ch <= '9')) || ((ch >= 'A') && (ch <= 'F')) || ((ch >= 'a') && (ch <= 'f')))
				continue;
			return false;
		}

		return true;
	}

	/***
	 * 以下是回调类型的判断
	 * 
	 * @param data
	 */
	public static boolean isRunStopCallBackType(String data, String indoor_unitID) {
		// Characters 0–1 are the start marker, so 2–6 hold the command code. For this reply the
		// unit id is at 20–22; the function and machine-state replies carry it at 18–20 instead.
		String Cmd = data.substring(2, 6);
		return Cmd.equals(DaiKinCallBacktype.RunStop.getType()) && data.substring(20, 22).equals(indoor_unitID);
	}

	public static boolean isSpecifyIndoorUnitFunctionCallBackType(String data, String indoor_unitID) {
		String Cmd = data.substring(2, 6);
		return Cmd.equals(DaiKinCallBacktype.GetSpecifyIndoorUnitFunction.getType())
				&& data.substring(18, 20).equals(indoor_unitID);
	}

	public static boolean isOperationModeCallBackType(String data, String indoor_unitID) {
		String Cmd = data.substring(2, 6);
		return Cmd.equals(DaiKinCallBacktype.OperationMode.getType()) && data.substring(20, 22).equals(indoor_unitID);
	}

	public static boolean isTemperatureSettingCallBackType(String data, String indoor_unitID) {
		String Cmd = data.substring(2, 6);
		return Cmd.equals(DaiKinCallBacktype.TemperatureSetting.getType())
				&& data.substring(20, 22).equals(indoor_unitID);
	}

	public static boolean isWindDirectionCallBackType(String data, String indoor_unitID) {
		String Cmd = data.substring(2, 6);
		return Cmd.equals(DaiKinCallBacktype.WindDirectionSetting.getType())
				&& data.substring(20, 22).equals(indoor_unitID);
	}

	public static boolean isWindVolumeCallBackType(String data, String indoor_unitID) {
		String Cmd = data.substring(2, 6);
		return Cmd.equals(DaiKinCallBacktype.WindVolumeSetting.getType())
				&& data.substring(20, 22).equals(indoor_unitID);
	}

	/**
	 * 通信状态的监测所有通道的连接状态
	 */
	public static boolean isConnectStatusCallBackType(String data) {
		// Matches on the command code alone, because the all-connections reply is not tied to one
		// unit.
		String Cmd = data.substring(2, 6);
		return Cmd.equals(DaiKinCallBacktype.GetConnectStatus.getType());
	}

	/**
	 * 获取室内机的数据
	 * */
	public static boolean isIndoorMachineDataCallBackType(String data, String indoor_unitID) {
		String Cmd = data.substring(2, 6);
		return Cmd.equals(DaiKinCallBacktype.GetStateOfIndoorMachine.getType())
				&& data.substring(18, 20).equals(indoor_unitID);
	}

	/**
	 * 是否通信，"0000" 表示通讯正常
	 * */
	public static boolean isCommunication(String data) {
		// Reads the four-character field at 20–24 and compares it as an exact string.
		String Cmd = data.substring(20, 24);
		boolean connected = Cmd.equals("0000");
		Log.d(LOG_TAG, "通信状态：" + Cmd);
		return connected;
	}

	// 获取运行状态 1：运转 0 ：停止
	public static boolean isIndoorMachineRun(String data) {
		// Index 15 of the binary form of the field at 24–28 is its least significant bit.
		String CMD = data.substring(24, 28);
		String isRun = DaiKinTools.hexString2binaryString(CMD).substring(15, 16);
		Log.d(LOG_TAG, "运作状态：" + (isRun.equals("1") ? "运转" : "停止"));
		return isRun.equals("1") ? true : false;
	}

	// 获取风向
	public static int getWindDirection(String data) {
		String CMD = data.substring(24, 28);
		// Bits at indices 5–7 form a 3-bit value. Example: "0200" is 0000 0010 0000 0000, so the
		// bits are "010", which is 2.
		int directionValue = Integer.valueOf(DaiKinTools.hexString2binaryString(CMD).substring(5, 8), 2);
		Log.d(LOG_TAG, "获取风向：" + directionValue);
		return directionValue;
	}

	// 获取风量
	public static int getWindVolume(String data) {
		String CMD = data.substring(24, 28);
		// Bits at indices 1–3. Example: "3000" is 0011 0000 0000 0000, so the bits are "011",
		// which is 3.
		int result = Integer.valueOf(DaiKinTools.hexString2binaryString(CMD).substring(1, 4), 2);
		Log.d(LOG_TAG, "获取风量：" + result);
		return result;
	}

	// 获取运转模式
	public static int getOperationMode(String data) {
		String CMD = data.substring(28, 32);
		// The low nibble of the field at 28–32; getRunningState reads the second-highest nibble of
		// the same field.
		int result = Integer.valueOf(DaiKinTools.hexString2binaryString(CMD).substring(12, 16), 2);
		Log.d(LOG_TAG, "运转模式：" + result);
		return result;
	}

	// 获取当前运转状态
	public static int getRunningState(String data) {
		String CMD = data.substring(28, 32);
		int result = Integer.valueOf(DaiKinTools.hexString2binaryString(CMD).substring(4, 8), 2);
		Log.d(LOG_TAG, "当前运转状态：" + result);
		return result;
	}

	// 获取设置的温度

	public static float getSettingTemperature(String data) {
		float temp;
		// Decodes the form written by SetTemperatureCmd. Example: "80FA" has sign bit 1 and value
		// 250, so the result is −25.0; "00FA" gives 25.0.
		String Cmd = data.substring(32, 36);
		String to2binary = DaiKinTools.hexString2binaryString(Cmd);
		// 第一位 1 为负数 ，0为正数
		String SymbolBit = to2binary.substring(0, 1);
		// 接着的15位是温度值，单位0.1°C
		String ValueBit = to2binary.substring(1, 16);

		temp = (Integer.valueOf(ValueBit, 2)) / (float) 10;
		if (SymbolBit.equals("1")) {
			temp = -1 * temp;
		}
		Log.d(LOG_TAG, "获取设置温度：" + Cmd + "->" + temp);
		return temp;
	}

	// 获取当前室温

	public static float getIndoorTemperature(String data) {
		float temp;
		// Same sign-and-magnitude decoding in tenths of a degree, read from the field at 40–44.
		String Cmd = data.substring(40, 44);
		String to2binary = DaiKinTools.hexString2binaryString(Cmd);
		// 第一位 1 为负数 ，0为正数
		String SymbolBit = to2binary.substring(0, 1);
		// 接着的15位是温度值，单位0.1°C
		String ValueBit = to2binary.substring(1, 16);

		temp = (Integer.valueOf(ValueBit, 2)) / (float) 10;
		if (SymbolBit.equals("1")) {
			temp = -1 * temp;
		}
		Log.d(LOG_TAG, "获取室温：" + Cmd + "->" + temp);
		return temp;
	}

	// 支持的模式
	public static int[] getModeSupport(String data) {
		// Order in the result: air, heating, cooling, auto, dehumidify. Each entry is 1 or 0.
		int[] model = new int[5];
		// These five bits sit in the field at 20–24; isSupportWindDirectionSetting and
		// isSupportWindVolumeSetting read other bits of the same field.
		String CMD = data.substring(20, 24);
		String to2binary = DaiKinTools.hexString2binaryString(CMD);
		// 如果第 11 位是1，则支持除湿
		String deHum = to2binary.substring(11, 12);
		// 如果第 12 位是1，则支持自动
		String auto = to2binary.substring(12, 13);
		// 如果第 13 位是1，则支持制热
		String heating = to2binary.substring(13, 14);
		// 如果第 14 位是1，则支持制冷
		String cooling = to2binary.substring(14, 15);
		// 如果第 15 位是1，则支持送风
		String windDirectionModel = to2binary.substring(15, 16);
		model[0] = windDirectionModel.equals("1") ? 1 : 0;
		model[1] = heating.equals("1") ? 1 : 0;
		model[2] = cooling.equals("1") ? 1 : 0;
		model[3] = auto.equals("1") ? 1 : 0;
		model[4] = deHum.equals("1") ? 1 : 0;
		Log.d(LOG_TAG, "支持的模式：" + to2binary.substring(11, 16));
		return model;
	}

	// 是否支持风向
	public static boolean isSupportWindDirectionSetting(String data) {
		String CMD = data.substring(20, 24);
		// Bit index 4 of the field at 20–24 marks wind-direction support.
		String windSupport = DaiKinTools.hexString2binaryString(CMD).substring(4, 5);
		Log.d(LOG_TAG, "是否支持风向设置：" + (windSupport.equals("1") ? "支持" : "不支持"));
		return windSupport.equals("1");
	}

	// 是否支持风量
	public static boolean isSupportWindVolumeSetting(String data) {
		String CMD = data.substring(20, 24);
		// Bit index 0 of the field at 20–24 marks wind-volume support; getWindGrade reads the
		// three bits right after it.
		String windSupport = DaiKinTools.hexString2binaryString(CMD).substring(0, 1);
		Log.d(LOG_TAG, "是否支持风量设置：" + (windSupport.equals("1") ? "支持" : "不支持"));
		return windSupport.equals("1");
	}

	// 风速分几个档位
	public static int getWindGrade(String data) {
		int grade = 0;
		// The grade is read only when volume setting is supported, otherwise it stays 0. Example:
		// "B000" is 1011 0000 0000 0000, so the flag is 1 and bits 1–3 "011" give 3 speeds.
		if (isSupportWindVolumeSetting(data)) {
			String CMD = data.substring(20, 24);
			grade = Integer.valueOf(DaiKinTools.hexString2binaryString(CMD).substring(1, 4), 2);
		}
		Log.d(LOG_TAG, "风速档位：" + grade);
		return grade;
	}

	// 制冷温度设定范围
	@SuppressWarnings("all")
	public static float[] getCoolRange(String data) {
		float[] model = new float[2];
		// The high byte is the minimum and the low byte the maximum, each with its own sign bit
		// and 7-bit value. Values are whole degrees and are not divided by 10. Example: "1220"
		// gives [18.0, 32.0].
		String CMD = data.substring(24, 28);
		String to2binary = DaiKinTools.hexString2binaryString(CMD);
		String minSymbolBit = to2binary.substring(0, 1);
		String maxSymbolBit = to2binary.substring(8, 9);

		String minValueBit = to2binary.substring(1, 8);
		String maxValueBit = to2binary.substring(9, 16);

		model[0] = Integer.valueOf(minValueBit, 2);
		model[1] = Integer.valueOf(maxValueBit, 2);
		if (minSymbolBit.equals("1")) {
			model[0] = -1 * model[0];
		}
		if (maxSymbolBit.equals("1")) {
			model[1] = -1 * model[1];
		}
		Log.d(LOG_TAG, "获取制冷温度设定范围：" + model[0] + " -- " + model[1]);
		return model;
	}

	// 制热温度设定范围
	public static float[] getHeatingRange(String data) {
		float[] model = new float[2];
		// Same byte layout as getCoolRange, read from the field at 28–32.
		String CMD = data.substring(28, 32);
		String to2binary = DaiKinTools.hexString2binaryString(CMD);
		// 从数据流中获取是整数还是负数，1代表负数 0正数
		String minSymbolBit = to2binary.substring(0, 1);
		String maxSymbolBit = to2binary.substring(8, 9);

		// 从数据流中获取对应的值
		String minValueBit = to2binary.substring(1, 8);
		String maxValueBit = to2binary.substring(9, 16);

		model[0] = Integer.valueOf(minValueBit, 2);
		model[1] = Integer.valueOf(maxValueBit, 2);
		if (minSymbolBit.equals("1")) {
			model[0] = -1 * model[0];
		}
		if (maxSymbolBit.equals("1")) {
			model[1] = -1 * model[1];
		}

		Log.d(LOG_TAG, "获取制冷温度设定范围：" + model[0] + " -- " + model[1]);
		return model;
	}

	/**
	 * 执行结果：
	 * 00： 动作成功
	 * */
	public static boolean isOperateSuccess(String data) {
		// A result code of "00" at characters 18–20 means success, as the Javadoc above states.
		String CMD = data.substring(18, 20);
		return CMD.equals("00");
	}

	// 设置风向
	public static String getCurrentWindDirectionCmd(int currentDirection) {
		// Values 0–4 become "0N00" and anything else becomes "0700". The builders read the
		// direction from character 1, so 7 stands for every value not listed.
		return currentDirection == 0 ? "0000"
				:
				currentDirection == 1 ? "0100"
						:
						currentDirection == 2 ? "0200"
								:
								currentDirection == 3 ? "0300"
										:
										currentDirection == 4 ? "0400" : "0700";
	}

	// 设置风量
	public static String getCurrentWindVolumeCmd(int currentVolume) {
		// Values 1–5 become "N000" and anything else becomes "0000". The builders read the volume
		// from character 0.
		return currentVolume == 1 ? "1000"
				:
				currentVolume == 2 ? "2000"
						:
						currentVolume == 3 ? "3000"
								:
								currentVolume == 4 ? "4000"
										:
										currentVolume == 5 ? "5000" : "0000";
	}

	public static final String getRunStateCmds(boolean isRunState) {
		// The builders read only character 3 of this string with substring(3, 4).
		return isRunState ? "0001" : "0000";
	}

	/**
	 * 更新设置的模式
	 * @param mode
	 */
	public static final void setModeIcon(int mode, ImageView ivMode, AirConModeItemView[] modeItems, ArrowView arrow) {
		int pos = 0;
		// modeItems must have at least five entries, because it is indexed by MODE_STATUS. If mode
		// matches no entry, the arrow and icon stay unchanged and all visible items are
		// unselected.
		for (int i = 0; i < MODE_STATUS.length; i++) {
			if (mode == MODE_STATUS[i]) {
				pos = i;
				// show the arrow point
				arrow.setArrowShow(pos);
				ivMode.setBackgroundResource(MODE_ICONS[i]);
				if (modeItems[i].getVisibility() == View.VISIBLE)
					modeItems[i].setSelectStatus();
			} else if (modeItems[i].getVisibility() == View.VISIBLE) {
				modeItems[i].setUnSelectStatus();
			}
		}

	}

	/**
	 * 更新实时风速或者是设定风速
	 * @param ivSpeed
	 * @param windGrade
	 * @param windSpeed
	 */
	public static final void setWindSpeedIcon(ImageView ivSpeed, int windGrade, int windSpeed) {
		// Maps the speed to one of five icons by grade: grade 5 is direct (speed 1–5 to icon 0–4),
		// grade 3 maps 1, 3, 5 to icons 1, 2, 3, and grade 2 maps 1 and 5 to icons 1 and 3. Grade
		// 0 only handles speed 5. Unmatched speeds leave the icon as it was, and any other grade
		// hides the view.
		if (windGrade == 0 && windSpeed == 5) {
			ivSpeed.setBackgroundResource(WIND_SPEED_ICONS[3]);
		} else if (windGrade == 2) {
			if (windSpeed == 1) {
				ivSpeed.setBackgroundResource(WIND_SPEED_ICONS[1]);
			} else if (windSpeed == 5) {
				ivSpeed.setBackgroundResource(WIND_SPEED_ICONS[3]);
			}
		} else if (windGrade == 3) {
			if (windSpeed == 1) {
				ivSpeed.setBackgroundResource(WIND_SPEED_ICONS[1]);
			} else if (windSpeed == 3) {
				ivSpeed.setBackgroundResource(WIND_SPEED_ICONS[2]);
			} else if (windSpeed == 5) {
				ivSpeed.setBackgroundResource(WIND_SPEED_ICONS[3]);
			}
		} else if (windGrade == 5) {
			if (windSpeed == 1) {
				ivSpeed.setBackgroundResource(WIND_SPEED_ICONS[0]);
			} else if (windSpeed == 2) {
				ivSpeed.setBackgroundResource(WIND_SPEED_ICONS[1]);
			} else if (windSpeed == 3) {
				ivSpeed.setBackgroundResource(WIND_SPEED_ICONS[2]);
			} else if (windSpeed == 4) {
				ivSpeed.setBackgroundResource(WIND_SPEED_ICONS[3]);
			} else if (windSpeed == 5) {
				ivSpeed.setBackgroundResource(WIND_SPEED_ICONS[4]);
			}
		} else {
			ivSpeed.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 更新风向图标
	 */
	public static final void setWindDirectIcon(ImageView ivDirect, int direct) {
		int pos = 0;
		// A direction that matches no entry keeps pos 0 and shows the first icon; 7 matches the
		// last entry and shows the sixth icon.
		for (int i = 0; i < WIND_DIRECTION_STATUS.length; i++) {
			if (direct == WIND_DIRECTION_STATUS[i]) {
				pos = i;
			}
		}
		ivDirect.setBackgroundResource(WIND_DIRECTION_ICONS[pos]);
	}

	/**
	 * 更新支持模式
	 */
	public static final void setModeSupport(int[] supports, AirConModeItemView[] modeItems) {
		// The loop runs over supports, so modeItems must be at least as long; it pairs with the
		// five-entry array from getModeSupport.
		for (int i = 0; i < supports.length; i++) {
			modeItems[i].setVisibility(supports[i] == 1 ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * 通过档位跟当前风速获取下一个风速，到最后一档后回到第一档
	 * @param currentSpeed 当前的风速
	 * @param grade 风速档位数
	 */
	public static final int getWindSpeed(int currentSpeed, int grade) {
		// Returns -1 when the grade is not 2, 3 or 5, or when currentSpeed is not in that grade's
		// list. With grade 3, speed 5 wraps to 1.
		int speed = -1;
		int[] speeds = null;
		// The speed lists match the grades used by setWindSpeedIcon. With grade 2, speed 1 goes to
		// 5 and speed 5 goes back to 1.
		if (grade == 2) {
			speeds = new int[] { 1, 5 };
		} else if (grade == 3) {
			speeds = new int[] { 1, 3, 5 };
		} else if (grade == 5) {
			speeds = new int[] { 1, 2, 3, 4, 5 };
		}
		if (speeds == null)
			return speed;
		for (int i = 0; i < speeds.length; i++) {
			if (currentSpeed == speeds[i]) {
				if (i != speeds.length - 1) {
					speed = speeds[i + 1];
				} else {
					speed = speeds[0];
				}
			}
		}
		return speed;
	}
}
