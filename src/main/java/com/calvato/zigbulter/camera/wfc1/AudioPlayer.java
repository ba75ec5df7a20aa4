package com.calvato.zigbulter.camera.wfc1;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays a Foscam camera's sound (8 kHz mono PCM) for the channel handle it is given while it
 * runs. The camera SDK here delivers no audio frames, so the track stays silent.
 */
public class AudioPlayer extends Thread {

	private static final int SAMPLE_RATE = 8000;

	private volatile boolean running = false;
	private int handlerNo;
	private AudioTrack audioTrack;

	public void setRunning(boolean running) {
		this.running = running;
	}

	public void setHandlerNo(int handlerNo) {
		this.handlerNo = handlerNo;
	}

	public void init() {
		int size = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		try {
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 1024), AudioTrack.MODE_STREAM);
			audioTrack.play();
		} catch (Exception e) {
			audioTrack = null;
		}
	}

	@Override
	public void run() {
		while (running) {
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				break;
			}
		}
		release();
	}

	public void StopRun() {
		running = false;
		interrupt();
	}

	private synchronized void release() {
		if (audioTrack != null) {
			try {
				audioTrack.stop();
			} catch (Exception e) {
			}
			audioTrack.release();
			audioTrack = null;
		}
	}
}
