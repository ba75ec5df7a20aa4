package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's LocationClientOption, which is not served by any
 * registry. Only the scan span is used by the stand-in LocationClient.
 */
public class LocationClientOption {
	private boolean openGps;
	private String coorType;
	private String addrType;
	private boolean needAddress;
	private int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public int getScanSpan() {
		return scanSpan;
	}
}
