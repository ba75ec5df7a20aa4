package com.calvato.zigbulter.mobile.service;

import android.content.Context;

import java.io.File;

/**
 * Files of downloaded cloud photos, named by their resource name, in the app's "photo" cache
 * folder.
 */
public class PhotoFileCache {

	private File cacheDir;

	public PhotoFileCache(Context context) {
		cacheDir = new File(context.getCacheDir(), "photo");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	public File getFile(String resName) {
		return new File(cacheDir, resName);
	}
}
