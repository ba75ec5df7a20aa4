/*
 * Exposes the SDK as one static facade: nearly every method passes its arguments unchanged to a
 * single shared Func implementation and returns that call's result, so the real behaviour lives in
 * whichever Func is installed. The implementation comes from FuncFactory when the class loads, and
 * SetAPIImplement can swap it, which changes the target of every later call. Some methods skip
 * Func: connection setup and status go to HttpImpl, MessageReceiver and CloudChannel, and
 * warning-message, device, room, zone, mode, camera and house records go to DBManager and
 * DBManagerCommon instances. Only a handful of methods check for a missing implementation and
 * return a fallback; the rest require func to be non-null.
 */
package com.calvato.zigbulter.common.func;

import android.os.Handler;
import android.util.Log;

import com.calvato.zigbulter.common.func.http.params.ShareUid;
import com.calvato.zigbulter.common.func.http.params.cloud.EnergySettingParam;
import com.calvato.zigbulter.common.func.http.params.cloud.GetEnergySettingParam;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.impl.db.DBManagerCommon;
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
import com.calvato.zigbulter.common.func.model.HouseInfo;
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
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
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
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.ModeStruct;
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
import com.calvato.zigbulter.common.func.model.RoomStruct;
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
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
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
import com.calvato.zigbulter.common.func.xmpp.CloudChannel;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.ZBAlarmMessage;
import com.calvato.zigbulter.common.message.ZBAttribute;

import java.util.ArrayList;
import java.util.Date;

/**
 * SDK的接口类
 *
 */
public class API {

    /**
     * The one implementation used by every Func-backed method in this class. It starts as null and
     * is filled by the static initializer, so it is null only if the factory returned null or
     * SetAPIImplement was later given null.
     */
    private static Func func = null;

    static {
        // Runs once, when the class is first initialized and before any static method body runs,
        // so the factory's choice is in place for the very first call unless something replaces
        // it.
        func = FuncFactory.getFunc();
    }

    /**
     * 设置经纬度
     *
     * @param latitude
     * @param longitude
     * @return
     */
    public static boolean SetLocation(final int latitude, final int longitude) {
        // One of the few guarded entry points: with no implementation installed it reports false
        // instead of dereferencing null.
        if (func == null)
            return false;
        // Both coordinates are ints and are forwarded in latitude, longitude order; nothing is
        // scaled or converted here, so any fixed-point encoding is the caller's and the
        // implementation's business.
        return func.SetLocation(latitude, longitude);
    }

    /**
     * 设置SDK的具体实现类
     *
     * @param func 实现Func的类
     */
    public static void SetAPIImplement(final Func func) {
        // Replaces the shared implementation for every later call in this class, including the
        // factory default. If null is passed, the guarded methods fall back to their defaults
        // (false, null, empty arrays, ErrorOccurs) and the unguarded ones throw
        // NullPointerException when they dereference func.
        API.func = func;
    }

    /**
     * 获取当前接口的实现类。
     *
     * @return
     */
    public static Func GetAPIImplement() {
        // Returns the live instance itself, not a copy, so a caller holding it sees the same
        // object the facade uses until SetAPIImplement replaces it.
        return API.func;
    }

    /**
     * SDK 初始化方法。
     *
     * @param type    SDK的连接类型
     * @param handler 通知SDK连接状态的接口。
     * @return -
     */
    public static boolean connect(final int type, final Handler handler) {
        // Bypasses Func entirely: connection setup is handled by HttpImpl.connect, and the Handler
        // goes with it. The type value is passed through untouched, so it works before or without
        // an installed implementation.
        return HttpImpl.connect(type, handler);
    }

    /**
     * SDK初始化方法，与connect相同，但翻转网络的状态。
     *
     * @param type SDK的连接类型
     * @return
     */
    public static boolean connectInverse(final int type, final Handler handler) {
        // Same bypass as connect, routed to HttpImpl.connectInverse; the Handler is forwarded too,
        // even though the Javadoc only lists type.
        return HttpImpl.connectInverse(type, handler);
    }

    /**
     * 检测当前的网络状态，返回true表示处于可以连接的状态。
     *
     * @return true or false
     */
    public static boolean IsConnect() {
        // Answers from HttpImpl.isNetConnect without touching func, so it is usable before an
        // implementation is installed.
        return HttpImpl.isNetConnect();
    }

    /**
     * 一次读取全部的结点数据。
     *
     * @return
     */
    public static NodeDataArray GetZBNode() {
        // Unguarded: requires an installed implementation, otherwise the dereference throws.
        return func.GetZBNode();
    }

    /**
     * 获取本地所有endpoint节点的信息。
     *
     * @param cache 是否使用缓存
     * @return
     */
    public static EndPointDataArray GetEndPoint(final boolean cache) {
        // Logs the cache flag and the implementation reference at error level under the tag
        // "endpoint" on every call, including when func is null, which makes a missing
        // implementation visible in the log.
        Log.e("endpoint", "cache" + cache + " func:" + func);
        // Guarded, but the fallback is null rather than an empty EndPointDataArray, so callers
        // must null-check the result; when an implementation exists, the cache flag is forwarded
        // as given.
        return func == null ? null : func.GetEndPoint(cache);
    }

    /**
     * 根据ieee 地址来读取endpoint 节点的数据。
     *
     * @param ieee 节点的ieee地址
     * @return
     */
    public static EndPointDataArray GetEndPointByIEEE(final String ieee) {
        // No null guard here, unlike GetEndPoint. It routes to Func.GetEndPointByIEEE, a different
        // Func method from the one ZBGetEndPointByIEEE below uses, even though both take an ieee
        // string and return an EndPointDataArray.
        return func.GetEndPointByIEEE(ieee);
    }

    /**
     * 绑定设备。
     *
     * @param bindDevData 需要配置的数据
     */
    public static void BindDevice(final BindDevData bindDevData) {
        // Returns nothing, so a caller cannot learn the outcome of the bind from this call;
        // CheckDeviceBind is the synchronous way to query a binding afterwards.
        func.BindDevice(bindDevData);
    }

    /**
     * 解绑定。
     *
     * @param unBindDevData
     */
    public static void UnBindDevice(final UnBindDevData unBindDevData) {
        // Counterpart of BindDevice with its own request type; it also returns nothing.
        func.UnBindDevice(unBindDevData);
    }

    /**
     * Takes no arguments and returns nothing; which nodes are cleared is decided by the
     * implementation.
     */
    public static void ClearNode() {
        func.ClearNode();
    }

    /**
     * 删除设备
     *
     * @param ieee 需要删除的节点的ieee 地址
     * @return true or false
     */
    public static boolean DeleteNode(final String ieee) {
        // Returns the implementation's success flag for the node with the given ieee; the string
        // is not validated or normalized here.
        return func.DeleteNode(ieee);
    }

    /**
     * 让节点离开网络
     *
     * @param ieee 需要移除的节点的ieee地址
     */
    public static void ManageLeaveNode(final String ieee) {
        // Unlike DeleteNode, this returns nothing, so success has to be observed some other way.
        func.ManageLeaveNode(ieee);
    }

    /**
     * 检测两个设备是否绑定
     *
     * @param checkBindDevData 检测的设备数据
     * @return true 绑定 or false 没有绑定
     */
    public static boolean CheckDeviceBind(final CheckBindDevData checkBindDevData) {
        // Returns the implementation's answer as is, with no caching in this class, so each call
        // asks again.
        return func.CheckDeviceBind(checkBindDevData);
    }

    /**
     * 添加一个设备。
     *
     * @param ieee
     */
    public static void AddDeviceByIEEE(final String ieee) {
        // Takes only an ieee string and returns nothing; AddDevice further down takes the same
        // string but returns a Status.
        func.AddDeviceByIEEE(ieee);
    }

    /**
     * 创建一个新的网络。
     *
     * @param netWorkParam 设置新的网络的数据
     * @return Ret对象，描述是否成功
     */
    public static Ret RebuildNetworkByParam(final NetWorkParam netWorkParam) {
        // The NetWorkParam is forwarded as given, and the Ret comes straight from the
        // implementation with no interpretation here.
        return func.RebuildNetworkByParam(netWorkParam);
    }

    /**
     * 检测设备是否存活
     *
     * @param checkDeviceAlive
     * @return
     */
    public static boolean CheckDeviceAlive(final CheckDeviceAlive checkDeviceAlive) {
        // The liveness flag is computed entirely by the implementation from the CheckDeviceAlive
        // request.
        return func.CheckDeviceAlive(checkDeviceAlive);
    }

    /**
     * 获取当前SDK的版本号
     *
     * @return 返回的是当前版本号的数据
     */
    public static String GetSDKVersion() {
        // The version text comes from the installed implementation, so swapping it with
        // SetAPIImplement can change what this reports.
        return func.GetSDKVersion();
    }

    /**
     * 保存网络数据
     */
    public static void SaveNetwork() {
        // SaveNetwork and SaveCurrentNetwork are two separate Func calls with no arguments and no
        // result.
        func.SaveNetwork();
    }

    /**
     * 保存当前的网络数据
     */
    public static void SaveCurrentNetwork() {
        // Differs from SaveNetwork only in which Func method it invokes.
        func.SaveCurrentNetwork();
    }

    /**
     * 获取本地的警报句柄
     *
     * @return
     */
    public static LocalCIEHandleData GetLocalCIEHandle() {
        // Unguarded getter; the returned object comes straight from the implementation.
        return func.GetLocalCIEHandle();
    }

    /**
     * 获取当前网络中的节点数量。
     *
     * @return 节点数量
     */
    public static int ZBGetZBNodeCount() {
        // Pairs with ZBGetZBNodeByIndex: an index walk should stay below this count, but neither
        // method checks the bound here. For a count of 3, the indices to pass would be 0, 1 and 2
        // if the implementation counts from zero.
        return func.ZBGetZBNodeCount();
    }

    /**
     * 根据ieee地址获取ZBNode节点
     *
     * @param ieee 代表的是节点的ieee 地址
     * @return 返回的是一个ZBNode 对象
     */
    public static ZBNode ZBGetZBNodeByIEEE(final String ieee) {
        // Lookup keyed by the ieee string; what a miss returns is decided by the implementation.
        return func.ZBGetZBNodeByIEEE(ieee);
    }

    /**
     * 根据nwk地址来获取ZBNode节点。
     *
     * @param nwk nwk地址
     * @return 该nwk地址对应的ZBNode节点
     */
    public static ZBNode ZBGetZBNodeByNwkAddr(final String nwk) {
        // Same node lookup, keyed by the network address string instead of the ieee.
        return func.ZBGetZBNodeByNwkAddr(nwk);
    }

    /**
     * 根据索引获取ZBNode节点
     *
     * @param index
     * @return
     */
    public static ZBNode ZBGetZBNodeByIndex(final int index) {
        // The index is forwarded unchecked; see ZBGetZBNodeCount for the count to iterate against.
        return func.ZBGetZBNodeByIndex(index);
    }

    /**
     * 获取Endpoint的数量
     *
     * @return 返回的是Endpoint的数量
     */
    public static int ZBGetEndPointCount() {
        // Pairs with ZBGetEndPointByIndex the same way the node count pairs with the node index
        // lookup.
        return func.ZBGetEndPointCount();
    }

    /**
     * 根据ieee地址获取该节点下属的endpoint结点
     *
     * @param ieee ieee表示的是指定节点的ieee地址
     * @return 返回结点为ieee地址的多个endpoint数据
     */
    public static EndPointDataArray ZBGetEndPointByIEEE(final String ieee) {
        // Returns an array because one node can expose several endpoints; it goes to
        // Func.ZBGetEndPointByIEEE.
        return func.ZBGetEndPointByIEEE(ieee);
    }

    /**
     * 根据NWK 网络地址来获取一个endpoint的数据。
     *
     * @param nwk nwk网络的地址
     * @return 该地址对应的endpoint
     */
    public static EndPointData ZBGetEndPointByNwkAddr(final String nwk) {
        // Returns a single EndPointData for the network address, not an array like the ieee
        // lookup.
        return func.ZBGetEndPointByNwkAddr(nwk);
    }

    /**
     * 根据endpoint的索引获取该endpoint节点
     *
     * @param index endpoint的索引值
     * @return 返回的是一个endpoint节点
     */
    public static EndPointData ZBGetEndPointByIndex(final int index) {
        // The index is forwarded without any range check.
        return func.ZBGetEndPointByIndex(index);
    }

    /**
     * 设置控制节点的link key的值
     *
     * @param key key的值
     */
    public static void ZBSetCommissionToolDestLinkKey(final String key) {
        // The commission-tool calls start here. They read or write the control node's network
        // parameters through Func, and this one writes the destination link key as a string.
        func.ZBSetCommissionToolDestLinkKey(key);
    }

    /**
     * 获取控制节点的EXPANID
     *
     * @return 控制节点的EXPANID
     */
    public static String ZBGetCommissionToolEXPANID() {
        // The string getters for EXPANID, PANID, NWKKEY, key sequence number, key type and
        // coordinator ieee each return the implementation's string unchanged.
        return func.ZBGetCommissionToolEXPANID();
    }

    /**
     * 返回控制节点的PANID值
     *
     * @return 控制节点的PANID
     */
    public static String ZBGetCommissionToolPANID() {
        // Read-only; the setter counterpart for the PAN id is ZBSetDefaultDevicePanid further
        // down.
        return func.ZBGetCommissionToolPANID();
    }

    /**
     * 获取控制节点的NWKKEY的数据值
     *
     * @return 控制节点的NWKKEY
     */
    public static String ZBGetCommissionToolNWKKEY() {
        // Returns the key as the implementation formats it; no decoding happens here.
        return func.ZBGetCommissionToolNWKKEY();
    }

    /**
     * 返回控制节点的NWKKEYSEQNUM
     *
     * @return NWKKEYSEQNUM
     */
    public static String ZBGetCommissionToolNWKKEYSEQNUM() {
        return func.ZBGetCommissionToolNWKKEYSEQNUM();
    }

    /**
     * 用来获取控制节点的NWKKEYTYPE的值
     *
     * @return string 的NWKKEYTYPE值
     */
    public static String ZBGetCommissionToolNWKKEYTYPE() {
        return func.ZBGetCommissionToolNWKKEYTYPE();
    }

    /**
     * 获取协调器的IEEE地址
     *
     * @return 返回的是一个string
     */
    public static String ZBGetCommissionToolDestCoordinateIEEE() {
        // Returns the coordinator's ieee as a string, in whatever form the implementation
        // produces.
        return func.ZBGetCommissionToolDestCoordinateIEEE();
    }

    /**
     * 创建一个default值的网络
     */
    public static boolean ZBCreateCommissionToolDefaultNetwork() {
        // No arguments; the boolean reports whether the implementation created the default
        // network.
        return func.ZBCreateCommissionToolDefaultNetwork();
    }

    /**
     * 通过网络key来创建一个网络
     *
     * @param key 网络的key
     * @return 是否创建成功
     */
    public static boolean ZBCreateCommissionToolNetworkByKey(final String key) {
        // The key string is forwarded as given, and the boolean result is the implementation's.
        return func.ZBCreateCommissionToolNetworkByKey(key);
    }

    /**
     * 设置默认设备的短地址
     *
     * @param point
     * @return
     */
    public static boolean ZBSetDefaultDeviceShortAddress(final Point point) {
        // The ZBSetDefaultDevice* setters start here. Each takes one parameter wrapped in its own
        // model type and returns the implementation's success flag; none of them checks its
        // argument in this class.
        return func.ZBSetDefaultDeviceShortAddress(point);
    }

    /**
     * Extended PAN id setter; it takes a DeviceExPan model.
     */
    public static boolean ZBSetDefaultDeviceExPanid(final DeviceExPan deviceExPan) {
        return func.ZBSetDefaultDeviceExPanid(deviceExPan);
    }

    public static boolean ZBSetDefaultDevicePanid(final DevicePan devicePan) {
        return func.ZBSetDefaultDevicePanid(devicePan);
    }

    public static boolean ZBSetDefaultDevicetrustCenterAddress(final DevicetrustCenterAddress devicetrustCenterAddress) {
        return func.ZBSetDefaultDevicetrustCenterAddress(devicetrustCenterAddress);
    }

    public static boolean ZBSetDefaultDeviceNwkKey(final DeviceNwkKey deviceNwkKey) {
        return func.ZBSetDefaultDeviceNwkKey(deviceNwkKey);
    }

    public static boolean ZBSetDefaultDeviceLinkKey(final DeviceLinkKey deviceLinkKey) {
        return func.ZBSetDefaultDeviceLinkKey(deviceLinkKey);
    }

    public static boolean ZBSetDefaultDeviceStartupControl(final StartupControl startupControl) {
        return func.ZBSetDefaultDeviceStartupControl(startupControl);
    }

    /**
     * RestartDevice and RestartDeviceByParam further down are separate setters with separate model
     * types.
     */
    public static boolean ZBSetDefaultDeviceRestartDevice(final RestartDevice restartDevice) {
        return func.ZBSetDefaultDeviceRestartDevice(restartDevice);
    }

    /**
     * The channel mask travels in a Channelmask model; it is not validated here.
     */
    public static boolean ZBSetDefaultDeviceChannelmask(final Channelmask channelmask) {
        return func.ZBSetDefaultDeviceChannelmask(channelmask);
    }

    /**
     * The insecure-join choice travels in an InsecureJoin model and goes unchanged to the
     * implementation.
     */
    public static boolean ZBSetDefaultDeviceUseInsecureJoin(final InsecureJoin insecureJoin) {
        return func.ZBSetDefaultDeviceUseInsecureJoin(insecureJoin);
    }

    public static boolean ZBSetDefaultDeviceProtocolVersion(final ProtocolVersion protocolVersion) {
        return func.ZBSetDefaultDeviceProtocolVersion(protocolVersion);
    }

    public static boolean ZBSetDefaultDeviceStackProfile(final StackProfile stackProfile) {
        return func.ZBSetDefaultDeviceStackProfile(stackProfile);
    }

    public static boolean ZBSetDefaultDeviceTrustCenterMasterKey(final CenterMasterKey centerMasterKey) {
        return func.ZBSetDefaultDeviceTrustCenterMasterKey(centerMasterKey);
    }

    /**
     * The sequence number and key type setters below pair with the NWKKEYSEQNUM and NWKKEYTYPE
     * getters above.
     */
    public static boolean ZBSetDefaultDeviceNetworkKeySeqNum(final SeqNum seqNum) {
        return func.ZBSetDefaultDeviceNetworkKeySeqNum(seqNum);
    }

    public static boolean ZBSetDefaultDeviceNetworkKeyType(final KeyType keyType) {
        return func.ZBSetDefaultDeviceNetworkKeyType(keyType);
    }

    public static boolean ZBSetDefaultDeviceNetworkManagerAddress(final NetworkManagerAddress networkManagerAddress) {
        return func.ZBSetDefaultDeviceNetworkManagerAddress(networkManagerAddress);
    }

    /**
     * Same boolean-result pattern as ZBSetDefaultDeviceRestartDevice, with a RestartDeviceByParam
     * model.
     */
    public static boolean ZBSetDefaultDeviceRestartDeviceByParam(final RestartDeviceByParam restartDeviceByParam) {
        return func.ZBSetDefaultDeviceRestartDeviceByParam(restartDeviceByParam);
    }

    /**
     * Save, restore and reset of startup parameters form a trio: save and restore share the
     * StartupParameters type, while reset takes its own ResetStartupParameters type.
     */
    public static boolean ZBSaveStartupParameters(final StartupParameters startupParameters) {
        return func.ZBSaveStartupParameters(startupParameters);
    }

    public static boolean ZBRestoreStartupParameters(final StartupParameters startupParameters) {
        return func.ZBRestoreStartupParameters(startupParameters);
    }

    public static boolean ZBResetStartupParameters(final ResetStartupParameters resetStartupParameters) {
        return func.ZBResetStartupParameters(resetStartupParameters);
    }

    /**
     * IR learn and data calls return a Status from the implementation. The ZBIRtoZigBee* methods
     * below reuse the same request types (IRLearn, GetIRData, WriteIRData, EraseIRData,
     * EraseSingleIRData) but call separate Func methods.
     */
    public static Status ZBIRLearn(final IRLearn iRLearn) {
        return func.ZBIRLearn(iRLearn);
    }

    public static Status ZBIRApply(final IRApply iRApply) {
        return func.ZBIRApply(iRApply);
    }

    public static Status ZBGetIRData(final GetIRData getIRData) {
        return func.ZBGetIRData(getIRData);
    }

    public static Status ZBWriteIRData(final WriteIRData writeIRData) {
        return func.ZBWriteIRData(writeIRData);
    }

    /**
     * Takes a different request type from ZBWriteIRData and calls Func.ZBDirectWriteIRData.
     */
    public static Status ZBDirectWriteIRData(final DeirectWriteIRData deirectWriteIRData) {
        return func.ZBDirectWriteIRData(deirectWriteIRData);
    }

    public static Status ZBEraseIRData(final EraseIRData eraseIRData) {
        return func.ZBEraseIRData(eraseIRData);
    }

    /**
     * Erases one entry, where ZBEraseIRData takes the broader EraseIRData request.
     */
    public static Status ZBEraseSingleIRData(final EraseSingleIRData eraseSingleIRData) {
        return func.ZBEraseSingleIRData(eraseSingleIRData);
    }

    /**
     * ZigBee-side counterpart of ZBIRLearn; it takes the same IRLearn request.
     */
    public static Status ZBIRtoZigBeeLearn(final IRLearn iRLearn) {
        return func.ZBIRtoZigBeeLearn(iRLearn);
    }

    public static Status ZBIRtoZigBeeGetIRData(final GetIRData getIRData) {
        return func.ZBIRtoZigBeeGetIRData(getIRData);
    }

    public static Status ZBIRtoZigBeeWriteIRData(final WriteIRData writeIRData) {
        return func.ZBIRtoZigBeeWriteIRData(writeIRData);
    }

    public static Status ZBIRtoZigBeeEraseIRData(final EraseIRData eraseIRData) {
        return func.ZBIRtoZigBeeEraseIRData(eraseIRData);
    }

    public static Status ZBIRtoZigBeeEraseSingleIRData(final EraseSingleIRData eraseSingleIRData) {
        return func.ZBIRtoZigBeeEraseSingleIRData(eraseSingleIRData);
    }

    /**
     * Macro recording: start returns a boolean and stop returns a MacroStatus built from the
     * EPStopRecordMacro request. The two calls are independent here, and this class keeps no state
     * linking a start to its stop.
     */
    public static boolean ZBStartRecordMacro(Macroname macroname) {
        return func.ZBStartRecordMacro(macroname);
    }

    public static MacroStatus ZBStopRecordMacro(EPStopRecordMacro param) {
        return func.ZBStopRecordMacro(param);
    }

    /**
     * Binds a recorded macro to IR through the BindMacroIR request; the boolean is the
     * implementation's.
     */
    public static boolean ZBBindMacroIR(BindMacroIR param) {
        return func.ZBBindMacroIR(param);
    }

    /**
     * Returns a Status, where the neighbouring macro calls return a boolean or nothing.
     */
    public static Status ZBSyncMacroIRData(SyncMacroIRData param) {
        return func.ZBSyncMacroIRData(param);
    }

    /**
     * Returns nothing, so the macro list is not delivered through this call's result.
     */
    public static void ZBGetMacroListData(GetMacroListData param) {
        func.ZBGetMacroListData(param);
    }

    /**
     * Returns the implementation's boolean for the deletion request.
     */
    public static boolean ZBDeleteMacroIRListData(DeleteMacroIRListData param) {
        return func.ZBDeleteMacroIRListData(param);
    }

    /**
     * Takes a SendRawMessageToComPort request; sendRawMessageToComPort further down takes a
     * RawMessageModel and calls a different Func method.
     */
    public static Status ZBSendRawMessageToComPort(SendRawMessageToComPort param) {
        return func.ZBSendRawMessageToComPort(param);
    }

    /**
     * Returns nothing; the new report timing travels in the SetReportTime request.
     */
    public static void ZBSetReportTime(SetReportTime param) {
        func.ZBSetReportTime(param);
    }

    /**
     * The time is forwarded unchanged; it pairs with ZBStop_RF_TX_Test, which takes no arguments.
     */
    public static void ZBStart_RF_TX_Test(int time) {
        func.ZBStart_RF_TX_Test(time);
    }

    public static void ZBStop_RF_TX_Test() {
        func.ZBStop_RF_TX_Test();
    }

    /**
     * Returns a Status for the download request; nothing is cached here.
     */
    public static Status ZBDownLoadOTAFile(DownLoadOTAFile param) {
        return func.ZBDownLoadOTAFile(param);
    }

    /**
     * Returns nothing; the thresholds travel in the RegisterThreshoud request.
     */
    public static void ZBSetINTHRegisterThreshoud(RegisterThreshoud param) {
        func.ZBSetINTHRegisterThreshoud(param);
    }

    /**
     * No arguments and no result, so the connection state is not reported through this call.
     */
    public static void ZBCheckConnection() {
        func.ZBCheckConnection();
    }

    /**
     * IR library group: import, fetch, delete, local fetch, add, delete-data and sync return a
     * Status, while the brand and style list requests and the stop-sync call return a boolean.
     */
    public static Status ZBImportIRLib(ZBImportIRLib param) {
        return func.ZBImportIRLib(param);
    }

    /**
     * The boolean reports only the implementation's result for the request; no brand list comes
     * back through this call.
     */
    public static boolean ZBGetBrandList(ZBGetBrandList param) {
        return func.ZBGetBrandList(param);
    }

    public static boolean ZBGetStyleList(ZBGetStyleList param) {
        return func.ZBGetStyleList(param);
    }

    public static Status ZBGetIRLibData(ZBGetIRLibData param) {
        return func.ZBGetIRLibData(param);
    }

    public static Status ZBDeleteIRLibData(ZBDeleteIRLibData param) {
        return func.ZBDeleteIRLibData(param);
    }

    public static Status ZBGetIRLocalData(ZBGetIRLocalData param) {
        return func.ZBGetIRLocalData(param);
    }

    public static Status ZBAddIRData(ZBAddIRData param) {
        return func.ZBAddIRData(param);
    }

    public static Status ZBDelIRData(ZBDelIRData param) {
        return func.ZBDelIRData(param);
    }

    public static boolean ZBStopSynIRData(ZBStopSynIRData param) {
        return func.ZBStopSynIRData(param);
    }

    /**
     * Sync counterpart of ZBStopSynIRData; it returns a Status, not a boolean.
     */
    public static Status ZBSyncIRData(ZBSyncIRData param) {
        return func.ZBSyncIRData(param);
    }

    /**
     * Each IR remote kind (TV, STB, DVD, projector, AC) has its own request type and returns a
     * Status; the generic ZBIrRemoteControl below returns only a boolean.
     */
    public static Status ZBIrRemoteTV(ZBIrRemoteTV param) {
        return func.ZBIrRemoteTV(param);
    }

    public static Status ZBIrRemoteSTB(ZBIrRemoteSTB param) {
        return func.ZBIrRemoteSTB(param);
    }

    public static Status ZBIrRemoteDVD(ZBIrRemoteDVD param) {
        return func.ZBIrRemoteDVD(param);
    }

    public static Status ZBIrRemoteProjector(ZBIrRemoteProjector param) {
        return func.ZBIrRemoteProjector(param);
    }

    public static Status ZBIrRemoteAC(ZBIrRemoteAC param) {
        return func.ZBIrRemoteAC(param);
    }

    public static boolean ZBIrRemoteControl(ZBIrRemoteControl param) {
        return func.ZBIrRemoteControl(param);
    }

    //开启或者关闭入网时的ieee检查
    public static boolean ZBEnablePermitJoinIEEECheck(boolean isNeedCheck) {
        // Returns the implementation's success flag, not the state of the check afterwards.
        return func.ZBEnablePermitJoinIEEECheck(isNeedCheck);
    }

    public static boolean ZBDeviceConfigureReportCheck(boolean isConfigureReport) {
        // Same pattern for the configure-report check: the boolean argument is forwarded, and the
        // boolean result is the implementation's.
        return func.ZBDeviceConfigureReportCheck(isConfigureReport);
    }


    /**
     * Returns nothing; all permit-join settings travel in the SetPermitJoinData argument.
     */
    public static void SetPermitJoinOn(final SetPermitJoinData setPermitJoinData) {
        func.SetPermitJoinOn(setPermitJoinData);
    }

    /**
     * 获取该指定结点下面的endpoint的数据个数。
     *
     * @param ieee 传入的是结点的ieee信息
     * @return 返回的是endpoint的数据个数。
     */
    public static GetEndPointCountData GetEndPointCount(final String ieee) {
        // The result is a GetEndPointCountData object rather than a primitive count, unlike
        // ZBGetEndPointCount.
        return func.GetEndPointCount(ieee);
    }

    /**
     * 根据索引获取endpoint。
     *
     * @param getEndPointByIndexData endpoint 数据结构
     * @return
     */
    public static EndPointData GetEndPointByIndex(final GetEndPointByIndexData getEndPointByIndexData) {
        // Index lookup through a request object, unlike ZBGetEndPointByIndex, which takes a bare
        // int.
        return func.GetEndPointByIndex(getEndPointByIndexData);
    }

    /**
     * 改变设备的名称
     *
     * @param changeDevNameData 改名数据
     */
    public static void ChangeDeviceName(final ChangeDevNameData changeDevNameData) {
        // Returns nothing; changeDeviceName further down takes ieee, ep and the old and new names
        // and returns a Status.
        func.ChangeDeviceName(changeDevNameData);
    }

    /**
     * 识别设备
     *
     * @param identifyDevData 识别的数据
     */
    public static void IdentifyDevice(final IdentifyDevData identifyDevData) {
        // Returns nothing, so the caller gets no confirmation that the device responded.
        func.IdentifyDevice(identifyDevData);
    }

    /**
     * 获取in cluster 的数量
     *
     * @param getInCIDCountData in 请求数据
     * @return
     */
    public static GetInCIDCountResData GetInClusterCount(final GetInCIDCountData getInCIDCountData) {
        // Cluster queries come in count and array pairs for in and out clusters, each with its own
        // request and response type.
        return func.GetInClusterCount(getInCIDCountData);
    }

    /**
     * 获取out cluster 的数量
     *
     * @param getOutCIDCountData
     * @return
     */
    public static GetOutCIDCountResData GetOutClusterCount(final GetOutCIDCountData getOutCIDCountData) {
        return func.GetOutClusterCount(getOutCIDCountData);
    }

    /**
     * 获取in cluster ID的列表
     *
     * @param getINCIDArrayData 设备数据输入
     * @return
     */
    public static GetINCIDArrayResData GetInClusterArray(final GetINCIDArrayData getINCIDArrayData) {
        return func.GetInClusterArray(getINCIDArrayData);
    }

    /**
     * 获取out cluster ID的列表
     *
     * @param getOutCIDArrayData
     * @return
     */
    public static GetOutCIDArrayResData GetOutCIDArray(final GetOutCIDArrayData getOutCIDArrayData) {
        // Named GetOutCIDArray, while the in-cluster counterpart is GetInClusterArray; both
        // forward their request unchanged.
        return func.GetOutCIDArray(getOutCIDArrayData);
    }

    /**
     * 配置属性上报
     *
     * @param configureReportData
     */
    public static void ConfigureReport(final ConfigureReportData configureReportData) {
        // Returns nothing, so the applied configuration has to be read back with
        // ReadConfigureReport.
        func.ConfigureReport(configureReportData);
    }

    /**
     * 读取属性的上报配置。
     *
     * @param readConfigureRepData
     */
    public static void ReadConfigureReport(final ReadConfigureRepData readConfigureRepData) {
        // Also returns nothing, so a read configuration cannot be taken from this call's result.
        func.ReadConfigureReport(readConfigureRepData);
    }

    /**
     * 读取设备的绑定列表
     *
     * @param getBindListData
     * @return
     */
    public static GetBindListResData GetBindList(final GetBindListData getBindListData) {
        // The bind list comes back as a GetBindListResData built by the implementation.
        return func.GetBindList(getBindListData);
    }

    /**
     * 添加群组
     *
     * @param addGroupData
     */
    public static void AddGroup(final AddGroupData addGroupData) {
        // Group operations from here on return nothing; any outcome reaches the caller some other
        // way than these returns.
        func.AddGroup(addGroupData);
    }

    /**
     * 查看群组
     *
     * @param viewGroupData
     */
    public static void ViewGroup(final ViewGroupData viewGroupData) {
        func.ViewGroup(viewGroupData);
    }

    /**
     * 读取群组成员信息
     *
     * @param getGroupMemData
     */
    public static void GetGroupMembership(final GetGroupMemData getGroupMemData) {
        func.GetGroupMembership(getGroupMemData);
    }

    /**
     * Removes one group, while RemoveAllGroup takes its own request type.
     */
    public static void RemoveGroup(final RemoveGroupData removeGroupData) {
        func.RemoveGroup(removeGroupData);
    }

    public static void RemoveAllGroup(final RemoveAllGroupData removeAllGroupData) {
        func.RemoveAllGroup(removeAllGroupData);
    }

    /**
     * Group add that depends on identify, with its own request type and no result.
     */
    public static void AddGroupifIdentify(final AddIdentifyGroupData addIdentifyGroupData) {
        func.AddGroupifIdentify(addIdentifyGroupData);
    }

    /**
     * @param addSceneData 添加场景
     */
    public static void AddScene(AddSceneData addSceneData) {
        // Scene operations return nothing. ViewScene, RemoveScene, RemoveAllScene, StoreScene and
        // RecallScene all share the SceneOpeData request type.
        func.AddScene(addSceneData);
    }

    /**
     * 查看场景
     *
     * @param sceneOpeData 配置数据
     */
    public static void ViewScene(SceneOpeData sceneOpeData) {
        func.ViewScene(sceneOpeData);
    }

    /**
     * 移除场景
     *
     * @param sceneOpeData
     */
    public static void RemoveScene(SceneOpeData sceneOpeData) {
        func.RemoveScene(sceneOpeData);
    }

    /**
     * 移除所有场景
     *
     * @param sceneOpeData
     */
    public static void RemoveAllScene(SceneOpeData sceneOpeData) {
        func.RemoveAllScene(sceneOpeData);
    }

    /**
     * 存储此时的场景
     *
     * @param sceneOpeData
     */
    public static void StoreScene(SceneOpeData sceneOpeData) {
        func.StoreScene(sceneOpeData);
    }

    /**
     * 调用场景
     *
     * @param sceneOpeData
     */
    public static void RecallScene(SceneOpeData sceneOpeData) {
        func.RecallScene(sceneOpeData);
    }

    /**
     * Scene membership query with its own request type; any membership data does not come back
     * through this void call.
     */
    public static void GetSceneMembership(GetSceneMembershipData getSceneMembershipData) {
        func.GetSceneMembership(getSceneMembershipData);
    }

    /**
     * 关闭endpoint
     *
     * @param endPointData
     */
    public static void TurnOff(EndPointData endPointData) {
        // Endpoint control section: most methods below take the target EndPointData first and
        // forward it unchanged.
        func.TurnOff(endPointData);
    }

    /**
     * No result; the actual on/off state is read with GetOnOffStatus.
     */
    public static void TurnOn(EndPointData endPointData) {
        func.TurnOn(endPointData);
    }

    /**
     * Toggling depends on the device's current state; no state is tracked in this class.
     */
    public static void Toggle(EndPointData endPointData) {
        func.Toggle(endPointData);
    }

    /**
     * Returns the implementation's OnOffStatus value; GetStatus further down returns the same type
     * through a different Func method.
     */
    public static OnOffStatus GetOnOffStatus(EndPointData endPointData) {
        return func.GetOnOffStatus(endPointData);
    }

    /**
     * Current, voltage and power come back as ints and energy as a float, exactly as the
     * implementation returns them; no unit conversion happens here.
     */
    public static int GetCurrent(EndPointData endPointData) {
        return func.GetCurrent(endPointData);
    }

    public static int GetVoltage(EndPointData endPointData) {
        return func.GetVoltage(endPointData);
    }

    public static int GetPower(EndPointData endPointData) {
        return func.GetPower(endPointData);
    }

    public static float GetEnergy(EndPointData endPointData) {
        return func.GetEnergy(endPointData);
    }

    /**
     * The report-interval setters take minTime then maxTime and forward them in that order without
     * checking that min does not exceed max. The Get*RptTime methods below read them back as a
     * ReportMinAndMaxInterval.
     */
    public static void SetConfigRptCurrentTime(EndPointData endPointData, int minTime, int maxTime) {
        func.SetConfigRptCurrentTime(endPointData, minTime, maxTime);
    }

    public static void SetConfigRptVoltageTime(EndPointData endPointData, int minTime, int maxTime) {
        func.SetConfigRptVoltageTime(endPointData, minTime, maxTime);
    }

    public static void SetConfigRptPowerTime(EndPointData endPointData, int minTime, int maxTime) {
        func.SetConfigRptPowerTime(endPointData, minTime, maxTime);
    }

    public static void SetConfigRptEnergyTime(EndPointData endPointData, int minTime, int maxTime) {
        func.SetConfigRptEnergyTime(endPointData, minTime, maxTime);
    }

    /**
     * Read-back counterpart of SetConfigRptCurrentTime.
     */
    public static ReportMinAndMaxInterval GetCurrentRptTime(EndPointData endPointData) {
        return func.GetCurrentRptTime(endPointData);
    }

    public static ReportMinAndMaxInterval GetVoltageRptTime(EndPointData endPointData) {
        return func.GetVoltageRptTime(endPointData);
    }

    public static ReportMinAndMaxInterval GetPowerRptTime(EndPointData endPointData) {
        return func.GetPowerRptTime(endPointData);
    }

    public static ReportMinAndMaxInterval GetEnergyRptTime(EndPointData endPointData) {
        return func.GetEnergyRptTime(endPointData);
    }

    /**
     * Returns nothing; the recalculated energy is read afterwards with GetEnergy.
     */
    public static void RecalculateEnergy(EndPointData endPointData) {
        func.RecalculateEnergy(endPointData);
    }

    /**
     * Returns an int level; GetCurrentLevel further down returns a long through a different Func
     * method.
     */
    public static int GetLevel(EndPointData endPointData) {
        return func.GetLevel(endPointData);
    }

    /**
     * Pairs with GetTransTime, which reads the value back as an int.
     */
    public static void SetTransTime(EndPointData endPointData, int time) {
        func.SetTransTime(endPointData, time);
    }

    public static int GetTransTime(EndPointData endPointData) {
        return func.GetTransTime(endPointData);
    }

    /**
     * There are two MoveToLevel overloads: this one sends only the level, and the three-argument
     * one adds a time.
     */
    public static void MoveToLevel(EndPointData endPointData, int level) {
        func.MoveToLevel(endPointData, level);
    }

    /**
     * The colour temperature and the time are forwarded in that order; no range check is done
     * here.
     */
    public static void MoveToColorTemperature(EndPointData endPointData, int colorTemperture, int time) {
        func.MoveToColorTemperature(endPointData, colorTemperture, time);
    }

    /**
     * The two-argument step forms take an increment; the three-argument overloads below take a
     * level and a time instead.
     */
    public static void LevelStepUp(EndPointData endPointData, int setUpIncrement) {
        func.LevelStepUp(endPointData, setUpIncrement);
    }

    public static void LevelStepDown(EndPointData endPointData, int setDownIncrement) {
        func.LevelStepDown(endPointData, setDownIncrement);
    }

    public static void MoveToLevel(EndPointData endPointData, int level, int time) {
        func.MoveToLevel(endPointData, level, time);
    }

    public static void LevelStepUp(EndPointData endPointData, int level, int time) {
        func.LevelStepUp(endPointData, level, time);
    }

    public static void LevelStepDown(EndPointData endPointData, int level, int time) {
        func.LevelStepDown(endPointData, level, time);
    }

    /**
     * MoveMode and rate are forwarded unchanged; Stop is the separate call that ends a move.
     */
    public static void Move(EndPointData endPointData, MoveMode moveMode, int moveRate) {
        func.Move(endPointData, moveMode, moveRate);
    }

    /**
     * Step mode, size and time go through in that order.
     */
    public static void Step(EndPointData endPointData, StepMode stepMode, int size, int time) {
        func.Step(endPointData, stepMode, size, time);
    }

    /**
     * Ends a move or step without any argument besides the endpoint.
     */
    public static void Stop(EndPointData endPointData) {
        func.Stop(endPointData);
    }

    /**
     * The WithOnOFF variants mirror MoveToLevel, Move and Step but call separate Func methods.
     */
    public static void MoveToLevelWithOnOFF(EndPointData endPointData, int level, int transTime) {
        func.MoveToLevelWithOnOFF(endPointData, level, transTime);
    }

    public static void MoveWithOnOFF(EndPointData endPointData, MoveMode moveMode, int rate) {
        func.MoveWithOnOFF(endPointData, moveMode, rate);
    }

    public static void StepWithOnOFF(EndPointData endPointData, StepMode stepMode, int stepSize, int time) {
        func.StepWithOnOFF(endPointData, stepMode, stepSize, time);
    }

    /**
     * Switch type and actions are returned as enums; ChangeOnOffSwitchActions writes the actions
     * value back.
     */
    public static SwitchType GetOnOffSwitchType(EndPointData endPointData) {
        return func.GetOnOffSwitchType(endPointData);
    }

    public static SwitchActions GetOnOffSwitchActions(EndPointData endPointData) {
        return func.GetOnOffSwitchActions(endPointData);
    }

    public static void ChangeOnOffSwitchActions(EndPointData endPointData, SwitchActions switchActions) {
        func.ChangeOnOffSwitchActions(endPointData, switchActions);
    }

    /**
     * This read request returns nothing; SetDimmerLevelIlluminationData writes a list.
     */
    public static void ReadDimmerIllumination(EndPointData endPointData) {
        func.ReadDimmerIllumination(endPointData);
    }

    /**
     * The ArrayList is passed by reference and is neither copied nor checked here, so a null or
     * empty list reaches the implementation as it is.
     */
    public static void SetDimmerLevelIlluminationData(EndPointData endPointData, ArrayList<DimmerLevelIllumination> array) {
        func.SetDimmerLevelIlluminationData(endPointData, array);
    }

    /**
     * The door-lock readers start here: state, type, encryption type, actuator flag, door state,
     * event counters and open period.
     */
    public static LockState GetLockState(EndPointData endPointData) {
        return func.GetLockState(endPointData);
    }

    public static LockType GetLockType(EndPointData endPointData) {
        return func.GetLockType(endPointData);
    }

    /**
     * Named GetEncryptType, but its result type is LockWay.
     */
    public static LockWay GetEncryptType(EndPointData endPointData) {
        return func.GetEncryptType(endPointData);
    }

    public static ActuatorEnabled GetActuatorEnabled(EndPointData endPointData) {
        return func.GetActuatorEnabled(endPointData);
    }

    public static DoorState GetDoorState(EndPointData endPointData) {
        return func.GetDoorState(endPointData);
    }

    /**
     * The open and close event counters and the open period are ints from the implementation;
     * ClearPeriodEventData resets them through its own Func call.
     */
    public static int GetDoorOpenEvents(EndPointData endPointData) {
        return func.GetDoorOpenEvents(endPointData);
    }

    public static int GetDoorCloseEvents(EndPointData endPointData) {
        return func.GetDoorCloseEvents(endPointData);
    }

    public static int GetOpenPeriod(EndPointData endPointData) {
        return func.GetOpenPeriod(endPointData);
    }

    /**
     * Lock and unlock return nothing, so the resulting state is read with GetLockState.
     */
    public static void LockDoor(EndPointData endPointData) {
        func.LockDoor(endPointData);
    }

    public static void UnLockDoor(EndPointData endPointData) {
        func.UnLockDoor(endPointData);
    }

    public static void ClearPeriodEventData(EndPointData endPointData) {
        func.ClearPeriodEventData(endPointData);
    }

    /**
     * Returns nothing; the requested key does not come back through this call.
     */
    public static void RequestCommonKey(EndPointData endPointData) {
        func.RequestCommonKey(endPointData);
    }

    /**
     * The seconds value is forwarded without a range check.
     */
    public static void ChangeActivityTime(EndPointData endPointData, int seconds) {
        func.ChangeActivityTime(endPointData, seconds);
    }

    /**
     * Returns nothing, so the user id list is not delivered through this call's result.
     */
    public static void ReadUserIDList(EndPointData endPointData) {
        func.ReadUserIDList(endPointData);
    }

    public static void RefreshLockType(EndPointData endPointData) {
        func.RefreshLockType(endPointData);
    }

    /**
     * superKey, userId (a long) and privateKey are forwarded in that order.
     */
    public static void SetPrivateKeyData(EndPointData endPointData, String superKey, long userId, String privateKey) {
        func.SetPrivateKeyData(endPointData, superKey, userId, privateKey);
    }

    /**
     * Deletes by userId with the superKey; there is no local lookup first.
     */
    public static void DeleteUserData(EndPointData endPointData, String superKey, long userId) {
        func.DeleteUserData(endPointData, superKey, userId);
    }

    /**
     * The lock status and user credentials are forwarded as given.
     */
    public static void PermitOperatorData(EndPointData endPointData, Lockstatus lockstatus, long userId, String privateKey) {
        func.PermitOperatorData(endPointData, lockstatus, userId, privateKey);
    }

    /**
     * The Date object itself is passed on; no formatting happens here.
     */
    public static void TimeOperation(EndPointData endPointData, Date time) {
        func.TimeOperation(endPointData, time);
    }

    /**
     * The index selects which control record to read; it is not range-checked.
     */
    public static void ReadControlInfoData(EndPointData endPointData, String superKey, int index) {
        func.ReadControlInfoData(endPointData, superKey, index);
    }

    /**
     * The old key comes before the new key, matching the Func signature.
     */
    public static void ModifySuperKeyData(EndPointData endPointData, String oldkey, String newkey) {
        func.ModifySuperKeyData(endPointData, oldkey, newkey);
    }

    /*修改门锁的开锁方式*/
    public static void AlterLockTypeData(EndPointData endPointData, String pwd, LockWay lockWay) {
        // The pwd string comes before the LockWay.
        func.AlterLockTypeData(endPointData, pwd, lockWay);
    }

    /**
     * Warning section: StopWarning plus five StartWarning* variants, each taking an int time that
     * is forwarded unchanged.
     */
    public static void StopWarning(EndPointData endPointData) {
        func.StopWarning(endPointData);
    }

    public static void StartWarningBurglar(EndPointData endPointData, int time) {
        func.StartWarningBurglar(endPointData, time);
    }

    public static void StartWarningFire(EndPointData endPointData, int time) {
        func.StartWarningFire(endPointData, time);
    }

    public static void StartWarningEmergency(EndPointData endPointData, int time) {
        func.StartWarningEmergency(endPointData, time);
    }

    public static void StartWarningDoorBell(EndPointData endPointData, int time) {
        func.StartWarningDoorBell(endPointData, time);
    }

    public static void StartWarningTrouble(EndPointData endPointData, int time) {
        func.StartWarningTrouble(endPointData, time);
    }

    /**
     * Pairs with GetDuration, which reads the value back as an int.
     */
    public static void SetDuration(EndPointData endPointData, int duration) {
        func.SetDuration(endPointData, duration);
    }

    public static int GetDuration(EndPointData endPointData) {
        return func.GetDuration(endPointData);
    }

    /**
     * The zone state comes back as a short, unlike the enum-typed zone type and zone status below.
     */
    public static short GetZoneState(EndPointData endPointData) {
        return func.GetZoneState(endPointData);
    }

    public static ZoneType GetZoneType(EndPointData endPointData) {
        return func.GetZoneType(endPointData);
    }

    public static IASStatus GetZoneStatus(EndPointData endPointData) {
        return func.GetZoneStatus(endPointData);
    }

    /**
     * The CIE address is returned as a string; WriteIASCIEAddress further down sets it.
     */
    public static String GetZoneIASCIEAddress(EndPointData endPointData) {
        return func.GetZoneIASCIEAddress(endPointData);
    }

    /**
     * Low-level warning command: mode, strobe type, reserved and duration are forwarded in order,
     * and no default is substituted for reserved.
     */
    public static void StartWarningData(EndPointData endPointData, int warningMode, StrobeType strobeType, int reserved, int duration) {
        func.StartWarningData(endPointData, warningMode, strobeType, reserved, duration);
    }

    /**
     * The squawk mode, strobe type, reserved and squawk level are forwarded in order.
     */
    public static void SquawkData(EndPointData endPointData, int mode, StrobeType strobeType, int reserved, SquawkLevel squawkLevel) {
        func.SquawkData(endPointData, mode, strobeType, reserved, squawkLevel);
    }

    /**
     * Returns a dedicated result type rather than a Status.
     */
    public static SetMobilePhoneNumberResult SetMobilePhoneNumberData(EndPointData endPointData, String country, String phone) {
        return func.SetMobilePhoneNumberData(endPointData, country, phone);
    }

    /**
     * Unlike most of its neighbours, this takes ieee and ep strings instead of an EndPointData.
     */
    public static SendMobilePhoneMessageResult SendMobilePhoneMessageData(String ieee, String ep, String phone, String localeName, String message) {
        return func.SendMobilePhoneMessageData(ieee, ep, phone, localeName, message);
    }

    /**
     * Returns nothing; ZoneInfo below returns a ZoneRec for a single id directly.
     */
    public static void GetZoneIDmap(EndPointData endPointData) {
        func.GetZoneIDmap(endPointData);
    }

    public static ZoneRec ZoneInfo(EndPointData endPointData, int id) {
        return func.ZoneInfo(endPointData, id);
    }

    /**
     * Void request form of ZoneInfo for the same id.
     */
    public static void GetZoneInformation(EndPointData endPointData, int id) {
        func.GetZoneInformation(endPointData, id);
    }

    /**
     * These arm, disarm and alarm commands target an endpoint; the argument-less overloads further
     * down call separate Func methods without one.
     */
    public static void DisArm(EndPointData endPointData) {
        func.DisArm(endPointData);
    }

    public static void ArmDayZone(EndPointData endPointData) {
        func.ArmDayZone(endPointData);
    }

    public static void ArmNightZone(EndPointData endPointData) {
        func.ArmNightZone(endPointData);
    }

    public static void ArmAllZones(EndPointData endPointData) {
        func.ArmAllZones(endPointData);
    }

    public static void EmergencyWarn(EndPointData endPointData) {
        func.EmergencyWarn(endPointData);
    }

    public static void FireWarn(EndPointData endPointData) {
        func.FireWarn(endPointData);
    }

    public static void PanicWarn(EndPointData endPointData) {
        func.PanicWarn(endPointData);
    }

    /**
     * Bypass calls come in pairs, (endpoint, id) and (endpoint), for both ByPassZone and
     * UnByPassZone, plus String-id forms further down that return a SuccessOrOtherData.
     */
    public static void ByPassZone(EndPointData endPointData, int id) {
        func.ByPassZone(endPointData, id);
    }

    public static void UnByPassZone(EndPointData endPointData) {
        func.UnByPassZone(endPointData);
    }

    public static void ByPassZone(EndPointData endPointData) {
        func.ByPassZone(endPointData);
    }

    public static void UnByPassZone(EndPointData endPointData, int id) {
        func.UnByPassZone(endPointData, id);
    }

    /**
     * Unenrolls the zone id on the given endpoint; a String-id overload further down returns a
     * result.
     */
    public static void UnEnroll(EndPointData endPointData, int id) {
        func.UnEnroll(endPointData, id);
    }

    /**
     * The public name is SetHearBeatPeriod, but it calls func.SetHeartBeatPeriod with interval
     * then maxloss.
     */
    public static void SetHearBeatPeriod(EndPointData endPointData, int interval, int maxloss) {
        func.SetHeartBeatPeriod(endPointData, interval, maxloss);
    }

    /**
     * Calls func.GetHeartBeatPeriod and discards the long it returns; GetHeartBeatPeriod further
     * down makes the same Func call and returns the value.
     */
    public static void GetCIEHeartBeatPeriod(EndPointData endPointData) {
        func.GetHeartBeatPeriod(endPointData);
    }

    /**
     * Period and max-loss count are ints read back after the heartbeat settings.
     */
    public static int GetPeriod(EndPointData endPointData) {
        return func.GetPeriod(endPointData);
    }

    public static int GetMaxLossCount(EndPointData endPointData) {
        return func.GetMaxLossCount(endPointData);
    }

    /**
     * The zone id and the day/night type go through in that order.
     */
    public static void SetZoneDayNight(EndPointData endPointData, int zoneId, DayNightZoneType type) {
        func.SetZoneDayNight(endPointData, zoneId, type);
    }

    /**
     * Takes a ReponseDoorbellAlarm flag; the int-flag overload further down targets no endpoint.
     */
    public static void SetDoorBell(EndPointData endPointData, ReponseDoorbellAlarm flag) {
        func.SetDoorBell(endPointData, flag);
    }

    /**
     * Void here, while the argument-less overload returns an int status.
     */
    public static void GetDoorBellStatus(EndPointData endPointData) {
        func.GetDoorBellStatus(endPointData);
    }

    /**
     * The enable flag is an enum; GetCIEStatus returns nothing.
     */
    public static void EnableCIE(EndPointData endPointData, EnableCIEFlag flag) {
        func.EnableCIE(endPointData, flag);
    }

    public static void GetCIEStatus(EndPointData endPointData) {
        func.GetCIEStatus(endPointData);
    }

    /**
     * The message text is forwarded unchanged; it is not encoded or length-checked here.
     */
    public static void WriteMessageData(EndPointData endPointData, String message) {
        func.WriteMessageData(endPointData, message);
    }

    /**
     * The TimeStruct is passed as the object itself.
     */
    public static void SynTimeData(EndPointData endPointData, TimeStruct timeStruct) {
        func.SynTimeData(endPointData, timeStruct);
    }

    /**
     * The illuminance readers return long values, except brightness, which is an int, and the
     * sensor type, which is an enum.
     */
    public static int GetBrightness(EndPointData endPointData) {
        return func.GetBrightness(endPointData);
    }

    public static long GetMeasuredValue(EndPointData endPointData) {
        return func.GetMeasuredValue(endPointData);
    }

    public static long GetMinMeasuredValue(EndPointData endPointData) {
        return func.GetMinMeasuredValue(endPointData);
    }

    public static long GetMaxMeasuredValue(EndPointData endPointData) {
        return func.GetMaxMeasuredValue(endPointData);
    }

    public static long GetTolerance(EndPointData endPointData) {
        return func.GetTolerance(endPointData);
    }

    public static LightSensorType GetLightSensorType(EndPointData endPointData) {
        return func.GetLightSensorType(endPointData);
    }

    /**
     * minTime then maxTime are forwarded, and the matching getter returns them as a
     * ReportMinAndMaxInterval.
     */
    public static void ChangeIlluminanceMeasuredValueRptTime(EndPointData endPointData, int minTime, int maxTime) {
        func.ChangeIlluminanceMeasuredValueRptTime(endPointData, minTime, maxTime);
    }

    public static ReportMinAndMaxInterval GetIlluminanceMeasuredValueRptTime(EndPointData endPointData) {
        return func.GetIlluminanceMeasuredValueRptTime(endPointData);
    }

    /**
     * Window-covering and level readers: heights and on/off state are ints, and the other values
     * are longs.
     */
    public static int GetMaxHeight(EndPointData endPointData) {
        return func.GetMaxHeight(endPointData);
    }

    public static int GetMinHeight(EndPointData endPointData) {
        return func.GetMinHeight(endPointData);
    }

    public static int GetOnOffState(EndPointData endPointData) {
        return func.GetOnOffState(endPointData);
    }

    public static long GetCurrentLevel(EndPointData endPointData) {
        return func.GetCurrentLevel(endPointData);
    }

    public static long GetRemainingTime(EndPointData endPointData) {
        return func.GetRemainingTime(endPointData);
    }

    public static long GetOnOffTransitionTime(EndPointData endPointData) {
        return func.GetOnOffTransitionTime(endPointData);
    }

    /**
     * The time is a long, matching the getter's long result.
     */
    public static void ChangeOnOffTransitionTime(EndPointData endPointData, long time) {
        func.ChangeOnOffTransitionTime(endPointData, time);
    }

    public static long GetOnLevel(EndPointData endPointData) {
        return func.GetOnLevel(endPointData);
    }

    /**
     * Sets the on level as a long and pairs with GetOnLevel.
     */
    public static void ChangeOnLevel(EndPointData endPointData, long level) {
        func.ChangeOnLevel(endPointData, level);
    }

    /**
     * The shade configuration readers and setters use long values throughout.
     */
    public static long GetPhysicalClosedLimit(EndPointData endPointData) {
        return func.GetPhysicalClosedLimit(endPointData);
    }

    public static long GetMotorStepSize(EndPointData endPointData) {
        return func.GetMotorStepSize(endPointData);
    }

    public static long GetShadeConfigurationStatus(EndPointData endPointData) {
        return func.GetShadeConfigurationStatus(endPointData);
    }

    /**
     * Writes the status value back; GetShadeConfigurationStatus reads it.
     */
    public static void ChangeShadeConfigurationStatus(EndPointData endPointData, long status) {
        func.ChangeShadeConfigurationStatus(endPointData, status);
    }

    public static long GetClosedLimit(EndPointData endPointData) {
        return func.GetClosedLimit(endPointData);
    }

    /**
     * Pairs with GetClosedLimit, which reads the long back.
     */
    public static void ChangeClosedLimit(EndPointData endPointData, long closeLimit) {
        func.ChangeClosedLimit(endPointData, closeLimit);
    }

    public static long GetShadeConfigurationMode(EndPointData endPointData) {
        return func.GetShadeConfigurationMode(endPointData);
    }

    /**
     * Writes the mode as a long and pairs with GetShadeConfigurationMode.
     */
    public static void ChangeShadeConfigurationMode(EndPointData endPointData, long mode) {
        func.ChangeShadeConfigurationMode(endPointData, mode);
    }

    /**
     * Same OnOffStatus type as GetOnOffStatus, but a separate Func call.
     */
    public static OnOffStatus GetStatus(EndPointData endPointData) {
        return func.GetStatus(endPointData);
    }

    /**
     * StartWatering and StopWatering return nothing; the watering state is read with GetStatus.
     */
    public static void StartWatering(EndPointData endPointData) {
        func.StartWatering(endPointData);
    }

    public static void StopWatering(EndPointData endPointData) {
        func.StopWatering(endPointData);
    }

    /**
     * Pump configuration readers: pressure, flow, temperature and capacity come back as floats,
     * and speed, status, modes, running hours, power, energy and alarm mask as longs.
     */
    public static float GetPumpConfigureMaxPressure(EndPointData endPointData) {
        return func.GetPumpConfigureMaxPressure(endPointData);
    }

    public static long GetPumpConfigureMaxSpeed(EndPointData endPointData) {
        return func.GetPumpConfigureMaxSpeed(endPointData);
    }

    public static float GetPumpConfigureMaxFlow(EndPointData endPointData) {
        return func.GetPumpConfigureMaxFlow(endPointData);
    }

    public static float GetPumpConfigureMinConstPressure(EndPointData endPointData) {
        return func.GetPumpConfigureMinConstPressure(endPointData);
    }

    public static float GetPumpConfigureMaxConstPressure(EndPointData endPointData) {
        return func.GetPumpConfigureMaxConstPressure(endPointData);
    }

    public static float GetPumpConfigureMinCompPressure(EndPointData endPointData) {
        return func.GetPumpConfigureMinCompPressure(endPointData);
    }

    public static float GetPumpConfigureMaxCompPressure(EndPointData endPointData) {
        return func.GetPumpConfigureMaxCompPressure(endPointData);
    }

    public static long GetPumpConfigureMinConstSpeed(EndPointData endPointData) {
        return func.GetPumpConfigureMinConstSpeed(endPointData);
    }

    public static long GetPumpConfigureMaxConstSpeed(EndPointData endPointData) {
        return func.GetPumpConfigureMaxConstSpeed(endPointData);
    }

    public static float GetPumpConfigureMinConstFlow(EndPointData endPointData) {
        return func.GetPumpConfigureMinConstFlow(endPointData);
    }

    public static float GetPumpConfigureMaxConstFlow(EndPointData endPointData) {
        return func.GetPumpConfigureMaxConstFlow(endPointData);
    }

    public static float GetPumpConfigureMinConstTemp(EndPointData endPointData) {
        return func.GetPumpConfigureMinConstTemp(endPointData);
    }

    public static float GetPumpConfigureMaxConstTemp(EndPointData endPointData) {
        return func.GetPumpConfigureMaxConstTemp(endPointData);
    }

    /**
     * The status and effective modes are longs; nothing decodes their bits here.
     */
    public static long GetPumpConfigurePumpStatus(EndPointData endPointData) {
        return func.GetPumpConfigurePumpStatus(endPointData);
    }

    public static long GetPumpConfigureEffectiveOperationMode(EndPointData endPointData) {
        return func.GetPumpConfigureEffectiveOperationMode(endPointData);
    }

    public static long GetPumpConfigureEffectiveControlMode(EndPointData endPointData) {
        return func.GetPumpConfigureEffectiveControlMode(endPointData);
    }

    public static float GetPumpConfigureCapacity(EndPointData endPointData) {
        return func.GetPumpConfigureCapacity(endPointData);
    }

    public static long GetPumpConfigureSpeed(EndPointData endPointData) {
        return func.GetPumpConfigureSpeed(endPointData);
    }

    public static long GetPumpConfigureLifetimeRunningHours(EndPointData endPointData) {
        return func.GetPumpConfigureLifetimeRunningHours(endPointData);
    }

    public static long GetPumpConfigurePower(EndPointData endPointData) {
        return func.GetPumpConfigurePower(endPointData);
    }

    public static long GetPumpConfigureLifetimeEnergyConsumed(EndPointData endPointData) {
        return func.GetPumpConfigureLifetimeEnergyConsumed(endPointData);
    }

    public static long GetPumpConfigureOperationMode(EndPointData endPointData) {
        return func.GetPumpConfigureOperationMode(endPointData);
    }

    /**
     * The mode is an int when written, while the matching getter returns a long.
     */
    public static void ChangePumpConfigureOperationMode(EndPointData endPointData, int mode) {
        func.ChangePumpConfigureOperationMode(endPointData, mode);
    }

    public static long GetPumpConfigureControlMode(EndPointData endPointData) {
        return func.GetPumpConfigureControlMode(endPointData);
    }

    /**
     * Same int-in, long-out pairing as the operation mode.
     */
    public static void ChangePumpConfigureControlMode(EndPointData endPointData, int mode) {
        func.ChangePumpConfigureControlMode(endPointData, mode);
    }

    /**
     * The alarm mask is returned as a long, without decoding.
     */
    public static long GetPumpConfigureAlarmMask(EndPointData endPointData) {
        return func.GetPumpConfigureAlarmMask(endPointData);
    }

    /**
     * Pressure readers: the values and the scale are floats, and both tolerances are longs.
     */
    public static float GetPressureMeasurementMeasuredValue(EndPointData endPointData) {
        return func.GetPressureMeasurementMeasuredValue(endPointData);
    }

    public static float GetPressureMeasurementMinMeasuredValue(EndPointData endPointData) {
        return func.GetPressureMeasurementMinMeasuredValue(endPointData);
    }

    public static float GetPressureMeasurementMaxMeasuredValue(EndPointData endPointData) {
        return func.GetPressureMeasurementMaxMeasuredValue(endPointData);
    }

    public static long GetPressureMeasurementTolerance(EndPointData endPointData) {
        return func.GetPressureMeasurementTolerance(endPointData);
    }

    public static float GetPressureMeasurementScaledValue(EndPointData endPointData) {
        return func.GetPressureMeasurementScaledValue(endPointData);
    }

    public static float GetPressureMeasurementMinScaledValue(EndPointData endPointData) {
        return func.GetPressureMeasurementMinScaledValue(endPointData);
    }

    public static float GetPressureMeasurementMaxScaledValue(EndPointData endPointData) {
        return func.GetPressureMeasurementMaxScaledValue(endPointData);
    }

    public static long GetPressureMeasurementScaledTolerance(EndPointData endPointData) {
        return func.GetPressureMeasurementScaledTolerance(endPointData);
    }

    public static float GetPressureMeasurementScale(EndPointData endPointData) {
        return func.GetPressureMeasurementScale(endPointData);
    }

    /**
     * The temperature and flow readers follow the same split: float readings and a long tolerance.
     */
    public static float GetTemperatureMeasuredValue(EndPointData endPointData) {
        return func.GetTemperatureMeasuredValue(endPointData);
    }

    public static float GetTemperatureMinMeasuredValue(EndPointData endPointData) {
        return func.GetTemperatureMinMeasuredValue(endPointData);
    }

    public static float GetTemperatureMaxMeasuredValue(EndPointData endPointData) {
        return func.GetTemperatureMaxMeasuredValue(endPointData);
    }

    public static long GetTemperatureTolerance(EndPointData endPointData) {
        return func.GetTemperatureTolerance(endPointData);
    }

    public static float GetFlowMeasurementMeasuredValue(EndPointData endPointData) {
        return func.GetFlowMeasurementMeasuredValue(endPointData);
    }

    public static float GetFlowMeasurementMinMeasuredValue(EndPointData endPointData) {
        return func.GetFlowMeasurementMinMeasuredValue(endPointData);
    }

    public static float GetFlowMeasurementMaxMeasuredValue(EndPointData endPointData) {
        return func.GetFlowMeasurementMaxMeasuredValue(endPointData);
    }

    public static long GetFlowMeasurementTolerance(EndPointData endPointData) {
        return func.GetFlowMeasurementTolerance(endPointData);
    }

    /**
     * The time is a long here, whereas SetHearBeatPeriod takes an int interval and an int maxloss.
     */
    public static void WriteHeartBeatPeriod(EndPointData endPointData, long time) {
        func.WriteHeartBeatPeriod(endPointData, time);
    }

    /**
     * The CIE address is returned as a string; GetZoneIASCIEAddress is a separate Func call for a
     * similar string.
     */
    public static String GetCIEADDR(EndPointData endPointData) {
        return func.GetCIEADDR(endPointData);
    }

    /**
     * The zone type is returned as IASType; GetZoneType earlier returns a ZoneType.
     */
    public static IASType GetIASZoneType(EndPointData endPointData) {
        return func.GetIASZoneType(endPointData);
    }

    /**
     * Returns the long that GetCIEHeartBeatPeriod discards.
     */
    public static long GetHeartBeatPeriod(EndPointData endPointData) {
        return func.GetHeartBeatPeriod(endPointData);
    }

    /**
     * The battery level comes back as a short from the implementation.
     */
    public static short GetBatteryLevel(EndPointData endPointData) {
        return func.GetBatteryLevel(endPointData);
    }

    /**
     * IR disable time: set with an int, read back as an int, and RefreshIRDisableTime asks for a
     * fresh value without returning it.
     */
    public static void SetIRDisableTimeAlarm(EndPointData endPointData, int time) {
        func.SetIRDisableTimeAlarm(endPointData, time);
    }

    public static int GetIRDisableTime(EndPointData endPointData) {
        return func.GetIRDisableTime(endPointData);
    }

    public static void RefreshIRDisableTime(EndPointData endPointData) {
        func.RefreshIRDisableTime(endPointData);
    }

    /**
     * Writes the CIE address as an ieee string; it is not validated here.
     */
    public static void WriteIASCIEAddress(EndPointData endPointData, String ieee) {
        func.WriteIASCIEAddress(endPointData, ieee);
    }

    /**
     * The caption text is produced by the implementation for the given IAS type.
     */
    public static String GetZoneTypeCaption(EndPointData endPointData, IASType iasType) {
        return func.GetZoneTypeCaption(endPointData, iasType);
    }

    /**
     * Temperature and humidity come back as floats and the report time as an int.
     */
    public static float GetTemperature(EndPointData endPointData) {
        return func.GetTemperature(endPointData);
    }

    public static float GetHumidity(EndPointData endPointData) {
        return func.GetHumidity(endPointData);
    }

    public static int GetReportTime(EndPointData endPointData) {
        return func.GetReportTime(endPointData);
    }

    /**
     * The humidity, temperature and ultraviolet report intervals each come back as a
     * ReportMinAndMaxInterval.
     */
    public static ReportMinAndMaxInterval GetHumidityRptTime(EndPointData endPointData) {
        return func.GetHumidityRptTime(endPointData);
    }

    public static ReportMinAndMaxInterval GetTemperatureRptTime(EndPointData endPointData) {
        return func.GetTemperatureRptTime(endPointData);
    }

    public static ReportMinAndMaxInterval GetUltraVioletRptTime(EndPointData endPointData) {
        return func.GetUltraVioletRptTime(endPointData);
    }

    public static int GetUltraViolet(EndPointData endPointData) {
        return func.GetUltraViolet(endPointData);
    }

    /**
     * A single-time setter, unlike the min/max pairs below.
     */
    public static void ChangeReportTime(EndPointData endPointData, int time) {
        func.ChangeReportTime(endPointData, time);
    }

    public static void ChangeHumidityRptTime(EndPointData endPointData, int minTime, int maxTime) {
        func.ChangeHumidityRptTime(endPointData, minTime, maxTime);
    }

    public static void ChangeTemperatureRptTime(EndPointData endPointData, int minTime, int maxTime) {
        func.ChangeTemperatureRptTime(endPointData, minTime, maxTime);
    }

    public static void ChangeUltravioletRptTime(EndPointData endPointData, int minTime, int maxTime) {
        func.ChangeUltravioletRptTime(endPointData, minTime, maxTime);
    }

    /**
     * The array is passed with a separate len; nothing here checks that len matches array.length.
     */
    public static void SetTemperatureCalibration(EndPointData endPointData, float[] array, long len, TemperatureCalibrationType type) {
        func.SetTemperatureCalibration(endPointData, array, len, type);
    }

    /**
     * The calibration type picks which calibration is removed or read.
     */
    public static void DeleteTemperatureCalibration(EndPointData endPointData, TemperatureCalibrationType type) {
        func.DeleteTemperatureCalibration(endPointData, type);
    }

    public static void ReadTemperatureCalibration(EndPointData endPointData, TemperatureCalibrationType type) {
        func.ReadTemperatureCalibration(endPointData, type);
    }

    /**
     * Identity getters with no argument; which device they describe is decided by the
     * implementation.
     */
    public static String GetIEEE() {
        return func.GetIEEE();
    }

    public static String GetEP() {
        return func.GetEP();
    }

    public static String GetNwkAddr() {
        return func.GetNwkAddr();
    }

    /**
     * Local CIE heartbeat: the getter returns a LocalCIEOperationResData, and the setter takes
     * interval then maxloss.
     */
    public static LocalCIEOperationResData GetCIEHeartBeat() {
        return func.GetCIEHeartBeat();
    }

    public static void SetCIEHeartBeat(int interval, int maxloss) {
        func.SetCIEHeartBeat(interval, maxloss);
    }

    /**
     * Arm status comes back as a CIEArmStatus; GetArmMode further down is the guarded version of a
     * similar query.
     */
    public static CIEArmStatus GetCIEArmStatus() {
        return func.GetCIEArmStatus();
    }

    /**
     * Local CIE commands without arguments; ArmAllZone and ArmAllZones are distinct Func methods.
     */
    public static void DisArm() {
        func.DisArm();
    }

    public static void ArmAllZone() {
        func.ArmAllZone();
    }

    public static void ArmAllZones() {
        func.ArmAllZones();
    }

    public static void EmergencyWarn() {
        func.EmergencyWarn();
    }

    public static void FireWarn() {
        func.FireWarn();
    }

    public static void PanicWarn() {
        func.PanicWarn();
    }

    /**
     * The String-id zone operations return a SuccessOrOtherData instead of nothing.
     */
    public static SuccessOrOtherData ByPassZone(String id) {
        return func.ByPassZone(id);
    }

    public static SuccessOrOtherData UnByPassZone(String id) {
        return func.UnByPassZone(id);
    }

    public static SuccessOrOtherData UnEnroll(String id) {
        return func.UnEnroll(id);
    }

    public static ZoneRecArray EnumZoneList(final boolean cache) {
        // Guarded: with nothing installed it returns a fresh empty ZoneRecArray, so callers can
        // iterate without a null check.
        return func == null ? new ZoneRecArray() : func.EnumZoneList(cache);
    }

    public static boolean updateZoneIASStatus(ZBAlarmMessage zbAlarmMessage) {
        // Passes the received alarm message on; the boolean is the implementation's.
        return func.updateZoneIASStatus(zbAlarmMessage);
    }

    public static SuccessOrOtherData SetZoneDayNight(String zoneId, int flag) {
        // Here zoneId is a String and flag an int, compared with the endpoint overload's int id
        // and enum type.
        return func.SetZoneDayNight(zoneId, flag);
    }

    public static void ArmDayZone() {
        func.ArmDayZone();
    }

    public static void ArmNightZone() {
        func.ArmNightZone();
    }

    public static CIEArmStatus GetArmMode() {
        // Guarded: reports CIEArmStatus.ErrorOccurs when no implementation is installed, so
        // callers see an error state rather than a null.
        return func == null ? CIEArmStatus.ErrorOccurs : func.GetArmMode();
    }

    public static void SetDoorBell(int flag) {
        // An int-flag overload with no endpoint; the endpoint form takes an enum.
        func.SetDoorBell(flag);
    }

    public static int GetDoorBellStatus() {
        // Returns an int status, unlike the void endpoint overload.
        return func.GetDoorBellStatus();
    }

    public static void SetCheckArmTime(int time) {
        // Pairs with GetCheckArmTime, which reads the value back as an int.
        func.SetCheckArmTime(time);
    }

    public static int GetCheckArmTime() {
        return func.GetCheckArmTime();
    }

    public static BusyStatus GetCOccupancySensorStatus(EndPointData endPointData) {
        // Occupancy is returned as a BusyStatus value.
        return func.GetCOccupancySensorStatus(endPointData);
    }

    public static ModeArray GetRoomAllModeInfo(int roomIndex, final boolean cache) {
        // Guarded: returns an empty ModeArray when nothing is installed; otherwise roomIndex and
        // cache are forwarded.
        return func == null ? new ModeArray() : func.GetRoomAllModeInfo(roomIndex, cache);
    }

    public static EndPointDataArray GetEPByRoomIndex(int roomIndex, final boolean cache) {
        // Not guarded, unlike the room and mode queries beside it.
        return func.GetEPByRoomIndex(roomIndex, cache);
    }

    public static RoomArray GetAllRoomInfo(final boolean cache) {
        // Guarded: returns an empty RoomArray when nothing is installed.
        return func == null ? new RoomArray() : func.GetAllRoomInfo(cache);
    }

    public static int ZbDoMode(final int modeId) {
        // Returns the implementation's int result for the mode id.
        return func.ZbDoMode(modeId);
    }

    public static IpCameralInfoArray ZbGetIPCameraInfo(final int roomIndex, final boolean cache) {
        // Guarded, but the fallback is null rather than an empty array; it calls
        // func.GetIpCameralInfos.
        return func == null ? null : func.GetIpCameralInfos(roomIndex, cache);
    }

    public static OnOffStatus getOnOffStatusCallBack(EndPointData endpoint, ZBAttribute attribute) {
        // The callback decoders start here. Each takes the endpoint and the received ZBAttribute
        // and returns the value the implementation decodes from it, typed per attribute.
        return func.getOnOffStatusCallBack(endpoint, attribute);
    }

    public static int getCurrentCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getCurrentCallBack(endpoint, attribute);
    }

    public static int getVoltageCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getVoltageCallBack(endpoint, attribute);
    }

    public static int getPowerCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getPowerCallBack(endpoint, attribute);
    }

    public static float getEnergyCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getEnergyCallBack(endpoint, attribute);
    }

    public static int getLevelCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getLevelCallBack(endpoint, attribute);
    }

    public static int getColorLevelCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getColorLevelCallBack(endpoint, attribute);
    }

    /**
     * The lock status comes back as a Lockstatus, not a LockState like GetLockState.
     */
    public static Lockstatus getLockStatusCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getLockStatusCallBack(endpoint, attribute);
    }

    public static int getBrightnessCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getBrightnessCallBack(endpoint, attribute);
    }

    public static BusyStatus getOccupiedCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getOccupiedCallBack(endpoint, attribute);
    }

    public static float getTemperatureCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getTemperatureCallBack(endpoint, attribute);
    }

    public static float getHumidityCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getHumidityCallBack(endpoint, attribute);
    }

    public static DoorState getOpenCloseStatusCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getOpenCloseStatusCallBack(endpoint, attribute);
    }

    public static int getGsmrssiCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getGsmrssiCallBack(endpoint, attribute);
    }

    public static int getUltravioletCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getUltravioletCallBack(endpoint, attribute);
    }

    /**
     * Returns a LockWay decoded from the attribute.
     */
    public static LockWay alertLockTypeCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.alertLockTypeCallBack(endpoint, attribute);
    }

    public static String getIntenerRouterIEEE() {
        // The public name getIntenerRouterIEEE maps to func.getRouterIntenerIEEE.
        return func.getRouterIntenerIEEE();
    }

    //按日期和统计类型获取能耗统计数据
    public static EnergyCalcItemArray getEnergyCalc(String houseIeee, Date date, String type, int calctype) {
        // Cloud energy and device-registry calls: houseIeee scopes each request, and the date,
        // type and calctype are forwarded unchanged.
        return func.getEnergyCalc(houseIeee, date, type, calctype);
    }

    //上传设备及其类型
    public static int addOrUpdate(String houseIeee, String deviceType, String ieee, String ep) {
        // Returns an int result code from the implementation.
        return func.addOrUpdate(houseIeee, deviceType, ieee, ep);
    }

    //根据类型查找设备
    public static ArrayList<CloudDevice> find(String houseIeee, String deviceType) {
        // Returns the implementation's list of CloudDevice entries for the type.
        return func.find(houseIeee, deviceType);
    }

    public static ArrayList<CloudDevice> findHouseDevices(String houseIeee) {
        // Same list type, but for all devices of the house.
        return func.findHouseDevices(houseIeee);
    }

    public static int delete(String houseIeee, String deviceType, String ieee, String ep) {
        // Takes the same four values as addOrUpdate and returns an int result.
        return func.delete(houseIeee, deviceType, ieee, ep);
    }

    public static ArrayList<City> RegionFind() {
        // Takes no argument; the city list comes from the implementation.
        return func.RegionFind();
    }


    public static Order GetOrder(String houseIeee, String regionCode, String regionName) {
        // The region code and name are forwarded with houseIeee.
        return func.GetOrder(houseIeee, regionCode, regionName);
    }

    public static CityInfoItemArray getCityInfo(String language) {
        // The language string is passed through without validation.
        return func.getCityInfo(language);
    }

    public static EnergyItemArray GetModelGradePriceConfiguration(String priceType, String regionCode, String language) {
        return func.GetModelGradePriceConfiguration(priceType, regionCode, language);
    }

    public static int setEnergySettingData(EnergySettingParam param) {
        // The EnergySettingParam is forwarded, and the int result is the implementation's.
        return func.setEnergySettingData(param);
    }

    public static GetEnergySettingItemArray getEnergySettingData(GetEnergySettingParam param) {
        // Takes a GetEnergySettingParam and returns a GetEnergySettingItemArray.
        return func.getEnergySettingData(param);
    }

    public static GetEnergySettingItemArray GetModelGradePriceData(long id, String language) {
        // Selects by a long id with a language string.
        return func.GetModelGradePriceData(id, language);
    }

    //数据库操作方法
    public static void SaveWarningMessage(WarningMessageModel model) {
        // Database section: these calls go straight to DBManager.getInstance(), so they work
        // whichever Func is installed and never touch func.
        DBManager.getInstance().WarningMessage_Add(model);
    }

    public static void SaveWarningMessageList(ArrayList<WarningMessageModel> messageModels) {
        // Saves a whole list in one call rather than looping over WarningMessage_Add.
        DBManager.getInstance().WarningMessage_AddList(messageModels);
    }

    public static void UpdateWarningMessage(WarningMessageModel model) {
        // Updates the given model through DBManager.
        DBManager.getInstance().WarningMessage_Update(model);
    }

    public static void SetWarningMessageInvisible() {
        // No arguments; which records become invisible is decided in DBManager.
        DBManager.getInstance().WarningMessage_SetInvisible();
    }

    //删除所有告警信息
    public static void ClearWarningMessage() {
        // Passes the mode value "ALL" to the same delete that ClearWarningMessageByMode uses, so
        // it is that method with the mode fixed.
        DBManager.getInstance().WarningMessage_Delete("ALL");
    }

    public static void ClearALLWarningMessage(String time) {
        // Same fixed "ALL" mode with a time filter; ClearALLWarningMessageByMode passes a
        // caller-chosen mode instead.
        DBManager.getInstance().WarningMessage_Delete_ByTime("ALL", time);
    }

    public static int QueryWarningMessageByTime(String time) {
        // Returns the int from the time-filtered query run with mode "ALL".
        return DBManager.getInstance().WarningMessage_Query_ByTime("ALL", time);
    }

    public static void ClearWarningMessageByMode(String mode) {
        // Calling this with "ALL" gives the same call as ClearWarningMessage.
        DBManager.getInstance().WarningMessage_Delete(mode);
    }

    public static void ClearALLWarningMessageByMode(String mode, String time) {
        // Calling this with mode "ALL" gives the same call as ClearALLWarningMessage with the same
        // time.
        DBManager.getInstance().WarningMessage_Delete_ByTime(mode, time);
    }

    //查询所有的告警信息
    public static ArrayList<WarningMessageModel> GetAllWarningMessage() {
        // Same query as GetWarningMessageByMode with the mode fixed to "ALL"; the list is returned
        // as DBManager produced it.
        ArrayList<WarningMessageModel> messageModels = DBManager.getInstance().WarningMessage_Query("ALL");
        return messageModels;
    }

    //根据报警模式来查询
    public static ArrayList<WarningMessageModel> GetWarningMessageByMode(String w_mode) {
        // The mode string is forwarded unchecked.
        ArrayList<WarningMessageModel> messageModels = DBManager.getInstance().WarningMessage_Query(w_mode);
        return messageModels;
    }

    public static void UpdateIpCamera(IpCameralInfo ipcamerainfo) {
        // Saves the camera record locally through DBManager; SetIpCameraInfo below goes through
        // func instead.
        DBManager.getInstance().IPCameraInfo_Save(ipcamerainfo);
    }

    public static Status CallMobilePhnoeNumber(String ieee, String ep, String phonenumber) {
        // Phone alarm settings: three numbers for calls, three for SMS, and three messages plus a
        // locale name for the SMS text.
        return func.CallMobilePhnoeNumber(ieee, ep, phonenumber);
    }

    public static Status SetAlarmTelephoneForCall(String ieee, String ep, String phonenumber1, String phonenumber2, String phonenumber3) {
        return func.SetAlarmTelephoneForCall(ieee, ep, phonenumber1, phonenumber2, phonenumber3);
    }

    public static Status SetAlarmTelephoneForMsg(String ieee, String ep, String phonenumber1, String phonenumber2, String phonenumber3) {
        return func.SetAlarmTelephoneForMsg(ieee, ep, phonenumber1, phonenumber2, phonenumber3);
    }

    public static Status SetAlarmSMSMessage(String ieee, String ep, String msg1, String msg2, String msg3, String localename) {
        return func.SetAlarmSMSMessage(ieee, ep, msg1, msg2, msg3, localename);
    }

    public static Status SetArmDisarmPassword(String ieee, String ep, String password) {
        // The password is forwarded as given with ieee and ep.
        return func.SetArmDisarmPassword(ieee, ep, password);
    }

    public static Status SetIpCameraInfo(int roomid, int localport, String uuid, String ipcamername) {
        // The room id, local port, uuid and name go through in that order.
        return func.SetIpCameraInfo(roomid, localport, uuid, ipcamername);
    }

    public static PhoneMsg GetPhoneMsg(String ieee, String ep) {
        // Returns a PhoneMsg for the ieee and ep pair.
        return func.GetPhoneMsg(ieee, ep);
    }

    public static Status AddDeviceCheckData(DeviceCheckData deviceCheckData) {
        // The check data is forwarded as a DeviceCheckData model.
        return func.AddDeviceCheckData(deviceCheckData);
    }

    public static Status DelDeviceCheckData(IEEE del) {
        // There are two DelDeviceCheckData overloads, picking the record by an IEEE model or an ID
        // model; overload resolution uses the static argument type.
        return func.DelDeviceCheckData(del);
    }

    public static Status DelDeviceCheckData(ID del) {
        return func.DelDeviceCheckData(del);
    }

    public static DeviceCheckDataArray getDeviceCheckData() {
        // Returns all check records as a DeviceCheckDataArray.
        return func.getDeviceCheckData();
    }

    public static Status Login(String name, String password) {
        // The credentials are forwarded as plain strings, and the result is a Status.
        return func.Login(name, password);
    }

    public static Status ModifyDeviceRoomId(String ieee, String ep, int roomid) {
        // Moves the endpoint to roomid; no local room check happens here.
        return func.ModifyDeviceRoomId(ieee, ep, roomid);
    }

    public static Status ModifyModeRoomId(int modeid, int roomid) {
        // Moves a mode to a room by id.
        return func.ModifyModeRoomId(modeid, roomid);
    }

    public static Status AddRoom(int rid, String rname, String picName) {
        // The id, name and picture name are forwarded in that order.
        return func.AddRoom(rid, rname, picName);
    }

    public static Status DeleteRoom(int rid) {
        // Deletes the room by id through func; deleteRoom further down removes the local DB record
        // instead.
        return func.DeleteRoom(rid);
    }

    public static Status ModifyUserInfo(String userName, String oldPassWord, String newPassWord) {
        // The old password comes before the new one.
        return func.ModifyUserInfo(userName, oldPassWord, newPassWord);
    }

    public static EnergyDataArray getEnergyData(String houseIeee) {
        // The energy data for the house comes back as an EnergyDataArray.
        return func.getEnergyData(houseIeee);
    }

    public static Status AddBindData(DeviceBindData deviceBindData) {
        // AddBindData and DelBindData take the same DeviceBindData model.
        return func.AddBindData(deviceBindData);
    }

    public static Status DelBindData(DeviceBindData deviceBindData) {
        return func.DelBindData(deviceBindData);
    }

    public static DeviceBindDataArray GetDeviceBindDataListInfo() {
        // Returns the full bind list; the reset calls below clear one endpoint or all of them.
        return func.GetDeviceBindDataListInfo();
    }

    public static Status ResetDeviceBindData(String ieee, String ep) {
        return func.ResetDeviceBindData(ieee, ep);
    }

    public static Status ResetAllDeviceBindData() {
        return func.ResetAllDeviceBindData();
    }

    public static Status addUser(UserInfo userInfo) {
        // Account calls: addUser and loginUserInfo return a Status, while getUserAccountNumberBack
        // returns a UserAccount.
        return func.addUser(userInfo);
    }

    public static Status loginUserInfo(User user) {
        return func.loginUserInfo(user);
    }

    public static UserAccount getUserAccountNumberBack(UserInfoReq req) {
        return func.getUserAccountNumberBack(req);
    }

    public static Status SetDelayAction(String url, int delay, String actname) {
        // The url, delay and action name are forwarded in that order.
        return func.SetDelayAction(url, delay, actname);
    }

    public static Status changeDeviceName(String ieee, String ep, String oldname, String newname) {
        // Needs both the old and the new name along with ieee and ep.
        return func.changeDeviceName(ieee, ep, oldname, newname);
    }

    public static void ReadLightSamplePriod(EndPointData endpoint) {
        // Light sample period: Read and Get both return nothing and call separate Func methods,
        // while Set takes an int time.
        func.ReadLightSamplePriod(endpoint);
    }

    public static void SetLightSamplePriod(EndPointData endpoint, int time) {
        func.SetLightSamplePriod(endpoint, time);
    }

    public static void GetLightSamplePriod(EndPointData endpoint) {
        func.GetLightSamplePriod(endpoint);
    }

    public static void Mute(EndPointData endpoint) {
        // Returns nothing and takes no value besides the endpoint.
        func.Mute(endpoint);
    }

    public static void ReadLuxToOnOff(EndPointData endpoint) {
        // Lux thresholds: SetLuxToOnOff takes on then off, and GetLuxToOnOff returns them in a
        // LuxData.
        func.ReadLuxToOnOff(endpoint);
    }

    public static void SetLuxToOnOff(EndPointData endpoint, int on, int off) {
        func.SetLuxToOnOff(endpoint, on, off);
    }

    public static LuxData GetLuxToOnOff(EndPointData endpoint) {
        return func.GetLuxToOnOff(endpoint);
    }

    public static void SaveModeConfigure() {
        // No arguments and no result.
        func.SaveModeConfigure();
    }

    public static Status AddDevice(String ieee) {
        // Returns a Status, unlike AddDeviceByIEEE, which takes the same string.
        return func.AddDevice(ieee);
    }

    public static HouseData GetHouseData(UserName name) {
        // The house data is selected by a UserName model.
        return func.GetHouseData(name);
    }

    public static TimeStr ZBGetTime() {
        // Returns the time as a TimeStr from the implementation.
        return func.ZBGetTime();
    }

    public static Status SetHouseName(HouseName name) {
        // The new name travels in a HouseName model.
        return func.SetHouseName(name);
    }

    /**
     * 同步系统时间
     *
     * @param date 时间数据
     */
    public static Status SetSystemSynchronismTime(SetTime date) {
        // The SetTime model is forwarded unchanged.
        return func.SetSystemSynchronismTime(date);
    }

    public static UserDataInfoArray GetUserDataInfo() {
        return func.GetUserDataInfo();
    }

    public static ArrayList<ClientBasicBindData> GetClientBasicBindData(String ieee, String ep, String svep, boolean isAll) {
        // isAll is forwarded as a flag, and svep goes alongside ieee and ep.
        return func.GetClientBasicBindData(ieee, ep, svep, isAll);
    }

    public static Status SetEPPicName(String ieee, String ep, String picName) {
        // Sets the picture name for one endpoint.
        return func.SetEPPicName(ieee, ep, picName);
    }

    public static DeviceIconPicnameArrayList GetDevicePicInfomation(int deviceID) {
        // The device id selects which icon list comes back.
        return func.GetDevicePicInfomation(deviceID);
    }

    public static VirtualEPArray GetVirtualEPList(GetVirtualEPListData getVirtualEPListData) {
        // The request model is forwarded as is.
        return func.GetVirtualEPList(getVirtualEPListData);
    }

    /**
     * 开始对应学习
     *
     * @param ieee            设备ieee
     * @param ep              设备ep
     * @param hadaemonindex   学习的索引
     * @param irdisplayIRName 遥控的名字
     * @return
     */
    public static Status BeginLearnIR(String ieee, String ep, int hadaemonindex, String irdisplayIRName) {
        // hadaemonindex selects the learned slot; BeginApplyIR, DeleteIR and ChangeIRDisplayName
        // address the same slot by the same ieee, ep and index.
        return func.BeginLearnIR(ieee, ep, hadaemonindex, irdisplayIRName);
    }

    /**
     * 下发对应的遥控
     *
     * @param ieee          设备ieee
     * @param ep            设备ep
     * @param hadaemonindex 索引
     * @return
     */
    public static Status BeginApplyIR(String ieee, String ep, int hadaemonindex) {
        // Sends the code stored at hadaemonindex; no slot check happens here.
        return func.BeginApplyIR(ieee, ep, hadaemonindex);
    }

    /**
     * 获取遥控品牌和样式信息
     */
    public static BrandStyleArrayList GetBrandStyleDataInformation() {
        // Returns brands and styles together, while the two calls below split brands from styles.
        return func.GetBrandStyleDataInformation();
    }

    /**
     * 获取遥控品牌
     */
    public static BrandArrayList ZBGetBrandDataInformation() {
        return func.ZBGetBrandDataInformation();
    }

    public static StyleDataInformationArrayList GetStyleDataInformationByBrand(String brand) {
        // The brand string is forwarded unchanged.
        return func.GetStyleDataInformationByBrand(brand);
    }

    public static DeviceLearnedIRDataInfoArrayList GetDeviceLearnedIRDataInformation(String ieee, String ep) {
        // Lists what the ieee and ep pair has learned.
        return func.GetDeviceLearnedIRDataInformation(ieee, ep);
    }

    public static Status DeleteIR(String ieee, String ep, int hadaemonindex) {
        // Deletes the slot addressed by hadaemonindex.
        return func.DeleteIR(ieee, ep, hadaemonindex);
    }

    public static Status SyncIrDataFromLibToDevice(String ieee, String ep, String brand, String style, int hadaemonindex) {
        // Copies the brand and style into the slot at hadaemonindex.
        return func.SyncIrDataFromLibToDevice(ieee, ep, brand, style, hadaemonindex);
    }

    public static int SynchronismIRDataProcess() {
        // No arguments; returns an int from the implementation.
        return func.SynchronismIRDataProcess();
    }

    public static int getIRDisableTimeCallBack(EndPointData endPoint, ZBAttribute attribute) {
        // Returns the IR disable time decoded from the attribute as an int.
        return func.getIRDisableTimeCallBack(endPoint, attribute);
    }

    public static long getHeartBeatCallBack(EndPointData endPoint, ZBAttribute attribute) {
        // Returns the heartbeat decoded from the attribute as a long.
        return func.getHeartBeatCallBack(endPoint, attribute);
    }

    public static Status ConfigureMode(String ieee, String ep, int type, int modeCommand) {
        // There are two ConfigureMode overloads: this one takes ieee, ep, type and modeCommand,
        // and the other takes a ConfigureMode model.
        return func.ConfigureMode(ieee, ep, type, modeCommand);
    }

    public static GetModeConfigurationData GetModeConfiguration(String ieee, String ep) {
        // Returns the mode configuration for one endpoint.
        return func.GetModeConfiguration(ieee, ep);
    }

    public static boolean LoadDataFromZ203(Handler handler) {
        // The Handler is forwarded to the implementation, and the boolean is the implementation's.
        return func.LoadDataFromZ203(handler);
    }

    public static boolean isUseLocalDB() {
        // Reads the static HttpImpl.EnableLocalDB flag directly; no Func is involved.
        return HttpImpl.EnableLocalDB;
    }

    //获取房屋的基本信息
    public static ArrayList<HouseInfo> getHouseInfo() {
        // House info lives in DBManagerCommon rather than DBManager.
        DBManagerCommon commonDBManager = DBManagerCommon.getInstance();
        // The list comes back exactly as the query returned it.
        return commonDBManager.HouseInfo_Query();
    }

    public static boolean saveEndPoint(EndPointData data) {
        DBManager dbManager = DBManager.getInstance();
        // Devices_Save and Devices_SaveIsNew below are distinct DBManager methods for the same
        // EndPointData.
        return dbManager.Devices_Save(data);
    }

    public static boolean saveNewEndPoint(EndPointData data) {
        DBManager dbManager = DBManager.getInstance();
        // Returns DBManager's boolean for the save.
        return dbManager.Devices_SaveIsNew(data);
    }

    public static boolean saveMode(ModeStruct data) {
        DBManager dbManager = DBManager.getInstance();
        // Mode and room saves each return DBManager's boolean.
        return dbManager.Mode_Save(data);
    }

    public static boolean saveRoom(RoomStruct data) {
        DBManager dbManager = DBManager.getInstance();
        return dbManager.Room_Save(data);
    }

    public static boolean saveZone(ZoneRecArrayItem data) {
        DBManager dbManager = DBManager.getInstance();
        // There are two saveZone overloads: one takes a full ZoneRecArrayItem, the other only
        // ieee, ep and the bypass flag.
        return dbManager.Zone_Save(data);
    }

    public static boolean saveZone(String ieee, String ep, boolean isBypassed) {
        DBManager dbManager = DBManager.getInstance();
        // Only the bypass flag is given, so other zone fields are left to DBManager.
        return dbManager.Zone_Save(ieee, ep, isBypassed);
    }

    //保存或更新房屋信息
    public static boolean saveHouseInfo(HouseInfo info) {
        DBManagerCommon commonDBManager = DBManagerCommon.getInstance();
        // Saves or updates through DBManagerCommon, not DBManager.
        return commonDBManager.HouseInfo_Save(info);
    }

    //添加房屋
    public static boolean addHouseInfo(HouseInfo info) {
        DBManagerCommon commonDBManager = DBManagerCommon.getInstance();
        // HouseInfo_Add and HouseInfo_Save above are separate DBManagerCommon calls for the same
        // HouseInfo type.
        return commonDBManager.HouseInfo_Add(info);
    }

    public static void addZone(ZoneRecArrayItem data) {
        DBManager dbManager = DBManager.getInstance();
        // The add and delete helpers for zones, rooms and devices return nothing, unlike the save
        // methods, which return a boolean.
        dbManager.Zone_Add(data);
    }

    public static void deleteZone(ZoneRecArrayItem data) {
        DBManager dbManager = DBManager.getInstance();
        // Deletes the zone record through DBManager; nothing is sent to a device here.
        dbManager.Zone_Delete(data);
    }

    public static void addRoom(RoomStruct data) {
        DBManager dbManager = DBManager.getInstance();
        dbManager.Room_Add(data);
    }

    public static void deleteRoom(RoomStruct data) {
        DBManager dbManager = DBManager.getInstance();
        // Removes the local room record only; the Func-side DeleteRoom is separate.
        dbManager.Room_Delete(data);
    }

    public static void addDevice(EndPointData data) {
        DBManager dbManager = DBManager.getInstance();
        dbManager.Devices_Add(data);
    }

    public static void deleteDevice(EndPointData data) {
        DBManager dbManager = DBManager.getInstance();
        // Removes the local device record through DBManager.
        dbManager.Devices_Delete(data);
    }

    public static boolean startCapturePic(String mac, String ip, int time) {
        // Capture control: start takes mac, ip and time, and stop needs the same mac and ip.
        return func.startCapturePic(mac, ip, time);
    }

    public static boolean stopCapturePic(String mac, String ip) {
        return func.stopCapturePic(mac, ip);
    }

    public static Status DoorLockRemoteAddUser(String ieee, String ep, String superKey, String privateKey, String userId, String user) {
        // Remote door-lock operations are keyed by ieee and ep strings, with keys and ids as
        // strings too.
        return func.DoorLockRemoteAddUser(ieee, ep, superKey, privateKey, userId, user);
    }

    public static Status DoorLockRemoteDeleteUser(String ieee, String ep, String superKey, String userType, String userId) {
        return func.DoorLockRemoteDeleteUser(ieee, ep, superKey, userType, userId);
    }

    public static Status DoorLockSetDoorlock(String ieee, String ep, String type, String setData) {
        // The type and setData strings are forwarded unchanged.
        return func.DoorLockSetDoorlock(ieee, ep, type, setData);
    }

    public static Status DoorLockStateInquiry(String ieee, String ep, String inquiryType) {
        // The inquiry type string selects what is queried.
        return func.DoorLockStateInquiry(ieee, ep, inquiryType);
    }

    public static Status DoorLockStorageStateInquiry(String ieee, String ep, String inquiryType) {
        return func.DoorLockStorageStateInquiry(ieee, ep, inquiryType);
    }

    public static Status SetNormallyOpenClose(String ieee, String ep, String mode, String superKey) {
        // The mode and superKey are forwarded with ieee and ep.
        return func.SetNormallyOpenClose(ieee, ep, mode, superKey);
    }

    public static Status ReplaceDeviceIEEE(String targetIEEE, String newIEEE) {
        // The target ieee comes first and the new ieee second.
        return func.ReplaceDeviceIEEE(targetIEEE, newIEEE);
    }

    public static DelDeviceCheckMainData AddDeviceCheckMainData(int mainID, String ieee, String name, int bArriveActive, int bLeaveActive) {
        // Maps to func.addDeviceCheckMainData and returns a DelDeviceCheckMainData object.
        return func.addDeviceCheckMainData(mainID, ieee, name, bArriveActive, bLeaveActive);
    }

    public static Status AddDeviceCheckSubData(DeviceCheckSubData deviceCheckSubData) {
        // Sub records attach to a main record; the main and sub ids are used together when
        // deleting below.
        return func.AddDeviceCheckSubData(deviceCheckSubData);
    }

    public static Status DelDeviceCheckMainData(int main_ID) {
        return func.DelDeviceCheckMainData(main_ID);
    }

    public static Status DelDeviceCheckSubData(int main_ID, int sub_ID) {
        // Needs both the main and the sub id to pick the record.
        return func.DelDeviceCheckSubData(main_ID, sub_ID);
    }

    public static DeviceCheckMainDataArray GetDeviceCheckMainData() {
        return func.getDeviceCheckMainData();
    }

    public static DeviceCheckSubDataArray GetDeviceCheckSubData(int mainID) {
        // Lists the sub records of one mainID.
        return func.getDeviceCheckSubData(mainID);
    }

    public static HadaemonIndexArray GetIRAvailableData(String ieee, String ep) {
        // Returns the index list for the ieee and ep pair.
        return func.GetIRAvailableData(ieee, ep);
    }

    public static Status SetOnOffOutputType(String ieee, String ep, VolveType volveType) {
        // Sets the output type and reads it back with GetOnOffOutputType.
        return func.SetOnOffOutputType(ieee, ep, volveType);
    }

    public static Status GetOnOffOutputType(String ieee, String ep) {
        return func.GetOnOffOutputType(ieee, ep);
    }

    public static int GetCacheMessageQuantity() {
        // Cache message pair: get the count first, then fetch with GetCacheMessage(number); the
        // number is forwarded unchecked.
        return func.GetCacheMessageQuantity();
    }

    public static AlarmModelList GetCacheMessage(int number) {
        return func.GetCacheMessage(number);
    }

    public static Status ReadCurrentWorkType(String ieee, String ep) {
        return func.ReadCurrentWorkType(ieee, ep);
    }

    public static Status ConfigureMode(ConfigureMode configureMode) {
        // The ConfigureMode model form of the overload pair.
        return func.ConfigureMode(configureMode);
    }

    public static Status ReadModeConfigure(String ieee, String ep) {
        return func.ReadModeConfigure(ieee, ep);
    }

    public static Status SceneConfigure(SceneConfigure sceneConfigure) {
        // The scene configuration model is forwarded as is; ReadSceneConfigure reads it back by
        // ieee and ep.
        return func.SceneConfigure(sceneConfigure);
    }

    public static Status ReadSceneConfigure(String ieee, String ep) {
        return func.ReadSceneConfigure(ieee, ep);
    }

    public static GetPicRes GetPic(String path) {
        // The path string is forwarded unchanged.
        return func.GetPic(path);
    }

    public static SceneModelArray GetModeSceneData() {
        // Guarded: returns null when nothing is installed.
        return func == null ? null : func.GetModeSceneData();
    }

    public static Z203UpdateVersion CheckHasUpdateVersion() {
        // Guarded: returns null when nothing is installed, so callers must treat null as having no
        // update information.
        return func == null ? null : func.CheckHasUpdateVersion();
    }

    public static Status StartUpdateVersion(int id, int operate) {
        // The id and operate values go through in that order.
        return func.StartUpdateVersion(id, operate);
    }

    public static Status zbSearchIpcamInfo() {
        return func.zbSearchIpcamInfo();
    }

    public static Status zbManualSetIpcamInfo(int roomid, String uuid, String ipcamername) {
        // The room id, uuid and camera name are forwarded.
        return func.zbManualSetIpcamInfo(roomid, uuid, ipcamername);
    }

    public static TemperatureIeeeEp getTemperatureType() {
        // Returns the temperature type as a TemperatureIeeeEp.
        return func.getTemperatureType();
    }

    public static Status SetTemperatureType(String ieee, String ep, String type) {
        return func.SetTemperatureType(ieee, ep, type);
    }

    public static DelayActionDataArray getDelayActionDataArray() {
        // Lists the delayed actions; delDelayAction removes one by id.
        return func.getDelayActionDataArray();
    }

    public static Status delDelayAction(int id) {
        return func.delDelayAction(id);
    }

    public static Status addPresetPointInfo(String name, String ipCameraMac) {
        // Preset-point operations are keyed by preset name plus camera MAC.
        return func.addPresetPointInfo(name, ipCameraMac);
    }

    /**
     * 删除指定ipcam下面的预置点
     *
     * @param presetName   预置点名称
     * @param ipCameraMac： ipcam的 mac
     */
    public static Status delPresetPointInfo(String presetName, String ipCameraMac) {
        return func.delPresetPointInfo(presetName, ipCameraMac);
    }

    /**
     * 转动到指定预置点
     *
     * @param presetName   预置点名称
     * @param ipCameraMac： ipcam的 mac
     */
    public static Status gotoPresetPoint(String presetName, String ipCameraMac) {
        return func.gotoPresetPoint(presetName, ipCameraMac);
    }

    public static PresetPointArray getIpcamPresetPointList(String ipCameraMac) {
        // Lists the presets of one camera.
        return func.getIpcamPresetPointList(ipCameraMac);
    }
    /**
     * 修改预置点名称
     *
     * @param presetName:  预置点名称
     * @param newName：    预置点新名称
     * @param ipCameraMac: ipcam的 mac
     **/

    public static Status changePresetPointDisplayName(String presetName, String newName, String ipCameraMac) {
        return func.changePresetPointDisplayName(presetName, newName, ipCameraMac);
    }

    public static Status addIpcamBindPresetPoint(String presetName, String ipCameraMac, String ieee, String ep) {
        // A binding links a preset to a device's ieee and ep; delIpcamBindPresetPoint takes the
        // same four values.
        return func.addIpcamBindPresetPoint(presetName, ipCameraMac, ieee, ep);
    }

    //删除设备和预置点的绑定信息
    public static Status delIpcamBindPresetPoint(String presetName, String ipCameraMac, String ieee, String ep) {
        return func.delIpcamBindPresetPoint(presetName, ipCameraMac, ieee, ep);
    }

    /**
     * 获取预置点的绑定信息
     *
     * @param presetName  预置点名称
     * @param ipCameraMac ipcam的 mac
     */
    public static PresetPointBindArray getIpcamBindPresetPointList(String presetName, String ipCameraMac) {
        return func.getIpcamBindPresetPointList(presetName, ipCameraMac);
    }

    public static Status IRDownload(String ieee, String ep, int irtype, String brand, String style) {
        // The IR type, brand and style are forwarded with ieee and ep.
        return func.IRDownload(ieee, ep, irtype, brand, style);
    }

    public static MatchBrandModelArray BeginLearnIRToCloud(String ieee, String ep, int hadaemonindex) {
        // Returns the matched brand models for the learned slot.
        return func.BeginLearnIRToCloud(ieee, ep, hadaemonindex);
    }

    public static CloudBrandStyleModelArray getBrandModelsFromCloud(String brandName, int irType) {
        // The brand name and IR type select which cloud models come back.
        return func.getBrandModelsFromCloud(brandName, irType);
    }

    public static DeviceStatusCountArray getDeviceStatusCountArray() {
        return func.getDeviceStatusCountArray();
    }

    public static int getRoomCount() {
        // The counts come from DBManager, so they reflect the local database rather than a query
        // through func.
        return DBManager.getInstance().getRoomsCount();
    }

    public static int getDeviceCount() {
        return DBManager.getInstance().getDevicesCount();
    }

    public static IpcamPic zbGetIpCamSnapShot(String ipcamMac) {
        // Returns a snapshot for the camera MAC.
        return func.zbGetIpCamSnapShot(ipcamMac);
    }

    public static Status deleteIPCameraInfo(String ipcamMac) {
        // Removes the camera by MAC through func, not through DBManager.
        return func.deleteIPCameraInfo(ipcamMac);
    }

    public static Status setIpcamSerialNumber(String uuid, int order) {
        return func.setIpcamSerialNumber(uuid, order);
    }

    public static Status reBootZ203() {
        // No arguments; returns the implementation's Status.
        return func.reBootZ203();
    }

    public static boolean getSDKStatus() {
        // Starts false, so a NetType outside -1, 0, 1 and 2 also reports false.
        boolean isOK = false;
        // A NetType of -1 counts as no connection at all.
        if (HttpImpl.NetType == -1) {
            isOK = false;
        } else if (HttpImpl.NetType == 0 || HttpImpl.NetType == 1) {
            // Types 0 and 1 both rely on MessageReceiver's connected flag.
            isOK = MessageReceiver.connected;
        } else if (HttpImpl.NetType == 2) {
            // Type 2 reads CloudChannel.connection directly, so that field must be set whenever
            // NetType is 2 or this line throws.
            if (CloudChannel.connection.isConnected()) {
                isOK = true;
            } else {
                isOK = false;
            }
        }
        // For example, NetType 1 with MessageReceiver.connected true gives true; NetType 2 with a
        // disconnected CloudChannel gives false; NetType 5 gives false.
        return isOK;
    }

    /**
     * @param houseIeee 家庭ieee
     * @param username  用户名
     * @return 云端消息
     */
    public static CloudAdvMessageArray getCloudAdvMessage(String houseIeee, String username) {

        // houseIeee and username are forwarded unchanged.
        return func.getCloudAdvMessage(houseIeee, username);
    }


    public static Status zbIpcamInfoSort(String sortStr) {
        // The sort order arrives as a single string.
        return func.zbIpcamInfoSort(sortStr);
    }

    public static InviteCode createInviteCode() {
        // No arguments; returns an InviteCode from the implementation.
        return func.createInviteCode();
    }

    public static GetInitCheckResData GetInitCheckData() {
        return func.GetInitCheckData();
    }

    public static Status InitCheckDevice(String ieee) {
        // Starts the initial check for one ieee.
        return func.InitCheckDevice(ieee);
    }

    public static Time ZBInitializeGS(int mode) {
        // The mode int is forwarded, and a Time is returned.
        return func.ZBInitializeGS(mode);
    }

    public static Result pushAppLoginInfo(AppLoginInfo info) {
        // Guarded: returns a null Result when nothing is installed.
        return func == null ? null : func.pushAppLoginInfo(info);
    }

    /**
     * 初始化后设置用户名和密码
     *
     * @param user     用户名
     * @param OldPass  旧密码
     * @param password 新密码
     */
    public static Status initSetUser(String user, String OldPass, String password) {
        // The user, old password and new password go through in that order.
        return func.initSetUser(user, OldPass, password);
    }

    /**
     * 设置Wi-Fi的账号密码
     *
     * @param ssid     wifi账号
     * @param password wifi密码
     */
    public static Status setWiFiSSIDandPassWord(String ssid, String password) {
        // Inserts the fixed security value "AES" between ssid and password; callers cannot choose
        // another value.
        return func.setWiFiSSIDandPassWord(ssid, "AES", password);
    }

    /**
     * 查看家庭综述信息
     */
    public static SummaryData getFamilyAbstractInfo() {
        // Returns the summary from the implementation.
        return func.getFamilyAbstractInfo();
    }

    /**
     * 添加ipcam
     *
     * @param ip       连接IP
     * @param port     端口
     * @param type     类型
     * @param userName 用户名
     * @param pwd      密码
     * @param uid      uid
     */
    public static Status zbAddIpcamInfo(String ip, int port, String type, String userName, String pwd, String uid) {
        // All six camera fields are forwarded in order.
        return func.zbAddIpcamInfo(ip, port, type, userName, pwd, uid);
    }

    public static boolean refreshIpCamera(IpCameralInfoArray array) {
        // Hands the whole array to DBManager.IPCameraInfo_Refresh and returns its boolean; func is
        // not used.
        return DBManager.getInstance().IPCameraInfo_Refresh(array);
    }

    /**
     * 获取空调遥控数据
     *
     * @param ieee 遥控设备ieee
     * @param ep   遥控设备ep
     */
    public static DeviceACIRData getDeviceACIRData(String ieee, String ep) {
        // Returns the AC remote data for the ieee and ep pair.
        return func.getDeviceACIRData(ieee, ep);
    }

    public static Status TempIRDownLoad(String ieee, String ep, int irtype, String brand, String style) {
        // TempIRDownLoad, BeginApplyTempIR and TempIRtoLocal share ieee and ep; this class keeps
        // no state between them, so nothing here enforces an order among them.
        return func.TempIRDownLoad(ieee, ep, irtype, brand, style);
    }

    public static Status BeginApplyTempIR(String ieee, String ep, int hadaemonindex) {
        return func.BeginApplyTempIR(ieee, ep, hadaemonindex);
    }

    public static Status TempIRtoLocal(String ieee, String ep, int irtype) {
        return func.TempIRtoLocal(ieee, ep, irtype);
    }

    public static ArrayList<BrandStyleIrtype> GetIRCurrentLib(String ieee, String ep) {
        // Returns the current library entries for the ieee and ep pair.
        return func.GetIRCurrentLib(ieee, ep);
    }

    public static Status ApplyIROnByBrandStyle(String ieee, String ep, String brand, String style, String ecoding) {
        // The ecoding string is forwarded after brand and style.
        return func.ApplyIROnByBrandStyle(ieee, ep, brand, style, ecoding);
    }

    public static ArrayList<GetIRListByTypeResData> GetIRBrandListByType(int pageindex, int pagesize, int irtype) {
        // The public name GetIRBrandListByType maps to func.GetIRListByType; pageindex and
        // pagesize are forwarded unchecked.
        return func.GetIRListByType(pageindex, pagesize, irtype);
    }

    public static ArrayList<GetIRListByTypeBrandResData> GetIRModelListByTypeBrand(int irtype, String brand) {
        // Maps to func.GetIRListByTypeBrand.
        return func.GetIRListByTypeBrand(irtype, brand);
    }

    public static ArrayList<IRPowerOnData> GetIRPowerOnData(int pageindex, int pagesize, int irtype, String brand) {
        // The paging values are forwarded unchecked along with type and brand.
        return func.GetIRPowerOnData(pageindex, pagesize, irtype, brand);
    }

    public static ArrayList<Integer> Z716TH(String ieee, String ep, int operatorType, int min, int max) {
        // Returns a list of Integer from the implementation; min and max are forwarded in that
        // order.
        return func.Z716TH(ieee, ep, operatorType, min, max);
    }

    public static Status updateIPCamUserNameAndPwd(String uuid, String userName, String passWord) {
        // Updates the credentials for the camera uuid.
        return func.updateIPCamUserNameAndPwd(uuid, userName, passWord);
    }

    public static Status ChangeDeviceCheckIEEEData(String currentIEEE, String futureIEEE) {
        // The current ieee comes first and the replacement second.
        return func.ChangeDeviceCheckIEEEData(currentIEEE, futureIEEE);
    }

    public static HistoryWarnDataArray getHistoryWarnData(String houseIeee, String startTime, String endTime) {
        // The start and end times are passed as strings, with no parsing here.
        return func.getHistoryWarnData(houseIeee, startTime, endTime);
    }

    /**
     * 添加登录用户
     *
     * @param houseIeee  家庭ieee
     * @param userName   用户名
     * @param pwd        密码
     * @param verifyCode 验证码
     */
    public static Result addTFLoginUser(String houseIeee, String userName, String pwd, String verifyCode) {
        // All four strings are forwarded unchanged.
        return func.addTFLoginUser(houseIeee, userName, pwd, verifyCode);
    }

    /**
     * 翻转ipcam的画面
     *
     * @param uuid   ipcamera的uuid
     * @param mirror 左右翻转
     * @param flip   上下翻转
     */
    public static Status overturnCameraScreen(String uuid, String mirror, String flip) {
        // The mirror and flip values are strings.
        return func.overturnCameraScreen(uuid, mirror, flip);
    }

    public static Status ChangeIRDisplayName(String ieee, String ep, int hadaemonindex, String irdisplayname) {
        // Renames the slot addressed by hadaemonindex.
        return func.ChangeIRDisplayName(ieee, ep, hadaemonindex, irdisplayname);
    }

    public static RoomTempAndhumidityDatas getRoomTempAndhumidityDatas(int roomId) {
        // Returns the room's readings for the given id.
        return func.getRoomTempAndhumidityDatas(roomId);
    }

    public static HVACArray getHVAC(int id) {
        // HVAC and IAS rule sets: a get by id returns an array, an edit takes a model, and a
        // delete takes the id.
        return func.getHVAC(id);
    }

    public static IASRuleArray getIASRule(int id) {
        return func.getIASRule(id);
    }

    public static Status editHVAC(HVAC hvac) {
        return func.editHVAC(hvac);
    }

    public static Status delHVAC(int id) {
        return func.delHVAC(id);
    }

    public static Status editIASRule(IASRule iasRule) {
        return func.editIASRule(iasRule);
    }

    public static Status delIASRule(int id) {
        return func.delIASRule(id);
    }

    public static Status waterbyRoomIndex(int roomIndex, int operator) {
        // The room index and the operator int are forwarded.
        return func.waterbyRoomIndex(roomIndex, operator);
    }

    /**
     * 获取温湿度报表数据
     *
     * @param houseIeee     家庭ieee
     * @param RoomID        房间id
     * @param startDateTime 开始时间
     * @param stopDateTime  结束时间
     * @param type          数据类型
     */
    public static HTReportModel getHTReportData(String houseIeee, String RoomID, String startDateTime, String stopDateTime, String type) {
        // The five strings are forwarded positionally.
        return func.getHTReportData(houseIeee, RoomID, startDateTime, stopDateTime, type);
    }

    /**
     * 添加房间
     *
     * @param RoomID      房间id
     * @param Name        房间名字
     * @param RoomPic     房间图片
     * @param Temperature 温度
     * @param TempClause  温度条件
     * @param Humidity    湿度
     * @param HumClause   湿度条件
     * @param ActiveWarn  是否告警
     * @param Phone       电话
     */
    public static Status zbAddRoomDataMain(int RoomID, String Name, String RoomPic, String Temperature, int TempClause, String Humidity, int HumClause, int ActiveWarn, String Phone) {
        // Nine values go through positionally; Temperature and Humidity are strings, while the
        // clause and warn flags are ints.
        return func.zbAddRoomDataMain(RoomID, Name, RoomPic, Temperature, TempClause, Humidity, HumClause, ActiveWarn, Phone);
    }

    /**
     * 根据条件查询
     */
    public static EndPointDataArray queryEndpoint(String jsonString, boolean cache) {
        // The query arrives as a JSON string and is passed on unparsed.
        return func.queryEndpoint(jsonString, cache);
    }

    /**
     * 根据模式id列表查询模式。
     */
    public static ArrayList<Mode> queryModeByModeId(ArrayList<Integer> list) {
        // Served from DBManager.Mode_Query, not func; the id list is handed over unchanged.
        return DBManager.getInstance().Mode_Query(list);
    }

    /**
     * 删除智能页面设备。
     *
     * @param ieee   ieee 地址
     * @param ep     ep
     * @param irType 遥控类型
     */
    public static Status delSmartPageEp(String ieee, String ep, int irType) {
        // Each page entry is identified by ieee, ep and irType.
        return func.delSmartPageEp(ieee, ep, irType);
    }

    /**
     *  把A拖到B的位置，调整家庭页面设备的顺序
     *  srcIeee、srcEp、srcIrType 表示的是A
     *  destIeee、destEp、destIrType 表示的是B
     */
    public static Status orderFamilyPageEp(String srcIeee, String srcEp, int srcIrType, String destIeee, String destEp, int destIrType) {
        // All six values go through in src-then-dest order.
        return func.orderFamilyPageEp(srcIeee, srcEp, srcIrType, destIeee, destEp, destIrType);
    }

    /**
     *  把A拖到B的位置，调整设备的顺序
     *  srcIeee、srcEp 表示的是A
     *  destIeee、destEp 表示的是B
     */
    public static Status setEpOrder(String srcIeee, String srcEp, String destIeee, String destEp) {
        // The same reorder without irType.
        return func.setEpOrder(srcIeee, srcEp, destIeee, destEp);
    }

    /**
     * 查看家庭页信息
     */
    public static FamilyPageModeAndEPList getFamilyPageModeAndEP() {
        // Guarded: returns an empty FamilyPageModeAndEPList when nothing is installed.
        return func == null ? new FamilyPageModeAndEPList() : func.getFamilyPageModeAndEP();
    }

    /**
     * 添加模式到家庭页面
     */
    public static Status addFamilyPageMode(int modeId) {
        // Family and smart page edits each return a Status; modes go by id, and endpoints by ieee,
        // ep and irType.
        return func.addFamilyPageMode(modeId);
    }

    /**
     * 移除家庭页面上的模式
     */
    public static Status delFamilyPageMode(int modeId) {
        return func.delFamilyPageMode(modeId);
    }

    /**
     * 添加单个设备到家庭页面
     */
    public static Status addFamilyPageEp(String ieee, String ep, int irType) {
        return func.addFamilyPageEp(ieee, ep, irType);
    }

    /**
     * 添加单个设备到智能页面
     */
    public static Status addSmartPageEp(String ieee, String ep, int irType) {
        return func.addSmartPageEp(ieee, ep, irType);
    }

    /**
     * 移除智能页面上的模式
     */
    public static Status delSmartPageMode(int modeId) {
        return func.delSmartPageMode(modeId);
    }

    /**
     * 移除家庭页面上的单个设备
     */
    public static Status delFamilyPageEp(String ieee, String ep, int irType) {
        return func.delFamilyPageEp(ieee, ep, irType);
    }

    /**
     * 获取智能页面信息
     */
    public static FamilyPageModeAndEPList getSmartPageModeAndEP() {
        // Calls func.FamilyPageModeAndEPList, not func.getFamilyPageModeAndEP, and has no null
        // guard.
        return func.FamilyPageModeAndEPList();
    }

    /**
     * 添加模式到智能页面
     */
    public static Status addSmartPageMode(int modeId) {
        // The mode id is forwarded unchanged.
        return func.addSmartPageMode(modeId);
    }

    /**
     * 设置灯的RGB颜色
     *
     * @param r     red 值
     * @param g     green值
     * @param b     blue值
     * @param time  时间
     */
    public static void moveToColorRGB(EndPointData endPointData, int r, int g, int b, int time) {
        // r, g, b and time are forwarded unchanged; nothing clamps them to a colour range here.
        func.moveToColorRGB(endPointData, r, g, b, time);
    }

    public static void SetIRDetectionTime(EndPointData endPointData, int time) {
        // IR detection time: set with an int and read back as an int; the callback decodes it from
        // an attribute.
        func.SetIRDetectionTime(endPointData, time);
    }

    public static int GetIRDetectionTime(EndPointData endPointData) {
         return  func.GetIRDetectionTime(endPointData);
    }

    public static int getIRDetectionTimeCallBack(EndPointData endPoint, ZBAttribute attribute) {
          return   func.getIRDetectionTimeCallBack(endPoint,attribute);
    }

    public static void SetMfgColor(EndPointData endpoint, Zl01GMode modes) {
        // SetMfgColor and StartMfgColor take the same Zl01GMode; StopMfgColor takes only the
        // endpoint.
        func.SetMfgColor(endpoint, modes);
    }


    public static void StartMfgColor(EndPointData endpoint, Zl01GMode modes) {
        func.StartMfgColor(endpoint, modes);

    }

    /**
     * 设置灯的颜色模式
     *
     * @param ColorMode 颜色模式
     */
    public static void MoveToColorMode(EndPointData endpoint, int ColorMode) {
        // The colour mode int is forwarded unchanged.
        func.MoveToColorMode(endpoint, ColorMode);
    }

    public static void ReadColorMode(EndPointData endpoint) {
        // Returns nothing, so the mode read is not delivered through this call.
        func.ReadColorMode(endpoint);

    }

    public static void StopMfgColor(EndPointData endpoint) {
        func.StopMfgColor(endpoint);
    }

    public static EndPointData conver2Endpoint(String data) {
        // Turns a string into EndPointData through the implementation, which defines the format of
        // data.
        return func.conver2Endpoint(data);

    }

    /**
     * 分享遥控数据
     *
     */
    public static ShareUid shareIr(IrShareModel irCodeToShare) {

        // Returns a ShareUid from the implementation.
        return func.shareIr(irCodeToShare);
    }

    /**
     * 应用分享的遥控数据
     *
     */
    public static Status applyshareIr(ApplyShareIr applyIR) {
        // The ApplyShareIr model is forwarded as is.
        return func.applyshareIr(applyIR);
    }

    /**
     * 上报土壤PH值
     */
    public static float getSoilPHCallBack(EndPointData endpoint, ZBAttribute attribute) {
        // Returns the pH decoded from the attribute as a float.
        return func.getSoilPHCallBack(endpoint, attribute);
    }

    /**
     * 获取PH值
     */
    public static float getPHValue(EndPointData endpoint) {
        // Returns the current pH as a float.
        return func.getPHValue(endpoint);
    }

    /**
     * 设置防区的告警状态
     *
     * @param ieee   ieee
     * @param ep     ep
     * @param status 告警状态
     */
    public static Status setZoneWarningStatus(String ieee, String ep, int status) {
        // The status int is forwarded with ieee and ep.
        return func.setZoneWarningStatus(ieee, ep, status);
    }

    /**
     * 上报电池电压
     *
     */
    public static float getBatteryVoltageCallBack(EndPointData endpoint, ZBAttribute attribute) {
        // Returns the voltage decoded from the attribute as a float.
        return func.getBatteryVoltageCallBack(endpoint, attribute);
    }

    /**
     * 查询防区的告警状态
     */
    public static Status localIASCIEGetZoneWarningStatus(String ieee, String ep) {
        // Queries the zone by ieee and ep.
        return func.localIASCIEGetZoneWarningStatus(ieee, ep);
    }

    /**
     * 调整温控器的设定温度
     *
     */
    public static Status SetPointRaiseLower(EndPointData endpoint, ThermostatMode Mode, float amount) {
        // The amount is a float raise or lower for the given mode.
        return func.SetPointRaiseLower(endpoint, Mode, amount);
    }

    /**
     * 刷新温控器
     *
     */
    public static Status RefreshThermostat(EndPointData endpoint) {
        // The two refresh calls return a Status.
        return func.RefreshThermostat(endpoint);
    }

    /**
     * 刷新温控器本地设定值
     *
     */
    public static Status RefreshThermostatLocalSetpoint(EndPointData endpoint) {
        return func.RefreshThermostatLocalSetpoint(endpoint);
    }


    /**
     * 改变温控器的工作模式
     *
     */
    public static Status ChangeThermostatSystemMode(EndPointData endpoint, ThermostatMode mode) {
        // The mode is forwarded as a ThermostatMode.
        return func.ChangeThermostatSystemMode(endpoint, mode);
    }


    /**
     * 获取3G信号强度
     *
     */
    public static void Get3GSignalIntensity() {
        // Guarded: silently does nothing when no implementation is installed, and there is no
        // return value to report that.
        if (func != null) {
            func.Get3GSignalIntensity();
        }
    }

    /**
     * 上报温控器的本地温度
     *
     */
    public static String getThermostatLocalTemperatureCallBack(EndPointData endpoint, ZBAttribute attribute) {
        // The thermostat callbacks return strings rather than numbers, unlike the float
        // temperature and humidity callbacks above.
        return func.getThermostatLocalTemperatureCallBack(endpoint, attribute);
    }

    /**
     * 上报温控器的湿度
     *
     */
    public static String getThermostatRelativeHumidityCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getThermostatRelativeHumidityCallBack(endpoint, attribute);
    }

    /**
     * 上报制冷温度设定值
     *
     */
    public static String getThermostatOccupiedCoolingSetpointCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getThermostatOccupiedCoolingSetpointCallBack(endpoint, attribute);
    }

    /**
     * 上报制热温度设定值
     *
     */
    public static String getThermostatOccupiedHeatingSetpointCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getThermostatOccupiedHeatingSetpointCallBack(endpoint, attribute);
    }

    /**
     * 上报温控器当前的工作模式
     *
     */
    public static String getThermostatSystemModeCallBack(EndPointData endpoint, ZBAttribute attribute) {
        return func.getThermostatSystemModeCallBack(endpoint, attribute);
    }

    /**
     * 直接发送串口数据
     *
     */
    public static Status sendRawMessageToComPort(RawMessageModel model) {
        // The RawMessageModel form; it is distinct from ZBSendRawMessageToComPort and
        // DaiKinSendRawMessageToComPort.
        return func.sendRawMessageToComPort(model);
    }

    /**
     * 远程开锁
     *
     * @param endpoint 门锁的endpoint
     * @param pwd      密码
     */
    public static void DoorLockOpenDoorRemote(EndPointData endpoint, String pwd) {
        // The pwd is forwarded with the endpoint; no result comes back.
        func.DoorLockOpenDoorRemote(endpoint, pwd);
    }

    /**
     * 获取门锁相关的绑定信息
     *
     */
    public static DoorLockBindArray GetDoorLockBindInfo() {
        // Returns all door-lock bind info, while the next call filters by id.
        return func.GetDoorLockBindInfo();
    }

    /**
     * 根据ID获取门锁的绑定信息
     *
     */
    public static GetDoorLockBindInfoArray GetDoorLockBindInfoByID(int id) {
        // The id selects the bind info returned.
        return func.GetDoorLockBindInfoByID(id);
    }

    /**
     * 添加门锁成员
     *
     * @param name 成员名字
     */
    public static Status AddDoorlockMember(EndPointData endPoint, String name) {
        // The member calls below identify the lock by its endpoint and the member by an int id.
        return func.AddDoorlockMember(endPoint, name);
    }

    /**
     * 修改门锁成员名字
     *
     * @param name 新的名字
     */
    public static Status RenameDoorLockMember(EndPointData endPoint, int id, String name) {
        return func.RenameDoorLockMember(endPoint, id, name);
    }

    /**
     * 删除门锁成员
     *
     * @param id           成员id
     * @param superKey     超级密码
     * @param isDeleteData 是否删除门锁上的数据
     */
    public static Status DeleteDoorLockMember(EndPointData endPoint, int id, String superKey, int isDeleteData) {
        // isDeleteData is an int flag forwarded unchanged.
        return func.DeleteDoorLockMember(endPoint, id, superKey, isDeleteData);
    }

    /**
     * 取消门锁成员的绑定
     *
     * @param id     成员id
     * @param userid 门锁用户id
     */
    public static Status unBindDoorLockOperation(EndPointData endPoint, int id, int userid) {
        // The member id comes first and the user id second.
        return func.unBindDoorLockOperation(endPoint, id, userid);
    }


    /**
     * 删除门锁成员关联的用户
     *
     * @param id       成员id
     * @param userid   门锁用户id
     * @param superKey 超级密码
     */
    public static Status deleteDoorLockOperation(EndPointData endPointData, int id, int userid, String superKey) {
        // Takes the same ids as unBindDoorLockOperation plus the superKey.
        return func.deleteDoorLockOperation(endPointData, id, userid, superKey);
    }


    /**
     * 绑定门锁成员
     *
     * @param id 成员id
     */
    public static Status bindDoorLockOperation(EndPointData endPointData, int id) {
        // Binds by member id only.
        return func.bindDoorLockOperation(endPointData, id);
    }


    /**
     * 为用户添加指纹
     *
     * @param userid 用户id
     * @param id     成员id
     */
    public static void DoorLockAdduserfingerprint(EndPointData endPointData, int userid, int id) {
        // The userid comes before the member id in this signature.
        func.DoorLockAdduserfingerprint(endPointData, userid, id);
    }

    /**
     * 注册门锁用户
     *
     * @param model             类型
     * @param id                用户id
     * @param PassWordOrCardNum 密码或卡号
     */
    public static void DoorLockRegisteredusers(EndPointData endpoint, int model, int id, String PassWordOrCardNum) {
        // The model, id and PassWordOrCardNum go through in that order.
        func.DoorLockRegisteredusers(endpoint, model, id, PassWordOrCardNum);
    }

    /**
     * 删除锁上已经存在的用户信息
     *
     * @param userid   用户id
     * @param superKey 超级密码
     */
    public static void DoorLockDeleteUsercode(EndPointData endpoint, String userid, String superKey) {
        // userid and superKey are both strings.
        func.DoorLockDeleteUsercode(endpoint, userid, superKey);
    }


    /**
     * 读取指纹的个数
     */
    public static void ReadFingerprintCount(EndPointData endpoint) {
        // Returns nothing, so the count does not come back through this call.
        func.ReadFingerprintCount(endpoint);
    }


    /**
     * 读取门锁的控制信息
     */
    public static void ReadDoorLockControlInfo(EndPointData endpoint) {
        // Returns nothing; the control info is not returned here.
        func.ReadDoorLockControlInfo(endpoint);
    }

    /**
     * 读取门锁的开锁记录
     *
     * @param endpoint 设备信息
     * @param PassWord 超级用户的密码
     * @param Index    记录的索引
     */
    public static void ReadDoorLockSwitchLockRecord(EndPointData endpoint, String PassWord, int Index) {
        // The password and record index go through with the endpoint.
        func.ReadDoorLockSwitchLockRecord(endpoint, PassWord, Index);
    }

    /**
     * 设置波特率
     *
     * @param BaudRateType 波特率类型
     * @param Parity       校验方式
     * @param Stopbits     停止位
     */
    public static Status EnhancedSetBaudRateRequest(String Ieee, String ep, int BaudRateType, int Parity, int Stopbits) {
        // BaudRateType, Parity and Stopbits are int codes forwarded unchanged.
        return func.EnhancedSetBaudRateRequest(Ieee, ep, BaudRateType, Parity, Stopbits);
    }

    /**
     * 读取波特率的配置
     */
    public static Status EnhancedGetBaudRateRequest(String Ieee, String ep) {
        // Reads the baud rate configuration back as a Status.
        return func.EnhancedGetBaudRateRequest(Ieee, ep);
    }

    /**
     * 设置开关输出的开机状态
     */
    public static Status SetOnoffswitchPowerOnStateRequest(String Ieee, String ep, int OnOffPowerOnStatus) {
        // The power-on state int is forwarded; GetOnOffSwitchPowerOnStateRequest reads it back.
        return func.SetOnoffswitchPowerOnStateRequest(Ieee, ep, OnOffPowerOnStatus);
    }

    /**
     * 读取开关输出的开机状态值
     */
    public static Status GetOnOffSwitchPowerOnStateRequest(String Ieee, String ep) {
        return func.GetOnOffSwitchPowerOnStateRequest(Ieee, ep);
    }


    /**
     * 设置Power-Up relay State的开关模式
     */
    public static Status SetPowerUpRelayStateRequest(String Ieee, String ep, int ModeID) {
        // The mode id is forwarded; GetPowerUpRelayStateRequest reads it back.
        return func.SetPowerUpRelayStateRequest(Ieee, ep, ModeID);
    }

    /**
     * 读取Power-Up relay State的开关模式
     */
    public static Status GetPowerUpRelayStateRequest(String Ieee, String ep) {
        return func.GetPowerUpRelayStateRequest(Ieee, ep);
    }

    /**
     * 开门、锁门定时操作
     */
    public static void DoorLockTimeOperation(DoorLockTimeOperationModel model) {
        // The timed operation model is forwarded as is.
        func.DoorLockTimeOperation(model);
    }

    /**
     * 设置输入开关的类型
     */
    public static Status SetSwitchTypeRequest(String Ieee, String ep, int SwitchMode) {
        // The switch mode int is forwarded; GetSwitchTypeRequest reads it back.
        return func.SetSwitchTypeRequest(Ieee, ep, SwitchMode);
    }

    /**
     * 获取输入开关的类型
     */
    public static Status GetSwitchTypeRequest(String Ieee, String ep) {
        return func.GetSwitchTypeRequest(Ieee, ep);
    }

    /**
     * 读取指定ep下的土壤类型
     *
     * @param endPointData
     */
    public static void GetSoilType(EndPointData endPointData) {
        // Returns nothing; SetSoilType writes an int type code.
        func.GetSoilType(endPointData);
    }

    /**
     * 设置指定ep下的土壤类型
     *
     * @param endPointData 具体的设备数据
     * @param soilType     土壤类型
     */
    public static void SetSoilType(EndPointData endPointData, int soilType) {
        // The soil type int is forwarded unchanged.
        func.SetSoilType(endPointData, soilType);
    }

    /**
     * 刷新温控器的本地温度
     */
    public static Status RefreshThermostatLocalTemperature(EndPointData endPoint) {
        // The two refresh calls return a Status.
        return func.RefreshThermostatLocalTemperature(endPoint);
    }

    /**
     * 刷新温控器的湿度
     */
    public static Status RefreshThermostatRelativeHumidity(EndPointData endPoint) {
        return func.RefreshThermostatRelativeHumidity(endPoint);
    }

    /**
     * 修改FanControl的风速控制方式
     *
     * @param endPoint 具体的设备数据
     * @param mode     风速控制方式
     */
    public static Status ChangeFanControlFanMode(EndPointData endPoint, int mode) {
        // The fan mode int is forwarded; RefreshFanControlFanMode asks for the current one.
        return func.ChangeFanControlFanMode(endPoint, mode);
    }

    /**
     * 刷新FanControl的风速控制方式
     *
     * @param endPoint 具体的设备数据
     */
    public static Status RefreshFanControlFanMode(EndPointData endPoint) {
        return func.RefreshFanControlFanMode(endPoint);
    }

    /**
     * 设置自动运行模式下的温度
     *
     * @param endPoint
     * @param temp     温度值
     */
    public static Status setAutoModeTemp(EndPointData endPoint, float temp) {
        // Auto-mode temperature and status each have a set and a get, all returning a Status.
        return func.setAutoModeTemp(endPoint, temp);
    }

    /**
     * 获取自动运行模式下的温度
     *
     * @param endPoint
     */
    public static Status getAutoModeTemp(EndPointData endPoint) {
        return func.getAutoModeTemp(endPoint);
    }

    /**
     * 设置自动运行模式的状态
     *
     * @param endPoint
     * @param status   状态
     */
    public static Status setAutoModeStatus(EndPointData endPoint, int status) {
        return func.setAutoModeStatus(endPoint, status);
    }

    /**
     * 获取自动运行模式的状态
     *
     * @param endPoint
     */
    public static Status getAutoModeStatus(EndPointData endPoint) {
        return func.getAutoModeStatus(endPoint);
    }

    /**
     * 获取兼容设备列表
     */
    public static ArrayList<EmDevData> getEmDeviceList(int pindex, int psize) {
        // Maps to func.GetEmDeviceList; pindex and psize are forwarded unchecked.
        return func.GetEmDeviceList(pindex, psize);
    }

    /**
     * 获取兼容设备的功能
     */
    public static Status GetEmDeviceFuncs(String ieee, String ep, int relId, int emDeviceId) {
        // The relId and emDeviceId go through with ieee and ep.
        return func.GetEmDeviceFuncs(ieee, ep, relId, emDeviceId);
    }

    /**
     * 删除兼容红外设备
     */
    public static Status DeletEmDeviceFunc(String ieee, String ep, int relId) {
        // Deletes by relId for the ieee and ep pair.
        return func.DeletEmDeviceFunc(ieee, ep, relId);
    }

    /**
     * 设置门锁密码
     *
     * @param id       成员id
     * @param userid   用户id
     * @param password 密码
     * @param superPwd 超级密码
     */
    public static void DoorLockSetPrivateKeyDataEx(EndPointData endPointData, String id, String userid, String password, String superPwd) {
        // id, userid, password and superPwd are all strings and go through in that order.
        func.DoorLockSetPrivateKeyDataEx(endPointData, id, userid, password, superPwd);
    }

    /**
     * 根据模块信息获取兼容红外设备列表
     *
     * @param ieee
     * @param ep
     */
    public static ArrayList<EmDeviceList> GetEmDevice(String ieee, String ep) {
        // Lists the devices for the ieee and ep pair.
        return func.GetEmDevice(ieee, ep);
    }

    /**
     * 执行兼容红外设备功能
     *
     * @param ieee
     * @param ep
     * @param relId 兼容设备id
     * @param fun   功能数据
     */
    public static Status ExecEmDeviceFunc(String ieee, String ep, int relId, String fun) {
        // The fun string carries the function data unparsed.
        return func.ExecEmDeviceFunc(ieee, ep, relId, fun);
    }

    /**
     * 刷新兼容红外设备功能
     *
     * @param ieee
     * @param ep
     * @param relId 兼容设备id
     */
    public static Status RefreshEmDeviceFunc(String ieee, String ep, int relId) {
        // Refreshes by relId.
        return func.RefreshEmDeviceFunc(ieee, ep, relId);
    }

    /**
     * 读取电导率的值
     */
    public static void GetElectrolyticConductivity(EndPointData endpoint) {
        // Returns nothing; the callback below decodes the value.
        func.GetElectrolyticConductivity(endpoint);
    }

    /**
     * 上报电导率的值
     */
    public static float GetElecConductivityCallBack(EndPointData endpoint, ZBAttribute zbAttribute) {
        // Returns the value decoded from the attribute as a float.
        return func.GetElecConductivityCallBack(endpoint, zbAttribute);
    }


    /**
     * 配置指示灯
     *
     * @param Ieee  IEEE
     * @param ep    ep
     * @param level 级别
     * @param opt   选项
     */
    public static Status ConfigureLevelOfIndicatorLight(String Ieee, String ep, int level, int opt) {
        // The level and opt ints are forwarded unchanged.
        return func.ConfigureLevelOfIndicatorLight(Ieee, ep, level, opt);
    }

    /**
     * 播放蓝牙音乐
     *
     * @param MacAddr 哪个音箱设备mac
     */
    public static Status BGPlay(String MacAddr) {
        // The audio playback commands address the speaker by a MAC string and return a Status.
        return func.BGPlay(MacAddr);
    }

    /**
     * 暂停播放蓝牙音箱当前音乐
     *
     * @param MacAddr 哪个音箱设备mac
     */
    public static Status BGPause(String MacAddr) {
        return func.BGPause(MacAddr);
    }

    /**
     * 设置音箱音量大小
     *
     * @param MacAddr mac 哪个音箱设备mac
     * @param Volume  音量大小
     */
    public static Status BGVolumeControl(String MacAddr, int Volume) {
        // The volume int is not range-checked here.
        return func.BGVolumeControl(MacAddr, Volume);
    }

    /**
     * 蓝牙音箱歌曲的操作
     *
     * @param MacAddr       哪个设备的mac
     * @param OperationType 操作的类型
     */
    public static Status BGOperated(String MacAddr, int OperationType) {
        // The operation type int selects the action.
        return func.BGOperated(MacAddr, OperationType);
    }


    /**
     * 获取ndd数据
     */
    public static NddData getNdd() {
        // Returns an NddData from the implementation.
        return func.getNdd();
    }

    public static Status DoNddEx() {
        // No arguments; returns a Status.
        return func.DoNddEx();
    }


    /**
     * 从云端下载资源
     *
     * @param resourceId 资源id
     */
    public static Status DownLoadFromCloud(String resourceId) {
        // The resource id is forwarded as a string.
        return func.DownLoadFromCloud(resourceId);
    }

    /**
     * 获取模式文件
     */
    public static Status GetModeFile() {
        // No arguments; returns a Status.
        return func.GetModeFile();
    }

    public static LocationActiveInfoArray getLocationActiveInfo() {
        // Location track info: get, add with a data string, and delete with data and type.
        return func.getLocationActiveInfo();
    }

    public static Status addLocationActiveInfo(String data) {
        return func.addLocationActiveInfo(data);
    }

    /**
     * 根据类型删除位置轨迹
     */
    public static Status delLocationActiveInfo(String data, int type) {
        return func.delLocationActiveInfo(data, type);
    }

    public static GetLocationPic GetLocationTrackPic() {
        // Returns a GetLocationPic from the implementation.
        return func.GetLocationTrackPic();
    }

    /**
     * 设置传感器的模式
     *
     * @param ieee ieee
     * @param mode 模式
     */
    public static void SetADXL345Mode(String ieee, String ep, String mode) {
        // ep is forwarded too, although the Javadoc lists only ieee and mode.
        func.SetADXL345Mode(ieee, ep, mode);
    }

    public static PhotoInfoBack getPhotoList(GetPhotoModel getPhotoModel) {
        // Maps to func.getList.
        return func.getList(getPhotoModel);
    }

    public static PlatformInfo GetSLPlatformInfo(String houseIeee) {
        // houseIeee selects the platform info.
        return func.GetSLPlatformInfo(houseIeee);
    }

    /**
     * 删除云端照片
     */
    public static Result delCloudPhoto(String resname) {
        // Maps to func.dropres with the resource name.
        return func.dropres(resname);
    }

    /*
   * 读取感光度调节范围
   */
    public static void GetLightDetectionRange(EndPointData endpoint) {
        // Returns nothing; SetLightDetectionRange writes an int mode.
        func.GetLightDetectionRange(endpoint);
    }

    /*
    * 修改感光度调节范围
    */
    public static void SetLightDetectionRange(EndPointData endpoint, int mode) {
        // The mode int is forwarded unchanged.
        func.SetLightDetectionRange(endpoint, mode);
    }

    /*
     * 上报液位检测
     */
    public static int GetLiquidLevelDetectionCallBack(EndPointData endpoint, ZBAttribute zbAttribute) {
        // Returns the level decoded from the attribute as an int.
        return func.GetLiquidLevelDetectionCallBack(endpoint, zbAttribute);
    }

    public static Status DaiKinSendRawMessageToComPort(DaiKinSendRawMessage rawMessage) {
        // Takes the DaiKinSendRawMessage model; it is distinct from the other com-port senders.
        return func.DaiKinSendRawMessageToComPort(rawMessage);
    }

    public static void SetShadeMoveTime(EndPointData endPoint, int time) {
        // Setter and getter pairs for shade move time, wire length, sensitivity and reverse: the
        // setters carry the value, and the getters return nothing.
        func.SetShadeMoveTime(endPoint, time);
    }

    public static void GetShadeMoveTime(EndPointData endPoint) {
        func.GetShadeMoveTime(endPoint);
    }

    public static void SetWireLenght(EndPointData endPoint, float length) {
        // The length is a float.
        func.SetWireLenght(endPoint, length);
    }

    public static void GetWireLenght(EndPointData endPoint) {
        func.GetWireLenght(endPoint);
    }

    public static void SetMeasureSensitivity(EndPointData endPoint, int sensitivity) {
        func.SetMeasureSensitivity(endPoint, sensitivity);
    }

    public static void GetMeasureSensitivity(EndPointData endPoint) {
        func.GetMeasureSensitivity(endPoint);
    }

    public static void SetONOFFRerverse(EndPointData endPoint, int rerverse) {
        func.SetONOFFRerverse(endPoint, rerverse);
    }

    public static void GetONOFFRerverse(EndPointData endPoint) {
        func.GetONOFFRerverse(endPoint);
    }

    /**
     * 上报漏水位置
     */
    public static int GetLeakLocalCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
        // Returns the leak location as an int from the attribute.
        return func.GetLeakLocalCallBack(endPoint, zbAttribute);
    }

    /**
     * 上报水温
     */
    public static float GetWaterTemperatureCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
        // Returns the water temperature as a float.
        return func.GetWaterTemperatureCallBack(endPoint, zbAttribute);
    }

    /**
     * 上报土壤湿度
     */
    public static int GetSoilHumidityCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
        // Returns soil humidity as an int, and soil temperature below as a float.
        return func.GetSoilHumidityCallBack(endPoint, zbAttribute);
    }

    public static float GetSoilTempCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
        return func.GetSoilTempCallBack(endPoint, zbAttribute);
    }

    /**
     * 上报室外光照度
     */
    public static int GetOutdoorLuxCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
        // Returns outdoor lux as an int.
        return func.GetOutdoorLuxCallBack(endPoint, zbAttribute);
    }

    public static void SetMFGShadeStopeMode(EndPointData endPoint, int mode) {
        // Set and get pairs for stop mode, count reset time and fan control mode follow: the
        // setters pass an int, and the getters return nothing.
        func.SetMFGShadeStopeMode(endPoint, mode);
    }


    public static void GetMFGShadeStopeMode(EndPointData endPoint) {
        func.GetMFGShadeStopeMode(endPoint);
    }

    public static void SetCountResetTime(EndPointData endPoint, int time) {
        func.SetCountResetTime(endPoint, time);
    }


    public static void GetCountResetTime(EndPointData endPoint) {
        func.GetCountResetTime(endPoint);
    }

    public static void SetNewFanContrilMode(EndPointData endPoint, int mode) {
        func.SetNewFanContrilMode(endPoint, mode);
    }


    public static void GetNewFanContrilMode(EndPointData endPoint) {
        func.GetNewFanContrilMode(endPoint);
    }

    /*
     * 童锁操作
     */
    public static Status ChildLockOperation(ChildLockModel childLockModel) {
        // The ChildLockModel is forwarded as is.
        return func.ChildLockOperation(childLockModel);
    }

    /**
     * 获取继电器的值
     */
    public static Status GetRelayOnOff(EndPointData endPoint) {
        // Relay state is read as a Status; the setter takes an int mode.
        return func.GetRelayOnOff(endPoint);
    }

    /**
     * 设置继电器的开关
     */
    public static Status SetRelayOnOff(EndPointData endPoint, int mode) {
        return func.SetRelayOnOff(endPoint, mode);
    }

    public static void SetOccupyWithRelayControl(EndPointData endPoint, int mode) {
        // The mode int is forwarded; the getter returns nothing.
        func.SetOccupyWithRelayControl(endPoint, mode);
    }


    public static void GetOccupyWithRelayControl(EndPointData endPoint) {
        func.GetOccupyWithRelayControl(endPoint);
    }

    public static void SetMaxSampleRange(EndPointData endPoint, float length) {
        // The length is a float; GetMaxSampleRange returns nothing.
        func.SetMaxSampleRange(endPoint, length);
    }


    public static void GetMaxSampleRange(EndPointData endPoint) {
        func.GetMaxSampleRange(endPoint);
    }
}
