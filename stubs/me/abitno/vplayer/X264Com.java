package me.abitno.vplayer;

import java.util.Arrays;

/**
 * Stand-in for the VPlayer X264 JNI codec, which is not served by any registry. It does not
 * compress: encodeN and decode return a copy of the first len input bytes, and every such frame
 * stands alone, so isKey is always true. Unit 0 is the encode side, unit 1 the decode side.
 */
public class X264Com {

	private int nextId = 1;

	public int initUnit(int unit) {
		return 0;
	}

	public synchronized int getCoder(int unit, int width, int height, int mode, int quality, int frameRate) {
		return nextId++;
	}

	public int releaseCoder(int unit, int id) {
		return 0;
	}

	public byte[] encodeN(int id, int type, byte[] data, int len, int flags) {
		return Arrays.copyOf(data, len);
	}

	public byte[] decode(int id, int type, byte[] data, int len) {
		return Arrays.copyOf(data, len);
	}

	public boolean isKey(int result) {
		return true;
	}
}
