/*
 * Reads only the picture's size first, then decodes it with the largest power-of-two sample size
 * that keeps both sides at or above the wanted size.
 */
package com.calvato.zigbulter.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes picture files down-sampled to about the wanted size, to spare memory.
 */
public class BitMapUtil {

	public static Bitmap getBitmap(String path, int width, int height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sample = 1;
		// For a 4000×3000 picture and a wanted size of 1000×700, sample 4 gives 1000×750, and 8
		// fails, so the sample is 4.
		while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, opts);
	}
}
