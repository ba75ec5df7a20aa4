/*
 * Holds the external storage root path, read once when the class is initialised.
 */
package com.evmevex.mindeye.mindeye_InterceptPicture.utils;

import android.os.Environment;

public class AndroidEnv {
	
    public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getPath();
}
