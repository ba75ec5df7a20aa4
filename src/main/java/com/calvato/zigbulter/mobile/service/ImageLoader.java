/*
 * Shows gateway pictures in image views, taking each one from the memory cache, then from a file
 * in the app's "images" cache folder, then from a download. The lookup that can block runs on a
 * pool of five worker threads. Each result goes back to the main thread through a handler. The
 * imageViews map holds the last URL asked for each view, and a finished load is shown only if that
 * URL still matches. The memory cache and the file cache are keyed by the full URL that toUrl
 * builds.
 */
package com.calvato.zigbulter.mobile.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.calvato.zigbulter.common.func.impl.HttpImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the gateway's room, mode and device pictures (paths under /icons/calvato/image/) into
 * image views: memory cache, then file cache, then HTTP from the current gateway address. The
 * default picture shows until the download arrives.
 */
public class ImageLoader {

	private MemoryCache memoryCache = new MemoryCache();
	private File cacheDir;
	/**
	 * At most five loads run at once; further requests wait in the pool's queue.
	 */
	private ExecutorService executorService = Executors.newFixedThreadPool(5);
	/**
	 * Bound to the main looper, so the posted setImageBitmap runs on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/** The URL each view waits for, so a recycled view does not get an older picture. */
	private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

	public ImageLoader(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	/** path is a gateway path such as Application.RoomImgPath + name, or a full http(s) URL. */
	public void displayImage(String path, final ImageView imageView, int defaultResId) {
		final String url = toUrl(path);
		// Recorded before any lookup, so an earlier load still running for this view finds a
		// different URL and leaves the view alone.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(defaultResId);
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap bmp = getBitmap(url);
				// Null when neither the cache file nor the download gives a bitmap; the view keeps
				// the default picture.
				if (bmp == null) {
					return;
				}
				memoryCache.put(url, bmp);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The view may have been reused for another URL while this load ran.
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(bmp);
						}
					}
				});
			}
		});
	}

	public void removeCache(String url) {
		memoryCache.remove(url);
		// Keys are full URLs as built by toUrl, so a gateway path passed here matches neither
		// cache.
		getCacheFile(url).delete();
	}

	public void clearCache() {
		memoryCache.clear();
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	private String toUrl(String path) {
		if (path.startsWith("http://") || path.startsWith("https://")) {
			return path;
		}
		String head = HttpImpl.NetType == 1 ? "https://" : "http://";
		return head + HttpImpl.CGIAddress.getIp() + ":" + HttpImpl.CGIAddress.getPort() + path;
	}

	private File getCacheFile(String url) {
		// The name is the URL's String.hashCode in decimal and may be negative, e.g. "-12345".
		return new File(cacheDir, String.valueOf(url.hashCode()));
	}

	private Bitmap getBitmap(String url) {
		File f = getCacheFile(url);
		// decodeFile gives null for a missing or unreadable file, and the method then falls
		// through to the download.
		Bitmap bmp = BitmapFactory.decodeFile(f.getPath());
		if (bmp != null) {
			return bmp;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			// A status of 400 or above returns null before the cache file is opened.
			if (conn.getResponseCode() >= 400) {
				return null;
			}
			InputStream is = conn.getInputStream();
			OutputStream os = new FileOutputStream(f);
			// The download is written to the cache file and decoded from that file, so the next
			// request is served from disk.
			copyFully(is, os);
			os.close();
			is.close();
			return BitmapFactory.decodeFile(f.getPath());
		} catch (Exception e) {
			// On any exception the cache file, which may be partly written, is removed.
			f.delete();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static void copyFully(InputStream is, OutputStream os) throws IOException {
		byte[] bytes = new byte[1024];
		int count;
		while ((count = is.read(bytes, 0, bytes.length)) != -1) {
			os.write(bytes, 0, count);
		}
	}

	public static void copyStream(InputStream is, OutputStream os) {
		try {
			// Any exception is swallowed, so callers get no sign of an incomplete copy.
			copyFully(is, os);
		} catch (Exception e) {
		}
	}
}
