package com.calvato.zigbulter.camera.p2401;

import com.ipc.sdk.FSApi;

/**
 * The camera's sound for the P2401 view: the audio stream runs between start and stop, and is
 * heard only while enableSound is set.
 */
public class Audio {

	public boolean enableSound = false;

	private boolean running = false;

	public void start() {
		if (!running) {
			FSApi.startAudioStream(0);
			running = true;
		}
	}

	public void stop() {
		if (running) {
			FSApi.stopAudioStream(0);
			running = false;
		}
	}
}
