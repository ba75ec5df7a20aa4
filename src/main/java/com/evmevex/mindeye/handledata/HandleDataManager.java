package com.evmevex.mindeye.handledata;

import com.evmevex.mindeye.handledata.MindeyeInterface.ReceiveAlarmInfoListener;
import com.evmevex.mindeye.handledata.audio.AudioData;
import com.evmevex.mindeye.handledata.video.VideoInfo;
import com.evmevex.mindeye.protocol.message.JsonMessage;
import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;

import java.util.concurrent.LinkedBlockingQueue;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * Handles what a connection receives besides responses: alarms go to the listener, video and
 * audio packets are parsed into VideoInfo and AudioData and queued in dataQueue, from where
 * CommonApplyWatchManager passes them to the player.
 */
public class HandleDataManager {

	/** parsed packets of all connections; packets that find it full are dropped */
	public static LinkedBlockingQueue<Object> dataQueue = new LinkedBlockingQueue<Object>(500);

	private ReceiveAlarmInfoListener receiveAlarmInfoListener;

	public void handleMessage(ResponseJsonMessage responseJsonMessage) {
		if (responseJsonMessage.getMessageId() == MessageID.ALARM_INFO_MSG_ID && receiveAlarmInfoListener != null) {
			receiveAlarmInfoListener.receiveAlarmInfo(responseJsonMessage);
		}
	}

	/**
	 * Parses a 1504 or 1505 packet (the bytes after the length field).
	 * Video: year (2), month, day, hour, minute, second (1 each), milliseconds (2), codec (1),
	 * key frame flag (1), width (2), height (2), frame rate (1), then the H.264 data.
	 * Audio: voice type (1), sample rate (2), bits (1), channels (1), block size (2), then the data.
	 */
	public void handleMediaData(byte[] packet) {
		IoBuffer buf = IoBuffer.wrap(packet);
		short msgID = buf.getShort();
		byte mesType = buf.get();
		buf.position(JsonMessage.headLength(mesType));
		if (msgID == MessageID.VIDEO_DATA_MSG_ID) {
			VideoInfo videoInfo = new VideoInfo();
			buf.getShort();// year
			buf.get();// month
			buf.get();// day
			videoInfo.setHour(buf.get());
			videoInfo.setMinute(buf.get());
			videoInfo.setSecond(buf.get());
			videoInfo.setMillSec(buf.getShort());
			buf.get();// codec type
			videoInfo.setIsKey(buf.get());
			videoInfo.setImgWidth(buf.getShort() & 0xffff);
			videoInfo.setImgHeigth(buf.getShort() & 0xffff);
			videoInfo.setFrameRate(buf.get());
			byte[] data = new byte[buf.remaining()];
			buf.get(data);
			videoInfo.setData(data);
			videoInfo.setOriginalData(packet);
			dataQueue.offer(videoInfo);
		} else if (msgID == MessageID.AUDIO_DATA_MSG_ID) {
			AudioData audioData = new AudioData();
			audioData.setVoiceType(buf.get());
			audioData.setCyhz(buf.getShort() & 0xffff);
			audioData.setCylv(buf.get());
			audioData.setChannelNum(buf.get());
			audioData.setBlockSize(buf.getShort() & 0xffff);
			byte[] data = new byte[buf.remaining()];
			buf.get(data);
			audioData.setAudioData(data);
			audioData.setOriginalData(packet);
			dataQueue.offer(audioData);
		}
	}

	public void clear() {
		dataQueue.clear();
	}

	public void setReceiveAlarmInfoListener(ReceiveAlarmInfoListener receiveAlarmInfoListener) {
		this.receiveAlarmInfoListener = receiveAlarmInfoListener;
	}
}
