/*
 * Gateway stand-in (not the gateway's firmware): the calls of issue 12: alarms, notifications and security (J15-J20) that the other stand-in files
 * do not answer, from and into the same House. Also the push a serial-port bridge sends when the
 * intercom or doorbell behind it rings (poll data, msgtype 22).
 */
package standin;

import com.google.gson.JsonObject;

public final class Alarms {

	private Alarms() {
	}

	static void register(GatewayStandIn g) {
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
}
