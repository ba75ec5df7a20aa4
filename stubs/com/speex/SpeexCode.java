package com.speex;

/**
 * Stand-in for the Speex JNI codec, which is not served by any registry. It does not compress:
 * encode and decode copy the input bytes through, as many as fit in the output buffer, and return
 * that count. Unit 0 is the encode side, unit 1 the decode side.
 */
public class SpeexCode {

	private int nextId = 1;

	public int initUnit(int unit) {
		return 0;
	}

	public synchronized int getCoder(int unit, int quality) {
		return nextId++;
	}

	public int releaseCoder(int unit, int id) {
		return 0;
	}

	public int encode(int id, byte[] in, int len, byte[] out) {
		return copy(in, len, out);
	}

	public int decode(int id, byte[] in, int len, byte[] out) {
		return copy(in, len, out);
	}

	private static int copy(byte[] in, int len, byte[] out) {
		int n = Math.min(len, out.length);
		System.arraycopy(in, 0, out, 0, n);
		return n;
	}
}
