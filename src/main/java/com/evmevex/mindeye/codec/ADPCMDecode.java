package com.evmevex.mindeye.codec;

import com.adpcm.ADPCMCode;

/**
 * ADPCM decode
 */
public class ADPCMDecode {
	private ADPCMCode aDPCMCode;

	/**
	 * Stays -1 until getCoder assigns a native coder id. decode and release use whatever id is
	 * stored.
	 */
	private int decodeId = -1;

	public ADPCMDecode(int quality) {
		initADPCMDecode();
		getCoder(quality);
	}

	/**
	 * Initialize ADPCMCode
	 */
	public void initADPCMDecode() {
		if (aDPCMCode == null) {
			aDPCMCode = new ADPCMCode();
			// Unit 1 is the decode side here, matching the first argument to getCoder and
			// releaseCoder.
			aDPCMCode.initUnit(1);
		}
	}

	/**
	 * getCoder
	 * @param quality
	 * @return the decoder id
	 */
	public int getCoder(int quality) {
		if (aDPCMCode != null) {
			decodeId = aDPCMCode.getCoder(1, quality);
		}
		return decodeId;
	}

	/**
	 * release decode
	 */
	public void releaseSpeexDecode() {
		aDPCMCode.releaseCoder(1, decodeId);
	}

	/**
	 * ADPCM decode
	 * @param data
	 * @param outData
	 */
	public int decodeData(byte[] data, byte[] outData) {
		// Passes the whole array as input length. The caller sizes outData.
		return aDPCMCode.decode(decodeId, data, data.length, outData);
	}

	public int getDecodeId() {
		return decodeId;
	}
}
