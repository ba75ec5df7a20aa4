package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) FPSLogger, which is not served by any registry:
 * logs the frames drawn per second, about once a second.
 */
public class FPSLogger implements IUpdateHandler {
	private float seconds;
	private int frames;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		seconds += pSecondsElapsed;
		frames++;
		if (seconds >= 1) {
			Log.d("AndEngine", "FPS: " + frames / seconds);
			reset();
		}
	}

	@Override
	public void reset() {
		seconds = 0;
		frames = 0;
	}
}
