/*
 * Gateway stand-in (not the gateway's firmware): the calls of IR remotes and extended devices that the other stand-in files
 * do not answer, from and into the same House. It also replaces a few of Extras' handlers where the IR controller or a bus unit behaves
 * otherwise (learning waits for the key, library fetch and keep report by push, bus units answer with their own frames); a replaced
 * handler is called for the devices it still serves.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class IrEm {

	private IrEm() {
	}

	static void register(GatewayStandIn g) {
		House h = g.house;
		// the codes the IR controller holds: the indexes of its learned codes
		g.cgi("GetIRAvailableData", q -> {
			JsonObject ir = Extras.ep(h, q);
			if (ir == null) {
				return null;
			}
			JsonArray a = new JsonArray();
			for (JsonElement e : Extras.learned(h, ir)) {
				a.add(Cgis.obj("hadaemon_index", e.getAsJsonObject().get("hadaemonindex").getAsInt()));
			}
			return a;
		});
		// learning: the controller waits for a key; its code arrives later by push (GatewayStandIn.irLearned)
		g.cgi("BeginLearnIR", q -> {
			JsonObject ir = Extras.ep(h, q);
			if (ir == null) {
				return null;
			}
			h.devparam(ir).add("learning", Cgis.obj("hadaemonindex", Cgis.num(q, "hadaemonindex"), "irdisplayname", Cgis.str(q, "irdisplayname")));
			return Cgis.ok();
		});
		registerLibrary(g, h);
		registerShare(g, h);
		registerFloorHeat(g, h);
		registerMitsubishi(g, h);
		registerDaikin(g, h);
		registerTemplates(g, h);
	}

	/** The model of the IR library (house.json "ir_library") with this brand and style, or null. */
	static JsonObject libraryModel(House h, String brand, String style) {
		for (JsonObject m : Cgis.asObjects(h.list("ir_library"))) {
			if (m.get("brand").getAsString().equalsIgnoreCase(brand) && m.get("style").getAsString().equalsIgnoreCase(style)) {
				return m;
			}
		}
		return null;
	}

	/** The controller's library for a remote type: one brand and style per IR type. */
	static void keepLib(House h, JsonObject ir, String brand, String style, int irType) {
		JsonObject p = h.devparam(ir);
		if (!p.has("libs")) {
			p.add("libs", new JsonArray());
		}
		JsonArray libs = p.getAsJsonArray("libs");
		for (int i = libs.size() - 1; i >= 0; i--) {
			if (libs.get(i).getAsJsonObject().get("irType").getAsInt() == irType) {
				libs.remove(i);
			}
		}
		libs.add(Cgis.obj("brand", brand, "style", style, "irType", irType));
	}

	// ---- matching a device against the library: trial, fetch into the temporary slot, keep ----

	static void registerLibrary(GatewayStandIn g, House h) {
		// trial: the controller sends the power-on code of a library model
		g.cgi("ApplyIROnByBrandStyle", q -> {
			JsonObject ir = Extras.ep(h, q);
			if (ir == null) {
				return null;
			}
			if (libraryModel(h, Cgis.str(q, "brand"), Cgis.str(q, "style")) == null) {
				return Cgis.status(1);
			}
			h.devparam(ir).add("trial", Cgis.obj("brand", Cgis.str(q, "brand"), "style", Cgis.str(q, "style")));
			return Cgis.ok();
		});
		// the model's codes go to the controller's temporary slot; the result is pushed (msgtype 42: 0 done, 1 no such file, 2 other type)
		g.cgi("TempIRDownLoad", q -> {
			JsonObject ir = Extras.ep(h, q);
			if (ir == null) {
				return null;
			}
			JsonObject m = libraryModel(h, Cgis.str(q, "brand"), Cgis.str(q, "style"));
			int status = m == null ? 1 : m.get("irtype").getAsInt() != Cgis.num(q, "irtype") ? 2 : 0;
			if (status == 0) {
				h.devparam(ir).add("temp", Cgis.obj("brand", m.get("brand").getAsString(), "style", m.get("style").getAsString(), "irType", m.get("irtype").getAsInt()));
			}
			h.send(Cgis.obj("msgtype", 42, "IEEE", ir.get("ieee").getAsString(), "EP", ir.get("ep").getAsString(), "status", status));
			return Cgis.ok();
		});
		// keep: the temporary model becomes the controller's library for its type (msgtype 43)
		g.cgi("TempIRtoLocal", q -> {
			JsonObject ir = Extras.ep(h, q);
			if (ir == null) {
				return null;
			}
			JsonObject p = h.devparam(ir);
			JsonObject temp = p.has("temp") ? p.getAsJsonObject("temp") : null;
			int status = temp == null ? 1 : temp.get("irType").getAsInt() != Cgis.num(q, "irtype") ? 2 : 0;
			if (status == 0) {
				keepLib(h, ir, temp.get("brand").getAsString(), temp.get("style").getAsString(), temp.get("irType").getAsInt());
				p.remove("temp");
			}
			h.send(Cgis.obj("msgtype", 43, "IEEE", ir.get("ieee").getAsString(), "EP", ir.get("ep").getAsString(), "status", status));
			return Cgis.ok();
		});
	}

	// ---- a remote shared by QR code (house "ir_shares") and taken over by a controller ----

	/** The QR code holds this prefix and the share's number; the app drops the prefix when it applies a scanned code. */
	static final String SHARE_PREFIX = "ZBIRS:";

	static void registerShare(GatewayStandIn g, House h) {
		g.cgi("shareir", q -> {
			JsonObject ir = Extras.ep(h, q);
			if (ir == null) {
				return null;
			}
			int type = Cgis.num(q, "irType");
			JsonArray codes = new JsonArray();
			for (JsonElement e : Extras.learned(h, ir)) {
				if (e.getAsJsonObject().get("hadaemonindex").getAsInt() / 10000 == type) {
					codes.add(e.deepCopy());
				}
			}
			int id = h.nextId("ir_shares", "id");
			String shareId = SHARE_PREFIX + id;
			h.list("ir_shares").add(Cgis.obj("id", id, "share_id", shareId, "irType", type, "brand", Cgis.str(q, "brandName"),
					"style", Cgis.str(q, "modelName"), "codes", codes));
			h.send(Cgis.obj("msgtype", 55, "ieee", ir.get("ieee").getAsString(), "ep", ir.get("ep").getAsString(), "value", 0, "share_id", shareId));
			return Cgis.obj("share_id", shareId);
		});
		// the controller takes over the shared codes and library; the result is pushed (msgtype 54: 100 done, -1 failed)
		g.cgi("applyshareir", q -> {
			JsonObject ir = Extras.ep(h, q);
			if (ir == null) {
				return null;
			}
			JsonObject share = h.find("ir_shares", "id", Cgis.str(q, "id"));
			if (share != null) {
				for (JsonElement e : share.getAsJsonArray("codes")) {
					int index = e.getAsJsonObject().get("hadaemonindex").getAsInt();
					JsonObject code = Extras.learnedCode(h, ir, index);
					if (code != null) {
						Extras.learned(h, ir).remove(code);
					}
					Extras.learned(h, ir).add(e.deepCopy());
				}
				keepLib(h, ir, share.get("brand").getAsString(), share.get("style").getAsString(), share.get("irType").getAsInt());
			}
			h.send(Cgis.obj("msgtype", 54, "ieee", ir.get("ieee").getAsString(), "ep", ir.get("ep").getAsString(), "value", share == null ? -1 : 100));
			return Cgis.status(share == null ? 1 : 0);
		});
	}

	// ---- a floor heating unit on the bus gateway (EM type 10001): functions and its state frame ----

	static final int FLOOR_HEAT = 10001;

	static String hex4(int tenths) {
		return String.format("%02X%02d", tenths & 0xFF, tenths >> 8);
	}

	/** The unit's state as a poll frame (msgtype 22): channel at 19, power at 23, mode at 27, set and room temperature in tenths. */
	static void pushFloorHeat(House h, JsonObject ep, JsonObject dev) {
		String data = "ZB:" + String.format("%-16s", ep.get("nwk_addr").getAsString() + ep.get("ep").getAsString()).replace(' ', '0')
				+ String.format("%02d", dev.get("channel").getAsInt()) + "00" + (Devices.intOf(dev, "power") == 1 ? "0000" : "0100")
				+ String.format("%02d00", Devices.intOf(dev, "mode")) + hex4(Devices.intOf(dev, "setpoint")) + "0000" + hex4(Devices.intOf(dev, "room_temp"));
		pushFrame(h, ep, data);
	}

	static void registerFloorHeat(GatewayStandIn g, House h) {
		for (JsonObject ep : h.endpoints(7)) {
			for (JsonElement e : h.devparam(ep).getAsJsonArray("em_devices")) {
				JsonObject dev = e.getAsJsonObject();
				if (dev.get("type").getAsInt() == FLOOR_HEAT && !dev.has("power")) {
					dev.addProperty("power", 0);
					dev.addProperty("mode", 1);
					dev.addProperty("setpoint", 220);
					dev.addProperty("room_temp", 205);
				}
			}
		}
		GatewayStandIn.Handler other = g.handler("ExecEmDeviceFunc");
		// functions: 1 on, 2 off, 5 manual, 6 auto, 7 lock (modes 1, 0, 3), 8 report the state; 1000 + n sets 5 + n/2 degrees
		g.cgi("ExecEmDeviceFunc", q -> {
			JsonObject ep = Extras.ep(h, q);
			JsonObject dev = ep == null || !h.devparam(ep).has("em_devices") ? null : Extras.emDevice(h, ep, Cgis.num(q, "relId"));
			if (dev == null || dev.get("type").getAsInt() != FLOOR_HEAT) {
				return other.handle(q);
			}
			int func = Cgis.num(q, "func");
			if (func == 1 || func == 2) {
				dev.addProperty("power", func == 1 ? 1 : 0);
			} else if (func >= 5 && func <= 7) {
				dev.addProperty("mode", func == 5 ? 1 : func == 6 ? 0 : 3);
			} else if (func >= 1000 && func <= 1060) {
				dev.addProperty("setpoint", 50 + (func - 1000) * 5);
			} else if (func == 8) {
				pushFloorHeat(h, ep, dev);
			} else {
				return Cgis.status(1);
			}
			dev.addProperty("last_func", Cgis.str(q, "func"));
			return Cgis.ok();
		});
	}

	// ---- a Mitsubishi air conditioner on the bus gateway (EM type 20001): register words, read with 51, set by function ----

	static final int MITSUBISHI = 20001;
	/** Register words: 0 run, 1 mode (0 auto, 1 cool, 2 fan, 3 dry, 4 heat), 2 fan speed, 3 set and 4 room temperature (tenths of a degree), 5 fan direction, 6 fault. */
	static final String[] AC_WORDS = { "run", "mode", "fan", "set", "room", "direction", "fault" };
	static final int[] AC_FANS = { 0, 2, 3, 5, 6 };
	static final int[] AC_DIRECTIONS = { 0, 1, 2, 3, 4, 5, 7 };

	/** Modbus CRC-16 of a hex frame, low byte first. */
	static String crc(String frame) {
		int crc = 0xFFFF;
		for (int i = 0; i < frame.length(); i += 2) {
			crc ^= Integer.parseInt(frame.substring(i, i + 2), 16);
			for (int b = 0; b < 8; b++) {
				crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
			}
		}
		return frame + String.format("%02X%02X", crc & 0xFF, crc >> 8);
	}

	/** The unit answers over the bus: its frame reaches the gateway, which pushes it, a moment after the gateway took the call. */
	static final ScheduledExecutorService BUS = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "bus-unit");
		t.setDaemon(true);
		return t;
	});

	static void pushAc(House h, JsonObject ep, String frame) {
		pushFrame(h, ep, crc(frame));
	}

	/** A bus unit's frame, as the gateway pushes it (msgtype 22) once a phone listens. */
	static void pushFrame(House h, JsonObject ep, String data) {
		later(h, Cgis.obj("msgtype", 22, "IEEE", ep.get("ieee").getAsString(), "EP", ep.get("ep").getAsString(), "Nwkaddr",
				ep.get("nwk_addr").getAsString(), "Time", House.now(), "Data", data), 10);
	}

	/** The gateway pushes the unit's frame once a phone listens on its push channel, a second at a time, for ten seconds at most. */
	static void later(House h, JsonObject o, int tries) {
		BUS.schedule(() -> {
			if (tries > 0 && h.push != null && h.push.clientCount() == 0) {
				later(h, o, tries - 1);
			} else {
				h.send(o);
			}
		}, 1, TimeUnit.SECONDS);
	}

	static void registerMitsubishi(GatewayStandIn g, House h) {
		for (JsonObject ep : h.endpoints(7)) {
			JsonArray devs = h.devparam(ep).getAsJsonArray("em_devices");
			boolean has = false;
			int relId = 0;
			for (JsonElement e : devs) {
				has |= e.getAsJsonObject().get("type").getAsInt() == MITSUBISHI;
				relId = Math.max(relId, e.getAsJsonObject().get("relId").getAsInt());
			}
			if (!has) {
				devs.add(Cgis.obj("name", "Bedroom AC", "relId", relId + 1, "type", MITSUBISHI, "channel", 3,
						"cmds", new JsonArray(), "run", 0, "mode", 1, "fan", 0, "set", 260, "room", 245, "direction", 0, "fault", 0));
			}
		}
		GatewayStandIn.Handler other = g.handler("ExecEmDeviceFunc");
		// 51 reads all words; 1 off, 2 on, 3-7 mode, 8-12 fan speed, 13-19 fan direction, 20-50 set 16-31 degrees in halves.
		// A write that changes a word is answered with its echo (function 06), as the unit does.
		g.cgi("ExecEmDeviceFunc", q -> {
			JsonObject ep = Extras.ep(h, q);
			JsonObject dev = ep == null || !h.devparam(ep).has("em_devices") ? null : Extras.emDevice(h, ep, Cgis.num(q, "relId"));
			if (dev == null || dev.get("type").getAsInt() != MITSUBISHI) {
				return other.handle(q);
			}
			int func = Cgis.num(q, "func");
			if (func == 51) {
				StringBuilder frame = new StringBuilder("05030E");
				for (String w : AC_WORDS) {
					frame.append(String.format("%04X", Devices.intOf(dev, w)));
				}
				pushAc(h, ep, frame.toString());
				return Cgis.ok();
			}
			int word;
			int value;
			if (func == 1 || func == 2) {
				word = 0;
				value = func - 1;
			} else if (func >= 3 && func <= 7) {
				word = 1;
				value = func - 3;
			} else if (func >= 8 && func <= 12) {
				word = 2;
				value = AC_FANS[func - 8];
			} else if (func >= 13 && func <= 19) {
				word = 5;
				value = AC_DIRECTIONS[func - 13];
			} else if (func >= 20 && func <= 50) {
				word = 3;
				value = 160 + (func - 20) * 5;
			} else {
				return Cgis.status(1);
			}
			dev.addProperty("last_func", Cgis.str(q, "func"));
			if (Devices.intOf(dev, AC_WORDS[word]) != value) {
				dev.addProperty(AC_WORDS[word], value);
				pushAc(h, ep, String.format("0506%04X%04X", word, value));
			}
			return Cgis.ok();
		});
	}

	// ---- a Daikin adapter (inter model id with function 62) and its indoor units, driven by raw frames on its COM port ----

	static final String DAIKIN_IEEE = "00137A0000001012";

	/** A frame as the adapter writes it: 02, command, length, data, XOR of command, length and data. */
	static String daikinFrame(String cmd, String data) {
		String len = String.format("%02X", data.length() / 2);
		int fcs = 0;
		String sum = cmd + len + data;
		for (int i = 0; i + 1 < sum.length(); i += 2) {
			fcs ^= Integer.parseInt(sum.substring(i, i + 2), 16);
		}
		return "02" + cmd + len + data + String.format("%02X", fcs);
	}

	static String temp(int tenths) {
		return String.format("%04X", tenths < 0 ? 0x8000 - tenths : tenths);
	}

	static int tenths(String hex) {
		int v = Integer.parseInt(hex, 16);
		return (v & 0x8000) != 0 ? -(v & 0x7FFF) : v;
	}

	/** Answers one request frame (02 cmd len 02 nwk ep FE60 unit payload fcs) with the frame the adapter reports (msgtype 22). */
	static void daikin(House h, JsonObject ep, String f) {
		String cmd = f.substring(2, 6);
		String head = f.substring(10, 20);
		JsonArray units = h.devparam(ep).getAsJsonArray("daikin_units");
		String reply;
		if (cmd.equals("0FD7")) {
			long online = 0;
			for (JsonElement e : units) {
				online |= Long.MIN_VALUE >>> Integer.parseInt(e.getAsJsonObject().get("id").getAsString(), 16);
			}
			reply = head + "00" + String.format("%016X", online);
		} else {
			String id = f.substring(20, 22);
			JsonObject u = null;
			for (JsonElement e : units) {
				if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
					u = e.getAsJsonObject();
				}
			}
			if (u == null) {
				return;
			}
			String p = f.substring(22, f.length() - 2);
			switch (cmd) {
			case "0FD8":
				// fan speed (3 grades), direction, dry, auto, heat, cool, fan; cooling 18-32, heating 16-30 degrees
				reply = head + id + "B81F" + "1220" + "101E";
				break;
			case "0FD6":
				int a = (Devices.intOf(u, "volume") << 12) | (Devices.intOf(u, "direction") << 8) | Devices.intOf(u, "run");
				int b = (Devices.intOf(u, "run") << 8) | Devices.intOf(u, "mode");
				reply = head + id + "0000" + String.format("%04X%04X", a, b) + temp(Devices.intOf(u, "set")) + "0000" + temp(Devices.intOf(u, "room"));
				break;
			case "0FD0":
			case "0FD3":
			case "0FD4":
				u.addProperty("volume", Character.digit(p.charAt(0), 16));
				u.addProperty("direction", Character.digit(p.charAt(1), 16));
				u.addProperty("run", Character.digit(p.charAt(3), 16));
				reply = head + "00" + id;
				break;
			case "0FD1":
				u.addProperty("mode", Character.digit(p.charAt(3), 16));
				reply = head + "00" + id;
				break;
			case "0FD2":
				u.addProperty("set", tenths(p.substring(0, 4)));
				reply = head + "00" + id;
				break;
			default:
				reply = head + "01" + id;
			}
		}
		pushFrame(h, ep, daikinFrame("1" + cmd.substring(1), reply));
		// a command that changes a unit is followed by the unit's state, as a state query answers it
		if ("0FD0 0FD1 0FD2 0FD3 0FD4".contains(cmd)) {
			daikin(h, ep, f.substring(0, 2) + "0FD6" + f.substring(6));
		}
	}

	static void registerDaikin(GatewayStandIn g, House h) {
		if (h.endpoint(DAIKIN_IEEE, "01") == null) {
			JsonArray units = new JsonArray();
			units.add(Cgis.obj("id", "00", "run", 1, "mode", 2, "volume", 3, "direction", 0, "set", 260, "room", 275));
			units.add(Cgis.obj("id", "01", "run", 0, "mode", 1, "volume", 1, "direction", 1, "set", 220, "room", 190));
			h.list("endpoints").add(Cgis.obj("device_id", 7, "rid", 2, "picname", "d0007", "name", "Daikin adapter", "ieee", DAIKIN_IEEE,
					"ep", "01", "nwk_addr", "1A12", "model_id", "ZL01A", "devparam", Cgis.obj("ep_model_id", "0000000000000002", "daikin_units", units)));
		}
		GatewayStandIn.Handler other = g.handler("ZBSendRawMessageToComPort");
		g.cgi("ZBSendRawMessageToComPort", q -> {
			JsonElement r = other.handle(q);
			String f = Cgis.str(q, "data");
			for (JsonElement e : h.list("endpoints")) {
				JsonObject ep = e.getAsJsonObject();
				if (h.devparam(ep).has("daikin_units") && ep.get("nwk_addr").getAsString().equalsIgnoreCase(Cgis.str(q, "nwk_addr"))
						&& f.length() >= 22 && f.startsWith("02") && f.substring(16, 20).equals("FE60")) {
					daikin(h, ep, f);
				}
			}
			return r;
		});
	}

	// ---- a bus device added from a cloud template (cloud "em_templates"); its functions are pushed (msgtype 68) ----

	static void registerTemplates(GatewayStandIn g, House h) {
		for (JsonObject t : Cgis.asObjects(Cloud.cloudList(h, "em_templates"))) {
			if (!t.has("cmds")) {
				JsonArray cmds = new JsonArray();
				cmds.add(Cgis.obj("name", "On", "func", "01"));
				cmds.add(Cgis.obj("name", "Off", "func", "02"));
				cmds.add(Cgis.obj("name", "Cool", "func", "03"));
				t.add("cmds", cmds);
			}
		}
		GatewayStandIn.Handler other = g.handler("GetEmDeviceFuncs");
		// relId -1 and a template's emDeviceId: the gateway adds a device of that template (result 1, -4 when it has one)
		g.cgi("GetEmDeviceFuncs", q -> {
			JsonObject ep = Extras.ep(h, q);
			if (ep == null || Cgis.num(q, "relId") != -1) {
				return other.handle(q);
			}
			JsonObject t = null;
			for (JsonObject o : Cgis.asObjects(Cloud.cloudList(h, "em_templates"))) {
				if (o.get("emDeviceId").getAsInt() == Cgis.num(q, "emDeviceId")) {
					t = o;
				}
			}
			if (t == null) {
				return Cgis.status(1);
			}
			JsonObject p = h.devparam(ep);
			if (!p.has("em_devices")) {
				p.add("em_devices", new JsonArray());
			}
			JsonArray devs = p.getAsJsonArray("em_devices");
			int relId = 0;
			int result = 1;
			for (JsonObject d : Cgis.asObjects(devs)) {
				relId = Math.max(relId, d.get("relId").getAsInt());
				if (d.has("emDeviceId") && d.get("emDeviceId").getAsInt() == t.get("emDeviceId").getAsInt()) {
					result = -4;
				}
			}
			relId++;
			if (result == 1) {
				devs.add(Cgis.obj("name", t.get("name").getAsString(), "relId", relId, "type", t.get("type").getAsInt(), "channel", devs.size() + 1,
						"emDeviceId", t.get("emDeviceId").getAsInt(), "cmds", t.get("cmds").deepCopy()));
			}
			h.send(Cgis.obj("msgtype", 68, "relId", relId, "ieee", ep.get("ieee").getAsString(), "ep", ep.get("ep").getAsString(), "type",
					t.get("type").getAsInt(), "value", Cgis.obj("result", result, "cmds", t.get("cmds").deepCopy())));
			return Cgis.ok();
		});
	}
}
