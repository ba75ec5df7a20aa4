/*
 * Captures 8 kHz mono 16-bit microphone audio on a background thread, halves each sample, and
 * posts each buffer to a Handler. When wired through setHandlers, the built-in handler prefixes
 * the buffer with a 7-byte header and passes it to sendAudioData. Capture runs while the static
 * isRun flag is true; after the loop ends the recorder is stopped and released.
 */
package com.evmevex.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.os.Handler;
import android.os.Message;

import com.evmevex.qysdk.implement.QYViewImplement;

import java.util.LinkedList;

public class RecordThread {
	private Handler handler;
	private QYViewImplement qyTalk;
	private int voiceType = 1;
	/**
	 * Static, so pause or start on any instance affects every instance; volatile so the recording
	 * thread sees the change.
	 */
	public static volatile boolean isRun = false;
	private boolean flag = true;
	private Handler voiceEncodeHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			byte[] pcm = (byte[]) msg.obj;
			byte[] array = new byte[pcm.length];
			byte[] encodamr = new byte[array.length + 7];

			// 7字节包头后接原始数据
			System.arraycopy(pcm, 0, encodamr, 7, pcm.length);
			encodamr[0] = 2;
			encodamr[1] = 0x1f;
			encodamr[2] = 0x40;
			encodamr[3] = 0x10;
			encodamr[4] = 0x01;
			// The length is stored big-endian in two bytes: 640 gives 0x02 then 0x80.
			encodamr[5] = (byte) (pcm.length >> 8 & 0xff); // 数据长度的高八位
			encodamr[6] = (byte) (pcm.length & 0xff); // 数据长度的低八位
			if (qyTalk != null) {
				if (qyTalk != null) {

					qyTalk.sendAudioData(encodamr);

				}
			}

		}
	};
	protected int writeBufSize = AudioRecord.getMinBufferSize(8000,
			AudioFormat.CHANNEL_IN_MONO,
			AudioFormat.ENCODING_PCM_16BIT);
	private AudioRecord recordAudioObject = new AudioRecord(
			AudioSource.MIC, 8000,
			AudioFormat.CHANNEL_IN_MONO,
			AudioFormat.ENCODING_PCM_16BIT, writeBufSize);

	private byte[] recordByteArray = new byte[640];
	private Thread record;
	private LinkedList<byte[]> saveRecordByteSize = new LinkedList<byte[]>();

	/**
	 * The thread starts at once, so isRun must already be true when it reaches the loop; otherwise
	 * the loop is skipped and the recorder released.
	 */
	public RecordThread() {

		record = new Thread(new recordSound());
		record.start();

	}

	// 每个16位小端样本算术右移一位
	public void calc1(byte[] lin, int off, int len) {
		int i, j;

		for (i = 0; i + 1 < len; i += 2) {
			j = (lin[(i + off)] & 0xff) | (lin[(i + off + 1)] << 8);

			// Example: bytes 0x00,0x80 give j = -32768, shifted to -16384, written back as
			// 0x00,0xC0.
			j >>= 1;

			lin[(i + off)] = (byte) j;
			lin[(i + off + 1)] = (byte) (j >> 8);
		}
	}

	class recordSound implements Runnable {

		@Override
		public void run() {
			try {
				recordAudioObject.startRecording();

				while (isRun) {
					int bufferReadResult = recordAudioObject.read(
							recordByteArray, 0, 640);
					// 640 bytes is 320 samples, which is 40 ms at 8000 Hz.
					calc1(recordByteArray, 0, 640);
					if ((bufferReadResult > 0) && (bufferReadResult > 0)) {
						// Cloned because recordByteArray is overwritten by the next read.
						byte[] bytes_pkg = recordByteArray.clone();
						// At most two buffers are kept, and the message carries the oldest, so
						// once the list is full each send is one buffer behind the latest read.
						if (saveRecordByteSize.size() >= 2)
							saveRecordByteSize.removeFirst();

						saveRecordByteSize.add(bytes_pkg);
						if (handler != null) {
							handler.sendMessage(handler
									.obtainMessage(bufferReadResult,
											saveRecordByteSize.getFirst()));
						}

					}

				}

				recordAudioObject.stop();
				recordAudioObject.release();
				recordAudioObject = null;
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

		}
	}

	public void pause() {
		isRun = false;
	}

	public void start() {
		if (!isRun) {
			isRun = true;
		}
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandlers(QYViewImplement qy) {
		setHandler(voiceEncodeHandler, qy);
	}

	public void setHandler(Handler handler, QYViewImplement qyTalk) {
		this.handler = handler;
		this.qyTalk = qyTalk;
	}

	public boolean isRun() {
		return isRun;
	}

	public void setRun(boolean isRun) {
		 RecordThread.isRun = isRun;
	}

}
