package com.evmevex.mindeye.codec;

import com.speex.SpeexCode;

/**
 * Speex decode
 */
public class SpeexDecode {
	private SpeexCode speexCode;

	/**
	 * Stays -1 until getCoder assigns a native coder id. decode and release use whatever id is
	 * stored.
	 */
	private int decodeId = -1;

	public SpeexDecode(int quality) {
		initSpeexDecode();
		getCoder(quality);
	}

	/**
	 * Initialize SpeexCode
	 */
	public void initSpeexDecode() {
		if (speexCode == null) {
			speexCode = new SpeexCode();
			// Unit 1 is the decode side here, matching the first argument to getCoder and
			// releaseCoder.
			speexCode.initUnit(1);
		}
	}

	/**
	 * getCoder
	 * @param quality
	 * @return the decoder id
	 */
	public int getCoder(int quality) {
		if (speexCode != null) {
			decodeId = speexCode.getCoder(1, quality);
		}
		return decodeId;
	}

	/**
	 * release speex decode
	 */
	public void releaseSpeexDecode() {
		speexCode.releaseCoder(1, decodeId);
	}

	/**
	 * Speex decode
	 * @param data
	 * @param outData
	 */
	public int decodeData(byte[] data, byte[] outData) {
		// Passes the whole array as input length. The caller sizes outData.
		return speexCode.decode(decodeId, data, data.length, outData);
	}

	public int getDecodeId() {
		return decodeId;
	}
}
