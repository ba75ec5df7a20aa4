/*
 * Stand-in for the home gateway's push socket (a device that can't be had here): a TCP server on
 * 127.0.0.1:5002 to which the app's MessageReceiver connects. It answers each heartbeat ("0200070007")
 * with {"msgtype":1} and writes the JSON packets the gateway stand-in hands it (attribute changes,
 * alarms) to every connected client, back to back.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushServer {

	/** The app's MessageReceiver connects to this port; it is fixed in the app's code. */
	public static final int PORT = 5002;

	private final ServerSocket server;
	private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();
	private volatile boolean running;

	public PushServer(int port) throws IOException {
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
	}

	public void start() {
		running = true;
		Thread t = new Thread(() -> {
			while (running) {
				try {
					Socket s = server.accept();
					clients.add(s);
					Thread r = new Thread(() -> read(s), "push-client");
					r.setDaemon(true);
					r.start();
				} catch (IOException e) {
					return;
				}
			}
		}, "push-accept");
		t.setDaemon(true);
		t.start();
	}

	public int port() {
		return server.getLocalPort();
	}

	public int clientCount() {
		return clients.size();
	}

	private void read(Socket s) {
		try {
			InputStream in = s.getInputStream();
			byte[] buf = new byte[1024];
			int n;
			while ((n = in.read(buf)) > 0) {
				String got = new String(buf, 0, n, StandardCharsets.UTF_8);
				if (got.contains("0200070007")) {
					write(s, "{\"msgtype\":1}");
				}
			}
		} catch (IOException e) {
			// the client went away
		}
		clients.remove(s);
	}

	public void send(String json) {
		for (Socket s : clients) {
			write(s, json);
		}
	}

	private void write(Socket s, String json) {
		try {
			OutputStream os = s.getOutputStream();
			synchronized (s) {
				os.write(json.getBytes(StandardCharsets.UTF_8));
				os.flush();
			}
		} catch (IOException e) {
			clients.remove(s);
		}
	}

	public void stop() {
		running = false;
		try {
			server.close();
		} catch (IOException e) {
			// already closed
		}
		for (Socket s : clients) {
			try {
				s.close();
			} catch (IOException e) {
				// already closed
			}
		}
		clients.clear();
	}
}
