/*
 * Static helpers that store and read String, Boolean and int values in private SharedPreferences
 * files. One set of overloads takes the file name as an argument. The other uses the file named by
 * the current Application.HouseIEEE, so each house keeps its own values, and
 * getApplicationStringValueByHouseIeee reads a given house's file. Every setter puts its keys on
 * one editor and calls commit(), so multi-key setters save all their keys in one synchronous
 * write. Getters return the supplied default for an absent key, and multi-key getters return
 * values in argument order, while clear() empties a file but keeps room_-1.
 */
package com.calvato.zigbulter.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvato.zigbulter.mobile.Application;

/**
 * SharedPreferences工具类。
 */
public class SharedPreferencesUtils {

	/**
	 * commit() writes synchronously on the calling thread, and its success flag is discarded.
	 */
	public static void setApplicationStringValue(Context context,
			String preference, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getApplicationStringValue(Context context,
			String preference, String key, String values) {
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		// Returns values when key is absent; if key holds a non-String value, SharedPreferences
		// throws ClassCastException.
		String value = sp.getString(key, values);
		return value;
	}

	public static void setApplicationBooleanValue(Context context,
			String preference, String key, Boolean value) {
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// putBoolean takes a primitive, so a null value fails with NullPointerException when
		// unboxed.
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static Boolean getApplicationBooleanValue(Context context,
			String preference, String key, Boolean values) {
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		// The Boolean default is unboxed for getBoolean, so a null default throws
		// NullPointerException even when the key exists.
		Boolean value = sp.getBoolean(key, values);
		return value;
	}

	public static void setApplicationIntValue(Context context,
			String preference, String key, int value) {
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * All four puts share one editor and one commit; if two keys are equal the later put wins,
	 * e.g. key1 == key4 stores value4.
	 */
	public static void setApplicationFourIntValue(Context context,
			String preference, String key1, String key2, String key3,
			String key4, int value1, int value2, int value3, int value4) {
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key1, value1);
		editor.putInt(key2, value2);
		editor.putInt(key3, value3);
		editor.putInt(key4, value4);
		editor.commit();
	}

	public static int getApplicationIntValue(Context context,
			String preference, String key, int values) {
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		int value = sp.getInt(key, values);
		return value;
	}

	public static int[] getApplicationFourIntValue(Context context,
			String preference, String key1, String key2, String key3,
			String key4, int values1, int values2, int values3, int values4) {
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		int value1 = sp.getInt(key1, values1);
		int value2 = sp.getInt(key2, values2);
		int value3 = sp.getInt(key3, values3);
		int value4 = sp.getInt(key4, values4);
		// Order follows the key arguments: with none of the keys stored and defaults 1, 2, 3, 4,
		// the result is {1, 2, 3, 4}.
		int[] valueList = new int[] { value1, value2, value3, value4 };
		return valueList;

	}

	public static void setApplicationThreeStringValue(Context context,
			String preference, String key1, String key2, String key3,
			String value1, String value2, String value3) {
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key1, value1);
		editor.putString(key2, value2);
		editor.putString(key3, value3);
		editor.commit();
	}

	public static void setApplicationTwoStringValue(Context context,
			String preference, String key1, String key2, String value1,
			String value2) {
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key1, value1);
		editor.putString(key2, value2);
		editor.commit();
	}

	public static void setApplicationFourStringValue(Context context,
			String preference, String key1, String key2, String key3,
			String key4, String value1, String value2, String value3,
			String value4) {
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key1, value1);
		editor.putString(key2, value2);
		editor.putString(key3, value3);
		editor.putString(key4, value4);
		editor.commit();
	}

	public static String[] getApplicationThreeStringValues(Context context,
			String preference, String key1, String key2, String key3,
			String values1, String values2, String values3) {
		String[] s;
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		String value1 = sp.getString(key1, values1);
		String value2 = sp.getString(key2, values2);
		String value3 = sp.getString(key3, values3);
		// Each slot falls back to its own default, so with only key2 stored as "b" and defaults
		// "x", "y", "z" the result is {"x", "b", "z"}.
		s = new String[] { value1, value2, value3 };
		return s;
	}
	
	/**
	 * 清除指定配置数据，保留 RoomId 配置.
	 * @param context 上下文.
	 * @param preference 配置名.
	 */
	public static void clear(Context context, String preference) {
		SharedPreferences sp = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
		// Read before the clear. This reads room_-1 from the file named by
		// preference, and gives -1 when it is absent.
		int roomId = getApplicationIntValue(context, preference, "room_-1", -1);
		SharedPreferences.Editor editor = sp.edit();
		// Committing the clear wipes every key in the file, room_-1 included, before it is written
		// back.
		editor.clear();
		editor.commit();
		// Room Id 恢复
		editor.putInt("room_-1", roomId);
		editor.commit();
	}
	
	public static void setApplicationStringValue(Context context, String key,
			String value) {
		// The file name is read from Application.HouseIEEE at each call, so switching house
		// switches the file these overloads use.
		SharedPreferences sp = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getApplicationStringValue(Context context, String key,
			String values) {
		SharedPreferences sp = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE);
		String value = sp.getString(key, values);
		return value;
	}
	
	public static String getApplicationStringValueByHouseIeee(Context context, String key,
			String values, String houseIeee) {
		// Reads from the named house's file regardless of the current Application.HouseIEEE.
		SharedPreferences sp = context.getSharedPreferences(houseIeee, Context.MODE_PRIVATE);
		String value = sp.getString(key, values);
		return value;
	}

	public static void setApplicationBooleanValue(Context context, String key,
			Boolean value) {
		SharedPreferences sp = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static Boolean getApplicationBooleanValue(Context context,
			String key, Boolean values) {
		SharedPreferences sp = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE);
		Boolean value = sp.getBoolean(key, values);
		return value;
	}

	public static void setApplicationIntValue(Context context, String key,
			int value) {
		SharedPreferences sp = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static int getApplicationIntValue(Context context, String key,
			int values) {
		SharedPreferences sp = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE);
		int value = sp.getInt(key, values);
		return value;
	}

	public static void setApplicationFourIntValue(Context context, String key1,
			String key2, String key3, String key4, int value1, int value2,
			int value3, int value4) {
		// Writes four ints in one commit to the current house's file; getApplicationFourIntValue
		// below reads them back in the same key order.
		SharedPreferences sp = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key1, value1);
		editor.putInt(key2, value2);
		editor.putInt(key3, value3);
		editor.putInt(key4, value4);
		editor.commit();
	}

	public static int[] getApplicationFourIntValue(Context context,
			String key1, String key2, String key3, String key4, int values1,
			int values2, int values3, int values4) {
		SharedPreferences sp = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE);
		int value1 = sp.getInt(key1, values1);
		int value2 = sp.getInt(key2, values2);
		int value3 = sp.getInt(key3, values3);
		int value4 = sp.getInt(key4, values4);
		int[] valueList = new int[] { value1, value2, value3, value4 };
		return valueList;

	}
}
