package com.adpcm;

import java.util.HashMap;

/**
 * Stand-in for the ADPCM JNI codec, which is not served by any registry. A real IMA ADPCM codec in
 * Java: encode turns 16-bit little-endian mono PCM into 4-bit IMA ADPCM (two samples a byte, low
 * nibble first, 4:1), decode does the reverse. Each coder keeps its predictor and step index from
 * one call to the next, so consecutive blocks form one stream. Unit 0 is the encode side, unit 1
 * the decode side; the quality argument has no effect for ADPCM.
 */
public class ADPCMCode {

	private static final int[] INDEX_TABLE = { -1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4, 6, 8 };

	private static final int[] STEP_TABLE = { 7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28,
			31, 34, 37, 41, 45, 50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209,
			230, 253, 279, 307, 337, 371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963, 1060, 1166,
			1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871,
			5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899, 15289, 16818, 18500,
			20350, 22385, 24623, 27086, 29794, 32767 };

	private static class State {
		int predictor;
		int index;
	}

	private final HashMap<Integer, State> coders = new HashMap<Integer, State>();
	private int nextId = 1;

	public int initUnit(int unit) {
		return 0;
	}

	public synchronized int getCoder(int unit, int quality) {
		int id = nextId++;
		coders.put(id, new State());
		return id;
	}

	public synchronized int releaseCoder(int unit, int id) {
		return coders.remove(id) != null ? 0 : -1;
	}

	/**
	 * @return the number of bytes written to out, or -1 for an unknown coder
	 */
	public synchronized int encode(int id, byte[] in, int len, byte[] out) {
		State s = coders.get(id);
		if (s == null) {
			return -1;
		}
		int samples = Math.min(len / 2, out.length * 2);
		for (int i = 0; i < samples; i++) {
			int sample = (short) ((in[2 * i] & 0xFF) | (in[2 * i + 1] << 8));
			int code = encodeSample(s, sample);
			if ((i & 1) == 0) {
				out[i / 2] = (byte) code;
			} else {
				out[i / 2] |= (byte) (code << 4);
			}
		}
		return (samples + 1) / 2;
	}

	/**
	 * @return the number of bytes written to out, or -1 for an unknown coder
	 */
	public synchronized int decode(int id, byte[] in, int len, byte[] out) {
		State s = coders.get(id);
		if (s == null) {
			return -1;
		}
		int samples = Math.min(len * 2, out.length / 2);
		for (int i = 0; i < samples; i++) {
			int code = (i & 1) == 0 ? in[i / 2] & 0x0F : (in[i / 2] >> 4) & 0x0F;
			int sample = decodeSample(s, code);
			out[2 * i] = (byte) sample;
			out[2 * i + 1] = (byte) (sample >> 8);
		}
		return samples * 2;
	}

	private static int encodeSample(State s, int sample) {
		int step = STEP_TABLE[s.index];
		int diff = sample - s.predictor;
		int code = 0;
		if (diff < 0) {
			code = 8;
			diff = -diff;
		}
		if (diff >= step) {
			code |= 4;
			diff -= step;
		}
		if (diff >= step >> 1) {
			code |= 2;
			diff -= step >> 1;
		}
		if (diff >= step >> 2) {
			code |= 1;
		}
		decodeSample(s, code);
		return code;
	}

	private static int decodeSample(State s, int code) {
		int step = STEP_TABLE[s.index];
		int diff = step >> 3;
		if ((code & 4) != 0) {
			diff += step;
		}
		if ((code & 2) != 0) {
			diff += step >> 1;
		}
		if ((code & 1) != 0) {
			diff += step >> 2;
		}
		if ((code & 8) != 0) {
			s.predictor -= diff;
		} else {
			s.predictor += diff;
		}
		s.predictor = Math.max(-32768, Math.min(32767, s.predictor));
		s.index = Math.max(0, Math.min(88, s.index + INDEX_TABLE[code]));
		return s.predictor;
	}
}
