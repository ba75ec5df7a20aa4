package com.evmevex.mindeye.mindeye_PlayBackLocal.video;

import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;

import com.evmevex.mindeye.codec.ADPCMDecode;
import com.evmevex.mindeye.codec.H264Decode;
import com.evmevex.mindeye.codec.SpeexDecode;
import com.evmevex.mindeye.mindeye_PlayBackLocal.PlayBackLocalManager;
import com.evmevex.mindeye.mindeye_PlayBackLocal.audio.AudioData;

import java.nio.ByteBuffer;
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
		private H264Decode h264Decode;
		private int decodeWidth;
		private int decodeHeight;
		private SpeexDecode speexDecode;
		private ADPCMDecode aDPCMDecode;
		private AudioTrack audioTrack;
		private int audioSampleRate;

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
			if (width <= 0 || height <= 0) {
				return null;
			}
			if (h264Decode == null || width != decodeWidth || height != decodeHeight) {
				if (h264Decode != null) {
					h264Decode.releaseH264Decode();
				}
				h264Decode = new H264Decode(width, height, 0, 0, videoInfo.getFrameRate());
				decodeWidth = width;
				decodeHeight = height;
			}
			byte[] pixels = h264Decode.decodeData(videoInfo.getData());
			if (pixels == null || pixels.length < width * height * 2) {
				return null;
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels, 0, width * height * 2));
			return bitmap;
		}

		private void playAudio(AudioData audioData) {
			byte[] pcm = new byte[audioData.getBlockSize()];
			int length;
			if (audioData.getVoiceType() == 0) {
				if (speexDecode == null) {
					speexDecode = new SpeexDecode(0);
				}
				length = speexDecode.decodeData(audioData.getAudioData(), pcm);
			} else if (audioData.getVoiceType() == 1) {
				if (aDPCMDecode == null) {
					aDPCMDecode = new ADPCMDecode(0);
				}
				length = aDPCMDecode.decodeData(audioData.getAudioData(), pcm);
			} else {
				pcm = audioData.getAudioData();
				length = pcm.length;
			}
			if (length <= 0) {
				return;
			}
			if (audioTrack == null || audioSampleRate != audioData.getCyhz()) {
				if (audioTrack != null) {
					audioTrack.release();
				}
				audioSampleRate = audioData.getCyhz();
				int bufferSize = AudioTrack.getMinBufferSize(audioSampleRate, AudioFormat.CHANNEL_OUT_MONO,
						AudioFormat.ENCODING_PCM_16BIT);
				audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, audioSampleRate, AudioFormat.CHANNEL_OUT_MONO,
						AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, pcm.length * 4), AudioTrack.MODE_STREAM);
				audioTrack.play();
			}
			audioTrack.write(pcm, 0, Math.min(length, pcm.length));
		}

		private void release() {
			if (h264Decode != null) {
				h264Decode.releaseH264Decode();
				h264Decode = null;
			}
			if (speexDecode != null) {
				speexDecode.releaseSpeexDecode();
				speexDecode = null;
			}
			if (aDPCMDecode != null) {
				aDPCMDecode.releaseSpeexDecode();
				aDPCMDecode = null;
			}
			if (audioTrack != null) {
				audioTrack.stop();
				audioTrack.release();
				audioTrack = null;
			}
		}
	}


	public void setVideoHandler(Handler videoHandler) {
		this.videoHandler = videoHandler;
	}
}
