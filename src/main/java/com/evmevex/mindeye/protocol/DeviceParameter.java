/*
 * Mutable holder of video settings as strings. For each of size, fps, quality, brightness,
 * contrast, saturation and hue it keeps one current value plus a String array of choices.
 * audioFlag has a current value only. Nothing links a current value to its array, and the class
 * does no parsing, checking or defaulting. Every field therefore stays null until its setter runs.
 */
package com.evmevex.mindeye.protocol;

public class DeviceParameter {
	/** 分辨率 */
	private String size;
	/** 分辨率列表 */
	private String[] sizeList;
	/** 帧率 */
	private String fps;
	/** 帧率列表 */
	private String[] fpsList;
	/** 质量 */
	private String quality;
	/** 质量列表 */
	private String[] quaList;
	/** 音频标志 */
	private String audioFlag;
	/** 亮度 */
	private String brightness;
	/** 亮度列表 */
	private String[] bnList;
	/** 对比度 */
	private String contrast;
	/** 对比度列表 */
	private String[] conList;
	/** 饱和度 */
	private String saturation;
	/** 饱和度列表 */
	private String[] satList;
	/** 色度 */
	private String hue;
	/** 色度列表 */
	private String[] hueList;

	/**
	 * audioFlag is the only setting without a matching list, and its text is not interpreted here.
	 */
	public String getAudioFlag() {
		return audioFlag;
	}

	public void setAudioFlag(String audioFlag) {
		this.audioFlag = audioFlag;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * Returns the stored array itself, so a caller that changes its elements changes this object's
	 * list too.
	 */
	public String[] getSizeList() {
		return sizeList;
	}

	/**
	 * Keeps the caller's array reference, so later edits to that array show through getSizeList;
	 * the other list setters behave the same way.
	 */
	public void setSizeList(String[] sizeList) {
		this.sizeList = sizeList;
	}

	public String getFps() {
		return fps;
	}

	public void setFps(String fps) {
		this.fps = fps;
	}

	public String[] getFpsList() {
		return fpsList;
	}

	public void setFpsList(String[] fpsList) {
		this.fpsList = fpsList;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String[] getQuaList() {
		return quaList;
	}

	public void setQuaList(String[] quaList) {
		this.quaList = quaList;
	}

	public String getBrightness() {
		return brightness;
	}

	public void setBrightness(String brightness) {
		this.brightness = brightness;
	}

	public String[] getBnList() {
		return bnList;
	}

	public void setBnList(String[] bnList) {
		this.bnList = bnList;
	}

	public String getContrast() {
		return contrast;
	}

	public void setContrast(String contrast) {
		this.contrast = contrast;
	}

	public String[] getConList() {
		return conList;
	}

	public void setConList(String[] conList) {
		this.conList = conList;
	}

	public String getSaturation() {
		return saturation;
	}

	public void setSaturation(String saturation) {
		this.saturation = saturation;
	}

	public String[] getSatList() {
		return satList;
	}

	public void setSatList(String[] satList) {
		this.satList = satList;
	}

	public String getHue() {
		return hue;
	}

	public void setHue(String hue) {
		this.hue = hue;
	}

	public String[] getHueList() {
		return hueList;
	}

	public void setHueList(String[] hueList) {
		this.hueList = hueList;
	}

}
