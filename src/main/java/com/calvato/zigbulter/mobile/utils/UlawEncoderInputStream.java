/*
 * Each read fills its buffer with up to twice the requested number of bytes, capped at 2048,
 * looping until the buffer is full or the stream ends. Each byte pair is turned into a sample,
 * optionally scaled, and then encoded. The return is the number of samples, or -1 when fewer than
 * two bytes arrived. An odd trailing byte is dropped.
 */
package com.calvato.zigbulter.mobile.utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads 16-bit little-endian PCM from the wrapped stream and delivers it as 8-bit G.711 u-law,
 * one byte per sample. With max > 0 the samples are first scaled so that max becomes full scale.
 */
public class UlawEncoderInputStream extends InputStream {

	private static final int BIAS = 0x84;
	private static final int CLIP = 32635;

	private InputStream in;
	private int max;
	private byte[] pcm = new byte[2048];

	public UlawEncoderInputStream(InputStream in, int max) {
		this.in = in;
		this.max = max;
	}

	@Override
	public int read(byte[] buf, int offset, int length) throws IOException {
		// Two input bytes make one output byte, so one call yields at most 1024 samples.
		int want = Math.min(length * 2, pcm.length);
		int n = 0;
		while (n < want) {
			int r = in.read(pcm, n, want - n);
			if (r == -1) {
				break;
			}
			n += r;
		}
		if (n < 2) {
			return -1;
		}
		int samples = n / 2;
		for (int i = 0; i < samples; i++) {
			// Low byte first; the cast to short restores the sign.
			int sample = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
			if (max > 0) {
				// With max 16384, a sample of 8192 becomes 16383.
				sample = Math.max(-32768, Math.min(32767, sample * 32767 / max));
			}
			buf[offset + i] = encode(sample);
		}
		return samples;
	}

	@Override
	public int read(byte[] buf) throws IOException {
		return read(buf, 0, buf.length);
	}

	@Override
	public int read() throws IOException {
		byte[] b = new byte[1];
		int n = read(b, 0, 1);
		return n == -1 ? -1 : b[0] & 0xff;
	}

	@Override
	public void close() throws IOException {
		in.close();
	}

	private static byte encode(int sample) {
		// Takes bit 15 of the sample, which is set only for negative values.
		int sign = (sample >> 8) & 0x80;
		if (sign != 0) {
			sample = -sample;
		}
		if (sample > CLIP) {
			sample = CLIP;
		}
		sample += BIAS;
		int exponent = 7;
		for (int mask = 0x4000; (sample & mask) == 0 && exponent > 0; mask >>= 1) {
			exponent--;
		}
		int mantissa = (sample >> (exponent + 3)) & 0x0f;
		// The code byte is stored complemented, as the u-law format requires.
		return (byte) ~(sign | (exponent << 4) | mantissa);
	}
}
