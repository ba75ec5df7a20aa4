/*
 * Holds every field of a recorded video frame, from the length and message header through date,
 * time and codec to the picture payload. Only width, height, frame rate and data can be read back,
 * and VideoPlayer uses all four to decode frames and pace them.
 */
package com.evmevex.mindeye.mindeye_PlayBackLocal.video;

/**
 * A video frame (1504) read from a recording.
 */
public class VideoInfo {
	private int dataLen;
	private short messageID;
	private byte mesType;
	private byte protocolType;
	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;
	private int second;
	private int millSec;
	private int codecType;
	private int isKey;
	private int imgWidth;
	private int imgHeigth;
	/**
	 * VideoPlayer waits 1000 / frameRate ms after each frame, using 25 when the rate is 0 or less:
	 * a rate of 20 gives 50 ms, and 0 gives 40 ms.
	 */
	private int frameRate;
	/**
	 * The encoded picture, handed to MediaDecoder.decodeVideo together with the width, height and
	 * frame rate.
	 */
	private byte[] data;

	public void setDataLen(int dataLen) {
		this.dataLen = dataLen;
	}

	public void setMessageID(short messageID) {
		this.messageID = messageID;
	}

	public void setMesType(byte mesType) {
		this.mesType = mesType;
	}

	public void setProtocolType(byte protocolType) {
		this.protocolType = protocolType;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public void setMillSec(int millSec) {
		this.millSec = millSec;
	}

	public void setCodecType(int codecType) {
		this.codecType = codecType;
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
}
