/*
 * Stand-in for one IP camera of the house (a network device that can't be had here), reached by the camera
 * SDK stand-in com.fos.sdk.FosSdkJNI. It is not the camera's firmware: it listens on 127.0.0.1 (a free port),
 * holds its own account, pan/tilt position and preset points, and answers one session per TCP connection in
 * UTF-8 lines ending in '\n' (user, password and preset names URL-encoded):
 *   LOGIN <user> <password>   -> OK | FAIL           (every other command answers FAIL before a good LOGIN)
 *   PTZ <cmd>                 -> OK                 (0 up, 1 down, 2 left, 3 right, 4 up-left, 5 down-left,
 *                                                    6 up-right, 7 down-right: one step; 9 stop: no move)
 *   PRESET <name>             -> OK | FAIL           goes to a preset point it holds
 *   FRAME                     -> FRAME <w> <h> <rrggbb>   the current picture: one solid colour that
 *                                                    follows the position, so each move changes it
 * The gateway reaches it in-process (savePreset/gotoPreset), as the real gateway reaches its cameras.
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CameraStandIn {

	public static final int WIDTH = 160;
	public static final int HEIGHT = 90;
	private static final int[][] STEPS = { { 0, 1 }, { 0, -1 }, { -1, 0 }, { 1, 0 }, { -1, 1 }, { -1, -1 }, { 1, 1 }, { 1, -1 } };
	private static final Map<String, CameraStandIn> cameras = new ConcurrentHashMap<String, CameraStandIn>();

	public final String uuid;
	private final String user;
	private final String password;
	private final ServerSocket server;
	private int pan;
	private int tilt;
	private int moves;
	private final Map<String, int[]> presets = new HashMap<String, int[]>();

	CameraStandIn(String uuid, String user, String password) throws IOException {
		this.uuid = uuid;
		this.user = user;
		this.password = password;
		server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(this::accept, "camera " + uuid);
		t.setDaemon(true);
		t.start();
		cameras.put(uuid, this);
	}

	/** The camera stand-in of a camera uuid, null if none. */
	public static CameraStandIn of(String uuid) {
		return cameras.get(uuid);
	}

	public int port() {
		return server.getLocalPort();
	}

	/** The colour of the picture at the current position (0xRRGGBB). */
	public synchronized int colour() {
		return (0x80 + pan * 24) << 16 | (0x80 + tilt * 24) << 8 | 0x60;
	}

	/** Moves made since start (PTZ steps and preset gotos). */
	public synchronized int moves() {
		return moves;
	}

	/** Keeps the current position as a preset point. */
	synchronized void savePreset(String name) {
		presets.put(name, new int[] { pan, tilt });
	}

	synchronized boolean gotoPreset(String name) {
		int[] p = presets.get(name);
		if (p == null) {
			return false;
		}
		pan = p[0];
		tilt = p[1];
		moves++;
		return true;
	}

	synchronized void forgetPreset(String name) {
		presets.remove(name);
	}

	private synchronized void step(int cmd) {
		if (cmd >= 0 && cmd < STEPS.length) {
			pan = Math.max(-5, Math.min(5, pan + STEPS[cmd][0]));
			tilt = Math.max(-5, Math.min(5, tilt + STEPS[cmd][1]));
			moves++;
		}
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				Thread t = new Thread(() -> session(s), "camera session " + uuid);
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void session(Socket s) {
		boolean loggedIn = false;
		try (Socket socket = s) {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			OutputStream out = socket.getOutputStream();
			String line;
			while ((line = in.readLine()) != null) {
				String[] w = line.trim().split(" ");
				String answer = "FAIL";
				if (w[0].equals("LOGIN")) {
					loggedIn = w.length == 3 && user.equals(decode(w[1])) && password.equals(decode(w[2]))
							|| w.length == 2 && user.equals(decode(w[1])) && password.isEmpty();
					answer = loggedIn ? "OK" : "FAIL";
				} else if (loggedIn && w[0].equals("PTZ") && w.length == 2) {
					step(Integer.parseInt(w[1]));
					answer = "OK";
				} else if (loggedIn && w[0].equals("PRESET") && w.length == 2) {
					answer = gotoPreset(decode(w[1])) ? "OK" : "FAIL";
				} else if (loggedIn && w[0].equals("FRAME")) {
					answer = "FRAME " + WIDTH + " " + HEIGHT + " " + String.format("%06x", colour());
				}
				out.write((answer + "\n").getBytes("UTF-8"));
				out.flush();
			}
		} catch (Exception e) {
			// the app closed the session
		}
	}

	private static String decode(String s) throws IOException {
		return URLDecoder.decode(s, "UTF-8");
	}
}
