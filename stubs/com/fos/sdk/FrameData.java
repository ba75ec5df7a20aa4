package com.fos.sdk;

/**
 * Stand-in for the Foscam camera SDK's FrameData, which is not served by any registry. FosSdkJNI
 * fills it: data holds picWidth*picHeight pixels of 4 bytes each (R, G, B, A), the layout that
 * Bitmap.copyPixelsFromBuffer reads for ARGB_8888; len is the number of bytes filled, 0 when no
 * frame was ready.
 */
public class FrameData {
	public int picWidth;
	public int picHeight;
	public int len;
	public byte[] data;
}
