/*
 * Gateway stand-in (not the gateway's firmware): the calls of cameras that the other stand-in files
 * do not answer, from and into the same House. Each camera of the house on 127.0.0.1 gets a camera stand-in
 * (CameraStandIn) on a free port, which the house's camera record then names, as does each camera on the LAN
 * ("lan_cameras") that a LAN search adds; the gateway drives the preset points of these and of the MindEye
 * camera (MindEyeStandIn), and hands on their current frames as snapshots.
 */
package standin;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static standin.Cgis.asObjects;
import static standin.Cgis.num;
import static standin.Cgis.obj;
import static standin.Cgis.ok;
import static standin.Cgis.preset;
import static standin.Cgis.status;
import static standin.Cgis.str;

final class Cameras {

	/** The preset names the live view's preset buttons go to. */
	private static final int PRESETS = 9;

	private static final Map<String, String> TYPES = new HashMap<String, String>();

	static {
		TYPES.put("TN920", "1002");
		TYPES.put("WFC1", "1003");
		TYPES.put("SMARTEYE", "1004");
	}

	private Cameras() {
	}

	/** Alarm linkage: a zone that alarms turns the cameras bound to it to their preset points. */
	static void alarm(House h, String ieee, String ep) {
		for (JsonObject b : asObjects(h.list("preset_binds"))) {
			if (b.get("ieee").getAsString().equalsIgnoreCase(ieee) && b.get("ep").getAsString().equals(ep)) {
				gotoPreset(b.get("mac").getAsString(), b.get("presetname").getAsString());
			}
		}
	}

	/** Has the camera of the uuid go to a preset point it holds; false if it holds none of that name. */
	private static boolean gotoPreset(String uuid, String name) {
		CameraStandIn cam = CameraStandIn.of(uuid);
		MindEyeStandIn centre = MindEyeStandIn.running();
		return cam != null ? cam.gotoPreset(name) : centre != null && centre.gotoPreset(uuid, name);
	}

	private static void savePreset(String uuid, String name) {
		CameraStandIn cam = CameraStandIn.of(uuid);
		MindEyeStandIn centre = MindEyeStandIn.running();
		if (cam != null) {
			cam.savePreset(name);
		} else if (centre != null) {
			centre.savePreset(uuid, name);
		}
	}

	/** LAN search: the cameras on the LAN that the gateway has not added yet join its list. */
	static JsonObject search(House h) {
		for (JsonObject c : asObjects(h.list("lan_cameras"))) {
			if (h.find("cameras", "uid", c.get("uid").getAsString()) == null) {
				h.list("cameras").add(c.deepCopy());
			}
		}
		return ok();
	}

	/** The camera's current frame as a JPEG in upper-case hex, as the app reads it; empty if no camera answers. */
	static String snapshot(String uuid) {
		CameraStandIn cam = CameraStandIn.of(uuid);
		MindEyeStandIn centre = MindEyeStandIn.running();
		Integer rgb = cam != null ? Integer.valueOf(cam.colour()) : centre != null ? centre.colour(uuid) : null;
		if (rgb == null) {
			return "";
		}
		BufferedImage frame = new BufferedImage(CameraStandIn.WIDTH, CameraStandIn.HEIGHT, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < CameraStandIn.WIDTH * CameraStandIn.HEIGHT; i++) {
			frame.setRGB(i % CameraStandIn.WIDTH, i / CameraStandIn.WIDTH, rgb);
		}
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		try {
			ImageIO.write(frame, "jpg", jpeg);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return HexFormat.of().withUpperCase().formatHex(jpeg.toByteArray());
	}

	static void register(GatewayStandIn g) {
		House h = g.house;
		List<JsonObject> cameras = asObjects(h.list("cameras"));
		cameras.addAll(asObjects(h.list("lan_cameras")));
		for (JsonObject c : cameras) {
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
			}
		}
		// a MindEye camera, watched through the MindEye control centre with the account its record names, and its preset point
		h.list("cameras").add(obj("_id", 2, "uuid", "ME0001", "uid", "ME0001", "ipcamcode", "1005", "ipcamtype", "1005",
				"name", "Garden camera", "ipcamname", "Garden camera", "user_name", "viewer", "login_pwd", "mindeye",
				"ipcamip", "server1.example", "ipcamport", MindEyeStandIn.PORT, "roomid", 2, "status", "online",
				"mirror", "0", "flip", "0", "valid", 1, "serial_number", 2));
		h.list("presets").add(obj("presetname", "point0", "mac", "ME0001", "displayname", "Lawn"));
		try {
			MindEyeStandIn.get().addCamera("ME0001", "viewer", "mindeye");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		for (JsonObject p : asObjects(h.list("presets"))) {
			savePreset(p.get("mac").getAsString(), p.get("presetname").getAsString());
		}
		// a camera added by hand: the gateway knows the types by their codes (as CameraView reads them) and refuses others
		g.cgi("zbaddIpcamInfo", q -> {
			String code = TYPES.get(str(q, "ipcamtype"));
			if (code == null) {
				return status(-5);
			}
			if (h.find("cameras", "uid", str(q, "uid")) != null) {
				return status(-2);
			}
			h.list("cameras").add(obj("uid", str(q, "uid"), "uuid", str(q, "uid"), "ipcamip", str(q, "ipcamip"),
					"ipcamport", num(q, "ipcamport"), "ipcamtype", code, "ipcamcode", code,
					"user_name", str(q, "ipcam_user"), "login_pwd", str(q, "ipcam_pwd"), "ipcamname", str(q, "uid"),
					"name", str(q, "uid"), "roomid", -1, "status", "online", "mirror", "0", "flip", "0"));
			return ok();
		});
		// the gateway names a new preset point after the first free preset button and has the camera keep its position;
		// the point is filed under the uuid of the camera the mac names (sent whole or as the part after the last "-")
		g.cgi("zbAddPresetPointInfo", q -> {
			JsonObject c = Cgis.camera(h, str(q, "mac"));
			String mac = c != null ? c.get("uuid").getAsString() : str(q, "mac");
			for (int i = 0; i < PRESETS; i++) {
				String name = "point" + i;
				Map<String, String> key = new HashMap<String, String>(q);
				key.put("presetname", name);
				key.put("mac", mac);
				if (preset(h, "presets", key) == null) {
					savePreset(mac, name);
					h.list("presets").add(obj("presetname", name, "mac", mac, "displayname", str(q, "displayname")));
					return ok();
				}
			}
			return status(-6);
		});
		g.cgi("zbGotoIpcamPresetPoint", q -> status(preset(h, "presets", q) != null && gotoPreset(str(q, "mac"), str(q, "presetname")) ? 0 : 1));
	}
}
