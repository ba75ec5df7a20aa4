/*
 * The proxy and cloud HTTP calls (/zigBeeDevice/<controller>/<name>.do, query json=...) at the gateway
 * stand-in (stand-in behaviour, not the cloud service): the proxy names this stand-in as the cloud (its
 * answer is in LocksCloud, with the XMPP channel when one is served); the rest answers from, or changes, the House (house.json "cloud": energy
 * devices, meter readings, the price plans offered, regions, photos, the app's login records; the alarm history is
 * the House's warnings).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Cloud {

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private Cloud() {
	}

	/** The json= parameter the cloud calls send (an object); empty when absent or not JSON. */
	static JsonObject json(Map<String, String> q) {
		try {
			JsonElement e = JsonParser.parseString(Cgis.str(q, "json"));
			return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
		} catch (RuntimeException e) {
			return new JsonObject();
		}
	}

	static String text(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	static JsonObject cloud(House h) {
		if (!h.data.has("cloud")) {
			h.data.add("cloud", new JsonObject());
		}
		return h.data.getAsJsonObject("cloud");
	}

	static JsonArray cloudList(House h, String name) {
		if (!cloud(h).has(name)) {
			cloud(h).add(name, new JsonArray());
		}
		return cloud(h).getAsJsonArray(name);
	}

	static JsonObject result(int r) {
		return Cgis.obj("result", r);
	}

	static void register(GatewayStandIn g) {
		House h = g.house;
		// no WAN address is known: start-up stays on the LAN
		g.cloud("houseController/find", q -> new JsonArray());
		g.cloud("houseController/getSLPlatformInfo", q -> Cgis.obj("status", 1, "status_msg", "no platform"));
		// the app's login record: kept when it names this house and the user who logged in
		g.cloud("ApponlineinfoController/addappinfo", q -> {
			JsonObject j = json(q);
			if (!text(j, "houseIeee").equalsIgnoreCase(h.ieee()) || text(j, "username").isEmpty()) {
				return result(0);
			}
			cloudList(h, "app_logins").add(j);
			return result(1);
		});
		g.cloud("ApponlineinfoController/appfindad", q -> cloudList(h, "adverts"));
		// energy: the devices whose consumption the cloud follows
		g.cloud("houseenergydeviceController/find", q -> {
			String type = text(json(q), "deviceType");
			JsonArray a = new JsonArray();
			for (JsonObject d : Cgis.asObjects(cloudList(h, "energy_devices"))) {
				if (type.isEmpty() || text(d, "deviceType").equals(type)) {
					a.add(d);
				}
			}
			return a;
		});
		g.cloud("houseenergydeviceController/addOrUpdate", q -> {
			JsonObject d = json(q);
			removeDevice(h, d);
			cloudList(h, "energy_devices").add(Cgis.obj("houseIeee", h.ieee(), "deviceType", text(d, "deviceType"),
					"ieee", text(d, "ieee"), "ep", text(d, "ep")));
			return result(1);
		});
		g.cloud("houseenergydeviceController/delete", q -> result(removeDevice(h, json(q)) ? 1 : 0));
		// energy summary: this year's and this month's readings, priced by the house's plan as findEach prices them, and the
		// power the followed devices draw now
		g.cloud("analysisController/findAll", q -> {
			List<JsonObject> readings = Cgis.asObjects(cloudList(h, "energy_readings"));
			readings.sort(Comparator.comparing(r -> text(r, "time")));
			String month = LocalDate.now().toString().substring(0, 7);
			float[] sum = new float[4];
			for (JsonObject r : readings) {
				String t = text(r, "time");
				float v = Float.parseFloat(text(r, "energyValue"));
				if (t.startsWith(month.substring(0, 4))) {
					float cash = v * rate(cloud(h).has("energy_setting") ? cloud(h).getAsJsonObject("energy_setting") : new JsonObject(), t, sum[0]);
					sum[0] += v;
					sum[1] += cash;
					if (t.startsWith(month)) {
						sum[2] += v;
						sum[3] += cash;
					}
				}
			}
			int power = 0;
			for (JsonObject d : Cgis.asObjects(cloudList(h, "energy_devices"))) {
				JsonObject ep = h.endpoint(text(d, "ieee"), text(d, "ep"));
				power += ep == null ? 0 : Devices.intOf(h.devparam(ep), "power");
			}
			JsonArray a = new JsonArray();
			a.add(Cgis.obj("houseIEEE", h.ieee(), "energyYear", String.valueOf(sum[0]), "cashYear", String.valueOf(sum[1]),
					"energyMonth", String.valueOf(sum[2]), "cashMonth", String.valueOf(sum[3]), "powerAll", String.valueOf(power)));
			return Cgis.obj("total", a);
		});
		// the seed's meter readings are dated from the day the stand-in starts
		for (JsonObject r : Cgis.asObjects(cloudList(h, "energy_readings"))) {
			if (!r.has("time")) {
				r.addProperty("time", LocalDate.now().minusDays(r.get("daysAgo").getAsInt()).atTime(r.get("hour").getAsInt(), 0).format(TIME));
			}
		}
		// energy history: the readings from startTime up to endTime of the devices of the asked type ("0" the whole home),
		// summed per hour (dateType d), weekday (c, Sunday 0), day (b) or month (a), priced by the house's plan
		g.cloud("analysisController/findEach", q -> {
			JsonObject p = json(q);
			List<JsonObject> readings = Cgis.asObjects(cloudList(h, "energy_readings"));
			readings.sort(Comparator.comparing(r -> text(r, "time")));
			Map<Integer, Float> slots = new TreeMap<Integer, Float>();
			Map<String, Float> year = new HashMap<String, Float>();
			float price = 0;
			for (JsonObject r : readings) {
				String t = text(r, "time");
				float v = Float.parseFloat(text(r, "energyValue"));
				float used = year.getOrDefault(t.substring(0, 4), 0f);
				year.put(t.substring(0, 4), used + v);
				if (t.compareTo(text(p, "startTime")) >= 0 && t.compareTo(text(p, "endTime")) < 0
						&& ("0".equals(text(p, "deviceType")) || text(p, "deviceType").equals(deviceType(h, r)))) {
					LocalDateTime at = LocalDateTime.parse(t, TIME);
					String d = text(p, "dateType");
					slots.merge(d.equals("d") ? at.getHour() : d.equals("c") ? at.getDayOfWeek().getValue() % 7
							: d.equals("b") ? at.getDayOfMonth() : at.getMonthValue(), v, Float::sum);
					price += v * rate(cloud(h).has("energy_setting") ? cloud(h).getAsJsonObject("energy_setting") : new JsonObject(), t, used);
				}
			}
			JsonArray records = new JsonArray();
			float sum = 0;
			float max = 0;
			float min = Float.MAX_VALUE;
			for (Map.Entry<Integer, Float> e : slots.entrySet()) {
				records.add(Cgis.obj("series", String.valueOf(e.getKey()), "energyValue", String.valueOf(e.getValue())));
				sum += e.getValue();
				max = Math.max(max, e.getValue());
				min = Math.min(min, e.getValue());
			}
			int n = records.size();
			return Cgis.obj("records", records, "summary", Cgis.obj("avgEnergyValue", n == 0 ? 0 : sum / n, "energyPrice", price,
					"energyValue", sum, "maxEnergyValue", max, "minEnergyValue", n == 0 ? 0 : min));
		});
		g.cloud("analysisController/findRegion", q -> Cgis.obj("region", cloudList(h, "region_order")));
		g.cloud("regionController/find", q -> cloudList(h, "regions"));
		// the house's price plan: the one in force, and the last saved of each price type; find answers the type asked ("" the
		// one in force) with the house's figures, a type never saved with the plan in force's energy and no bands
		g.cloud("generalController/find", q -> {
			JsonObject now = cloud(h).has("energy_setting") ? cloud(h).getAsJsonObject("energy_setting") : new JsonObject();
			String type = priceType(json(q));
			JsonObject plan = type.isEmpty() || type.equals(priceType(now)) ? now.deepCopy()
					: plans(h).has(type) ? plans(h).getAsJsonObject(type).deepCopy() : new JsonObject();
			if (!plan.has("energy") && now.has("energy")) {
				plan.add("energy", now.get("energy"));
			}
			if (now.has("house")) {
				plan.add("house", now.get("house"));
			}
			return plan;
		});
		g.cloud("generalController/add", q -> {
			JsonObject plan = json(q);
			if (cloud(h).has("energy_setting")) {
				// the plan it replaces stays on file under its own type
				plans(h).add(priceType(cloud(h).getAsJsonObject("energy_setting")), cloud(h).get("energy_setting"));
			}
			plans(h).add(priceType(plan), plan);
			cloud(h).add("energy_setting", plan);
			return result(1);
		});
		// the price plans the cloud offers: those of the asked region and price type; one plan in full by its id
		g.cloud("energyreferencelibraryController/find", q -> {
			JsonObject p = json(q);
			JsonArray a = new JsonArray();
			for (JsonObject plan : Cgis.asObjects(cloudList(h, "energy_library"))) {
				JsonObject e = plan.getAsJsonObject("energy");
				if (text(e, "regionCode").equals(text(p, "regionCode")) && text(e, "priceType").equals(text(p, "priceType"))) {
					a.add(e);
				}
			}
			return a;
		});
		g.cloud("priceparamreferencelibraryController/find", q -> {
			for (JsonObject plan : Cgis.asObjects(cloudList(h, "energy_library"))) {
				if (text(plan.getAsJsonObject("energy"), "id").equals(text(json(q), "id"))) {
					return plan;
				}
			}
			return new JsonObject();
		});
		g.cloud("analysisController/temperature_hum_valuelist", q -> {
			JsonObject p = json(q);
			return Cgis.obj("houseieee", h.ieee(), "roomid", text(p, "room_Id"), "starttime", text(p, "starttime"),
					"endtime", text(p, "endtime"), "type", text(p, "type"), "tem_min", 20, "tem_max", 24, "tem_avg", 22);
		});
		// alarm history: the alarms the gateway has pushed
		g.cloud("devicewarnhistoryHouseidYearController/getHistoryWarnData", q -> {
			JsonArray a = new JsonArray();
			for (JsonObject w : Cgis.asObjects(h.list("warnings"))) {
				JsonObject m = w.deepCopy();
				m.addProperty("hourseieee", h.ieee());
				m.addProperty("room_id", text(w, "roomId"));
				a.add(m);
			}
			return a;
		});
		// camera photos kept in the cloud, pageSize of them from row startRow
		g.cloud("resourceController/getList", q -> {
			JsonObject p = json(q);
			JsonArray all = cloudList(h, "photos"), page = new JsonArray();
			int from = p.has("startRow") ? p.get("startRow").getAsInt() : 0;
			int size = p.has("pageSize") ? p.get("pageSize").getAsInt() : all.size();
			for (int i = from; i < all.size() && i < from + size; i++) {
				page.add(all.get(i));
			}
			return Cgis.obj("result", 1, "getList", page);
		});
		g.cloud("resourceController/dropres", q -> {
			String name = text(json(q), "resname");
			for (JsonObject p : Cgis.asObjects(cloudList(h, "photos"))) {
				if (text(p, "resname").equals(name)) {
					cloudList(h, "photos").remove(p);
					return result(1);
				}
			}
			return result(0);
		});
		g.cloud("getEmDeviceList", q -> Cgis.obj("emDeviceList", cloudList(h, "em_templates")));
	}

	/** The last plan saved (generalController/add) of each price type. */
	static JsonObject plans(House h) {
		if (!cloud(h).has("energy_plans")) {
			cloud(h).add("energy_plans", new JsonObject());
		}
		return cloud(h).getAsJsonObject("energy_plans");
	}

	/** A plan's (or a find request's) price type, "" if it names none. */
	static String priceType(JsonObject plan) {
		return text(plan.has("energy") ? plan.getAsJsonObject("energy") : new JsonObject(), "priceType");
	}

	/** The type the house gave the device of a meter reading (houseenergydeviceController/addOrUpdate), "" if none. */
	static String deviceType(House h, JsonObject r) {
		for (JsonObject d : Cgis.asObjects(cloudList(h, "energy_devices"))) {
			if (text(d, "ieee").equalsIgnoreCase(text(r, "ieee")) && text(d, "ep").equals(text(r, "ep"))) {
				return text(d, "deviceType");
			}
		}
		return "";
	}

	/**
	 * What a plan (generalController/add) charges for a kWh used at t (yyyy-MM-dd HH:mm:ss) once the year's use has reached
	 * used: price type 1 by the grade (energyfield) reached, 2 by the time span (energytime) of t, each paired with the price at
	 * the same place; 3 by the price of both the grade's and the span's id. priceDst between dstbeginTime and dstendTime.
	 */
	static float rate(JsonObject plan, String t, float used) {
		JsonObject e = plan.has("energy") ? plan.getAsJsonObject("energy") : new JsonObject();
		List<JsonObject> prices = Cgis.asObjects(plan.has("price") ? plan.getAsJsonArray("price") : new JsonArray());
		List<JsonObject> fields = Cgis.asObjects(plan.has("energyfield") ? plan.getAsJsonArray("energyfield") : new JsonArray());
		List<JsonObject> times = Cgis.asObjects(plan.has("energytime") ? plan.getAsJsonArray("energytime") : new JsonArray());
		int f = -1;
		int s = -1;
		for (int i = 0; i < fields.size(); i++) {
			f = used >= fields.get(i).get("startField").getAsFloat() ? i : f;
		}
		for (int i = 0; i < times.size(); i++) {
			s = secs(t) >= secs(text(times.get(i), "beginTime")) && secs(t) <= secs(text(times.get(i), "endTime")) ? i : s;
		}
		String type = text(e, "priceType");
		int at = type.equals("1") ? f : type.equals("2") ? s : -1;
		JsonObject p = at >= 0 && at < prices.size() ? prices.get(at) : null;
		for (JsonObject c : prices) {
			if (type.equals("3") && f >= 0 && s >= 0 && text(c, "energyFieldId").equals(text(fields.get(f), "energyFieldId"))
					&& text(c, "energyTimeId").equals(text(times.get(s), "energyTimeId"))) {
				p = c;
			}
		}
		boolean dst = e.has("dstflag") && e.get("dstflag").getAsBoolean() && !text(e, "dstendTime").isEmpty()
				&& monthDay(t) >= monthDay(text(e, "dstbeginTime")) && monthDay(t) < monthDay(text(e, "dstendTime"));
		return p == null ? 0 : p.get(dst ? "priceDst" : "price").getAsFloat();
	}

	/** Seconds into the day of a time "[date ]H:mm[:ss]". */
	static int secs(String t) {
		String[] p = t.substring(t.lastIndexOf(' ') + 1).split(":");
		return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + (p.length > 2 ? Integer.parseInt(p[2]) : 0);
	}

	/** Month x 100 + day of a date "yyyy-M-d[ time]". */
	static int monthDay(String t) {
		String[] p = t.split(" ")[0].split("-");
		return Integer.parseInt(p[1]) * 100 + Integer.parseInt(p[2]);
	}

	static boolean removeDevice(House h, JsonObject d) {
		for (JsonObject o : Cgis.asObjects(cloudList(h, "energy_devices"))) {
			if (text(o, "ieee").equalsIgnoreCase(text(d, "ieee")) && text(o, "ep").equals(text(d, "ep"))) {
				return cloudList(h, "energy_devices").remove(o);
			}
		}
		return false;
	}
}
