package com.fos.sdk;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Foscam camera SDK's JNI entry points (libFosSdkJNI), which are not served by any
 * registry. Same static methods as the callers use; the return code 0 means success and any other
 * value failure, as the callers read them.
 * <p>
 * Login, moves, presets and pictures come from the camera: Login opens a TCP session to the
 * camera stand-in (standin.CameraStandIn: the camera's ip and port as given to Create) that stays
 * open until Logout or Release; UTF-8 text lines ending in '\n', one answer line per request:
 * <pre>
 *   LOGIN &lt;user&gt; &lt;password&gt;   -&gt; OK | FAIL      (each field URL-encoded)
 *   PTZ &lt;cmd&gt;                 -&gt; OK             PtzCmd
 *   PRESET &lt;name&gt;             -&gt; OK | FAIL      PTZGoToPresetPoint
 *   FRAME                     -&gt; FRAME &lt;w&gt; &lt;h&gt; &lt;rrggbb&gt;   the current picture, one solid colour
 * </pre>
 * A refused connection, or no line within the timeout passed to Login, makes Login fail. The LAN
 * and WAN handles (last argument of Create) use the same address.
 * <p>
 * Video: once OpenVideo succeeded, GetVideoData asks the camera for a frame at most every 40 ms
 * (len 0 in between) and fills it with the colour it sent. NetSnap returns the current frame as a
 * JPEG. StartRecord writes the camera's frames, one JPEG every 40 ms back to back (a motion-JPEG
 * stream), to the file at the path it is given until StopRecord. Audio, talk, stream type and Wi-Fi
 * calls succeed on a logged-in handle and carry no data; GetWifiConfig returns the SSID last set
 * through SetWifiSetting for the same camera address.
 */
public class FosSdkJNI {

	private static final int OK = 0;
	private static final int FAILED = 1;
	private static final int USER_OR_PASSWORD_ERROR = 2;
	private static final int CONNECT_FAILED = 3;

	private static final int FRAME_INTERVAL_MS = 40;

	private static class Handle {
		String ip;
		int port;
		String user;
		String password;
		boolean loggedIn;
		boolean videoOpen;
		long lastFrameTime;
		Socket socket;
		BufferedReader in;
		OutputStream out;
		Thread recording;

		/** Sends one line to the camera and returns its answer, null if the session is gone. */
		synchronized String ask(String line) {
			try {
				out.write((line + "\n").getBytes("UTF-8"));
				out.flush();
				return in.readLine();
			} catch (Exception e) {
				return null;
			}
		}

		synchronized void close() {
			loggedIn = false;
			videoOpen = false;
			if (recording != null) {
				recording.interrupt();
				recording = null;
			}
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (Exception e) {
			}
			socket = null;
		}
	}

	private static final ConcurrentHashMap<Integer, Handle> handles = new ConcurrentHashMap<Integer, Handle>();
	/** SSID last set per camera address ("ip:port"). */
	private static final HashMap<String, String> wifiSsids = new HashMap<String, String>();
	private static int nextHandle = 1;

	public static void Init() {
	}

	public static void DeInit() {
		handles.clear();
	}

	public static synchronized int Create(String ip, String uid, String user, String password,
			short webPort, short mediaPort, int reserved, int connectType) {
		Handle h = new Handle();
		h.ip = ip;
		h.port = webPort & 0xFFFF;
		h.user = user;
		h.password = password;
		int handleNo = nextHandle++;
		handles.put(handleNo, h);
		return handleNo;
	}

	public static int Login(int handleNo, int privilege, int timeoutMs) {
		Handle h = handles.get(handleNo);
		if (h == null) {
			return FAILED;
		}
		h.close();
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(h.ip, h.port), timeoutMs);
			socket.setSoTimeout(timeoutMs);
			h.socket = socket;
			h.out = socket.getOutputStream();
			h.in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			String line = h.ask("LOGIN " + encode(h.user) + " " + encode(h.password));
			if (line == null) {
				h.close();
				return CONNECT_FAILED;
			}
			if (!line.trim().equals("OK")) {
				h.close();
				return USER_OR_PASSWORD_ERROR;
			}
			h.loggedIn = true;
			return OK;
		} catch (Exception e) {
			h.close();
			return CONNECT_FAILED;
		}
	}

	private static String encode(String s) throws UnsupportedEncodingException {
		return URLEncoder.encode(s == null ? "" : s, "UTF-8");
	}

	private static Handle loggedIn(int handleNo) {
		Handle h = handles.get(handleNo);
		return h != null && h.loggedIn ? h : null;
	}

	private static int result(Handle h) {
		return h != null ? OK : FAILED;
	}

	public static int Logout(int handleNo, int timeoutMs) {
		Handle h = handles.get(handleNo);
		if (h == null) {
			return FAILED;
		}
		h.close();
		return OK;
	}

	public static void Release(int handleNo) {
		Handle h = handles.remove(handleNo);
		if (h != null) {
			h.close();
		}
	}

	public static int CheckHandle(int handleNo, int reserved) {
		return result(loggedIn(handleNo));
	}

	public static int OpenVideo(int handleNo, int channel, int timeoutMs) {
		Handle h = loggedIn(handleNo);
		if (h != null) {
			h.videoOpen = true;
			h.lastFrameTime = 0;
		}
		return result(h);
	}

	public static int CloseVideo(int handleNo, int timeoutMs) {
		Handle h = handles.get(handleNo);
		if (h != null) {
			h.videoOpen = false;
		}
		return result(h);
	}

	public static int GetVideoData(int handleNo, FrameData frame, int format) {
		Handle h = loggedIn(handleNo);
		long now = System.currentTimeMillis();
		if (h == null || !h.videoOpen || now - h.lastFrameTime < FRAME_INTERVAL_MS) {
			frame.len = 0;
			return FAILED;
		}
		h.lastFrameTime = now;
		String[] picture = picture(h);
		if (picture == null) {
			frame.len = 0;
			return FAILED;
		}
		int width = Integer.parseInt(picture[1]);
		int height = Integer.parseInt(picture[2]);
		int rgb = Integer.parseInt(picture[3], 16);
		int size = width * height * 4;
		if (frame.data == null || frame.data.length < size) {
			frame.data = new byte[size];
		}
		for (int i = 0; i < size; i += 4) {
			frame.data[i] = (byte) (rgb >> 16);
			frame.data[i + 1] = (byte) (rgb >> 8);
			frame.data[i + 2] = (byte) rgb;
			frame.data[i + 3] = (byte) 0xFF;
		}
		frame.picWidth = width;
		frame.picHeight = height;
		frame.len = size;
		return OK;
	}

	/** The camera's current picture: FRAME, width, height and colour; null if it sent none. */
	private static String[] picture(Handle h) {
		String line = h.ask("FRAME");
		String[] w = line == null ? null : line.trim().split(" ");
		return w != null && w.length == 4 && w[0].equals("FRAME") ? w : null;
	}

	public static int PtzCmd(int handleNo, int cmd, int timeoutMs) {
		Handle h = loggedIn(handleNo);
		return h != null && "OK".equals(h.ask("PTZ " + cmd)) ? OK : FAILED;
	}

	public static int PTZGoToPresetPoint(int handleNo, String pointName, int timeoutMs) {
		Handle h = loggedIn(handleNo);
		try {
			return h != null && "OK".equals(h.ask("PRESET " + encode(pointName))) ? OK : FAILED;
		} catch (UnsupportedEncodingException e) {
			return FAILED;
		}
	}

	public static int StartRecord(int handleNo, int type, String path) {
		final Handle h = loggedIn(handleNo);
		if (h == null || h.recording != null) {
			return FAILED;
		}
		final OutputStream file;
		try {
			file = new FileOutputStream(path);
		} catch (IOException e) {
			return FAILED;
		}
		h.recording = new Thread() {
			@Override
			public void run() {
				try {
					while (true) {
						byte[] frame = jpeg(h);
						if (frame != null) {
							file.write(frame);
						}
						Thread.sleep(FRAME_INTERVAL_MS);
					}
				} catch (Exception e) {
					// stopped, or the file can take no more
				} finally {
					try {
						file.close();
					} catch (IOException e) {
					}
				}
			}
		};
		h.recording.start();
		return OK;
	}

	public static int StopRecord(int handleNo) {
		Handle h = loggedIn(handleNo);
		Thread recording = h == null ? null : h.recording;
		if (recording == null) {
			return FAILED;
		}
		recording.interrupt();
		try {
			recording.join();
		} catch (InterruptedException e) {
		}
		h.recording = null;
		return OK;
	}

	/** The camera's current picture as a JPEG, null if it sent none. */
	private static byte[] jpeg(Handle h) {
		String[] picture = picture(h);
		if (picture == null) {
			return null;
		}
		Bitmap bmp = Bitmap.createBitmap(Integer.parseInt(picture[1]), Integer.parseInt(picture[2]),
				Bitmap.Config.ARGB_8888);
		bmp.eraseColor(0xFF000000 | Integer.parseInt(picture[3], 16));
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
		bmp.recycle();
		return jpeg.toByteArray();
	}

	public static int NetSnap(int handleNo, int timeoutMs, byte[] data, int lenLimit) {
		Handle h = loggedIn(handleNo);
		byte[] bytes = h == null ? null : jpeg(h);
		if (bytes == null || bytes.length > lenLimit || bytes.length > data.length) {
			return FAILED;
		}
		System.arraycopy(bytes, 0, data, 0, bytes.length);
		return OK;
	}

	public static int OpenTalk(int handleNo, int timeoutMs) {
		return result(loggedIn(handleNo));
	}

	public static int CloseTalk(int handleNo, int timeoutMs) {
		return result(loggedIn(handleNo));
	}

	public static int OpenAudio(int handleNo, int channel, int timeoutMs) {
		return result(loggedIn(handleNo));
	}

	public static int CloseAudio(int handleNo, int timeoutMs) {
		return result(loggedIn(handleNo));
	}

	public static int SetMainVideoStreamType(int handleNo, int streamType, int timeoutMs) {
		return result(loggedIn(handleNo));
	}

	public static int SetWifiSetting(int handleNo, int timeoutMs, WifiSetting setting) {
		Handle h = loggedIn(handleNo);
		if (h != null) {
			synchronized (wifiSsids) {
				wifiSsids.put(h.ip + ":" + h.port, setting.ssid);
			}
		}
		return result(h);
	}

	public static int GetWifiConfig(int handleNo, int timeoutMs, WifiConfig config) {
		Handle h = loggedIn(handleNo);
		if (h != null) {
			synchronized (wifiSsids) {
				String ssid = wifiSsids.get(h.ip + ":" + h.port);
				config.ssid = ssid != null ? ssid : "";
			}
		}
		return result(h);
	}
}
