/*
 * Switching and dimming at the gateway stand-in (stand-in behaviour): the on/off and level CGIs change
 * the endpoint in the House and push the attribute change (msgtype 2) the app listens for.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;

final class OnOff {

	private OnOff() {
	}

	static void register(GatewayStandIn g) {
		// operatortype: TurnOff 0, TurnOn 1, Toggle 2, GetOnOffStatus 3 (OnOffLightRequestType)
		for (String cgi : new String[] { "onOffLightOperation", "mainsOutLetOperation", "dimmableLightOperation",
				"colorDimmableLightOperation" }) {
			g.cgi(cgi, q -> operate(g, q, 1, 0));
		}
		// OnOffOutputRequestType has TurnOn 0 and TurnOff 1
		g.cgi("onOffOutputOperation", q -> operate(g, q, 0, 1));
	}

	static JsonObject operate(GatewayStandIn g, Map<String, String> q, int onCode, int offCode) {
		JsonObject ep = g.house.endpoint(String.valueOf(q.get("ieee")), String.valueOf(q.get("ep")));
		Integer op = Cgis.intOrNull(q, "operatortype");
		if (ep == null || op == null) {
			return null;
		}
		JsonObject p = ep.getAsJsonObject("devparam");
		int cur = p.has("on_off_status") ? p.get("on_off_status").getAsInt() : 0;
		int next;
		if (op == onCode) {
			next = 1;
		} else if (op == offCode) {
			next = 0;
		} else if (op == 2) {
			next = 1 - cur;
		} else if (op == 3) {
			return Cgis.param1(cur);
		} else {
			return null;
		}
		p.addProperty("on_off_status", next);
		g.push.send(attribute(g.house, ep, "0006", "0000", String.valueOf(next), "on_off_status").toString());
		return Cgis.param1(next);
	}

	static JsonObject attribute(House h, JsonObject ep, String cluster, String attribute, String value, String name) {
		JsonObject o = new JsonObject();
		o.addProperty("msgtype", 2);
		o.addProperty("houseIEEE", h.ieee());
		o.addProperty("roomId", String.valueOf(ep.get("rid").getAsInt()));
		o.addProperty("deviceIeee", ep.get("ieee").getAsString());
		o.addProperty("deviceEp", ep.get("ep").getAsString());
		o.addProperty("clusterId", cluster);
		o.addProperty("attributeId", attribute);
		o.addProperty("value", value);
		o.addProperty("attributename", name);
		return o;
	}
}
