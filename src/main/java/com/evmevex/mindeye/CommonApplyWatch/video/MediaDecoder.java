/*
 * Decodes H.264 frames into RGB 565 bitmaps and plays Speex, ADPCM or raw PCM packets through one
 * mono 16-bit AudioTrack. Each decoder and the track are made on first use and kept between calls.
 * The video decoder is replaced when the frame size changes, and the track when the sample rate
 * changes. release frees all of them and nulls the fields, so a later call builds them again.
 */
package com.evmevex.mindeye.CommonApplyWatch.video;

import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.evmevex.mindeye.codec.ADPCMDecode;
import com.evmevex.mindeye.codec.H264Decode;
import com.evmevex.mindeye.codec.SpeexDecode;

import java.nio.ByteBuffer;

/**
 * The decoders and the audio output of one player (live view or local playback): frames to
 * bitmaps, audio packets to the speaker.
 */
public class MediaDecoder {
	private H264Decode h264Decode;
	private int decodeWidth;
	private int decodeHeight;
	private SpeexDecode speexDecode;
	private ADPCMDecode aDPCMDecode;
	private AudioTrack audioTrack;
	private int audioSampleRate;

	/**
	 * Decodes one frame. The decoder is (re)made when the picture size changes; its output is
	 * taken as RGB 565 pixels.
	 */
	public Bitmap decodeVideo(int width, int height, int frameRate, byte[] data) {
		if (width <= 0 || height <= 0) {
			return null;
		}
		if (h264Decode == null || width != decodeWidth || height != decodeHeight) {
			if (h264Decode != null) {
				h264Decode.releaseH264Decode();
			}
			h264Decode = new H264Decode(width, height, 0, 0, frameRate);
			decodeWidth = width;
			decodeHeight = height;
		}
		byte[] pixels = h264Decode.decodeData(data);
		// RGB 565 takes 2 bytes a pixel, so a 640x480 frame needs 614400 bytes; shorter output
		// gives null rather than a partial picture.
		if (pixels == null || pixels.length < width * height * 2) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels, 0, width * height * 2));
		return bitmap;
	}

	/** Plays one audio packet: voiceType 0 Speex, 1 ADPCM, 2 PCM. */
	public void playAudio(int voiceType, int blockSize, byte[] data, int sampleRate) {
		// Decoders write into a buffer of blockSize bytes; the length they return is clipped to it
		// when written.
		byte[] pcm = new byte[blockSize];
		int length;
		if (voiceType == 0) {
			if (speexDecode == null) {
				speexDecode = new SpeexDecode(0);
			}
			length = speexDecode.decodeData(data, pcm);
		} else if (voiceType == 1) {
			if (aDPCMDecode == null) {
				aDPCMDecode = new ADPCMDecode(0);
			}
			length = aDPCMDecode.decodeData(data, pcm);
		} else {
			// Any voice type other than 0 or 1 is played as it came.
			pcm = data;
			length = pcm.length;
		}
		// A failed or empty decode plays nothing and creates no track.
		if (length <= 0) {
			return;
		}
		// The sample rate is given when the track is built, so a packet at another rate rebuilds
		// it.
		if (audioTrack == null || audioSampleRate != sampleRate) {
			if (audioTrack != null) {
				audioTrack.release();
			}
			audioSampleRate = sampleRate;
			int bufferSize = AudioTrack.getMinBufferSize(audioSampleRate, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT);
			// The buffer is the larger of the platform minimum and four packets, e.g. at least
			// 1280 bytes for 320-byte packets.
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, audioSampleRate, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, pcm.length * 4), AudioTrack.MODE_STREAM);
			audioTrack.play();
		}
		audioTrack.write(pcm, 0, Math.min(length, pcm.length));
	}

	public void release() {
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
