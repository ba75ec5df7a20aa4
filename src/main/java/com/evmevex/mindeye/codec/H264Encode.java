package com.evmevex.mindeye.codec;

import me.abitno.vplayer.X264Com;

/**
 * H264 encode
 */
public class H264Encode {
	private X264Com x264Com;
	/**
	 * Stays -1 until getCoder assigns a native coder id. Encoding and release use whatever id is
	 * stored.
	 */
	private int encodeId = -1;

	public enum config {
		width, height
	}
	
	public H264Encode(int width ,int height , int mode ,int quality ,int frameRate){
		initH264Encode();
		getCoder(width, height, mode, quality, frameRate);
	}
	
	
	/**
	 * Initialize H264 unit
	 */
	public void initH264Encode() {
		if (x264Com == null) {
			x264Com = new X264Com();
			// Unit 0 is the encode side here, matching the first argument to getCoder and
			// releaseCoder.
			x264Com.initUnit(0);
		}
	}

	/**
	 * get coder
	 * @param width
	 * @param height
	 * @return the encoder id
	 */
	public int getCoder(int width ,int height , int mode ,int quality ,int frameRate) {
		if (x264Com != null) {
			encodeId = x264Com.getCoder(0,width ,height , mode, quality, frameRate);
		}
		return encodeId;
	}

	/**
	 * release h264 encode
	 */
	public void releaseH264Encode() {
		x264Com.releaseCoder(0, encodeId);
	}
	
	/**
	 * H264 encode
	 * @param data
	 */
	public byte[] encodeData(byte[] data) {
		// Encodes the whole array as one input. isKey is then asked about a result value from the
		// native encoder.
		return x264Com.encodeN(encodeId, 1, data, data.length, 0);
	}

	/**
	 * is key
	 * @param result
	 */
	public boolean isKey(int result){
		return x264Com.isKey(result);
	}
	
	public int getEncodeId() {
		return encodeId;
	}
}
