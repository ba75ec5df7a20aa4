package com.calvato.zigbulter.camera.wfc1;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Records the phone's microphone (8 kHz mono PCM) while talking to a Foscam camera. The camera
 * SDK here takes no talk data, so what is read is dropped.
 */
public class TalkThread extends Thread {

	private static final int SAMPLE_RATE = 8000;

	private volatile boolean running = false;
	private volatile boolean talking = false;
	private int handlerNo;
	private AudioRecord audioRecord;
	private int bufferSize;

	public void setRunning(boolean running) {
		this.running = running;
	}

	public void setHandlerNo(int handlerNo) {
		this.handlerNo = handlerNo;
	}

	public void init() {
		bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		try {
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 1024));
		} catch (Exception e) {
			audioRecord = null;
		}
	}

	public void startTalk() {
		talking = true;
	}

	@Override
	public void run() {
		byte[] buffer = new byte[Math.max(bufferSize, 1024)];
		try {
			if (audioRecord != null) {
				audioRecord.startRecording();
			}
			while (running && talking) {
				if (audioRecord == null || audioRecord.read(buffer, 0, buffer.length) <= 0) {
					Thread.sleep(40);
				}
			}
		} catch (Exception e) {
		}
		release();
	}

	public void StopTalk() {
		talking = false;
		running = false;
	}

	private synchronized void release() {
		if (audioRecord != null) {
			try {
				audioRecord.stop();
			} catch (Exception e) {
			}
			audioRecord.release();
			audioRecord = null;
		}
	}
}
