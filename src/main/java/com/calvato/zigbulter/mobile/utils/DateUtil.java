/*
 * Formats a date as local "yyyy-MM-dd HH:mm:ss" text, with a new formatter for each call.
 */
package com.calvato.zigbulter.mobile.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/** "yyyy-MM-dd HH:mm:ss" */
	public static String dateToString(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
