/*
 * Streams microphone audio to a network camera for two-way talk. talk() opens an 8 kHz mono 16-bit
 * AudioRecord and starts AudioSendThread, which opens a socket, sends an HTTP POST header to the
 * camera's instream CGI, then turns each recorded PCM chunk into u-law through
 * UlawEncoderInputStream and writes it to the socket. The volatile isTalk flag is shared between
 * the caller and the thread; stopTalk clears it, releases the recorder and interrupts the thread.
 * getInstance returns one shared instance built without an address, so setCameralIp, and
 * setCameralPort if not 80, must be called before talk.
 */
package com.calvato.zigbulter.mobile.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class CameraTalk {
	private String cameralIp;
	private int cameralPort = 80;
	private static int sampleRateInHz = 8000;
	private static int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO; // 单声道
	private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT; // 音频格式:对应于AudioTrack类中的AudioFormat
	private int audioSource = MediaRecorder.AudioSource.MIC;
	private int bufferSizeInBytes = 0;
	private volatile boolean isTalk = false;
	private AudioRecord audioRecord;
	private AudioSendThread audioSendThread = null;
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	public static CameraTalk talker = null;

	public CameraTalk() {
	}

	public CameraTalk(String ip, int port) {
		this.cameralIp = ip;
		this.cameralPort = port;
	}

	public static CameraTalk getInstance() {
		if (talker == null) {
			talker = new CameraTalk();
		}
		return talker;
	}

	public void talk() {
		// Ends any earlier session first so that a single recorder and send loop are active.
		stopTalk();
		// Each read in the send thread uses this same minimum buffer size.
		bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
				channelConfig, audioFormat);
		audioRecord = new AudioRecord(audioSource, sampleRateInHz,
				channelConfig, audioFormat, bufferSizeInBytes);
		audioRecord.startRecording();
		isTalk = true;
		audioSendThread = new AudioSendThread();
		audioSendThread.start();
	}

	class AudioSendThread extends Thread {
		/**
		 * Keeps its own reference, so the thread can still release the recorder after stopTalk
		 * sets the field to null.
		 */
		private final AudioRecord recorder = audioRecord;

		@Override
		public void run() {

			Socket socket = null;
			OutputStream os;
			try {
				socket = new Socket(cameralIp, cameralPort);
				os = socket.getOutputStream();
				// Content-Length is a fixed 30000000 rather than a real length, since the body is
				// an open-ended audio stream.
				String head = "POST /cgi-bin/instream.cgi HTTP/1.1\r\nContent-Type: audio/basic\r\nCache-Control: no-cache\r\nUser-Agent: Mozilla/4.0 (compatible; )\r\nContent-Length:30000000\r\nConnection: Keep-Alive\r\nCookie: NetworkCamera_Volume=100\r\n";
				// Basic credentials are sent as a fixed, already encoded value.
				head += "Authorization: Basic YWRtaW46YWRtaW4=\r\n\r\n\r\n";
				os.write(head.getBytes());
				os.flush();
			} catch (Exception e) {
				e.printStackTrace();
				try {
					if (socket != null) {
						socket.close();
					}
				} catch (IOException ce) {
				}
				// On connection failure the recorder is released and the thread ends without
				// streaming.
				recorder.release();
				return;
			}
			byte[] audiodata = new byte[bufferSizeInBytes];
			int readsize = 0;
			boolean failed = false;
			while (true) {
				// Checked before each read, so a cleared isTalk or an earlier error releases the
				// recorder and closes the socket.
				if (!isTalk || failed) {
					recorder.release();
					try {
						os.close();
						socket.close();
					} catch (IOException e) {
						break;
					}
					break;
				}
				readsize = recorder.read(audiodata, 0, bufferSizeInBytes);
				// A negative read is an error code and ends the loop on the next pass; a zero read
				// just reads again.
				if (readsize < 0) {
					failed = true;
				} else if (readsize > 0) {
					InputStream is = new ByteArrayInputStream(audiodata, 0, readsize);
					UlawEncoderInputStream uis = null;
					try {
						// Each chunk is encoded and written in pieces of up to 1024 bytes,
						// flushing after every write.
						uis = new UlawEncoderInputStream(is, 0);
						byte[] buff = new byte[1024];
						int l = uis.read(buff);
						while (l > 0) {
							os.write(buff, 0, l);
							os.flush();
							l = uis.read(buff);
						}
					} catch (Exception e) {
						failed = true;
					} finally {
						try {
							uis.close();
						} catch (Exception e) {
						}
					}
				}
			}
		}

	}

	public String getCameralIp() {
		return cameralIp;
	}

	public void setCameralIp(String cameralIp) {
		this.cameralIp = cameralIp;
	}

	public int getCameralPort() {
		return cameralPort;
	}

	public void setCameralPort(int cameralPort) {
		this.cameralPort = cameralPort;
	}

	/**
	 * Clears the flag before releasing the recorder, so the send loop stops at its next check.
	 */
	public void stopTalk() {
		isTalk = false;
		if (audioRecord != null) {
			audioRecord.release();
			audioRecord = null;
		}
		if (audioSendThread != null) {
			try {
				audioSendThread.interrupt();
			} catch (Exception e) {
			}
		}
	}
}
