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
	}
}
