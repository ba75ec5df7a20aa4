package com.calvato.zigbulter.common.func.impl;

import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.COccupancySensorOperaterParams;
import com.calvato.zigbulter.common.func.http.params.IASACECommonParams;
import com.calvato.zigbulter.common.func.http.params.IASACEWriteIASCIEAddressDataParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceChangeZoneIASCIEAddressDataParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceOperationcommonParamParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneGetZoneTypeCaptionDataParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneOperationCommonCIEaddrParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneOperationCommonparamParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneWriteIASCIEAddressDataParams;
import com.calvato.zigbulter.common.func.http.params.OnOffOutputOperationParams;
import com.calvato.zigbulter.common.func.http.params.OnOffSwitchOperationParams;
import com.calvato.zigbulter.common.func.http.params.RangeExtenderParams;
import com.calvato.zigbulter.common.func.http.params.SimpleSensorOperationParams;
import com.calvato.zigbulter.common.func.http.params.TemperatureSensorOperationParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ChangeZoneIASCIEAddressData;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.GetCIEAddrData;
import com.calvato.zigbulter.common.func.model.GetZoneNameData;
import com.calvato.zigbulter.common.func.model.GetZoneTypeCaptionData;
import com.calvato.zigbulter.common.func.model.IASACE;
import com.calvato.zigbulter.common.func.model.IASACEWriteIASCIEAddressData;
import com.calvato.zigbulter.common.func.model.IASType;
import com.calvato.zigbulter.common.func.model.IASWarningDevice;
import com.calvato.zigbulter.common.func.model.IASZone;
import com.calvato.zigbulter.common.func.model.OccupancySensor;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.OnOffSwitch;
import com.calvato.zigbulter.common.func.model.RangeExtender;
import com.calvato.zigbulter.common.func.model.SimpleSensor;
import com.calvato.zigbulter.common.func.model.TemperatureSensor;
import com.calvato.zigbulter.common.func.model.WriteIASCIEAddressData;
import com.calvato.zigbulter.common.func.model.type.COccupancySensorRequestType;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.IASACERequestType;
import com.calvato.zigbulter.common.func.model.type.IASWarningDeviceRequestType;
import com.calvato.zigbulter.common.func.model.type.IASZoneRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffOutputRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffSwitchRequestType;
import com.calvato.zigbulter.common.func.model.type.RangeExtenderRequestType;
import com.calvato.zigbulter.common.func.model.type.ReportMinAndMaxInterval;
import com.calvato.zigbulter.common.func.model.type.SimpleSensorRequestType;
import com.calvato.zigbulter.common.func.model.type.TemperatureSensorRequestType;
import com.calvato.zigbulter.common.utils.Tools;

/**
 * Each method picks the request for the endpoint's device ID, sends it through HttpReq.invoke and
 * turns the reply into a plain value. The model from getDevparam() is cast to the class for that
 * device ID, so a model of another class throws ClassCastException before any request is built.
 * When no branch matches the device ID, params stays null and is still passed to invoke.
 */
public class HttpImpl implements Func {

	public String GetCIEADDR(EndPointData ep) {
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.IASZone.getValue()){
			IASZone iaszone=(IASZone) model;
			ClassOperationData data=new ClassOperationData(iaszone.getNode().getIEEE(), iaszone.getEP(), IASZoneRequestType.GetCIEADDR.getValue(), null, null, null);
			params=new IASZoneOperationCommonCIEaddrParams(data);
		}		
		// The cast sits outside the try block, so a reply of another class propagates as
		// ClassCastException instead of returning null.
		GetCIEAddrData resData=(GetCIEAddrData) HttpReq.invoke(params);
		// Stays null when invoke returns null.
		String cie_ieee=null;
		if(resData!=null){
			cie_ieee=resData.getCIE_IEEE();
		}		
		return cie_ieee;
	}

	public IASType GetIASZoneType(EndPointData ep) {
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.IASZone.getValue()){
			IASZone iaszone=(IASZone) model;
			ClassOperationData data=new ClassOperationData(iaszone.getNode().getIEEE(), iaszone.getEP(), IASZoneRequestType.GetZoneType.getValue(), null, null, null);
			params=new IASZoneOperationCommonparamParams(data);
		}
		// Every IAS read funnels through ClassOperationResData, with the answer carried in param1.
		ClassOperationResData resData=(ClassOperationResData) HttpReq.invoke(params);
		int type = -1;
		if(resData!=null){
			try {
				// Only an Integer param1 passes this cast. A Long or a String throws
				// ClassCastException, which is caught, and -1 is then handed to getIASTypeEnum.
				type=(Integer) resData.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		// -1 stays the type code whenever the reply is missing or its param1 is not an Integer.
		return IASType.getIASTypeEnum(type);
	}

	public long GetHeartBeatPeriod(EndPointData ep) {
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.IASZone.getValue()){
			IASZone iaszone=(IASZone) model;
			ClassOperationData data=new ClassOperationData(iaszone.getNode().getIEEE(), iaszone.getEP(), IASZoneRequestType.GetHeartBeatPeriod.getValue(), null, null, null);
			params=new IASZoneOperationCommonparamParams(data);
		} else if(deviceID==DeviceType.IASWarningDevice.getValue()){
			IASWarningDevice iaswdev=(IASWarningDevice) model;
			ClassOperationData data=new ClassOperationData(iaswdev.getNode().getIEEE(), iaswdev.getEP(), IASWarningDeviceRequestType.GetDeviceHeartBeat.getValue(), null, null, null);
			params=new IASWarningDeviceOperationcommonParamParams(data);
		} else if(deviceID==DeviceType.IASACE.getValue()){
			IASACE acedev=(IASACE) model;
			ClassOperationData data = new ClassOperationData(acedev.getNode().getIEEE(), acedev.getEp(), 
					IASACERequestType.GetDeviceHeartBeat.getValue(), null, null, null);
			params=new IASACECommonParams(data);
		}
		// Heart-beat reads are supported for IAS zones, warning devices and ACE devices, and each
		// one uses its own request enum and params class.
		ClassOperationResData resData=(ClassOperationResData) HttpReq.invoke(params);
		long result = -1;
		if(resData!=null){
			try {
				// Concatenating with "" accepts a param1 of any boxed numeric type. A null param1
				// becomes the text "null", which fails to parse and leaves -1.
				result = Long.parseLong(resData.getParam1()+"");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		return result;
	}

	public short GetBatteryLevel(EndPointData ep) {
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.IASZone.getValue()){
			IASZone iaszone=(IASZone) model;
			ClassOperationData data=new ClassOperationData(iaszone.getNode().getIEEE(), iaszone.getEP(), IASZoneRequestType.GetBatteryLevel.getValue(), null, null, null);
			params=new IASZoneOperationCommonparamParams(data);
		}
		ClassOperationResData resData=(ClassOperationResData) HttpReq.invoke(params);
		short result = -1;
		if(resData!=null){
			try {
				// A null param1 throws here and values outside -32768..32767 fail to parse. Both
				// cases are caught and return -1.
				result = Short.parseShort(resData.getParam1().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		return result;
	}
	
	public void SetIRDisableTimeAlarm(EndPointData ep,int timecount) {
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.IASZone.getValue()){
			IASZone iasz=(IASZone) model;
			ClassOperationData data;
			// isNewIRDisableView decides between the unoccupied-delay request and the older
			// disable-time alarm request. The same timecount goes into param1 either way.
			if(Tools.isNewIRDisableView(ep)){
				 data=new ClassOperationData(iasz.getNode().getIEEE(), iasz.getEP(), IASZoneRequestType.ChangePIRUnoccupiedDelay.getValue(), timecount, null, null);
			}else{
				 data=new ClassOperationData(iasz.getNode().getIEEE(), iasz.getEP(), IASZoneRequestType.SetIRDisableTimeAlarm.getValue(), timecount, null, null);
			}
			params=new IASZoneOperationCommonparamParams(data);
		} else if(deviceID==DeviceType.OccupancySensor.getValue()){
			OccupancySensor iasz=(OccupancySensor) model;
			// Occupancy sensors have a single request for this setting and do not consult
			// isNewIRDisableView.
			ClassOperationData data=new ClassOperationData(iasz.getNode().getIEEE(), iasz.getEp(), COccupancySensorRequestType.SetPIROccupiedToUnoccupiedDely.getValue(), timecount, null, null);
			params=new COccupancySensorOperaterParams(data);
		} else if(deviceID==DeviceType.OnOffSwitch.getValue()){
			OnOffSwitch iasz=(OnOffSwitch) model;
			if(Tools.isNewIRDisableView(ep)){
				ClassOperationData data=new ClassOperationData(iasz.getNode().getIEEE(), iasz.getEP(), OnOffSwitchRequestType.ChangePIRUnoccupiedDelay.getValue(), timecount, null, null);
				params=new OnOffSwitchOperationParams(data);
			}else{
				ClassOperationData data=new ClassOperationData(iasz.getNode().getIEEE(), iasz.getEP(), OnOffSwitchRequestType.SetIRDisableTimeAlarm.getValue(), timecount, null, null);
				params=new OnOffSwitchOperationParams(data);
			}
		}
		// This is a separate if, not part of the else-if chain above, but device IDs are compared
		// for equality, so at most one branch sets params.
		if(deviceID==DeviceType.OnOffOutput.getValue()){
			OnOffOutput iasz=(OnOffOutput) model;
			ClassOperationData data;
			if(Tools.isNewIRDisableView(ep)){
				 data=new ClassOperationData(iasz.getNode().getIEEE(), iasz.getEP(), OnOffOutputRequestType.ChangePIRUnoccupiedDelay.getValue(), timecount, null, null);
			}else{
				 data=new ClassOperationData(iasz.getNode().getIEEE(), iasz.getEP(), OnOffOutputRequestType.SetIRDisableTimeAlarm.getValue(), timecount, null, null);
			}
			params=new OnOffOutputOperationParams(data);
		}
		HttpReq.invoke(params);
	}

	public int GetIRDisableTime(EndPointData ep) {
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.IASZone.getValue()){
			IASZone iaszone=(IASZone) model;
			ClassOperationData data;
			// Only IASZone chooses its read request with isNewIRDisableView. The OnOffSwitch and
			// OnOffOutput branches below always send GetPIRUnoccupiedDelay.
			if(Tools.isNewIRDisableView(ep)){
				data=new ClassOperationData(iaszone.getNode().getIEEE(), iaszone.getEP(), IASZoneRequestType.GetPIRUnoccupiedDelay.getValue(), null, null, null);
			}else{
				data=new ClassOperationData(iaszone.getNode().getIEEE(), iaszone.getEP(), IASZoneRequestType.GetIRDisableTime.getValue(), null, null, null);
			}
			params=new IASZoneOperationCommonparamParams(data);
		} else if(deviceID==DeviceType.OccupancySensor.getValue()){
			OccupancySensor iaszone=(OccupancySensor) model;
			ClassOperationData data=new ClassOperationData(iaszone.getNode().getIEEE(), iaszone.getEp(), COccupancySensorRequestType.GetPIROccupiedToUnoccupiedDely.getValue(), null, null, null);
			params=new COccupancySensorOperaterParams(data);
		} else if(deviceID==DeviceType.OnOffSwitch.getValue()){
			OnOffSwitch iaszone=(OnOffSwitch) model;
			ClassOperationData data=new ClassOperationData(iaszone.getNode().getIEEE(), iaszone.getEP(), OnOffSwitchRequestType.GetPIRUnoccupiedDelay.getValue(), null, null, null);
			params=new OnOffSwitchOperationParams(data);
		} else if(deviceID==DeviceType.OnOffOutput.getValue()){
			OnOffOutput iaszone=(OnOffOutput) model;
			ClassOperationData data=new ClassOperationData(iaszone.getNode().getIEEE(), iaszone.getEP(), OnOffOutputRequestType.GetPIRUnoccupiedDelay.getValue(), null, null, null);
			params=new OnOffSwitchOperationParams(data);
		}
		ClassOperationResData resData=(ClassOperationResData) HttpReq.invoke(params);
		int result = -1;
		if(resData!=null){
			try {
				// Only an Integer param1 is accepted. Any other type or null returns -1, which
				// doubles as the failure value.
				result = (Integer) resData.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		return result;
	}

	public void RefreshIRDisableTime(EndPointData ep) {
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		// Only OnOffSwitch and OnOffOutput endpoints build a refresh request. Every other device
		// ID leaves params null.
		if(deviceID==DeviceType.OnOffSwitch.getValue()){
			OnOffSwitch iasz=(OnOffSwitch) model;
			ClassOperationData data=new ClassOperationData(iasz.getNode().getIEEE(), iasz.getEP(), OnOffSwitchRequestType.RefreshIRDisableTimeAlarm.getValue(), null, null, null);
			params=new OnOffSwitchOperationParams(data);
		} else if(deviceID==DeviceType.OnOffOutput.getValue()){
			OnOffOutput iasz=(OnOffOutput) model;
			ClassOperationData data=new ClassOperationData(iasz.getNode().getIEEE(), iasz.getEP(), OnOffOutputRequestType.RefreshIRDisableTimeAlarm.getValue(), null, null, null);
			params=new OnOffOutputOperationParams(data);
		}
		HttpReq.invoke(params);
	}

	public void WriteIASCIEAddress(EndPointData ep,String CIE_ADDR) {
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.IASZone.getValue()){
			IASZone iaszone=(IASZone) model;
			// Each device type wraps the CIE address in its own data class. The warning device
			// uses the change-zone variant rather than a write request. CIE_ADDR is passed on
			// unchanged.
			WriteIASCIEAddressData data=new WriteIASCIEAddressData(iaszone.getNode().getIEEE(), iaszone.getEP(), CIE_ADDR);
			params=new IASZoneWriteIASCIEAddressDataParams(data);
		} else if(deviceID==DeviceType.IASWarningDevice.getValue()){
			IASWarningDevice ias=(IASWarningDevice) model;
			ChangeZoneIASCIEAddressData data=new ChangeZoneIASCIEAddressData(ias.getNode().getIEEE(), ias.getEP(), CIE_ADDR);
			params=new IASWarningDeviceChangeZoneIASCIEAddressDataParams(data);
		} else if(deviceID==DeviceType.IASACE.getValue()) {
			IASACE iasace=(IASACE) model;
			IASACEWriteIASCIEAddressData data=new IASACEWriteIASCIEAddressData(iasace.getNode().getIEEE(), iasace.getEp(), CIE_ADDR);
			params=new IASACEWriteIASCIEAddressDataParams(data);
		}
		HttpReq.invoke(params);
	}
	public String GetZoneTypeCaption(EndPointData ep, IASType type){
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.IASZone.getValue()){
			IASZone iaszone=(IASZone) model;
			// The zone type is passed through as given. The reply's name is returned, or null when
			// there is no reply.
			GetZoneTypeCaptionData data=new GetZoneTypeCaptionData(iaszone.getNode().getIEEE(), iaszone.getEP(), type);
			params=new IASZoneGetZoneTypeCaptionDataParams(data);
		}
		GetZoneNameData resData=(GetZoneNameData) HttpReq.invoke(params);
		String result = null;
		if(resData!=null){
			result=resData.getName();
		}
		return result;
	}
	public float GetTemperature(EndPointData ep){
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.TemperatureSensor.getValue()){
			TemperatureSensor tmpsensor=(TemperatureSensor) model;
			ClassOperationData data=new ClassOperationData(tmpsensor.getNode().getIEEE(), tmpsensor.getEP(), TemperatureSensorRequestType.GetTemperature.getValue(), null, null, null);
			params=new TemperatureSensorOperationParams(data);
		} else if(deviceID==DeviceType.RangeExtender.getValue()){
			RangeExtender re=(RangeExtender) model;
			// Range extenders and simple sensors answer the same temperature read, and their reply
			// goes through the same divide-by-1000 step.
			ClassOperationData data=new ClassOperationData(re.getNode().getIEEE(), re.getEp(), RangeExtenderRequestType.GetTemp.getValue(), null, null, null);
			params=new RangeExtenderParams(data);
		} else if(deviceID==DeviceType.SimpleSensor.getValue()){
			SimpleSensor ss=(SimpleSensor) model;
			// SimpleSensorRequestType.GetTmpidity is the request used for temperature on simple
			// sensors.
			ClassOperationData data=new ClassOperationData(ss.getNode().getIEEE(), ss.getEp(), SimpleSensorRequestType.GetTmpidity.getValue(), null, null, null);
			params=new SimpleSensorOperationParams(data);
		}
		ClassOperationResData resData=(ClassOperationResData) HttpReq.invoke(params);
		float result = 0;
		if(resData!=null){
			try {
				// The raw reading is divided by 1000, so a reply of 23500 gives 23.5. A missing,
				// null or non-numeric param1 leaves the result at 0, so a failed read and a real
				// reading of zero return the same value.
				result=Float.parseFloat(resData.getParam1().toString())/1000;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	public float GetHumidity(EndPointData ep){
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.TemperatureSensor.getValue()){
			TemperatureSensor tmpsensor=(TemperatureSensor) model;
			ClassOperationData data=new ClassOperationData(tmpsensor.getNode().getIEEE(), tmpsensor.getEP(), TemperatureSensorRequestType.GetHumidity.getValue(), null, null, null);
			params=new TemperatureSensorOperationParams(data);
		} else if(deviceID==DeviceType.RangeExtender.getValue()){
			RangeExtender re=(RangeExtender) model;
			ClassOperationData data=new ClassOperationData(re.getNode().getIEEE(), re.getEp(), RangeExtenderRequestType.GetHum.getValue(), null, null, null);
			params=new RangeExtenderParams(data);
		} else if(deviceID==DeviceType.SimpleSensor.getValue()){
			SimpleSensor ss=(SimpleSensor) model;
			ClassOperationData data=new ClassOperationData(ss.getNode().getIEEE(), ss.getEp(), SimpleSensorRequestType.GetHumidity.getValue(), null, null, null);
			params=new SimpleSensorOperationParams(data);
		}
		ClassOperationResData resData=(ClassOperationResData) HttpReq.invoke(params);
		float result = 0;
		if(resData!=null){
			try {
				// Unlike GetTemperature, the reply is not scaled, so a param1 of 55 returns 55.0.
				// Any parse or null failure returns 0.
				result=Float.parseFloat(resData.getParam1().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	public int GetReportTime(EndPointData ep){
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.TemperatureSensor.getValue()){
			TemperatureSensor temSensor=(TemperatureSensor) model;
			ClassOperationData data=new ClassOperationData(temSensor.getNode().getIEEE(), temSensor.getEP(), TemperatureSensorRequestType.GetReportTime.getValue(), null, null, null);
			params=new TemperatureSensorOperationParams(data);
		}
		ClassOperationResData resData=(ClassOperationResData) HttpReq.invoke(params);
		// Only TemperatureSensor endpoints build a request here. -1 is returned when the reply is
		// missing or not an Integer.
		int result = -1;
		if(resData!=null){
			try {
				result = (Integer) resData.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		return result;
	}
	public ReportMinAndMaxInterval GetHumidityRptTime(EndPointData ep){
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.TemperatureSensor.getValue()){
			TemperatureSensor temSensor=(TemperatureSensor) model;
			ClassOperationData data=new ClassOperationData(temSensor.getNode().getIEEE(), temSensor.getEP(), TemperatureSensorRequestType.GetHumidityRptTime.getValue(), null, null, null);
			params=new TemperatureSensorOperationParams(data);
		}
		ClassOperationResData resData=(ClassOperationResData) HttpReq.invoke(params);
		ReportMinAndMaxInterval result = null;
		if(resData!=null){
			try {
				// Both bounds must be Integers. If either cast fails, the result stays null and a
				// half-filled interval is never returned.
				int min = (Integer)resData.getParam1();
				int max = (Integer)resData.getParam2();
				result=new ReportMinAndMaxInterval(min, max);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	public ReportMinAndMaxInterval GetTemperatureRptTime(EndPointData ep){
		AbstractModel model = ep.getDevparam();
		HttpParams params=null;
		int deviceID=ep.getDeviceID();	
		if(deviceID==DeviceType.TemperatureSensor.getValue()){
			TemperatureSensor temSensor=(TemperatureSensor) model;
			ClassOperationData data=new ClassOperationData(temSensor.getNode().getIEEE(), temSensor.getEP(), TemperatureSensorRequestType.GetTemperatureRptTime.getValue(), null, null, null);
			params=new TemperatureSensorOperationParams(data);
		}
		ClassOperationResData resData=(ClassOperationResData) HttpReq.invoke(params);
		ReportMinAndMaxInterval result = null;
		if(resData!=null){
			try {
				// Both bounds must be Integers. A failed cast on either one leaves the result
				// null.
				int min = (Integer)resData.getParam1();
				int max = (Integer)resData.getParam2();
				result=new ReportMinAndMaxInterval(min, max);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
