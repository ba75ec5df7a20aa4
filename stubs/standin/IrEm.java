/*
 * Gateway stand-in (not the gateway's firmware): the calls of issue 15: IR remotes and extended devices (J27-J30) that the other stand-in files
 * do not answer, from and into the same House.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class IrEm {

	private IrEm() {
	}

	static void register(GatewayStandIn g) {
		House h = g.house;
		// the codes the IR controller holds (learned or kept from the library): their indexes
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

	// ---- J28: matching a device against the library: trial, fetch into the temporary slot, keep ----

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

	// ---- J29: a remote shared by QR code (house "ir_shares") and taken over by a controller ----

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
}
