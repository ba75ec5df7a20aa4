package com.calvato.zigbulter.common.func.impl;

import android.util.Log;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.AddFamilyPageEpParams;
import com.calvato.zigbulter.common.func.http.params.AddFamilyPageModeParams;
import com.calvato.zigbulter.common.func.http.params.AddSmartPageEpParam;
import com.calvato.zigbulter.common.func.http.params.AddSmartPageModeParam;
import com.calvato.zigbulter.common.func.http.params.ApplyShareIrParams;
import com.calvato.zigbulter.common.func.http.params.COccupancySensorOperaterParams;
import com.calvato.zigbulter.common.func.http.params.ColorDimmableLightParams;
import com.calvato.zigbulter.common.func.http.params.DelFamilyPageEpParam;
import com.calvato.zigbulter.common.func.http.params.DelFamilyPageModeParams;
import com.calvato.zigbulter.common.func.http.params.DelSmartPageEpParam;
import com.calvato.zigbulter.common.func.http.params.DelSmartPageModeParam;
import com.calvato.zigbulter.common.func.http.params.GetFamilyPageModeAndEpParams;
import com.calvato.zigbulter.common.func.http.params.GetSmartPageModeAndEP;
import com.calvato.zigbulter.common.func.http.params.IASZoneOperationParams;
import com.calvato.zigbulter.common.func.http.params.MfgcolorDimmableLightParams;
import com.calvato.zigbulter.common.func.http.params.OnOffOutputOperationParams;
import com.calvato.zigbulter.common.func.http.params.OnOffSwitchOperationParams;
import com.calvato.zigbulter.common.func.http.params.OrderFamilyPageEpParams;
import com.calvato.zigbulter.common.func.http.params.RangeExtenderParams;
import com.calvato.zigbulter.common.func.http.params.SetEpOrderParams;
import com.calvato.zigbulter.common.func.http.params.ShareIrParams;
import com.calvato.zigbulter.common.func.http.params.ShareUid;
import com.calvato.zigbulter.common.func.http.params.SimpleSensorOperationParams;
import com.calvato.zigbulter.common.func.http.params.ZBAddRoomDataMainParams;
import com.calvato.zigbulter.common.func.http.params.queryEndpointsParams;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ApplyShareIr;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationFourParamsData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.ColorDimmableLight;
import com.calvato.zigbulter.common.func.model.DelSmartPageEpModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.EpOrderInfo;
import com.calvato.zigbulter.common.func.model.FamilyPageEpInfo;
import com.calvato.zigbulter.common.func.model.FamilyPageMode;
import com.calvato.zigbulter.common.func.model.FamilyPageModeAndEPList;
import com.calvato.zigbulter.common.func.model.IASZone;
import com.calvato.zigbulter.common.func.model.IrShareModel;
import com.calvato.zigbulter.common.func.model.MfgColorDimmableLightOperationData;
import com.calvato.zigbulter.common.func.model.OccupancySensor;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.OnOffSwitch;
import com.calvato.zigbulter.common.func.model.RangeExtender;
import com.calvato.zigbulter.common.func.model.SimpleSensor;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.Zl01GMode;
import com.calvato.zigbulter.common.func.model.queryEndpointModel;
import com.calvato.zigbulter.common.func.model.type.COccupancySensorRequestType;
import com.calvato.zigbulter.common.func.model.type.CallBackParmName;
import com.calvato.zigbulter.common.func.model.type.ColorDimmableLightRequestType;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.IASZoneRequestType;
import com.calvato.zigbulter.common.func.model.type.MfgcolorDimmableLightRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffOutputRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffSwitchRequestType;
import com.calvato.zigbulter.common.func.model.type.RangeExtenderRequestType;
import com.calvato.zigbulter.common.func.model.type.SimpleSensorRequestType;
import com.calvato.zigbulter.common.func.model.zbAddRoomDataMainModel;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.utils.AttributeUtils;
import org.json.JSONObject;

/**
 * Func implementation that turns each call into an HttpParams request sent through HttpReq.invoke,
 * and reads callback values out of ZBAttribute reports after checking they belong to the given
 * endpoint.
 */
public class HttpImpl implements Func {
	/**
	 * Static, so it is shared by every instance; it is read only in queryEndpoint.
	 */
	public static boolean EnableLocalDB = false;
	@Override
	public Status zbAddRoomDataMain(int rid,String roomName,String roomPic,String temperature, int tempClause, String humidity,int humClause,int activeWarn,String phone) {
		zbAddRoomDataMainModel zbAr = new zbAddRoomDataMainModel(rid,roomName,roomPic,temperature, tempClause, humidity,humClause,activeWarn,phone);
		ZBAddRoomDataMainParams param = new ZBAddRoomDataMainParams(zbAr);
		// The invoke result is cast to the expected model type; a response of another type throws
		// ClassCastException here.
		Status status = (Status) HttpReq.invoke(param);
		return status;
	}
	@Override
	public int getColorLevelCallBack(EndPointData endpoint, ZBAttribute attribute) {
		// Stays -1 when the attribute belongs to another endpoint, is not the Color attribute, or
		// its value is not an integer; every exception is swallowed here.
		int color= -1;
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)) {
				if (attribute.getAttributename().equals(CallBackParmName.Color.getName())) {
					String result = attribute.getValue();
					color = Integer.parseInt(result);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (int) color;
	}
	
	@Override
	public EndPointDataArray queryEndpoint(String msg, boolean islocal) {
		EndPointDataArray epl = null;
		// The local store is read only when both the static EnableLocalDB flag and the caller's
		// islocal are true; either one false forces a network query.
		if (EnableLocalDB == true && islocal == true) {
			epl = DBManager.getInstance().Devices_Query();
		} else {
			queryEndpointModel query = new queryEndpointModel(msg);
			HttpParams queryparam = new queryEndpointsParams(query);
			EndPointDataArray data = (EndPointDataArray) HttpReq.invoke(queryparam);
			epl = data;
			// The network result is written to the local device store on every remote query, even
			// when EnableLocalDB is false, so a later local read only sees what the last remote
			// query returned.
			DBManager.getInstance().Devices_Save(epl);
		}
		return epl;
	}
	@Override
	public Status delSmartPageEp(String ieee,String ep,int irType) {
		DelSmartPageEpModel param = new DelSmartPageEpModel();
		param.setIeee(ieee);
		param.setEp(ep);
		param.setIrType(irType);
		DelSmartPageEpParam dparam = new DelSmartPageEpParam(param);
		Status status = (Status) HttpReq.invoke(dparam);
		return status;
	}
	
	@Override
	public Status orderFamilyPageEp(String firstieee,String firstep, int firstirType,
			String secondieee, String secondep, int secondirType) {
		// Both endpoints, each given by ieee, ep and irType, go out in one request, with the first
		// triple ahead of the second.
		FamilyPageEpInfo familyPageEpInfos = new FamilyPageEpInfo(firstieee,firstep,firstirType,secondieee,secondep,secondirType);
		OrderFamilyPageEpParams params = new OrderFamilyPageEpParams(familyPageEpInfos);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}
	@Override
	public Status setEpOrder(String firstieee, String firstep,
			String secondieee, String secondep) {
		// Same as orderFamilyPageEp but without irType.
		EpOrderInfo order = new EpOrderInfo(firstieee, firstep,secondieee,secondep);
		HttpParams param = new SetEpOrderParams(order);
		Status status = (Status) HttpReq.invoke(param);
		return status;
	}
	@Override
	public FamilyPageModeAndEPList getFamilyPageModeAndEP() {
		HttpParams param = new GetFamilyPageModeAndEpParams();
		FamilyPageModeAndEPList EpInfoArrays = (FamilyPageModeAndEPList) HttpReq.invoke(param);
		return EpInfoArrays;
	}

	@Override
	public Status addFamilyPageMode(int modeid) {
		FamilyPageMode fpmode = new FamilyPageMode(modeid);
		HttpParams param = new AddFamilyPageModeParams(fpmode);
		Status status = (Status) HttpReq.invoke(param);
	    return status;
	}
	@Override
	public Status delFamilyPageMode(int modeid) {
		FamilyPageMode fpmode = new FamilyPageMode(modeid);
		HttpParams param = new DelFamilyPageModeParams(fpmode);
		Status status = (Status) HttpReq.invoke(param);
	    return status;
	}
	@Override
	public Status addFamilyPageEp(String ieee, String ep, int irType) {
		// DelSmartPageEpModel is the shared ieee/ep/irType payload for add and delete on both
		// pages; the params class alone picks the operation.
		DelSmartPageEpModel param = new DelSmartPageEpModel();
		param.setIeee(ieee);
		param.setEp(ep);
		param.setIrType(irType);
		HttpParams params = new AddFamilyPageEpParams(param);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}
	@Override
	public Status addSmartPageEp(String ieee, String ep, int irType) {
		DelSmartPageEpModel param = new DelSmartPageEpModel();
		param.setIeee(ieee);
		param.setEp(ep);
		param.setIrType(irType);
		HttpParams params = new AddSmartPageEpParam(param);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}
	@Override
	public Status delSmartPageMode(int modeId) {
		// FamilyPageMode carries the mode id for both family-page and smart-page mode requests.
		FamilyPageMode param = new FamilyPageMode(modeId);
		HttpParams params = new DelSmartPageModeParam(param);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}
	@Override
	public Status delFamilyPageEp(String ieee, String ep, int irType) {
		DelSmartPageEpModel param = new DelSmartPageEpModel();
		param.setIeee(ieee);
		param.setEp(ep);
		param.setIrType(irType);
		HttpParams params = new DelFamilyPageEpParam(param);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}
	
	@Override
	public FamilyPageModeAndEPList FamilyPageModeAndEPList() {
		// Sends a GetSmartPageModeAndEP request, so this returns smart-page data, using the same
		// FamilyPageModeAndEPList type as getFamilyPageModeAndEP.
		HttpParams param = new GetSmartPageModeAndEP();
		FamilyPageModeAndEPList SmartPageList = (FamilyPageModeAndEPList) HttpReq.invoke(param);
		return SmartPageList;
	}
	@Override
	public Status addSmartPageMode(int modeid) {
		FamilyPageMode SmartPageMode = new FamilyPageMode(modeid);
		HttpParams param = new AddSmartPageModeParam(SmartPageMode);
		Status status = (Status) HttpReq.invoke(param);
	    return status;
	}

	@Override
	public void moveToColorRGB(EndPointData ed, int r, int g, int b, int time) {
		AbstractModel m = ed.getDevparam();
		HttpParams param = null;
		int deviceID = ed.getDeviceID();
		if(deviceID == DeviceType.ColorDimmableLight.getValue()){
			// The device id decides the cast, so getDevparam must hold the model class that
			// matches the id; a mismatch throws ClassCastException, which nothing here catches.
			ColorDimmableLight cdl = (ColorDimmableLight) m;
			ClassOperationFourParamsData basedata = new ClassOperationFourParamsData(cdl.getNode().getIEEE(),cdl.getEp(),
					ColorDimmableLightRequestType.MoveToColorRGB.getValue(),r,g,b,time);
			param = new ColorDimmableLightParams(basedata);
		}
		HttpReq.invoke(param);
	}

	@Override
	public void SetIRDetectionTime(EndPointData endPoint, int time) {
		AbstractModel m = endPoint.getDevparam();
		HttpParams param = null;
		int deviceID = endPoint.getDeviceID();
		if(deviceID == DeviceType.OccupancySensor.getValue()){
			OccupancySensor ocs = (OccupancySensor) m;
			ClassOperationData basedata = new ClassOperationData(ocs.getNode().getIEEE(),ocs.getEp(),COccupancySensorRequestType.SetIRDetectionTime.getValue(),time,null,null);
			param = new COccupancySensorOperaterParams(basedata);
		}else if(deviceID == DeviceType.OnOffSwitch.getValue()){
			OnOffSwitch ocs = (OnOffSwitch) m;
			ClassOperationData basedata = new ClassOperationData(ocs.getNode().getIEEE(),ocs.getEP(),OnOffSwitchRequestType.SetIRDetectionTime.getValue(),time,null,null);
			param = new OnOffSwitchOperationParams(basedata);
		}else if(deviceID == DeviceType.IASZone.getValue()){
			IASZone iasZone = (IASZone) m;
			ClassOperationData basedata = new ClassOperationData(iasZone.getNode().getIEEE(),iasZone.getEP(),IASZoneRequestType.SetIRDetectionTime.getValue(), time, null, null);
			param = new IASZoneOperationParams(basedata);
		}else if(deviceID == DeviceType.OnOffOutput.getValue()){
			OnOffOutput ooo = (OnOffOutput) m;
			ClassOperationData basedata = new ClassOperationData(ooo.getNode().getIEEE(),ooo.getEP(),OnOffOutputRequestType.SetIRDetectionTime.getValue(), time, null, null);
			param = new OnOffOutputOperationParams(basedata);
		}
		HttpReq.invoke(param);
	}
	@Override
	public int GetIRDetectionTime(EndPointData endPoint) {
		AbstractModel m = endPoint.getDevparam();
		HttpParams param = null;
		int deviceID = endPoint.getDeviceID();
		if(deviceID == DeviceType.OccupancySensor.getValue()){
			OccupancySensor ocs = (OccupancySensor) m;
			ClassOperationData basedata = new ClassOperationData(ocs.getNode().getIEEE(),ocs.getEp(),COccupancySensorRequestType.GetIRDetectionTime.getValue(),null,null,null);
			param = new COccupancySensorOperaterParams(basedata);
		}else if(deviceID == DeviceType.OnOffSwitch.getValue()){
			OnOffSwitch ocs = (OnOffSwitch) m;
			ClassOperationData basedata = new ClassOperationData(ocs.getNode().getIEEE(),ocs.getEP(),OnOffSwitchRequestType.GetIRDetectionTime.getValue(),null,null,null);
			param = new OnOffSwitchOperationParams(basedata);
		}else if(deviceID == DeviceType.IASZone.getValue()){
			IASZone iasZone = (IASZone) m;
			ClassOperationData basedata = new ClassOperationData(iasZone.getNode().getIEEE(),iasZone.getEP(),IASZoneRequestType.GetIRDetectionTime.getValue(),null,null,null);
			param = new IASZoneOperationParams(basedata);
		}else if(deviceID == DeviceType.OnOffOutput.getValue()){
			OnOffOutput ofo = (OnOffOutput) m;
			ClassOperationData basedata = new ClassOperationData(ofo.getNode().getIEEE(),ofo.getEP(),OnOffOutputRequestType.GetIRDetectionTime.getValue(),null,null,null);
			param = new OnOffOutputOperationParams(basedata);
		}
		ClassOperationResData orderdata = (ClassOperationResData) HttpReq.invoke(param);
		int result = -1;
		if(orderdata != null){
			try{
				// The cast accepts only an Integer; any other type or a null Param1 throws, is
				// caught, and leaves the -1 default.
				result = (Integer) orderdata.getParam1();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return result;
	}
	@Override
	public int getIRDetectionTimeCallBack(EndPointData endpoint, ZBAttribute attribute) {
		// Stays -1 when the endpoint does not match, the attribute is not an IR detection time, or
		// parsing fails.
		long ircallback = -1;
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)) {
				if (AttributeUtils.isIRDetectionTimeType(attribute)) {
					String result = attribute.getValue();
					ircallback = Long.parseLong(result);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The value is parsed as a long and then narrowed to int, so anything outside int range
		// wraps: 4294967295 becomes -1 and 2147483648 becomes -2147483648. A parsed -1 cannot be
		// told apart from the no-match result.
		return (int) ircallback;
	}

	@Override
	public void SetMfgColor(EndPointData endpoint, Zl01GMode modes) {
		if(endpoint == null || modes == null){
			return;
		}
		AbstractModel m = endpoint.getDevparam();
		HttpParams param = null;
		int deviceID = endpoint.getDeviceID();
		if(deviceID == DeviceType.ColorDimmableLight.getValue()){
			ColorDimmableLight ocs = (ColorDimmableLight) m;
			// Argument order is ieee, ep, request type, then five values for each of M0 to M7 in
			// turn (R, G, B, on time, off time), 40 values in all. Only endpoint and modes are
			// null-checked, so every M0 to M7 must be non-null.
			MfgColorDimmableLightOperationData basedata = 
					new MfgColorDimmableLightOperationData(ocs.getNode().getIEEE(),ocs.getEp(),MfgcolorDimmableLightRequestType.SetMfgColor.getValue(),
							modes.getM0().getR(),modes.getM0().getG(),modes.getM0().getB(),modes.getM0().getOntime(),modes.getM0().getOfftime(),
							modes.getM1().getR(),modes.getM1().getG(),modes.getM1().getB(),modes.getM1().getOntime(),modes.getM1().getOfftime(),
							modes.getM2().getR(),modes.getM2().getG(),modes.getM2().getB(),modes.getM2().getOntime(),modes.getM2().getOfftime(),
							modes.getM3().getR(),modes.getM3().getG(),modes.getM3().getB(),modes.getM3().getOntime(),modes.getM3().getOfftime(),
							modes.getM4().getR(),modes.getM4().getG(),modes.getM4().getB(),modes.getM4().getOntime(),modes.getM4().getOfftime(),
							modes.getM5().getR(),modes.getM5().getG(),modes.getM5().getB(),modes.getM5().getOntime(),modes.getM5().getOfftime(),
							modes.getM6().getR(),modes.getM6().getG(),modes.getM6().getB(),modes.getM6().getOntime(),modes.getM6().getOfftime(),
							modes.getM7().getR(),modes.getM7().getG(),modes.getM7().getB(),modes.getM7().getOntime(),modes.getM7().getOfftime());
			param = new MfgcolorDimmableLightParams(basedata);
		}
		HttpReq.invoke(param);
		
	}

	@Override
	public void StartMfgColor(EndPointData endpoint, Zl01GMode modes) {
		if(endpoint == null || modes == null){
			return;
		}
		AbstractModel m = endpoint.getDevparam();
		HttpParams param = null;
		int deviceID = endpoint.getDeviceID();
		if(deviceID == DeviceType.ColorDimmableLight.getValue()){
			ColorDimmableLight ocs = (ColorDimmableLight) m;
			// Start and stop send only ieee, ep and the operator type; no colour slots are filled.
			MfgColorDimmableLightOperationData basedata = new MfgColorDimmableLightOperationData();
			basedata.setIeee(ocs.getNode().getIEEE());
			basedata.setEp(ocs.getEp());
			basedata.setOperatortype(MfgcolorDimmableLightRequestType.StartMfgColor.getValue());
			param = new MfgcolorDimmableLightParams(basedata);
		}
		HttpReq.invoke(param);
	}

	@Override
	public void MoveToColorMode(EndPointData ed, int mode) {
		if(ed == null){
			return;
		}
		AbstractModel m = ed.getDevparam();
		HttpParams param = null;
		int deviceID = ed.getDeviceID();
		if(deviceID == DeviceType.ColorDimmableLight.getValue()){
			ColorDimmableLight cdl = (ColorDimmableLight) m;
			ClassOperationFourParamsData basedata = new ClassOperationFourParamsData(cdl.getNode().getIEEE(),cdl.getEp(),
					ColorDimmableLightRequestType.MoveToColorMode.getValue(),mode,null,null,null);
			param = new ColorDimmableLightParams(basedata);
		}
		HttpReq.invoke(param);
	}

	@Override
	public void ReadColorMode(EndPointData endpoint) {
		if(endpoint == null){
			return;
		}
		AbstractModel m = endpoint.getDevparam();
		HttpParams param = null;
		int deviceID = endpoint.getDeviceID();
		if(deviceID == DeviceType.ColorDimmableLight.getValue()){
			ColorDimmableLight cdl = (ColorDimmableLight) m;
			ClassOperationFourParamsData basedata = new ClassOperationFourParamsData(cdl.getNode().getIEEE(),cdl.getEp(),
					ColorDimmableLightRequestType.ReadColorMode.getValue(),null,null,null,null);
			param = new ColorDimmableLightParams(basedata);
		}
		HttpReq.invoke(param);
	}

	@Override
	public void StopMfgColor(EndPointData endpoint) {
		if(endpoint == null){
			return;
		}
		AbstractModel m = endpoint.getDevparam();
		HttpParams param = null;
		int deviceID = endpoint.getDeviceID();
		if(deviceID == DeviceType.ColorDimmableLight.getValue()){
			ColorDimmableLight ocs = (ColorDimmableLight) m;
			MfgColorDimmableLightOperationData basedata = new MfgColorDimmableLightOperationData();
			basedata.setIeee(ocs.getNode().getIEEE());
			basedata.setEp(ocs.getEp());
			basedata.setOperatortype(MfgcolorDimmableLightRequestType.StopMfgColor.getValue());
			param = new MfgcolorDimmableLightParams(basedata);
		}
		HttpReq.invoke(param);
	}
	
	@Override
	public EndPointData conver2Endpoint(String jstr) {
		EndPointData data;
		try {
			Class<EndPointData> c = com.calvato.zigbulter.common.func.model.EndPointData.class;
			JSONObject json = new JSONObject(jstr);
			// A missing "request_id" key or malformed JSON throws, and the method then returns
			// null instead of propagating the error.
			String request_id = json.getString("request_id");
			data = HttpReq.Convert2EndPoint(c, json, request_id);
		} catch (Exception e) {
			data = null;
			e.printStackTrace();
		}
		return data;
	}
	@Override
	public ShareUid shareIr(IrShareModel ir) {
		HttpParams param = new ShareIrParams(ir);
		ShareUid status = (ShareUid) HttpReq.invoke(param);
		return status;
	}
	@Override
	public Status applyshareIr(ApplyShareIr ir) {
		HttpParams param = new ApplyShareIrParams(ir);
		Status status = (Status) HttpReq.invoke(param);
		return status;
	}
	@Override
	public float getSoilPHCallBack(EndPointData endpoint, ZBAttribute attribute) {
		// Stays -1 when the endpoint or attribute type does not match or the value is not a float;
		// otherwise the parsed value goes through getFiveAcceptValue with 1 before it is returned.
		float ph = -1;
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)) {
				if (AttributeUtils.isPHType(attribute)) {
					String result = attribute.getValue();
					ph = Float.parseFloat(result);
					ph = getFiveAcceptValue(ph, 1);
					Log.d("msg", "PH:" + ph);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ph;
	}
	@Override
	public float getPHValue(EndPointData endpoint) {
		AbstractModel m = endpoint.getDevparam();
		HttpParams param = null;
		int deviceID = endpoint.getDeviceID();
		if(deviceID == DeviceType.RangeExtender.getValue()){
			RangeExtender re = (RangeExtender) m;
			ClassOperationData basedata = new ClassOperationData(re.getNode().getIEEE(),re.getEp(),RangeExtenderRequestType.GetPH.getValue(),null,null,null);
			param = new RangeExtenderParams(basedata);
		}else if(deviceID == DeviceType.SimpleSensor.getValue()){
			SimpleSensor ss = (SimpleSensor) m;
			ClassOperationData basedata = new ClassOperationData(ss.getNode().getIEEE(),ss.getEp(),SimpleSensorRequestType.GetPHidity.getValue(),null,null,null);
			param = new SimpleSensorOperationParams(basedata);
		}
		ClassOperationResData orderdata = (ClassOperationResData) HttpReq.invoke(param);
		// Unlike the other getters, this one returns 0, not -1, when there is no response or
		// Param1 cannot be parsed, so 0 is ambiguous with a real reading.
		float result = 0;
		if(orderdata != null){
			try{
				// Param1 goes through toString, so both a numeric and a string value parse; a null
				// Param1 throws and is caught, leaving 0.
				result = Float.parseFloat(orderdata.getParam1().toString());
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return result;
	}
	
	
}
