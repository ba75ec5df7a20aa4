package com.calvato.zigbulter.common.func.impl;

import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.IASCIEOperationCommonZoneRecParams;
import com.calvato.zigbulter.common.func.http.params.IASCIEOperationCommonparamParams;
import com.calvato.zigbulter.common.func.http.params.IASCIESynTimeDataParams;
import com.calvato.zigbulter.common.func.http.params.IASCIEWriteMessageDataParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceSendMobilePhoneMessageDataParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceSetMobilePhoneNumberDataParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceSquawkDataParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceStartWarningDataParams;
import com.calvato.zigbulter.common.func.http.params.LightSensorOperationParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IASCIE;
import com.calvato.zigbulter.common.func.model.IASWarningDevice;
import com.calvato.zigbulter.common.func.model.LightSensor;
import com.calvato.zigbulter.common.func.model.SendMobilePhoneMessageData;
import com.calvato.zigbulter.common.func.model.SetMobilePhoneNumberData;
import com.calvato.zigbulter.common.func.model.SquawkData;
import com.calvato.zigbulter.common.func.model.StartWarningData;
import com.calvato.zigbulter.common.func.model.SynTimeData;
import com.calvato.zigbulter.common.func.model.TimeStruct;
import com.calvato.zigbulter.common.func.model.WDSquawkData;
import com.calvato.zigbulter.common.func.model.WriteMessageData;
import com.calvato.zigbulter.common.func.model.ZoneRec;
import com.calvato.zigbulter.common.func.model.type.DayNightZoneType;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.EnableCIEFlag;
import com.calvato.zigbulter.common.func.model.type.IASCIERequestType;
import com.calvato.zigbulter.common.func.model.type.LightSensorRequestType;
import com.calvato.zigbulter.common.func.model.type.ReponseDoorbellAlarm;
import com.calvato.zigbulter.common.func.model.type.SendMobilePhoneMessageResult;
import com.calvato.zigbulter.common.func.model.type.SetMobilePhoneNumberResult;
import com.calvato.zigbulter.common.func.model.type.SquawkLevel;
import com.calvato.zigbulter.common.func.model.type.StrobeType;
import com.calvato.zigbulter.common.utils.Tools;

/**
 * Func implementation that turns each device operation into a request sent through HttpReq.invoke.
 * Most methods read the node IEEE address and endpoint from ep's devparam, but only after ep's
 * deviceID matches the device type the method serves. When it does not match, params stays null
 * and is still passed to HttpReq.invoke.
 */
public class HttpImpl implements Func{
	
	@Override
	public void StartWarningData(EndPointData ep, int warningmode, StrobeType strobeType,
			int strobeLevel, int duration) {
		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASWarningDevice.getValue()) {
			// The cast is reached only when deviceID reports an IASWarningDevice. For such
			// endpoints devparam must be that model, or this line throws ClassCastException.
			IASWarningDevice iasw = (IASWarningDevice) data;
			
			// strobeType is sent as its numeric value here. SquawkData below passes the enum
			// itself into WDSquawkData instead.
			StartWarningData param = new StartWarningData(iasw.getNode().getIEEE(), iasw.getEP(), warningmode, strobeType.getValue(), strobeLevel, duration);
			
			params = new IASWarningDeviceStartWarningDataParams(param);
		}
		
		// The response is discarded, so this method only triggers the device operation.
		HttpReq.invoke(params);		
	}
	
	@Override
	public void SquawkData(EndPointData ep, int warningmode, StrobeType strobeType,
			int strobeLevel, SquawkLevel squawkLevel) {
		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASWarningDevice.getValue()) {
			IASWarningDevice iasw = (IASWarningDevice) data;
			
			// The warning mode, strobe and squawk settings are wrapped in WDSquawkData first. That
			// object is then nested in SquawkData next to the target address and endpoint.
			WDSquawkData wdsd = new WDSquawkData(warningmode, strobeType, strobeLevel, squawkLevel);
			SquawkData param = new SquawkData(iasw.getNode().getIEEE(), iasw.getEP(), wdsd);
			
			params = new IASWarningDeviceSquawkDataParams(param);
		}
		
		HttpReq.invoke(params);		
	}

	@Override
	public SetMobilePhoneNumberResult SetMobilePhoneNumberData(
			EndPointData ep, String country_code, String mobilephone_number) {
		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASWarningDevice.getValue()) {
			IASWarningDevice iasw = (IASWarningDevice) data;
			
			SetMobilePhoneNumberData param = new SetMobilePhoneNumberData(iasw.getNode().getIEEE(), iasw.getEP(), country_code, mobilephone_number);
			
			params = new IASWarningDeviceSetMobilePhoneNumberDataParams(param);
		}
		
		ClassOperationResData response = (ClassOperationResData) HttpReq.invoke(params);
		// -1 is the fallback when there is no response or param1 cannot be read. In those cases it
		// is also the value the enum lookup below receives.
		int result = -1;
    	if (response != null) {
    		try {
    			// Any exception thrown while reading or converting param1 is printed and
    			// swallowed, so the result stays -1 and nothing is thrown to the caller.
    			result = (int) response.getParam1();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
		
		// Maps the raw result code to the enum, including the -1 fallback when no usable reply
		// came back.
		return SetMobilePhoneNumberResult.getSetMobilePhoneNumberResultEnum(result);
	}

	/**
	 * This method takes the IEEE address and endpoint directly as strings and does no device-type
	 * check. It therefore always builds a request, whatever device the address belongs to.
	 */
	@Override
	public SendMobilePhoneMessageResult SendMobilePhoneMessageData(String szNodeIeeeAddr, String szNodeIeeeEp, 
			String szPhone, String szLocale, String szMsg) {
		// szMsg is reformatted by Tools.GetZ602BMessageFormat before it is packed, so the
		// converted text is sent, not the raw one.
		String s = Tools.GetZ602BMessageFormat(szMsg);
		SendMobilePhoneMessageData param = new SendMobilePhoneMessageData(szNodeIeeeAddr, szNodeIeeeEp, szPhone, szLocale, s);
		HttpParams params = new IASWarningDeviceSendMobilePhoneMessageDataParams(param);

		ClassOperationResData response = (ClassOperationResData) HttpReq.invoke(params);
		// Same fallback as SetMobilePhoneNumberData: -1 when the reply is missing or param1 cannot
		// be read.
		int result = -1;
    	if (response != null) {
    		try {
    			result = (int) response.getParam1();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}

		return SendMobilePhoneMessageResult.getSendMobilePhoneMessageResultEnum(result);
	}
	
	@Override
	public void GetZoneIDmap(EndPointData ep) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			// ClassOperationData takes the request type followed by up to three parameter slots.
			// Slots the operation does not use are passed as null.
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.GetZoneIDmap.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);			
		}
		
		HttpReq.invoke(params);
		
	}

	@Override
	public ZoneRec ZoneInfo(EndPointData ep, int zoneId) {
		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			// The zone id goes in the first parameter slot. The same layout is used by
			// GetZoneInformation, ByPassZone, UnByPassZone and UnEnroll.
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.ZoneInfo.getValue(), zoneId, null, null);
			
			// This uses a different params class from the other CIE calls, and the cast to ZoneRec
			// below depends on that pairing. The common params class must not be swapped in here.
			params = new IASCIEOperationCommonZoneRecParams(param);			
		}
		
		// A null result from HttpReq.invoke casts to null without error, so callers can receive
		// null. A non-null result of another type throws ClassCastException.
		ZoneRec zr = (ZoneRec) HttpReq.invoke(params);
		
		return zr;		
	}

	@Override
	public void GetZoneInformation(EndPointData ep, int zoneId) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.GetZoneInformation.getValue(), zoneId, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);	
		}
		
		HttpReq.invoke(params);
	}

	@Override
	public void DisArm(EndPointData ep) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.DisArm.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);	
		}
		
		HttpReq.invoke(params);
	}

	@Override
	public void ArmDayZone(EndPointData ep) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.ArmDayZone.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);
	}

	@Override
	public void ArmNightZone(EndPointData ep) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.ArmNightZone.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);
	}

	@Override
	public void ArmAllZones(EndPointData ep) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.ArmAllZones.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);
		
	}

	@Override
	public void EmergencyWarn(EndPointData ep) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.EmergencyWarn.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);
	}

	@Override
	public void FireWarn(EndPointData ep) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.FireWarn.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);		
	}

	@Override
	public void PanicWarn(EndPointData ep) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.PanicWarn.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);	
	}

	@Override
	public void ByPassZone(EndPointData ep, int zoneId) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.ByPassZone.getValue(), zoneId, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);	
		
	}

	@Override
	public void UnByPassZone(EndPointData ep, int zoneId) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.UnByPassZone.getValue(), zoneId, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);	
	}

	@Override
	public void UnEnroll(EndPointData ep, int zoneId) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.UnEnroll.getValue(), zoneId, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);	
	}

	@Override
	public void SetHeartBeatPeriod(EndPointData ep, int heartbeatPeriod, int maxMissHeartBeat) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			// The heartbeat period goes in the first slot and the maximum missed-heartbeat count
			// in the second, in that order. GetPeriod and GetMaxLossCount each read back only
			// param1 of their own reply.
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.SetHearBeatPeriod.getValue(), heartbeatPeriod, maxMissHeartBeat, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);	
	}

	@Override
	public void GetCIEHeartBeatPeriod(EndPointData ep) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.GetHeartBeatPeriod.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);	
	}

	@Override
	public int GetPeriod(EndPointData ep) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.GetPeriod.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		ClassOperationResData response = (ClassOperationResData) HttpReq.invoke(params);
		// Stays -1 when there is no response or param1 cannot be read. Otherwise it holds param1
		// of the GetPeriod reply.
		int period = -1;
    	if (response != null) {
    		try {
    			period = (int) response.getParam1();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
		
		return period;
	}

	@Override
	public int GetMaxLossCount(EndPointData ep) {

		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.GetMaxLossCount.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		ClassOperationResData response = (ClassOperationResData) HttpReq.invoke(params);
		// Stays -1 when there is no response or param1 cannot be read. Otherwise it holds param1
		// of the GetMaxLossCount reply.
		int missheartbeat = -1;
    	if (response != null) {
    		try {
    			missheartbeat = (int) response.getParam1();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
		
		return missheartbeat;
	}

	@Override
	public void SetZoneDayNight(EndPointData ep, int zoneId, DayNightZoneType type) {
		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			// The zone id comes first, then the day/night choice as type.isValue() in the second
			// slot.
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.SetZoneDayNight.getValue(), zoneId, type.isValue(), null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);	
	}

	@Override
	public void SetDoorBell(EndPointData ep, ReponseDoorbellAlarm onoff) {
		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			// The doorbell setting is sent as onoff.isValue() in the first slot. The other two
			// slots are unused.
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.SetDoorBell.getValue(), onoff.isValue(), null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);	
	}

	@Override
	public void GetDoorBellStatus(EndPointData ep) {
		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.GetDoorBellStatus.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);	
	}

	@Override
	public void EnableCIE(EndPointData ep, EnableCIEFlag onoff) {
		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			// The enable flag is sent as onoff.isValue() in the first slot, the same layout as
			// SetDoorBell.
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.EnableCIE.getValue(), onoff.isValue(), null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);	
	}

	@Override
	public void GetCIEStatus(EndPointData ep) {
		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			ClassOperationData param = new ClassOperationData(iascie.getNode().getIEEE(), iascie.getEP(), IASCIERequestType.GetCIEStatus.getValue(), null, null, null);
			
			params = new IASCIEOperationCommonparamParams(param);
		}
		
		HttpReq.invoke(params);	
	}

	@Override
	public void WriteMessageData(EndPointData ep, String text) {
		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			// The text is passed on without the reformatting that SendMobilePhoneMessageData
			// applies.
			WriteMessageData param = new WriteMessageData(iascie.getNode().getIEEE(), iascie.getEP(), text);
			
			params = new IASCIEWriteMessageDataParams(param);
		}
		
		HttpReq.invoke(params);
		
	}

	@Override
	public void SynTimeData(EndPointData ep, TimeStruct curtime) {
		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.IASCIE.getValue()) {
			IASCIE iascie = (IASCIE) data;
			
			// curtime is placed into the request as given. Its fields are not checked or adjusted
			// here.
			SynTimeData param = new SynTimeData(iascie.getNode().getIEEE(), iascie.getEP(), curtime);
			
			params = new IASCIESynTimeDataParams(param);
		}
		
		HttpReq.invoke(params);		
	}

	@Override
	public int GetBrightness(EndPointData ep) {
		AbstractModel data = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		// Only light-sensor endpoints build a request here. For any other deviceID, params stays
		// null.
		if (deviceID == DeviceType.LightSensor.getValue()) {
			LightSensor ls = (LightSensor) data;
			
			ClassOperationData param = new ClassOperationData(ls.getNode().getIEEE(), ls.getEP(), LightSensorRequestType.GetBrightness.getValue(), null, null, null);
			
			params = new LightSensorOperationParams(param);
		}
		
		ClassOperationResData response = (ClassOperationResData) HttpReq.invoke(params);
		// -1 is returned when there is no response or param1 cannot be read. Otherwise the method
		// returns param1 of the GetBrightness reply.
		int b = -1;
    	if (response != null) {
    		try {
    			b = (int) response.getParam1();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
		
		return b;
		
	}

}
