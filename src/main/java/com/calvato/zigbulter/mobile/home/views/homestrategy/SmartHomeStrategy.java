/*
 * Backs the smart home page with the server and the local database, and uses preferences only as a
 * cache. Mode ids come from API.getSmartPageModeAndEP and are cached under "homepage_modes_smart".
 * When that call returns nothing, the cached ids are resolved through the local database instead.
 * Device squares come from the database's home-device rows, matched against
 * Application.AllEPTable, and rows with no match are deleted. Mode add and remove go through the
 * API and update the cache only when the returned status is 0. The preference helpers read a whole
 * JSON list, change it and write it back.
 */
package com.calvato.zigbulter.mobile.home.views.homestrategy;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.CustomIR;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.FamilyPageModeAndEPList;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ShortCutDevice;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SmartHomeStrategy implements HomeStrategy {
	public static int type = HomeStrategyFactory.STRATEGY_SMART;
	/**
	 * Preference key for cached mode ids; getModeList falls back to it.
	 */
	private static final String SMART_MODE_SP_NAME = "homepage_modes_smart";
	/**
	 * Preference key for a shortcut list, read and written by the preference helpers below.
	 */
	private static final String SMART_DEVICE_SP_NAME = "homepage_devices_smart";

	@Override
	public ArrayList<Mode> getModeList(boolean isRefresh) {

		// The server's mode list is used when present. Otherwise the cached ids are resolved
		// locally, and an empty or null local result gives null.
		ArrayList<Mode> list = null;
		FamilyPageModeAndEPList smartPageModeAndEP = API
				.getSmartPageModeAndEP();
		if ((smartPageModeAndEP != null) && (smartPageModeAndEP.getModeList() != null)) {
			ArrayList<Integer> modes = smartPageModeAndEP.getModeList();
			// The cache is written before the mode query, so the fallback holds the server's
			// latest ids.
			saveModeOrEpToSp(SMART_MODE_SP_NAME, modes);
			list = API.queryModeByModeId(modes);
		} else {
			ArrayList<Mode> modeFromSp = getModeFromSp(SMART_MODE_SP_NAME);
			if ((modeFromSp != null) && (modeFromSp.size()>0)) {
				list = modeFromSp;
			}else {
				list = null;
			}
			
		}
		return list;
	}

	@Override
	public ArrayList<EndPointData> getEPList(boolean isRefresh) {

		ArrayList<EndPointData> data = new ArrayList<EndPointData>();
		long current = System.currentTimeMillis();
		Log.e("==>开始", current + "");
		ArrayList<ShortCutDevice> devices = DBManager.getInstance()
				.getHomeDevices();
		Log.e("==>结束", (System.currentTimeMillis() - current) + "");
		if ((Application.AllEPTable == null)
				|| (Application.AllEPTable.size() == 0)) {
			Application.doLoadAllEp(true);
		}
		data.clear();


		for (ShortCutDevice dev : devices) {
			String ieee = dev.getIeee();
			String ep = dev.getEp();
			int irType = dev.getIrType();
			// The lookup key is ieee + "_" + ep, the same format PersonalHomeStrategy uses.
			EndPointData ed = Application.AllEPTable.get(ieee + "_" + ep);
			if (ed != null) {
				ed.setShow_level(dev.getOrder());
				// irType -1 means a plain endpoint, above 6 goes to getEasyEmDev, and any other
				// value goes to getEasyIR.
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

			} else {
				// A stale row is deleted only when the table has entries, so an empty table after
				// loading does not erase the whole home list.
				if (Application.AllEPTable.size() > 0) {
					DBManager.getInstance().delete_home_device(ieee, ep, irType);
				} 
			}
		}
		// Sorts descending: a show level of 5 comes before 2, the reverse of getEpFromSp and
		// PersonalHomeStrategy.
		Collections.sort(data, new Comparator<EndPointData>() {
			@Override
			public int compare(EndPointData lhs, EndPointData rhs) {
				return  rhs.getShow_level() - lhs.getShow_level();
			}

		});
		return data;

	}

	@Override
	public boolean exchangeSquare(AbstractSquare src, AbstractSquare dest) {
		// Always false, which matches isAllowDrag returning false.
		return false;
	}

	@Override
	public int addMode2Home(int modeid) {
		// Returns the server's status as-is, or -1 when no response object is returned. Only
		// status 0 appends the id to the cache, and the append does not check for duplicates.
		Status status = API.addSmartPageMode(modeid);
		if (status != null) {
			int s = status.getStatus();
			if (s == 0) {
				setMode2Sp(SMART_MODE_SP_NAME, modeid);
			}
			return s;
		}

		return -1;
	}

	@Override
	public int removeModeFromHome(int modeid) {
		// Same status handling as addMode2Home. The cached id is removed only when the server
		// reports 0.
		Status status = API.delSmartPageMode(modeid);
		if (status != null) {
			int s = status.getStatus();
			if (s == 0) {
				removeModeFromSp(SMART_MODE_SP_NAME, modeid);
			}
			return s;
		}
		return -1;
	}

	@Override
	public int addEP2Home(EndPointData ed) {
		// Uses DeviceUtils' conversion, not this class's private one, and passes on the database's
		// result code unchanged.
		ShortCutDevice shortCutDevice = DeviceUtils
				.endPoint2ShortCutDevice(ed);
		int add_homeDevice = DBManager.getInstance().add_homeDevice(
				shortCutDevice.getIeee(), shortCutDevice.getEp(),
				shortCutDevice.getIrType());
		return add_homeDevice;
	}

	@Override
	public int removeEPFromHome(EndPointData ed) {
		ShortCutDevice shortCutDevice = DeviceUtils
				.endPoint2ShortCutDevice(ed);

		boolean isSuccess = DBManager.getInstance().delete_home_device(
				shortCutDevice.getIeee(), shortCutDevice.getEp(),
				shortCutDevice.getIrType());
		// Maps the database's boolean to 0 (deleted) or 1 (not deleted).
		return isSuccess ? 0 : 1;
	}

	@Override
	public boolean isAllowDrag() {
		// Drag reordering is turned off for this strategy.
		return false;
	}

	@Override
	public String getName() {
		return HomeStrategyFactory.des[type];
	}

	@Override
	public int getType() {
		return type;
	}

	public ArrayList<Mode> getModeFromSp(String spName) {
		// Returns null when the stored string parses to null. Otherwise the ids are resolved
		// through Mode_Query.
		ArrayList<Mode> modeList = null;
		String modeStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), spName, "[]");
		ArrayList<Integer> modes = (ArrayList<Integer>) Utils.getJsonObject(
				modeStr, new TypeToken<List<Integer>>() {
				}.getType());
		if (null != modes) {
			modeList = DBManager.getInstance().Mode_Query(modes);
		}
		return modeList;
	}

	/**
	 * Rebuilds squares from a preference list. A parse error or a null list yields an empty
	 * result. Entries with no table match are deleted from the database only when the table has
	 * entries.
	 */
	public ArrayList<EndPointData> getEpFromSp(String spName) {
		// Unlike getEPList, the IR and Em branches below run whether or not a table entry was
		// found, so ed may be null there. Only plain endpoints need a match to be added.
		ArrayList<EndPointData> data = new ArrayList<EndPointData>();
		String deviceStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), spName, "[]");
		ArrayList<ShortCutDevice> devices;
		try {
			devices = (ArrayList<ShortCutDevice>) Utils.getJsonObject(
					deviceStr, new TypeToken<List<ShortCutDevice>>() {
					}.getType());
		} catch (Exception e) {
			Log.e("msg", "getEpFromSp getJsonObject error!" + "=>" + deviceStr);
			return data;
		}

		if (devices == null) {
			return data;
		}
		if ((Application.AllEPTable == null)
				|| (Application.AllEPTable.size() == 0)) {
			Application.doLoadAllEp(true);
		}
		data.clear();
		for (ShortCutDevice dev : devices) {
			String ieee = dev.getIeee();
			String ep = dev.getEp();
			EndPointData ed = Application.AllEPTable.get(ieee + "_" + ep);
			if (ed != null) {
				ed.setShow_level(dev.getOrder());
			} else {
				if (Application.AllEPTable.size() > 0) {
					DBManager.getInstance().delete_home_device(ieee, ep,
							dev.getIrType());
				}
			}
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
		// Sorts ascending here, unlike getEPList.
		Collections.sort(data, new Comparator<EndPointData>() {
			@Override
			public int compare(EndPointData lhs, EndPointData rhs) {
				return lhs.getShow_level() - rhs.getShow_level();
			}

		});
		return data;
	}

	/**
	 * Does the same as the personal strategy's getEasyIR, except that it does not set show_level
	 * on the new square and it prints exceptions instead of hiding them.
	 */
	public void getEasyIR(ShortCutDevice devices,
			ArrayList<EndPointData> data, EndPointData ep) {
		EndPointData endpoint = new EndPointData();
		ZBNode node = new ZBNode();
		node.setIEEE(devices.getIeee());
		node.setStatus(Utils.getZBNode(ep).getStatus());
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
			e.printStackTrace();
		}
	}

	/**
	 * Serializes any object to JSON and stores it under the given key, replacing the previous
	 * value.
	 */
	public void saveModeOrEpToSp(String spName, Object obj) {
		String str = Utils.toJson(obj);
		SPUtils.setApplicationStringValue(VLCApplication.getAppContext(),
				spName, str);
	}

	/**
	 * Appends the converted shortcut without a duplicate check and without setting its order.
	 */
	public void setEp2Sp(String sp, EndPointData ed) {

		String deviceStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), sp, "[]");
		ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) Utils
				.getJsonObject(deviceStr,
						new TypeToken<List<ShortCutDevice>>() {
						}.getType());

		ShortCutDevice dev = endPoint2ShortCutDevice(ed);
		devices.add(dev);
		saveModeOrEpToSp(sp, devices);
	}

	/**
	 * Appends the id without a duplicate check, so calling this twice stores it twice.
	 */
	public void setMode2Sp(String sp, Integer modeid) {
		String modesStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), sp, "[]");
		ArrayList<Integer> modes = (ArrayList<Integer>) Utils.getJsonObject(
				modesStr, new TypeToken<List<Integer>>() {
				}.getType());

		modes.add(modeid);
		saveModeOrEpToSp(sp, modes);
	}

	/**
	 * Removes the first shortcut that matches by isEqual. The list is written back only when a
	 * match was removed.
	 */
	public void removeEpFSp(String sp, EndPointData ed) {
		String deviceStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), sp, "[]");
		ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) Utils
				.getJsonObject(deviceStr,
						new TypeToken<List<ShortCutDevice>>() {
						}.getType());
		if (devices != null) {
			ShortCutDevice dev = null;
			ShortCutDevice devTem = endPoint2ShortCutDevice(ed);
			int size = devices.size();
			for (int i = 0; i < size; i++) {
				if (devices.get(i).isEqual(devTem)) {
					dev = devices.get(i);
					break;
				}

			}
			if (dev != null && devices.contains(dev)) {
				devices.remove(dev);
				saveModeOrEpToSp(sp, devices);
			}
		}

	}

	/**
	 * modeIndex holds the matching value, not a position. Because it is an Integer,
	 * modes.remove(Object) removes by value: in [3, 7] with modeId 7 it removes the entry 7, not
	 * position 7.
	 */
	public void removeModeFromSp(String sp, int modeId) {
		String modesStr = SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), sp, "[]");
		ArrayList<Integer> modes = (ArrayList<Integer>) Utils.getJsonObject(
				modesStr, new TypeToken<List<Integer>>() {
				}.getType());
		if (modes != null) {
			Integer modeIndex = null;
			int size = modes.size();
			for (int i = 0; i < size; i++) {
				// Unboxes the stored Integer, so ids are compared by number, not by reference.
				if (modeId == modes.get(i)) {
					modeIndex = modes.get(i);
					break;
				}
			}
			if (modeIndex != null && modes.contains(modeIndex)) {
				modes.remove(modeIndex);
				saveModeOrEpToSp(sp, modes);
			}
		}
	}

	/**
	 * Unlike PersonalHomeStrategy's version, EmDevice squares are not mapped here, so any square
	 * that is not a CustomIR keeps irType -1.
	 */
	private ShortCutDevice endPoint2ShortCutDevice(EndPointData ed) {
		ShortCutDevice dev = new ShortCutDevice();
		dev.setIeee(Utils.getIEEE(ed));
		dev.setEp(Utils.getEP(ed));
		dev.setIrType(-1);
		if (ed.getDevparam() instanceof CustomIR) {
			CustomIR customIr = (CustomIR) ed.getDevparam();
			dev.setIrType(customIr.getIrType());
		}

		return dev;
	}

}
