/*
 * Keeps the personal home page's modes and device shortcuts as JSON lists in application
 * preferences, under "homepage_modes" and "homepage_devices". getEPList turns stored shortcuts
 * into squares by looking each one up in Application.AllEPTable and sorting by stored order. The
 * add, remove and swap methods each read the whole list, change it and write it back.
 * endPoint2ShortCutDevice produces the shortcut used to match entries.
 */
package com.calvato.zigbulter.mobile.home.views.homestrategy;

import com.google.gson.reflect.TypeToken;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.CustomIR;
import com.calvato.zigbulter.common.func.model.EmDevice;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ShortCutDevice;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;
import com.calvato.zigbulter.mobile.home.model.DeviceCountModel;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PersonalHomeStrategy implements HomeStrategy {
	/**
	 * getName uses this value as an index into HomeStrategyFactory.des.
	 */
	public static int type = HomeStrategyFactory.STRATEGY_PERSONAL;
	/**
	 * addEP2Home returns this when the list is full, so callers can tell it apart from 0 (added)
	 * and 1 (already present).
	 */
	private static int HOME_DEVICE_COUNT_TO_LARGE = 2;
	/**
	 * Cap on stored shortcuts: with 15 stored, 15 + 1 = 16 > 15, so a further add returns 2.
	 */
	private static int HOME_DEVICE_LARGEST_COUNT = 15;

	@Override
	public ArrayList<Mode> getModeList(boolean isRefresh) {
		// Stays null only if parsing yields null; a missing key parses the default "[]" to an
		// empty list.
		ArrayList<Mode> modeList = null;
		String modeStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), "homepage_modes", "[]");
		ArrayList<Integer> modes = (ArrayList<Integer>) Utils.getJsonObject(
				modeStr, new TypeToken<List<Integer>>() {
				}.getType());
		if (null != modes) {
			modeList = DBManager.getInstance().Mode_Query(modes);
		}
		return modeList;
	}

	@Override
	public ArrayList<EndPointData> getEPList(boolean isRefresh) {
		ArrayList<EndPointData> data = new ArrayList<EndPointData>();
		String deviceStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), "homepage_devices", "[]");
		ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) Utils
				.getJsonObject(deviceStr,
						new TypeToken<List<ShortCutDevice>>() {
						}.getType());
		if (devices != null) {
			// On refresh, the stored shortcut list goes to API.queryEndpoint and AllEPTable is
			// reloaded before the lookups below.
			if (isRefresh) {
				API.queryEndpoint(Utils.convertParamsToString(devices), false);
				Application.doLoadAllEp(true);
			}
			// Loads the table when it is absent or empty, so the lookups have entries to match.
			if ((Application.AllEPTable == null)
					|| (Application.AllEPTable.size() == 0)) {
				Application.doLoadAllEp(true);
			}
			data.clear();
			for (ShortCutDevice dev : devices) {
				String ieee = dev.getIeee();
				String ep = dev.getEp();
				// The lookup key is ieee + "_" + ep; for example, ieee A1 and ep 01 give "A1_01".
				// A shortcut with no table entry is skipped and stays stored.
				EndPointData ed = Application.AllEPTable.get(ieee + "_" + ep);
				if (ed != null) {
					// This sets the order on the shared table entry itself, so the sort below can
					// use it.
					ed.setShow_level(dev.getOrder());
					// irType -1 marks a plain endpoint. A value above 6, such as the relId + 100
					// that EmDevice endpoints get, goes to getEasyEmDev. Any other value goes to
					// getEasyIR.
					if (dev.getIrType() != -1) {
						if (dev.getIrType() > 6) {
							DeviceUtils.getEasyEmDev(dev, data, ed);
						} else {
							getEasyIR(dev, data, ed);
						}
					} else {
						if (ed != null) {
							data.add(ed);
						}
					}

				}
			}
			// Sorts ascending, so a shortcut with order 1 comes before one with order 3.
			Collections.sort(data, new Comparator<EndPointData>() {
				@Override
				public int compare(EndPointData lhs, EndPointData rhs) {
					return lhs.getShow_level() - rhs.getShow_level();
				}

			});
			return data;
		}

		return data;
	}

	/**
	 * Builds a separate square that wraps a CustomIR for one IR type and copies the node status
	 * from the real endpoint. The square is added only if the boolean preference "ir_easy_key" +
	 * ieee + "_" + ep + "_" + irType is true; for example, ieee X, ep 01 and type 3 give
	 * "ir_easy_keyX_01_3". Any exception while reading the preference is swallowed and the square
	 * is left out.
	 */
	public void getEasyIR(ShortCutDevice devices, ArrayList<EndPointData> data,
			EndPointData ep) {

		EndPointData endpoint = new EndPointData();
		endpoint.setShow_level(devices.getOrder());
		ZBNode node = new ZBNode();
		node.setStatus(Utils.getZBNode(ep).getStatus());
		node.setIEEE(devices.getIeee());

		int intType = devices.getIrType();
		CustomIR cir = new CustomIR(node, devices.getEp(),
				DeviceUtils.getNamewithIRType(intType), "", intType);
		endpoint.setDevparam(cir);
		String keyPrefix = "ir_easy_key" + devices.getIeee() + "_"
				+ devices.getEp() + "_";
		try {
			boolean res = SPUtils.getApplicationBooleanValue(
					VLCApplication.getAppContext(), keyPrefix + intType, false);
			if (res) {
				data.add(endpoint);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Builds a DeviceCountModel square with a fixed IEEE and ep "01". Its show_level of -1 sorts
	 * it ahead of any square with order 0 or more.
	 */
	public EndPointData getDeviceCountView() {
		EndPointData endpoint = new EndPointData();
		ZBNode node = new ZBNode();
		node.setIEEE("FFFFFF00000000001");
		String ep = "01";
		DeviceCountModel model = new DeviceCountModel(node, ep);
		endpoint.setDevparam(model);
		endpoint.setShow_level(-1);
		return endpoint;
	}

	@Override
	public boolean exchangeSquare(AbstractSquare src, AbstractSquare dest) {
		EndPointData edSrc = src.getEndPoint();
		EndPointData edDest = dest.getEndPoint();

		String deviceStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), "homepage_devices", "[]");
		ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) Utils
				.getJsonObject(deviceStr,
						new TypeToken<List<ShortCutDevice>>() {
						}.getType());

		ShortCutDevice devSrc = endPoint2ShortCutDevice(edSrc);
		ShortCutDevice devDest = endPoint2ShortCutDevice(edDest);
		int srcOrder = edSrc.getShow_level();
		int destOrder = edDest.getShow_level();
		for (int i = 0; i < devices.size(); i++) {
			ShortCutDevice scd = devices.get(i);
			if (scd.isEqual(devSrc)) {
				scd.setOrder(destOrder);
			}
			if (scd.isEqual(devDest)) {
				scd.setOrder(srcOrder);
			}
		}
		String str = Utils.toJson(devices);
		SPUtils.setApplicationStringValue(VLCApplication.getAppContext(),
				"homepage_devices", str);
		return true;
	}

	@Override
	public int addMode2Home(int modeid) {

		String modeStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), "homepage_modes", "[]");
		ArrayList<Integer> modes = (ArrayList<Integer>) Utils.getJsonObject(
				modeStr, new TypeToken<List<Integer>>() {
				}.getType());
		boolean isFind = false;
		for (int i = 0; i < modes.size(); i++) {
			int modeID = modes.get(i);
			if (modeID == modeid) {
				isFind = true;
				break;
			}
		}

		if (!isFind) {
			modes.add(modeid);
			String str = Utils.toJson(modes);
			SPUtils.setApplicationStringValue(VLCApplication.getAppContext(),
					"homepage_modes", str);
			return 0;
		}
		return 1;
	}

	@Override
	public int removeModeFromHome(int modeid) {
		String modeStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), "homepage_modes", "[]");
		ArrayList<Integer> modes = (ArrayList<Integer>) Utils.getJsonObject(
				modeStr, new TypeToken<List<Integer>>() {
				}.getType());

		// -100 marks "not found", because no real index is negative.
		int modeIndex = -100;
		for (int i = 0; i < modes.size(); i++) {
			int curModeId = modes.get(i);
			if (curModeId == modeid) {
				modeIndex = i;
				break;
			}
		}

		if (modeIndex != -100) {
			// modeIndex is a primitive int, so this calls remove(int) and removes by position, not
			// by value.
			modes.remove(modeIndex);
			String str = Utils.toJson(modes);
			SPUtils.setApplicationStringValue(VLCApplication.getAppContext(),
					"homepage_modes", str);
			// Returns 0 when the id was removed and 1 when it was not stored.
			return 0;
		}
		return 1;
	}

	@Override
	public int addEP2Home(EndPointData ed) {
		String deviceStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), "homepage_devices", "[]");
		ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) Utils
				.getJsonObject(deviceStr,
						new TypeToken<List<ShortCutDevice>>() {
						}.getType());
		// Checks the limit before building the shortcut, so a full list is never parsed further.
		if (devices.size() + 1 <= HOME_DEVICE_LARGEST_COUNT) {
			ShortCutDevice dev = endPoint2ShortCutDevice(ed);
			boolean isFind = false;
			int maxOrder = 0;
			for (int i = 0; i < devices.size(); i++) {
				ShortCutDevice scd = devices.get(i);
				// ShortCutDevice.isEqual decides the match. The loop does not break, so maxOrder
				// still covers every entry.
				if (scd.isEqual(dev)) {
					isFind = true;
				}

				if (scd.getOrder() > maxOrder) {
					maxOrder = scd.getOrder();
				}
			}

			if (!isFind) {
				// The new shortcut goes one above the current highest order: orders 1, 4 and 2
				// give 5, and an empty list gives 1.
				dev.setOrder(maxOrder + 1);
				devices.add(dev);

				String str = Utils.toJson(devices);
				SPUtils.setApplicationStringValue(
						VLCApplication.getAppContext(), "homepage_devices", str);
				return 0;
			}

			return 1;
		} else {
			return HOME_DEVICE_COUNT_TO_LARGE;
		}

	}

	/**
	 * Converts a square into its shortcut key: plain endpoints get irType -1, CustomIR squares
	 * keep their irType, and EmDevice squares get relId + 100 (relId 5 gives 105, which getEPList
	 * routes to getEasyEmDev).
	 */
	private ShortCutDevice endPoint2ShortCutDevice(EndPointData ed) {
		ShortCutDevice dev = new ShortCutDevice();
		dev.setIeee(Utils.getIEEE(ed));
		dev.setEp(Utils.getEP(ed));
		dev.setIrType(-1);

		if (ed.getDevparam() instanceof CustomIR) {
			CustomIR customIr = (CustomIR) ed.getDevparam();
			dev.setIrType(customIr.getIrType());
		} else if (ed.getDevparam() instanceof EmDevice) {
			EmDevice emdev = (EmDevice) ed.getDevparam();
			dev.setIrType(emdev.getRelId() + 100);
		}

		return dev;
	}

	@Override
	public int removeEPFromHome(EndPointData ed) {
		String deviceStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), "homepage_devices", "[]");
		ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) Utils
				.getJsonObject(deviceStr,
						new TypeToken<List<ShortCutDevice>>() {
						}.getType());
		ShortCutDevice dev = null;
		ShortCutDevice devTmp = endPoint2ShortCutDevice(ed);
		for (int i = 0; i < devices.size(); i++) {
			if (devices.get(i).isEqual(devTmp)) {
				dev = devices.get(i);
				break;
			}
		}
		if (dev != null) {
			devices.remove(dev);
			String str = Utils.toJson(devices);
			SPUtils.setApplicationStringValue(VLCApplication.getAppContext(),
					"homepage_devices", str);
			return 0;
		}
		return 1;
	}

	@Override
	public boolean isAllowDrag() {
		return true;
	}

	@Override
	public String getName() {
		return HomeStrategyFactory.des[type];
	}

	@Override
	public int getType() {
		return type;
	}

}
