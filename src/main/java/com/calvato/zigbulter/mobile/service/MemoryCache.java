/*
 * Maps keys to soft references in a synchronized map, so loader worker threads and the main thread
 * can share it. get gives null both for an unknown key and for a bitmap the system has reclaimed.
 */
package com.calvato.zigbulter.mobile.service;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps by key, held softly so the system can reclaim them under memory pressure.
 */
public class MemoryCache {

	private Map<String, SoftReference<Bitmap>> cache = Collections
			.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());

	public Bitmap get(String key) {
		SoftReference<Bitmap> ref = cache.get(key);
		return ref == null ? null : ref.get();
	}

	public void put(String key, Bitmap bitmap) {
		cache.put(key, new SoftReference<Bitmap>(bitmap));
	}

	public void remove(String key) {
		cache.remove(key);
	}

	public void clear() {
		cache.clear();
	}
}
