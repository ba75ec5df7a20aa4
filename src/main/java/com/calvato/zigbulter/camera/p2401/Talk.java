package com.calvato.zigbulter.camera.p2401;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Talking to the P2401 camera: between start and stop it is ready; between startTalk and
 * stopTalk the phone's microphone is recorded. The camera SDK takes no talk data, so the
 * recording goes nowhere.
 */
public class Talk {

	private static final int SAMPLE_RATE = 8000;

	private boolean running = false;
	private AudioRecord audioRecord;
	private int devType;

	public void start() {
		running = true;
	}

	public void stop() {
		stopTalk();
		running = false;
	}

	public void startTalk(int devType) {
		if (!running || audioRecord != null) {
			return;
		}
		this.devType = devType;
		try {
			int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT);
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
					AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
			audioRecord.startRecording();
		} catch (Exception e) {
			e.printStackTrace();
			if (audioRecord != null) {
				audioRecord.release();
			}
			audioRecord = null;
		}
	}

	public void stopTalk() {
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
