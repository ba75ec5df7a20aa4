package com.evmevex.mindeye.handledata.audio;

/**
 * A received audio packet (1505): voiceType 0 Speex, 1 ADPCM, 2 PCM; cyhz is the sample rate,
 * cylv the bits per sample, blockSize the size of the PCM it decodes to. originalData is the
 * whole packet after the length field, as it is written into a recording.
 */
public class AudioData {
	private int voiceType;
	private int cyhz;
	private int cylv;
	private int channelNum;
	private int blockSize;
	private byte[] audioData;
	private byte[] originalData;

	public int getVoiceType() {
		return voiceType;
	}

	public void setVoiceType(int voiceType) {
		this.voiceType = voiceType;
	}

	public int getCyhz() {
		return cyhz;
	}

	public void setCyhz(int cyhz) {
		this.cyhz = cyhz;
	}

	public void setCylv(int cylv) {
		this.cylv = cylv;
	}

	public void setChannelNum(int channelNum) {
		this.channelNum = channelNum;
	}

	public int getBlockSize() {
		return blockSize;
	}

	public void setBlockSize(int blockSize) {
		this.blockSize = blockSize;
	}

	public byte[] getAudioData() {
		return audioData;
	}

	public void setAudioData(byte[] audioData) {
		this.audioData = audioData;
	}

	public byte[] getOriginalData() {
		return originalData;
	}

	public void setOriginalData(byte[] originalData) {
		this.originalData = originalData;
	}
}
