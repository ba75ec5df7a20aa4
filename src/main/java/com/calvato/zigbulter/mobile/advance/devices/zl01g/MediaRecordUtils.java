/*
 * Keeps one shared MediaRecorder that writes microphone audio to /dev/null only so its peak
 * amplitude can be read. A main-looper Handler polls that peak every SPACE milliseconds and passes
 * the level to the callback. startRecord begins recording and polling. stopRecord cancels the
 * polling before it stops and releases the recorder. A non-null mediaRecorder field means
 * recording is running.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

/**
 * Measures the loudness around the phone (microphone, nothing is kept) while music plays, so the
 * colour light can follow it. The level in dB goes to the callback about every 100 ms.
 */
public class MediaRecordUtils {

	public interface dbCallBack {
		void getValue(double db);
	}

	/**
	 * Polling interval in milliseconds.
	 */
	private static final int SPACE = 100;

	private static MediaRecordUtils instance;

	private MediaRecorder mediaRecorder;
	private dbCallBack callBack;
	private Handler handler = new Handler(Looper.getMainLooper());

	private Runnable updateMicStatus = new Runnable() {
		public void run() {
			if (mediaRecorder == null) {
				return;
			}
			double ratio = mediaRecorder.getMaxAmplitude();
			// getMaxAmplitude returns the peak since the previous call, so each sample covers one
			// interval. A peak of 1000 gives 20 × log10(1000) = 60 dB, and a peak of 0 or 1 gives
			// 0.
			double db = ratio > 1 ? 20 * Math.log10(ratio) : 0;
			if (callBack != null) {
				callBack.getValue(db);
			}
			handler.postDelayed(updateMicStatus, SPACE);
		}
	};

	public static synchronized MediaRecordUtils getInstance() {
		if (instance == null) {
			instance = new MediaRecordUtils();
		}
		return instance;
	}

	public void setDBCallBack(dbCallBack callBack) {
		this.callBack = callBack;
	}

	public void startRecord() {
		// A second start while recording is ignored, so only one recorder and one polling loop
		// ever run.
		if (mediaRecorder != null) {
			return;
		}
		try {
			mediaRecorder = new MediaRecorder();
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mediaRecorder.setOutputFile("/dev/null");
			mediaRecorder.prepare();
			mediaRecorder.start();
			handler.post(updateMicStatus);
		} catch (Exception e) {
			e.printStackTrace();
			// A failed setup drops the half-built recorder, so a later startRecord can try again.
			release();
		}
	}

	public void stopRecord() {
		handler.removeCallbacks(updateMicStatus);
		if (mediaRecorder != null) {
			try {
				mediaRecorder.stop();
			} catch (Exception e) {
			}
			release();
		}
	}

	private void release() {
		if (mediaRecorder != null) {
			mediaRecorder.release();
			mediaRecorder = null;
		}
	}
}
