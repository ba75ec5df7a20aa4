package com.evmevex.mindeye.codec;

import me.abitno.vplayer.X264Com;

/**
 * H264 decode
 */
public class H264Decode {
	private X264Com x264Com;
	/**
	 * Stays -1 until getCoder assigns a native coder id. Decoding and release use whatever id is
	 * stored.
	 */
	private int decodeId = -1;

	public enum config {
		width, height
	}
	
	public H264Decode(int width ,int height , int mode ,int quality ,int frameRate){
		initH264Decode();
		getCoder(width, height, mode, quality, frameRate);
	}
	
	
	/**
	 * Initialize H264 unit
	 */
	public void initH264Decode() {
		if (x264Com == null) {
			x264Com = new X264Com();
			// Unit 1 is the decode side here, matching the first argument to getCoder and
			// releaseCoder.
			x264Com.initUnit(1);
		}
	}
	
	/**
	 * get coder
	 * @param width
	 * @param height
	 * @return the decoder id
	 */
	public int getCoder(int width ,int height , int mode ,int quality ,int frameRate) {
		if (x264Com != null) {
			decodeId = x264Com.getCoder(1,width ,height , mode, quality, frameRate);
		}
		return decodeId;
	}

	/**
	 * release h264 decode
	 */
	public void releaseH264Decode() {
		x264Com.releaseCoder(1, decodeId);
	}

	/**
	 * H264 decode
	 * 
	 * @param data
	 */
	public byte[] decodeData(byte[] data) {
		
		// Decodes the whole array and returns the native output buffer.
		return x264Com.decode(decodeId,2, data ,data.length);
	}

	public int getDecodeId() {
		return decodeId;
	}
}
