/*
 * Supplies the family home page's modes and endpoint squares, and keeps a JSON copy of the mode
 * ids and shortcut devices in shared preferences under two keys. Reads use that copy unless a
 * refresh is asked for or the copy is empty. A refresh fetches from API.getFamilyPageModeAndEP,
 * overwrites the copy and resolves each entry against Application.AllEPTable. Add, remove and swap
 * calls go to the API first and change the copy only when the returned Status is 0. Each
 * shortcut's irType selects its kind: -1 plain endpoint, 0–6 IR key, above 6 resolved by
 * DeviceUtils.getEasyEmDev.
 */
package com.calvato.zigbulter.mobile.home.views.homestrategy;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.CustomIR;
import com.calvato.zigbulter.common.func.model.EmDevice;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.FamilyPageModeAndEPList;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ShortCutDevice;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;
import com.calvato.zigbulter.mobile.model.EmDevModel;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressLint("DefaultLocale")
public class FamilyHomeStrategy implements HomeStrategy {
	/**
	 * Factory id for this strategy; getName also uses it as an index into HomeStrategyFactory.des.
	 */
	public static int type = HomeStrategyFactory.STRATEGY_FAMILY;
	private static final String TAG = "FamilyHomeStrategy";
	private static final String FAMILY_DEVICE_SP_NAME = "homepage_devices_family";
	private static final String FAMILY_MODE_SP_NAME = "homepage_modes_family";
	/**
	 * Upper bound on the locally visible devices that are pushed to the server when the server
	 * holds no family shortcuts.
	 */
	private static final int ADD_COUNT = 12;

	
	@Override
	public ArrayList<Mode> getModeList(boolean refresh) {
		// Without a refresh, the cached modes are returned; an empty cache switches to the refresh
		// path below.
		if(!refresh)
		{
			Log.e(TAG,"familyNotRefresh");
			ArrayList fromSp = getModeFromSp(FAMILY_MODE_SP_NAME);
			if(fromSp.size()==0)
			{
				refresh = true;
			}
			else
			{
				return fromSp;
			}
		}
		if(refresh)
		{
			
			FamilyPageModeAndEPList smartPageModeAndEP = API.getFamilyPageModeAndEP();
			ArrayList<Mode> modeList;
			// A missing reply or missing list from the server falls back to the cached ids.
			if(smartPageModeAndEP==null||smartPageModeAndEP.getModeList()==null)
			{
				modeList = getModeFromSp(FAMILY_MODE_SP_NAME);
			}
			else
			{
				ArrayList<Integer> modes = smartPageModeAndEP.getModeList();
				// The ids are cached before they are resolved, so a later non-refresh read sees
				// the same set the server returned.
				saveModeOrEpToSp(FAMILY_MODE_SP_NAME,modes);
				modeList = API.queryModeByModeId(modes);
			}
			Log.e(TAG,"familyRefresh");
			return modeList;
		}
		return null;
	}

	@Override
	public ArrayList<EndPointData> getEPList(boolean refresh) {
		ArrayList<EndPointData> data = new ArrayList<EndPointData>();
		
		// Same cache-first rule as getModeList: an empty cache forces a server fetch.
		if(!refresh)
		{
			data = getEpFromSp(FAMILY_DEVICE_SP_NAME);
			if(data.size()==0)
			{
				refresh = true;
			}
			else
			{
				return data;
			}
		}

		if(refresh)
		{
			//获取家庭场景
			FamilyPageModeAndEPList smartPageModeAndEP = API.getFamilyPageModeAndEP();
			if(smartPageModeAndEP==null||smartPageModeAndEP.getOrderEpList()==null)
			{
					return getEpFromSp(FAMILY_DEVICE_SP_NAME);
			}

			ArrayList<ShortCutDevice> devices = smartPageModeAndEP.getOrderEpList();
			// When the server has no shortcuts, the page is seeded from local devices, but only if
			// there are at most 12. With 13, data stays empty and nothing is sent. Each seeded
			// entry goes through addEP2Home, which appends it to the cache on success.
			if(devices.size()==0)
			{
				ArrayList<EndPointData> localVisibleEpCount = getLocalVisibleEpCount();
				if(localVisibleEpCount.size()<=ADD_COUNT)
				{
					data.clear();
					data.addAll(localVisibleEpCount);
					for(EndPointData ed : localVisibleEpCount){
						addEP2Home(ed);
					}
				}

			}
			else
			{
				saveModeOrEpToSp(FAMILY_DEVICE_SP_NAME,devices);

				String paramsToString = Utils.convertParamsToString(devices);
				// The shortcut list is sent as a query, then AllEPTable is reloaded, and reloaded
				// a second time if it is still null or empty.
				API.queryEndpoint(paramsToString, false);
				Application.doLoadAllEp(true);
				if (Application.AllEPTable == null || Application.AllEPTable.size()==0) {
					Application.doLoadAllEp(true);
				}
				data.clear();
				for (ShortCutDevice dev : devices) {
					String ieee = dev.getIeee();
					String ep = dev.getEp();
					// AllEPTable is keyed as ieee + "_" + ep, so ieee "A1" with ep "01" looks up
					// "A1_01".
					EndPointData ed = Application.AllEPTable.get(ieee + "_"+ ep);
					if(ed!=null)
					{
						// The server's order becomes the endpoint's show_level, which the sort
						// below uses.
						ed.setShow_level(dev.getOrder());
					}
					
					// A plain endpoint is kept only if it exists in AllEPTable. IR and other typed
					// entries build their own wrapper endpoints.
					if(dev.getIrType()==-1)
					{
						if(ed!=null)
						{
							data.add(ed);	
						}
						
					}
					else
					{
						if(dev.getIrType()>6)
						{
							DeviceUtils.getEasyEmDev(dev,data,ed);
						}
						else
						{
							getEasyIR(dev,data,ed);
						}
						
					}
				}
			}
			
			// Sorts ascending by show_level. Wrapper entries built here or by getEasyIR never have
			// a level set, so they sort by whatever default EndPointData holds.
			Collections.sort(data, new Comparator<EndPointData>() {

				@Override
				public int compare(EndPointData lhs, EndPointData rhs) {
					return lhs.getShow_level() - rhs.getShow_level();
				}
			});
		}
		return data;
	}
	
	/**
	 * Builds the default device set from AllEPTable and returns an empty list when the table is
	 * null or empty. Endpoints whose model id starts with Z211 or Z210 give one CustomIR entry for
	 * each key index 0–5 whose preference flag is true. Endpoints that DeviceUtils.isEmDevice
	 * accepts give one EmDevice entry per item stored under "ieee_ep". Any other endpoint is kept
	 * if its device id is in VisibleDev; IASZone endpoints are kept only when they are door
	 * sensors or isA06Dev.
	 */
	private ArrayList<EndPointData> getLocalVisibleEpCount() {
		ArrayList<EndPointData> devices = new ArrayList<>();
		if (Application.AllEPTable != null && Application.AllEPTable.size()!=0) {
			for (EndPointData ed : Application.AllEPTable.values()) {
				// Upper-casing makes the Z211/Z210 prefix test case-insensitive.
				String modeId = Utils.getModelId(ed).toUpperCase();
				if (modeId.startsWith("Z211") || modeId.startsWith("Z210")) {
					String ieee = Utils.getIEEE(ed);
					String ep = Utils.getEP(ed);
					String keyPrefix = "ir_easy_key" + ieee
							+ "_" + ep + "_";
					// Each index i reads its own flag, for example keyPrefix + "3" for key type 3.
					for (int i = 0; i <= 5; i++) {
						boolean res = SPUtils
								.getApplicationBooleanValue(
										VLCApplication.getAppContext(),
										keyPrefix + i, false);
						if (res) {
							EndPointData endpoint = new EndPointData();
							ZBNode node = new ZBNode();
							node.setIEEE(ieee);
							CustomIR cir = new CustomIR(node, ep,
									DeviceUtils.getNamewithIRType(i), "", i);
							endpoint.setDevparam(cir);
							devices.add(endpoint);
						}
					}
				} else {
					// 非红外设备
					if (DeviceUtils.isEmDevice(ed)) {
						String ieee = Utils.getIEEE(ed);
						String ep = Utils.getEP(ed);
						String key = ieee + "_" + ep;
						String string = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), key, "");
						ArrayList<EmDevModel> easyData = new ArrayList<>();
						easyData = Utils.getEmDevEasyData(string);
						if (easyData.size() > 0)
						{
							for (int i = 0; i < easyData.size(); i++) 
							{
								EmDevModel model = easyData.get(i);
								EndPointData endpoint = new EndPointData();
								ZBNode node = new ZBNode();
								node.setIEEE(ieee);
								EmDevice emDev = new EmDevice(node, ieee, ep, "", model.getTypeName(),
										model.getType(), model.getRelId(), model.getChannel(), model.getFunc());
								endpoint.setDevparam(emDev);
								devices.add(endpoint);
							}
						}
					} else {
						// 普通设备
						int deviceId = ed.getDevice_id();
						if (DeviceUtils.VisibleDev.get(deviceId) != null) {
							if (DeviceType.IASZone.getValue() == deviceId) {
								if (DeviceUtils.isDoorSensor(ed) || DeviceUtils.isA06Dev(ed)) {
									devices.add(ed);
								}
							} else {
								devices.add(ed);
							}
						}
					}
				}
			}
		}
		return devices;
	}

	/**
	 * Swaps two squares. Both show levels are captured before the server call. If the server
	 * returns status 0, the order fields of the matching cached shortcuts are swapped and the
	 * cache is rewritten: src at level 2 and dest at level 5 become 5 and 2. A null or nonzero
	 * status returns false and leaves the cache unchanged. The in-memory EndPointData levels are
	 * not changed here; the new order is applied the next time the list is read from the cache.
	 */
	@Override
	public boolean exchangeSquare(AbstractSquare src, AbstractSquare dest) {
		EndPointData edSrc = src.getEndPoint();
		EndPointData edDest = dest.getEndPoint();
		int edSrcLevel = edSrc.getShow_level();
		int edDestLevel = edDest.getShow_level();
		
		ShortCutDevice devSrc = endPoint2ShortCutDevice(edSrc);
		ShortCutDevice devDest = endPoint2ShortCutDevice(edDest);

		Status status = API.orderFamilyPageEp(devSrc.getIeee(), devSrc.getEp(),devSrc.getIrType(),devDest.getIeee(),devDest.getEp(),devDest.getIrType());
		if (status != null) {
			if (status.getStatus() == 0) 
			{
				String deviceStr = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(),
						FAMILY_DEVICE_SP_NAME, "[]");
				ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) Utils.getJsonObject(deviceStr,
						new TypeToken<List<ShortCutDevice>>(){}.getType());
				for (int i = 0; i < devices.size(); i++) {
					ShortCutDevice scd = devices.get(i);
					if (scd.isEqual(devSrc)) {
						scd.setOrder(edDestLevel);
					}
					if (scd.isEqual(devDest)) {
						scd.setOrder(edSrcLevel);
					}
				}
				saveModeOrEpToSp(FAMILY_DEVICE_SP_NAME,devices);
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns -1 when the API gives no Status, otherwise the server's status. The mode id is
	 * appended to the cache only on 0; removeModeFromHome follows the same pattern.
	 */
	@Override
	public int addMode2Home(int modeid) {
		Status status = API.addFamilyPageMode(modeid);
		int s = -1;
		if (status != null) {
			s = status.getStatus();
			if (s == 0) {
				setMode2Sp(FAMILY_MODE_SP_NAME,modeid);
			}
		}
		return s;
	}

	@Override
	public int removeModeFromHome(int modeid) {
		Status status = API.delFamilyPageMode(modeid);
		int s = -1;
		if (status != null) {
			s = status.getStatus();
			if (s == 0) {
				removeModeFromSp(FAMILY_MODE_SP_NAME,modeid);
			}
		}
		return s;
	}

	/**
	 * The API call uses DeviceUtils.endPoint2ShortCutDevice, while setEp2Sp stores the entry built
	 * by this class's own endPoint2ShortCutDevice. Returns -1 without a Status, otherwise the
	 * server status.
	 */
	@Override
	public int addEP2Home(EndPointData ed) {
		ShortCutDevice shortCutDevice = DeviceUtils.endPoint2ShortCutDevice(ed);
		Status status = API.addFamilyPageEp(
				shortCutDevice.getIeee(), shortCutDevice.getEp(),shortCutDevice.getIrType());

		int s = -1;

		if (status != null) {
			s = status.getStatus();
			if (s == 0) {
				setEp2Sp(FAMILY_DEVICE_SP_NAME,ed);
			}
		}

		return s;
	}

	/**
	 * The cached entry is removed only when the server reports 0.
	 */
	@Override
	public int removeEPFromHome(EndPointData ed) {
		ShortCutDevice shortCutDevice = DeviceUtils.endPoint2ShortCutDevice(ed);
		Status status = API.delFamilyPageEp(shortCutDevice.getIeee(),
				shortCutDevice.getEp(), shortCutDevice.getIrType());

		int s = -1;
		if (status != null) {
			s = status.getStatus();
			if (s == 0) {
				removeEpFSp(FAMILY_DEVICE_SP_NAME,ed);
			}
		}
		return s;
	}

	@Override
	public boolean isAllowDrag() {
		return true;
	}

	/**
	 * des is filled only by HomeStrategyFactory.getSupportStrategy, so that must run before this
	 * is called.
	 */
	@Override
	public String getName() {
		return HomeStrategyFactory.des[type];
	}
	
	
	/**
	 * Parses the cached id list (default "[]") and resolves the ids through DBManager.Mode_Query.
	 * Returns null if parsing yields null.
	 */
	public ArrayList<Mode> getModeFromSp(String spName) {
		
		String modeStr = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(),
				spName, "[]");
		
		ArrayList<Integer> modes = (ArrayList<Integer>) Utils.getJsonObject(modeStr,
				new TypeToken<List<Integer>>(){}.getType());

		if(modes!=null)
		{
			ArrayList<Mode> list = DBManager.getInstance().Mode_Query(modes);
			return list;
		}
		return null;
	}
	
	/**
	 * Runs the same resolution as the refresh branch of getEPList, but from the cached shortcut
	 * list with no server call. AllEPTable is loaded first if it is empty.
	 */
	public ArrayList<EndPointData> getEpFromSp(String spName) {
		ArrayList<EndPointData> data = new ArrayList<EndPointData>();
		
		String deviceStr = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), spName, "[]");
		ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) Utils.getJsonObject(deviceStr,
				new TypeToken<List<ShortCutDevice>>(){}.getType());
		
		if(devices!=null)
		{
			if(Application.AllEPTable==null||Application.AllEPTable.size()==0)
			{
				Application.doLoadAllEp(true);
			}
			
			data.clear();
			for (ShortCutDevice dev : devices) {
				String ieee = dev.getIeee();
				String ep = dev.getEp();
				EndPointData ed = Application.AllEPTable.get(ieee + "_"
						+ ep);
				if(ed!=null)
				{
					ed.setShow_level(dev.getOrder());
					Log.e("缓存的设备", Utils.getIEEE(ed)+"getOrder="+ed.getShow_level());
				}
				
				if(dev.getIrType()==-1)
				{
					if(ed!=null)
					{
						data.add(ed);	
					}
					
				}
				else
				{
					if(dev.getIrType()>6)
					{
						DeviceUtils.getEasyEmDev(dev,data,ed);
					}
					else
					{
						getEasyIR(dev,data,ed);
					}
					
				}
			}
			
			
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
	 * Builds a CustomIR square for one IR key and copies the online status from the real
	 * endpoint's node. The square is added only when that key's preference flag is true.
	 */
	public void getEasyIR(ShortCutDevice devices,
			ArrayList<EndPointData> data,EndPointData ep) {
		EndPointData endpoint = new EndPointData();
		ZBNode node = new ZBNode();
		node.setIEEE(devices.getIeee());
		node.setStatus(Utils.getZBNode(ep).getStatus());
		int intType = devices.getIrType();
		CustomIR cir = new CustomIR(node, devices.getEp(), 
				DeviceUtils.getNamewithIRType(intType), "", intType);
		endpoint.setDevparam(cir);
		String keyPrefix = "ir_easy_key" + devices.getIeee()
				+ "_" + devices.getEp() + "_";
		// A failure reading the flag is printed and the key is skipped.
		try {
			boolean res = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(),
					keyPrefix + intType, false);
			if (res) {
				data.add(endpoint);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Serialises any list to JSON and replaces the whole value stored under spName.
	 */
	public void saveModeOrEpToSp(String spName,Object obj)
	{
		String str = Utils.toJson(obj);
		SPUtils.setApplicationStringValue(VLCApplication.getAppContext(),
				spName,str);
	}
	
	/**
	 * Encodes an endpoint as a cache entry. irType is -1 by default, the CustomIR's own irType for
	 * IR keys, and relId + 100 for EmDevice. For example, relId 3 gives 103, which is above 6, so
	 * reloading takes the getEasyEmDev path.
	 */
	private ShortCutDevice endPoint2ShortCutDevice(EndPointData ed) {
		ShortCutDevice dev = new ShortCutDevice();
		dev.setIeee(Utils.getIEEE(ed));
		dev.setEp(Utils.getEP(ed));
		dev.setIrType(-1);
		if (ed.getDevparam() instanceof CustomIR) {
			CustomIR customIr = (CustomIR) ed.getDevparam();
			dev.setIrType(customIr.getIrType());
		}else if(ed.getDevparam() instanceof EmDevice){
			EmDevice customIr = (EmDevice) ed.getDevparam();
			dev.setIrType(customIr.getRelId()+100);
		}
		return dev;
	}

	/**
	 * Appends without checking for an existing equal entry, so adding the same endpoint twice
	 * stores it twice.
	 */
	public void setEp2Sp(String sp,EndPointData ed)
	{
		String deviceStr = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(),
				sp, "[]");
		ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) Utils.getJsonObject(deviceStr,
				new TypeToken<List<ShortCutDevice>>(){}.getType());

		ShortCutDevice dev = endPoint2ShortCutDevice(ed);
		devices.add(dev);
		
		saveModeOrEpToSp(sp,devices);
	}
	
	
	/**
	 * Appends the id without a duplicate check, then rewrites the cached list.
	 */
	public void setMode2Sp(String sp,Integer modeid)
	{
		String modesStr = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(),
				sp, "[]");
		ArrayList<Integer> modes = (ArrayList<Integer>) Utils.getJsonObject(modesStr,
				new TypeToken<List<Integer>>(){}.getType());
		
		modes.add(modeid);
		
		saveModeOrEpToSp(sp,modes);
	}
	
	
	/**
	 * Removes the first cached entry that isEqual to the endpoint's encoding. Nothing is written
	 * if no entry matches.
	 */
	public void removeEpFSp(String sp,EndPointData ed)
	{
		String deviceStr = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(),
				sp, "[]");
		ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) Utils.getJsonObject(deviceStr,
				new TypeToken<List<ShortCutDevice>>(){}.getType());
		if(devices!=null)
		{
			ShortCutDevice dev = null;
			ShortCutDevice devTem = endPoint2ShortCutDevice(ed);
			int size = devices.size();
			for (int i = 0;i< size; i++) {
				if (devices.get(i).isEqual(devTem)) {
					dev = devices.get(i);
					break;
				}
			}
			if (dev != null&&devices.contains(dev)) {

				devices.remove(dev);
				
				saveModeOrEpToSp(sp,devices);
			}
		}
	}
	
	public void removeModeFromSp(String sp,int modeId)
	{
		String modesStr = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(),
				sp, "[]");
		ArrayList<Integer> modes = (ArrayList<Integer>) Utils.getJsonObject(modesStr,
				new TypeToken<List<Integer>>(){}.getType());
		if(modes!=null)
		{
			Integer modeIndex = null;
			int size = modes.size();
			for (int i = 0;i < size; i++) {
				if (modeId==(int)modes.get(i)) {
					modeIndex = modes.get(i);
					break;
				}
			}
			if (modeIndex != null&&modes.contains(modeIndex)) {

				// modeIndex is a boxed Integer, so this calls remove(Object) and deletes that
				// value, not the element at that index.
				modes.remove(modeIndex);
				
				saveModeOrEpToSp(sp,modes);
			}
		}
	}
	
	@Override
	public int getType() {
		return type;
	}
}
