package com.calvato.zigbulter.common.func.model;

/**
 * Sent to DoorLockStorageStateInquiry.cgi as ieee, ep and inquiry_type.
 */
public class DoorLockStorageStateInquiry extends AbstractModel {
	private String ieee;
	private String ep;
	private String inquiry_type;

	public DoorLockStorageStateInquiry(String ieee, String ep, String inquiry_type) {
		this.ieee = ieee;
		this.ep = ep;
		this.inquiry_type = inquiry_type;
	}
}
