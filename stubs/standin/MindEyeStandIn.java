/*
 * Stand-in for the MindEye control centre and its transit server (servers that can't be had here), as the
 * com.evmevex module reaches them: TCP on 127.0.0.1:36000, the port the module's default servers name; the
 * servers' host names are pointed at 127.0.0.1 through the app's "userHostSetting" preferences. It is not the
 * vendor's server: it holds the accounts and cameras the house's MindEye camera records name (user_name,
 * login_pwd, uid), each camera's pan/tilt position and preset points, the watch sessions it hands out and who
 * talks to each camera. The gateway reaches it in-process (savePreset/gotoPreset), as it reaches its other cameras.
 *
 * Frames as the module's JsonMessage describes (big-endian): int length of the rest, short message id, byte
 * type (0 notification, 1 request, 2 response), byte body format, long request id (requests and responses),
 * byte state (responses), then a UTF-8 JSON body. Answered requests (state 1 = success):
 *   20   dispatcher: {account}                  -> {accountType, dspType 0, addr, port}; state 2 unknown account
 *   60   control centre: {account, accountType}  -> {addr, port}
 *   700  login: {account, pwd (MD5), ...}        -> {accountRight}; state 2 wrong password
 *   702  watch: {deviceID, channelNo, ...}       -> {IP, port, connectType "0", sessionID, ...}; state 2 unknown camera
 *   1502 transit: {sessionID, account}           -> {sessionID}; then 1504 video frames follow on that connection,
 *        10 a second: year (2), month, day, hour, minute, second (1 each), ms (2), codec, key frame flag 1,
 *        width (2), height (2), frame rate (1), then width*height RGB 565 pixels (low byte first) of one solid
 *        colour that follows the camera's position
 *   1507 PTZ on the transit connection: {opCmd}  6 up, 7 down, 8 left, 9 right, 10-13 diagonals move one step
 *        (no answer, as the module expects none)
 *   1530 talk: {deviceID, channelNo, account}    -> state 1 talk open; 2 another account talks to the camera; 3 unknown camera
 *   1531 end talk: {deviceID, channelNo, account} -> state 1; that account's talk ends (1505 talk audio is not kept)
 *   9999 heartbeat
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MindEyeStandIn {

	public static final int PORT = 36000;
	public static final int WIDTH = 160;
	public static final int HEIGHT = 90;
	private static final int[][] STEPS = { { 0, 1 }, { 0, -1 }, { -1, 0 }, { 1, 0 }, { -1, 1 }, { 1, 1 }, { -1, -1 }, { 1, -1 } };
	private static MindEyeStandIn running;

	private final ServerSocket server;
	private final Map<String, String> accounts = new ConcurrentHashMap<String, String>();
	private final Map<String, int[]> cameras = new ConcurrentHashMap<String, int[]>();
	private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	private final Map<String, String> talks = new ConcurrentHashMap<String, String>();
	private final Map<String, int[]> presets = new ConcurrentHashMap<String, int[]>();
	private int nextSession = 1;

	private MindEyeStandIn() throws IOException {
		server = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(this::accept, "mindeye centre");
		t.setDaemon(true);
		t.start();
	}

	/** The stand-in of this run (one per JVM, as the port is fixed), started on first use. */
	static synchronized MindEyeStandIn get() throws IOException {
		if (running == null) {
			running = new MindEyeStandIn();
		}
		return running;
	}

	public static MindEyeStandIn running() {
		return running;
	}

	void addCamera(String deviceId, String account, String password) {
		accounts.put(account, password);
		cameras.putIfAbsent(deviceId, new int[3]);
	}

	/** The pixel the camera's picture is made of, as RGB 565. */
	public int colour565(String deviceId) {
		int[] p = cameras.get(deviceId);
		synchronized (p) {
			int r = 0x80 + p[0] * 24;
			int g = 0x80 + p[1] * 24;
			return (r >> 3) << 11 | (g >> 2) << 5 | 0x60 >> 3;
		}
	}

	/** The colour of the camera's picture as 0xRRGGBB (from its RGB 565), null if there is no such camera. */
	public Integer colour(String deviceId) {
		if (!cameras.containsKey(deviceId)) {
			return null;
		}
		int c = colour565(deviceId);
		return (c >> 11) << 19 | (c >> 5 & 0x3F) << 10 | (c & 0x1F) << 3;
	}

	/** PTZ steps the camera has made. */
	public int moves(String deviceId) {
		int[] p = cameras.get(deviceId);
		synchronized (p) {
			return p[2];
		}
	}

	/** The account that talks to the camera, null if none. */
	public String talker(String deviceId) {
		return talks.get(deviceId);
	}

	/** Keeps the camera's current position as a preset point. */
	void savePreset(String deviceId, String name) {
		int[] p = cameras.get(deviceId);
		if (p != null) {
			synchronized (p) {
				presets.put(deviceId + "/" + name, new int[] { p[0], p[1] });
			}
		}
	}

	boolean gotoPreset(String deviceId, String name) {
		int[] p = cameras.get(deviceId);
		int[] to = presets.get(deviceId + "/" + name);
		if (p == null || to == null) {
			return false;
		}
		synchronized (p) {
			p[0] = to[0];
			p[1] = to[1];
			p[2]++;
		}
		return true;
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				Thread t = new Thread(() -> connection(s), "mindeye connection");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void connection(Socket s) {
		String[] watched = new String[1];
		try (Socket socket = s) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			while (true) {
				byte[] packet = new byte[in.readInt()];
				in.readFully(packet);
				ByteBuffer b = ByteBuffer.wrap(packet);
				short id = b.getShort();
				byte type = b.get();
				b.get();
				long requestId = type == 1 || type == 2 ? b.getLong() : 0;
				String text = new String(packet, b.position(), b.remaining(), StandardCharsets.UTF_8);
				JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
				if (type != 1) {
					continue;
				}
				if (id == 1507) {
					move(watched[0], body.get("opCmd").getAsInt());
					continue;
				}
				JsonObject answer = new JsonObject();
				int state = answer(id, body, answer, watched);
				reply(out, id, requestId, state, answer);
				if (id == 1502 && state == 1) {
					Thread t = new Thread(() -> stream(out, watched[0]), "mindeye video");
					t.setDaemon(true);
					t.start();
				}
			}
		} catch (Exception e) {
			// the app closed the connection
		} finally {
			watched[0] = null;
		}
	}

	private int answer(short id, JsonObject q, JsonObject a, String[] watched) throws Exception {
		switch (id) {
		case 9999:
			return 1;
		case 20:
			if (!accounts.containsKey(str(q, "account"))) {
				return 2;
			}
			a.addProperty("accountType", 0);
			a.addProperty("dspType", 0);
			a.addProperty("addr", "127.0.0.1");
			a.addProperty("port", PORT);
			return 1;
		case 60:
			a.addProperty("addr", "127.0.0.1");
			a.addProperty("port", PORT);
			return 1;
		case 700:
			String pw = accounts.get(str(q, "account"));
			if (pw == null || !md5(pw).equalsIgnoreCase(str(q, "pwd"))) {
				return 2;
			}
			a.addProperty("accountRight", "1111111");
			return 1;
		case 702:
			String device = str(q, "deviceID");
			if (!cameras.containsKey(device)) {
				return 2;
			}
			String session;
			synchronized (this) {
				session = "S" + nextSession++;
			}
			sessions.put(session, device);
			a.addProperty("IP", "127.0.0.1");
			a.addProperty("port", PORT);
			a.addProperty("connectType", "0");
			a.addProperty("sessionID", session);
			a.addProperty("deviceID", device);
			a.addProperty("channelNo", q.has("channelNo") ? q.get("channelNo").getAsInt() : 0);
			a.addProperty("streamType", q.has("streamType") ? q.get("streamType").getAsString() : "1");
			return 1;
		case 1502:
			watched[0] = sessions.get(str(q, "sessionID"));
			if (watched[0] == null) {
				return 2;
			}
			a.addProperty("sessionID", str(q, "sessionID"));
			return 1;
		case 1530:
			if (!cameras.containsKey(str(q, "deviceID"))) {
				return 3;
			}
			String talker = talks.putIfAbsent(str(q, "deviceID"), str(q, "account"));
			return talker == null || talker.equals(str(q, "account")) ? 1 : 2;
		case 1531:
			talks.remove(str(q, "deviceID"), str(q, "account"));
			return 1;
		default:
			return 0;
		}
	}

	private void move(String device, int opCmd) {
		int[] p = device == null ? null : cameras.get(device);
		if (p == null || opCmd < 6 || opCmd > 13) {
			return;
		}
		synchronized (p) {
			int[] step = STEPS[opCmd - 6];
			p[0] = Math.max(-5, Math.min(5, p[0] + step[0]));
			p[1] = Math.max(-5, Math.min(5, p[1] + step[1]));
			p[2]++;
		}
	}

	private void stream(DataOutputStream out, String device) {
		try {
			while (device != null) {
				int pixel = colour565(device);
				ByteBuffer f = ByteBuffer.allocate(4 + 4 + 16 + WIDTH * HEIGHT * 2);
				f.putInt(f.capacity() - 4);
				f.putShort((short) 1504).put((byte) 0).put((byte) 0);
				f.putShort((short) 2026).put((byte) 1).put((byte) 1).put((byte) 0).put((byte) 0).put((byte) 0).putShort((short) 0);
				f.put((byte) 0).put((byte) 1).putShort((short) WIDTH).putShort((short) HEIGHT).put((byte) 10);
				for (int i = 0; i < WIDTH * HEIGHT; i++) {
					f.put((byte) pixel).put((byte) (pixel >> 8));
				}
				write(out, f.array());
				Thread.sleep(100);
			}
		} catch (Exception e) {
			// the app closed the transit connection
		}
	}

	private static void reply(DataOutputStream out, short id, long requestId, int state, JsonObject body) throws IOException {
		byte[] json = body.size() == 0 ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
		ByteBuffer f = ByteBuffer.allocate(4 + 13 + json.length);
		f.putInt(13 + json.length).putShort(id).put((byte) 2).put((byte) 1).putLong(requestId).put((byte) state).put(json);
		write(out, f.array());
	}

	private static void write(OutputStream out, byte[] frame) throws IOException {
		synchronized (out) {
			out.write(frame);
			out.flush();
		}
	}

	private static String str(JsonObject q, String key) {
		return q.has(key) && !q.get(key).isJsonNull() ? q.get(key).getAsString() : "";
	}

	private static String md5(String s) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", x));
		}
		return hex.toString();
	}
}
