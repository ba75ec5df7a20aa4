/*
 * Holds the external storage root path, read once at class load.
 */
package com.evmevex.mindeye.mindeye_RecordVideo.utils;

import android.os.Environment;

public class AndroidEnv {

	public final static String SDCARD_PATH = Environment
			.getExternalStorageDirectory().getPath();

}
