/*
 * Reads and writes string, boolean and int values in private SharedPreferences files. Each method
 * opens its file with getSharedPreferences. Each setter collects its puts in one Editor and ends
 * with commit, which writes synchronously before returning, so the next getter call can read the
 * value back. The first group of overloads takes the file name from the caller. The second group
 * reads Application.HouseIEEE on every call, so changing that field sends later calls to a
 * different file. Each getter returns the supplied default when a key is missing.
 */
package com.calvato.zigbulter.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvato.zigbulter.mobile.Application;

public class SPUtils {
	/**
	 * MODE_PRIVATE keeps the file readable only by this app. Passing a null value to putString
	 * removes the key instead of storing it.
	 */
	public static void setApplicationStringValue(Context context,String fileName, String key, String value) {
		SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);  
		SharedPreferences.Editor editor = preference.edit();  
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * defValue is returned only when the key is absent. A key stored with another type, such as
	 * one written by setApplicationIntValue, makes getString throw ClassCastException.
	 */
	public static String getApplicationStringValue(Context context,String fileName,String key,String defValue) {
		SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);  
		String value = preference.getString(key, defValue);
		return value;
	}
	
	/**
	 * value must be non-null, because putBoolean takes a primitive and unboxing a null Boolean
	 * throws NullPointerException.
	 */
	public static void setApplicationBooleanValue (Context context,String fileName, String key, Boolean value){
		SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = preference.edit();  
		editor.putBoolean(key, value);
		editor.commit();
	}
	/**
	 * defValue is unboxed for getBoolean in the same way, so it must be non-null too. The result
	 * is boxed again on return.
	 */
	public static Boolean getApplicationBooleanValue (Context context,String fileName, String key, Boolean defValue){
		SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE); 
		Boolean value =preference.getBoolean(key, defValue);
		return value;
	}
	
	public static void setApplicationIntValue (Context context,String fileName, String key, int i){
		SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = preference.edit();  
		editor.putInt(key, i);
		editor.commit();
	}

	/**
	 * All four puts go into one editor and are saved by a single commit. If two keys are equal,
	 * the later put wins, so key1 equal to key3 stores i3.
	 */
	public static void setApplicationFourIntValue(Context context,
												  String fileName, 
												  String key1, 
												  String key2,
												  String key3, 
												  String key4, 
												  int i1,
												  int i2,
												  int i3,
												  int i4
												  ) {
		SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = preference.edit();  
		editor.putInt(key1, i1);
		editor.putInt(key2, i2);
		editor.putInt(key3, i3);
		editor.putInt(key4, i4);
		editor.commit();
	}
	public static int getApplicationIntValue(Context context,String fileName, String key, int defInt){
		SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE); 
		int i =preference.getInt(key, defInt);
		return i;
	}

	/**
	 * Each key falls back to its own default, and the array keeps the key order. With only key2
	 * stored as 7 and all defaults 0, the result is {0, 7, 0, 0}.
	 */
	public  static int[] getApplicationFourIntValue(Context context,String fileName, String key1, String key2,String key3, String key4, int defInt1,
            int defInt2,int defInt3,int defInt4 ){
		SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE); 
		int i1 =preference.getInt(key1, defInt1);
		int i2 =preference.getInt(key2, defInt2);
		int i3 =preference.getInt(key3, defInt3);
		int i4 =preference.getInt(key4, defInt4);
		int[] returnInts={i1, i2, i3,i4};
		return returnInts;
	}
	
	/**
	 * Uses the same single-commit pattern as the four-int setter, here for three strings.
	 */
	public static void setApplicationThreeStringValue(Context context,
			String fileName, String key1, String key2,String key3, 
			String value1, String value2,String value3) {
		SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = preference.edit();  
		editor.putString(key1, value1);
		editor.putString(key2, value2);
		editor.putString(key3, value3);
		editor.commit();
	}
	
	public static void setApplicationTwoStringValue(Context context,
													String fileName, 
													String key1, 
													String key2, 
													String value1,
													String value2
												   ) {
		SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = preference.edit();  
		editor.putString(key1, value1);
		editor.putString(key2, value2);
		editor.commit();
	}
	
	public static void setApplicationFourStringValue(Context context,
			                                         String fileName, 
			                                         String key1, 
			                                         String key2,
			                                         String key3, 
			                                         String key4, 
			                                         String value1,
			                                         String value2,
			                                         String value3,
			                                         String value4
			                                        ) {
		SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = preference.edit();  
		editor.putString(key1, value1);
		editor.putString(key2, value2);
		editor.putString(key3, value3);
		editor.putString(key4, value4);
		editor.commit();
	}
	
	/**
	 * Values come back in key order, with each missing key replaced by its own default.
	 */
	public  static String[] getApplicationThreeStringValues(Context context,String fileName, String key1, String key2,String key3, String defString1,
            String defString2,String defString3 ){
		SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE); 
		String s1 = preference.getString(key1, defString1);
		String s2 = preference.getString(key2, defString2);
		String s3 = preference.getString(key3, defString3);
		String[] returnStrings={s1, s2, s3};
		return returnStrings;
	}
	
	
	/**
	 * Clears the given preference file, then writes back the "room_-1" value
	 * read from the current house's preferences.
	 * @param context
	 * @param filename
	 */
	public static void clear(Context context, String filename){
		SharedPreferences preference = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
		
		// The two-argument int getter opens the Application.HouseIEEE file, not filename. The
		// value is read before the clear, so it survives even when filename names that same file.
		// If the key is absent, -1 is what gets written back.
		int roomDbId = SPUtils.getApplicationIntValue(context, "room_-1", -1);		
		
		SharedPreferences.Editor editor = preference.edit();
		// The first commit empties the file. The same editor is then reused, so the second commit
		// writes only room_-1.
		editor.clear();
		editor.commit();
		
		editor.putInt("room_-1", roomDbId);
		editor.commit();
	}
	
	
	/**
	 * From here on, each overload resolves its file from Application.HouseIEEE at the moment it
	 * runs, not once.
	 */
	public static void setApplicationStringValue(Context context, String key, String value) {
		SharedPreferences preference = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preference.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	public static String getApplicationStringValue(Context context,String key,String defString) {
		SharedPreferences preference = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE);
		String s = preference.getString(key, defString);
		return s;
	}
	
	/**
	 * Works like the string getter above, but against the file named by mHouseIEEE, so another
	 * file can be read without changing Application.HouseIEEE.
	 */
	public static String getApplicationStringValueByHouseIeee(Context context, String key,String defString, String mHouseIEEE) {
		SharedPreferences preference = context.getSharedPreferences(mHouseIEEE, Context.MODE_PRIVATE);
		String s = preference.getString(key, defString);
		return s;
	}
	
	public static void setApplicationBooleanValue (Context context, String key, Boolean value){
		SharedPreferences preference = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	/**
	 * defBoolean must be non-null, because it is unboxed for getBoolean.
	 */
	public static Boolean getApplicationBooleanValue (Context context, String key, Boolean defBoolean){
		SharedPreferences preference = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE); 
		Boolean b = preference.getBoolean(key, defBoolean);
		return b;
	}
	
	public static void setApplicationIntValue (Context context, String key, int i){
		SharedPreferences preference = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = preference.edit();
		editor.putInt(key, i);
		editor.commit();
	}
	
	public static int getApplicationIntValue(Context context,String key, int defInt){
		SharedPreferences preference = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE); 
		int i = preference.getInt(key, defInt);
		return i;
	}
	
	/**
	 * Uses the same single-commit pattern as the file-name overload, but writes to the
	 * Application.HouseIEEE file.
	 */
	public static void setApplicationFourIntValue(Context context,
			  String key1, 
			  String key2,
			  String key3, 
			  String key4, 
			  int i1,
			  int i2,
			  int i3,
			  int i4
			  ) {

		SharedPreferences preference = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = preference.edit(); 
		
		editor.putInt(key1, i1);
		editor.putInt(key2, i2);
		editor.putInt(key3, i3);
		editor.putInt(key4, i4);
		editor.commit();
	}
	
	/**
	 * The returned array follows key order, with each missing key taking its matching default.
	 */
	public  static int[] getApplicationFourIntValue(Context context,
			String key1, 
			String key2,
			String key3, 
			String key4, 
			int def1,
			int def2,
			int def3,
			int def4 ){

		SharedPreferences preference = context.getSharedPreferences(Application.HouseIEEE, Context.MODE_PRIVATE); 
		
		int i1 = preference.getInt(key1, def1);
		int i2 = preference.getInt(key2, def2);
		int i3 = preference.getInt(key3, def3);
		int i4 = preference.getInt(key4, def4);

		int[] returnInts={i1, i2, i3,i4};
		return returnInts;
	}

	
}
