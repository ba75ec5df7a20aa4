package com.evmevex.mindeye.CommonApplyWatch.video;

/**
 * Paces the display of decoded frames. Frames are shown at the stream's frame rate, a little
 * faster when pictures pile up; for two seconds after a PTZ command they are shown as soon as
 * they are decoded, so the picture follows the camera without lag.
 */
public class SmoothFrame {

	private static final long PTZ_PERIOD = 2000;

	private volatile long ptzStartTime;

	public void startPTZ() {
		ptzStartTime = System.currentTimeMillis();
	}

	/**
	 * Milliseconds to wait before showing the next frame.
	 * @param frameRate frames per second of the stream; 0 or less counts as 25
	 * @param waitingFrames decoded frames not shown yet
	 */
	public long getDelay(int frameRate, int waitingFrames) {
		if (System.currentTimeMillis() - ptzStartTime < PTZ_PERIOD) {
			return 0;
		}
		if (frameRate <= 0) {
			frameRate = 25;
		}
		long delay = 1000 / frameRate;
		if (waitingFrames > frameRate) {
			delay = delay / 2;
		}
		return delay;
	}
}
