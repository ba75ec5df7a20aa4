package com.calvato.zigbulter.common.func.impl;

import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.COccupancySensorOperaterParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockOperationCommonParams;
import com.calvato.zigbulter.common.func.http.params.GetAllRoomInfoParams;
import com.calvato.zigbulter.common.func.http.params.GetEPByRoomIndexParams;
import com.calvato.zigbulter.common.func.http.params.GetIPCameraInfoParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneOperationParams;
import com.calvato.zigbulter.common.func.http.params.OnOffOutputOperationParams;
import com.calvato.zigbulter.common.func.http.params.OnOffSwitchOperationParams;
import com.calvato.zigbulter.common.func.http.params.ZbDoModeParams;
import com.calvato.zigbulter.common.func.http.params.cloud.AddOrUpdateParams;
import com.calvato.zigbulter.common.func.http.params.cloud.DeleteParams;
import com.calvato.zigbulter.common.func.http.params.cloud.FindParams;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.Domodestatus;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.GetIpCameralInfo;
import com.calvato.zigbulter.common.func.model.HouseIEEEandDieviceType;
import com.calvato.zigbulter.common.func.model.IASZone;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.Modeid;
import com.calvato.zigbulter.common.func.model.OccupancySensor;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.OnOffSwitch;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.common.func.model.RoomArray;
import com.calvato.zigbulter.common.func.model.RoomIndex;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.cloud.CloudDevice;
import com.calvato.zigbulter.common.func.model.cloud.CloudDeviceArray;
import com.calvato.zigbulter.common.func.model.type.BusyStatus;
import com.calvato.zigbulter.common.func.model.type.CallBackParmName;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.DoorLockRequestType;
import com.calvato.zigbulter.common.func.model.type.DoorState;
import com.calvato.zigbulter.common.func.model.type.IASZoneRequestType;
import com.calvato.zigbulter.common.func.model.type.LockWay;
import com.calvato.zigbulter.common.func.model.type.Lockstatus;
import com.calvato.zigbulter.common.func.model.type.OnOffOutputRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.func.model.type.OnOffSwitchRequestType;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.utils.AttributeUtils;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements Func by sending HTTP requests for device operations and cloud device records, and by
 * decoding ZBAttribute callbacks. Numeric callbacks return -1 and enum callbacks return
 * ErrorOccurs when the endpoint or attribute type does not match or the value fails to parse.
 */
public class HttpImpl implements Func {
	
	/**
	 * Global switch shared by every instance; it gates only the cached reads in the room, endpoint
	 * and camera queries.
	 */
	public static boolean EnableLocalDB = false;

	@Override
	public EndPointDataArray GetEPByRoomIndex(int roomindex, boolean cache) {
		EndPointDataArray ret = null;
		// The local DB is read only when both the global switch and the caller's cache flag are
		// set. Otherwise the HTTP result is fetched and written to the DB even when EnableLocalDB
		// is false, so the DB stays filled for later cached reads.
		if(EnableLocalDB && cache){
			ret = DBManager.getInstance().Devices_Query(roomindex);
		}else{
			RoomIndex param = new RoomIndex(roomindex);
			HttpParams httpparams = new GetEPByRoomIndexParams(param);
			ret = (EndPointDataArray) HttpReq.invoke(httpparams);
			// The response is stored as returned, including when HttpReq.invoke gives null.
			DBManager.getInstance().Devices_AddOrUpdate(ret, roomindex);
		}
		return ret;
	}
	
	@Override
	public RoomArray GetAllRoomInfo(boolean cache) {
		RoomArray ret = null;
		if(EnableLocalDB && cache){
			ret = DBManager.getInstance().Room_Query();
		}else{
			HttpParams httpparams = new GetAllRoomInfoParams();
			ret = (RoomArray) HttpReq.invoke(httpparams);
			DBManager.getInstance().Rooms_Refresh(ret);
		}
		return ret;
	}

	@Override
	public int ZbDoMode(int modeId) {
		Modeid param = new Modeid(modeId);
		HttpParams httpparams = new ZbDoModeParams(param);
		Domodestatus ret = (Domodestatus) HttpReq.invoke(httpparams);
		// Returns -1 when no response arrives or the status cannot be read.
		int resultInt = -1;
		if(ret != null){
			try{
				resultInt = ret.getDomodestatus();
			}catch(Exception e){
				e.printStackTrace();
			}
		}	
		return resultInt;
	}

	@Override
	public IpCameralInfoArray GetIpCameralInfos(int roomindex, boolean cache) {
		IpCameralInfoArray ret = null;
		if(EnableLocalDB && cache){
			ret = DBManager.getInstance().IPCameraInfo_Query(roomindex);
		}else{
			GetIpCameralInfo param = new GetIpCameralInfo(roomindex);
			HttpParams httpparams = new GetIPCameraInfoParams(param);
			ret = (IpCameralInfoArray) HttpReq.invoke(httpparams);
			DBManager.getInstance().IPCameraInfo_AddOrUpdate(ret, roomindex);
		}
		return ret;
		
	}

	@Override
	public BusyStatus GetCOccupancySensorStatus(EndPointData endPoint) {
		// The model is cast to the class that matches deviceID, so a devparam of another class
		// throws ClassCastException out of this method. Only the four device types below build a
		// request.
		AbstractModel model = endPoint.getDevparam();
	
		HttpParams httpparams = null;
		int deviceID = endPoint.getDeviceID();
		if(deviceID == DeviceType.OccupancySensor.getValue()){
			OccupancySensor os = (OccupancySensor)model;
			// The occupancy sensor request uses a literal 0 as its request type. The other three
			// types use the GetOccupancy value of their own request-type enum.
			ClassOperationData param = new ClassOperationData(os.getNode().getIEEE(),os.getEp(), 0,null,null,null);
			httpparams = new COccupancySensorOperaterParams(param);
		}
		else if(DeviceType.OnOffSwitch.getValue() == deviceID){
			OnOffSwitch os = (OnOffSwitch)model;
			ClassOperationData param = new ClassOperationData(os.getNode().getIEEE(),os.getEP(), OnOffSwitchRequestType.GetOccupancy.getValue(),null,null,null);
			httpparams = new OnOffSwitchOperationParams(param);
		}
		else if(deviceID == DeviceType.IASZone.getValue()){
			IASZone ias = (IASZone)model;
			ClassOperationData param = new ClassOperationData(ias.getNode().getIEEE(),ias.getEP(), IASZoneRequestType.GetOccupancy.getValue(),null,null,null);	
			httpparams = new IASZoneOperationParams(param);
		}
		else if(deviceID == DeviceType.OnOffOutput.getValue()){
			OnOffOutput ofo = (OnOffOutput)model;
			ClassOperationData param = new ClassOperationData(ofo.getNode().getIEEE(),ofo.getEP(), OnOffOutputRequestType.GetOccupancy.getValue(),null,null,null);
			httpparams = new OnOffOutputOperationParams(param);
		}
		
		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(httpparams);
		int status = -1;
		if(data != null){
			try{
				// A param1 that is not an Integer is caught and leaves status at -1, which is then
				// passed to getBusyStatusEnum.
				status = (Integer) data.getParam1();
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
		return BusyStatus.getBusyStatusEnum(status);
	}

	// Reads the model's "node" and "ep" fields reflectively and compares them with the attribute's device.
	private boolean isEqualsIeeeAndEp(EndPointData endPoint,ZBAttribute zbAttribute){
		boolean res = false;
		AbstractModel devicemodel = endPoint.getDevparam();
		try{
			// getDeclaredField only sees fields declared on the concrete model class, not
			// inherited ones. A model without its own "node" and "ep" fields throws here, and the
			// method returns false, so every callback using it reports its error value.
			Field nodefield = devicemodel.getClass().getDeclaredField("node");
			nodefield.setAccessible(true);
			
			ZBNode node = (ZBNode)nodefield.get(devicemodel.getClass().cast(devicemodel));
			String ieee = node.getIEEE();
			
			Field epfield = devicemodel.getClass().getDeclaredField("ep");
			epfield.setAccessible(true);
			// "ep" must hold a String. Any other type, or a null node above, throws and is caught,
			// giving false rather than an exception.
			String ep = (String)epfield.get(devicemodel.getClass().cast(devicemodel));

			if(zbAttribute.getDeviceIeee().equals(ieee) && zbAttribute.getDeviceEp().equals(ep)){
				res = true;
			}	
		}catch(Exception e){
			e.printStackTrace();
		}
		return res;
	}
	
	@Override
	public OnOffStatus getOnOffStatusCallBack(EndPointData endPoint,
			ZBAttribute zbAttribute) {
		OnOffStatus status = OnOffStatus.ErrorOccurs;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute) && AttributeUtils.isOnOffStatusType(zbAttribute)){
				String result = zbAttribute.getValue();
				// Values other than ON or OFF leave the status at ErrorOccurs, as do mismatched
				// endpoints and non-numeric values.
				if(Integer.parseInt(result) == OnOffStatus.ON.getValue()){
					status = OnOffStatus.ON;
				}
				else if (Integer.parseInt(result) == OnOffStatus.OFF.getValue()){
					status = OnOffStatus.OFF;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return status;
	}

	@Override
	public int getCurrentCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
		int current = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute) && AttributeUtils.isCurrentType(zbAttribute)){
				String result = zbAttribute.getValue();
				current = Integer.parseInt(result);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return current;
	}

	@Override
	public int getVoltageCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
		int voltage = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute) && AttributeUtils.isVoltageType(zbAttribute)){
				String result = zbAttribute.getValue();
				voltage = Integer.parseInt(result);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return voltage;
	}

	@Override
	public int getPowerCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
		int power = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute)&& AttributeUtils.isPowerType(zbAttribute)){
				String result = zbAttribute.getValue();
				power = Integer.parseInt(result);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return power;
	}

	@Override
	public float getEnergyCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
		float energy = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute)&& AttributeUtils.isEnergyType(zbAttribute)){
				String result = zbAttribute.getValue();
				energy = Float.parseFloat(result);
				// Rounds to two decimals by formatting and parsing back, e.g. 3.14159 becomes
				// "3.14" and then 3.14f. Locale.US forces a '.' separator; a locale that writes
				// ',' would make Float.parseFloat throw, and the method would return -1.
				energy = Float.parseFloat(String.format(Locale.US, "%.2f", energy));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return energy;
	}
	
    /**
     * Parses a hex string by summing digits from the rightmost one, each worth 16 times the one to
     * its right; "0x1A" gives 10 + 1*16 = 26. An empty string gives 0, and more than 16 digits
     * silently wrap the long.
     */
    public static long hexStr2Long(String hexstr) {
        long ret = 0;
        // Only the lowercase "0x" prefix is stripped, so an input starting with "0X" keeps its 'X'
        // and then fails in Integer.parseInt.
        String s = hexstr.startsWith("0x") ? hexstr.substring(2) : hexstr;
        long fac = 1;
        char[] chex = s.toUpperCase().toCharArray();
        for (int i = chex.length - 1; i >= 0; i--) {
            // Letters A-F are mapped by hand and any other character goes to Integer.parseInt, so
            // a non-hex character throws NumberFormatException to the caller.
            int num = chex[i] == 'A' ? 10 : chex[i] == 'B' ? 11 : chex[i] == 'C' ? 12 : chex[i] == 'D' ? 13 : chex[i] == 'E' ? 14 : chex[i] == 'F' ? 15 : Integer.parseInt(""+chex[i]);
            ret += (num) * fac;
            fac *= 16;
        }
        return ret;
    }

    @Override
	public int getIRDisableTimeCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
		long power = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute)){
				if(AttributeUtils.isPIROccupiedToUnoccupiedDelayType(zbAttribute)){
					String result = zbAttribute.getValue();
					power = (long)Long.parseLong(result);
				}else if(AttributeUtils.isIrdisabletimeType(zbAttribute)){
					String result = zbAttribute.getValue();
					power = (long)Long.parseLong(result);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Both accepted attribute types are parsed as long and then narrowed to int, so values
		// above Integer.MAX_VALUE keep only their low 32 bits.
		return (int)power;
	}

	@Override
	public long getHeartBeatCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
		long power = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute)&& AttributeUtils.isHeartBeatType(zbAttribute)){
				String result = zbAttribute.getValue();
				power = hexStr2Long(result);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return power;
	}

	@Override
	public int getLevelCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
		int level = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute)&& AttributeUtils.isLevelType(zbAttribute)){
				String result = zbAttribute.getValue();
				level = Integer.parseInt(result);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return level;
	}

	@Override
	public Lockstatus getLockStatusCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
		Lockstatus status = Lockstatus.ErrorOccurs;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute) && AttributeUtils.isLockStatusType(zbAttribute)){
				String result = zbAttribute.getValue();
				// Only the Unlock and Lock values map to a state; any other number stays
				// ErrorOccurs.
				if(Integer.parseInt(result) == Lockstatus.Unlock.getValue()){
					status = Lockstatus.Unlock;
				}
				else if (Integer.parseInt(result) == Lockstatus.Lock.getValue()){
					status = Lockstatus.Lock;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return status;
	}

	@Override
	public int getBrightnessCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
		int brightness = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute) && AttributeUtils.isBrightnessType(zbAttribute)){
				String result = zbAttribute.getValue();
				brightness = Integer.parseInt(result);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return brightness;
	}

	@Override
	public int GetOutdoorLuxCallBack(EndPointData endPoint,ZBAttribute zbAttribute) {
		int lux = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute) && AttributeUtils.isOutdoorLuxType(zbAttribute)){
				String result = zbAttribute.getValue();
				lux = Integer.parseInt(result);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return lux;
	}

	@Override
	public BusyStatus getOccupiedCallBack(EndPointData endPoint,ZBAttribute zbAttribute) {
		BusyStatus status = BusyStatus.ErrorOccurs;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute) && AttributeUtils.isOccupiedType(zbAttribute)){
				String result = zbAttribute.getValue();
				// Only the Busy and Idle values map to a state; any other number stays
				// ErrorOccurs.
				if(Integer.parseInt(result) == BusyStatus.Busy.getValue()){
					status = BusyStatus.Busy;
				}
				else if (Integer.parseInt(result) == BusyStatus.Idle.getValue()){
					status = BusyStatus.Idle;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return status;
	}

	@Override
	public float getTemperatureCallBack(EndPointData endPoint,ZBAttribute zbAttribute) {
		float temperature = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute)&&AttributeUtils.isTemperatureType(zbAttribute)){
				String result = zbAttribute.getValue();
				temperature = Float.parseFloat(result);
				temperature = Float.parseFloat(String.format(Locale.US, "%.2f", temperature));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return temperature;
	}

	@Override
	public float getHumidityCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
		float humidity = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute)&&AttributeUtils.isHumidityType(zbAttribute)){
				String result = zbAttribute.getValue();
				// Parses and rounds in one step, the same way as the temperature and energy
				// callbacks.
				humidity = Float.parseFloat(String.format(Locale.US, "%.2f", Float.parseFloat(result)));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return humidity;
	}

	@Override
	public DoorState getOpenCloseStatusCallBack(EndPointData endPoint,ZBAttribute zbAttribute) {
		DoorState state = DoorState.ErrorOccurs;
		try{
			// The attribute is matched by comparing its name with the DoorStatus callback name,
			// not through an AttributeUtils check.
			if(isEqualsIeeeAndEp(endPoint, zbAttribute) && zbAttribute.getAttributename().equals(CallBackParmName.DoorStatus.getName())){
				String result = zbAttribute.getValue();
				if(Integer.parseInt(result) == DoorState.Open.getValue()){
					state = DoorState.Open;
				}
				else if (Integer.parseInt(result) == DoorState.Closed.getValue()){
					state = DoorState.Closed;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return state;
	}

	@Override
	public int getGsmrssiCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
		int gsmrssi = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute)&& AttributeUtils.isGsmrssiType(zbAttribute)){
				String result = zbAttribute.getValue();
				gsmrssi = Integer.parseInt(result);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return gsmrssi;
	}

	@Override
	public int getUltravioletCallBack(EndPointData endPoint,ZBAttribute zbAttribute) {
		int ultraviolet = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute) &&AttributeUtils.isUltravioletType(zbAttribute)){
				String result = zbAttribute.getValue();
				ultraviolet = Integer.parseInt(result);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return ultraviolet;
	}

	@Override
	public LockWay alertLockTypeCallBack(EndPointData endPoint,ZBAttribute zbAttribute) {
		LockWay result = LockWay.ErrorOccurs;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute) && AttributeUtils.isLockTypeType(zbAttribute)){
				String r = zbAttribute.getValue();
				// The parsed number is handed to getLockWayEnum as is, so the value range is
				// decided by that mapping.
				result = LockWay.getLockWayEnum(Integer.parseInt(r));	
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public LockWay GetEncryptType(EndPointData endPoint) {
		// A null endpoint returns before any request is built. Only DoorLock endpoints build
		// request parameters.
		if(endPoint == null){
			return LockWay.ErrorOccurs;
		}
		AbstractModel model = endPoint.getDevparam();
	
		HttpParams httpparams = null;
		int deviceID = endPoint.getDeviceID();
		if(deviceID == DeviceType.DoorLock.getValue()){
			DoorLock dl = (DoorLock)model;
			ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(),DoorLockRequestType.GetEncryptType.getValue(),null,null,null);
			httpparams = new DoorLockOperationCommonParams(param);
		}
		
		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(httpparams);
		int state = -1;
		if(data != null){
			try{
				// A missing response or a param1 that is not an Integer leaves state at -1 for
				// getLockWayEnum.
				state = (Integer) data.getParam1();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return LockWay.getLockWayEnum(state);
	}

	@Override
	public String getRouterIntenerIEEE() {
		return "";
	}

	@Override
	public int addOrUpdate(String houseieee,String deviceType,String ieee,String ep) {
		CloudDevice device = new CloudDevice(houseieee,deviceType,ieee,ep);
		HttpParams httpparams = new AddOrUpdateParams(device);
		Result ret = (Result) HttpReq.invoke(httpparams);
		// Returns -1 when no response arrives; otherwise returns the server's result code
		// unchanged.
		int resultInt = -1;
		if(ret != null){
			resultInt = ret.getResult();
		}	
		return resultInt;
	}

	@Override
	public ArrayList<CloudDevice> find(String houseieee,String deviceType) {
		HouseIEEEandDieviceType hidt = new HouseIEEEandDieviceType(houseieee, deviceType);
		HttpParams httpparams = new FindParams(hidt);
		CloudDeviceArray arr = (CloudDeviceArray) HttpReq.invoke(httpparams);
		// Returns null, not an empty list, when no response arrives.
		ArrayList<CloudDevice> cdlist = null;
		if(arr != null){
			cdlist = arr.getCloudDeviceList();
		}	
		return  cdlist;
	}

	@Override
	public int delete(String houseieee, String deviceType, String ieee,String ep) {
		CloudDevice device = new CloudDevice(houseieee,deviceType,ieee,ep);
		HttpParams httpparams = new DeleteParams(device);
		Result ret = (Result) HttpReq.invoke(httpparams);
		int resultInt = -1;
		if(ret != null){
			resultInt = ret.getResult();
		}	
		return resultInt;
	}

}
