/*
 * Part of the gateway/proxy stand-in (not the gateway's firmware): the port the app calls. The app sends
 * some query values raw, e.g. the proxy lookup find.do?json={%22houseIEEE%22:...}, which the servers it
 * was written for take but the JDK's HTTP server refuses (400) before any handler runs. This front takes
 * each connection, escapes in the request line the characters java.net.URI refuses ({ } " | \ ^ ` < >),
 * asks the HTTP server behind it to close after the reply, and passes the bytes through both ways.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.IntSupplier;

final class RequestLineFront {

	private static final String REFUSED = "{}\"|\\^`<>";

	private final ServerSocket server;
	private final IntSupplier backPort;
	private volatile boolean running;

	RequestLineFront(int port, IntSupplier backPort) throws IOException {
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
		this.backPort = backPort;
	}

	int port() {
		return server.getLocalPort();
	}

	void start() {
		running = true;
		Thread t = new Thread(() -> {
			while (running) {
				try {
					Socket s = server.accept();
					new Thread(() -> serve(s), "front-conn").start();
				} catch (IOException e) {
					return;
				}
			}
		}, "front-accept");
		t.setDaemon(true);
		t.start();
	}

	void stop() {
		running = false;
		try {
			server.close();
		} catch (IOException e) {
			// already closed
		}
	}

	private void serve(Socket client) {
		try (Socket c = client; Socket back = new Socket(InetAddress.getByName("127.0.0.1"), backPort.getAsInt())) {
			InputStream in = c.getInputStream();
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			int b;
			while ((b = in.read()) >= 0) {
				head.write(b);
				byte[] h = head.toByteArray();
				int n = h.length;
				if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
					break;
				}
			}
			String[] lines = new String(head.toByteArray(), StandardCharsets.ISO_8859_1).split("\r\n");
			StringBuilder out = new StringBuilder();
			for (int i = 0; i < lines.length; i++) {
				if (i == 0) {
					out.append(escape(lines[0]));
				} else if (!lines[i].toLowerCase().startsWith("connection:")) {
					out.append(lines[i]);
				} else {
					continue;
				}
				out.append("\r\n");
			}
			out.append("Connection: close\r\n\r\n");
			OutputStream bo = back.getOutputStream();
			bo.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
			bo.flush();
			Thread up = new Thread(() -> pipe(in, bo), "front-up");
			up.setDaemon(true);
			up.start();
			pipe(back.getInputStream(), c.getOutputStream());
		} catch (IOException e) {
			// the app or the server went away
		}
	}

	static String escape(String requestLine) {
		int a = requestLine.indexOf(' ');
		int z = requestLine.lastIndexOf(' ');
		if (a < 0 || z <= a) {
			return requestLine;
		}
		StringBuilder sb = new StringBuilder(requestLine.substring(0, a + 1));
		for (char ch : requestLine.substring(a + 1, z).toCharArray()) {
			if (REFUSED.indexOf(ch) >= 0) {
				sb.append('%').append(String.format("%02X", (int) ch));
			} else {
				sb.append(ch);
			}
		}
		return sb.append(requestLine.substring(z)).toString();
	}

	private static void pipe(InputStream in, OutputStream out) {
		byte[] buf = new byte[8192];
		int n;
		try {
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
				out.flush();
			}
		} catch (IOException e) {
			// closed
		}
	}
}
