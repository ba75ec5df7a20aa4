package com.calvato.zigbulter.mobile.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cached data: the internal and external cache folders and the local databases
 * that cache the gateway's rooms, devices and modes. Settings and accounts are kept.
 */
public class DataCleanManager {

	public static void cleanPartApplicationData(Context context) {
		deleteFiles(context.getCacheDir());
		deleteFiles(context.getExternalCacheDir());
		String[] dbs = context.databaseList();
		if (dbs != null) {
			for (String db : dbs) {
				context.deleteDatabase(db);
			}
		}
	}

	private static void deleteFiles(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				deleteFiles(f);
			}
			f.delete();
		}
	}
}
