package com.evmevex.mindeye.communication.entity;

/**
 * What a connection is for. It decides which ConnectListener callback an unexpected close
 * raises: none for a short-lived common connection.
 */
public enum ConnectPurpose {
	/** dispatcher and login steps, closed as soon as the answer is in */
	connect_common,
	/** the video connection to a media server or device */
	connect_watch,
	/** the long-lived connection to the control center */
	connect_control_center
}
