package com.evmevex.mindeye.codec;

import com.adpcm.ADPCMCode;

/**
 * ADPCM encode
 */
public class ADPCMEncode {
 
	private ADPCMCode aDPCMCode;

	/**
	 * Stays -1 until getCoder assigns a native coder id. encode and release use whatever id is
	 * stored.
	 */
	private int encodeId = -1;

	public ADPCMEncode(int quality) {
		initADPCMEncode();
		getCoder(quality);
	}

	/**
	 * Initialize ADPCMCode
	 */
	private void initADPCMEncode() {
		if (aDPCMCode == null) {
			aDPCMCode = new ADPCMCode();
			// Unit 0 is the encode side here, matching the first argument to getCoder and
			// releaseCoder.
			aDPCMCode.initUnit(0);
		}
	}

	/**
	 * getCoder
	 * @param quality
	 * @return the encoder id
	 */
	public int getCoder(int quality) {
		if (aDPCMCode != null) {
			encodeId = aDPCMCode.getCoder(0, quality);
		}
		return encodeId;
	}

	/**
	 * release ADPCM encode
	 */
	public void releaseSpeexEncode() {
		aDPCMCode.releaseCoder(0, encodeId);
	}

	/**
	 * ADPCM encode
	 * @param data
	 * @param outData
	 */
	public int encodeData(byte[] data, byte[] outData) {
		// Passes the whole array as input length. The caller sizes outData.
		return aDPCMCode.encode(encodeId, data, data.length, outData);
	}

	public int getEncodeId() {
		return encodeId;
	}
}
