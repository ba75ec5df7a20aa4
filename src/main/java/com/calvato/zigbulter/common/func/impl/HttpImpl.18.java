package com.calvato.zigbulter.common.func.impl;

import android.util.Log;

import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.AddDeviceCheckMainDataParams;
import com.calvato.zigbulter.common.func.http.params.AddDeviceCheckSubDataParams;
import com.calvato.zigbulter.common.func.http.params.AddIpcamBindPresetPointParams;
import com.calvato.zigbulter.common.func.http.params.AddPresetPointInfoParams;
import com.calvato.zigbulter.common.func.http.params.BeginLearnIRToCloudParams;
import com.calvato.zigbulter.common.func.http.params.ChangePresetPointDisplayNameParams;
import com.calvato.zigbulter.common.func.http.params.CheckHasUpdateVersionParams;
import com.calvato.zigbulter.common.func.http.params.ConfigureModeParams;
import com.calvato.zigbulter.common.func.http.params.DelDelayActionDataParams;
import com.calvato.zigbulter.common.func.http.params.DelDeviceCheckMainDataParams;
import com.calvato.zigbulter.common.func.http.params.DelDeviceCheckSubDataParams;
import com.calvato.zigbulter.common.func.http.params.DelIpcamBindPresetPointParams;
import com.calvato.zigbulter.common.func.http.params.DelPresetPointInfoParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockRemoteAddUserParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockRemoteDeleteUserParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockSetDoorlockParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockStateInquiryParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockStorageStateInquiryParams;
import com.calvato.zigbulter.common.func.http.params.GetAllSceneGroupParams;
import com.calvato.zigbulter.common.func.http.params.GetBrandModelsFromCloudParams;
import com.calvato.zigbulter.common.func.http.params.GetCacheMessageParam;
import com.calvato.zigbulter.common.func.http.params.GetCacheMessageQuantityParam;
import com.calvato.zigbulter.common.func.http.params.GetDelayActionDataParams;
import com.calvato.zigbulter.common.func.http.params.GetDeviceCheckMainParams;
import com.calvato.zigbulter.common.func.http.params.GetDeviceCheckSubParams;
import com.calvato.zigbulter.common.func.http.params.GetDeviceStatusCountParams;
import com.calvato.zigbulter.common.func.http.params.GetIRAvailableDataParams;
import com.calvato.zigbulter.common.func.http.params.GetIpcamBindPresetPointListParams;
import com.calvato.zigbulter.common.func.http.params.GetIpcamPresetPointListParams;
import com.calvato.zigbulter.common.func.http.params.GetOnOffOutputTypeParams;
import com.calvato.zigbulter.common.func.http.params.GetPicParams;
import com.calvato.zigbulter.common.func.http.params.GetTemperatureTypeParams;
import com.calvato.zigbulter.common.func.http.params.GotoPresetPointInfoParams;
import com.calvato.zigbulter.common.func.http.params.IRDownLoadParams;
import com.calvato.zigbulter.common.func.http.params.ManualSetIpcamInfoParams;
import com.calvato.zigbulter.common.func.http.params.ReadCurrentWorkTypeParams;
import com.calvato.zigbulter.common.func.http.params.ReadModeConfigureParams;
import com.calvato.zigbulter.common.func.http.params.ReadSceneConfigureParams;
import com.calvato.zigbulter.common.func.http.params.ReplaceDeviceIEEEParams;
import com.calvato.zigbulter.common.func.http.params.SceneConfigureParams;
import com.calvato.zigbulter.common.func.http.params.SearchIpcamInfoParams;
import com.calvato.zigbulter.common.func.http.params.SetNormallyOpenCloseParams;
import com.calvato.zigbulter.common.func.http.params.SetOnOffOutputTypeParams;
import com.calvato.zigbulter.common.func.http.params.SetTemperatureTypeParams;
import com.calvato.zigbulter.common.func.http.params.StartUpdateVersionParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetIpCamSnapShotParams;
import com.calvato.zigbulter.common.func.model.AlarmModelList;
import com.calvato.zigbulter.common.func.model.BeginLearnIRToCloud;
import com.calvato.zigbulter.common.func.model.CloudBrandStyleModelArray;
import com.calvato.zigbulter.common.func.model.ConfigureMode;
import com.calvato.zigbulter.common.func.model.DelDelayActionData;
import com.calvato.zigbulter.common.func.model.DelDeviceCheckMainData;
import com.calvato.zigbulter.common.func.model.DelDeviceCheckSubData;
import com.calvato.zigbulter.common.func.model.DelayActionDataArray;
import com.calvato.zigbulter.common.func.model.DeviceCheckMainData;
import com.calvato.zigbulter.common.func.model.DeviceCheckMainDataArray;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubData;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubDataArray;
import com.calvato.zigbulter.common.func.model.DeviceStatusCountArray;
import com.calvato.zigbulter.common.func.model.DoorLockRemoteAddUser;
import com.calvato.zigbulter.common.func.model.DoorLockRemoteDeleteUser;
import com.calvato.zigbulter.common.func.model.DoorLockSetDoorlock;
import com.calvato.zigbulter.common.func.model.DoorLockStateInquiry;
import com.calvato.zigbulter.common.func.model.DoorLockStorageStateInquiry;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.GetPic;
import com.calvato.zigbulter.common.func.model.GetPicRes;
import com.calvato.zigbulter.common.func.model.HadaemonIndexArray;
import com.calvato.zigbulter.common.func.model.IRDownload;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.IeeeEpType;
import com.calvato.zigbulter.common.func.model.IpCameraMAC;
import com.calvato.zigbulter.common.func.model.IpcamPic;
import com.calvato.zigbulter.common.func.model.ManualSetIpcamInfo;
import com.calvato.zigbulter.common.func.model.MatchBrandModelArray;
import com.calvato.zigbulter.common.func.model.NameParam;
import com.calvato.zigbulter.common.func.model.Num;
import com.calvato.zigbulter.common.func.model.PresetPointArray;
import com.calvato.zigbulter.common.func.model.PresetPointBind;
import com.calvato.zigbulter.common.func.model.PresetPointBindArray;
import com.calvato.zigbulter.common.func.model.PresetPointInfo;
import com.calvato.zigbulter.common.func.model.ReplaceDeviceIEEE;
import com.calvato.zigbulter.common.func.model.SceneConfigure;
import com.calvato.zigbulter.common.func.model.SceneModelArray;
import com.calvato.zigbulter.common.func.model.SetNormallyOpenClose;
import com.calvato.zigbulter.common.func.model.StartUpdateVersion;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.TemperatureIeeeEp;
import com.calvato.zigbulter.common.func.model.TemperatureType;
import com.calvato.zigbulter.common.func.model.Z203UpdateVersion;
import com.calvato.zigbulter.common.func.model.type.VolveType;
import com.calvato.zigbulter.common.func.xmpp.CloudChannel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Func implementation that sends each call as an HTTP request through HttpReq.invoke and casts the
 * returned object to the type the method declares. A null result passes through the cast and is
 * returned as is. A result of any other type throws ClassCastException at the cast. The two
 * camera-capture methods are the exception: they send JSON text over CloudChannel instead of
 * calling HttpReq.
 */
public class HttpImpl implements Func {

	/**
	 * Shared by all instances. startCapturePic and stopCapturePic act only when this is 2; any
	 * other value makes them return false without sending anything.
	 */
	public static int NetType = 0;
	/**
	 * Substituted into the user_name field of both capture messages. While it stays empty, that
	 * field is sent empty.
	 */
	public static String CallBack_UserName = "";

	// Only sent over the cloud channel (NetType == 2)
	@Override
	public boolean startCapturePic(String mac, String ip, int time) {
		// Returns true only when the message was handed to CloudChannel without throwing. A
		// NetType other than 2, a null channel or an exception from sendMessage all give false,
		// and the exception is swallowed.
		boolean ret = false;
		if (NetType == 2) {
			// oper 1 is used for start and 2 for stop. Placeholders are replaced as plain text
			// with no escaping. @P4 sits outside quotes, so time goes in as a bare number, e.g. 30
			// gives "time":30.
			String jsonReq = "{data_type:10,data:{\"oper\":1,\"user_name\":\"@P1\",\"mac\":\"@P2\",\"ip\":\"@P3\",\"time\":@P4}}";

			jsonReq = jsonReq.replace("@P1", CallBack_UserName).replace("@P2",
					mac);
			jsonReq = jsonReq.replace("@P3", ip);
			jsonReq = jsonReq.replace("@P4", "" + time);
			if (CloudChannel.channel != null) {
				try {
					CloudChannel.channel.sendMessage(jsonReq);
					Log.e("CAMERA_PIC", "start..." + jsonReq);
					ret = true;
				} catch (Exception e) {
				}

			}
		}
		return ret;
	}

	@Override
	public boolean stopCapturePic(String mac, String ip) {
		// Same return rule as startCapturePic: true only if sendMessage was reached and did not
		// throw. The message has no time field.
		boolean ret = false;
		if (NetType == 2) {
			String jsonReq = "{data_type:10,data:{\"oper\":2,\"user_name\":\"@P1\",\"mac\":\"@P2\",\"ip\":\"@P3\"}}";

			jsonReq = jsonReq.replace("@P1", CallBack_UserName).replace("@P2",
					mac);
			jsonReq = jsonReq.replace("@P3", ip);

			if (CloudChannel.channel != null) {
				try {
					CloudChannel.channel.sendMessage(jsonReq);
					Log.e("CAMERA_PIC", "stop..." + jsonReq);
					ret = true;
				} catch (Exception e) {
				}
			}
		}
		return ret;
	}

	/**
	 * zigbee doorLock 远距离增加用户 ieee 目标设备ieee address ep 目标设备endPoint
	 * super_key 超级密码 private_key 私钥 user_id 用户编号 user 存储用户名
	 */
	@Override
	public Status DoorLockRemoteAddUser(String ieee, String ep,
			String super_key, String private_key, String user_id, String user) {
		HttpParams params = new DoorLockRemoteAddUserParams(
				new DoorLockRemoteAddUser(ieee, ep, super_key, private_key,
						user_id, user));
		// Each door-lock call builds its model from the arguments unchanged and returns whatever
		// Status invoke gives, including null.
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status DoorLockRemoteDeleteUser(String ieee, String ep,
			String super_key, String user_type, String user_id) {
		HttpParams params = new DoorLockRemoteDeleteUserParams(
				new DoorLockRemoteDeleteUser(ieee, ep, super_key, user_type, user_id));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status DoorLockSetDoorlock(String ieee, String ep, String type,
			String set_data) {
		HttpParams params = new DoorLockSetDoorlockParams(
				new DoorLockSetDoorlock(ieee, ep, type, set_data));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status DoorLockStateInquiry(String ieee, String ep, String inquiry_type) {
		HttpParams params = new DoorLockStateInquiryParams(
				new DoorLockStateInquiry(ieee, ep, inquiry_type));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status DoorLockStorageStateInquiry(String ieee, String ep,
			String inquiry_type) {
		HttpParams params = new DoorLockStorageStateInquiryParams(
				new DoorLockStorageStateInquiry(ieee, ep, inquiry_type));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status SetNormallyOpenClose(String ieee, String ep, String mode,
			String superkey) {
		HttpParams params = new SetNormallyOpenCloseParams(
				new SetNormallyOpenClose(ieee, ep, mode, superkey));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status ReplaceDeviceIEEE(String old_ieee, String new_ieee) {
		HttpParams params = new ReplaceDeviceIEEEParams(new ReplaceDeviceIEEE(
				old_ieee, new_ieee));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public DelDeviceCheckMainData addDeviceCheckMainData(int mid,
			String iEEE, String name, int bArriveActive,
			int bLeaveActive) {
		HttpParams params = new AddDeviceCheckMainDataParams(
				new DeviceCheckMainData(mid, iEEE, name,
						bArriveActive, bLeaveActive));
		// This call is answered with a DelDeviceCheckMainData rather than a Status. The invoke
		// result must be of that type, or the cast throws.
		DelDeviceCheckMainData status = (DelDeviceCheckMainData) HttpReq
				.invoke(params);
		return status;
	}

	@Override
	public Status AddDeviceCheckSubData(
			DeviceCheckSubData deviceCheckSubData) {
		HttpParams params = new AddDeviceCheckSubDataParams(
				deviceCheckSubData);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status DelDeviceCheckMainData(int mid) {
		HttpParams params = new DelDeviceCheckMainDataParams(
				new DelDeviceCheckMainData(mid));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status DelDeviceCheckSubData(int mid, int sub_id) {
		HttpParams params = new DelDeviceCheckSubDataParams(
				new DelDeviceCheckSubData(mid, sub_id));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public DeviceCheckMainDataArray getDeviceCheckMainData() {
		HttpParams params = new GetDeviceCheckMainParams();
		DeviceCheckMainDataArray array = (DeviceCheckMainDataArray) HttpReq
				.invoke(params);
		return array;
	}

	@Override
	public DeviceCheckSubDataArray getDeviceCheckSubData(int mid) {
		// The sub-data query reuses DelDeviceCheckMainData as its request body to carry mid.
		HttpParams params = new GetDeviceCheckSubParams(
				new DelDeviceCheckMainData(mid));
		DeviceCheckSubDataArray array = (DeviceCheckSubDataArray) HttpReq
				.invoke(params);
		return array;
	}

	@Override
	public HadaemonIndexArray GetIRAvailableData(String ieee, String endPoint) {
		HttpParams params = new GetIRAvailableDataParams(new IeeeAndEp(ieee,
				endPoint));
		HadaemonIndexArray array = (HadaemonIndexArray) HttpReq.invoke(params);
		return array;
	}

	@Override
	public Status SetOnOffOutputType(String ieee, String endPoint,
			VolveType desired_S_R) {
		// desired_S_R must not be null, since its getValue() is what is sent.
		HttpParams params = new SetOnOffOutputTypeParams(new IeeeEpType(ieee,
				endPoint, desired_S_R.getValue()));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status GetOnOffOutputType(String ieee, String endPoint) {
		HttpParams params = new GetOnOffOutputTypeParams(new IeeeAndEp(ieee,
				endPoint));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	/**
	 * No request is sent for this call in this implementation; UnByPassZone below behaves the same
	 * way.
	 */
	@Override
	public void ByPassZone(EndPointData endpoint) {
	}

	@Override
	public void UnByPassZone(EndPointData endpoint) {
	}

	@Override
	public int GetCacheMessageQuantity() {
		HttpParams params = new GetCacheMessageQuantityParam();
		Num num = (Num) HttpReq.invoke(params);
		// Returns 0 when invoke gives null, so a failed request reads the same as an empty cache.
		if (num != null) {
			return num.getNum();
		}
		return 0;
	}

	@Override
	public AlarmModelList GetCacheMessage(int quantity) {
		// Number is written fully qualified because the bare name would mean java.lang.Number.
		HttpParams params = new GetCacheMessageParam(
				new com.calvato.zigbulter.common.func.model.Number(quantity));
		AlarmModelList alarmModelList = (AlarmModelList) HttpReq
				.invoke(params);
		return alarmModelList;
	}

	@Override
	public Status ReadCurrentWorkType(String ieee, String endpoint) {
		HttpParams params = new ReadCurrentWorkTypeParams(new IeeeAndEp(ieee,
				endpoint));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status ConfigureMode(ConfigureMode configureMode) {
		HttpParams params = new ConfigureModeParams(configureMode);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status ReadModeConfigure(String ieee, String endpoint) {
		HttpParams params = new ReadModeConfigureParams(new IeeeAndEp(ieee,
				endpoint));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status SceneConfigure(SceneConfigure sceneConfigure) {
		HttpParams params = new SceneConfigureParams(sceneConfigure);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status ReadSceneConfigure(String ieee, String endpoint) {
		HttpParams params = new ReadSceneConfigureParams(new IeeeAndEp(ieee,
				endpoint));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public SceneModelArray GetModeSceneData() {
		HttpParams params = new GetAllSceneGroupParams();
		SceneModelArray sceneModelArray = (SceneModelArray) HttpReq
				.invoke(params);
		return sceneModelArray;
	}

	@Override
	public GetPicRes GetPic(String pic_path) {
		GetPic getPic = new GetPic();
		getPic.setPic_path(pic_path);
		HttpParams params = new GetPicParams(getPic);
		GetPicRes getPicRes = (GetPicRes) HttpReq.invoke(params);
		return getPicRes;
	}

	@Override
	public Z203UpdateVersion CheckHasUpdateVersion() {
		HttpParams params = new CheckHasUpdateVersionParams();
		Z203UpdateVersion updateVersion = (Z203UpdateVersion) HttpReq
				.invoke(params);
		return updateVersion;
	}

	@Override
	public Status StartUpdateVersion(int id, int oper) {

		StartUpdateVersion versionArray = new StartUpdateVersion();
		versionArray.setId(id);
		versionArray.setOper(oper);
		HttpParams params = new StartUpdateVersionParams(versionArray);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status zbSearchIpcamInfo() {
		HttpParams params = new SearchIpcamInfoParams();
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status zbManualSetIpcamInfo(int rid, String uuid, String ipcamname) {
		ManualSetIpcamInfo info = new ManualSetIpcamInfo();
		info.setRid(rid);
		info.setUuid(uuid);
		info.setIpcamname(ipcamname);
		HttpParams params = new ManualSetIpcamInfoParams(info);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	/* 从z203获取温度模式类型 */
	@Override
	public TemperatureIeeeEp getTemperatureType() {
		HttpParams params = new GetTemperatureTypeParams();
		TemperatureIeeeEp temperatureType = (TemperatureIeeeEp) HttpReq
				.invoke(params);
		return temperatureType;
	}

	/* 从z203设置温度模式类型，返回状态 */
	@Override
	public Status SetTemperatureType(String ieee, String ep, String type) {
		TemperatureType temperatureType = new TemperatureType(ieee, ep, type);
		HttpParams params = new SetTemperatureTypeParams(temperatureType);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	/* 从z203获取所有延时动作 */
	@Override
	public DelayActionDataArray getDelayActionDataArray() {
		HttpParams params = new GetDelayActionDataParams();
		DelayActionDataArray delayActionDataArray = (DelayActionDataArray) HttpReq
				.invoke(params);
		return delayActionDataArray;
	}

	/* 从z203删除延时动作， 返回状态*/
	@Override
	public Status delDelayAction(int action_id) {

		HttpParams params = new DelDelayActionDataParams(
				new DelDelayActionData(action_id));
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	/* 增加预置点， 返回状态 */
	@Override
	public Status addPresetPointInfo(String presetname, String mac) {
		// Only the display name and mac are set when adding a point. The delete, goto, rename and
		// bind calls identify a preset point by presetname instead.
		PresetPointInfo presetPointInfo = new PresetPointInfo();
		presetPointInfo.setDisplayname(presetname);
		presetPointInfo.setMac(mac);
		HttpParams params = new AddPresetPointInfoParams(presetPointInfo);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	/* 删除预置点， 返回状态 */
	@Override
	public Status delPresetPointInfo(String presetname, String mac) {

		PresetPointInfo presetPointInfo = new PresetPointInfo();
		presetPointInfo.setPresetname(presetname);
		presetPointInfo.setMac(mac);
		HttpParams params = new DelPresetPointInfoParams(presetPointInfo);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	/* 移到预置点， 返回状态 */
	@Override
	public Status gotoPresetPoint(String presetname, String mac) {
		PresetPointInfo presetPointInfo = new PresetPointInfo();
		presetPointInfo.setPresetname(presetname);
		presetPointInfo.setMac(mac);
		HttpParams params = new GotoPresetPointInfoParams(presetPointInfo);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	/* 根据mac获取对应的预置点列表，返回结果 */
	@Override
	public PresetPointArray getIpcamPresetPointList(String mac) {
		PresetPointInfo presetPointInfo = new PresetPointInfo();
		presetPointInfo.setMac(mac);
		HttpParams params = new GetIpcamPresetPointListParams(presetPointInfo);
		PresetPointArray presetPointArray = (PresetPointArray) HttpReq
				.invoke(params);
		return presetPointArray;
	}

	/*
	 * 修改网络摄像机预置点的显示名， displayname:需要修改成的预置点显示名称 presetname:需要修改的预置点的对应的唯一标识
	 * mac:网络摄像机的mac地址
	 */
	@Override
	public Status changePresetPointDisplayName(String presetname,
			String displayname, String mac) {
		PresetPointInfo presetPointInfo = new PresetPointInfo();
		presetPointInfo.setPresetname(presetname);
		presetPointInfo.setDisplayname(displayname); // 修改成的预置点的显示名称
		presetPointInfo.setMac(mac);
		HttpParams params = new ChangePresetPointDisplayNameParams(
				presetPointInfo);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	/* 添加摄像头预置点与设备绑定 */
	@Override
	public Status addIpcamBindPresetPoint(String presetname, String mac,
			String ieee, String ep) {
		PresetPointBind presetPointBind = new PresetPointBind();
		presetPointBind.setPresetname(presetname);
		presetPointBind.setMac(mac);
		presetPointBind.setIeee(ieee);
		presetPointBind.setEp(ep);
		HttpParams params = new AddIpcamBindPresetPointParams(presetPointBind);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	/* 删除摄像头预置点与设备绑定 */
	@Override
	public Status delIpcamBindPresetPoint(String presetname, String mac,
			String ieee, String ep) {
		PresetPointBind presetPointBind = new PresetPointBind();
		presetPointBind.setPresetname(presetname);
		presetPointBind.setMac(mac);
		presetPointBind.setIeee(ieee);
		presetPointBind.setEp(ep);
		HttpParams params = new DelIpcamBindPresetPointParams(presetPointBind);
		Status status = (Status) HttpReq.invoke(params);
		return status;
	}

	/* 根据预置点对应的唯一标识获得关联的设备列表 */
	@Override
	public PresetPointBindArray getIpcamBindPresetPointList(String presetname,
			String mac) {
		PresetPointInfo presetPointInfo = new PresetPointInfo();
		presetPointInfo.setPresetname(presetname);
		presetPointInfo.setMac(mac);
		HttpParams params = new GetIpcamBindPresetPointListParams(
				presetPointInfo);
		PresetPointBindArray presetPointBindArray = (PresetPointBindArray) HttpReq
				.invoke(params);
		return presetPointBindArray;
	}

	// brand and style are sent GBK URL-encoded
	@Override
	public Status IRDownload(String ieee, String ep, int irtype,
			String brand, String style) {
		// brand and style are encoded separately. If GBK is unavailable, the exception is printed
		// and that value is sent unencoded. A space becomes "+", and each non-ASCII character
		// becomes its GBK bytes as %XX escapes.
		try {
			brand = URLEncoder.encode(brand, "GBK");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		try {
			style = URLEncoder.encode(style, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// irtype is sent as its decimal text, e.g. 2 becomes "2".
		IRDownload ird = new IRDownload(ieee, ep, irtype + "", brand,
				style);
		IRDownLoadParams irdp = new IRDownLoadParams(ird);
		Status status = (Status) HttpReq.invoke(irdp);
		return status;
	}

	/* 给z203发送一个要学习的ieee和ep,并且通过返回值，来获取推荐的品牌和型号名 */
	@Override
	public MatchBrandModelArray BeginLearnIRToCloud(String ieee, String ep,
			int hadaemonIndex) {
		BeginLearnIRToCloud bli = new BeginLearnIRToCloud(ieee, ep,
				hadaemonIndex);
		BeginLearnIRToCloudParams blip = new BeginLearnIRToCloudParams(bli);
		MatchBrandModelArray mbm = (MatchBrandModelArray) HttpReq
				.invoke(blip);
		return mbm;
	}

	/* 输入品牌名和设备类型获取对应的品牌型号列表 */
	@Override
	public CloudBrandStyleModelArray getBrandModelsFromCloud(String name,
			int irType) {
		// Uses the same GBK encoding as IRDownload, with the same fallback to the raw name when
		// encoding throws.
		try {
			name = URLEncoder.encode(name, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		NameParam np = new NameParam(name, irType);
		GetBrandModelsFromCloudParams gbmfc = new GetBrandModelsFromCloudParams(
				np);
		CloudBrandStyleModelArray cbsma = (CloudBrandStyleModelArray) HttpReq
				.invoke(gbmfc);
		return cbsma;
	}

	@Override
	public DeviceStatusCountArray getDeviceStatusCountArray() {
		HttpParams params = new GetDeviceStatusCountParams();
		DeviceStatusCountArray deviceStatusCountArray = (DeviceStatusCountArray) HttpReq
				.invoke(params);
		return deviceStatusCountArray;
	}

	@Override
	public IpcamPic zbGetIpCamSnapShot(String mac) {
		IpCameraMAC zbGetIpCamSnapShot = new IpCameraMAC(mac);
		ZBGetIpCamSnapShotParams params = new ZBGetIpCamSnapShotParams(zbGetIpCamSnapShot);
		IpcamPic ipcamPic = (IpcamPic) HttpReq
				.invoke(params);
		return ipcamPic;
	}

}
