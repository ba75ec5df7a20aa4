package com.calvato.zigbulter.mobile;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The host's bitmaps: Robolectric's legacy Bitmap copies pixels from a buffer only for 4-byte configs and
 * throws for RGB 565, which Android takes as 16-bit pixels in the device's (little-endian) byte order, as
 * the MindEye player's decoder hands them over. This reads such pixels into the bitmap, each 5/6-bit part
 * widened to 8 bits as Android does; every other config is left to Robolectric.
 * Named in src/test/resources/robolectric.properties.
 */
@Implements(Bitmap.class)
public class HostBitmap extends ShadowLegacyBitmap {

	@Implementation
	@Override
	protected void copyPixelsFromBuffer(Buffer src) {
		if (getConfig() != Bitmap.Config.RGB_565 || !(src instanceof ByteBuffer)) {
			super.copyPixelsFromBuffer(src);
			return;
		}
		ByteBuffer in = ((ByteBuffer) src).slice().order(ByteOrder.LITTLE_ENDIAN);
		int[] colors = new int[getWidth() * getHeight()];
		if (in.remaining() < colors.length * 2) {
			throw new RuntimeException("Buffer not large enough for pixels");
		}
		for (int i = 0; i < colors.length; i++) {
			int p = in.getShort() & 0xFFFF;
			int r = p >> 11, g = p >> 5 & 0x3F, b = p & 0x1F;
			colors[i] = 0xFF000000 | (r << 3 | r >> 2) << 16 | (g << 2 | g >> 4) << 8 | (b << 3 | b >> 2);
		}
		setPixels(colors, 0, getWidth(), 0, 0, getWidth(), getHeight());
		src.position(src.position() + colors.length * 2);
	}
}
