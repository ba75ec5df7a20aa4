/*
 * Declares one interface whose abstract methods are the operations the rest of the program calls,
 * with no bodies, fields or default methods, so the interface holds no state and fixes no call
 * order itself. Most operations pick their target in one of three ways: an EndPointData, a pair of
 * ieee and ep strings, or a prebuilt request object from the model packages. Results come back as
 * void, a Status, a boolean, a primitive, or a typed model or list object. Many reads come in
 * pairs: a plain getter taking only the endpoint, and a CallBack getter that also takes a
 * ZBAttribute.
 */
package com.calvato.zigbulter.common.func;

import android.os.Handler;

import com.calvato.zigbulter.common.func.http.params.ShareUid;
import com.calvato.zigbulter.common.func.http.params.cloud.EnergySettingParam;
import com.calvato.zigbulter.common.func.http.params.cloud.GetEnergySettingParam;
import com.calvato.zigbulter.common.func.model.AddGroupData;
import com.calvato.zigbulter.common.func.model.AddIdentifyGroupData;
import com.calvato.zigbulter.common.func.model.AddSceneData;
import com.calvato.zigbulter.common.func.model.AlarmModelList;
import com.calvato.zigbulter.common.func.model.ApplyShareIr;
import com.calvato.zigbulter.common.func.model.BindDevData;
import com.calvato.zigbulter.common.func.model.BindMacroIR;
import com.calvato.zigbulter.common.func.model.BrandArrayList;
import com.calvato.zigbulter.common.func.model.BrandStyleArrayList;
import com.calvato.zigbulter.common.func.model.BrandStyleIrtype;
import com.calvato.zigbulter.common.func.model.CenterMasterKey;
import com.calvato.zigbulter.common.func.model.ChangeDevNameData;
import com.calvato.zigbulter.common.func.model.Channelmask;
import com.calvato.zigbulter.common.func.model.CheckBindDevData;
import com.calvato.zigbulter.common.func.model.CheckDeviceAlive;
import com.calvato.zigbulter.common.func.model.ChildLockModel;
import com.calvato.zigbulter.common.func.model.City;
import com.calvato.zigbulter.common.func.model.ClientBasicBindData;
import com.calvato.zigbulter.common.func.model.CloudAdvMessageArray;
import com.calvato.zigbulter.common.func.model.CloudBrandStyleModelArray;
import com.calvato.zigbulter.common.func.model.ConfigureMode;
import com.calvato.zigbulter.common.func.model.ConfigureReportData;
import com.calvato.zigbulter.common.func.model.DaiKinSendRawMessage;
import com.calvato.zigbulter.common.func.model.DeirectWriteIRData;
import com.calvato.zigbulter.common.func.model.DelDeviceCheckMainData;
import com.calvato.zigbulter.common.func.model.DelayActionDataArray;
import com.calvato.zigbulter.common.func.model.DeleteMacroIRListData;
import com.calvato.zigbulter.common.func.model.DeviceACIRData;
import com.calvato.zigbulter.common.func.model.DeviceBindData;
import com.calvato.zigbulter.common.func.model.DeviceBindDataArray;
import com.calvato.zigbulter.common.func.model.DeviceCheckData;
import com.calvato.zigbulter.common.func.model.DeviceCheckDataArray;
import com.calvato.zigbulter.common.func.model.DeviceCheckMainDataArray;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubData;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubDataArray;
import com.calvato.zigbulter.common.func.model.DeviceExPan;
import com.calvato.zigbulter.common.func.model.DeviceIconPicnameArrayList;
import com.calvato.zigbulter.common.func.model.DeviceLearnedIRDataInfoArrayList;
import com.calvato.zigbulter.common.func.model.DeviceLinkKey;
import com.calvato.zigbulter.common.func.model.DeviceNwkKey;
import com.calvato.zigbulter.common.func.model.DevicePan;
import com.calvato.zigbulter.common.func.model.DeviceStatusCountArray;
import com.calvato.zigbulter.common.func.model.DevicetrustCenterAddress;
import com.calvato.zigbulter.common.func.model.DimmerLevelIllumination;
import com.calvato.zigbulter.common.func.model.DoorLockBindArray;
import com.calvato.zigbulter.common.func.model.DoorLockTimeOperationModel;
import com.calvato.zigbulter.common.func.model.DownLoadOTAFile;
import com.calvato.zigbulter.common.func.model.EPStopRecordMacro;
import com.calvato.zigbulter.common.func.model.EmDevData;
import com.calvato.zigbulter.common.func.model.EmDeviceList;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.EraseIRData;
import com.calvato.zigbulter.common.func.model.EraseSingleIRData;
import com.calvato.zigbulter.common.func.model.FamilyPageModeAndEPList;
import com.calvato.zigbulter.common.func.model.GetBindListData;
import com.calvato.zigbulter.common.func.model.GetBindListResData;
import com.calvato.zigbulter.common.func.model.GetDoorLockBindInfoArray;
import com.calvato.zigbulter.common.func.model.GetEndPointByIndexData;
import com.calvato.zigbulter.common.func.model.GetEndPointCountData;
import com.calvato.zigbulter.common.func.model.GetGroupMemData;
import com.calvato.zigbulter.common.func.model.GetINCIDArrayData;
import com.calvato.zigbulter.common.func.model.GetINCIDArrayResData;
import com.calvato.zigbulter.common.func.model.GetIRData;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeBrandResData;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeResData;
import com.calvato.zigbulter.common.func.model.GetInCIDCountData;
import com.calvato.zigbulter.common.func.model.GetInCIDCountResData;
import com.calvato.zigbulter.common.func.model.GetInitCheckResData;
import com.calvato.zigbulter.common.func.model.GetLocationPic;
import com.calvato.zigbulter.common.func.model.GetMacroListData;
import com.calvato.zigbulter.common.func.model.GetModeConfigurationData;
import com.calvato.zigbulter.common.func.model.GetOutCIDArrayData;
import com.calvato.zigbulter.common.func.model.GetOutCIDArrayResData;
import com.calvato.zigbulter.common.func.model.GetOutCIDCountData;
import com.calvato.zigbulter.common.func.model.GetOutCIDCountResData;
import com.calvato.zigbulter.common.func.model.GetPicRes;
import com.calvato.zigbulter.common.func.model.GetSceneMembershipData;
import com.calvato.zigbulter.common.func.model.GetVirtualEPListData;
import com.calvato.zigbulter.common.func.model.HTReportModel;
import com.calvato.zigbulter.common.func.model.HVAC;
import com.calvato.zigbulter.common.func.model.HVACArray;
import com.calvato.zigbulter.common.func.model.HadaemonIndexArray;
import com.calvato.zigbulter.common.func.model.HouseData;
import com.calvato.zigbulter.common.func.model.HouseName;
import com.calvato.zigbulter.common.func.model.IASRule;
import com.calvato.zigbulter.common.func.model.IASRuleArray;
import com.calvato.zigbulter.common.func.model.IASStatus;
import com.calvato.zigbulter.common.func.model.IASType;
import com.calvato.zigbulter.common.func.model.ID;
import com.calvato.zigbulter.common.func.model.IEEE;
import com.calvato.zigbulter.common.func.model.IRApply;
import com.calvato.zigbulter.common.func.model.IRLearn;
import com.calvato.zigbulter.common.func.model.IRPowerOnData;
import com.calvato.zigbulter.common.func.model.IdentifyDevData;
import com.calvato.zigbulter.common.func.model.InsecureJoin;
import com.calvato.zigbulter.common.func.model.InviteCode;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.IpcamPic;
import com.calvato.zigbulter.common.func.model.IrShareModel;
import com.calvato.zigbulter.common.func.model.KeyType;
import com.calvato.zigbulter.common.func.model.LocalCIEHandleData;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationResData;
import com.calvato.zigbulter.common.func.model.LocationActiveInfoArray;
import com.calvato.zigbulter.common.func.model.LuxData;
import com.calvato.zigbulter.common.func.model.MacroStatus;
import com.calvato.zigbulter.common.func.model.Macroname;
import com.calvato.zigbulter.common.func.model.MatchBrandModelArray;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.NddData;
import com.calvato.zigbulter.common.func.model.NetWorkParam;
import com.calvato.zigbulter.common.func.model.NetworkManagerAddress;
import com.calvato.zigbulter.common.func.model.NodeDataArray;
import com.calvato.zigbulter.common.func.model.Order;
import com.calvato.zigbulter.common.func.model.PhoneMsg;
import com.calvato.zigbulter.common.func.model.Point;
import com.calvato.zigbulter.common.func.model.PresetPointArray;
import com.calvato.zigbulter.common.func.model.PresetPointBindArray;
import com.calvato.zigbulter.common.func.model.ProtocolVersion;
import com.calvato.zigbulter.common.func.model.RawMessageModel;
import com.calvato.zigbulter.common.func.model.ReadConfigureRepData;
import com.calvato.zigbulter.common.func.model.RegisterThreshoud;
import com.calvato.zigbulter.common.func.model.RemoveAllGroupData;
import com.calvato.zigbulter.common.func.model.RemoveGroupData;
import com.calvato.zigbulter.common.func.model.ResetStartupParameters;
import com.calvato.zigbulter.common.func.model.RestartDevice;
import com.calvato.zigbulter.common.func.model.RestartDeviceByParam;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.common.func.model.Ret;
import com.calvato.zigbulter.common.func.model.RoomArray;
import com.calvato.zigbulter.common.func.model.RoomTempAndhumidityDatas;
import com.calvato.zigbulter.common.func.model.SceneConfigure;
import com.calvato.zigbulter.common.func.model.SceneModelArray;
import com.calvato.zigbulter.common.func.model.SceneOpeData;
import com.calvato.zigbulter.common.func.model.SendRawMessageToComPort;
import com.calvato.zigbulter.common.func.model.SeqNum;
import com.calvato.zigbulter.common.func.model.SetPermitJoinData;
import com.calvato.zigbulter.common.func.model.SetReportTime;
import com.calvato.zigbulter.common.func.model.SetTime;
import com.calvato.zigbulter.common.func.model.StackProfile;
import com.calvato.zigbulter.common.func.model.StartupControl;
import com.calvato.zigbulter.common.func.model.StartupParameters;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.StyleDataInformationArrayList;
import com.calvato.zigbulter.common.func.model.SummaryData;
import com.calvato.zigbulter.common.func.model.SyncMacroIRData;
import com.calvato.zigbulter.common.func.model.TemperatureIeeeEp;
import com.calvato.zigbulter.common.func.model.Time;
import com.calvato.zigbulter.common.func.model.TimeStr;
import com.calvato.zigbulter.common.func.model.TimeStruct;
import com.calvato.zigbulter.common.func.model.UnBindDevData;
import com.calvato.zigbulter.common.func.model.User;
import com.calvato.zigbulter.common.func.model.UserAccount;
import com.calvato.zigbulter.common.func.model.UserDataInfoArray;
import com.calvato.zigbulter.common.func.model.UserInfo;
import com.calvato.zigbulter.common.func.model.UserInfoReq;
import com.calvato.zigbulter.common.func.model.UserName;
import com.calvato.zigbulter.common.func.model.ViewGroupData;
import com.calvato.zigbulter.common.func.model.VirtualEPArray;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.func.model.WriteIRData;
import com.calvato.zigbulter.common.func.model.Z203UpdateVersion;
import com.calvato.zigbulter.common.func.model.ZBAddIRData;
import com.calvato.zigbulter.common.func.model.ZBDelIRData;
import com.calvato.zigbulter.common.func.model.ZBDeleteIRLibData;
import com.calvato.zigbulter.common.func.model.ZBGetBrandList;
import com.calvato.zigbulter.common.func.model.ZBGetIRLibData;
import com.calvato.zigbulter.common.func.model.ZBGetIRLocalData;
import com.calvato.zigbulter.common.func.model.ZBGetStyleList;
import com.calvato.zigbulter.common.func.model.ZBImportIRLib;
import com.calvato.zigbulter.common.func.model.ZBIrRemoteAC;
import com.calvato.zigbulter.common.func.model.ZBIrRemoteControl;
import com.calvato.zigbulter.common.func.model.ZBIrRemoteDVD;
import com.calvato.zigbulter.common.func.model.ZBIrRemoteProjector;
import com.calvato.zigbulter.common.func.model.ZBIrRemoteSTB;
import com.calvato.zigbulter.common.func.model.ZBIrRemoteTV;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.ZBStopSynIRData;
import com.calvato.zigbulter.common.func.model.ZBSyncIRData;
import com.calvato.zigbulter.common.func.model.Zl01GMode;
import com.calvato.zigbulter.common.func.model.ZoneRec;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneType;
import com.calvato.zigbulter.common.func.model.cloud.AppLoginInfo;
import com.calvato.zigbulter.common.func.model.cloud.CityInfoItemArray;
import com.calvato.zigbulter.common.func.model.cloud.CloudDevice;
import com.calvato.zigbulter.common.func.model.cloud.EnergyCalcItemArray;
import com.calvato.zigbulter.common.func.model.cloud.EnergyDataArray;
import com.calvato.zigbulter.common.func.model.cloud.EnergyItemArray;
import com.calvato.zigbulter.common.func.model.cloud.GetEnergySettingItemArray;
import com.calvato.zigbulter.common.func.model.cloud.GetPhotoModel;
import com.calvato.zigbulter.common.func.model.cloud.HistoryWarnDataArray;
import com.calvato.zigbulter.common.func.model.cloud.PhotoInfoBack;
import com.calvato.zigbulter.common.func.model.cloud.PlatformInfo;
import com.calvato.zigbulter.common.func.model.type.ActuatorEnabled;
import com.calvato.zigbulter.common.func.model.type.BusyStatus;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.common.func.model.type.DayNightZoneType;
import com.calvato.zigbulter.common.func.model.type.DoorState;
import com.calvato.zigbulter.common.func.model.type.EnableCIEFlag;
import com.calvato.zigbulter.common.func.model.type.LightSensorType;
import com.calvato.zigbulter.common.func.model.type.LockState;
import com.calvato.zigbulter.common.func.model.type.LockType;
import com.calvato.zigbulter.common.func.model.type.LockWay;
import com.calvato.zigbulter.common.func.model.type.Lockstatus;
import com.calvato.zigbulter.common.func.model.type.MoveMode;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.func.model.type.ReponseDoorbellAlarm;
import com.calvato.zigbulter.common.func.model.type.ReportMinAndMaxInterval;
import com.calvato.zigbulter.common.func.model.type.SendMobilePhoneMessageResult;
import com.calvato.zigbulter.common.func.model.type.SetMobilePhoneNumberResult;
import com.calvato.zigbulter.common.func.model.type.SquawkLevel;
import com.calvato.zigbulter.common.func.model.type.StepMode;
import com.calvato.zigbulter.common.func.model.type.StrobeType;
import com.calvato.zigbulter.common.func.model.type.SuccessOrOtherData;
import com.calvato.zigbulter.common.func.model.type.SwitchActions;
import com.calvato.zigbulter.common.func.model.type.SwitchType;
import com.calvato.zigbulter.common.func.model.type.TemperatureCalibrationType;
import com.calvato.zigbulter.common.func.model.type.ThermostatMode;
import com.calvato.zigbulter.common.func.model.type.VolveType;
import com.calvato.zigbulter.common.message.ZBAlarmMessage;
import com.calvato.zigbulter.common.message.ZBAttribute;

import java.util.ArrayList;
import java.util.Date;

/**
 * Any implementing class must define every method listed, including each member of every overload
 * set, such as the three ByPassZone forms. Java makes interface methods implicitly public and
 * abstract, so the repeated public modifier changes nothing.
 */
public interface Func {

	/**
	 * Takes a whole DeviceBindData and reports the outcome as a Status. DelBindData takes the same
	 * type, so one built object can be passed to both.
	 */
	public Status AddBindData(DeviceBindData data);

	/**
	 * Reports its outcome as a Status. AddDeviceByIEEE takes the same ieee string but returns
	 * void, so a caller that needs the result must use this form.
	 */
	public Status AddDevice(String ieee);

	public void AddDeviceByIEEE(String ieee);

	/**
	 * Check records have two levels. This takes a DeviceCheckData and AddDeviceCheckSubData takes
	 * a DeviceCheckSubData. Sub-records are later addressed by a main index plus a sub-index in
	 * DelDeviceCheckSubData, and read back with getDeviceCheckSubData(mainIndex).
	 */
	public Status AddDeviceCheckData(DeviceCheckData data);

	public Status AddDeviceCheckSubData(DeviceCheckSubData data);

	/**
	 * Adds a member by display name only. RenameDoorLockMember and DeleteDoorLockMember address
	 * members by an int userId instead, so that id must come from another read.
	 */
	public Status AddDoorlockMember(EndPointData epd, String name);

	/**
	 * Returns void, so no success or failure reaches the caller through this call. The same holds
	 * for AddScene, RemoveGroup and the other group and scene operations declared here.
	 */
	public void AddGroup(AddGroupData data);

	public void AddGroupifIdentify(AddIdentifyGroupData data);

	/**
	 * Rooms are keyed by a caller-supplied int roomId. DeleteRoom takes only that id.
	 * zbAddRoomDataMain takes the same id, name and picture name plus endpoint, floor, order, type
	 * and description fields.
	 */
	public Status AddRoom(int roomId, String roomName, String picName);

	public void AddScene(AddSceneData data);

	/**
	 * The LockWay passed here has the same type that GetEncryptType and alertLockTypeCallBack
	 * return, so a value read back can be passed straight in.
	 */
	public void AlterLockTypeData(EndPointData epd, String password, LockWay lockWay);

	/**
	 * All five targeting values are Strings, including irType. SyncIrDataFromLibToDevice takes the
	 * same brand and style but an int irType, so callers must convert between the two forms.
	 */
	public Status ApplyIROnByBrandStyle(String ieee, String ep, String brand, String style, String irType);

	/**
	 * ArmAllZone and the next method, ArmAllZones, both take no arguments and return void, and an
	 * implementing class must define each one separately. Of the two names, only ArmAllZones also
	 * has an EndPointData overload.
	 */
	public void ArmAllZone();

	public void ArmAllZones();

	public void ArmAllZones(EndPointData epd);

	/**
	 * The no-argument and EndPointData forms of ArmDayZone, ArmNightZone and DisArm all return
	 * void. The result of arming can be read back through GetArmMode or GetCIEArmStatus, both of
	 * which return a CIEArmStatus.
	 */
	public void ArmDayZone();

	public void ArmDayZone(EndPointData epd);

	public void ArmNightZone();

	public void ArmNightZone(EndPointData epd);

	/**
	 * This BG method and the three after it target a device by ieee alone, with no ep. Here the
	 * action is a raw int operation, BGPause and BGPlay take no action value, and BGVolumeControl
	 * takes the level as an int. Each returns a Status.
	 */
	public Status BGOperated(String ieee, int operation);

	public Status BGPause(String ieee);

	public Status BGPlay(String ieee);

	public Status BGVolumeControl(String ieee, int volume);

	/**
	 * The IR methods here pick a slot by ieee, ep and an int irIndex. The same triple appears in
	 * DeleteIR, ChangeIRDisplayName and TempIRtoLocal, so an index obtained once serves all of
	 * them.
	 */
	public Status BeginApplyIR(String ieee, String ep, int irIndex);

	public Status BeginApplyTempIR(String ieee, String ep, int irIndex);

	public Status BeginLearnIR(String ieee, String ep, int irIndex, String irName);

	/**
	 * Unlike the neighbouring Begin methods, this returns a MatchBrandModelArray rather than a
	 * Status, and it takes no irName.
	 */
	public MatchBrandModelArray BeginLearnIRToCloud(String ieee, String ep, int irIndex);

	public void BindDevice(BindDevData data);

	/**
	 * The first of three overloads. The String zoneId form returns a SuccessOrOtherData, while the
	 * two EndPointData forms return void. UnByPassZone repeats the same three shapes. UnEnroll has
	 * only the String form and the (EndPointData, int) form.
	 */
	public SuccessOrOtherData ByPassZone(String zoneId);

	public void ByPassZone(EndPointData epd);

	public void ByPassZone(EndPointData epd, int zoneId);

	public Status CallMobilePhnoeNumber(String ieee, String ep, String phoneNumber);

	/**
	 * ChangeActivityTime, like most Change methods, returns void. ChangeFanControlFanMode,
	 * ChangeThermostatSystemMode and ChangeDeviceCheckIEEEData are the ones in this group that
	 * return a Status.
	 */
	public void ChangeActivityTime(EndPointData epd, int time);

	/**
	 * The closed limit is written as a long, and GetClosedLimit also returns a long, so a value
	 * read can be written back without narrowing.
	 */
	public void ChangeClosedLimit(EndPointData epd, long closedLimit);

	public Status ChangeDeviceCheckIEEEData(String oldIEEE, String newIEEE);

	public void ChangeDeviceName(ChangeDevNameData data);

	public Status ChangeFanControlFanMode(EndPointData epd, int fanControlFanMode);

	/**
	 * The minimum and maximum report values are separate ints here, as in the other
	 * Change...RptTime methods. The matching Get...RptTime getters return both values together in
	 * one ReportMinAndMaxInterval.
	 */
	public void ChangeHumidityRptTime(EndPointData epd, int minReport, int maxReport);

	public Status ChangeIRDisplayName(String ieee, String ep, int irIndex, String displayName);

	public void ChangeIlluminanceMeasuredValueRptTime(EndPointData epd, int minReport, int maxReport);

	/**
	 * ChangeOnLevel, ChangeOnOffTransitionTime and the two shade configuration setters take longs,
	 * and their getters return longs, so each pair round-trips without a cast.
	 */
	public void ChangeOnLevel(EndPointData epd, long onLevel);

	public void ChangeOnOffSwitchActions(EndPointData epd, SwitchActions sw);

	public void ChangeOnOffTransitionTime(EndPointData epd, long onOffTransitionTime);

	/**
	 * The pump modes are written as ints, but GetPumpConfigureControlMode and
	 * GetPumpConfigureOperationMode return longs. A value read back must be narrowed before it can
	 * be passed here.
	 */
	public void ChangePumpConfigureControlMode(EndPointData epd, int pumpConfigureControlMode);

	public void ChangePumpConfigureOperationMode(EndPointData epd, int pumpConfigureOperationMode);

	public void ChangeReportTime(EndPointData epd, int time);

	public void ChangeShadeConfigurationMode(EndPointData epd, long mode);

	public void ChangeShadeConfigurationStatus(EndPointData epd, long status);

	public void ChangeTemperatureRptTime(EndPointData epd, int minReport, int maxReport);

	/**
	 * Takes a ThermostatMode. SetPointRaiseLower takes the same type together with a float amount,
	 * and both return a Status.
	 */
	public Status ChangeThermostatSystemMode(EndPointData epd, ThermostatMode t);

	public void ChangeUltravioletRptTime(EndPointData epd, int minReport, int maxReport);

	/**
	 * Returns a plain boolean, as CheckDeviceBind does, instead of a Status.
	 */
	public boolean CheckDeviceAlive(CheckDeviceAlive data);

	public boolean CheckDeviceBind(CheckBindDevData data);

	public Z203UpdateVersion CheckHasUpdateVersion();

	public Status ChildLockOperation(ChildLockModel data);

	public void ClearNode();

	public void ClearPeriodEventData(EndPointData epd);

	public void ClearWarningMessage();

	public Status ConfigureLevelOfIndicatorLight(String ieee, String ep, int indicatorType, int level);

	/**
	 * This overload takes a prebuilt ConfigureMode object, whose type has the same name as the
	 * method. The next overload takes loose ieee, ep, mode and value arguments. Both return a
	 * Status.
	 */
	public Status ConfigureMode(ConfigureMode data);

	public Status ConfigureMode(String ieee, String ep, int mode, int value);

	/**
	 * Returns void. ReadConfigureReport, which takes a ReadConfigureRepData, is also void.
	 */
	public void ConfigureReport(ConfigureReportData data);

	public Status DaiKinSendRawMessageToComPort(DaiKinSendRawMessage data);

	public Status DelBindData(DeviceBindData data);

	/**
	 * The two overloads differ only by wrapper type, ID or IEEE. Because both are reference types,
	 * a call with a bare null literal is ambiguous and will not compile without a cast.
	 */
	public Status DelDeviceCheckData(ID data);

	public Status DelDeviceCheckData(IEEE data);

	/**
	 * Main records are removed by a single int index. Sub-records need both the main index and a
	 * subIndex, which matches how addDeviceCheckMainData and getDeviceCheckSubData identify them.
	 */
	public Status DelDeviceCheckMainData(int index);

	public Status DelDeviceCheckSubData(int index, int subIndex);

	public Status DeletEmDeviceFunc(String ieee, String ep, int funcId);

	public Status DeleteDoorLockMember(EndPointData epd, int userId, String name, int userType);

	public Status DeleteIR(String ieee, String ep, int irIndex);

	/**
	 * Reports removal as a boolean, whereas DeleteRoom and DeleteIR report a Status.
	 */
	public boolean DeleteNode(String ieee);

	public Status DeleteRoom(int roomId);

	/**
	 * The TemperatureCalibrationType selector is shared with ReadTemperatureCalibration and
	 * SetTemperatureCalibration, so all three calls name the same calibration with one enum value.
	 */
	public void DeleteTemperatureCalibration(EndPointData epd, TemperatureCalibrationType type);

	/**
	 * userId is a String here but an int in DeleteDoorLockMember and RenameDoorLockMember, so
	 * callers holding one form must convert. keyNumber is a long, as in SetPrivateKeyData and
	 * PermitOperatorData.
	 */
	public void DeleteUserData(EndPointData epd, String userId, long keyNumber);

	public void DisArm();

	public void DisArm(EndPointData epd);

	public Status DoNddEx();

	/**
	 * userId and userType are ints here and in DoorLockRegisteredusers. The ieee/ep-based
	 * DoorLockRemoteAddUser and DoorLockRemoteDeleteUser take the same two values as Strings.
	 */
	public void DoorLockAdduserfingerprint(EndPointData epd, int userId, int userType);

	public void DoorLockDeleteUsercode(EndPointData epd, String userId, String password);

	public void DoorLockOpenDoorRemote(EndPointData epd, String password);

	public void DoorLockRegisteredusers(EndPointData epd, int userId, int userType, String password);

	/**
	 * Every argument is a String, including userId and userType, so the compiler does not limit
	 * which values are accepted. The result is returned as a Status.
	 */
	public Status DoorLockRemoteAddUser(String ieee, String ep, String userId, String userType, String password,
			String name);

	public Status DoorLockRemoteDeleteUser(String ieee, String ep, String userId, String userType, String password);

	/**
	 * operation and password are both Strings, so any operation value compiles.
	 * SetNormallyOpenClose takes its mode in the same untyped way.
	 */
	public Status DoorLockSetDoorlock(String ieee, String ep, String operation, String password);

	public void DoorLockSetPrivateKeyDataEx(EndPointData epd, String keyId, String keyType, String keyData,
			String password);

	/**
	 * The state and storage-state inquiries share one signature of ieee, ep and password, and each
	 * returns a Status rather than the state itself.
	 */
	public Status DoorLockStateInquiry(String ieee, String ep, String password);

	public Status DoorLockStorageStateInquiry(String ieee, String ep, String password);

	public void DoorLockTimeOperation(DoorLockTimeOperationModel data);

	public Status DownLoadFromCloud(String fileName);

	public void EmergencyWarn();

	public void EmergencyWarn(EndPointData epd);

	public void EnableCIE(EndPointData epd, EnableCIEFlag flag);

	/**
	 * The get request takes only the target and returns a Status, not the baud settings. The set
	 * request passes baud rate, parity and stop bits as three separate ints.
	 */
	public Status EnhancedGetBaudRateRequest(String ieee, String ep);

	public Status EnhancedSetBaudRateRequest(String ieee, String ep, int baudRate, int parity, int stopBits);

	/**
	 * The refresh flag is one of several. GetAllRoomInfo, GetEndPoint, GetEPByRoomIndex,
	 * GetIpCameralInfos, GetClientBasicBindData and queryEndpoint also take a boolean refresh
	 * beside their other arguments.
	 */
	public ZoneRecArray EnumZoneList(boolean refresh);

	public Status ExecEmDeviceFunc(String ieee, String ep, int funcId, String value);

	/**
	 * The method name is the same as its return type. getFamilyPageModeAndEP, declared further
	 * down, also takes no arguments and returns the same type.
	 */
	public FamilyPageModeAndEPList FamilyPageModeAndEPList();

	public void FireWarn();

	public void FireWarn(EndPointData epd);

	public void Get3GSignalIntensity();

	public ActuatorEnabled GetActuatorEnabled(EndPointData epd);

	public RoomArray GetAllRoomInfo(boolean refresh);

	/**
	 * Returns an ArrayList directly instead of a wrapper array class. SaveWarningMessage stores
	 * one WarningMessageModel, and ClearWarningMessage takes no arguments.
	 */
	public ArrayList<WarningMessageModel> GetAllWarningMessage();

	public CIEArmStatus GetArmMode();

	/**
	 * Returns a short, as GetZoneState does. Most other single-value getters here return int, long
	 * or float.
	 */
	public short GetBatteryLevel(EndPointData epd);

	public GetBindListResData GetBindList(GetBindListData data);

	public BrandStyleArrayList GetBrandStyleDataInformation();

	public int GetBrightness(EndPointData epd);

	/**
	 * Returns the address as a String. GetZoneIASCIEAddress also returns a String, and
	 * WriteIASCIEAddress takes one, so an address read from one endpoint can be written to another
	 * as is.
	 */
	public String GetCIEADDR(EndPointData epd);

	public CIEArmStatus GetCIEArmStatus();

	/**
	 * Returns a LocalCIEOperationResData with no arguments. SetCIEHeartBeat writes period and
	 * count as two ints, and SetHeartBeatPeriod does the same for a single endpoint.
	 */
	public LocalCIEOperationResData GetCIEHeartBeat();

	public void GetCIEHeartBeatPeriod(EndPointData epd);

	public void GetCIEStatus(EndPointData epd);

	public BusyStatus GetCOccupancySensorStatus(EndPointData epd);

	/**
	 * count limits how many cached messages come back in the AlarmModelList.
	 * GetCacheMessageQuantity returns the available total as an int, which can be passed here as
	 * count.
	 */
	public AlarmModelList GetCacheMessage(int count);

	public int GetCacheMessageQuantity();

	/**
	 * Read and written as a plain int through the GetCheckArmTime/SetCheckArmTime pair.
	 */
	public int GetCheckArmTime();

	/**
	 * clusterId is a String here, not a number, alongside ieee and ep.
	 */
	public ArrayList<ClientBasicBindData> GetClientBasicBindData(String ieee, String ep, String clusterId,
			boolean refresh);

	public long GetClosedLimit(EndPointData epd);

	public void GetCountResetTime(EndPointData epd);

	public int GetCurrent(EndPointData epd);

	public long GetCurrentLevel(EndPointData epd);

	public ReportMinAndMaxInterval GetCurrentRptTime(EndPointData epd);

	public DeviceBindDataArray GetDeviceBindDataListInfo();

	public DeviceLearnedIRDataInfoArrayList GetDeviceLearnedIRDataInformation(String ieee, String ep);

	public DeviceIconPicnameArrayList GetDevicePicInfomation(int roomId);

	/**
	 * The no-argument overload returns an int. The EndPointData overload returns void. SetDoorBell
	 * likewise has an int form and an endpoint form.
	 */
	public int GetDoorBellStatus();

	public void GetDoorBellStatus(EndPointData epd);

	public int GetDoorCloseEvents(EndPointData epd);

	public DoorLockBindArray GetDoorLockBindInfo();

	public GetDoorLockBindInfoArray GetDoorLockBindInfoByID(int doorLockId);

	public int GetDoorOpenEvents(EndPointData epd);

	public DoorState GetDoorState(EndPointData epd);

	public int GetDuration(EndPointData epd);

	/**
	 * GetEP, GetIEEE and GetNwkAddr take no arguments and return Strings.
	 */
	public String GetEP();

	public EndPointDataArray GetEPByRoomIndex(int roomIndex, boolean refresh);

	/**
	 * The CallBack getters take the endpoint together with a ZBAttribute and return a typed value.
	 * The plain getters, such as GetElectrolyticConductivity, take only the endpoint. Here the
	 * plain getter returns void while the callback returns a float.
	 */
	public float GetElecConductivityCallBack(EndPointData epd, ZBAttribute Attr);

	public void GetElectrolyticConductivity(EndPointData epd);

	/**
	 * Targets by ieee and ep and returns the list type directly. GetEmDeviceList selects by int
	 * index and type instead.
	 */
	public ArrayList<EmDeviceList> GetEmDevice(String ieee, String ep);

	public Status GetEmDeviceFuncs(String ieee, String ep, int deviceId, int type);

	public ArrayList<EmDevData> GetEmDeviceList(int index, int type);

	public LockWay GetEncryptType(EndPointData epd);

	/**
	 * GetEndPointByIEEE and ZBGetEndPointByIEEE share the signature of String in,
	 * EndPointDataArray out. GetEndPointByIndex takes a GetEndPointByIndexData wrapper, while
	 * ZBGetEndPointByIndex takes a bare int.
	 */
	public EndPointDataArray GetEndPoint(boolean refresh);

	public EndPointDataArray GetEndPointByIEEE(String ieee);

	public EndPointData GetEndPointByIndex(GetEndPointByIndexData data);

	public GetEndPointCountData GetEndPointCount(String ieee);

	public float GetEnergy(EndPointData epd);

	public ReportMinAndMaxInterval GetEnergyRptTime(EndPointData epd);

	/**
	 * The flow measurement readings are floats, while GetFlowMeasurementTolerance returns a long.
	 * The pressure and temperature groups use the same split between floats and longs.
	 */
	public float GetFlowMeasurementMaxMeasuredValue(EndPointData epd);

	public float GetFlowMeasurementMeasuredValue(EndPointData epd);

	public float GetFlowMeasurementMinMeasuredValue(EndPointData epd);

	public long GetFlowMeasurementTolerance(EndPointData epd);

	/**
	 * Returns void, as GetSceneMembership does, so the membership data does not reach the caller
	 * through the return value.
	 */
	public void GetGroupMembership(GetGroupMemData data);

	public long GetHeartBeatPeriod(EndPointData epd);

	/**
	 * The user name is wrapped in a UserName object rather than passed as a String.
	 */
	public HouseData GetHouseData(UserName userName);

	public float GetHumidity(EndPointData epd);

	public ReportMinAndMaxInterval GetHumidityRptTime(EndPointData epd);

	public IASType GetIASZoneType(EndPointData epd);

	public String GetIEEE();

	public HadaemonIndexArray GetIRAvailableData(String ieee, String ep);

	public ArrayList<BrandStyleIrtype> GetIRCurrentLib(String ieee, String ep);

	public int GetIRDetectionTime(EndPointData epd);

	public int GetIRDisableTime(EndPointData epd);

	/**
	 * start and count select a window of results. For example, start 20 and count 10 ask for the
	 * third block of ten. GetIRPowerOnData adds a brand filter, and Z716TH takes the same pair.
	 */
	public ArrayList<GetIRListByTypeResData> GetIRListByType(int irType, int start, int count);

	public ArrayList<GetIRListByTypeBrandResData> GetIRListByTypeBrand(int irType, String brand);

	public ArrayList<IRPowerOnData> GetIRPowerOnData(int irType, int start, int count, String brand);

	public ReportMinAndMaxInterval GetIlluminanceMeasuredValueRptTime(EndPointData epd);

	public GetINCIDArrayResData GetInClusterArray(GetINCIDArrayData data);

	public GetInCIDCountResData GetInClusterCount(GetInCIDCountData data);

	public GetInitCheckResData GetInitCheckData();

	public IpCameralInfoArray GetIpCameralInfos(int roomId, boolean refresh);

	/**
	 * Returns an int, like most callbacks. The soil temperature, water temperature and
	 * conductivity callbacks return floats instead.
	 */
	public int GetLeakLocalCallBack(EndPointData epd, ZBAttribute Attr);

	public int GetLevel(EndPointData epd);

	public void GetLightDetectionRange(EndPointData epd);

	public void GetLightSamplePriod(EndPointData epd);

	public LightSensorType GetLightSensorType(EndPointData epd);

	public int GetLiquidLevelDetectionCallBack(EndPointData epd, ZBAttribute Attr);

	public LocalCIEHandleData GetLocalCIEHandle();

	public GetLocationPic GetLocationTrackPic();

	public LockState GetLockState(EndPointData epd);

	public LockType GetLockType(EndPointData epd);

	public LuxData GetLuxToOnOff(EndPointData epd);

	public void GetMFGShadeStopeMode(EndPointData epd);

	public int GetMaxHeight(EndPointData epd);

	public int GetMaxLossCount(EndPointData epd);

	public long GetMaxMeasuredValue(EndPointData epd);

	public void GetMaxSampleRange(EndPointData epd);

	public void GetMeasureSensitivity(EndPointData epd);

	public long GetMeasuredValue(EndPointData epd);

	public int GetMinHeight(EndPointData epd);

	public long GetMinMeasuredValue(EndPointData epd);

	/**
	 * irIndex is a String here, while the IR slot methods above take an int irIndex.
	 */
	public GetModeConfigurationData GetModeConfiguration(String ieee, String irIndex);

	public Status GetModeFile();

	public SceneModelArray GetModeSceneData();

	/**
	 * The cloud energy queries identify the house by a String houseId. GetModelGradePriceData also
	 * takes the time as a long, while getEnergyCalc takes a java.util.Date.
	 */
	public EnergyItemArray GetModelGradePriceConfiguration(String houseId, String ieee, String ep);

	public GetEnergySettingItemArray GetModelGradePriceData(long time, String houseId);

	public long GetMotorStepSize(EndPointData epd);

	public void GetNewFanContrilMode(EndPointData epd);

	public String GetNwkAddr();

	public void GetONOFFRerverse(EndPointData epd);

	public void GetOccupyWithRelayControl(EndPointData epd);

	public long GetOnLevel(EndPointData epd);

	/**
	 * Returns a Status rather than the output type. The setter takes a VolveType.
	 */
	public Status GetOnOffOutputType(String ieee, String ep);

	/**
	 * GetOnOffState returns an int, while GetOnOffStatus and GetStatus, each with the same
	 * EndPointData argument, return an OnOffStatus.
	 */
	public int GetOnOffState(EndPointData epd);

	public OnOffStatus GetOnOffStatus(EndPointData epd);

	public SwitchActions GetOnOffSwitchActions(EndPointData epd);

	public Status GetOnOffSwitchPowerOnStateRequest(String ieee, String ep);

	public SwitchType GetOnOffSwitchType(EndPointData epd);

	public long GetOnOffTransitionTime(EndPointData epd);

	public int GetOpenPeriod(EndPointData epd);

	/**
	 * The type argument is a String, so its values are not checked by the compiler.
	 */
	public Order GetOrder(String ieee, String ep, String type);

	public GetOutCIDArrayResData GetOutCIDArray(GetOutCIDArrayData data);

	public GetOutCIDCountResData GetOutClusterCount(GetOutCIDCountData data);

	public int GetOutdoorLuxCallBack(EndPointData epd, ZBAttribute Attr);

	public int GetPeriod(EndPointData epd);

	public PhoneMsg GetPhoneMsg(String ieee, String ep);

	public long GetPhysicalClosedLimit(EndPointData epd);

	public GetPicRes GetPic(String ieee);

	public int GetPower(EndPointData epd);

	public ReportMinAndMaxInterval GetPowerRptTime(EndPointData epd);

	public Status GetPowerUpRelayStateRequest(String ieee, String ep);

	/**
	 * The pressure group has plain and scaled readings as floats and both tolerances as longs.
	 * GetPressureMeasurementScale also returns a float.
	 */
	public float GetPressureMeasurementMaxMeasuredValue(EndPointData epd);

	public float GetPressureMeasurementMaxScaledValue(EndPointData epd);

	public float GetPressureMeasurementMeasuredValue(EndPointData epd);

	public float GetPressureMeasurementMinMeasuredValue(EndPointData epd);

	public float GetPressureMeasurementMinScaledValue(EndPointData epd);

	public float GetPressureMeasurementScale(EndPointData epd);

	public long GetPressureMeasurementScaledTolerance(EndPointData epd);

	public float GetPressureMeasurementScaledValue(EndPointData epd);

	public long GetPressureMeasurementTolerance(EndPointData epd);

	/**
	 * The pump configuration getters return long for modes, counters and status, and float for
	 * capacity, pressures, flows and temperatures. Only the control and operation modes have
	 * matching setters.
	 */
	public long GetPumpConfigureAlarmMask(EndPointData epd);

	public float GetPumpConfigureCapacity(EndPointData epd);

	public long GetPumpConfigureControlMode(EndPointData epd);

	public long GetPumpConfigureEffectiveControlMode(EndPointData epd);

	public long GetPumpConfigureEffectiveOperationMode(EndPointData epd);

	public long GetPumpConfigureLifetimeEnergyConsumed(EndPointData epd);

	public long GetPumpConfigureLifetimeRunningHours(EndPointData epd);

	public float GetPumpConfigureMaxCompPressure(EndPointData epd);

	public float GetPumpConfigureMaxConstFlow(EndPointData epd);

	public float GetPumpConfigureMaxConstPressure(EndPointData epd);

	public long GetPumpConfigureMaxConstSpeed(EndPointData epd);

	public float GetPumpConfigureMaxConstTemp(EndPointData epd);

	public float GetPumpConfigureMaxFlow(EndPointData epd);

	public float GetPumpConfigureMaxPressure(EndPointData epd);

	public long GetPumpConfigureMaxSpeed(EndPointData epd);

	public float GetPumpConfigureMinCompPressure(EndPointData epd);

	public float GetPumpConfigureMinConstFlow(EndPointData epd);

	public float GetPumpConfigureMinConstPressure(EndPointData epd);

	public long GetPumpConfigureMinConstSpeed(EndPointData epd);

	public float GetPumpConfigureMinConstTemp(EndPointData epd);

	public long GetPumpConfigureOperationMode(EndPointData epd);

	public long GetPumpConfigurePower(EndPointData epd);

	public long GetPumpConfigurePumpStatus(EndPointData epd);

	public long GetPumpConfigureSpeed(EndPointData epd);

	/**
	 * Returns a Status rather than a state value. SetRelayOnOff takes the state as an int.
	 */
	public Status GetRelayOnOff(EndPointData epd);

	public long GetRemainingTime(EndPointData epd);

	public int GetReportTime(EndPointData epd);

	/**
	 * The second argument is a boolean named type, not a refresh flag.
	 */
	public ModeArray GetRoomAllModeInfo(int roomId, boolean type);

	public String GetSDKVersion();

	public PlatformInfo GetSLPlatformInfo(String ieee);

	public void GetSceneMembership(GetSceneMembershipData data);

	public long GetShadeConfigurationMode(EndPointData epd);

	public long GetShadeConfigurationStatus(EndPointData epd);

	public void GetShadeMoveTime(EndPointData epd);

	public int GetSoilHumidityCallBack(EndPointData epd, ZBAttribute Attr);

	public float GetSoilTempCallBack(EndPointData epd, ZBAttribute Attr);

	public void GetSoilType(EndPointData epd);

	public OnOffStatus GetStatus(EndPointData epd);

	public StyleDataInformationArrayList GetStyleDataInformationByBrand(String brand);

	public Status GetSwitchTypeRequest(String ieee, String ep);

	/**
	 * GetTemperature and GetTemperatureMeasuredValue have the same signature and both return a
	 * float.
	 */
	public float GetTemperature(EndPointData epd);

	public float GetTemperatureMaxMeasuredValue(EndPointData epd);

	public float GetTemperatureMeasuredValue(EndPointData epd);

	public float GetTemperatureMinMeasuredValue(EndPointData epd);

	public ReportMinAndMaxInterval GetTemperatureRptTime(EndPointData epd);

	public long GetTemperatureTolerance(EndPointData epd);

	public long GetTolerance(EndPointData epd);

	public int GetTransTime(EndPointData epd);

	public int GetUltraViolet(EndPointData epd);

	public ReportMinAndMaxInterval GetUltraVioletRptTime(EndPointData epd);

	public UserDataInfoArray GetUserDataInfo();

	public VirtualEPArray GetVirtualEPList(GetVirtualEPListData data);

	public int GetVoltage(EndPointData epd);

	public ReportMinAndMaxInterval GetVoltageRptTime(EndPointData epd);

	public float GetWaterTemperatureCallBack(EndPointData epd, ZBAttribute Attr);

	public void GetWireLenght(EndPointData epd);

	public NodeDataArray GetZBNode();

	public String GetZoneIASCIEAddress(EndPointData epd);

	public void GetZoneIDmap(EndPointData epd);

	public void GetZoneInformation(EndPointData epd, int zoneId);

	public short GetZoneState(EndPointData epd);

	public IASStatus GetZoneStatus(EndPointData epd);

	public ZoneType GetZoneType(EndPointData epd);

	public String GetZoneTypeCaption(EndPointData epd, IASType type);

	/**
	 * IRDownload and TempIRDownLoad take the same five arguments and both return a Status.
	 */
	public Status IRDownload(String ieee, String ep, int irIndex, String brand, String style);

	public void IdentifyDevice(IdentifyDevData data);

	public Status InitCheckDevice(String ieee);

	/**
	 * LevelStepDown and LevelStepUp each have one form with a transitionTime and one without.
	 */
	public void LevelStepDown(EndPointData epd, int step);

	public void LevelStepDown(EndPointData epd, int step, int transitionTime);

	public void LevelStepUp(EndPointData epd, int step);

	public void LevelStepUp(EndPointData epd, int step, int transitionTime);

	/**
	 * Takes an Android Handler, the only platform type this interface imports, and returns a
	 * boolean.
	 */
	public boolean LoadDataFromZ203(Handler handler);

	public void LockDoor(EndPointData epd);

	/**
	 * Login takes a user name and password as Strings. loginUserInfo takes a User object. Both
	 * return a Status.
	 */
	public Status Login(String userName, String password);

	public void ManageLeaveNode(String address);

	public Status ModifyDeviceRoomId(String ieee, String ep, int roomId);

	public Status ModifyModeRoomId(int modeId, int roomId);

	public void ModifySuperKeyData(EndPointData epd, String oldPassword, String newPassword);

	public Status ModifyUserInfo(String userName, String oldPassword, String newPassword);

	/**
	 * The rate is an int and the direction is a MoveMode. MoveWithOnOFF has the same signature.
	 */
	public void Move(EndPointData epd, MoveMode moveMode, int rate);

	public void MoveToColorMode(EndPointData epd, int colorMode);

	/**
	 * colorTemperatureMireds and transitionTime are both ints. MoveToColorMode takes only an int
	 * colorMode.
	 */
	public void MoveToColorTemperature(EndPointData epd, int colorTemperatureMireds, int transitionTime);

	/**
	 * MoveToLevel has overloads with and without transitionTime. MoveToLevelWithOnOFF takes only
	 * the full three-argument form.
	 */
	public void MoveToLevel(EndPointData epd, int level);

	public void MoveToLevel(EndPointData epd, int level, int transitionTime);

	public void MoveToLevelWithOnOFF(EndPointData epd, int level, int transitionTime);

	public void MoveWithOnOFF(EndPointData epd, MoveMode moveMode, int rate);

	public void Mute(EndPointData epd);

	public void PanicWarn();

	public void PanicWarn(EndPointData epd);

	/**
	 * Takes a Lockstatus, the same type getLockStatusCallBack returns. keyNumber is a long here as
	 * well.
	 */
	public void PermitOperatorData(EndPointData epd, Lockstatus lockstatus, long keyNumber, String password);

	public void ReadColorMode(EndPointData epd);

	public void ReadConfigureReport(ReadConfigureRepData data);

	public void ReadControlInfoData(EndPointData epd, String userId, int index);

	public Status ReadCurrentWorkType(String ieee, String ep);

	public void ReadDimmerIllumination(EndPointData epd);

	public void ReadDoorLockControlInfo(EndPointData epd);

	public void ReadDoorLockSwitchLockRecord(EndPointData epd, String userId, int index);

	public void ReadFingerprintCount(EndPointData epd);

	public void ReadLightSamplePriod(EndPointData epd);

	public void ReadLuxToOnOff(EndPointData epd);

	public Status ReadModeConfigure(String ieee, String ep);

	public Status ReadSceneConfigure(String ieee, String ep);

	public void ReadTemperatureCalibration(EndPointData epd, TemperatureCalibrationType type);

	public void ReadUserIDList(EndPointData epd);

	/**
	 * Takes a NetWorkParam and returns a Ret. No other method declared here returns that type.
	 */
	public Ret RebuildNetworkByParam(NetWorkParam param);

	public void RecalculateEnergy(EndPointData epd);

	public void RecallScene(SceneOpeData data);

	public Status RefreshEmDeviceFunc(String ieee, String ep, int type);

	public Status RefreshFanControlFanMode(EndPointData epd);

	public void RefreshIRDisableTime(EndPointData epd);

	public void RefreshLockType(EndPointData epd);

	public Status RefreshThermostat(EndPointData epd);

	public Status RefreshThermostatLocalSetpoint(EndPointData epd);

	public Status RefreshThermostatLocalTemperature(EndPointData epd);

	public Status RefreshThermostatRelativeHumidity(EndPointData epd);

	public ArrayList<City> RegionFind();

	public void RemoveAllGroup(RemoveAllGroupData data);

	public void RemoveAllScene(SceneOpeData data);

	public void RemoveGroup(RemoveGroupData data);

	public void RemoveScene(SceneOpeData data);

	public Status RenameDoorLockMember(EndPointData epd, int userId, String name);

	public Status ReplaceDeviceIEEE(String oldIEEE, String newIEEE);

	public void RequestCommonKey(EndPointData epd);

	public Status ResetAllDeviceBindData();

	public Status ResetDeviceBindData(String ieee, String ep);

	public void SaveCurrentNetwork();

	public void SaveModeConfigure();

	public void SaveNetwork();

	public void SaveWarningMessage(WarningMessageModel message);

	public Status SceneConfigure(SceneConfigure data);

	public SendMobilePhoneMessageResult SendMobilePhoneMessageData(String ieee, String ep, String phoneNumber,
			String message, String password);

	public void SetADXL345Mode(String ieee, String ep, String mode);

	public Status SetAlarmSMSMessage(String ieee, String ep, String index, String phoneNumber, String message,
			String password);

	public Status SetAlarmTelephoneForCall(String ieee, String ep, String index, String phoneNumber,
			String password);

	public Status SetAlarmTelephoneForMsg(String ieee, String ep, String index, String phoneNumber,
			String password);

	public Status SetArmDisarmPassword(String ieee, String ep, String password);

	public void SetCIEHeartBeat(int period, int count);

	public void SetCheckArmTime(int time);

	public void SetConfigRptCurrentTime(EndPointData epd, int MinReport, int MaxReport);

	public void SetConfigRptEnergyTime(EndPointData epd, int MinReport, int MaxReport);

	public void SetConfigRptPowerTime(EndPointData epd, int MinReport, int MaxReport);

	public void SetConfigRptVoltageTime(EndPointData epd, int MinReport, int MaxReport);

	public void SetCountResetTime(EndPointData epd, int time);

	public Status SetDelayAction(String ieee, int delayTime, String action);

	/**
	 * Takes a list of DimmerLevelIllumination entries in one call. ReadDimmerIllumination takes
	 * only the endpoint and returns void.
	 */
	public void SetDimmerLevelIlluminationData(EndPointData epd, ArrayList<DimmerLevelIllumination> data);

	public void SetDoorBell(int status);

	public void SetDoorBell(EndPointData epd, ReponseDoorbellAlarm alarm);

	public void SetDuration(EndPointData epd, int duration);

	public Status SetEPPicName(String ieee, String ep, String picName);

	public void SetHeartBeatPeriod(EndPointData epd, int period, int count);

	public Status SetHouseName(HouseName houseName);

	public void SetIRDetectionTime(EndPointData epd, int time);

	public void SetIRDisableTimeAlarm(EndPointData epd, int time);

	public Status SetIpCameraInfo(int id, int roomId, String name, String picName);

	public void SetLightDetectionRange(EndPointData epd, int time);

	public void SetLightSamplePriod(EndPointData epd, int period);

	/**
	 * The coordinates are two ints, and the result is a boolean.
	 */
	public boolean SetLocation(int x, int y);

	public void SetLuxToOnOff(EndPointData epd, int DarkenesLimit, int MaximumLimitBrightness);

	public void SetMFGShadeStopeMode(EndPointData epd, int mode);

	/**
	 * The range is a float, while SetLightDetectionRange takes an int.
	 */
	public void SetMaxSampleRange(EndPointData epd, float MaxRange);

	public void SetMeasureSensitivity(EndPointData epd, int sensitivity);

	public void SetMfgColor(EndPointData epd, Zl01GMode zl01GMode);

	/**
	 * Returns a SetMobilePhoneNumberResult. SendMobilePhoneMessageData returns its own result
	 * type, SendMobilePhoneMessageResult.
	 */
	public SetMobilePhoneNumberResult SetMobilePhoneNumberData(EndPointData epd, String phoneNumber,
			String password);

	public void SetNewFanContrilMode(EndPointData epd, int mode);

	public Status SetNormallyOpenClose(String ieee, String ep, String mode, String password);

	public void SetONOFFRerverse(EndPointData epd, int setONOFFRerverse);

	public void SetOccupyWithRelayControl(EndPointData epd, int mode);

	public Status SetOnOffOutputType(String ieee, String ep, VolveType type);

	public Status SetOnoffswitchPowerOnStateRequest(String ieee, String ep, int state);

	public void SetPermitJoinOn(SetPermitJoinData data);

	public Status SetPointRaiseLower(EndPointData epd, ThermostatMode mode, float amount);

	public Status SetPowerUpRelayStateRequest(String ieee, String ep, int state);

	public void SetPrivateKeyData(EndPointData epd, String keyId, long keyNumber, String password);

	public Status SetRelayOnOff(EndPointData epd, int onOff);

	public void SetShadeMoveTime(EndPointData epd, int time);

	public void SetSoilType(EndPointData epd, int type);

	public Status SetSwitchTypeRequest(String ieee, String ep, int type);

	public Status SetSystemSynchronismTime(SetTime time);

	/**
	 * values is a float array passed with a separate long count. Nothing in this signature ties
	 * count to the array length.
	 */
	public void SetTemperatureCalibration(EndPointData epd, float[] values, long count,
			TemperatureCalibrationType type);

	public Status SetTemperatureType(String ieee, String ep, String type);

	public void SetTransTime(EndPointData epd, int time);

	public void SetWireLenght(EndPointData epd, float length);

	/**
	 * The String zoneId overload returns a SuccessOrOtherData and takes an int type. The endpoint
	 * overload takes an int zoneId with a DayNightZoneType and returns void.
	 */
	public SuccessOrOtherData SetZoneDayNight(String zoneId, int type);

	public void SetZoneDayNight(EndPointData epd, int zoneId, DayNightZoneType type);

	/**
	 * SquawkData takes its level as a SquawkLevel, while StartWarningData takes it as an int. Both
	 * take a StrobeType and an int duration.
	 */
	public void SquawkData(EndPointData epd, int squawkMode, StrobeType strobe, int duration, SquawkLevel level);

	public void StartMfgColor(EndPointData epd, Zl01GMode zl01GMode);

	public Status StartUpdateVersion(int CurrentVersion, int NewVersion);

	/**
	 * The StartWarning methods for burglar, door bell, emergency, fire and trouble all share the
	 * shape of endpoint plus int duration.
	 */
	public void StartWarningBurglar(EndPointData epd, int duration);

	public void StartWarningData(EndPointData epd, int warningMode, StrobeType strobe, int duration, int level);

	public void StartWarningDoorBell(EndPointData epd, int duration);

	public void StartWarningEmergency(EndPointData epd, int duration);

	public void StartWarningFire(EndPointData epd, int duration);

	public void StartWarningTrouble(EndPointData epd, int duration);

	public void StartWatering(EndPointData epd);

	/**
	 * Step and StepWithOnOFF take a StepMode, a step size and a transition time, all passed by the
	 * caller.
	 */
	public void Step(EndPointData epd, StepMode stepMode, int stepSize, int transitionTime);

	public void StepWithOnOFF(EndPointData epd, StepMode stepMode, int stepSize, int transitionTime);

	public void Stop(EndPointData epd);

	public void StopMfgColor(EndPointData epd);

	public void StopWarning(EndPointData epd);

	public void StopWatering(EndPointData epd);

	public void StoreScene(SceneOpeData data);

	/**
	 * Takes a TimeStruct. TimeOperation takes a java.util.Date, and SetSystemSynchronismTime takes
	 * a SetTime wrapper.
	 */
	public void SynTimeData(EndPointData epd, TimeStruct time);

	public Status SyncIrDataFromLibToDevice(String ieee, String ep, String brand, String style, int irType);

	public int SynchronismIRDataProcess();

	public Status TempIRDownLoad(String ieee, String ep, int irIndex, String brand, String style);

	public Status TempIRtoLocal(String ieee, String ep, int irIndex);

	public void TimeOperation(EndPointData epd, Date date);

	public void Toggle(EndPointData epd);

	public void TurnOff(EndPointData epd);

	public void TurnOn(EndPointData epd);

	public void UnBindDevice(UnBindDevData data);

	public SuccessOrOtherData UnByPassZone(String zoneId);

	public void UnByPassZone(EndPointData epd);

	public void UnByPassZone(EndPointData epd, int zoneId);

	public SuccessOrOtherData UnEnroll(String zoneId);

	public void UnEnroll(EndPointData epd, int zoneId);

	public void UnLockDoor(EndPointData epd);

	public void ViewGroup(ViewGroupData data);

	public void ViewScene(SceneOpeData data);

	public void WriteHeartBeatPeriod(EndPointData epd, long period);

	public void WriteIASCIEAddress(EndPointData epd, String address);

	public void WriteMessageData(EndPointData epd, String message);

	/**
	 * Returns a list of boxed Integers for an ieee/ep target, selected by type, start and count.
	 */
	public ArrayList<Integer> Z716TH(String ieee, String ep, int type, int start, int count);

	public Status ZBAddIRData(ZBAddIRData data);

	public boolean ZBBindMacroIR(BindMacroIR request);

	public void ZBCheckConnection();

	/**
	 * Both commission network creators return a boolean. The second takes the key as a String.
	 */
	public boolean ZBCreateCommissionToolDefaultNetwork();

	public boolean ZBCreateCommissionToolNetworkByKey(String netKey);

	public Status ZBDelIRData(ZBDelIRData data);

	public Status ZBDeleteIRLibData(ZBDeleteIRLibData deleteIRLibDataRequest);

	public boolean ZBDeleteMacroIRListData(DeleteMacroIRListData request);

	public boolean ZBDeviceConfigureReportCheck(boolean enable);

	public Status ZBDirectWriteIRData(DeirectWriteIRData data);

	public Status ZBDownLoadOTAFile(DownLoadOTAFile data);

	public boolean ZBEnablePermitJoinIEEECheck(boolean enable);

	public Status ZBEraseIRData(EraseIRData data);

	public Status ZBEraseSingleIRData(EraseSingleIRData data);

	public BrandArrayList ZBGetBrandDataInformation();

	public boolean ZBGetBrandList(ZBGetBrandList data);

	/**
	 * These six getters take no arguments and return Strings, including the key sequence number
	 * and key type. The matching ZBSetDefaultDevice setters take those values as SeqNum and
	 * KeyType wrapper objects.
	 */
	public String ZBGetCommissionToolDestCoordinateIEEE();

	public String ZBGetCommissionToolEXPANID();

	public String ZBGetCommissionToolNWKKEY();

	public String ZBGetCommissionToolNWKKEYSEQNUM();

	public String ZBGetCommissionToolNWKKEYTYPE();

	public String ZBGetCommissionToolPANID();

	/**
	 * The ZB lookups return EndPointData or ZBNode objects by ieee, index or nwkAddr.
	 * ZBGetEndPointCount and ZBGetZBNodeCount return ints.
	 */
	public EndPointDataArray ZBGetEndPointByIEEE(String ieee);

	public EndPointData ZBGetEndPointByIndex(int index);

	public EndPointData ZBGetEndPointByNwkAddr(String nwkAddr);

	public int ZBGetEndPointCount();

	public Status ZBGetIRData(GetIRData data);

	public Status ZBGetIRLibData(ZBGetIRLibData data);

	public Status ZBGetIRLocalData(ZBGetIRLocalData getIRLocalDataRequest);

	public void ZBGetMacroListData(GetMacroListData data);

	public boolean ZBGetStyleList(ZBGetStyleList data);

	public TimeStr ZBGetTime();

	public ZBNode ZBGetZBNodeByIEEE(String ieee);

	public ZBNode ZBGetZBNodeByIndex(int index);

	public ZBNode ZBGetZBNodeByNwkAddr(String nwkAddr);

	public int ZBGetZBNodeCount();

	/**
	 * The IR request methods take one request object each and return a Status. The IRtoZigBee
	 * variants reuse the same request types: EraseIRData, EraseSingleIRData, GetIRData, IRLearn
	 * and WriteIRData.
	 */
	public Status ZBIRApply(IRApply irApplyRequest);

	public Status ZBIRLearn(IRLearn irLearnRequest);

	public Status ZBIRtoZigBeeEraseIRData(EraseIRData data);

	public Status ZBIRtoZigBeeEraseSingleIRData(EraseSingleIRData data);

	public Status ZBIRtoZigBeeGetIRData(GetIRData data);

	public Status ZBIRtoZigBeeLearn(IRLearn irLearnRequest);

	public Status ZBIRtoZigBeeWriteIRData(WriteIRData data);

	public Status ZBImportIRLib(ZBImportIRLib data);

	/**
	 * Takes an int GsType and returns a Time.
	 */
	public Time ZBInitializeGS(int GsType);

	public Status ZBIrRemoteAC(ZBIrRemoteAC irRemoteAC);

	/**
	 * ZBIrRemoteControl returns a boolean, while the AC, DVD, projector, set-top box and TV remote
	 * methods around it return a Status.
	 */
	public boolean ZBIrRemoteControl(ZBIrRemoteControl irRemoteControl);

	public Status ZBIrRemoteDVD(ZBIrRemoteDVD irRemoteDVD);

	public Status ZBIrRemoteProjector(ZBIrRemoteProjector irRemoteProjector);

	public Status ZBIrRemoteSTB(ZBIrRemoteSTB irRemoteSTB);

	public Status ZBIrRemoteTV(ZBIrRemoteTV irRemoteTV);

	/**
	 * The startup parameter methods return booleans. Restore and save take the same
	 * StartupParameters type, and reset takes a ResetStartupParameters.
	 */
	public boolean ZBResetStartupParameters(ResetStartupParameters startparameters);

	public boolean ZBRestoreStartupParameters(StartupParameters data);

	public boolean ZBSaveStartupParameters(StartupParameters data);

	public Status ZBSendRawMessageToComPort(SendRawMessageToComPort data);

	/**
	 * Takes the link key as a bare String and returns void. ZBSetDefaultDeviceLinkKey takes a
	 * DeviceLinkKey wrapper and returns a boolean.
	 */
	public void ZBSetCommissionToolDestLinkKey(String linkKey);

	/**
	 * Each ZBSetDefaultDevice setter takes exactly one wrapper object and returns a boolean.
	 */
	public boolean ZBSetDefaultDeviceChannelmask(Channelmask data);

	public boolean ZBSetDefaultDeviceExPanid(DeviceExPan data);

	public boolean ZBSetDefaultDeviceLinkKey(DeviceLinkKey deviceLinkKey);

	public boolean ZBSetDefaultDeviceNetworkKeySeqNum(SeqNum seqNumRequest);

	public boolean ZBSetDefaultDeviceNetworkKeyType(KeyType keyTypeRequest);

	public boolean ZBSetDefaultDeviceNetworkManagerAddress(
			NetworkManagerAddress networkManagerAddress);

	public boolean ZBSetDefaultDeviceNwkKey(DeviceNwkKey data);

	public boolean ZBSetDefaultDevicePanid(DevicePan data);

	public boolean ZBSetDefaultDeviceProtocolVersion(
			ProtocolVersion protocolVersionRequest);

	public boolean ZBSetDefaultDeviceRestartDevice(RestartDevice data);

	public boolean ZBSetDefaultDeviceRestartDeviceByParam(
			RestartDeviceByParam data);

	public boolean ZBSetDefaultDeviceShortAddress(Point data);

	public boolean ZBSetDefaultDeviceStackProfile(StackProfile stackProfileRequest);

	public boolean ZBSetDefaultDeviceStartupControl(StartupControl data);

	public boolean ZBSetDefaultDeviceTrustCenterMasterKey(
			CenterMasterKey centerMasterKey);

	public boolean ZBSetDefaultDeviceUseInsecureJoin(
			InsecureJoin useInsecureJoinRequest);

	public boolean ZBSetDefaultDevicetrustCenterAddress(
			DevicetrustCenterAddress trustCenterAddress);

	public void ZBSetINTHRegisterThreshoud(RegisterThreshoud registerThreshoud);

	public void ZBSetReportTime(SetReportTime data);

	/**
	 * Recording starts with a Macroname and returns a boolean. It stops with an EPStopRecordMacro
	 * and returns a MacroStatus.
	 */
	public boolean ZBStartRecordMacro(Macroname request);

	/**
	 * The test starts with an int channel and stops with the no-argument ZBStop_RF_TX_Test.
	 */
	public void ZBStart_RF_TX_Test(int channel);

	public MacroStatus ZBStopRecordMacro(EPStopRecordMacro request);

	public boolean ZBStopSynIRData(ZBStopSynIRData stopSynIRDataRequest);

	public void ZBStop_RF_TX_Test();

	public Status ZBSyncIRData(ZBSyncIRData syncIRDataRequest);

	public Status ZBSyncMacroIRData(SyncMacroIRData request);

	public Status ZBWriteIRData(WriteIRData data);

	/**
	 * Takes an int mode and returns an int.
	 */
	public int ZbDoMode(int mode);

	public ZoneRec ZoneInfo(EndPointData epd, int zoneId);

	/**
	 * Returns a DelDeviceCheckMainData object rather than a Status. Index and deviceIndex are
	 * separate ints.
	 */
	public DelDeviceCheckMainData addDeviceCheckMainData(int Index,
			String Ieee, String version, int status, int deviceIndex);

	public Status addFamilyPageEp(String ieee, String ep, int type);

	public Status addFamilyPageMode(int modeId);

	public Status addIpcamBindPresetPoint(String ipcamIeee, String presetPoint, String ieee, String ep);

	public Status addLocationActiveInfo(String info);

	/**
	 * addOrUpdate and delete take the same four Strings and both return an int.
	 */
	public int addOrUpdate(String type, String id, String name, String value);

	public Status addPresetPointInfo(String ipcamIeee, String presetPoint);

	public Status addSmartPageEp(String ieee, String ep, int type);

	public Status addSmartPageMode(int modeId);

	/**
	 * Returns a Result, as dropres and pushAppLoginInfo do, rather than a Status.
	 */
	public Result addTFLoginUser(String userName, String password, String houseId, String role);

	public Status addUser(UserInfo userInfo);

	public LockWay alertLockTypeCallBack(EndPointData epd, ZBAttribute Attr);

	public Status applyshareIr(ApplyShareIr data);

	public Status bindDoorLockOperation(EndPointData epd, int userId);

	public Status changeDeviceName(String ieee, String ep, String name, String picName);

	public Status changePresetPointDisplayName(String ipcamIeee, String presetPoint, String displayName);

	/**
	 * Turns a single String into an EndPointData.
	 */
	public EndPointData conver2Endpoint(String data);

	public InviteCode createInviteCode();

	public Status delDelayAction(int index);

	public Status delFamilyPageEp(String ieee, String ep, int type);

	public Status delFamilyPageMode(int modeId);

	/**
	 * HVAC entries and IAS rules are removed by int index. editHVAC and editIASRule take whole
	 * objects, and getHVAC and getIASRule return arrays selected by index.
	 */
	public Status delHVAC(int index);

	public Status delIASRule(int index);

	public Status delIpcamBindPresetPoint(String ipcamIeee, String presetPoint, String ieee, String ep);

	public Status delLocationActiveInfo(String info, int index);

	public Status delPresetPointInfo(String ipcamIeee, String presetPoint);

	public Status delSmartPageEp(String ieee, String ep, int type);

	public Status delSmartPageMode(int modeId);

	public int delete(String type, String id, String name, String value);

	public Status deleteDoorLockOperation(EndPointData epd, int userId, int userType, String password);

	public Status deleteIPCameraInfo(String ipcamIeee);

	public Result dropres(String id);

	public Status editHVAC(HVAC hvac);

	public Status editIASRule(IASRule rule);

	/**
	 * find narrows results by ieee within a houseId. findHouseDevices takes only the houseId.
	 */
	public ArrayList<CloudDevice> find(String houseId, String ieee);

	public ArrayList<CloudDevice> findHouseDevices(String houseId);

	public Status getAutoModeStatus(EndPointData epd);

	public Status getAutoModeTemp(EndPointData epd);

	public float getBatteryVoltageCallBack(EndPointData epd, ZBAttribute Attr);

	public CloudBrandStyleModelArray getBrandModelsFromCloud(String brand, int irType);

	public int getBrightnessCallBack(EndPointData epd, ZBAttribute Attr);

	public CityInfoItemArray getCityInfo(String cityName);

	public CloudAdvMessageArray getCloudAdvMessage(String houseId, String language);

	public int getColorLevelCallBack(EndPointData epd, ZBAttribute Attr);

	public int getCurrentCallBack(EndPointData epd, ZBAttribute Attr);

	public DelayActionDataArray getDelayActionDataArray();

	public DeviceACIRData getDeviceACIRData(String ieee, String ep);

	public DeviceCheckDataArray getDeviceCheckData();

	public DeviceCheckMainDataArray getDeviceCheckMainData();

	public DeviceCheckSubDataArray getDeviceCheckSubData(int mainIndex);

	public DeviceStatusCountArray getDeviceStatusCountArray();

	public EnergyCalcItemArray getEnergyCalc(String houseId, Date date, String ieee, int type);

	public float getEnergyCallBack(EndPointData epd, ZBAttribute Attr);

	public EnergyDataArray getEnergyData(String houseId);

	public GetEnergySettingItemArray getEnergySettingData(GetEnergySettingParam param);

	public SummaryData getFamilyAbstractInfo();

	public FamilyPageModeAndEPList getFamilyPageModeAndEP();

	public int getGsmrssiCallBack(EndPointData epd, ZBAttribute Attr);

	/**
	 * startTime and endTime are Strings here and in getHistoryWarnData, unlike getEnergyCalc,
	 * which takes a Date.
	 */
	public HTReportModel getHTReportData(String houseId, String ieee, String ep, String startTime, String endTime);

	public HVACArray getHVAC(int index);

	public long getHeartBeatCallBack(EndPointData epd, ZBAttribute Attr);

	public HistoryWarnDataArray getHistoryWarnData(String houseId, String startTime, String endTime);

	public float getHumidityCallBack(EndPointData epd, ZBAttribute Attr);

	public IASRuleArray getIASRule(int index);

	public int getIRDetectionTimeCallBack(EndPointData epd,
			ZBAttribute Attr);

	public int getIRDisableTimeCallBack(EndPointData epd, ZBAttribute Attr);

	public PresetPointBindArray getIpcamBindPresetPointList(String ipcamIeee, String presetPoint);

	public PresetPointArray getIpcamPresetPointList(String ipcamIeee);

	public int getLevelCallBack(EndPointData epd, ZBAttribute Attr);

	public PhotoInfoBack getList(GetPhotoModel model);

	public LocationActiveInfoArray getLocationActiveInfo();

	public Lockstatus getLockStatusCallBack(EndPointData epd, ZBAttribute Attr);

	public NddData getNdd();

	public BusyStatus getOccupiedCallBack(EndPointData epd, ZBAttribute Attr);

	public OnOffStatus getOnOffStatusCallBack(EndPointData epd, ZBAttribute Attr);

	public DoorState getOpenCloseStatusCallBack(EndPointData epd,
			ZBAttribute Attr);

	public float getPHValue(EndPointData epd);

	public int getPowerCallBack(EndPointData epd, ZBAttribute Attr);

	public RoomTempAndhumidityDatas getRoomTempAndhumidityDatas(int roomId);

	public String getRouterIntenerIEEE();

	public float getSoilPHCallBack(EndPointData epd, ZBAttribute Attr);

	public float getTemperatureCallBack(EndPointData epd, ZBAttribute Attr);

	public TemperatureIeeeEp getTemperatureType();

	/**
	 * The thermostat callbacks return Strings, while getTemperatureCallBack and
	 * getHumidityCallBack return floats.
	 */
	public String getThermostatLocalTemperatureCallBack(EndPointData epd, ZBAttribute Attr);

	public String getThermostatOccupiedCoolingSetpointCallBack(EndPointData epd, ZBAttribute Attr);

	public String getThermostatOccupiedHeatingSetpointCallBack(EndPointData epd, ZBAttribute Attr);

	public String getThermostatRelativeHumidityCallBack(EndPointData epd, ZBAttribute Attr);

	public String getThermostatSystemModeCallBack(EndPointData epd, ZBAttribute Attr);

	public int getUltravioletCallBack(EndPointData epd, ZBAttribute Attr);

	public UserAccount getUserAccountNumberBack(UserInfoReq request);

	public int getVoltageCallBack(EndPointData epd, ZBAttribute Attr);

	public Status gotoPresetPoint(String ipcamIeee, String presetPoint);

	public Status initSetUser(String userName, String password, String houseId);

	public Status localIASCIEGetZoneWarningStatus(String ieee, String ep);

	public Status loginUserInfo(User user);

	public void moveToColorRGB(EndPointData epd, int redValue, int greenValue, int blueValue, int transitionTime);

	/**
	 * Takes a source and a target, each given as ieee, ep and type.
	 */
	public Status orderFamilyPageEp(String ieee, String ep, int type, String targetIeee, String targetEp,
			int targetType);

	public Status overturnCameraScreen(String ipcamIeee, String ep, String mode);

	public Result pushAppLoginInfo(AppLoginInfo info);

	public EndPointDataArray queryEndpoint(String ieee, boolean refresh);

	public Status reBootZ203();

	public Status sendRawMessageToComPort(RawMessageModel data);

	public Status setAutoModeStatus(EndPointData epd, int status);

	public Status setAutoModeTemp(EndPointData epd, float temperature);

	/**
	 * Returns an int, unlike most setters here, which return a Status.
	 */
	public int setEnergySettingData(EnergySettingParam param);

	public Status setEpOrder(String ieee, String ep, String targetIeee, String targetEp);

	public Status setIpcamSerialNumber(String ipcamIeee, int serialNumber);

	public Status setWiFiSSIDandPassWord(String ieee, String ssid, String password);

	public Status setZoneWarningStatus(String ieee, String ep, int status);

	/**
	 * Takes an IrShareModel and returns a ShareUid. applyshareIr takes an ApplyShareIr and returns
	 * a Status.
	 */
	public ShareUid shareIr(IrShareModel data);

	/**
	 * Capture starts with an int count and stops with only ieee and ep. Both return a boolean.
	 */
	public boolean startCapturePic(String ieee, String ep, int count);

	public boolean stopCapturePic(String ieee, String ep);

	public Status unBindDoorLockOperation(EndPointData epd, int userId, int userType);

	public Status updateIPCamUserNameAndPwd(String ipcamIeee, String userName, String password);

	/**
	 * Takes a ZBAlarmMessage, one of the two message types this interface imports, and returns a
	 * boolean.
	 */
	public boolean updateZoneIASStatus(ZBAlarmMessage message);

	public Status waterbyRoomIndex(int roomIndex, int duration);

	/**
	 * Camera records are keyed by ipcamIeee. The IP address, user name and password are all passed
	 * as Strings.
	 */
	public Status zbAddIpcamInfo(String ipcamIeee, int roomId, String name, String ip, String userName,
			String password);

	public Status zbAddRoomDataMain(int roomId, String roomName, String picName, String ieee, int floor, String ep,
			int order, int type, String description);

	public IpcamPic zbGetIpCamSnapShot(String ipcamIeee);

	public Status zbIpcamInfoSort(String order);

	public Status zbManualSetIpcamInfo(int roomId, String ip, String name);

	/**
	 * Takes no arguments and returns a Status.
	 */
	public Status zbSearchIpcamInfo();
}
