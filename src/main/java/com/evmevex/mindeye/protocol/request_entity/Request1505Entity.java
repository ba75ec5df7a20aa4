package com.evmevex.mindeye.protocol.request_entity;

/**
 * One packet of talk audio: voiceType 0 Speex, 1 ADPCM; cyhz is the sample rate, cylv the bits per
 * sample, blockSize the size of the PCM the audio was encoded from.
 */
public class Request1505Entity {
	private byte voiceType;
	private short cyhz;
	private byte cylv;
	private byte channelNum;
	private short blockSize;
	private byte[] audioData;

	public byte getVoiceType() {
		return voiceType;
	}

	public void setVoiceType(byte voiceType) {
		this.voiceType = voiceType;
	}

	public short getCyhz() {
		return cyhz;
	}

	public void setCyhz(short cyhz) {
		this.cyhz = cyhz;
	}

	public byte getCylv() {
		return cylv;
	}

	public void setCylv(byte cylv) {
		this.cylv = cylv;
	}

	public byte getChannelNum() {
		return channelNum;
	}

	public void setChannelNum(byte channelNum) {
		this.channelNum = channelNum;
	}

	public short getBlockSize() {
		return blockSize;
	}

	public void setBlockSize(short blockSize) {
		this.blockSize = blockSize;
	}

	public byte[] getAudioData() {
		return audioData;
	}

	public void setAudioData(byte[] audioData) {
		this.audioData = audioData;
	}
}
