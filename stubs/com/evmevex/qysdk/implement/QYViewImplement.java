package com.evmevex.qysdk.implement;

/**
 * Stand-in for the QY playback SDK's view implementation, which is not served by any registry.
 * The app only hands it talk audio; with no device session behind it, sendAudioData accepts the
 * bytes and returns how many it took.
 */
public class QYViewImplement {

	public int sendAudioData(byte[] data) {
		return data != null ? data.length : 0;
	}
}
