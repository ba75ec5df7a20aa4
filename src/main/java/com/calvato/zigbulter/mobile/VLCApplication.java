package com.calvato.zigbulter.mobile;

import android.content.Context;
import android.content.res.Resources;

import com.baidu.location.LocationClient;

/**
 * The app's android.app.Application (named by the manifest). It keeps the application context
 * for the static helpers and the location client the V1 main screen starts.
 */
public class VLCApplication extends android.app.Application {

	private static VLCApplication instance;

	/** Set once the camera SDKs have been initialised in this process (main screen init). */
	public static boolean InitFlag = false;

	public LocationClient mLocationClient = null;

	/** Set as soon as the base context is attached: manifest receivers may load before onCreate. */
	@Override
	protected void attachBaseContext(android.content.Context base) {
		super.attachBaseContext(base);
		instance = this;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mLocationClient = new LocationClient(this);
	}

	public static Context getAppContext() {
		return instance;
	}

	public static Resources getAppResources() {
		return instance.getResources();
	}
}
