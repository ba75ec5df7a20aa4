package com.evmevex.mindeye.codec;

import com.speex.SpeexCode;

/**
 * Speex encode
 */
public class SpeexEncode {

	private SpeexCode speexCode;

	/**
	 * Stays -1 until getCoder assigns a native coder id. encode and release use whatever id is
	 * stored.
	 */
	private int encodeId = -1;

	public SpeexEncode(int quality) {
		initSpeexEncode();
		getCoder(quality);
	}

	/**
	 * Initialize SpeexCode
	 */
	private void initSpeexEncode() {
		if (speexCode == null) {
			speexCode = new SpeexCode();
			// Unit 0 is the encode side here, matching the first argument to getCoder and
			// releaseCoder.
			speexCode.initUnit(0);
		}
	}

	/**
	 * getCoder
	 * @param quality
	 * @return the encoder id
	 */
	public int getCoder(int quality) {
		if (speexCode != null) {
			encodeId = speexCode.getCoder(0, quality);
		}
		return encodeId;
	}

	/**
	 * release speex encode
	 */
	public void releaseSpeexEncode() {
		speexCode.releaseCoder(0, encodeId);
	}

	/**
	 * Speex encode
	 * @param data
	 * @param outData
	 */
	public int encodeData(byte[] data, byte[] outData) {
		// Passes the whole array as input length. The caller sizes outData.
		return speexCode.encode(encodeId, data, data.length, outData);
	}

	public int getEncodeId() {
		return encodeId;
	}
}
