package com.ipc.sdk;

import com.fos.sdk.FosSdkJNI;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the IPC camera SDK's FSApi (native library), which is not served by any registry.
 * Calls take a channel number 0..3; results come back as status ids queued per channel and read
 * with getStatusId (-1 when none is pending): 0 login success, 1 user or password refused, 4
 * connection failed, 16 video started (queued right after 0).
 * <p>
 * usrLogIn speaks the same line protocol to the camera stand-in server as the Foscam stand-in
 * (com.fos.sdk.FosSdkJNI), on ip:webPort: the app sends "LOGIN &lt;user&gt; &lt;password&gt;\n"
 * (fields URL-encoded, UTF-8), the camera answers "OK\n" to accept or any other line to refuse,
 * and the app closes the connection. A refused connection or no answer within 5 s is status 4.
 * PTZ and audio calls return 0 while the channel is logged in, -1 otherwise; they carry no data.
 * StartRecord logs in to the same camera again through the Foscam stand-in and records its frames
 * (FosSdkJNI.StartRecord) to dir + fileName until StopRecord.
 */
public class FSApi {

	private static final int CHANNELS = 4;
	private static final int TIMEOUT_MS = 5000;

	private static final int STATUS_LOGIN_SUCCESS = 0;
	private static final int STATUS_LOGIN_PASSWORD_ERROR = 1;
	private static final int STATUS_CONNECT_FAILED = 4;
	private static final int STATUS_VIDEO_STARTED = 16;

	private static final boolean[] loggedIn = new boolean[CHANNELS];
	/** ip, user, password and web port of each channel's last login. */
	private static final String[][] logins = new String[CHANNELS][];
	/** The Foscam stand-in handle a channel records through, 0 when none. */
	private static final int[] recordHandles = new int[CHANNELS];
	@SuppressWarnings("unchecked")
	private static final ConcurrentLinkedQueue<Integer>[] statusQueues = new ConcurrentLinkedQueue[CHANNELS];

	static {
		for (int i = 0; i < CHANNELS; i++) {
			statusQueues[i] = new ConcurrentLinkedQueue<Integer>();
		}
	}

	public static int Init() {
		return 0;
	}

	public static int usrLogIn(int devType, String ip, String userName, String password,
			int streamType, int webPort, int mediaPort, String uid, int chn) {
		int status;
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(ip, webPort), TIMEOUT_MS);
			socket.setSoTimeout(TIMEOUT_MS);
			OutputStream out = socket.getOutputStream();
			out.write(("LOGIN " + encode(userName) + " " + encode(password) + "\n").getBytes("UTF-8"));
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			String line = in.readLine();
			if (line == null) {
				status = STATUS_CONNECT_FAILED;
			} else if (line.trim().equals("OK")) {
				status = STATUS_LOGIN_SUCCESS;
			} else {
				status = STATUS_LOGIN_PASSWORD_ERROR;
			}
		} catch (Exception e) {
			status = STATUS_CONNECT_FAILED;
		} finally {
			try {
				socket.close();
			} catch (Exception e) {
			}
		}
		loggedIn[chn] = status == STATUS_LOGIN_SUCCESS;
		logins[chn] = new String[] { ip, userName, password, String.valueOf(webPort) };
		statusQueues[chn].add(status);
		if (loggedIn[chn]) {
			statusQueues[chn].add(STATUS_VIDEO_STARTED);
		}
		return 0;
	}

	private static String encode(String s) throws UnsupportedEncodingException {
		return URLEncoder.encode(s == null ? "" : s, "UTF-8");
	}

	public static int usrLogOut(int chn) {
		loggedIn[chn] = false;
		statusQueues[chn].clear();
		return 0;
	}

	public static int getStatusId(int chn) {
		Integer status = statusQueues[chn].poll();
		return status != null ? status : -1;
	}

	private static int result(int chn) {
		return loggedIn[chn] ? 0 : -1;
	}

	public static int ptzStopRun(int chn) {
		return result(chn);
	}

	public static int ptzMoveUp(int chn) {
		return result(chn);
	}

	public static int ptzMoveDown(int chn) {
		return result(chn);
	}

	public static int ptzMoveLeft(int chn) {
		return result(chn);
	}

	public static int ptzMoveRight(int chn) {
		return result(chn);
	}

	public static int ptzMoveTopLeft(int chn) {
		return result(chn);
	}

	public static int ptzMoveTopRight(int chn) {
		return result(chn);
	}

	public static int ptzMoveBottomLeft(int chn) {
		return result(chn);
	}

	public static int ptzMoveBottomRight(int chn) {
		return result(chn);
	}

	public static int startAudioStream(int chn) {
		return result(chn);
	}

	public static int stopAudioStream(int chn) {
		return result(chn);
	}

	public static int StartRecord(String dir, String fileName, int chn) {
		if (!loggedIn[chn] || recordHandles[chn] != 0) {
			return -1;
		}
		String[] l = logins[chn];
		int handle = FosSdkJNI.Create(l[0], "", l[1], l[2], (short) Integer.parseInt(l[3]), (short) 0, 0, 0);
		if (FosSdkJNI.Login(handle, 0, TIMEOUT_MS) != 0 || FosSdkJNI.StartRecord(handle, 1, dir + fileName) != 0) {
			FosSdkJNI.Release(handle);
			return -1;
		}
		recordHandles[chn] = handle;
		return 0;
	}

	public static int StopRecord(int chn) {
		int handle = recordHandles[chn];
		recordHandles[chn] = 0;
		int result = handle == 0 ? -1 : FosSdkJNI.StopRecord(handle);
		FosSdkJNI.Release(handle);
		return result == 0 ? 0 : -1;
	}
}
