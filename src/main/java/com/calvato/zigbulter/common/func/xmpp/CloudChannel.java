/*
 * Keeps one static XMPP session to the account named by CloudName and uses it as a
 * request/response channel. sendMessage wraps a /cgi-bin/ path as a data_type 1 message.
 * processMessage parses incoming bodies: replies of type 2 or 10002 are stored in ResponseMessage
 * under their uuid, types 3 and 10003 go to MessageReceiver, and type 10011 pictures go to the
 * CapturePicListener. MonitorThread, started by createChannel only after a successful connect,
 * wakes the request thread registered under each stored uuid. init must run before createChannel,
 * and reConnect tears the session down and builds it again.
 */
package com.calvato.zigbulter.common.func.xmpp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.calvato.zigbulter.common.func.http.listener.RequestFailedListener;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.UserLoginConflict;
import com.calvato.zigbulter.common.utils.JSonUtils;
import com.calvato.zigbulter.common.utils.Tools;

import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.UserHasLoginedException;
import org.jivesoftware.smack.UserNotExistException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.json.JSONObject;

public class CloudChannel {
	/**
	 * Shared by every static method; it is replaced on each connect call and stays null until the
	 * first one.
	 */
	public static XMPPConnection connection;
	private static String serverIp = "192.168.1.72";
	private static int serverPort = 5222;
	private static String username;
	private static String password;
	/**
	 * Chat with CloudName, set only once login succeeds; while it is null, sendMessage returns
	 * false without sending.
	 */
	public static Chat channel = null;
	public static String CloudName = "wifirouter@cloud.example";
	/**
	 * Waiting requesters keyed by uuid. MonitorThread and destoryChannel call notify on the one
	 * whose uuid appears in ResponseMessage, so a requester must wait on its own Thread object.
	 */
	public static ConcurrentHashMap<String, Thread> RequestThreads = new ConcurrentHashMap<String, Thread>();
	/**
	 * Reply payloads keyed by uuid, with the uuid( prefix and the trailing ) already removed.
	 */
	public static ConcurrentHashMap<String, String> ResponseMessage = new ConcurrentHashMap<String, String>();
	private static MonitorThread monitorThread = null;
	/**
	 * Set while connect or reConnect runs; reConnect does nothing while it is true.
	 */
	private static boolean connecting = false;
	static DecimalFormat df = new DecimalFormat("#.##");
	private static CapturePicListener capturePicListener = null;

	/**
	 * Counts connectionClosedOnError calls since the last successful connect, reconnectingIn or
	 * reconnectionSuccessful.
	 */
	public static int retry = 0;
	public static ConnectionListener connectionListener = new ConnectionListener() {
		@Override
		public void reconnectionSuccessful() {
			// Presence is not sent automatically because connect uses setSendPresence(false), so
			// availability is announced by hand after a reconnect.
			if (connection.isConnected()) {
				Presence presence = new Presence(Presence.Type.available);
				connection.sendPacket(presence);
			}
			Log.e("XMPP_RECONNECT", "XMPP_RECONNECT:reconnectionSuccessful");
			retry = 0;
		}

		@Override
		public void reconnectionFailed(Exception e) {
			Log.e("XMPP_RECONNECT", "XMPP_RECONNECT:reconnectionFailed");

		}

		@Override
		public void reconnectingIn(int seconds) {
			Log.e("XMPP_RECONNECT", "XMPP_RECONNECT:reconnectingIn");
			retry = 0;

		}

		@Override
		public void connectionClosedOnError(Exception e) {
			Log.e("XMPP_RECONNECT", "XMPP_RECONNECT:connectionClosedOnError");
			// A close whose message contains conflict is reported to MessageReceiver as a
			// UserLoginConflict with msgtype -11, passed with false where cloud notifications pass
			// true.
			if (e.getMessage() != null && e.getMessage().contains("conflict")) {
				UserLoginConflict conf = new UserLoginConflict();
				conf.setMsgtype(-11);
				MessageReceiver.handlePack(JSonUtils.toJSONString(conf), false);
			}
			retry++;

		}

		@Override
		public void connectionClosed() {
			Log.e("XMPP_RECONNECT", "XMPP_RECONNECT:connectionClosed");

		}

	};

	/**
	 * Only stores settings; nothing connects until createChannel, which reads the username and
	 * password set here.
	 */
	public static void init(String p_serverIp, int p_serverPort,
			String p_username, String p_password) {
		CloudChannel.serverIp = p_serverIp;
		CloudChannel.serverPort = p_serverPort;
		CloudChannel.username = p_username;
		CloudChannel.password = p_password;
	}

	/**
	 * Returns connect's code. The monitor is created either way but started only on 0;
	 * destoryChannel still calls Stop and interrupt on an unstarted one, and interrupting an
	 * unstarted thread has no effect.
	 */
	public static int createChannel() {

		int res = 0;
		res = connect(username, password);
		Log.e("msg", "xmpp server:" + CloudChannel.serverIp + "-"
				+ CloudChannel.serverPort);
		Log.e("msg", "xmpp login:" + CloudChannel.username + "=>" + res);
		monitorThread = new MonitorThread();
		if (res == 0) {
			monitorThread.start();
		}

		return res;
	}

	/**
	 * The call is skipped while connecting is true; because the method is synchronized,
	 * overlapping callers run one after another.
	 */
	public synchronized static void reConnect() {
		if (!connecting) {
			connecting = true;
			// Teardown runs before createChannel so the old monitor stops and waiters with stored
			// replies are woken before new static state replaces the old.
			CloudChannel.destoryChannel();
			CloudChannel.createChannel();
			connecting = false;
		}
	}

	/**
	 * Each step has its own try, so a failure in one does not skip the rest, and null
	 * monitorThread or connection are passed over.
	 */
	public static void destoryChannel() {
		try {
			if (monitorThread != null) {
				monitorThread.Stop();
				monitorThread.interrupt();
				monitorThread = null;
			}
		} catch (Exception ex) {

		}
		try {
			// Same uuid matching as MonitorThread.run, done here because the monitor has just been
			// stopped; all stored replies are then dropped.
			Enumeration<String> ee = ResponseMessage.keys();
			while (ee.hasMoreElements()) {
				String uuid = ee.nextElement();
				Enumeration<String> er = RequestThreads.keys();
				while (er.hasMoreElements()) {
					String key = er.nextElement();
					if (key.equals(uuid)) {
						Thread thread = RequestThreads.get(uuid);
						synchronized (thread) {
							thread.notify();
						}
					}
				}

			}
			ResponseMessage.clear();
		} catch (Exception ex) {

		}
		try {
			if (connection != null) {
				// Disconnects, then disconnects again while sending unavailable presence, then
				// removes the listener so its callbacks stop changing retry or reporting
				// conflicts.
				connection.disconnect();
				Presence presence = new Presence(Presence.Type.unavailable);
				connection.disconnect(presence);
				connection.removeConnectionListener(connectionListener);

			}

		} catch (Exception e) {

		}
	}

	public static boolean sendMessage(final String uuid, String msg) {

		boolean res = false;
		try {
			msg = msg.substring(msg.indexOf("/cgi-bin/"));
			String s = "{data_type:1,data:" + msg + "}";
			if (CloudChannel.channel != null) {
				if (CloudChannel.isConnected()) {
					CloudChannel.channel.sendMessage(s);
					res = true;
				}
			}
			Tools.log.debug("CHANNEL_REQ", "CHANNEL_REQ:" + s);

		} catch (Exception ex) {
			ex.printStackTrace();
			for (RequestFailedListener listener : HttpImpl.requestFailedListeners) {
				listener.onRequestFailed("", false, ex);
			}

		}

		return res;
	}

	public static void processMessage(String ret) {
		try {
			// data_type must be the first field, since its value is read between the first colon
			// and the first comma; any type not handled below is ignored.
			int index1 = ret.indexOf(":");
			int index2 = ret.indexOf(",");

			int datatype = Integer.parseInt(ret.substring(index1 + 1, index2)
					.replace(" ", ""));
			// data runs from just after data: up to the last closing brace, so
			// {data_type:2,data:{abc(payload)}} gives {abc(payload)}.
			index1 = ret.indexOf("data:") + 5;
			index2 = ret.lastIndexOf("}");

			String data = ret.substring(index1, index2);
			int dakuohao = data.lastIndexOf("}");
			// store the response for the waiting request thread
			if (datatype == 2) { // response

				// The text inside the braces is uuid(payload). The uuid is everything before the
				// first (, and the cut drops the uuid, the ( and the final ), so abc(payload)
				// stores payload under abc.
				String temp = data.substring(data.indexOf("{") + 1, dakuohao);

				String uuid = temp.substring(0, temp.indexOf("("));
				if (temp.contains(uuid)
						&& temp.length() - 1 >= uuid.length() + 1) {
					temp = temp.substring(uuid.length() + 1, temp.length() - 1);
				}

				// Spaces and newlines are removed only from the key, after the payload has been
				// cut using the untrimmed uuid length.
				uuid = uuid.replace(" ", "").replace("\n", "");
				ResponseMessage.put(uuid, temp);
			} else if (datatype == 10002) { // gzipped response

				String temp = data.substring(data.indexOf("{") + 1, dakuohao);
				// Same layout as type 2, but the uuid(payload) text is gzip-compressed and has to
				// be unzipped before the uuid can be found.
				temp = Tools.unGzip(temp);
				String uuid = temp.substring(0, temp.indexOf("("));
				if (temp.contains(uuid)
						&& temp.length() - 1 >= uuid.length() + 1) {
					temp = temp.substring(uuid.length() + 1, temp.length() - 1);
				}

				uuid = uuid.replace(" ", "").replace("\n", "");
				ResponseMessage.put(uuid, temp);
			} else if (datatype == 3) {// notification
				// The braces are kept so MessageReceiver gets a whole JSON object; type 10003 is
				// handled the same way.
				MessageReceiver.handlePack(data.substring(data.indexOf("{"),
						dakuohao + 1), true);
			} else if (datatype == 10003) {// notification
				MessageReceiver.handlePack(data.substring(data.indexOf("{"),
						dakuohao + 1), true);
			} else if (datatype == 10011) { // camera capture
											// picture
				
				
				JSONObject obj = new JSONObject(data);
				// Here data is parsed as JSON directly; picture holds hex text that
				// Tools.hexToBytes turns into image bytes.
				String mac = obj.getString("mac");
				String picData = obj.getString("picture");
				Log.e("CAMERA_PIC", data);

				if (capturePicListener != null) {
					try {
						byte[] bb = Tools.hexToBytes(picData);
						// decodeByteArray returns null for bytes it cannot decode, so the listener
						// can receive a null bitmap; exceptions thrown here are dropped.
						Bitmap bitmap = BitmapFactory.decodeByteArray(bb, 0,
								bb.length);
						capturePicListener.onCapturePic(mac, bitmap);
					} catch (Exception ex) {

					}
				}

			}

		} catch (Exception ex) {
			// A malformed body, such as one with no colon or comma, ends here and is logged only.
			ex.printStackTrace();
		}
	}

	public static CapturePicListener getCapturePicListener() {
		return capturePicListener;
	}

	public static void setCapturePicListener(
			CapturePicListener capturePicListener) {
		CloudChannel.capturePicListener = capturePicListener;
	}

	/**
	 * Returns 0 on success, 1 on a connect failure or any other error, 2 when the user does not
	 * exist, and 3 when the user is already logged in. connecting is cleared on every return path.
	 */
	public static int connect(String username, String password) {
		int result = 0;

		connecting = true;
		// Each call uses a fresh random UUID as the service name. Automatic presence and Smack's
		// own reconnection are turned off, so availability is sent by hand and recovery goes
		// through reConnect.
		ConnectionConfiguration config = new ConnectionConfiguration(serverIp,
				serverPort, UUID.randomUUID().toString());
		config.setSendPresence(false);
		config.setDebuggerEnabled(false);
		config.setReconnectionAllowed(false);
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);

		config.setSASLAuthenticationEnabled(false);

		// The previous connection is closed before the static field is replaced.
		if (connection != null) {
			try {
				connection.disconnect();
				Log.e("msg", "cloud disconnect .");
				connection = null;
			} catch (Exception e) {

			}

		}
		connection = new XMPPConnection(config);

		try {
			try {
				connection.connect();
			} catch (XMPPException xe) {

				Log.e("msg", "cloud connect failed.");
				result = 1;

				connecting = false;
				return result;

			}
			if (connection.isConnected()) {
				retry = 0;
				connection.removeConnectionListener(connectionListener);
				connection.addConnectionListener(connectionListener);

			}
			try {
				// The resource is mobilephone. On failure the connection is closed and the
				// exception type picks the code.
				connection.login(username, password, "mobilephone");
			} catch (XMPPException xe) {
				connection.disconnect();
				if (xe == null) {
					result = 1;
				} else {

					if (xe instanceof UserNotExistException) {
						result = 2;
						Log.e("msg", "cloud user not exist.");
					} else if (xe instanceof UserHasLoginedException) {
						result = 3;
						Log.e("msg", "cloud has logined.");
					} else {
						result = 1;
					}
				}

				connecting = false;
				return result;

			}

			// Needed because setSendPresence(false) stops login from announcing availability.
			Presence presence = new Presence(Presence.Type.available);
			connection.sendPacket(presence);

			// Bodies arriving on this chat from CloudName are parsed by processMessage.
			channel = connection.getChatManager().createChat(CloudName,
					new MessageListener() {

						@Override
						public void processMessage(Chat chat, Message msg) {
							String ret = msg.getBody();
							CloudChannel.processMessage(ret);
						}
					});

			// Chats created after this point, including ones opened by other peers, get the same
			// body handler, so their messages are parsed like the cloud's.
			connection.getChatManager().addChatListener(
					new ChatManagerListener() {

						@Override
						public void chatCreated(Chat chat, boolean arg1) {
							chat.addMessageListener(new MessageListener() {

								@Override
								public void processMessage(Chat chat,
										Message msg) {
									String ret = msg.getBody();
									CloudChannel.processMessage(ret);

								}
							});

						}
					});
			PacketFilter filter = new AndFilter(new PacketTypeFilter(
					Presence.class));
			PacketListener myListener = new PacketListener() {

				@Override
				public void processPacket(Packet packet) {
					Presence presence = (Presence) packet;
					if (presence.getType().equals(Presence.Type.unavailable)) {

					} else if (presence.getType().equals(
							Presence.Type.available)) {

					}
				}
			};
			connection.addPacketListener(myListener, filter);

			connecting = false;

		} catch (Exception e) {
			e.printStackTrace();
			connecting = false;
			result = 1;
		}
		return result;
	}

	/**
	 * Does not throw when connection is null; sendMessage checks this before sending.
	 */
	public static boolean isConnected() {

		if (connection == null) {
			return false;
		}

		return connection.isConnected();
	}
}
