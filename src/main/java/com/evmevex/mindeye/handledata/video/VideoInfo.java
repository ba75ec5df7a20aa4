/*
 * Holds one live video frame as HandleDataManager.handleMediaData fills it. That method skips the
 * date fields and codec byte of the packet, so only the time of day, size, rate, key flag and
 * payloads are kept.
 */
package com.evmevex.mindeye.handledata.video;

/**
 * A received video frame (1504). isKey is 1 for a key frame. originalData is the whole packet
 * after the length field, as it is written into a recording.
 */
public class VideoInfo {
	/**
	 * Hour, minute and second come from single signed bytes, and millSec from a signed 2-byte
	 * field.
	 */
	private int hour;
	private int minute;
	private int second;
	private int millSec;
	private int isKey;
	/**
	 * Width and height are masked to 0..65535, so 0xFFFF reads as 65535 and not -1.
	 */
	private int imgWidth;
	private int imgHeigth;
	private int frameRate;
	/**
	 * data is what follows the 16 bytes of frame fields; originalData also keeps those fields and
	 * the message header.
	 */
	private byte[] data;
	private byte[] originalData;

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public int getMillSec() {
		return millSec;
	}

	public void setMillSec(int millSec) {
		this.millSec = millSec;
	}

	public int getIsKey() {
		return isKey;
	}

	public void setIsKey(int isKey) {
		this.isKey = isKey;
	}

	public int getImgWidth() {
		return imgWidth;
	}

	public void setImgWidth(int imgWidth) {
		this.imgWidth = imgWidth;
	}

	public int getImgHeigth() {
		return imgHeigth;
	}

	public void setImgHeigth(int imgHeigth) {
		this.imgHeigth = imgHeigth;
	}

	public int getFrameRate() {
		return frameRate;
	}

	public void setFrameRate(int frameRate) {
		this.frameRate = frameRate;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public byte[] getOriginalData() {
		return originalData;
	}

	public void setOriginalData(byte[] originalData) {
		this.originalData = originalData;
	}
}
