/*
 * Gateway stand-in (not the gateway's firmware): the calls of issue 16: cameras (J36-J39) that the other stand-in files
 * do not answer, from and into the same House. Each camera of the house on 127.0.0.1 gets a camera stand-in
 * (CameraStandIn) on a free port, which the house's camera record then names; the gateway drives its preset points.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import static standin.Cgis.asObjects;
import static standin.Cgis.obj;
import static standin.Cgis.ok;
import static standin.Cgis.preset;
import static standin.Cgis.status;
import static standin.Cgis.str;

final class Cameras {

	/** The preset names the live view's preset buttons go to. */
	private static final int PRESETS = 9;

	private Cameras() {
	}

	static void register(GatewayStandIn g) {
		House h = g.house;
		for (JsonObject c : asObjects(h.list("cameras"))) {
			if ("127.0.0.1".equals(c.get("ipcamip").getAsString())) {
				CameraStandIn cam;
				try {
					cam = new CameraStandIn(c.get("uuid").getAsString(), c.get("user_name").getAsString(),
							c.get("login_pwd").getAsString());
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
				for (String port : new String[] { "ipcamport", "httpport", "localport" }) {
					c.addProperty(port, cam.port());
				}
				for (JsonObject p : asObjects(h.list("presets"))) {
					if (p.get("mac").getAsString().equals(cam.uuid)) {
						cam.savePreset(p.get("presetname").getAsString());
					}
				}
			}
		}
		// the gateway names a new preset point after the first free preset button and has the camera keep its position
		g.cgi("zbAddPresetPointInfo", q -> {
			String mac = str(q, "mac");
			for (int i = 0; i < PRESETS; i++) {
				String name = "point" + i;
				Map<String, String> key = new HashMap<String, String>(q);
				key.put("presetname", name);
				if (preset(h, "presets", key) == null) {
					CameraStandIn cam = CameraStandIn.of(mac);
					if (cam != null) {
						cam.savePreset(name);
					}
					h.list("presets").add(obj("presetname", name, "mac", mac, "displayname", str(q, "displayname")));
					return ok();
				}
			}
			return status(1);
		});
		g.cgi("zbGotoIpcamPresetPoint", q -> {
			CameraStandIn cam = CameraStandIn.of(str(q, "mac"));
			return status(preset(h, "presets", q) != null && cam != null && cam.gotoPreset(str(q, "presetname")) ? 0 : 1);
		});
	}
}
