/*
 * Holds two sets of string codes for an air conditioner, plus helpers that turn a read-back value
 * into the next command. Request holds the codes to send and Response the codes read back. The
 * same setting has different strings on each side, such as cooling "4" to send and "0001" read
 * back. To bridge them, the fan helpers find the current value in a Response array and return the
 * entry at the next index in a parallel private Request array. Run status toggles the same way,
 * and the setpoint code is computed from the temperature.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.utils;

import android.util.Log;
import android.widget.ImageView;

import java.util.Scanner;

public final class MitsubishiUtils {
	
	public static final class Request {
		public static final String READ_STATUS_INFO = "51";
		
		public static final String RUN_OFF = "1";
		public static final String RUN_ON = "2";
		
		public final static String MODE_AUTO = "3";
		public final static String MODE_COOL = "4";
		public final static String MODE_HEAT = "7";
		public final static String MODE_DEHUMI = "6";
		public final static String MODE_WIND = "5";
		
		/**
		 * Request mode codes in auto, cool, heat, dehumidify, wind order; this is neither the
		 * numeric order of the codes nor the order of Response's mode codes.
		 */
		public static final String[] runModes = {MODE_AUTO, MODE_COOL,
			MODE_HEAT, MODE_DEHUMI, MODE_WIND};
		
		public static final String FAN_SPEED_AUTO = "8";
		public static final String FAN_SPEED_LOW = "9";
		public static final String FAN_SPEED_MIDDLE_2 = "10";
		public static final String FAN_SPEED_MIDDLE_1 = "11";
		public static final String FAN_SPEED_HIGH = "12";
		/**
		 * Parallel to Response.fanSpeeds: index i here is the command that selects the speed
		 * reported as Response.fanSpeeds[i].
		 */
		private static final String[] fancOfFanSpeeds = {
			FAN_SPEED_AUTO, FAN_SPEED_LOW, FAN_SPEED_MIDDLE_2,
			FAN_SPEED_MIDDLE_1, FAN_SPEED_HIGH
		};
		
		public static final String FAN_DIRECT_AUTO = "13";
		public static final String FAN_DIRECT_1 = "14";
		public static final String FAN_DIRECT_2 = "15";
		public static final String FAN_DIRECT_3 = "16";
		public static final String FAN_DIRECT_4 = "17";
		public static final String FAN_DIRECT_5 = "18";
		public static final String FAN_DIRECT_SWING = "19";
		/**
		 * Parallel to Response.fanDirects in the same way, with seven entries each.
		 */
		private static final String[] fancOfFanDirects = {
			FAN_DIRECT_AUTO, FAN_DIRECT_1, FAN_DIRECT_2,
			FAN_DIRECT_3, FAN_DIRECT_4, FAN_DIRECT_5,
			FAN_DIRECT_SWING
		};
		
		/**
		 * Setpoint codes rise by one per half degree, from 20 at 16.0 °C to 50 at 31.0 °C;
		 * getSettingTempFunc computes them rather than looking them up.
		 */
		public static final String SETTTING_TEMP_16C = "20";
		public static final String SETTTING_TEMP_165C = "21";
		public static final String SETTTING_TEMP_17C = "22";
		public static final String SETTTING_TEMP_175C = "23";
		public static final String SETTTING_TEMP_18C = "24";
		public static final String SETTTING_TEMP_185C = "25";
		public static final String SETTTING_TEMP_19C = "26";
		public static final String SETTTING_TEMP_195C = "27";
		public static final String SETTTING_TEMP_20C = "28";
		public static final String SETTTING_TEMP_205C = "29";
		public static final String SETTTING_TEMP_21C = "30";
		public static final String SETTTING_TEMP_215C = "31";
		public static final String SETTTING_TEMP_22C = "32";
		public static final String SETTTING_TEMP_225C = "33";
		public static final String SETTTING_TEMP_23C = "34";
		public static final String SETTTING_TEMP_235C = "35";
		public static final String SETTTING_TEMP_24C = "36";
		public static final String SETTTING_TEMP_245C = "37";
		public static final String SETTTING_TEMP_25C = "38";
		public static final String SETTTING_TEMP_255C = "39";
		public static final String SETTTING_TEMP_26C = "40";
		public static final String SETTTING_TEMP_265C = "41";
		public static final String SETTTING_TEMP_27C = "42";
		public static final String SETTTING_TEMP_275C = "43";
		public static final String SETTTING_TEMP_28C = "44";
		public static final String SETTTING_TEMP_285C = "45";
		public static final String SETTTING_TEMP_29C = "46";
		public static final String SETTTING_TEMP_295C = "47";
		public static final String SETTTING_TEMP_30C = "48";
		public static final String SETTTING_TEMP_305C = "49";
		public static final String SETTTING_TEMP_31C = "50";
		
		/**
		 * Of these limits, only MIN_TEMP is read in this class, as the base of getSettingTempFunc.
		 */
		public static final float MAX_TEMP = 31.0f;
		public static final float MIN_TEMP = 16.0f;
		public static final float MAX_HEAT_TEMP = 28.0f;
		public static final float MIN_HEAT_TEMP = 17.0f;
		public static final float MAX_COOL_TEMP = 30.0f;
		public static final float MIN_COOL_TEMP = 19.0f;
		
		/**
		 * Reads temperatures from standard input forever and prints each code; a token that is not
		 * a number makes nextFloat throw, which ends the loop.
		 */
		public static void main(String[] args) {
			Scanner s = new Scanner(System.in);
			while (true) {
				print(getSettingTempFunc(s.nextFloat()));
			}
		}
		
		public static void print(String s) {
			System.out.println(s);
		}
		
		/**
		 * No clamping: the code is (temps − 16) × 2 + 20, truncated toward zero. For example, 22.5
		 * gives 13 + 20 = 33 (SETTTING_TEMP_225C), and 22.7 gives 33.4, also 33. Values outside 16
		 * to 31 give codes outside 20 to 50, such as 15 giving 18.
		 */
		public static String getSettingTempFunc(float temps) {
			int index = (int)((temps-MIN_TEMP)*2 + 20);
			return index + "";
		}
		
		/**
		 * Pass the current speed as a Response code; idOfFanSpeeds needs one image per speed in
		 * Response.fanSpeeds order. Example: current "0003" (index 2) gives index 3, so the view
		 * shows idOfFanSpeeds[3] and the method returns "11".
		 */
		public static String changeFanSpeed(String currentFanSpeed, ImageView imageView, int[] idOfFanSpeeds) {
			Log.e("changeFanSpeed", "enter");
			String changeedFanSpeed = changeFan(currentFanSpeed, imageView,
					idOfFanSpeeds, Response.fanSpeeds, fancOfFanSpeeds);
			return changeedFanSpeed;
		}
		
		/**
		 * Same cycle over the seven directions; from swing ("0007", the last entry) it wraps to
		 * index 0 and returns "13".
		 */
		public static String changeFanDirect(String currentFanDirect, ImageView imageView, int[] idOfFanDirects) {
			Log.e("changeFanDirect", "enter");
			String changedFanDirect = changeFan(currentFanDirect, imageView,
					idOfFanDirects, Response.fanDirects, fancOfFanDirects);
			return changedFanDirect;
		}
		
		/**
		 * Steps to the value after the current one (back to the first when none follows),
		 * shows its image and returns its request code.
		 */
		private static String changeFan(String currentDataOfChangeType, ImageView imageView, 
				int[] idOfChangeTypes, String[] dataOfChangeTypes, String[] fancs) {
			Log.e("changeFan", "currentFancOfChangeType = " + currentDataOfChangeType);
			// Stays 0 when the current value is null or not in the array, so an unknown state
			// restarts the cycle at the first entry.
			int position = 0;
			for (int i = 0, len = dataOfChangeTypes.length; i < len; i ++) {
				if (dataOfChangeTypes[i].equals(currentDataOfChangeType)) {
					Log.e("changeFan", "i = " + i);
					position = (i + 1 < len) ? i + 1 : 0;
					break;
				}
			}
			Log.e("changeFan", "position = " + position);
			// idOfChangeTypes and fancs need at least as many entries as dataOfChangeTypes, since
			// position can reach its last index.
			imageView.setImageResource(idOfChangeTypes[position]);
			return fancs[position];
		}
		
		/**
		 * Returns the request code that toggles the given response run status.
		 */
		public static String changeRunStatus(String runStatus) {
			// Any value other than Response.RUN_ON, including null or "0000", yields
			// Request.RUN_ON, which is "2".
			String run = null;
			if (Response.RUN_ON.equals(runStatus)) {
				run = Request.RUN_OFF;
			} else {
				run = Request.RUN_ON;
			}
			return run;
		}
	}
	
	public static final class Response {
		/**
		 * Read-back run values, distinct from Request's "1" and "2"; changeRunStatus compares
		 * against RUN_ON only.
		 */
		public static final String RUN_OFF = "0000";
		public static final String RUN_ON = "0001";
		
		/**
		 * The same four-digit strings also appear as values below; "0001" is Type.MODE, RUN_ON and
		 * MODE_COOL, so a code has to be read against the table its context calls for.
		 */
		public static final class Type {
			public static final String RUN = "0000";
			public static final String MODE = "0001";
			public static final String FAN_SPEED = "0002";
			public static final String SET_POINT = "0003";
			public static final String ROOM_POINT = "0004";
			public static final String FAN_DIRECT = "0005";
			public static final String FAULT_CODE = "0006";
		}
		
		public static final String MODE_AUTO = "0000";
		public static final String MODE_COOL = "0001";
		public static final String MODE_WIND = "0002";
		public static final String MODE_DEHUMI = "0003";
		public static final String MODE_HEAT = "0004";
		
		/**
		 * Speed codes skip 0001 and 0004; changeFan compares exact strings, so any unlisted code
		 * counts as not found.
		 */
		public static final String FAN_SPEED_AUTO = "0000";
		public static final String FAN_SPEED_LOW = "0002";
		public static final String FAN_SPEED_MIDDLE_2 = "0003";
		public static final String FAN_SPEED_MIDDLE_1 = "0005";
		public static final String FAN_SPEED_HIGH = "0006";

		public static final String FAN_DIRECT_AUTO = "0000";
		public static final String FAN_DIRECT_1 = "0001";
		public static final String FAN_DIRECT_2 = "0002";
		public static final String FAN_DIRECT_3 = "0003";
		public static final String FAN_DIRECT_4 = "0004";
		public static final String FAN_DIRECT_5 = "0005";
		public static final String FAN_DIRECT_SWING = "0007";
		
		/**
		 * Cycle order for changeFanSpeed; reordering it changes which command each speed advances
		 * to.
		 */
		public static final String[] fanSpeeds = {
			FAN_SPEED_AUTO, FAN_SPEED_LOW, FAN_SPEED_MIDDLE_2,
			FAN_SPEED_MIDDLE_1, FAN_SPEED_HIGH
		};
		
		/**
		 * Cycle order for changeFanDirect; swing is last, so it wraps to auto.
		 */
		public static final String[] fanDirects = {
			FAN_DIRECT_AUTO, FAN_DIRECT_1, FAN_DIRECT_2,
			FAN_DIRECT_3, FAN_DIRECT_4, FAN_DIRECT_5,
			FAN_DIRECT_SWING
		};
	}
}
