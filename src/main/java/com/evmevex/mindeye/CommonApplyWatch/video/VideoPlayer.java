package com.evmevex.mindeye.CommonApplyWatch.video;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.evmevex.mindeye.CommonApplyWatch.CommonApplyWatchManager;
import com.evmevex.mindeye.handledata.audio.AudioData;
import com.evmevex.mindeye.handledata.video.VideoInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays the live stream. A decode thread takes packets from videoDataQueue: video is decoded to
 * bitmaps queued in dataQueue, audio is decoded and played while CommonApplyWatchManager.isShowAudio.
 * A show thread posts the bitmaps to the handler (msg.obj is the Bitmap) while isShowVideo, and
 * once a second posts the received bytes of that second to the flow handler (msg.what).
 * Every packet from the latest key frame on is also queued in originalDataQueue, in the record
 * format RecordVideoManager writes: position (4), key frame flag (4), length (4), packet. While
 * not recording, each key frame starts the queue afresh, so a recording starts with a key frame.
 */
public class VideoPlayer {

	/** received VideoInfo and AudioData waiting to be decoded */
	public static LinkedBlockingQueue<Object> videoDataQueue = new LinkedBlockingQueue<Object>();
	/** decoded pictures waiting to be shown */
	public static LinkedBlockingQueue<Bitmap> dataQueue = new LinkedBlockingQueue<Bitmap>();
	/** number of pictures in dataQueue */
	public static int myBitmapCount;
	/** video packets received since the player was cleared */
	public static int videoPacketCount;
	/** packets to record */
	public static LinkedBlockingQueue<byte[]> originalDataQueue = new LinkedBlockingQueue<byte[]>();
	public static boolean isRecordVideo;
	/** time of the first frame in originalDataQueue, in tenths of a second since midnight */
	public static ArrayList<Integer> tempTimeList = new ArrayList<Integer>();
	/** position of the last frame in originalDataQueue, in tenths of a second after the first */
	public static int maxPosition;
	/** the last decoded picture, for screenshots */
	public static Bitmap videoTempImg;
	private static SmoothFrame smoothFrame = new SmoothFrame();

	private Handler handler;
	private Handler refreshFlowUIHandler;
	/** voice type of the last audio packet, -1 until one arrives */
	private int voiceType = -1;
	private DecodeRunnable decodeRunnable;
	private ShowRunnable showRunnable;
	private int frameRate;
	private volatile int flowBytes;


	public synchronized void start() {
		if (decodeRunnable != null) {
			return;
		}
		decodeRunnable = new DecodeRunnable();
		showRunnable = new ShowRunnable();
		new Thread(decodeRunnable).start();
		new Thread(showRunnable).start();
	}

	public synchronized void stop() {
		if (decodeRunnable != null) {
			decodeRunnable.isRun = false;
			showRunnable.isRun = false;
			decodeRunnable = null;
			showRunnable = null;
		}
	}

	/**
	 * Drops everything queued and forgets the voice type.
	 */
	public void clear() {
		videoDataQueue.clear();
		dataQueue.clear();
		originalDataQueue.clear();
		tempTimeList.clear();
		maxPosition = 0;
		myBitmapCount = 0;
		videoPacketCount = 0;
		voiceType = -1;
	}

	class DecodeRunnable implements Runnable {
		private volatile boolean isRun = true;
		private final MediaDecoder decoder = new MediaDecoder();

		@Override
		public void run() {
			while (isRun) {
				Object object;
				try {
					object = videoDataQueue.poll(100, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					e.printStackTrace();
					continue;
				}
				if (object instanceof VideoInfo) {
					VideoInfo videoInfo = (VideoInfo) object;
					flowBytes += videoInfo.getOriginalData().length;
					recordVideo(videoInfo);
					Bitmap bitmap = decodeVideo(videoInfo);
					if (bitmap != null) {
						videoTempImg = bitmap;
						dataQueue.offer(bitmap);
						synchronized (VideoPlayer.class) {
							myBitmapCount++;
						}
					}
				} else if (object instanceof AudioData) {
					AudioData audioData = (AudioData) object;
					flowBytes += audioData.getOriginalData().length;
					voiceType = audioData.getVoiceType();
					if (!tempTimeList.isEmpty()) {
						originalDataQueue.offer(recordPacket(maxPosition, 0, audioData.getOriginalData()));
					}
					if (CommonApplyWatchManager.isShowAudio) {
						playAudio(audioData);
					}
				}
			}
			release();
		}

		/**
		 * Decodes one frame. The decoder is (re)made when the picture size changes; its output is
		 * taken as RGB 565 pixels.
		 */
		private Bitmap decodeVideo(VideoInfo videoInfo) {
			int width = videoInfo.getImgWidth();
			int height = videoInfo.getImgHeigth();
			frameRate = videoInfo.getFrameRate();
			return decoder.decodeVideo(width, height, frameRate, videoInfo.getData());
		}

		private void playAudio(AudioData audioData) {
			decoder.playAudio(audioData.getVoiceType(), audioData.getBlockSize(), audioData.getAudioData(),
					audioData.getCyhz());
		}

		private void release() {
			decoder.release();
		}

	}

	class ShowRunnable implements Runnable {
		private volatile boolean isRun = true;

		@Override
		public void run() {
			long flowTime = System.currentTimeMillis();
			while (isRun) {
				long now = System.currentTimeMillis();
				if (now - flowTime >= 1000) {
					if (refreshFlowUIHandler != null) {
						refreshFlowUIHandler.sendEmptyMessage(flowBytes);
					}
					flowBytes = 0;
					flowTime = now;
				}
				Bitmap bitmap;
				try {
					bitmap = dataQueue.poll(100, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					e.printStackTrace();
					continue;
				}
				if (bitmap == null) {
					continue;
				}
				synchronized (VideoPlayer.class) {
					if (myBitmapCount > 0) {
						myBitmapCount--;
					}
				}
				if (CommonApplyWatchManager.isShowVideo && handler != null) {
					Message msg = handler.obtainMessage();
					msg.obj = bitmap;
					handler.sendMessage(msg);
				}
				try {
					Thread.sleep(smoothFrame.getDelay(frameRate, myBitmapCount));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void recordVideo(VideoInfo videoInfo) {
		int time = videoInfo.getHour() * 36000 + videoInfo.getMinute() * 600 + videoInfo.getSecond() * 10
				+ videoInfo.getMillSec() / 100;
		if (!isRecordVideo && videoInfo.getIsKey() == 1) {
			originalDataQueue.clear();
			tempTimeList.clear();
		}
		if (tempTimeList.isEmpty()) {
			if (videoInfo.getIsKey() != 1) {
				return;
			}
			tempTimeList.add(time);
		}
		maxPosition = time - tempTimeList.get(0);
		originalDataQueue.offer(recordPacket(maxPosition, videoInfo.getIsKey(), videoInfo.getOriginalData()));
	}

	private byte[] recordPacket(int position, int isKey, byte[] packet) {
		ByteBuffer record = ByteBuffer.allocate(12 + packet.length);
		record.putInt(position);
		record.putInt(isKey);
		record.putInt(packet.length);
		record.put(packet);
		return record.array();
	}


	public static SmoothFrame getSmoothFrame() {
		return smoothFrame;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setRefreshFlowUIHandler(Handler refreshFlowUIHandler) {
		this.refreshFlowUIHandler = refreshFlowUIHandler;
	}

	public int getVoiceType() {
		return voiceType;
	}
}
