/*
 * Gateway stand-in (not the gateway's firmware): the calls of alarms, notifications and security that the other stand-in files
 * do not answer, from and into the same House. Also the push a serial-port bridge sends when the
 * intercom or doorbell behind it rings (poll data, msgtype 22), and the gateway's firmware-update
 * offer (msgtype 30).
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class Alarms {

	private Alarms() {
	}

	/** The GSM fields a Z602B siren keeps, as PhoneMsg reads them. */
	static final String[] GSM = { "passwd", "alarmtelph1", "alarmtelph2", "alarmtelph3", "alarmsmstelph1", "alarmsmstelph2",
			"alarmsmstelph3", "alarmsmsmsg1", "alarmsmsmsg2", "alarmsmsmsg3" };

	static void register(GatewayStandIn g) {
		House h = g.house;
		if (h.endpoint("00137A0000001031", "01") == null) {
			JsonObject p = Cgis.obj("maxduration", 180, "Duration", 180, "passwd", "1234", "alarmtelph1", "13800000001",
					"alarmtelph2", "", "alarmtelph3", "", "alarmsmstelph1", "13800000001", "alarmsmstelph2", "", "alarmsmstelph3", "",
					"alarmsmsmsg1", "Burglar at home", "alarmsmsmsg2", "Fire at home", "alarmsmsmsg3", "Emergency help");
			h.list("endpoints").add(Cgis.obj("device_id", 1027, "rid", 2, "picname", "d0403", "name", "GSM siren",
					"ieee", "00137A0000001031", "ep", "01", "nwk_addr", "1A31", "model_id", "Z602B", "devparam", p));
		}
		// operatortype 14 (PhoneMsg) reads the GSM settings; the other codes stay with Devices
		GatewayStandIn.Handler ops = g.handler("iasWarningDeviceOperation");
		g.cgi("iasWarningDeviceOperation", q -> !"14".equals(q.get("operatortype")) ? ops.handle(q) : gsm(h, q));
		g.cgi("iasWarningDeviceSetAlarmTelephone", q -> set(h, q, "alarmtelph", "phonenumber1", "phonenumber2", "phonenumber3"));
		g.cgi("iasWarningDeviceSetAlarmTelephoneias", q -> set(h, q, "alarmsmstelph", "phonenumber1", "phonenumber2", "phonenumber3"));
		g.cgi("iasWarningDeviceSetAlarmSMSMessage", q -> {
			for (String k : new String[] { "burglarmessage", "firemessage", "emergencymessage" }) {
				q.put(k, text(Cgis.str(q, k)));
			}
			return set(h, q, "alarmsmsmsg", "burglarmessage", "firemessage", "emergencymessage");
		});
		g.cgi("iasWarningDeviceSetArmDisarmPassword", q -> accepted(set(h, q, "passwd", "password"), "start setup"));
		g.cgi("iasWarningDeviceCallMobilePhnoeNumber", q -> accepted(sent(h, q, "gsm_calls", null), "start to set"));
		g.cgi("iasWarningDeviceSendMobilePhoneMessageData", q -> sent(h, q, "gsm_messages", text(Cgis.str(q, "message"))));
	}

	/** The app sends a message text as the hex of its UTF-16 (little-endian) bytes; the siren keeps the text. */
	static String text(String hex) {
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return new String(b, StandardCharsets.UTF_16LE);
	}

	/** The GSM settings of a Z602B siren, null (not answered) for another endpoint. */
	static JsonObject gsm(House h, Map<String, String> q) {
		JsonObject ep = h.endpoint(q.get("ieee"), q.get("ep"));
		if (ep == null || !"Z602B".equals(ep.get("model_id").getAsString())) {
			return null;
		}
		JsonObject o = new JsonObject();
		for (String k : GSM) {
			o.add(k, h.devparam(ep).get(k));
		}
		return o;
	}

	/** Stores the query values under prefix1, prefix2 ... (or prefix alone for one value) of a Z602B siren. */
	static JsonObject set(House h, Map<String, String> q, String prefix, String... keys) {
		JsonObject ep = h.endpoint(q.get("ieee"), q.get("ep"));
		if (gsm(h, q) == null) {
			return Cgis.status(1);
		}
		for (int i = 0; i < keys.length; i++) {
			h.devparam(ep).addProperty(keys.length == 1 ? prefix : prefix + (i + 1), Cgis.str(q, keys[i]));
		}
		return Cgis.ok();
	}

	/** The siren's GSM module answers a command it starts with a status text. */
	static JsonObject accepted(JsonObject status, String text) {
		status.addProperty("status_msg", status.get("status").getAsInt() == 0 ? text : "fail");
		return status;
	}

	/** A call or text the siren's GSM module places: kept under the list named, status 0. */
	static JsonObject sent(House h, Map<String, String> q, String list, String message) {
		if (gsm(h, q) == null || Cgis.str(q, "phonenumber").isEmpty()) {
			return Cgis.status(1);
		}
		h.list(list).add(Cgis.obj("phonenumber", Cgis.str(q, "phonenumber"), "message", message == null ? "" : message, "time", House.now()));
		return message == null ? Cgis.ok() : Cgis.obj("param1", 0);
	}

	/**
	 * The intercom behind the bridge endpoint rings: poll data "55AA0301..." from its network address.
	 * Kept under House.list("poll_data"); returns the packet sent.
	 */
	public static JsonObject intercomCall(GatewayStandIn g, String ieee, String ep) {
		JsonObject bridge = g.house.endpoint(ieee, ep);
		JsonObject o = Cgis.obj("msgtype", 22, "IEEE", ieee, "EP", ep,
				"Nwkaddr", bridge == null ? "" : bridge.get("nwk_addr").getAsString(), "Time", House.now(), "Data", "55AA03010004");
		g.house.list("poll_data").add(o);
		g.house.send(o);
		return o;
	}

	/**
	 * The gateway has new firmware to offer: kept as House "firmware_update", which the gateway offers and installs, and pushed as msgtype 30.
	 * Returns the packet sent.
	 */
	public static JsonObject gatewayUpdate(GatewayStandIn g, String version, String description) {
		JsonObject u = Cgis.obj("id", g.house.nextMessageId(), "version", version, "update_time", House.now(), "description", description);
		g.house.data.add("firmware_update", u);
		JsonObject o = Cgis.obj("msgtype", 30, "value", u);
		g.house.send(o);
		return o;
	}
}
