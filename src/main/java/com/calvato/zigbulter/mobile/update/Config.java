package com.calvato.zigbulter.mobile.update;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.utils.SPUtils;

/**
 * App version and the app-update server. The server address is a setting (app_setting/UpdateSvr,
 * a URL prefix such as "http://host:port/update/"); while it is empty no update is found.
 */
public class Config {

	/** File name of the newest APK on the update server (from verV2.json). */
	public static String UPDATE_APKNAME = "";
	/** Local file name the downloaded APK is saved under. */
	public static String UPDATE_SAVENAME = "";

	public static int getVerCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}

	public static String getVerName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getUpdateSvr() {
		return SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "app_setting", "UpdateSvr", "");
	}
}
