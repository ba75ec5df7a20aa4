/*
 * Shifts a "yyyy-MM-dd" date string by a number of days and formats the result in the same
 * pattern.
 */
package com.calvato.zigbulter.mobile.advance.video.photo.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PhotoUtils {

	public static SimpleDateFormat sdymd = new SimpleDateFormat("yyyy-MM-dd");
	
	
	/**
	 * Splits currentTime on "-" into year, month and day, moving the month down one because
	 * Calendar months start at 0. It then adds dayAfter days (a negative value moves back) and
	 * formats with sdymd. Calendar rolls over month ends, so day 31 plus 1 becomes day 1 of the
	 * next month.
	 */
	public static String getDateString(String currentTime, int dayAfter){
		Calendar calendar = Calendar.getInstance();
		String[] strs = currentTime.split("-");
		calendar.set(Calendar.YEAR, Integer.parseInt(strs[0]));
		calendar.set(Calendar.MONTH, Integer.parseInt(strs[1]) -1);
		calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(strs[2]));
		calendar.add(Calendar.DAY_OF_MONTH, dayAfter);
		return sdymd.format(calendar.getTime());
	}
}
