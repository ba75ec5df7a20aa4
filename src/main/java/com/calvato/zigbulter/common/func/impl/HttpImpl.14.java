package com.calvato.zigbulter.common.func.impl;

import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.EndPointParams;
import com.calvato.zigbulter.common.func.http.params.GetLocalCIEListParams;
import com.calvato.zigbulter.common.func.http.params.GetRoomAllModeInfoParams;
import com.calvato.zigbulter.common.func.http.params.IEEEParams;
import com.calvato.zigbulter.common.func.http.params.LocalIASCIEOperationParams;
import com.calvato.zigbulter.common.func.http.params.NwkAddrParams;
import com.calvato.zigbulter.common.func.http.params.SimpleSensorOperationParams;
import com.calvato.zigbulter.common.func.http.params.TemperatureSensorOperationParams;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.EP;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IEEE;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationData;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationResData;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.NwkAddr;
import com.calvato.zigbulter.common.func.model.RoomIndex;
import com.calvato.zigbulter.common.func.model.SimpleSensor;
import com.calvato.zigbulter.common.func.model.TemperatureSensor;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.LocalIASCIERequestType;
import com.calvato.zigbulter.common.func.model.type.ReportMinAndMaxInterval;
import com.calvato.zigbulter.common.func.model.type.SimpleSensorRequestType;
import com.calvato.zigbulter.common.func.model.type.SuccessOrOtherData;
import com.calvato.zigbulter.common.func.model.type.TemperatureCalibrationType;
import com.calvato.zigbulter.common.func.model.type.TemperatureSensorRequestType;
import com.calvato.zigbulter.common.message.ZBAlarmMessage;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Each method wraps its arguments in a request object, sends it through HttpReq.invoke and casts
 * the reply to the model type that request is expected to return; failures in reading the reply
 * are printed and turned into null or -1 rather than thrown.
 */
public class HttpImpl implements Func{

	// When set, cached queries are answered from the local database instead of over HTTP
	public static boolean EnableLocalDB = false;
	
	/**
	 * @Description:获取紫外时间间隔
	 */
	@Override
	public ReportMinAndMaxInterval GetUltraVioletRptTime(EndPointData endPoint) {
		// A null endPoint throws NullPointerException before any request is built.
		AbstractModel devparam = endPoint.getDevparam();
		
		// Stays null unless the device type matches a branch below; for any other type null is
		// passed to HttpReq.invoke as is.
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.TemperatureSensor.getValue()) {
			// The cast relies on deviceID matching the runtime class of devparam; a mismatch
			// throws ClassCastException, which is not caught.
			TemperatureSensor temSensor = (TemperatureSensor) devparam;
			ClassOperationData param = new ClassOperationData(temSensor
					.getNode().getIEEE(), temSensor.getEP(),
					TemperatureSensorRequestType.GetUltraVioletRptTime
							.getValue(), null, null, null);
			params = new TemperatureSensorOperationParams(param);
		}
		
		
		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		ReportMinAndMaxInterval result = null;
		if (data != null) {
			try {
				// Both values must be boxed Integers; a null or differently typed param1 or param2
				// is caught below and leaves result null.
				int min = (Integer) data.getParam1();
				int max = (Integer)data.getParam2();
				// Built only after both casts succeed, so a good min with a bad max still gives
				// null, never a half-filled interval.
				result = new ReportMinAndMaxInterval(min, max);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * @Description:获取紫外值
	 */
	@Override
	public int GetUltraViolet(EndPointData endPoint) {
		AbstractModel devparam = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.TemperatureSensor.getValue()) {
			TemperatureSensor temSensor = (TemperatureSensor) devparam;
			ClassOperationData param = new ClassOperationData(temSensor
					.getNode().getIEEE(), temSensor.getEP(),
					TemperatureSensorRequestType.GetUltraViolet.getValue(), null, null, null);
			params = new TemperatureSensorOperationParams(param);
		}else if (deviceID == DeviceType.SimpleSensor.getValue()) {
			// SimpleSensor exposes its endpoint through getEp, not getEP as TemperatureSensor
			// does.
			SimpleSensor ss = (SimpleSensor) devparam;
			ClassOperationData param = new ClassOperationData(ss
					.getNode().getIEEE(), ss.getEp(),
					SimpleSensorRequestType.GetUltraViolet.getValue(), null, null, null);
			params = new SimpleSensorOperationParams(param);
		}
		
		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		// -1 is returned when there is no reply or param1 is not an Integer.
		int result = -1;
		if (data != null) {
			try {
				// Unboxing a null param1 throws NullPointerException, which the catch turns into
				// the -1 result.
				result = (Integer) data.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * @Description:改变上报时间
	 */
	@Override
	public void ChangeReportTime(EndPointData endPoint , int time) {
		AbstractModel devparam = endPoint.getDevparam();
		
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.TemperatureSensor.getValue()) {
			TemperatureSensor temSensor = (TemperatureSensor) devparam;
			ClassOperationData param = new ClassOperationData(temSensor
					.getNode().getIEEE(), temSensor.getEP(),
					TemperatureSensorRequestType.ChangeReportTime
							.getValue(), time, null, null);
			params = new TemperatureSensorOperationParams(param);
		}
		// The reply is ignored, so the caller gets no sign of success or failure.
		HttpReq.invoke(params);
	}
	
	
	/**
	 * @Description:改变湿度的上报间隔时间
	 */
	@Override
	public void ChangeHumidityRptTime(EndPointData endPoint,int min, int max) {
		AbstractModel devparam = endPoint.getDevparam();
		
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.TemperatureSensor.getValue()) {
			TemperatureSensor temSensor = (TemperatureSensor) devparam;
			ClassOperationData param = new ClassOperationData(temSensor
					.getNode().getIEEE(), temSensor.getEP(),
					TemperatureSensorRequestType.ChangeHumidityRptTime
							.getValue(), min, max, null);
			params = new TemperatureSensorOperationParams(param);
		}
		HttpReq.invoke(params);
	}
	
	/**
	 * @Description:温度上报时间间隔
	 */
	@Override
	public void ChangeTemperatureRptTime(EndPointData endPoint,int min, int max) {
		AbstractModel devparam = endPoint.getDevparam();
		
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.TemperatureSensor.getValue()) {
			TemperatureSensor temSensor = (TemperatureSensor) devparam;
			ClassOperationData param = new ClassOperationData(temSensor
					.getNode().getIEEE(), temSensor.getEP(),
					TemperatureSensorRequestType.ChangeTemperatureRptTime
							.getValue(), min, max, null);
			params = new TemperatureSensorOperationParams(param);
		}
		HttpReq.invoke(params);
	}
	
	/**
	 * @Description:改变紫外上报间隔时间
	 */
	@Override
	public void ChangeUltravioletRptTime(EndPointData endPoint,int min, int max) {
		AbstractModel devparam = endPoint.getDevparam();
		
		HttpParams params = null;
		
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.TemperatureSensor.getValue()) {
			TemperatureSensor temSensor = (TemperatureSensor) devparam;
			ClassOperationData param = new ClassOperationData(temSensor
					.getNode().getIEEE(), temSensor.getEP(),
					TemperatureSensorRequestType.ChangeUltravioletRptTime
							.getValue(), min, max, null);
			params = new TemperatureSensorOperationParams(param);
		}
		HttpReq.invoke(params);
	}
	
	/**
	 * @Description:设置校正温度
	 */
	@Override
	public void SetTemperatureCalibration(EndPointData endPoint,float[] nCalipoint,long count,TemperatureCalibrationType type) {
		AbstractModel devparam = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.TemperatureSensor.getValue()) {
			TemperatureSensor temSensor = (TemperatureSensor) devparam;
			JSONArray array = new JSONArray();
			// A null nCalipoint throws NullPointerException here, outside any try block.
			for (float f : nCalipoint) {
				// The float is widened to double for JSONArray.put(double), so the text carries
				// the widened value: 20.5f is written as 20.5, but 0.1f is written as
				// 0.10000000149011612.
				double d = f;
				try {
					// put(double) throws JSONException for NaN or infinite values; such a point is
					// printed and left out while the rest are still sent, so the array can be
					// shorter than nCalipoint and than count.
					array.put(d);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The calibration points travel as one JSON text in the first slot, with count in the
			// second and the type enum itself in the third, whereas Delete and Read send
			// type.getValue().
			String strCalipoint = array.toString();
			
			ClassOperationData param = new ClassOperationData(temSensor
					.getNode().getIEEE(), temSensor.getEP(),
					TemperatureSensorRequestType.SetTemperatureCalibration
							.getValue(), strCalipoint, count, type);
			params = new TemperatureSensorOperationParams(param);
		}
		HttpReq.invoke(params);
	}
	
	
	/**
	 * @Description:删除校正温度
	 */
	@Override
	public void DeleteTemperatureCalibration(EndPointData endPoint,TemperatureCalibrationType type) {
		AbstractModel devparam = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.TemperatureSensor.getValue()) {
			TemperatureSensor temSensor = (TemperatureSensor) devparam;
			ClassOperationData param = new ClassOperationData(temSensor
					.getNode().getIEEE(), temSensor.getEP(),
					TemperatureSensorRequestType.DeleteTemperatureCalibration
							.getValue(), type.getValue(), null, null);
			params = new TemperatureSensorOperationParams(param);
		}
		HttpReq.invoke(params);
	}
	
	/**
	 * @Description:获取校正温度
	 */
	@Override
	public void ReadTemperatureCalibration(EndPointData endPoint,TemperatureCalibrationType type) {
		AbstractModel devparam = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.TemperatureSensor.getValue()) {
			TemperatureSensor temSensor = (TemperatureSensor) devparam;
			ClassOperationData param = new ClassOperationData(temSensor
					.getNode().getIEEE(), temSensor.getEP(),
					TemperatureSensorRequestType.ReadTemperatureCalibration
							.getValue(), type.getValue(), null, null);
			params = new TemperatureSensorOperationParams(param);
		}
		HttpReq.invoke(params);
	}
	
	/**
	 * @Description:获取操作IEEE
	 */
	@Override
	public String GetIEEE() {
		// The three numeric fields are unused by this request and sent as zero.
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.GetIEEE.getValue(), 0, 0, 0);
		HttpParams params = new IEEEParams(param);
		IEEE data = (IEEE)HttpReq.invoke(params);
		String ieee = null;
		if (data != null) {
			ieee = data.getIEEE();
		}
		return ieee;
	}
	
	/**
	 * @Description:获取操作端点
	 */
	@Override
	public String GetEP() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.GetEP.getValue(), 0, 0, 0);
		HttpParams params = new EndPointParams(param);
		EP data = (EP)HttpReq.invoke(params);
		String id = null;
		if (data != null) {
			id = data.getEp();
		}
		return id;
	}
	
	/**
	 * @Description:获取操作网络地址
	 */
	@Override
	public String GetNwkAddr() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.GetNwkAddr.getValue(), 0, 0, 0);
		HttpParams params = new NwkAddrParams(param);
		NwkAddr data = (NwkAddr)HttpReq.invoke(params);
		String nwkAddr = null;
		if (data != null) {
			nwkAddr = data.getNwk_addr();
		}
		return nwkAddr;
	}
	
	/**
	 * @Description:得到CIE心跳包
	 */
	@Override
	public LocalCIEOperationResData GetCIEHeartBeat() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.GetCIEHeartBeat.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		return (LocalCIEOperationResData)HttpReq.invoke(params);
	}
	
	/**
	 * @Description:设置CIE心跳包
	 */
	@Override
	public void SetCIEHeartBeat(int period, int maxloss) {
		// period goes in the first slot and maxloss in the second; their units are whatever the
		// receiver expects.
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.SetCIEHeartBeat.getValue(), period, maxloss, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		HttpReq.invoke(params);
	}
	
	/**
	 * @Description:获取CIE Arm Status
	 */
	@Override
	public CIEArmStatus GetCIEArmStatus() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.GetCIEArmStatus.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		LocalCIEOperationResData data = (LocalCIEOperationResData)HttpReq.invoke(params);
		int status = -1;
		if (data != null) {
			try {
				status = (Integer)data.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// -1 reaches getCIEArmStatusEnum when there is no reply or param1 is not an Integer, so
		// the mapping of -1 decides what the caller sees.
		return CIEArmStatus.getCIEArmStatusEnum(status);
	}
	
	@Override
	public void DisArm() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.DisArm.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		HttpReq.invoke(params);
	}
	
	/**
	 * @Description:Arm
	 */
	@Override
	public void ArmAllZone() {
		// Arm_All_Zone and ArmAllZones in the next method are separate request types and are sent
		// as different commands.
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.Arm_All_Zone.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		HttpReq.invoke(params);
	}
	
	@Override
	public void ArmAllZones() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.ArmAllZones.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		HttpReq.invoke(params);
	}
	
	@Override
	public void EmergencyWarn() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.EmergencyWarn.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		HttpReq.invoke(params);
	}
	
	@Override
	public void FireWarn() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.FireWarn.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		HttpReq.invoke(params);
	}
	
	@Override
	public void PanicWarn() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.PanicWarn.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		HttpReq.invoke(params);
	}
	
	@Override
	public SuccessOrOtherData ByPassZone(String ZoneID) {
		// The zone id string occupies the first slot, where other requests put an int.
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.ByPassZone.getValue(), ZoneID, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		LocalCIEOperationResData data = (LocalCIEOperationResData)HttpReq.invoke(params);
		int successData = -1;
		// param1 is parsed from its text, so both an Integer and a numeric string are accepted:
		// "0" gives 0, while "abc" throws NumberFormatException, is printed, and leaves -1.
		if (data != null && data.getParam1() != null) {
			try {
				successData = Integer.parseInt(data.getParam1().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return SuccessOrOtherData.getSuccessOrOtherData(successData);
	}
	
	@Override
	public SuccessOrOtherData UnByPassZone(String ZoneID) {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.UnByPassZone.getValue(), ZoneID, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		LocalCIEOperationResData data = (LocalCIEOperationResData)HttpReq.invoke(params);
		int successData = -1;
		if (data != null && data.getParam1() != null) {
			try {
				successData = Integer.parseInt(data.getParam1().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return SuccessOrOtherData.getSuccessOrOtherData(successData);
	}

	@Override
	public SuccessOrOtherData UnEnroll(String zoneid) {
		// Same reply handling as ByPassZone: -1 unless param1 parses as an int.
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.UnEnroll.getValue(), zoneid,0 , 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		LocalCIEOperationResData data = (LocalCIEOperationResData)HttpReq.invoke(params);
		int successData = -1;
		if (data != null && data.getParam1() != null) {
			try {
				successData = Integer.parseInt(data.getParam1().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return SuccessOrOtherData.getSuccessOrOtherData(successData);
	}
	
	
	/**
	 * @Description:查询列表
	 */
	@Override
	public ZoneRecArray EnumZoneList(final boolean cache) {
		ZoneRecArray array;
		
		
		// The local database is read only when both the global flag and the caller's cache
		// argument are true; otherwise the list always comes over HTTP.
		if (EnableLocalDB && cache) {
			array = DBManager.getInstance().Zones_Query();
		}else{
			HttpParams params = new GetLocalCIEListParams();
			array = (ZoneRecArray)HttpReq.invoke(params);
			// Runs after the fetch so the next cached query returns this list; whatever invoke
			// returned is passed on, null included.
			DBManager.getInstance().Zones_Refresh(array);
		}
		return array;
	}
	
	@Override
	public boolean updateZoneIASStatus(ZBAlarmMessage zbAlarm) {
		// Only the local database is touched; no HTTP request is made.
		return DBManager.getInstance().Zones_Update(zbAlarm);
	}

	@Override
	public SuccessOrOtherData SetZoneDayNight(String ZoneId, int flag) {
		// The zone id goes in the first slot and flag in the second.
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.SetZoneDayNight.getValue(), ZoneId, flag, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		LocalCIEOperationResData data = (LocalCIEOperationResData)HttpReq.invoke(params);
		int successData = -1;
		if (data != null && data.getParam1() != null) {
			try {
				successData = Integer.parseInt(data.getParam1().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return SuccessOrOtherData.getSuccessOrOtherData(successData);
	}
	
	@Override
	public void ArmDayZone() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.ArmDayZone.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		HttpReq.invoke(params);
	}
	
	
	@Override
	public void ArmNightZone() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.ArmNightZone.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		HttpReq.invoke(params);
	}
	
	@Override
	public CIEArmStatus GetArmMode() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.GetArmMode.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		LocalCIEOperationResData data = (LocalCIEOperationResData)HttpReq.invoke(params);
		int status = -1;
		if (data != null) {
			try {
				status = (Integer)data.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Same fallback as GetCIEArmStatus: -1 is mapped when the reply is missing or not an
		// Integer.
		return CIEArmStatus.getCIEArmStatusEnum(status);	
	}
	
	@Override
	public void SetDoorBell(int flag) {
		// flag goes in the first slot; the reply is ignored.
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.SetDoorBell.getValue(), flag, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		HttpReq.invoke(params);
	}
	
	/**
	 * @Description:获取门铃状态
	 */
	@Override
	public int GetDoorBellStatus() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.GetDoorBellStatus.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		LocalCIEOperationResData data = (LocalCIEOperationResData)HttpReq.invoke(params);
		int status = -1;
		if (data != null) {
			try {
				status = (Integer)data.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// -1 is returned when there is no reply or param1 is not an Integer.
		return status;
	}
	
	/**
	 * @Description:设置CheckArmTime
	 */
	@Override
	public void SetCheckArmTime(int seconds) {
		// seconds goes in the first slot; the reply is ignored.
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.SetCheckArmTime.getValue(), seconds, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		HttpReq.invoke(params);
	}
	
	/**
	 * @Description:获取CheckArmTime
	 */
	@Override
	public int GetCheckArmTime() {
		LocalCIEOperationData param = new LocalCIEOperationData(LocalIASCIERequestType.GetCheckArmTime.getValue(), 0, 0, 0);
		HttpParams params = new LocalIASCIEOperationParams(param);
		LocalCIEOperationResData data = (LocalCIEOperationResData)HttpReq.invoke(params);
		int time = -1;
		if (data != null) {
			try {
				time = (Integer)data.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// -1 is returned when there is no reply or param1 is not an Integer.
		return time;
	}
	
	/**
	 * @Description:查询列表
	 */
	@Override
	public ModeArray GetRoomAllModeInfo(int roomIndex,boolean cache) {
		
		ModeArray array;
		if (EnableLocalDB && cache) {
			// Cached modes are looked up by the same roomIndex used when they were stored below.
			array = DBManager.getInstance().Mode_Query(roomIndex);
		}else{
			RoomIndex ri = new RoomIndex(roomIndex);
			HttpParams params = new GetRoomAllModeInfoParams(ri);
			array = (ModeArray)HttpReq.invoke(params);
			
			// Stored under roomIndex after the fetch, so a later cached query for that room
			// returns this result; a null reply is passed on too.
			DBManager.getInstance().Modes_AddOrUpdate(array, roomIndex);
		}
		return array;
	}

}
