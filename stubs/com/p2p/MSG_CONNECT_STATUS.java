package com.p2p;

/**
 * Stand-in for the P2P camera SDK's MSG_CONNECT_STATUS message, which is not served by any
 * registry. It reads the connect status from the message bytes: a 32-bit little-endian int at
 * offset 0 (0 connecting, 2 online, 4 disconnected, 5 invalid id, 6 device offline, 7 timeout, as
 * the app reads them). A message shorter than 4 bytes gives -1.
 */
public class MSG_CONNECT_STATUS {
	private final int connectStatus;

	public MSG_CONNECT_STATUS(byte[] data) {
		if (data != null && data.length >= 4) {
			connectStatus = (data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16
					| (data[3] & 0xFF) << 24;
		} else {
			connectStatus = -1;
		}
	}

	public int getConnectStatus() {
		return connectStatus;
	}
}
