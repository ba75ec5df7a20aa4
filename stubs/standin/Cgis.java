/*
 * The CGI and cloud calls the gateway stand-in answers (stand-in behaviour, not the gateway's firmware):
 * each reads the query the app sends and answers from, or changes, the House.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Cgis {

	private Cgis() {
	}

	static JsonObject status(int status) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		return o;
	}

	static JsonObject param1(int value) {
		JsonObject o = new JsonObject();
		o.addProperty("param1", value);
		return o;
	}

	static Integer intOrNull(Map<String, String> q, String key) {
		String v = q.get(key);
		try {
			return v == null ? null : Integer.valueOf(v.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	static void register(GatewayStandIn g) {
		House h = g.house;

		g.cgi("LoginUserInfo", q -> status(Login.check(h, q)));

		g.cgi("getAllRoomInfo", q -> {
			JsonArray a = new JsonArray();
			for (JsonElement r : h.list("rooms")) {
				JsonObject o = new JsonObject();
				o.add("room", r);
				a.add(o);
			}
			return a;
		});
		g.cgi("getRoomAllModeInfo", q -> {
			Integer room = intOrNull(q, "room_index");
			JsonArray a = new JsonArray();
			for (JsonElement m : h.list("modes")) {
				if (room == null || room < 0 || m.getAsJsonObject().get("mode_roomid").getAsInt() == room) {
					JsonObject o = new JsonObject();
					o.add("mode", m);
					a.add(o);
				}
			}
			return a;
		});
		g.cgi("getendpoint", q -> h.endpointsJson(null));
		g.cgi("getEPByRoomIndex", q -> {
			Integer room = intOrNull(q, "room_index");
			return h.endpointsJson(room == null || room < 0 ? null : room);
		});
		g.cgi("GetLocalCIEList", q -> new JsonArray());
		g.cgi("zbgetIPCameraInfo", q -> new JsonArray());
		g.cgi("GetModeSceneData", q -> new JsonArray());
		g.cgi("GetDelayActionData", q -> new JsonArray());
		g.cgi("localIASCIEOperation", q -> param1(h.data.has("arm_mode") ? h.data.get("arm_mode").getAsInt() : 0));
		g.cgi("checkHasUpdateVersion", q -> {
			JsonObject o = new JsonObject();
			o.addProperty("version", "");
			o.addProperty("update_time", "");
			o.addProperty("description", "");
			o.addProperty("id", 0);
			return o;
		});
		g.cgi("GetHouseData", q -> {
			JsonObject o = new JsonObject();
			o.addProperty("name", h.data.get("house_name").getAsString());
			return o;
		});
		g.cgi("getFamilyPageModeAndEP", q -> {
			JsonObject o = new JsonObject();
			o.add("modes", h.data.has("family_modes") ? h.data.get("family_modes") : new JsonArray());
			o.add("eps", h.data.has("family_eps") ? h.data.get("family_eps") : new JsonArray());
			return o;
		});

		OnOff.register(g);

		// proxy and cloud: no cloud or channel hosts are known, so start-up stays on the LAN
		g.cloud("proxyserverController/find", q -> new JsonArray());
		g.cloud("houseController/find", q -> new JsonArray());
		g.cloud("ApponlineinfoController/addappinfo", q -> {
			JsonObject o = new JsonObject();
			o.addProperty("result", "success");
			return o;
		});
	}
}
