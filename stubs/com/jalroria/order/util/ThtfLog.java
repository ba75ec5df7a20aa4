package com.jalroria.order.util;

import android.util.Log;

/**
 * Stand-in for the jalroria SDK's ThtfLog, which is not served by any registry: writes to
 * android.util.Log.
 */
public class ThtfLog {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
