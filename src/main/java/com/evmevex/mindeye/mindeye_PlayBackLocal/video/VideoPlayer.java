package com.evmevex.mindeye.mindeye_PlayBackLocal.video;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.evmevex.mindeye.CommonApplyWatch.video.MediaDecoder;
import com.evmevex.mindeye.mindeye_PlayBackLocal.PlayBackLocalManager;
import com.evmevex.mindeye.mindeye_PlayBackLocal.audio.AudioData;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays a recording. PlayBackLocalManager reads the file into videoDataQueue; the queue is
 * bounded, so reading keeps pace with playing. Frames are decoded and posted to the handler
 * (msg.obj is the Bitmap) at the frame rate, audio is decoded and played; nothing is taken
 * while playback is paused.
 */
public class VideoPlayer {

	/** positions of the key frames of the file, filled on the first play and used to seek */
	public static ArrayList<Integer> allKeyFramePositionList = new ArrayList<Integer>();
	public static LinkedBlockingQueue<Object> videoDataQueue = new LinkedBlockingQueue<Object>(100);
	public static int videoPacketCount;

	private Handler videoHandler;
	private PlayRunnable playRunnable;

	public synchronized void start() {
		if (playRunnable != null) {
			return;
		}
		playRunnable = new PlayRunnable();
		new Thread(playRunnable).start();
	}

	/**
	 * Ends playing and empties the queue, which also frees a reader blocked on it.
	 */
	public synchronized void stop() {
		if (playRunnable != null) {
			playRunnable.isRun = false;
			playRunnable = null;
		}
		videoDataQueue.clear();
		videoPacketCount = 0;
	}

	class PlayRunnable implements Runnable {
		private volatile boolean isRun = true;
		private final MediaDecoder decoder = new MediaDecoder();

		@Override
		public void run() {
			while (isRun) {
				if (PlayBackLocalManager.videoState == PlayBackLocalManager.PAUSE) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}
				Object object;
				try {
					object = videoDataQueue.poll(100, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					e.printStackTrace();
					continue;
				}
				if (object instanceof VideoInfo) {
					VideoInfo videoInfo = (VideoInfo) object;
					Bitmap bitmap = decodeVideo(videoInfo);
					if (bitmap != null && videoHandler != null) {
						Message msg = videoHandler.obtainMessage();
						msg.obj = bitmap;
						videoHandler.sendMessage(msg);
					}
					int frameRate = videoInfo.getFrameRate() > 0 ? videoInfo.getFrameRate() : 25;
					try {
						Thread.sleep(1000 / frameRate);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else if (object instanceof AudioData) {
					playAudio((AudioData) object);
				}
			}
			release();
		}

		/**
		 * Decodes one frame; the decoder output is taken as RGB 565 pixels.
		 */
		private Bitmap decodeVideo(VideoInfo videoInfo) {
			int width = videoInfo.getImgWidth();
			int height = videoInfo.getImgHeigth();
			return decoder.decodeVideo(width, height, videoInfo.getFrameRate(), videoInfo.getData());
		}

		private void playAudio(AudioData audioData) {
			decoder.playAudio(audioData.getVoiceType(), audioData.getBlockSize(), audioData.getAudioData(),
					audioData.getCyhz());
		}

		private void release() {
			decoder.release();
		}

	}


	public void setVideoHandler(Handler videoHandler) {
		this.videoHandler = videoHandler;
	}
}
