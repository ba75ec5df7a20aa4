/*
 * The gateway stand-in's side of the XMPP channel (not the gateway's firmware): it logs in to the channel
 * server as the gateway's chat peer "<HOUSEIEEE>_cwsh" and answers each relayed CGI call
 * ({data_type:1,data:/cgi-bin/rest/network/<name>.cgi?...}) with the answer the gateway stand-in gives over
 * HTTP, from the same House: {data_type:2,data:{<callback>(<json>)}}. Relayed calls are logged in the
 * House's requests as "XMPP /cgi-bin/...". The peer also takes the gateway's pushes from its push socket,
 * as any push client does, and passes each one on to the phones that called it:
 * {data_type:3,data:<packet>}, logged as "XMPP push <msgtype>".
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

import java.util.Map;

public class GatewayPeer {

	private final GatewayStandIn gateway;
	private final XMPPConnection connection;
	private final java.util.Set<String> phones = java.util.concurrent.ConcurrentHashMap.newKeySet();
	private java.net.Socket pushes;

	public GatewayPeer(GatewayStandIn gateway, int channelPort) {
		this.gateway = gateway;
		ConnectionConfiguration config = new ConnectionConfiguration(XmppStandIn.DOMAIN, channelPort, XmppStandIn.DOMAIN);
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
		config.setSASLAuthenticationEnabled(false);
		config.setReconnectionAllowed(false);
		config.setSendPresence(false);
		config.setRosterLoadedAtLogin(false);
		connection = new XMPPConnection(config);
	}

	public void join() throws XMPPException {
		connection.connect();
		connection.addPacketListener(new PacketListener() {
			@Override
			public void processPacket(Packet packet) {
				Message m = (Message) packet;
				phones.add(m.getFrom());
				String answer = m.getBody() == null ? null : answer(m.getBody());
				if (answer != null) {
					Message reply = new Message(m.getFrom(), Message.Type.chat);
					reply.setThread(m.getThread());
					reply.setBody(answer);
					connection.sendPacket(reply);
				}
			}
		}, new PacketTypeFilter(Message.class));
		House h = gateway.house;
		connection.login(h.ieee().toUpperCase() + "_cwsh", h.get("manual_code"), "gateway");
		try {
			pushes = new java.net.Socket(XmppStandIn.DOMAIN, gateway.push.port());
		} catch (java.io.IOException e) {
			throw new XMPPException("no push socket", e);
		}
		Thread t = new Thread(this::relayPushes, "peer-pushes");
		t.setDaemon(true);
		t.start();
	}

	public void leave() {
		try {
			pushes.close();
		} catch (Exception e) {
			// already closed
		}
		connection.disconnect();
	}

	/** Splits the push stream into its JSON packets (balanced braces) and passes each one on. */
	private void relayPushes() {
		try {
			java.io.Reader in = new java.io.InputStreamReader(pushes.getInputStream(), java.nio.charset.StandardCharsets.UTF_8);
			StringBuilder packet = new StringBuilder();
			int depth = 0;
			int c;
			while ((c = in.read()) >= 0) {
				if (depth == 0 && c != '{') {
					continue;
				}
				packet.append((char) c);
				depth += c == '{' ? 1 : c == '}' ? -1 : 0;
				if (depth == 0) {
					String json = packet.toString();
					packet.setLength(0);
					gateway.house.log("XMPP push " + GatewayStandIn.json(json).getAsJsonObject().get("msgtype"));
					for (String phone : phones) {
						Message m = new Message(phone, Message.Type.chat);
						m.setBody("{data_type:3,data:" + json + "}");
						connection.sendPacket(m);
					}
				}
			}
		} catch (java.io.IOException e) {
			// the peer left
		}
	}

	/** The reply to a relayed call, null when it is not one or the gateway does not answer that CGI. */
	String answer(String body) {
		if (!body.startsWith("{data_type:1,data:") || body.indexOf("/cgi-bin/rest/network/") < 0) {
			return null;
		}
		String call = body.substring(body.indexOf("data:") + 5, body.lastIndexOf('}'));
		int qm = call.indexOf('?');
		String path = qm < 0 ? call : call.substring(0, qm);
		Map<String, String> q = GatewayStandIn.query(qm < 0 ? null : call.substring(qm + 1));
		String name = path.substring(path.lastIndexOf('/') + 1).replace(".cgi", "");
		gateway.house.log("XMPP " + path + " " + q);
		String json;
		if (name.equalsIgnoreCase("getversion")) {
			JsonObject v = new JsonObject();
			v.addProperty("cgi_version", "1.0");
			v.addProperty("house_ieee", gateway.house.ieee());
			v.addProperty("status", gateway.house.stepUp);
			json = v.toString();
		} else {
			GatewayStandIn.Handler handler = gateway.handler(name);
			JsonElement r;
			try {
				r = handler == null ? null : handler.handle(q);
			} catch (RuntimeException e) {
				r = null;
			}
			if (r == null) {
				return null;
			}
			json = GatewayStandIn.envelope(r);
		}
		return "{data_type:2,data:{" + q.get("callback") + "(" + json + ")}}";
	}
}
