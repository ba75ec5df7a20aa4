/*
 * Gateway stand-in (not the gateway's firmware): the calls of the home screen and device control that the other stand-in files
 * do not answer, from and into the same House.
 *
 * Delayed actions: SetDelayAction and DelDelayAction (Cgis) keep the list; here each change is told to
 * the app by the delay-count push (msgtype 35, {count}), and an action whose delay has run out is
 * carried out as the recorded CGI call (httpdata, '&' written as '@') and leaves the list.
 *
 * Music devices: after BackGroundMusicOperation (Extras) plays or pauses, the music device reports its
 * state on the push socket as the music callback (a packet without msgtype: playing, volume).
 *
 * Colour light scenes: MfgcolorDimmableLightOperation.cgi (ieee, ep, operatortype 1 SetMfgColor with
 * R0..B7, ontime0..7, offtime0..7; 3 StartMfgColor; 4 StopMfgColor) keeps the light's eight colour
 * steps and whether it runs through them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class HomeControl {

	private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "delay-actions");
		t.setDaemon(true);
		return t;
	});

	private HomeControl() {
	}

	static void register(GatewayStandIn g) {
		House h = g.house;
		GatewayStandIn.Handler set = g.handler("SetDelayAction");
		g.cgi("SetDelayAction", q -> {
			JsonElement r = set.handle(q);
			if (Cgis.status(0).equals(r)) {
				JsonObject added = h.list("delay_actions").get(h.list("delay_actions").size() - 1).getAsJsonObject();
				TIMER.schedule(() -> runDelayed(g, added), added.get("delaytime").getAsLong(), TimeUnit.SECONDS);
				pushDelayCount(h);
			}
			return r;
		});
		GatewayStandIn.Handler del = g.handler("DelDelayAction");
		g.cgi("DelDelayAction", q -> {
			JsonElement r = del.handle(q);
			pushDelayCount(h);
			return r;
		});
		registerMusic(g);
		registerMfgColor(g);
	}

	static void registerMfgColor(GatewayStandIn g) {
		House h = g.house;
		g.cgi("MfgcolorDimmableLightOperation", q -> {
			JsonObject ep = h.endpoint(q.get("ieee"), q.get("ep"));
			if (ep == null) {
				return null;
			}
			JsonObject p = h.devparam(ep);
			switch (Cgis.num(q, "operatortype")) {
			case 1:
				JsonArray steps = new JsonArray();
				for (int i = 0; i < 8; i++) {
					steps.add(Cgis.obj("R", Cgis.num(q, "R" + i), "G", Cgis.num(q, "G" + i), "B", Cgis.num(q, "B" + i),
							"ontime", Cgis.num(q, "ontime" + i), "offtime", Cgis.num(q, "offtime" + i)));
				}
				p.add("mfg_color", steps);
				return Cgis.ok();
			case 3:
				if (!p.has("mfg_color")) {
					return Cgis.status(1);
				}
				p.addProperty("mfg_running", 1);
				Devices.setOnOff(h, ep, 1);
				return Cgis.ok();
			case 4:
				p.addProperty("mfg_running", 0);
				return Cgis.ok();
			default:
				return null;
			}
		});
	}

	static void registerMusic(GatewayStandIn g) {
		GatewayStandIn.Handler music = g.handler("BackGroundMusicOperation");
		g.cgi("BackGroundMusicOperation", q -> {
			JsonElement r = music.handle(q);
			int op = Cgis.num(q, "operatortype");
			if (r != null && (op == 0 || op == 1)) {
				JsonObject p = g.house.devparam(g.house.endpoint(q.get("ieee"), null));
				g.house.send(Cgis.obj("playing", "RUNNING".equals(p.get("play_status").getAsString()) ? 1 : 0,
						"ex_VolumeCur", Devices.intOf(p, "volume")));
			}
			return r;
		});
	}

	static void pushDelayCount(House h) {
		h.send(Cgis.obj("msgtype", 35, "count", h.list("delay_actions").size()));
	}

	/** Carries out a delayed action still pending: its recorded call, through the stand-in's own handler. */
	static void runDelayed(GatewayStandIn g, JsonObject action) {
		if (!g.house.list("delay_actions").remove(action)) {
			return;
		}
		String call = action.get("httpdata").getAsString();
		int at = call.indexOf('?');
		String path = at < 0 ? call : call.substring(0, at);
		String name = path.substring(path.lastIndexOf('/') + 1).replace(".cgi", "");
		Map<String, String> q = new HashMap<String, String>();
		for (String kv : at < 0 ? new String[0] : call.substring(at + 1).split("@")) {
			int eq = kv.indexOf('=');
			if (eq > 0) {
				q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		GatewayStandIn.Handler h = g.handler(name);
		if (h != null) {
			h.handle(q);
		}
		g.house.log("DELAYED " + name + " " + q);
		pushDelayCount(g.house);
	}
}
