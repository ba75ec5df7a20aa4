package com.calvato.zigbulter.common.func.impl;

import android.os.Handler;
import android.util.Log;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.AddDeviceParams;
import com.calvato.zigbulter.common.func.http.params.BeginApplyIRParams;
import com.calvato.zigbulter.common.func.http.params.BeginLearnIRParams;
import com.calvato.zigbulter.common.func.http.params.ChangeDeviceNameParams;
import com.calvato.zigbulter.common.func.http.params.ConfigureModeStructParams;
import com.calvato.zigbulter.common.func.http.params.DeleteIRParams;
import com.calvato.zigbulter.common.func.http.params.DimmerSwitchOperationCommonParams;
import com.calvato.zigbulter.common.func.http.params.GetAllRoomInfoParams;
import com.calvato.zigbulter.common.func.http.params.GetBrandStyleDataInformationParams;
import com.calvato.zigbulter.common.func.http.params.GetClientBasicBindDataParams;
import com.calvato.zigbulter.common.func.http.params.GetDeviceLearnedIRDataInformationParams;
import com.calvato.zigbulter.common.func.http.params.GetDevicePicInfomationParams;
import com.calvato.zigbulter.common.func.http.params.GetEndPointParams;
import com.calvato.zigbulter.common.func.http.params.GetHouseDataParams;
import com.calvato.zigbulter.common.func.http.params.GetIPCameraInfoParams;
import com.calvato.zigbulter.common.func.http.params.GetLocalCIEListParams;
import com.calvato.zigbulter.common.func.http.params.GetModeConfigurationParams;
import com.calvato.zigbulter.common.func.http.params.GetRoomAllModeInfoParams;
import com.calvato.zigbulter.common.func.http.params.GetStyleDataInformationByBrandParams;
import com.calvato.zigbulter.common.func.http.params.GetUserDataInfoParams;
import com.calvato.zigbulter.common.func.http.params.GetVirtualEPListParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneOperationCommonparamParams;
import com.calvato.zigbulter.common.func.http.params.OnOffLightSwitchParams;
import com.calvato.zigbulter.common.func.http.params.OnOffSwitchOperationParams;
import com.calvato.zigbulter.common.func.http.params.SaveModeConfigureParams;
import com.calvato.zigbulter.common.func.http.params.SetEPPicNameParams;
import com.calvato.zigbulter.common.func.http.params.SetHouseNameParams;
import com.calvato.zigbulter.common.func.http.params.SetSystemSynchronismTimeParams;
import com.calvato.zigbulter.common.func.http.params.SyncIrDataFromLibToDeviceParams;
import com.calvato.zigbulter.common.func.http.params.SynchronismIRDataProcessParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetBrandDataInformationParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetTimeParams;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.BeginLearnIR;
import com.calvato.zigbulter.common.func.model.Brand;
import com.calvato.zigbulter.common.func.model.BrandArrayList;
import com.calvato.zigbulter.common.func.model.BrandStyleArrayList;
import com.calvato.zigbulter.common.func.model.ChangeDeviceName;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.ClientBasicBindData;
import com.calvato.zigbulter.common.func.model.ClientBasicBindDataArray;
import com.calvato.zigbulter.common.func.model.ConfigureModeStruct;
import com.calvato.zigbulter.common.func.model.DevIEEE;
import com.calvato.zigbulter.common.func.model.DeviceIconPicnameArrayList;
import com.calvato.zigbulter.common.func.model.DeviceId;
import com.calvato.zigbulter.common.func.model.DeviceLearnedIRDataInfoArrayList;
import com.calvato.zigbulter.common.func.model.DimmerSwitch;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.GetClientBasicBindData;
import com.calvato.zigbulter.common.func.model.GetIpCameralInfo;
import com.calvato.zigbulter.common.func.model.GetModeConfigurationData;
import com.calvato.zigbulter.common.func.model.GetVirtualEPListData;
import com.calvato.zigbulter.common.func.model.HouseData;
import com.calvato.zigbulter.common.func.model.HouseName;
import com.calvato.zigbulter.common.func.model.IASZone;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.IeeeEpPicname;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.LuxData;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.OnOffLightSwitch;
import com.calvato.zigbulter.common.func.model.OnOffSwitch;
import com.calvato.zigbulter.common.func.model.Progress;
import com.calvato.zigbulter.common.func.model.RoomArray;
import com.calvato.zigbulter.common.func.model.RoomIndex;
import com.calvato.zigbulter.common.func.model.SetTime;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.StyleDataInformationArrayList;
import com.calvato.zigbulter.common.func.model.SyncIrDataFromLibToDevice;
import com.calvato.zigbulter.common.func.model.TimeStr;
import com.calvato.zigbulter.common.func.model.UserDataInfoArray;
import com.calvato.zigbulter.common.func.model.UserName;
import com.calvato.zigbulter.common.func.model.VirtualEPArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.DimmerSwitchRequestType;
import com.calvato.zigbulter.common.func.model.type.IASZoneRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffLightSwitchRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffSwitchRequestType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class HttpImpl implements Func {
	public static boolean EnableLocalDB = false;

	// lighting
	@Override
	public void SetLightSamplePriod(EndPointData endpoint, int priod) {
		AbstractModel model = endpoint.getDevparam();
		HttpParams params = null;
		int deviceid = endpoint.getDeviceID();
		if (deviceid == DeviceType.DimmerSwitch.getValue()) {
			DimmerSwitch ds = (DimmerSwitch) model;
			ClassOperationData param = new ClassOperationData(ds.getNode()
					.getIEEE(), ds.getEP(),
					DimmerSwitchRequestType.SetLightSamplePriod.getValue(),
					priod, null, null);
			params = new DimmerSwitchOperationCommonParams(param);

		}
		if (deviceid == DeviceType.OnOffLightSwitch.getValue()) {
			OnOffLightSwitch ools = (OnOffLightSwitch) model;
			ClassOperationData param = new ClassOperationData(ools.getNode()
					.getIEEE(), ools.getEP(),
					OnOffLightSwitchRequestType.SetLightSamplePriod.getValue(),
					priod, null, null);
			params = new OnOffLightSwitchParams(param);
		}
		HttpReq.invoke(params);
	}

	@Override
	public void GetLightSamplePriod(EndPointData endpoint) {
		AbstractModel model = endpoint.getDevparam();
		HttpParams params = null;
		int deviceid = endpoint.getDeviceID();
		if (deviceid == DeviceType.DimmerSwitch.getValue()) {
			DimmerSwitch ds = (DimmerSwitch) model;
			ClassOperationData param = new ClassOperationData(ds.getNode()
					.getIEEE(), ds.getEP(),
					DimmerSwitchRequestType.GetLightSamplePriod.getValue(),
					null, null, null);
			params = new DimmerSwitchOperationCommonParams(param);

		}
		if (deviceid == DeviceType.OnOffLightSwitch.getValue()) {
			OnOffLightSwitch ools = (OnOffLightSwitch) model;
			ClassOperationData param = new ClassOperationData(ools.getNode()
					.getIEEE(), ools.getEP(),
					OnOffLightSwitchRequestType.GetLightSamplePriod.getValue(),
					null, null, null);
			params = new OnOffLightSwitchParams(param);
		}
		HttpReq.invoke(params);
	}

	// IASZone
	@Override
	public void Mute(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceid = endPoint.getDeviceID();
		if (deviceid == DeviceType.IASZone.getValue()) {
			IASZone zone = (IASZone) model;
			ClassOperationData param = new ClassOperationData(zone.getNode()
					.getIEEE(), zone.getEP(),
					IASZoneRequestType.Mute.getValue(), null, null, null);
			params = new IASZoneOperationCommonparamParams(param);
		}
		HttpReq.invoke(params);
	}

	// OnOffLightSwitch OnOffSwitch
	@Override
	public void ReadLuxToOnOff(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceid = endPoint.getDeviceID();
		if (deviceid == DeviceType.OnOffLightSwitch.getValue()) {

			OnOffLightSwitch ools = (OnOffLightSwitch) model;
			ClassOperationData param = new ClassOperationData(ools.getNode()
					.getIEEE(), ools.getEP(),
					OnOffLightSwitchRequestType.ReadLuxToOnOff.getValue(),
					null, null, null);
			params = new OnOffLightSwitchParams(param);
		} else if (deviceid == DeviceType.OnOffSwitch.getValue()) {
			OnOffSwitch ofs = (OnOffSwitch) model;
			ClassOperationData param = new ClassOperationData(ofs.getNode()
					.getIEEE(), ofs.getEP(),
					OnOffSwitchRequestType.RefreshLuxToOnOff.getValue(), null,
					null, null);
			params = new OnOffSwitchOperationParams(param);
		}
		HttpReq.invoke(params);
	}

	@Override
	public void SetLuxToOnOff(EndPointData endPoint, int luxon, int luxoff) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceid = endPoint.getDeviceID();
		if (deviceid == DeviceType.OnOffLightSwitch.getValue()) {
			OnOffLightSwitch ools = (OnOffLightSwitch) model;
			ClassOperationData param = new ClassOperationData(ools.getNode()
					.getIEEE(), ools.getEP(),
					OnOffLightSwitchRequestType.SetLuxToOnOff.getValue(),
					luxon, luxoff, null);
			params = new OnOffLightSwitchParams(param);
		} else if (deviceid == DeviceType.OnOffSwitch.getValue()) {
			OnOffSwitch oos = (OnOffSwitch) model;
			ClassOperationData param = new ClassOperationData(oos.getNode()
					.getIEEE(), oos.getEP(),
					OnOffSwitchRequestType.SetLuxToOnOff.getValue(), luxon,
					luxoff, null);
			params = new OnOffSwitchOperationParams(param);
		}
		HttpReq.invoke(params);
	}

	@Override
	public LuxData GetLuxToOnOff(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceid = endPoint.getDeviceID();
		if (deviceid == DeviceType.OnOffLightSwitch.getValue()) {
			OnOffLightSwitch ools = (OnOffLightSwitch) model;
			ClassOperationData param = new ClassOperationData(ools.getNode()
					.getIEEE(), ools.getEP(),
					OnOffLightSwitchRequestType.GetLuxToOnOff.getValue(), null,
					null, null);
			params = new OnOffLightSwitchParams(param);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq
				.invoke(params);
		LuxData luxData = null;
		try {
			int luxtoon = Integer.parseInt(res.getParam1() + "");
			int luxtooff = Integer.parseInt(res.getParam2() + "");
			luxData = new LuxData(luxtoon, luxtooff);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return luxData;
	}

	@Override
	public Status changeDeviceName(String IEEE, String EP, String OldName,
			String NewName) {
		try {
			OldName = URLEncoder.encode(OldName, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		try {
			NewName = URLEncoder.encode(NewName, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		ChangeDeviceName param = new ChangeDeviceName(IEEE, EP, OldName,
				NewName);

		HttpParams params = new ChangeDeviceNameParams(param);
		Status res = (Status) HttpReq.invoke(params);
		return res;
	}

	@Override
	public void SaveModeConfigure() {
		HttpParams params = new SaveModeConfigureParams();

		HttpReq.invoke(params);
	}

	@Override
	public Status AddDevice(String ieee) {
		DevIEEE addr = new DevIEEE(ieee);

		HttpParams params = new AddDeviceParams(addr);
		Status res = (Status) HttpReq.invoke(params);

		return res;
	}

	@Override
	public ArrayList<ClientBasicBindData> GetClientBasicBindData(
			String SourceIEEE, String SourceEP, String SVType, boolean bIncludeAll) {
		GetClientBasicBindData data = new GetClientBasicBindData();
		data.setSourceieee(SourceIEEE);
		data.setSourceep(SourceEP);
		data.setSvep(SVType);
		data.setBincludeall(bIncludeAll ? 1 : 0);
		HttpParams params = new GetClientBasicBindDataParams(data);

		ClientBasicBindDataArray array = (ClientBasicBindDataArray) HttpReq
				.invoke(params);
		return array != null ? array.getClientBasicBindDataArray() : null;
	}

	@Override
	public HouseData GetHouseData(UserName param) {
		HttpParams params = new GetHouseDataParams(param);
		HouseData res = (HouseData) HttpReq.invoke(params);
		return res;
	}

	@Override
	public TimeStr ZBGetTime() {
		HttpParams params = new ZBGetTimeParams();
		TimeStr timestr = (TimeStr) HttpReq.invoke(params);
		return timestr;
	}

	@Override
	public Status SetHouseName(HouseName param) {
		String houseName = "";
		try {
			houseName = param.getName();
			houseName = URLEncoder.encode(houseName, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		param.setName(houseName);
		HttpParams params = new SetHouseNameParams(param);
		Status res = (Status) HttpReq.invoke(params);
		return res;
	}

	@Override
	public Status SetSystemSynchronismTime(SetTime settime) {
		HttpParams params = new SetSystemSynchronismTimeParams(settime);
		Status res = (Status) HttpReq.invoke(params);
		return res;
	}

	@Override
	public UserDataInfoArray GetUserDataInfo() {
		HttpParams params = new GetUserDataInfoParams();
		UserDataInfoArray ary = (UserDataInfoArray) HttpReq.invoke(params);
		return ary;
	}

	public String Int2Hex(int value, int len) {
		String buff = "";
		int t = value;
		do {
			int ys = t % 16;
			t /= 16;
			if (ys < 10) {
				buff = ys + buff;
			} else if (ys >= 10) {
				buff = (char) (ys + 0x37) + buff;
			}
		} while (t > 0);
		if (buff.length() < len) {
			int currentLen = buff.length();
			for (int i = 0; i < (len - currentLen); i++) {
				buff = "0" + buff;
			}
		}
		return buff;
	}

	@Override
	public DeviceIconPicnameArrayList GetDevicePicInfomation(int displayTypeID) {

		DeviceId param = new DeviceId(Int2Hex(displayTypeID, 4));
		HttpParams params = new GetDevicePicInfomationParams(param);
		DeviceIconPicnameArrayList dipa = (DeviceIconPicnameArrayList) HttpReq.invoke(params);
		return dipa;
	}

	@Override
	public Status SetEPPicName(String ieee, String ep, String picname) {
		IeeeEpPicname param = new IeeeEpPicname(ieee, ep, picname);
		HttpParams params = new SetEPPicNameParams(param);
		Status res = (Status) HttpReq.invoke(params);
		return res;
	}

	@Override
	public VirtualEPArray GetVirtualEPList(GetVirtualEPListData param) {

		HttpParams params = new GetVirtualEPListParams(param);
		VirtualEPArray vary = (VirtualEPArray) HttpReq.invoke(params);
		return vary;
	}

	@Override
	public Status BeginLearnIR(String ieee, String ep, int hadaemonindex, String irdisplayname) {

		try {
			irdisplayname = URLEncoder.encode(irdisplayname, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BeginLearnIR param = new BeginLearnIR(ieee, ep, hadaemonindex, irdisplayname);
		HttpParams params = new BeginLearnIRParams(param);
		Status res = (Status) HttpReq.invoke(params);
		return res;
	}

	@Override
	public Status BeginApplyIR(String ieee, String ep, int hadaemonindex) {

		BeginLearnIR param = new BeginLearnIR(ieee, ep, hadaemonindex, "");
		HttpParams params = new BeginApplyIRParams(param);
		Status res = (Status) HttpReq.invoke(params);
		return res;
	}

	@Override
	public BrandStyleArrayList GetBrandStyleDataInformation() {

		HttpParams params = new GetBrandStyleDataInformationParams();
		BrandStyleArrayList res = (BrandStyleArrayList) HttpReq.invoke(params);
		return res;
	}

	@Override
	public BrandArrayList ZBGetBrandDataInformation() {

		HttpParams params = new ZBGetBrandDataInformationParams();
		BrandArrayList res = (BrandArrayList) HttpReq.invoke(params);
		return res;
	}

	@Override
	public StyleDataInformationArrayList GetStyleDataInformationByBrand(String Brand) {

		Brand param = new Brand(Brand);
		HttpParams params = new GetStyleDataInformationByBrandParams(param);
		StyleDataInformationArrayList res = (StyleDataInformationArrayList) HttpReq
				.invoke(params);
		return res;
	}

	@Override
	public DeviceLearnedIRDataInfoArrayList GetDeviceLearnedIRDataInformation(String ieee,
			String ep) {

		IeeeAndEp param = new IeeeAndEp(ieee, ep);
		HttpParams params = new GetDeviceLearnedIRDataInformationParams(
				param);
		DeviceLearnedIRDataInfoArrayList res = (DeviceLearnedIRDataInfoArrayList) HttpReq
				.invoke(params);
		return res;
	}

	@Override
	public Status SyncIrDataFromLibToDevice(String ieee, String ep, String Brand,
			String Style, int hadaemonindex) {
		try {
			Brand = URLEncoder.encode(Brand, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		try {
			Style = URLEncoder.encode(Style, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		SyncIrDataFromLibToDevice param = new SyncIrDataFromLibToDevice(ieee, ep, Brand, Style,
				hadaemonindex);
		HttpParams params = new SyncIrDataFromLibToDeviceParams(param);
		Status res = (Status) HttpReq.invoke(params);
		return res;
	}

	@Override
	public int SynchronismIRDataProcess() {

		HttpParams params = new SynchronismIRDataProcessParams();
		Progress res = (Progress) HttpReq.invoke(params);
		int p = 0;
		if (res != null) {
			p = res.getProgress();
		}
		return p;
	}

	@Override
	public Status DeleteIR(String ieee, String ep, int hadaemonindex) {

		BeginLearnIR param = new BeginLearnIR(ieee, ep, hadaemonindex, "");
		HttpParams params = new DeleteIRParams(param);
		Status res = (Status) HttpReq.invoke(params);
		return res;
	}

	@Override
	public Status ConfigureMode(String ieee, String ep, int modeID, int modeCommandNumber) {

		ConfigureModeStruct param = new ConfigureModeStruct(ieee, ep, modeID,
				modeCommandNumber);
		HttpParams params = new ConfigureModeStructParams(param);
		Status res = (Status) HttpReq.invoke(params);
		return res;
	}

	@Override
	public GetModeConfigurationData GetModeConfiguration(String ieee, String ep) {

		IeeeAndEp param = new IeeeAndEp(ieee, ep);
		HttpParams params = new GetModeConfigurationParams(param);
		GetModeConfigurationData res = (GetModeConfigurationData) HttpReq
				.invoke(params);
		return res;
	}

	@Override
	public boolean LoadDataFromZ203(Handler mHandler) {
		if (EnableLocalDB) {
			DBManager dbManager = DBManager.getInstance();
			// get Z203 Rooms_Refresh
			if (dbManager.getRoomsCount() == 0) {
				// get all Room
				Log.e("", "==>");
				HttpParams params = new GetAllRoomInfoParams();
				RoomArray roomArray = (RoomArray) HttpReq.invoke(params);
				dbManager.Rooms_Refresh(roomArray);
			}

			// Modes_Refresh
			if (dbManager.getModesCount() == 0) {
				Log.e("", "==>");
				// get all Modes
				RoomIndex param = new RoomIndex(0 - 2);
				HttpParams params = new GetRoomAllModeInfoParams(param);
				ModeArray modeArray = (ModeArray) HttpReq.invoke(params);
				dbManager.Modes_Refresh(modeArray);
			}

			// Devices_Refresh
			if (dbManager.getDevicesCount() == 0) {
				Log.e("", "==>");
				HttpParams params = new GetEndPointParams();
				EndPointDataArray endPointDataArray = (EndPointDataArray) HttpReq
						.invoke(params);
				dbManager.Devices_Refresh(endPointDataArray);
			}

			// Zones_Refresh
			if (dbManager.getZonesCount() == 0) {
				Log.e("", "==>");
				HttpParams params = new GetLocalCIEListParams();
				ZoneRecArray zoneRecArray = (ZoneRecArray) HttpReq.invoke(params);
				dbManager.Zones_Refresh(zoneRecArray);
			}

			// IPCameraInfo_Refresh
			if (dbManager.getIpCameraCount() == 0) {
				Log.e("", "==>");
				GetIpCameralInfo param = new GetIpCameralInfo(-2);
				HttpParams params = new GetIPCameraInfoParams(param);
				IpCameralInfoArray infoAry = (IpCameralInfoArray) HttpReq.invoke(params);
				dbManager.IPCameraInfo_Refresh(infoAry);
			}
		}
		return false;
	}

}
