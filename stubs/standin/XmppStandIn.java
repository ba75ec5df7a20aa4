/*
 * Stand-in for the XMPP channel server the app uses away from home, a server that can't be had
 * here: plain XMPP on 127.0.0.1 with no TLS and no SASL, the non-SASL login of jabber:iq:auth (plain
 * password), an empty roster, and chat messages passed between the sessions by the local part of their
 * address. Accounts are the House's: "<HOUSEIEEE>_<user>" with that user's password, and the gateway's own
 * "<HOUSEIEEE>_cwsh" with the house's manual code. The gateway stand-in joins as that peer (GatewayPeer)
 * and answers the CGI calls relayed to it from the same House.
 */
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XmppStandIn {

	static final String DOMAIN = "127.0.0.1";

	private final House house;
	private final ServerSocket server;
	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	private volatile boolean running;
	private int nextId = 1;
	private GatewayPeer peer;

	/**
	 * Serves the channel for the gateway stand-in: starts the server, lets the gateway join as its chat
	 * peer and has the proxy name the server (type 0) from now on.
	 */
	public static XmppStandIn serve(GatewayStandIn g) throws Exception {
		XmppStandIn x = new XmppStandIn(g.house);
		x.start();
		x.peer = new GatewayPeer(g, x.port());
		x.peer.join();
		g.house.set("channel_port", x.port());
		return x;
	}

	/**
	 * The proxy names no channel any more and the server stops; then the gateway leaves. The sessions
	 * close first, so no client's disconnect waits on a reader that the server never answers.
	 */
	public void close() {
		house.data.remove("channel_port");
		stop();
		if (peer != null) {
			peer.leave();
		}
	}

	public XmppStandIn(House house) throws IOException {
		this.house = house;
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getByName(DOMAIN), 0));
	}

	public int port() {
		return server.getLocalPort();
	}

	public void start() {
		running = true;
		Thread t = new Thread(() -> {
			while (running) {
				try {
					Socket s = server.accept();
					Thread r = new Thread(new Session(s)::run, "xmpp-session");
					r.setDaemon(true);
					r.start();
				} catch (IOException e) {
					return;
				}
			}
		}, "xmpp-accept");
		t.setDaemon(true);
		t.start();
	}

	public void stop() {
		running = false;
		try {
			server.close();
		} catch (IOException e) {
			// already closed
		}
		for (Session s : sessions.values()) {
			s.close();
		}
		sessions.clear();
	}

	/** The names of the accounts logged in now (local parts, upper case). */
	public java.util.Set<String> online() {
		return sessions.keySet();
	}

	/** The password of an account, null when the House has no such account. */
	String password(String account) {
		String prefix = house.ieee().toUpperCase() + "_";
		if (!account.toUpperCase().startsWith(prefix)) {
			return null;
		}
		String user = account.substring(prefix.length());
		if (user.equalsIgnoreCase("cwsh")) {
			return house.get("manual_code");
		}
		com.google.gson.JsonObject u = house.user(user);
		return u == null ? null : u.get("password").getAsString();
	}

	// ---- a small XML element reader: enough for the stanzas of a chat client ----

	static final class Element {
		final String name;
		final Map<String, String> attrs = new LinkedHashMap<String, String>();
		final List<Element> children = new ArrayList<Element>();
		final StringBuilder text = new StringBuilder();

		Element(String name) {
			this.name = name;
		}

		Element child(String n) {
			for (Element c : children) {
				if (c.name.equals(n)) {
					return c;
				}
			}
			return null;
		}

		String childText(String n) {
			Element c = child(n);
			return c == null ? null : c.text.toString();
		}
	}

	private static final Pattern ATTR = Pattern.compile("([\\w:.-]+)\\s*=\\s*(?:'([^']*)'|\"([^\"]*)\")");

	static Element parseTag(String tag) {
		String body = tag.substring(1, tag.length() - (tag.endsWith("/>") ? 2 : 1)).trim();
		int sp = body.indexOf(' ');
		Element e = new Element(sp < 0 ? body : body.substring(0, sp));
		Matcher m = ATTR.matcher(sp < 0 ? "" : body.substring(sp));
		while (m.find()) {
			e.attrs.put(m.group(1), unescape(m.group(2) != null ? m.group(2) : m.group(3)));
		}
		return e;
	}

	static String unescape(String s) {
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	final class Session {
		private final Socket socket;
		private OutputStream out;
		String account;
		String jid;

		Session(Socket socket) {
			this.socket = socket;
		}

		void run() {
			try {
				out = socket.getOutputStream();
				Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
				List<Element> stack = new ArrayList<Element>();
				StringBuilder text = new StringBuilder();
				int c;
				while ((c = in.read()) >= 0) {
					if (c != '<') {
						text.append((char) c);
						continue;
					}
					if (!stack.isEmpty()) {
						stack.get(stack.size() - 1).text.append(unescape(text.toString()));
					}
					text.setLength(0);
					StringBuilder tag = new StringBuilder("<");
					while ((c = in.read()) >= 0 && c != '>') {
						tag.append((char) c);
					}
					String t = tag.append('>').toString();
					if (t.startsWith("<?")) {
						continue;
					}
					if (t.startsWith("<stream:stream")) {
						openStream();
					} else if (t.startsWith("</stream:stream")) {
						break;
					} else if (t.startsWith("</")) {
						Element done = stack.remove(stack.size() - 1);
						if (stack.isEmpty()) {
							stanza(done);
						} else {
							stack.get(stack.size() - 1).children.add(done);
						}
					} else {
						Element e = parseTag(t);
						if (!t.endsWith("/>")) {
							stack.add(e);
						} else if (stack.isEmpty()) {
							stanza(e);
						} else {
							stack.get(stack.size() - 1).children.add(e);
						}
					}
				}
			} catch (IOException e) {
				// the client went away
			} finally {
				if (account != null) {
					sessions.remove(account, this);
				}
				close();
			}
		}

		synchronized void write(String xml) throws IOException {
			out.write(xml.getBytes(StandardCharsets.UTF_8));
			out.flush();
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}

		private void openStream() throws IOException {
			int id;
			synchronized (XmppStandIn.this) {
				id = nextId++;
			}
			write("<?xml version='1.0' encoding='UTF-8'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
					+ " id='standin" + id + "' from='" + DOMAIN + "' version='1.0'><stream:features><auth xmlns='http://jabber.org/features/iq-auth'/>"
					+ "</stream:features>");
		}

		private void stanza(Element e) throws IOException {
			if (e.name.equals("iq")) {
				iq(e);
			} else if (e.name.equals("message") && jid != null) {
				String to = e.attrs.get("to");
				Session peer = to == null ? null : sessions.get(to.split("@")[0].toUpperCase());
				if (peer != null) {
					StringBuilder m = new StringBuilder("<message to='" + escape(peer.jid) + "' from='" + escape(jid) + "' type='"
							+ escape(e.attrs.containsKey("type") ? e.attrs.get("type") : "chat") + "'>");
					if (e.childText("body") != null) {
						m.append("<body>").append(escape(e.childText("body"))).append("</body>");
					}
					if (e.childText("thread") != null) {
						m.append("<thread>").append(escape(e.childText("thread"))).append("</thread>");
					}
					peer.write(m.append("</message>").toString());
				}
			}
		}

		private void iq(Element e) throws IOException {
			String id = escape(e.attrs.containsKey("id") ? e.attrs.get("id") : "");
			Element query = e.children.isEmpty() ? null : e.children.get(0);
			String ns = query == null ? "" : query.attrs.containsKey("xmlns") ? query.attrs.get("xmlns") : "";
			if (ns.equals("jabber:iq:auth") && "get".equals(e.attrs.get("type"))) {
				write("<iq type='result' id='" + id + "'><query xmlns='jabber:iq:auth'><username>" + escape(String.valueOf(query.childText("username")))
						+ "</username><password/><resource/></query></iq>");
			} else if (ns.equals("jabber:iq:auth")) {
				String user = query.childText("username");
				String pw = user == null ? null : password(user);
				if (pw == null || !pw.equals(query.childText("password"))) {
					write("<iq type='error' id='" + id + "'><error code='401' type='auth'><not-authorized xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/>"
							+ "</error></iq>");
					return;
				}
				account = user.toUpperCase();
				jid = user + "@" + DOMAIN + "/" + query.childText("resource");
				Session old = sessions.put(account, this);
				if (old != null && old != this) {
					old.close();
				}
				write("<iq type='result' id='" + id + "'/>");
			} else if (!"result".equals(e.attrs.get("type")) && !"error".equals(e.attrs.get("type"))) {
				write("<iq type='result' id='" + id + "'>" + (ns.isEmpty() ? "" : "<query xmlns='" + escape(ns) + "'/>") + "</iq>");
			}
		}
	}
}
