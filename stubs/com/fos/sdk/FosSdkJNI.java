package com.fos.sdk;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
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
 * Only Login talks to a camera. Protocol spoken to the camera stand-in server (plain TCP on the
 * camera's ip and port as given to Create; UTF-8 text lines ending in '\n'; one short connection
 * per login):
 * <pre>
 *   app    -&gt; camera:  LOGIN &lt;user&gt; &lt;password&gt;     (each field URL-encoded, UTF-8)
 *   camera -&gt; app:     OK                            login accepted
 *                      FAIL                          user or password refused (any other line
 *                                                    counts the same)
 * </pre>
 * The app then closes the connection. A refused connection, or no line within the timeout passed to
 * Login, makes Login fail. The LAN and WAN handles (last argument of Create) use the same address.
 * <p>
 * Video: once OpenVideo succeeded, GetVideoData hands out a 160x90 frame of one solid colour at
 * most every 40 ms (len 0 in between). The colour is PALETTE[n % 8] (0x404040, 0xC03030,
 * 0x30A030, 0x3050C0, 0xC0B030, 0xA030A0, 0x30A0A0, 0xD07020),
 * where n counts the PTZ moves (PtzCmd other than PTZ_STOP, and PTZGoToPresetPoint) sent on that
 * handle, so a move shows as a colour change. NetSnap returns the current frame as a JPEG. Audio,
 * talk, recording, stream type and Wi-Fi calls succeed on a logged-in handle and carry no data;
 * GetWifiConfig returns the SSID last set through SetWifiSetting for the same camera address.
 */
public class FosSdkJNI {

	private static final int OK = 0;
	private static final int FAILED = 1;
	private static final int USER_OR_PASSWORD_ERROR = 2;
	private static final int CONNECT_FAILED = 3;

	/** PtzCmd command that stops a move; every other command is a move. */
	private static final int PTZ_STOP = 9;

	private static final int FRAME_WIDTH = 160;
	private static final int FRAME_HEIGHT = 90;
	private static final int FRAME_INTERVAL_MS = 40;
	private static final int[] PALETTE = { 0x404040, 0xC03030, 0x30A030, 0x3050C0, 0xC0B030,
			0xA030A0, 0x30A0A0, 0xD07020 };

	private static class Handle {
		String ip;
		int port;
		String user;
		String password;
		boolean loggedIn;
		boolean videoOpen;
		int moves;
		long lastFrameTime;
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
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(h.ip, h.port), timeoutMs);
			socket.setSoTimeout(timeoutMs);
			OutputStream out = socket.getOutputStream();
			out.write(("LOGIN " + encode(h.user) + " " + encode(h.password) + "\n").getBytes("UTF-8"));
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			String line = in.readLine();
			if (line == null) {
				return CONNECT_FAILED;
			}
			if (!line.trim().equals("OK")) {
				return USER_OR_PASSWORD_ERROR;
			}
			h.loggedIn = true;
			return OK;
		} catch (Exception e) {
			return CONNECT_FAILED;
		} finally {
			try {
				socket.close();
			} catch (Exception e) {
			}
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
		h.loggedIn = false;
		h.videoOpen = false;
		return OK;
	}

	public static void Release(int handleNo) {
		handles.remove(handleNo);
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
		int size = FRAME_WIDTH * FRAME_HEIGHT * 4;
		if (frame.data == null || frame.data.length < size) {
			frame.data = new byte[size];
		}
		int rgb = PALETTE[h.moves % PALETTE.length];
		for (int i = 0; i < size; i += 4) {
			frame.data[i] = (byte) (rgb >> 16);
			frame.data[i + 1] = (byte) (rgb >> 8);
			frame.data[i + 2] = (byte) rgb;
			frame.data[i + 3] = (byte) 0xFF;
		}
		frame.picWidth = FRAME_WIDTH;
		frame.picHeight = FRAME_HEIGHT;
		frame.len = size;
		return OK;
	}

	public static int PtzCmd(int handleNo, int cmd, int timeoutMs) {
		Handle h = loggedIn(handleNo);
		if (h != null && cmd != PTZ_STOP) {
			h.moves++;
		}
		return result(h);
	}

	public static int PTZGoToPresetPoint(int handleNo, String pointName, int timeoutMs) {
		Handle h = loggedIn(handleNo);
		if (h != null) {
			h.moves++;
		}
		return result(h);
	}

	public static int StartRecord(int handleNo, int type, String path) {
		return result(loggedIn(handleNo));
	}

	public static int StopRecord(int handleNo) {
		return result(loggedIn(handleNo));
	}

	public static int NetSnap(int handleNo, int timeoutMs, byte[] data, int lenLimit) {
		Handle h = loggedIn(handleNo);
		if (h == null) {
			return FAILED;
		}
		Bitmap bmp = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(0xFF000000 | PALETTE[h.moves % PALETTE.length]);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
		bmp.recycle();
		byte[] bytes = jpeg.toByteArray();
		if (bytes.length > lenLimit || bytes.length > data.length) {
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
