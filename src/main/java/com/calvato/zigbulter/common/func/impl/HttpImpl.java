package com.calvato.zigbulter.common.func.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.address.CGIAddress;
import com.calvato.zigbulter.common.func.http.address.ChannelTokenAddress;
import com.calvato.zigbulter.common.func.http.address.CloudAddress;
import com.calvato.zigbulter.common.func.http.address.IpAddress;
import com.calvato.zigbulter.common.func.http.address.ProxyAddress;
import com.calvato.zigbulter.common.func.http.listener.JsonParseFailedListener;
import com.calvato.zigbulter.common.func.http.listener.RequestFailedListener;
import com.calvato.zigbulter.common.func.http.listener.RequestListener;
import com.calvato.zigbulter.common.func.http.params.GetZBNodeParams;
import com.calvato.zigbulter.common.func.http.params.SetLocationParams;
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.Location;
import com.calvato.zigbulter.common.func.model.NodeDataArray;
import com.calvato.zigbulter.common.func.xmpp.CloudChannel;
import com.calvato.zigbulter.common.utils.Tools;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;
import com.calvato.zigbulter.common.func.http.params.AddDeviceByIEEEParams;
import com.calvato.zigbulter.common.func.http.params.BindDeviceParams;
import com.calvato.zigbulter.common.func.http.params.CheckDeviceAliveParams;
import com.calvato.zigbulter.common.func.http.params.CheckDeviceBindParams;
import com.calvato.zigbulter.common.func.http.params.ClearNodeParams;
import com.calvato.zigbulter.common.func.http.params.DeleteNodeParams;
import com.calvato.zigbulter.common.func.http.params.GetEndPointByIEEEParams;
import com.calvato.zigbulter.common.func.http.params.GetEndPointParams;
import com.calvato.zigbulter.common.func.http.params.GetLocalCIEHandleParams;
import com.calvato.zigbulter.common.func.http.params.GetSDKVersionParams;
import com.calvato.zigbulter.common.func.http.params.ManageLeaveNodeParams;
import com.calvato.zigbulter.common.func.http.params.RebuildNetworkByParamParams;
import com.calvato.zigbulter.common.func.http.params.SaveCurrentNetworkParams;
import com.calvato.zigbulter.common.func.http.params.SaveNetworkParams;
import com.calvato.zigbulter.common.func.http.params.UnBindDeviceParams;
import com.calvato.zigbulter.common.func.http.params.ZBCreateCommissionToolDefaultNetworkParams;
import com.calvato.zigbulter.common.func.http.params.ZBCreateCommissionToolNetworkByKeyParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetCommissionToolDestCoordinateIEEEParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetCommissionToolEXPANIDParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetCommissionToolNWKKEYParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetCommissionToolNWKKEYSEQNUMParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetCommissionToolNWKKEYTYPEParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetCommissionToolPANIDParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetEndPointByIEEEParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetEndPointByIndexParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetEndPointByNwkAddrParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetEndPointCountParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetZBNodeByIEEEParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetZBNodeByIndexParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetZBNodeByNwkAddrParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetZBNodeCountParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetCommissionToolDestLinkKeyParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceChannelmaskParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceExPanidParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceLinkKeyParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceNetworkKeySeqNumParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceNetworkKeyTypeParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceNwkKeyParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDevicePanidParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceProtocolVersionParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceRestartDeviceParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceShortAddressParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceStackProfileParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceStartupControlParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceTrustCenterMasterKeyParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceUseInsecureJoinParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDevicetrustCenterAddressParams;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.BindDevData;
import com.calvato.zigbulter.common.func.model.BooleanRet;
import com.calvato.zigbulter.common.func.model.CenterMasterKey;
import com.calvato.zigbulter.common.func.model.Channelmask;
import com.calvato.zigbulter.common.func.model.CheckBindDevData;
import com.calvato.zigbulter.common.func.model.CheckDeviceAlive;
import com.calvato.zigbulter.common.func.model.Count;
import com.calvato.zigbulter.common.func.model.DeviceExPan;
import com.calvato.zigbulter.common.func.model.DeviceLinkKey;
import com.calvato.zigbulter.common.func.model.DeviceNwkKey;
import com.calvato.zigbulter.common.func.model.DevicePan;
import com.calvato.zigbulter.common.func.model.DevicetrustCenterAddress;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.Expanid;
import com.calvato.zigbulter.common.func.model.IEEE;
import com.calvato.zigbulter.common.func.model.IEEECoor;
import com.calvato.zigbulter.common.func.model.Index;
import com.calvato.zigbulter.common.func.model.InsecureJoin;
import com.calvato.zigbulter.common.func.model.Key;
import com.calvato.zigbulter.common.func.model.KeyType;
import com.calvato.zigbulter.common.func.model.Linkkey;
import com.calvato.zigbulter.common.func.model.LocalCIEHandleData;
import com.calvato.zigbulter.common.func.model.NetWorkParam;
import com.calvato.zigbulter.common.func.model.Nwk;
import com.calvato.zigbulter.common.func.model.Point;
import com.calvato.zigbulter.common.func.model.ProtocolVersion;
import com.calvato.zigbulter.common.func.model.RestartDevice;
import com.calvato.zigbulter.common.func.model.Ret;
import com.calvato.zigbulter.common.func.model.SDKVersion;
import com.calvato.zigbulter.common.func.model.SeqNum;
import com.calvato.zigbulter.common.func.model.StackProfile;
import com.calvato.zigbulter.common.func.model.StartupControl;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.TagKeyType;
import com.calvato.zigbulter.common.func.model.UnBindDevData;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.http.params.ChangeDeviceNameParams;
import com.calvato.zigbulter.common.func.http.params.GetEndPointByIndexParams;
import com.calvato.zigbulter.common.func.http.params.GetEndPointCountParams;
import com.calvato.zigbulter.common.func.http.params.GetInClusterCountParams;
import com.calvato.zigbulter.common.func.http.params.IdentifyDeviceParams;
import com.calvato.zigbulter.common.func.http.params.SetPermitJoinOnParams;
import com.calvato.zigbulter.common.func.http.params.ZBAddIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBBindMacroIRParams;
import com.calvato.zigbulter.common.func.http.params.ZBCheckConnectionParams;
import com.calvato.zigbulter.common.func.http.params.ZBDelIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBDeleteIRLibDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBDeleteMacroIRListDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBDeviceConfigureReportCheckParams;
import com.calvato.zigbulter.common.func.http.params.ZBDirectWriteIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBDownLoadOTAFileParams;
import com.calvato.zigbulter.common.func.http.params.ZBEnablePermitJoinIEEEParams;
import com.calvato.zigbulter.common.func.http.params.ZBEraseIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBEraseSingleIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetBrandListParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetIRLibDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetIRLocalDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetMacroListDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetStyleListParams;
import com.calvato.zigbulter.common.func.http.params.ZBIRApplyParams;
import com.calvato.zigbulter.common.func.http.params.ZBIRLearnParams;
import com.calvato.zigbulter.common.func.http.params.ZBIRtoZigBeeEraseIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBIRtoZigBeeEraseSingleIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBIRtoZigBeeGetIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBIRtoZigBeeLearnParams;
import com.calvato.zigbulter.common.func.http.params.ZBIRtoZigBeeWriteIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBImportIRLibParams;
import com.calvato.zigbulter.common.func.http.params.ZBIrRemoteACParams;
import com.calvato.zigbulter.common.func.http.params.ZBIrRemoteControlParams;
import com.calvato.zigbulter.common.func.http.params.ZBIrRemoteDVDParams;
import com.calvato.zigbulter.common.func.http.params.ZBIrRemoteProjectorParams;
import com.calvato.zigbulter.common.func.http.params.ZBIrRemoteSTBParams;
import com.calvato.zigbulter.common.func.http.params.ZBIrRemoteTVParams;
import com.calvato.zigbulter.common.func.http.params.ZBResetStartupParametersParams;
import com.calvato.zigbulter.common.func.http.params.ZBRestoreStartupParametersParams;
import com.calvato.zigbulter.common.func.http.params.ZBSaveStartupParametersParams;
import com.calvato.zigbulter.common.func.http.params.ZBSendRawMessageToComPortParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceNetworkManagerAddressParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceRestartDeviceByParamParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetINTHRegisterThreshoudParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetReportTimeParams;
import com.calvato.zigbulter.common.func.http.params.ZBStartRecordMacroParams;
import com.calvato.zigbulter.common.func.http.params.ZBStart_RF_TX_TestParams;
import com.calvato.zigbulter.common.func.http.params.ZBStopRecordMacroParams;
import com.calvato.zigbulter.common.func.http.params.ZBStopSynIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBStop_RF_TX_TestParams;
import com.calvato.zigbulter.common.func.http.params.ZBSyncIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBSyncMacroIRDataParams;
import com.calvato.zigbulter.common.func.http.params.ZBWriteIRDataParams;
import com.calvato.zigbulter.common.func.model.BindMacroIR;
import com.calvato.zigbulter.common.func.model.ChangeDevNameData;
import com.calvato.zigbulter.common.func.model.ChangeDeviceName;
import com.calvato.zigbulter.common.func.model.Check;
import com.calvato.zigbulter.common.func.model.DeirectWriteIRData;
import com.calvato.zigbulter.common.func.model.DeleteMacroIRListData;
import com.calvato.zigbulter.common.func.model.DownLoadOTAFile;
import com.calvato.zigbulter.common.func.model.EPStopRecordMacro;
import com.calvato.zigbulter.common.func.model.EraseIRData;
import com.calvato.zigbulter.common.func.model.EraseSingleIRData;
import com.calvato.zigbulter.common.func.model.GetEndPointByIndexData;
import com.calvato.zigbulter.common.func.model.GetEndPointCountData;
import com.calvato.zigbulter.common.func.model.GetIRData;
import com.calvato.zigbulter.common.func.model.GetInCIDCountData;
import com.calvato.zigbulter.common.func.model.GetInCIDCountResData;
import com.calvato.zigbulter.common.func.model.GetMacroListData;
import com.calvato.zigbulter.common.func.model.IRApply;
import com.calvato.zigbulter.common.func.model.IRLearn;
import com.calvato.zigbulter.common.func.model.IdentifyDevData;
import com.calvato.zigbulter.common.func.model.MacroStatus;
import com.calvato.zigbulter.common.func.model.Macroname;
import com.calvato.zigbulter.common.func.model.NetworkManagerAddress;
import com.calvato.zigbulter.common.func.model.RegisterThreshoud;
import com.calvato.zigbulter.common.func.model.ResetStartupParameters;
import com.calvato.zigbulter.common.func.model.RestartDeviceByParam;
import com.calvato.zigbulter.common.func.model.SendRawMessageToComPort;
import com.calvato.zigbulter.common.func.model.SetPermitJoinData;
import com.calvato.zigbulter.common.func.model.SetReportTime;
import com.calvato.zigbulter.common.func.model.StartupParameters;
import com.calvato.zigbulter.common.func.model.SyncMacroIRData;
import com.calvato.zigbulter.common.func.model.Time;
import com.calvato.zigbulter.common.func.model.WriteIRData;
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
import com.calvato.zigbulter.common.func.model.ZBStopSynIRData;
import com.calvato.zigbulter.common.func.model.ZBSyncIRData;
import com.calvato.zigbulter.common.func.http.params.AddGroupParams;
import com.calvato.zigbulter.common.func.http.params.AddGroupifIdentifyParams;
import com.calvato.zigbulter.common.func.http.params.AddSceneParams;
import com.calvato.zigbulter.common.func.http.params.ColorDimmableLightParams;
import com.calvato.zigbulter.common.func.http.params.ConfigureReportParams;
import com.calvato.zigbulter.common.func.http.params.DimmableLightParams;
import com.calvato.zigbulter.common.func.http.params.GetBindListParams;
import com.calvato.zigbulter.common.func.http.params.GetGroupMembershipParams;
import com.calvato.zigbulter.common.func.http.params.GetInClusterArrayParams;
import com.calvato.zigbulter.common.func.http.params.GetOutCIDArrayParams;
import com.calvato.zigbulter.common.func.http.params.GetOutClusterCountParams;
import com.calvato.zigbulter.common.func.http.params.GetSceneMembershipParams;
import com.calvato.zigbulter.common.func.http.params.LevelControllableOutputParams;
import com.calvato.zigbulter.common.func.http.params.MainsOutLetParams;
import com.calvato.zigbulter.common.func.http.params.OnOffLightParams;
import com.calvato.zigbulter.common.func.http.params.OnOffOutputOperationParams;
import com.calvato.zigbulter.common.func.http.params.ReadConfigureReportParams;
import com.calvato.zigbulter.common.func.http.params.RecallSceneParams;
import com.calvato.zigbulter.common.func.http.params.RemoveAllGroupParams;
import com.calvato.zigbulter.common.func.http.params.RemoveAllSceneParams;
import com.calvato.zigbulter.common.func.http.params.RemoveGroupParams;
import com.calvato.zigbulter.common.func.http.params.RemoveSceneParams;
import com.calvato.zigbulter.common.func.http.params.ShadeOperationParams;
import com.calvato.zigbulter.common.func.http.params.StoreSceneParams;
import com.calvato.zigbulter.common.func.http.params.ViewGroupParams;
import com.calvato.zigbulter.common.func.http.params.ViewSceneParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.AddGroupData;
import com.calvato.zigbulter.common.func.model.AddIdentifyGroupData;
import com.calvato.zigbulter.common.func.model.AddSceneData;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.ColorDimmableLight;
import com.calvato.zigbulter.common.func.model.ConfigureReportData;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.GetBindListData;
import com.calvato.zigbulter.common.func.model.GetBindListResData;
import com.calvato.zigbulter.common.func.model.GetGroupMemData;
import com.calvato.zigbulter.common.func.model.GetINCIDArrayData;
import com.calvato.zigbulter.common.func.model.GetINCIDArrayResData;
import com.calvato.zigbulter.common.func.model.GetOutCIDArrayData;
import com.calvato.zigbulter.common.func.model.GetOutCIDArrayResData;
import com.calvato.zigbulter.common.func.model.GetOutCIDCountData;
import com.calvato.zigbulter.common.func.model.GetOutCIDCountResData;
import com.calvato.zigbulter.common.func.model.GetSceneMembershipData;
import com.calvato.zigbulter.common.func.model.LevelControllableOutput;
import com.calvato.zigbulter.common.func.model.MainsPowerOutlet;
import com.calvato.zigbulter.common.func.model.OnOffLight;
import com.calvato.zigbulter.common.func.model.ReadConfigureRepData;
import com.calvato.zigbulter.common.func.model.RemoveAllGroupData;
import com.calvato.zigbulter.common.func.model.RemoveGroupData;
import com.calvato.zigbulter.common.func.model.SceneOpeData;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.func.model.ViewGroupData;
import com.calvato.zigbulter.common.func.model.type.ColorDimmableLightRequestType;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.DimmableLightRequestType;
import com.calvato.zigbulter.common.func.model.type.LevelControllableOutputRequestType;
import com.calvato.zigbulter.common.func.model.type.MainsOutLetRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffLightRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffOutputRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.func.model.type.ShadeRequestType;
import java.lang.reflect.Field;
import com.calvato.zigbulter.common.func.http.params.ConsumptionAwarenessDeviceParams;
import com.calvato.zigbulter.common.func.model.ConsumptionAwarenessDevice;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.type.ConsumptionAwarenessDeviceRequestType;
import com.calvato.zigbulter.common.func.model.type.ReportMinAndMaxInterval;
import com.calvato.zigbulter.common.func.model.type.MoveMode;
import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.http.params.DimmerLevelIlluminationDataParams;
import com.calvato.zigbulter.common.func.http.params.DimmerSwitchOperationCommonParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockOperationCommonParams;
import com.calvato.zigbulter.common.func.http.params.OnOffLightSwitchParams;
import com.calvato.zigbulter.common.func.http.params.OnOffSwitchOperationParams;
import com.calvato.zigbulter.common.func.model.DimmerLevelIllumination;
import com.calvato.zigbulter.common.func.model.DimmerLevelIlluminationData;
import com.calvato.zigbulter.common.func.model.DimmerSwitch;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.OnOffLightSwitch;
import com.calvato.zigbulter.common.func.model.OnOffSwitch;
import com.calvato.zigbulter.common.func.model.Param;
import com.calvato.zigbulter.common.func.model.type.ActuatorEnabled;
import com.calvato.zigbulter.common.func.model.type.DimmerSwitchRequestType;
import com.calvato.zigbulter.common.func.model.type.DoorLockRequestType;
import com.calvato.zigbulter.common.func.model.type.DoorState;
import com.calvato.zigbulter.common.func.model.type.LockState;
import com.calvato.zigbulter.common.func.model.type.LockType;
import com.calvato.zigbulter.common.func.model.type.OnOffLightSwitchRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffSwitchRequestType;
import com.calvato.zigbulter.common.func.model.type.StepMode;
import com.calvato.zigbulter.common.func.model.type.SwitchActions;
import com.calvato.zigbulter.common.func.model.type.SwitchType;
import com.calvato.zigbulter.common.func.http.params.DoorLockAlterLockTypeDataParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockDeleteUserDataParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockModifySuperKeyDataParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockPermitOperatorDataParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockReadControlInfoDataParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockSetPrivateKeyDataParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockTimeOperationParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceOperationcommonCIEIEEEParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceOperationcommonParamParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceOperationcommonStatusParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneOperationCommonStatusParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneOperationCommonparamParams;
import com.calvato.zigbulter.common.func.model.AlterLockTypeData;
import com.calvato.zigbulter.common.func.model.DeleteUserData;
import com.calvato.zigbulter.common.func.model.IASStatus;
import com.calvato.zigbulter.common.func.model.IASStatusData;
import com.calvato.zigbulter.common.func.model.IASWarningDevice;
import com.calvato.zigbulter.common.func.model.IASZone;
import com.calvato.zigbulter.common.func.model.ModifySuperKeyData;
import com.calvato.zigbulter.common.func.model.PermitOperatorData;
import com.calvato.zigbulter.common.func.model.ReadControlInfoData;
import com.calvato.zigbulter.common.func.model.SetCurrentTimeData;
import com.calvato.zigbulter.common.func.model.SetPrivateKeyData;
import com.calvato.zigbulter.common.func.model.TimeStruct;
import com.calvato.zigbulter.common.func.model.WDGetCIEAddrData;
import com.calvato.zigbulter.common.func.model.ZoneType;
import com.calvato.zigbulter.common.func.model.type.IASWarningDeviceRequestType;
import com.calvato.zigbulter.common.func.model.type.IASZoneRequestType;
import com.calvato.zigbulter.common.func.model.type.LockWay;
import com.calvato.zigbulter.common.func.model.type.Lockstatus;
import java.util.Calendar;
import com.calvato.zigbulter.common.func.http.params.IASCIEOperationCommonZoneRecParams;
import com.calvato.zigbulter.common.func.http.params.IASCIEOperationCommonparamParams;
import com.calvato.zigbulter.common.func.http.params.IASCIESynTimeDataParams;
import com.calvato.zigbulter.common.func.http.params.IASCIEWriteMessageDataParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceSendMobilePhoneMessageDataParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceSetMobilePhoneNumberDataParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceSquawkDataParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceStartWarningDataParams;
import com.calvato.zigbulter.common.func.http.params.LightSensorOperationParams;
import com.calvato.zigbulter.common.func.model.IASCIE;
import com.calvato.zigbulter.common.func.model.LightSensor;
import com.calvato.zigbulter.common.func.model.SendMobilePhoneMessageData;
import com.calvato.zigbulter.common.func.model.SetMobilePhoneNumberData;
import com.calvato.zigbulter.common.func.model.SquawkData;
import com.calvato.zigbulter.common.func.model.StartWarningData;
import com.calvato.zigbulter.common.func.model.SynTimeData;
import com.calvato.zigbulter.common.func.model.WDSquawkData;
import com.calvato.zigbulter.common.func.model.WriteMessageData;
import com.calvato.zigbulter.common.func.model.ZoneRec;
import com.calvato.zigbulter.common.func.model.type.DayNightZoneType;
import com.calvato.zigbulter.common.func.model.type.EnableCIEFlag;
import com.calvato.zigbulter.common.func.model.type.IASCIERequestType;
import com.calvato.zigbulter.common.func.model.type.LightSensorRequestType;
import com.calvato.zigbulter.common.func.model.type.ReponseDoorbellAlarm;
import com.calvato.zigbulter.common.func.model.type.SendMobilePhoneMessageResult;
import com.calvato.zigbulter.common.func.model.type.SetMobilePhoneNumberResult;
import com.calvato.zigbulter.common.func.model.type.SquawkLevel;
import com.calvato.zigbulter.common.func.model.type.StrobeType;
import com.calvato.zigbulter.common.func.http.params.PumpOperationParams;
import com.calvato.zigbulter.common.func.http.params.ShadeControllerOperationParams;
import com.calvato.zigbulter.common.func.model.Pump;
import com.calvato.zigbulter.common.func.model.ShadeController;
import com.calvato.zigbulter.common.func.model.type.LightSensorType;
import com.calvato.zigbulter.common.func.model.type.PumpRequestType;
import com.calvato.zigbulter.common.func.model.type.ShadeControllerRequestType;
import com.calvato.zigbulter.common.func.http.params.IASACECommonParams;
import com.calvato.zigbulter.common.func.http.params.TemperatureSensorOperationParams;
import com.calvato.zigbulter.common.func.model.IASACE;
import com.calvato.zigbulter.common.func.model.TemperatureSensor;
import com.calvato.zigbulter.common.func.model.type.IASACERequestType;
import com.calvato.zigbulter.common.func.model.type.TemperatureSensorRequestType;
import com.calvato.zigbulter.common.func.http.params.COccupancySensorOperaterParams;
import com.calvato.zigbulter.common.func.http.params.IASACEWriteIASCIEAddressDataParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceChangeZoneIASCIEAddressDataParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneGetZoneTypeCaptionDataParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneOperationCommonCIEaddrParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneWriteIASCIEAddressDataParams;
import com.calvato.zigbulter.common.func.http.params.RangeExtenderParams;
import com.calvato.zigbulter.common.func.http.params.SimpleSensorOperationParams;
import com.calvato.zigbulter.common.func.model.ChangeZoneIASCIEAddressData;
import com.calvato.zigbulter.common.func.model.GetCIEAddrData;
import com.calvato.zigbulter.common.func.model.GetZoneNameData;
import com.calvato.zigbulter.common.func.model.GetZoneTypeCaptionData;
import com.calvato.zigbulter.common.func.model.IASACEWriteIASCIEAddressData;
import com.calvato.zigbulter.common.func.model.IASType;
import com.calvato.zigbulter.common.func.model.OccupancySensor;
import com.calvato.zigbulter.common.func.model.RangeExtender;
import com.calvato.zigbulter.common.func.model.SimpleSensor;
import com.calvato.zigbulter.common.func.model.WriteIASCIEAddressData;
import com.calvato.zigbulter.common.func.model.type.COccupancySensorRequestType;
import com.calvato.zigbulter.common.func.model.type.RangeExtenderRequestType;
import com.calvato.zigbulter.common.func.model.type.SimpleSensorRequestType;
import com.calvato.zigbulter.common.func.http.params.EndPointParams;
import com.calvato.zigbulter.common.func.http.params.GetLocalCIEListParams;
import com.calvato.zigbulter.common.func.http.params.GetRoomAllModeInfoParams;
import com.calvato.zigbulter.common.func.http.params.IEEEParams;
import com.calvato.zigbulter.common.func.http.params.LocalIASCIEOperationParams;
import com.calvato.zigbulter.common.func.http.params.NwkAddrParams;
import com.calvato.zigbulter.common.func.model.EP;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationData;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationResData;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.NwkAddr;
import com.calvato.zigbulter.common.func.model.RoomIndex;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.common.func.model.type.LocalIASCIERequestType;
import com.calvato.zigbulter.common.func.model.type.SuccessOrOtherData;
import com.calvato.zigbulter.common.func.model.type.TemperatureCalibrationType;
import com.calvato.zigbulter.common.message.ZBAlarmMessage;
import org.json.JSONException;
import com.calvato.zigbulter.common.func.http.params.GetAllRoomInfoParams;
import com.calvato.zigbulter.common.func.http.params.GetEPByRoomIndexParams;
import com.calvato.zigbulter.common.func.http.params.GetIPCameraInfoParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneOperationParams;
import com.calvato.zigbulter.common.func.http.params.ZbDoModeParams;
import com.calvato.zigbulter.common.func.http.params.cloud.AddOrUpdateParams;
import com.calvato.zigbulter.common.func.http.params.cloud.DeleteParams;
import com.calvato.zigbulter.common.func.http.params.cloud.FindParams;
import com.calvato.zigbulter.common.func.model.Domodestatus;
import com.calvato.zigbulter.common.func.model.GetIpCameralInfo;
import com.calvato.zigbulter.common.func.model.HouseIEEEandDieviceType;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.Modeid;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.common.func.model.RoomArray;
import com.calvato.zigbulter.common.func.model.cloud.CloudDevice;
import com.calvato.zigbulter.common.func.model.cloud.CloudDeviceArray;
import com.calvato.zigbulter.common.func.model.type.BusyStatus;
import com.calvato.zigbulter.common.func.model.type.CallBackParmName;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.utils.AttributeUtils;
import java.util.Locale;
import com.calvato.zigbulter.common.func.http.params.AddBindDataParams;
import com.calvato.zigbulter.common.func.http.params.AddDeviceCheckDataParams;
import com.calvato.zigbulter.common.func.http.params.AddRoomParams;
import com.calvato.zigbulter.common.func.http.params.AddUserParams;
import com.calvato.zigbulter.common.func.http.params.CallMobilePhnoeNumberParams;
import com.calvato.zigbulter.common.func.http.params.DelBindDataParams;
import com.calvato.zigbulter.common.func.http.params.DelDeviceCheckDataByIDParams;
import com.calvato.zigbulter.common.func.http.params.DelDeviceCheckDataParams;
import com.calvato.zigbulter.common.func.http.params.DelRoomParams;
import com.calvato.zigbulter.common.func.http.params.GetDeviceBindDataListInfoParams;
import com.calvato.zigbulter.common.func.http.params.GetDeviceCheckDataParams;
import com.calvato.zigbulter.common.func.http.params.GetUserAccountNumberBackParams;
import com.calvato.zigbulter.common.func.http.params.LoginUserInfoParams;
import com.calvato.zigbulter.common.func.http.params.ModifyDeviceRoomIdParams;
import com.calvato.zigbulter.common.func.http.params.ModifyModeRoomIdParams;
import com.calvato.zigbulter.common.func.http.params.ModifyUserInfoParams;
import com.calvato.zigbulter.common.func.http.params.PhoneMsgParams;
import com.calvato.zigbulter.common.func.http.params.ResetAllDeviceBindDataParams;
import com.calvato.zigbulter.common.func.http.params.ResetDeviceBindDataParams;
import com.calvato.zigbulter.common.func.http.params.SetAlarmSMSMessageParams;
import com.calvato.zigbulter.common.func.http.params.SetAlarmTelephoneForCallParams;
import com.calvato.zigbulter.common.func.http.params.SetAlarmTelephoneForMsgParams;
import com.calvato.zigbulter.common.func.http.params.SetArmDisarmPasswordParams;
import com.calvato.zigbulter.common.func.http.params.SetDelayActionParams;
import com.calvato.zigbulter.common.func.http.params.SetIpCameralInfoParams;
import com.calvato.zigbulter.common.func.http.params.UserLoginParams;
import com.calvato.zigbulter.common.func.http.params.cloud.CityInfoParams;
import com.calvato.zigbulter.common.func.http.params.cloud.EnergyCalcParams;
import com.calvato.zigbulter.common.func.http.params.cloud.EnergyDataParams;
import com.calvato.zigbulter.common.func.http.params.cloud.EnergySettingParam;
import com.calvato.zigbulter.common.func.http.params.cloud.EnergySettingParams;
import com.calvato.zigbulter.common.func.http.params.cloud.FindHouseDeviceParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetEnergySettingParam;
import com.calvato.zigbulter.common.func.http.params.cloud.GetEnergySettingParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetModelGradePriceConfigurationParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetModelGradePriceDataParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetOrderParams;
import com.calvato.zigbulter.common.func.http.params.cloud.ModelGradePriceConfigurationParam;
import com.calvato.zigbulter.common.func.http.params.cloud.ModelGradePriceDataParam;
import com.calvato.zigbulter.common.func.http.params.cloud.RegionFindParams;
import com.calvato.zigbulter.common.func.model.AddRoomModel;
import com.calvato.zigbulter.common.func.model.CallMobilePhnoeNumber;
import com.calvato.zigbulter.common.func.model.City;
import com.calvato.zigbulter.common.func.model.CityArray;
import com.calvato.zigbulter.common.func.model.CityInfoParam;
import com.calvato.zigbulter.common.func.model.CloudRows;
import com.calvato.zigbulter.common.func.model.DelRoomModel;
import com.calvato.zigbulter.common.func.model.DeviceBindData;
import com.calvato.zigbulter.common.func.model.DeviceBindDataArray;
import com.calvato.zigbulter.common.func.model.DeviceCheckData;
import com.calvato.zigbulter.common.func.model.DeviceCheckDataArray;
import com.calvato.zigbulter.common.func.model.HouseIEEE;
import com.calvato.zigbulter.common.func.model.ID;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.LoginUserInfo;
import com.calvato.zigbulter.common.func.model.ModifyDeviceRoomIdModel;
import com.calvato.zigbulter.common.func.model.ModifyModeRoomIdModel;
import com.calvato.zigbulter.common.func.model.ModifyUserInfoModel;
import com.calvato.zigbulter.common.func.model.Order;
import com.calvato.zigbulter.common.func.model.Orderparam;
import com.calvato.zigbulter.common.func.model.PhoneMsg;
import com.calvato.zigbulter.common.func.model.SetAlarmSMSMessage;
import com.calvato.zigbulter.common.func.model.SetAlarmTelephone;
import com.calvato.zigbulter.common.func.model.SetArmDisarmPassword;
import com.calvato.zigbulter.common.func.model.SetDelayAction;
import com.calvato.zigbulter.common.func.model.User;
import com.calvato.zigbulter.common.func.model.UserAccount;
import com.calvato.zigbulter.common.func.model.UserInfo;
import com.calvato.zigbulter.common.func.model.UserInfoReq;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.func.model.cloud.CityInfoItemArray;
import com.calvato.zigbulter.common.func.model.cloud.EnergyCalcItemArray;
import com.calvato.zigbulter.common.func.model.cloud.EnergyCalcReq;
import com.calvato.zigbulter.common.func.model.cloud.EnergyDataArray;
import com.calvato.zigbulter.common.func.model.cloud.EnergyItemArray;
import com.calvato.zigbulter.common.func.model.cloud.GetEnergySettingItemArray;
import com.calvato.zigbulter.common.utils.encryptAndDecryptUtil;
import com.calvato.zigbulter.common.func.http.params.AddDeviceParams;
import com.calvato.zigbulter.common.func.http.params.BeginApplyIRParams;
import com.calvato.zigbulter.common.func.http.params.BeginLearnIRParams;
import com.calvato.zigbulter.common.func.http.params.ConfigureModeStructParams;
import com.calvato.zigbulter.common.func.http.params.DeleteIRParams;
import com.calvato.zigbulter.common.func.http.params.GetBrandStyleDataInformationParams;
import com.calvato.zigbulter.common.func.http.params.GetClientBasicBindDataParams;
import com.calvato.zigbulter.common.func.http.params.GetDeviceLearnedIRDataInformationParams;
import com.calvato.zigbulter.common.func.http.params.GetDevicePicInfomationParams;
import com.calvato.zigbulter.common.func.http.params.GetHouseDataParams;
import com.calvato.zigbulter.common.func.http.params.GetModeConfigurationParams;
import com.calvato.zigbulter.common.func.http.params.GetStyleDataInformationByBrandParams;
import com.calvato.zigbulter.common.func.http.params.GetUserDataInfoParams;
import com.calvato.zigbulter.common.func.http.params.GetVirtualEPListParams;
import com.calvato.zigbulter.common.func.http.params.SaveModeConfigureParams;
import com.calvato.zigbulter.common.func.http.params.SetEPPicNameParams;
import com.calvato.zigbulter.common.func.http.params.SetHouseNameParams;
import com.calvato.zigbulter.common.func.http.params.SetSystemSynchronismTimeParams;
import com.calvato.zigbulter.common.func.http.params.SyncIrDataFromLibToDeviceParams;
import com.calvato.zigbulter.common.func.http.params.SynchronismIRDataProcessParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetBrandDataInformationParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetTimeParams;
import com.calvato.zigbulter.common.func.model.BeginLearnIR;
import com.calvato.zigbulter.common.func.model.Brand;
import com.calvato.zigbulter.common.func.model.BrandArrayList;
import com.calvato.zigbulter.common.func.model.BrandStyleArrayList;
import com.calvato.zigbulter.common.func.model.ClientBasicBindData;
import com.calvato.zigbulter.common.func.model.ClientBasicBindDataArray;
import com.calvato.zigbulter.common.func.model.ConfigureModeStruct;
import com.calvato.zigbulter.common.func.model.DevIEEE;
import com.calvato.zigbulter.common.func.model.DeviceIconPicnameArrayList;
import com.calvato.zigbulter.common.func.model.DeviceId;
import com.calvato.zigbulter.common.func.model.DeviceLearnedIRDataInfoArrayList;
import com.calvato.zigbulter.common.func.model.GetClientBasicBindData;
import com.calvato.zigbulter.common.func.model.GetModeConfigurationData;
import com.calvato.zigbulter.common.func.model.GetVirtualEPListData;
import com.calvato.zigbulter.common.func.model.HouseData;
import com.calvato.zigbulter.common.func.model.HouseName;
import com.calvato.zigbulter.common.func.model.IeeeEpPicname;
import com.calvato.zigbulter.common.func.model.LuxData;
import com.calvato.zigbulter.common.func.model.Progress;
import com.calvato.zigbulter.common.func.model.SetTime;
import com.calvato.zigbulter.common.func.model.StyleDataInformationArrayList;
import com.calvato.zigbulter.common.func.model.SyncIrDataFromLibToDevice;
import com.calvato.zigbulter.common.func.model.TimeStr;
import com.calvato.zigbulter.common.func.model.UserDataInfoArray;
import com.calvato.zigbulter.common.func.model.UserName;
import com.calvato.zigbulter.common.func.model.VirtualEPArray;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
import com.calvato.zigbulter.common.func.model.GetPic;
import com.calvato.zigbulter.common.func.model.GetPicRes;
import com.calvato.zigbulter.common.func.model.HadaemonIndexArray;
import com.calvato.zigbulter.common.func.model.IRDownload;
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
import com.calvato.zigbulter.common.func.model.TemperatureIeeeEp;
import com.calvato.zigbulter.common.func.model.TemperatureType;
import com.calvato.zigbulter.common.func.model.Z203UpdateVersion;
import com.calvato.zigbulter.common.func.model.type.VolveType;
import com.calvato.zigbulter.common.func.http.params.AddIpcameraParams;
import com.calvato.zigbulter.common.func.http.params.ApplyIROnByBrandStyleParams;
import com.calvato.zigbulter.common.func.http.params.BeginApplyTempIRParams;
import com.calvato.zigbulter.common.func.http.params.ChangeDeviceCheckIEEEDataParams;
import com.calvato.zigbulter.common.func.http.params.ChangeIRDisplayNameParams;
import com.calvato.zigbulter.common.func.http.params.ChangeVideoInfoParams;
import com.calvato.zigbulter.common.func.http.params.CreateInviteCodeParams;
import com.calvato.zigbulter.common.func.http.params.DelHVACParams;
import com.calvato.zigbulter.common.func.http.params.DelIASRuleParams;
import com.calvato.zigbulter.common.func.http.params.DeleteIpCameraInfoParams;
import com.calvato.zigbulter.common.func.http.params.DeviceACIRDataParams;
import com.calvato.zigbulter.common.func.http.params.EditHVACParams;
import com.calvato.zigbulter.common.func.http.params.EditIASRuleParams;
import com.calvato.zigbulter.common.func.http.params.GetHVACParams;
import com.calvato.zigbulter.common.func.http.params.GetIASRuleParams;
import com.calvato.zigbulter.common.func.http.params.GetIRCurrentLibParams;
import com.calvato.zigbulter.common.func.http.params.GetIRListByTypeBrandParams;
import com.calvato.zigbulter.common.func.http.params.GetIRListByTypeParams;
import com.calvato.zigbulter.common.func.http.params.GetIRPowerOnDataParams;
import com.calvato.zigbulter.common.func.http.params.GetInitCheckDataParam;
import com.calvato.zigbulter.common.func.http.params.GetRoomTempAndhumidityParams;
import com.calvato.zigbulter.common.func.http.params.GetSummaryParams;
import com.calvato.zigbulter.common.func.http.params.InitCheckDeviceParams;
import com.calvato.zigbulter.common.func.http.params.InitSetUserParams;
import com.calvato.zigbulter.common.func.http.params.OverTurnCameraParams;
import com.calvato.zigbulter.common.func.http.params.RebootZ203Params;
import com.calvato.zigbulter.common.func.http.params.SetWiFiSSIandPassWordParams;
import com.calvato.zigbulter.common.func.http.params.TempIRDownLoadParams;
import com.calvato.zigbulter.common.func.http.params.TempIRtoLocalParams;
import com.calvato.zigbulter.common.func.http.params.WaterbyRoomIndexParams;
import com.calvato.zigbulter.common.func.http.params.ZBInitializeGSParams;
import com.calvato.zigbulter.common.func.http.params.ZBIpCamInfoSortParams;
import com.calvato.zigbulter.common.func.http.params.cloud.AddTFLoginUserParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetCloudAdvMessageParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetHTReportDataParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetHistoryWarnDataParams;
import com.calvato.zigbulter.common.func.http.params.cloud.PushLoginInfoParams;
import com.calvato.zigbulter.common.func.model.AddIpcameraInfo;
import com.calvato.zigbulter.common.func.model.AddTFLoginUserData;
import com.calvato.zigbulter.common.func.model.ApplyIROnByBrandStyle;
import com.calvato.zigbulter.common.func.model.BrandStyleIrtype;
import com.calvato.zigbulter.common.func.model.BrandStyleIrtypeArray;
import com.calvato.zigbulter.common.func.model.ChangeCameraInfoModel;
import com.calvato.zigbulter.common.func.model.ChangeIRDisplayNameMolde;
import com.calvato.zigbulter.common.func.model.CloudAdvMessageArray;
import com.calvato.zigbulter.common.func.model.DeviceACIRData;
import com.calvato.zigbulter.common.func.model.GetCloudAdvMessage;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeBrandResData;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeBrandResDataArray;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeResData;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeResDataArray;
import com.calvato.zigbulter.common.func.model.GetInitCheckResData;
import com.calvato.zigbulter.common.func.model.GetRoomTempAndhumidityModel;
import com.calvato.zigbulter.common.func.model.GetWaterbyRoomIndex;
import com.calvato.zigbulter.common.func.model.HTReportModel;
import com.calvato.zigbulter.common.func.model.HVAC;
import com.calvato.zigbulter.common.func.model.HVACArray;
import com.calvato.zigbulter.common.func.model.HVACID;
import com.calvato.zigbulter.common.func.model.IASID;
import com.calvato.zigbulter.common.func.model.IASRule;
import com.calvato.zigbulter.common.func.model.IASRuleArray;
import com.calvato.zigbulter.common.func.model.IRPowerOnData;
import com.calvato.zigbulter.common.func.model.IRPowerOnDataArray;
import com.calvato.zigbulter.common.func.model.IeeeEpIrtype;
import com.calvato.zigbulter.common.func.model.InitSetUser;
import com.calvato.zigbulter.common.func.model.InviteCode;
import com.calvato.zigbulter.common.func.model.IpCameraUUID;
import com.calvato.zigbulter.common.func.model.IrtypeAndBrand;
import com.calvato.zigbulter.common.func.model.JsonDataReq;
import com.calvato.zigbulter.common.func.model.ModeIntvalue;
import com.calvato.zigbulter.common.func.model.OverTurnCamera;
import com.calvato.zigbulter.common.func.model.PageIRType;
import com.calvato.zigbulter.common.func.model.PageIRTypeBrand;
import com.calvato.zigbulter.common.func.model.RoomTempAndhumidityDatas;
import com.calvato.zigbulter.common.func.model.SetIpcamSerialNumber;
import com.calvato.zigbulter.common.func.model.SetWiFiSSIandPassWord;
import com.calvato.zigbulter.common.func.model.SummaryData;
import com.calvato.zigbulter.common.func.model.TempIRDownLoad;
import com.calvato.zigbulter.common.func.model.ZBIpcamInfoSort;
import com.calvato.zigbulter.common.func.model.cloud.AppLoginInfo;
import com.calvato.zigbulter.common.func.model.cloud.GetHTReportParamType;
import com.calvato.zigbulter.common.func.model.cloud.GetHistoryWarnData;
import com.calvato.zigbulter.common.func.model.cloud.HistoryWarnDataArray;
import com.calvato.zigbulter.common.func.http.params.AddFamilyPageEpParams;
import com.calvato.zigbulter.common.func.http.params.AddFamilyPageModeParams;
import com.calvato.zigbulter.common.func.http.params.AddSmartPageEpParam;
import com.calvato.zigbulter.common.func.http.params.AddSmartPageModeParam;
import com.calvato.zigbulter.common.func.http.params.ApplyShareIrParams;
import com.calvato.zigbulter.common.func.http.params.DelFamilyPageEpParam;
import com.calvato.zigbulter.common.func.http.params.DelFamilyPageModeParams;
import com.calvato.zigbulter.common.func.http.params.DelSmartPageEpParam;
import com.calvato.zigbulter.common.func.http.params.DelSmartPageModeParam;
import com.calvato.zigbulter.common.func.http.params.GetFamilyPageModeAndEpParams;
import com.calvato.zigbulter.common.func.http.params.GetSmartPageModeAndEP;
import com.calvato.zigbulter.common.func.http.params.MfgcolorDimmableLightParams;
import com.calvato.zigbulter.common.func.http.params.OrderFamilyPageEpParams;
import com.calvato.zigbulter.common.func.http.params.SetEpOrderParams;
import com.calvato.zigbulter.common.func.http.params.ShareIrParams;
import com.calvato.zigbulter.common.func.http.params.ShareUid;
import com.calvato.zigbulter.common.func.http.params.ZBAddRoomDataMainParams;
import com.calvato.zigbulter.common.func.http.params.queryEndpointsParams;
import com.calvato.zigbulter.common.func.model.ApplyShareIr;
import com.calvato.zigbulter.common.func.model.ClassOperationFourParamsData;
import com.calvato.zigbulter.common.func.model.DelSmartPageEpModel;
import com.calvato.zigbulter.common.func.model.EpOrderInfo;
import com.calvato.zigbulter.common.func.model.FamilyPageEpInfo;
import com.calvato.zigbulter.common.func.model.FamilyPageMode;
import com.calvato.zigbulter.common.func.model.FamilyPageModeAndEPList;
import com.calvato.zigbulter.common.func.model.IrShareModel;
import com.calvato.zigbulter.common.func.model.MfgColorDimmableLightOperationData;
import com.calvato.zigbulter.common.func.model.Zl01GMode;
import com.calvato.zigbulter.common.func.model.queryEndpointModel;
import com.calvato.zigbulter.common.func.model.type.MfgcolorDimmableLightRequestType;
import com.calvato.zigbulter.common.func.model.zbAddRoomDataMainModel;
import com.calvato.zigbulter.common.func.http.params.BindDoorLockOperationParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockAdduserfingerprintParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockDeleteUsercodeParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockOpenDoorRemoteParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockOperationParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockRegisteredusersParams;
import com.calvato.zigbulter.common.func.http.params.EnhancedGetBaudRateRequestParams;
import com.calvato.zigbulter.common.func.http.params.EnhancedSetBaudRateRequestParams;
import com.calvato.zigbulter.common.func.http.params.Get3GSignalIntensityParams;
import com.calvato.zigbulter.common.func.http.params.GetDoorLockBindInfoByIDParams;
import com.calvato.zigbulter.common.func.http.params.GetDoorLockBindInfoParams;
import com.calvato.zigbulter.common.func.http.params.GetOnOffSwitchPowerOnStateRequestParams;
import com.calvato.zigbulter.common.func.http.params.ManageDoorLockMemberParams;
import com.calvato.zigbulter.common.func.http.params.ReadDoorLockSwitchLockRecordParams;
import com.calvato.zigbulter.common.func.http.params.SendRawMessageToComPortParams;
import com.calvato.zigbulter.common.func.http.params.SetOnoffswitchPowerOnStateRequestParams;
import com.calvato.zigbulter.common.func.http.params.SetPowerUpRelayStateRequestParams;
import com.calvato.zigbulter.common.func.http.params.SetZoneWarningStatusParams;
import com.calvato.zigbulter.common.func.http.params.ThermostatParams;
import com.calvato.zigbulter.common.func.http.params.localIASCIEGetZoneWarningStatusParams;
import com.calvato.zigbulter.common.func.model.BindDoorLockOperationModel;
import com.calvato.zigbulter.common.func.model.ClassOperationModel;
import com.calvato.zigbulter.common.func.model.DoorLockAdduserfingerprintModel;
import com.calvato.zigbulter.common.func.model.DoorLockBindArray;
import com.calvato.zigbulter.common.func.model.DoorLockDeleteUsercodeModel;
import com.calvato.zigbulter.common.func.model.DoorLockOpenDoorRemoteModel;
import com.calvato.zigbulter.common.func.model.DoorLockOperationModel;
import com.calvato.zigbulter.common.func.model.DoorLockRegisteredusersModel;
import com.calvato.zigbulter.common.func.model.EnhancedSetBaudRateRequestModel;
import com.calvato.zigbulter.common.func.model.GetDoorLockBindInfoArray;
import com.calvato.zigbulter.common.func.model.GetDoorLockBindInfoByIDModel;
import com.calvato.zigbulter.common.func.model.ManageDoorLockMemberModel;
import com.calvato.zigbulter.common.func.model.RawMessageModel;
import com.calvato.zigbulter.common.func.model.SetOnoffswitchPowerOnStateRequestModel;
import com.calvato.zigbulter.common.func.model.SetPowerUpRelayStateRequestModel;
import com.calvato.zigbulter.common.func.model.SetZoneWarningStatusModel;
import com.calvato.zigbulter.common.func.model.Thermostat;
import com.calvato.zigbulter.common.func.model.ZoneIEEEAndEp;
import com.calvato.zigbulter.common.func.model.type.BindDoorLockOperationType;
import com.calvato.zigbulter.common.func.model.type.DoorLockOperationType;
import com.calvato.zigbulter.common.func.model.type.ManageDoorLockMemberType;
import com.calvato.zigbulter.common.func.model.type.ThermostatMode;
import com.calvato.zigbulter.common.func.model.type.ThermostatType;
import com.calvato.zigbulter.common.func.http.params.AddLocationActiveInfoParams;
import com.calvato.zigbulter.common.func.http.params.BackGroundMusicOperateParams;
import com.calvato.zigbulter.common.func.http.params.ConfigureLevelOfIndicatorLightParams;
import com.calvato.zigbulter.common.func.http.params.DelLocationActiveInfoParams;
import com.calvato.zigbulter.common.func.http.params.DeletEmDeviceFuncParams;
import com.calvato.zigbulter.common.func.http.params.DoNddExParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockSetPrivateKeyDataExParams;
import com.calvato.zigbulter.common.func.http.params.DownLoadFromCloudParams;
import com.calvato.zigbulter.common.func.http.params.ExecEmDeviceFuncParams;
import com.calvato.zigbulter.common.func.http.params.GetEmDeviceCmdsParams;
import com.calvato.zigbulter.common.func.http.params.GetEmDeviceListParams;
import com.calvato.zigbulter.common.func.http.params.GetEmDeviceParams;
import com.calvato.zigbulter.common.func.http.params.GetLocationActiveInfoParams;
import com.calvato.zigbulter.common.func.http.params.GetLocationPicParams;
import com.calvato.zigbulter.common.func.http.params.GetModeFileParams;
import com.calvato.zigbulter.common.func.http.params.GetNddParams;
import com.calvato.zigbulter.common.func.http.params.GetPowerUpRelayStateRequestParams;
import com.calvato.zigbulter.common.func.http.params.GetSwitchTypeRequestParams;
import com.calvato.zigbulter.common.func.http.params.RefreshEmDeviceFuncParams;
import com.calvato.zigbulter.common.func.http.params.SetSwitchTypeRequestParams;
import com.calvato.zigbulter.common.func.http.params.cloud.DelCloudPhotoParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetSLPlatformParams;
import com.calvato.zigbulter.common.func.http.params.cloud.getListParams;
import com.calvato.zigbulter.common.func.model.BackGroundMusicOperateData;
import com.calvato.zigbulter.common.func.model.ConfigureLevelOfIndicatorLightData;
import com.calvato.zigbulter.common.func.model.DataString;
import com.calvato.zigbulter.common.func.model.DelLocationActiveInfoMode;
import com.calvato.zigbulter.common.func.model.DoNddExType;
import com.calvato.zigbulter.common.func.model.DoorLockAddRemoteUserModel;
import com.calvato.zigbulter.common.func.model.DoorLockTimeOperationModel;
import com.calvato.zigbulter.common.func.model.DownLoadFromCloudModel;
import com.calvato.zigbulter.common.func.model.EmDevData;
import com.calvato.zigbulter.common.func.model.EmDeviceArray;
import com.calvato.zigbulter.common.func.model.EmDeviceCmdsType;
import com.calvato.zigbulter.common.func.model.EmDeviceFuncModel;
import com.calvato.zigbulter.common.func.model.EmDeviceList;
import com.calvato.zigbulter.common.func.model.EmDeviceModel;
import com.calvato.zigbulter.common.func.model.ExecEmDeviceFuncModel;
import com.calvato.zigbulter.common.func.model.GetCmdDataType;
import com.calvato.zigbulter.common.func.model.GetLocationPic;
import com.calvato.zigbulter.common.func.model.GetTemplateArray;
import com.calvato.zigbulter.common.func.model.HouseIeeeModel;
import com.calvato.zigbulter.common.func.model.LocationActiveInfoArray;
import com.calvato.zigbulter.common.func.model.NddData;
import com.calvato.zigbulter.common.func.model.cloud.DownLoadModel;
import com.calvato.zigbulter.common.func.model.cloud.GetPhotoModel;
import com.calvato.zigbulter.common.func.model.cloud.PhotoInfoBack;
import com.calvato.zigbulter.common.func.model.cloud.PlatformInfo;
import com.calvato.zigbulter.common.func.model.type.BackGroundMusicOperateType;
import com.calvato.zigbulter.common.func.http.params.ChildLockParams;
import com.calvato.zigbulter.common.func.http.params.DaiKinSendRawMessageToComPortParams;
import com.calvato.zigbulter.common.func.http.params.RelayONOFFParams;
import com.calvato.zigbulter.common.func.model.ChildLockModel;
import com.calvato.zigbulter.common.func.model.DaiKinSendRawMessage;
import com.calvato.zigbulter.common.func.model.RelayONOFF;
import com.calvato.zigbulter.common.func.model.type.RelayONOFFRequestType;
import java.math.BigDecimal;

public class HttpImpl implements Func {
	public static final int CONN_AUTO = 0;
	public static final int CONN_CHANNEL1 = 1;
	public static final int CONN_CHANNEL2 = 2;
	public static final int CONN_CHANNEL3 = 3;
	public static final int CONN_CHANNEL12 = -1;
	public static final int CONN_CHANNEL23 = -2;

	public final static int DEFAULT_INNER_WAIT_TIME = 4 * 1000;
	public final static int DEFAULT_OUTER_WAIT_TIME = 8 * 1000;
	public final static int DEFAULT_WAIT_TIME = 10 * 1000;

	public static String connectFailMsg = "";

	public static Context Context = null;
	public static CGIAddress CGIAddress = null;
	public static CGIAddress CGIAddressIntenet = new CGIAddress();
	public static ProxyAddress PROXYAddress = null;
	public static CloudAddress CLOUDAddress = null;
	public static IpAddress CHANNELAddress = null;
	public static ChannelTokenAddress CHANNELTokenAddress = null;
	public static String HouseIEEE = null;

	public static boolean connecting = false;

	/**
	 * Public, static and mutable, so it is shared by every instance. When set, cached queries are
	 * answered from the local database instead of over HTTP. It defaults to false, which means
	 * GetEndPoint always goes over HTTP until this is set. It gates only the cached reads (the room,
	 * mode, endpoint, zone and camera queries and queryEndpoint) and LoadDataFromZ203.
	 */
	public static boolean EnableLocalDB = false;

	public static boolean netConnect = false;

	public static boolean isNetConnect() {
		return netConnect;
	}

	public static String EncriptType = null;
	public static String CallBackName = null;
	// 加密密码
	/** Key used to encrypt passwords before they are sent. */
	public static String EncriptPwd = null;
	public static boolean EnableEncript = true;
	public static boolean EnableCallBack = true;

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
	public static String Login_UserName = "";
	public static String Login_Password = "";

	public static String Protocol = "http";
	public static String DefaultProtocol = "http";

	public static boolean DEBUG = true;

	public static int SHC_STEPUP = -100;

	public static Configuration config;

	public static Configuration getConfig() {
		return config;
	}

	public static void setConfig(Configuration _config) {
		config = _config;
		DEBUG = config.DEBUG;
		Context = config.Context;
		CGIAddress = config.CGIAddressInner;
		CLOUDAddress = config.CLOUDAddress;
		CHANNELTokenAddress = config.CHANNELTokenAddress;
		CHANNELAddress = config.CHANNELAddress;
		EncriptType = config.EncriptType;
		CallBackName = config.CallBackName;
		EncriptPwd = config.EncriptPwd;
		EnableEncript = config.EnableEncript;
		EnableCallBack = config.EnableCallBack;
		HouseIEEE = config.HouseIEEE;
		PROXYAddress = config.PROXYAddress;
		DefaultProtocol = config.Protocol;
		Log.e("msg", "CHANNELAddress:" + CHANNELAddress);
	}

	public static void Work() {
	}

	public static void Destory() {
		CloudChannel.destoryChannel();
	}

	/**
	 * The pattern ends in a space so that appending "00:00:00" yields a full "yyyy-MM-dd HH:mm:ss"
	 * timestamp. This one formatter instance is shared by every call on the object.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");

	public static ArrayList<JsonParseFailedListener> jsonParseFailedListeners = new ArrayList<JsonParseFailedListener>();

	public static void AddJsonParseFailedListener(
			JsonParseFailedListener listener) {
		if (!jsonParseFailedListeners.contains(listener)) {
			jsonParseFailedListeners.add(listener);
		}
	}

	public static void RemoveJsonParseFailedListener(
			JsonParseFailedListener listener) {
		if (jsonParseFailedListeners.contains(listener)) {
			jsonParseFailedListeners.remove(listener);
		}
	}

	public static void RemoveAllJsonParseFailedListener() {
		jsonParseFailedListeners.clear();
	}

	public static ArrayList<RequestFailedListener> requestFailedListeners = new ArrayList<RequestFailedListener>();

	public static void AddRequestFailedListener(RequestFailedListener listener) {
		if (!requestFailedListeners.contains(listener)) {
			requestFailedListeners.add(listener);
		}
	}

	public static void RemoveRequestFailedListener(
			RequestFailedListener listener) {
		if (requestFailedListeners.contains(listener)) {
			requestFailedListeners.remove(listener);
		}
	}

	public static void RemoveAllRequestFailedListener() {
		requestFailedListeners.clear();
	}

	public static ArrayList<RequestListener> requestListeners = new ArrayList<RequestListener>();

	public static void AddRequestListener(RequestListener listener) {
		if (!requestListeners.contains(listener)) {
			requestListeners.add(listener);
		}
	}

	public static void RemoveRequestListener(RequestListener listener) {
		if (requestListeners.contains(listener)) {
			requestListeners.remove(listener);
		}
	}

	public static void RemoveAllRequestListener() {
		requestListeners.clear();
	}

	// 检测内网连接
	public static boolean connectInnerNet(Handler handler, boolean inverse) {
		boolean rslt = false;
		Date begindt = new Date();

		Tools.log.debug("SYSTEM_CONNECT",
				"SYSTEM_CONNECT:try to connect router ....");
		if (!Tools.IsEmptyOrNull(CGIAddress.getIp())) {
			CGIAddress = config.CGIAddressInner;
			if (checkInnerConnect(handler)) {
				rslt = true;
			} else {
				if (getWanLanInfo(handler)) {
					CGIAddress = config.CGIAddressOuter;
					if (checkInnerConnect(handler)) {
						rslt = true;
					}
				}
			}
		}
		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT["
				+ CGIAddress.toString() + "]:router with input address connect  "
				+ (rslt ? "success" : "false")
				+ (new Date().getTime() - begindt.getTime()) + "ms");
		return rslt;
	}

	private static boolean checkInnerConnect(Handler handler) {
		Protocol = "http";
		String url = CGIAddress.toString();
		url += "getversion.cgi";
		String ret = HttpReq.request(url, true, false, false,
				HttpReq.DEFAULT_CONNECT_TIMEOUT);
		if (getVersionRes(ret)) {
			NetType = 0;
			sendMessage(handler, 5, 0, 0);
			connecting = false;
			HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
			netConnect = true;
			return true;
		}
		return false;
	}

	private static boolean getVersionRes(String ret) {
		String housIeee = null;
		try {
			JSONObject jsonRet = new JSONObject(ret);
			housIeee = jsonRet.getString("house_ieee");
			SHC_STEPUP = jsonRet.getInt("status");
		} catch (Exception e) {
		}

		boolean housIeeeCheck = true;
		if (housIeee != null) {
			housIeeeCheck = housIeee.equals(HouseIEEE) ? true : false;
		}
		if (ret != null && ret.indexOf("cgi_version") > 0 && housIeeeCheck)
			return true;
		else
			return false;
	}

	public static boolean getWanLanInfo(Handler handler) {
		sendMessage(handler, 0, 0, 0);
		String url = CLOUDAddress.toString();
		url += "houseController/find.do";
		String param = null;
		param = "json={%22houseIEEE%22:" + "%22" + HouseIEEE + "%22" + "}";

		url += "?" + param;

		String ret = "";
		try {
			ret = HttpReq.request(url, true, true, false,
					HttpReq.DEFAULT_CONNECT_TIMEOUT);
		} catch (Exception ex) {

		}
		try {
			if (ret == null || ret.indexOf("networkAddress") < 0) {
				getAddrFromAgency(handler);
			}

			url = CLOUDAddress.toString();
			url += "houseController/find.do";
			param = null;
			param = "json={%22houseIEEE%22:" + "%22" + HouseIEEE + "%22" + "}";

			url += "?" + param;
			ret = HttpReq.request(url, true, true, false,
					HttpReq.DEFAULT_CONNECT_TIMEOUT);
			if (ret != null && ret.indexOf("networkAddress") > 0) {
				if (!Tools.IsEmptyOrNull(ret)) {
					org.json.JSONObject objs = new org.json.JSONObject(ret);
					JSONArray array = objs.getJSONArray("response_params");
					int len = array.length();
					if (len <= 0) {
						return false;
					}
					JSONObject obj = array.getJSONObject(0);
					try {
						String ip = obj.getString("lanIp");
						int port = Integer.parseInt(obj.getString("port"));
						config.CGIAddressOuter.setIp(ip);
						config.CGIAddressOuter.setPort(port);
					} catch (Exception ex) {

					}
					String ipaddress;
					int port;
					if (CGIAddressIntenet == null)
						CGIAddressIntenet = new CGIAddress();
					try {
						ipaddress = obj.getString("networkAddress");
						port = Integer.parseInt(obj.getString("port"));
						CGIAddressIntenet.setIp(ipaddress);
						CGIAddressIntenet.setPort(port);
					} catch (Exception ex) {
					}
					try {
						ipaddress = obj.getString("wanIp");
						port = Integer.parseInt(obj.getString("port"));

						CGIAddressIntenet.setIp(ipaddress);
						CGIAddressIntenet.setPort(port);
					} catch (Exception ex) {

					}

					return true;
				}
			}
			return false;
		} catch (Exception ex) {
			return false;
		}
	}

	// 检测外网连接
	public static boolean connectOuterNet(Handler handler) {
		boolean rslt = false;
		Date begindt = new Date();
		try {
			Tools.log.debug("SYSTEM_CONNECT",
					"SYSTEM_CONNECT:try to connect router with intenet address...");
			NetType = 0;
			if (checkOuterConnnect(handler)) {
				rslt = true;
			} else {
				if (getWanLanInfo(handler)) {
					if (checkOuterConnnect(handler)) {
						rslt = true;
					}
				}
			}

		} catch (Exception ex) {

		}
		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT[["
				+ CGIAddressIntenet.toString()
				+ "]]:try to connect router with intenet address  "
				+ (rslt ? "success" : "failed")
				+ (new Date().getTime() - begindt.getTime()) + "ms");
		return rslt;
	}

	private static boolean checkOuterConnnect(Handler handler) {
		CGIAddress tmp = new CGIAddress();
		tmp.setIp(CGIAddressIntenet.getIp());
		tmp.setPort(CGIAddressIntenet.getPort());

		Protocol = "https";
		HttpReq.CONNECT_TIMEOUT = DEFAULT_WAIT_TIME;
		String url = tmp.toString();
		url += "getversion.cgi";
		String ret = HttpReq.request(url, true, false, false,
				DEFAULT_WAIT_TIME);
		if (getVersionRes(ret)) {
			CGIAddress = new CGIAddress();
			CGIAddress.setIp(tmp.getIp());
			CGIAddress.setPort(tmp.getPort());

			NetType = 1;
			sendMessage(handler, 5, 1, 0);
			connecting = false;
			HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
			netConnect = true;
			return true;
		}
		return false;
	}

	// 检测Channel连接
	public static int connectChannel(Handler handler, boolean backgrand) {
		Date begindt = new Date();
		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:try to get channel token...");
		NetType = 0;

		String username = HouseIEEE.toUpperCase() + "_" + Login_UserName;
		String password = Login_Password;

		CallBack_UserName = username;

		CloudChannel.CloudName = HouseIEEE.toUpperCase() + "_cwsh@"
				+ CHANNELAddress.getIp();

		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:channel token infomation");
		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:router:" + CloudChannel.CloudName);

		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:try to connect channel...");
		CloudChannel.destoryChannel();
		try {
			Thread.sleep(500);
		} catch (Exception ex) {
		}

		int res = 1;
		if (username != null && password != null) {
			res = checkChannelConnect(handler, username, password);
			if (res == 0) {

			} else if (res == 1) {
				getAddrFromAgency(handler);

				CloudChannel.CloudName = HouseIEEE.toUpperCase() + "_cwsh@"
						+ CHANNELAddress.getIp();
				res = checkChannelConnect(handler, username, password);
				if (res == 0) {

				} else {
					CloudChannel.destoryChannel();
				}
			} else {
				if (!backgrand) {
					NetType = -1;
					sendMessage(handler, 4, 2, res);
				}
				CloudChannel.destoryChannel();
			}

		} else {
			Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:try to connect ["
					+ CHANNELAddress.getIp() + ":" + CHANNELAddress.getPort()
					+ "]" + (res == 0 ? "success" : "failed") + "!"
					+ (new Date().getTime() - begindt.getTime()) + "ms");
		}

		return res;
	}

	private static int checkChannelConnect(Handler handler, String username,
			String password) {
		int res;
		res = StartChannel(CHANNELAddress.getIp(), CHANNELAddress.getPort(),
				username, password);

		if (res == 0) {
			NetType = 2;
			String ret = HttpReq.requestWiFi("/cgi-bin/rest/network/getversion.cgi", true, false,
					DEFAULT_WAIT_TIME);

			Log.e("msg","test ret:"+ret);

			getVersionRes(ret);
			sendMessage(handler, 5, 2, 0);
			HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
			netConnect = true;
			return 0;
		}
		return res;
	}

	private static void sendMessage(Handler handler, int cmd, int nettype,
			int res) {
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = cmd;
			msg.arg1 = nettype;
			msg.arg2 = res;
			msg.sendToTarget();
		}
	}

	public static synchronized boolean connectInverse(int type, Handler handler) {
		try {
			SHC_STEPUP = -100;
			Protocol = DefaultProtocol;
			connecting = true;
			HttpReq.CONNECT_TIMEOUT = DEFAULT_WAIT_TIME;

			boolean brslt = false;
			int iRes = 0;

			NetType = 0;
			sendMessage(handler, 3, 0, 0);

			if (type == CONN_AUTO || type == CONN_CHANNEL3) {
				iRes = connectChannel(handler, true);
				if (iRes == 0) {
					connecting = false;
					return true;
				}
			}

			if (type == CONN_CHANNEL3) {
				connecting = false;
				NetType = -1;
				HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
				sendMessage(handler, 4, 2, iRes);

			} else {
				HttpReq.CONNECT_TIMEOUT = DEFAULT_OUTER_WAIT_TIME;

				NetType = 0;
				sendMessage(handler, 2, 0, 0);

				if (type == CONN_AUTO || type == CONN_CHANNEL2
						|| type == CONN_CHANNEL23) {
					if (connectOuterNet(handler)) {
						brslt = true;
					}
				}

				if (!brslt) {

					if (type == CONN_CHANNEL2 || type == CONN_CHANNEL23) {
						connecting = false;
						NetType = -1;
						HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
						NetType = -1;
						sendMessage(handler, 4, 1, 0);
					} else {
						HttpReq.CONNECT_TIMEOUT = DEFAULT_INNER_WAIT_TIME;
						NetType = 0;
						sendMessage(handler, 1, 0, 0);
						if (type == CONN_AUTO || type == CONN_CHANNEL1) {
							if (connectInnerNet(handler, true)) {
								brslt = true;
							} else {
								connecting = false;
								NetType = -1;
								HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
								NetType = -1;
								sendMessage(handler, 4, 2, iRes);
							}
						} else {
							NetType = -1;
							connecting = false;
							HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
						}
					}
				}
			}

			return brslt;
		} catch (Exception ex) {
			NetType = -1;
			sendMessage(handler, 4, 0, 0);
			connecting = false;
			HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
			return false;
		}
	}

	public static synchronized boolean connect(int type, Handler handler) {
		try {
			SHC_STEPUP = -100;
			Protocol = DefaultProtocol;
			connecting = true;
			HttpReq.CONNECT_TIMEOUT = DEFAULT_INNER_WAIT_TIME;
			boolean brslt = false;

			NetType = 0;
			sendMessage(handler, 1, 0, 0);

			if (type == CONN_AUTO || type == CONN_CHANNEL1
					|| type == CONN_CHANNEL12) {
				if (connectInnerNet(handler, false)) {
					brslt = true;
				}
			}
			if (!brslt) {
				if (type == CONN_CHANNEL1) {
					connecting = false;
					NetType = -1;
					HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
					NetType = -1;
					sendMessage(handler, 4, 0, 0);
				} else {
					HttpReq.CONNECT_TIMEOUT = DEFAULT_OUTER_WAIT_TIME;

					NetType = 0;
					sendMessage(handler, 2, 0, 0);

					if (type == CONN_AUTO || type == CONN_CHANNEL2
							|| type == CONN_CHANNEL12) {
						if (connectOuterNet(handler)) {
							brslt = true;
						}
					}
					if (!brslt) {
						if (type == CONN_CHANNEL2 || type == CONN_CHANNEL12) {
							connecting = false;
							NetType = -1;
							HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
							NetType = -1;
							sendMessage(handler, 4, 1, 0);
						} else {
							HttpReq.CONNECT_TIMEOUT = DEFAULT_WAIT_TIME;
							NetType = 0;
							sendMessage(handler, 3, 0, 0);

							int iRes = 0;
							if (type == CONN_AUTO || type == CONN_CHANNEL3) {
								iRes = connectChannel(handler, false);
								if (iRes == 0) {
									connecting = false;
									return true;
								}
							}
							NetType = -1;
							sendMessage(handler, 4, 2, iRes);
							connecting = false;
							HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;

						}
					}
				}
			}

			return brslt;
		} catch (Exception ex) {
			NetType = -1;
			sendMessage(handler, 4, 0, 0);
			connecting = false;
			HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
			return false;
		}
	}

	public static boolean getAddrFromAgency(Handler handler) {
		sendMessage(handler, 0, 0, 0);
		Date begindt = new Date();
		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:access proxy server...");
		String strRequest = "";
		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:proxy server ip:" + PROXYAddress.getIp());
		strRequest = PROXYAddress.toString();
		String ret = HttpReq.request(strRequest, true, true, false,
				DEFAULT_WAIT_TIME);
		System.out.println("getAddrFromAgency---ret:" + ret);
		try {
			if (!Tools.IsEmptyOrNull(ret)) {
				org.json.JSONObject objs = new org.json.JSONObject(ret);
				org.json.JSONArray array = objs.getJSONArray("response_params");
				int len = array.length();
				if (len > 0) {
					for (int i = 0; i < len; i++) {
						org.json.JSONObject obj = array.getJSONObject(i);
						String type = obj.getString("type");
						String ip = obj.getString("serverIp");
						int port = obj.getInt("serverPort");
						if (type.equals("0")) {
							CHANNELAddress.setIp(ip);
							CHANNELAddress.setPort(port);
						}
						if (type.equals("1")) {
							CLOUDAddress.setIp(ip);
							CLOUDAddress.setPort(port);
						}
						if (type.equals("2")) {
							CHANNELTokenAddress.setIp(ip);
							CHANNELTokenAddress.setPort(port);
						}
					}
				}
			}

			Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:information from proxy server:");
			Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:CHANNELAddress:"
					+ CHANNELAddress.getIp() + ":" + CHANNELAddress.getPort());
			Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:CLOUDAddress:"
					+ CLOUDAddress.getIp() + ":" + CLOUDAddress.getPort());
			Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:CHANNELTokenAddress:"
					+ CHANNELTokenAddress.getIp() + ":"
					+ CHANNELTokenAddress.getPort());
		} catch (Exception e) {
			return false;
		}

		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:information from proxy server:"
				+ (new Date().getTime() - begindt.getTime()) + "ms");

		return true;
	}

	@Override
	public boolean SetLocation(int lat, int lng) {
		Location location = new Location(lat, lng);
		HttpParams params = new SetLocationParams(location);
		BooleanStatus status = (BooleanStatus) HttpReq.invoke(params);
		boolean result = false;
		try {
			if (status != null) {
				result = status.isStatus();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public static int StartChannel(String id, int port, String username,
			String password) {
		CloudChannel.init(id, port, username, password);
		return CloudChannel.createChannel();
	}

	@Override
	public NodeDataArray GetZBNode() {
		HttpParams params = new GetZBNodeParams();
		NodeDataArray node = (NodeDataArray) HttpReq.invoke(params);
		return node;
	}


	/*
	 * Implements Func by turning each call into one HttpReq.invoke with a matching params object.
	 * Results are cast to the expected model type, so a response of any other type throws
	 * ClassCastException here. A null response becomes null, false or 0, depending on the return type.
	 */

	/**
	 * For a cached read, the caller must pass true and EnableLocalDB must be set. Otherwise the
	 * device list is fetched and written back to DBManager.
	 */
	@Override
	public EndPointDataArray GetEndPoint(boolean cache) {
		EndPointDataArray endPointDatas;
		// The local store is read only when the flag and the caller's cache argument are both
		// true. Every other combination makes a network request.
		if (EnableLocalDB&& cache) 
		{
			endPointDatas = DBManager.getInstance().Devices_Query();
			
		} else 
		{
			HttpParams httpParams = new GetEndPointParams();
			endPointDatas = (EndPointDataArray) HttpReq.invoke(httpParams);
			// This runs on every network read, whether or not EnableLocalDB is set, so a later
			// cached read reflects the last fetch. The response is passed on exactly as invoke
			// returned it.
			DBManager.getInstance().Devices_Refresh(endPointDatas);
		}
		return endPointDatas;
	}
	
	@Override
	public EndPointDataArray GetEndPointByIEEE(String IEEE) {
		IEEE ie = new IEEE(IEEE);
		HttpParams httpParams = new GetEndPointByIEEEParams(ie);
		return (EndPointDataArray) HttpReq.invoke(httpParams);
	}
	
	/**
	 * Void wrappers like this one drop the response from invoke. The caller learns nothing about
	 * whether the bind happened.
	 */
	@Override
	public void BindDevice(BindDevData bindDevData) {
		HttpParams httpParams = new BindDeviceParams(bindDevData);
		HttpReq.invoke(httpParams);
	}
	
	@Override
	public void UnBindDevice(UnBindDevData unBindDevData) {
		HttpParams httpParams = new UnBindDeviceParams(unBindDevData);
		HttpReq.invoke(httpParams);
	}
	
	/**
	 * The request carries no arguments. The response is discarded.
	 */
	@Override
	public void ClearNode() {
		HttpParams httpParams = new ClearNodeParams();
		HttpReq.invoke(httpParams);
	}
	
	/**
	 * The address string is wrapped unchanged. This code does no format check before sending.
	 */
	@Override
	public boolean DeleteNode(String ieeeAddr) {
		IEEE ie = new IEEE(ieeeAddr);
		HttpParams httpParams = new DeleteNodeParams(ie);
		Status status = (Status) HttpReq.invoke(httpParams);
		// Success means a non-null response whose status is exactly 0. Any other code, or no
		// response at all, returns false.
		return status != null && status.getStatus() == 0;
	}
	
	/**
	 * Fire-and-forget: the response to the leave request is not examined.
	 */
	@Override
	public void ManageLeaveNode(String ieeeAddr) {
		IEEE ie = new IEEE(ieeeAddr);
		HttpParams httpParams = new ManageLeaveNodeParams(ie);
		HttpReq.invoke(httpParams);
	}
	
	@Override
	public boolean CheckDeviceBind(CheckBindDevData checkBindDevData) {
		HttpParams httpParams = new CheckDeviceBindParams(checkBindDevData);
		BooleanRet ret = (BooleanRet) HttpReq.invoke(httpParams);
		// Starts as false, so both a missing response and an exception thrown by isOK() report
		// "not bound".
		boolean result = false;
		try {
			// The null check comes first so a missing response never reaches isOK(). The catch
			// only covers what isOK() itself throws.
			result = ret != null ? ret.isOK() : false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Fire-and-forget like ManageLeaveNode. Whether the add succeeded is not reported back.
	 */
	@Override
	public void AddDeviceByIEEE(String ieeeAddr) {
		IEEE ie = new IEEE(ieeeAddr);
		HttpParams httpParams = new AddDeviceByIEEEParams(ie);
		HttpReq.invoke(httpParams);
	}
	
	/**
	 * Returns the raw Ret, which is null when invoke gives nothing. Callers must check it
	 * themselves.
	 */
	@Override
	public Ret RebuildNetworkByParam(NetWorkParam netWorkParam) {
		HttpParams httpParams = new RebuildNetworkByParamParams(netWorkParam);
		return (Ret) HttpReq.invoke(httpParams);
	}
	
	@Override
	public boolean CheckDeviceAlive(CheckDeviceAlive checkDeviceAlive) {
		HttpParams httpParams = new CheckDeviceAliveParams(checkDeviceAlive);
		BooleanRet ret = (BooleanRet) HttpReq.invoke(httpParams);
		// Same rule as CheckDeviceBind: no response, or an exception from isOK(), reports the
		// device as not alive.
		boolean result = false;
		try {
			result = ret != null ? ret.isOK() : false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public String GetSDKVersion() {
		HttpParams httpParams = new GetSDKVersionParams();
		SDKVersion version = (SDKVersion) HttpReq.invoke(httpParams);
		// Callers get null both when no response arrives and when getStr() throws. A null return
		// therefore cannot be told apart from those cases.
		String result=null;
		try {
			result = version!=null? version.getStr():null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * No arguments are sent and no result is returned.
	 */
	@Override
	public void SaveNetwork() {
		HttpParams httpParams = new SaveNetworkParams();
		 HttpReq.invoke(httpParams);
	}
	
	@Override
	public void SaveCurrentNetwork() {
		HttpParams httpParams = new SaveCurrentNetworkParams();
		HttpReq.invoke(httpParams);
	}

	@Override
	public LocalCIEHandleData GetLocalCIEHandle() {
		HttpParams httpParams = new GetLocalCIEHandleParams();
		return (LocalCIEHandleData) HttpReq.invoke(httpParams);
	}
	
	
	/**
	 * Returns an int, not the Count model, so the failure information is folded into the value 0.
	 */
	@Override
	public int ZBGetZBNodeCount() {
		HttpParams httpParams = new ZBGetZBNodeCountParams();
		Count count = (Count) HttpReq.invoke(httpParams);
		// 0 is returned for no response or a failed read. So is a node count that really is zero,
		// and callers cannot tell these apart.
		int result = 0;
		try {
			result = count!=null?count.getCount():0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public ZBNode ZBGetZBNodeByIEEE(String ieeeAddr) {
		IEEE ie = new IEEE(ieeeAddr);
		HttpParams httpParams = new ZBGetZBNodeByIEEEParams(ie);
		return (ZBNode) HttpReq.invoke(httpParams);
	}
	
	@Override
	public ZBNode ZBGetZBNodeByNwkAddr(String nwkAddr) {
		Nwk nwk = new Nwk(nwkAddr);
		HttpParams httpParams = new ZBGetZBNodeByNwkAddrParams(nwk);
		return (ZBNode) HttpReq.invoke(httpParams);
	}
	
	/**
	 * idx is sent as given. No range check against ZBGetZBNodeCount is made here.
	 */
	@Override
	public ZBNode ZBGetZBNodeByIndex(int idx) {
		Index index = new Index(idx);
		HttpParams httpParams = new ZBGetZBNodeByIndexParams(index);
		return (ZBNode) HttpReq.invoke(httpParams);
	}
	
	@Override
	public int ZBGetEndPointCount() {
		HttpParams httpParams = new ZBGetEndPointCountParams();
		Count count = (Count) HttpReq.invoke(httpParams);
		// Same defaulting as ZBGetZBNodeCount: a missing or unreadable response reads as zero
		// endpoints.
		int result = 0;
		try {
			result = count!=null?count.getCount():0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public EndPointDataArray ZBGetEndPointByIEEE(String ieeeAddr) {
		IEEE ie = new IEEE(ieeeAddr);
		HttpParams httpParams = new ZBGetEndPointByIEEEParams(ie);
		return (EndPointDataArray) HttpReq.invoke(httpParams);
	}
	
	@Override
	public EndPointData ZBGetEndPointByNwkAddr(String nwkAddr) {
		Nwk nwk = new Nwk(nwkAddr);
		HttpParams httpParams = new ZBGetEndPointByNwkAddrParams(nwk);
		return (EndPointData) HttpReq.invoke(httpParams);
	}
	
	/**
	 * As with nodes, the index is not checked against ZBGetEndPointCount before sending.
	 */
	@Override
	public EndPointData ZBGetEndPointByIndex(int index) {
		Index ind = new Index(index);
		HttpParams httpParams = new ZBGetEndPointByIndexParams(ind);
		return (EndPointData) HttpReq.invoke(httpParams);
	}

	/**
	 * The key string is wrapped and sent as given. Nothing is returned to confirm it was applied.
	 */
	@Override
	public void ZBSetCommissionToolDestLinkKey(String keyValue) {
		Key key = new Key(keyValue);
		HttpParams httpParams = new ZBSetCommissionToolDestLinkKeyParams(key);
		HttpReq.invoke(httpParams);		
	}
	
	/**
	 * Returns null when there is no response. Otherwise the string comes from the Expanid model's
	 * getPanid().
	 */
	@Override
	public String ZBGetCommissionToolEXPANID() {
		HttpParams httpParams = new ZBGetCommissionToolEXPANIDParams();
		Expanid expandid = (Expanid) HttpReq.invoke(httpParams);
		return expandid != null ? expandid.getPanid() : null;
	}
	
	@Override
	public String ZBGetCommissionToolPANID() {
		HttpParams httpParams = new ZBGetCommissionToolPANIDParams();
		Expanid expandid = (Expanid) HttpReq.invoke(httpParams);
		return expandid != null ? expandid.getPanid() : null;
	}
	
	@Override
	public String ZBGetCommissionToolNWKKEY() {
		HttpParams httpParams = new ZBGetCommissionToolNWKKEYParams();
		Key key = (Key) HttpReq.invoke(httpParams);
		return key!=null?key.getKey():null;
	}
	
	/**
	 * The sequence number comes back in a Key model and is returned as that key string, or null
	 * when there is no response.
	 */
	@Override
	public String ZBGetCommissionToolNWKKEYSEQNUM() {
		HttpParams httpParams = new ZBGetCommissionToolNWKKEYSEQNUMParams();
		Key nwk = (Key) HttpReq.invoke(httpParams);
		return nwk!=null?nwk.getKey():null;
	}
	
	/**
	 * Returns null when there is no response.
	 */
	@Override
	public String ZBGetCommissionToolNWKKEYTYPE() {
		HttpParams httpParams = new ZBGetCommissionToolNWKKEYTYPEParams();
		TagKeyType type = (TagKeyType) HttpReq.invoke(httpParams);
		return type!=null?type.getKeyType():null;
	}
	
	@Override
	public String ZBGetCommissionToolDestCoordinateIEEE() {
		HttpParams httpParams = new ZBGetCommissionToolDestCoordinateIEEEParams();
		IEEECoor coor = (IEEECoor) HttpReq.invoke(httpParams);
		return coor != null ? coor.getIEEECoor() : null;
	}
	
	/**
	 * True only when a response arrives and its status is true. Missing responses count as
	 * failure.
	 */
	@Override
	public boolean ZBCreateCommissionToolDefaultNetwork() {
		HttpParams httpParams = new ZBCreateCommissionToolDefaultNetworkParams();
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	/**
	 * The link key string is wrapped in Linkkey unchanged. The result is defaulted the same way as
	 * the default-network call.
	 */
	@Override
	public boolean ZBCreateCommissionToolNetworkByKey(String linkKeyValue) {
		Linkkey Linkkey = new Linkkey(linkKeyValue);
		HttpParams httpParams = new ZBCreateCommissionToolNetworkByKeyParams(Linkkey);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	

	
	/**
	 * Each ZBSetDefaultDevice setter below follows one rule. The model is sent as given, and the
	 * result is true only for a non-null BooleanStatus whose status is true. A false return
	 * therefore covers both a refused setting and no response.
	 */
	@Override
	public boolean ZBSetDefaultDeviceShortAddress(Point point) {
		HttpParams httpParams = new ZBSetDefaultDeviceShortAddressParams(point);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceExPanid(DeviceExPan deviceExPan) {
		HttpParams httpParams = new ZBSetDefaultDeviceExPanidParams(deviceExPan);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDevicePanid(DevicePan devicePan) {
		HttpParams httpParams = new ZBSetDefaultDevicePanidParams(devicePan);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDevicetrustCenterAddress(DevicetrustCenterAddress devicetrustCenterAddress) {
		HttpParams httpParams = new ZBSetDefaultDevicetrustCenterAddressParams(devicetrustCenterAddress);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceNwkKey(DeviceNwkKey deviceNwkKey) {
		HttpParams httpParams = new ZBSetDefaultDeviceNwkKeyParams(deviceNwkKey);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceLinkKey(DeviceLinkKey deviceLinkKey) {
		HttpParams httpParams = new ZBSetDefaultDeviceLinkKeyParams(deviceLinkKey);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceStartupControl(StartupControl startupControl) {
		HttpParams httpParams = new ZBSetDefaultDeviceStartupControlParams(startupControl);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	/**
	 * Uses the same status handling as the other setters. Whether a true result means the device
	 * has already restarted is not shown here.
	 */
	@Override
	public boolean ZBSetDefaultDeviceRestartDevice(RestartDevice restartDevice) {
		HttpParams httpParams = new ZBSetDefaultDeviceRestartDeviceParams(restartDevice);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceChannelmask(Channelmask channelmask) {
		HttpParams httpParams = new ZBSetDefaultDeviceChannelmaskParams(channelmask);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceUseInsecureJoin(InsecureJoin insecureJoin) {
		HttpParams httpParams = new ZBSetDefaultDeviceUseInsecureJoinParams(insecureJoin);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceProtocolVersion(ProtocolVersion protocolVersion) {
		HttpParams httpParams = new ZBSetDefaultDeviceProtocolVersionParams(protocolVersion);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceStackProfile(StackProfile stackProfile) {
		HttpParams httpParams = new ZBSetDefaultDeviceStackProfileParams(stackProfile);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	/**
	 * The master key travels inside the params object exactly as the caller built it.
	 */
	@Override
	public boolean ZBSetDefaultDeviceTrustCenterMasterKey(CenterMasterKey centerMasterKey) {
		HttpParams httpParams = new ZBSetDefaultDeviceTrustCenterMasterKeyParams(centerMasterKey);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceNetworkKeySeqNum(SeqNum seqNum) {
		HttpParams httpParams = new ZBSetDefaultDeviceNetworkKeySeqNumParams(seqNum);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceNetworkKeyType(KeyType keyType) {
		HttpParams httpParams = new ZBSetDefaultDeviceNetworkKeyTypeParams(keyType);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}


	/*
	 * Every Func call here builds one HttpParams subclass from its argument and sends it through
	 * HttpReq.invoke. The params class alone decides which request goes out, so methods that take the
	 * same model (ZBIRLearn and ZBIRtoZigBeeLearn, for example) differ only in the params type they
	 * construct. No method catches anything, so whatever HttpReq.invoke throws reaches the caller
	 * unchanged.
	 */



    @Override
    public boolean ZBSetDefaultDeviceNetworkManagerAddress(NetworkManagerAddress networkManagerAddress) {
        HttpParams params = new ZBSetDefaultDeviceNetworkManagerAddressParams(networkManagerAddress);
        BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(params);
        // false is the fallback when invoke returns null, so a caller cannot tell a null reply
        // from a reply whose status is false. Every boolean method in this class repeats this
        // mapping; keep them alike so callers can read false the same way everywhere.
        boolean result = false;
        if (null != booleanStatus) {
            result = booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public boolean ZBSetDefaultDeviceRestartDeviceByParam(RestartDeviceByParam restartDeviceByParam) {
        HttpParams params = new ZBSetDefaultDeviceRestartDeviceByParamParams(restartDeviceByParam);
        BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(params);
        boolean result = false;
        if (null != booleanStatus) {
            result = booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public boolean ZBSaveStartupParameters(StartupParameters startupParameters) {
        // Save and Restore take the same StartupParameters model, and only the params class tells
        // the two requests apart. Swapping ZBSaveStartupParametersParams and
        // ZBRestoreStartupParametersParams would invert the operations with no compile error.
        HttpParams params = new ZBSaveStartupParametersParams(startupParameters);
        BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(params);
        boolean result = false;
        if (null != booleanStatus) {
            result = booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public boolean ZBRestoreStartupParameters(StartupParameters startupParameters) {
        // Same model as ZBSaveStartupParameters; ZBRestoreStartupParametersParams is the only
        // thing that makes this a restore.
        HttpParams params = new ZBRestoreStartupParametersParams(startupParameters);
        BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(params);
        boolean result = false;
        if (null != booleanStatus) {
            result = booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public boolean ZBResetStartupParameters(ResetStartupParameters resetStartupParameters) {
        HttpParams params = new ZBResetStartupParametersParams(resetStartupParameters);
        BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(params);
        boolean result = false;
        if (null != booleanStatus) {
            result = booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public Status ZBIRLearn(IRLearn iRLearn) {
        HttpParams params = new ZBIRLearnParams(iRLearn);
        // The reply is cast and returned without a null check, so a null from invoke reaches the
        // caller as null. A reply object of any other type makes the cast throw ClassCastException
        // instead.
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public Status ZBIRApply(IRApply iRApply) {
        HttpParams params = new ZBIRApplyParams(iRApply);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public Status ZBGetIRData(GetIRData getIRData) {
        HttpParams params = new ZBGetIRDataParams(getIRData);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public Status ZBWriteIRData(WriteIRData writeIRData) {
        HttpParams params = new ZBWriteIRDataParams(writeIRData);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public Status ZBDirectWriteIRData(DeirectWriteIRData deirectWriteIRData) {
        HttpParams params = new ZBDirectWriteIRDataParams(deirectWriteIRData);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public Status ZBEraseIRData(EraseIRData eraseIRData) {
        HttpParams params = new ZBEraseIRDataParams(eraseIRData);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public Status ZBEraseSingleIRData(EraseSingleIRData eraseSingleIRData) {
        HttpParams params = new ZBEraseSingleIRDataParams(eraseSingleIRData);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public Status ZBIRtoZigBeeLearn(IRLearn iRLearn) {
        // Same IRLearn model as ZBIRLearn. ZBIRtoZigBeeLearnParams is what routes it as the
        // IR-to-ZigBee variant, so changing the params type here changes which request is sent.
        HttpParams params = new ZBIRtoZigBeeLearnParams(iRLearn);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public Status ZBIRtoZigBeeGetIRData(GetIRData getIRData) {
        // Shares GetIRData with ZBGetIRData. Only the params class separates the two, and the same
        // holds for the write and erase pairs below.
        HttpParams params = new ZBIRtoZigBeeGetIRDataParams(getIRData);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public Status ZBIRtoZigBeeWriteIRData(WriteIRData writeIRData) {
        HttpParams params = new ZBIRtoZigBeeWriteIRDataParams(writeIRData);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public Status ZBIRtoZigBeeEraseIRData(EraseIRData eraseIRData) {
        HttpParams params = new ZBIRtoZigBeeEraseIRDataParams(eraseIRData);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public Status ZBIRtoZigBeeEraseSingleIRData(EraseSingleIRData eraseSingleIRData) {
        HttpParams params = new ZBIRtoZigBeeEraseSingleIRDataParams(eraseSingleIRData);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public boolean ZBStartRecordMacro(Macroname macroname) {
        HttpParams params = new ZBStartRecordMacroParams(macroname);
        BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(params);
        boolean result = false;
        if (null != booleanStatus) {
            result = booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public MacroStatus ZBStopRecordMacro(EPStopRecordMacro param) {
        HttpParams params = new ZBStopRecordMacroParams(param);
        // Unlike the boolean methods, a null reply is not mapped to a default here. Callers
        // receive null and must check it before reading the MacroStatus.
        return (MacroStatus) HttpReq.invoke(params);
    }

    @Override
    public boolean ZBBindMacroIR(BindMacroIR param) {
        HttpParams params = new ZBBindMacroIRParams(param);
        BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(params);
        boolean result = false;
        if (null != booleanStatus) {
            result = booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public Status ZBSyncMacroIRData(SyncMacroIRData param) {
        HttpParams params = new ZBSyncMacroIRDataParams(param);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public void ZBGetMacroListData(GetMacroListData param) {
        HttpParams params = new ZBGetMacroListDataParams(param);
        // The reply from invoke is discarded. Despite the Get in the name, this method hands
        // nothing back, so any list the request yields is not returned through this call.
        HttpReq.invoke(params);
    }

    @Override
    public boolean ZBDeleteMacroIRListData(DeleteMacroIRListData param) {
        HttpParams params = new ZBDeleteMacroIRListDataParams(param);
        BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(params);
        boolean result = false;
        if (null != booleanStatus) {
            result = booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public Status ZBSendRawMessageToComPort(SendRawMessageToComPort param) {
        HttpParams params = new ZBSendRawMessageToComPortParams(param);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public void ZBSetReportTime(SetReportTime param) {
        HttpParams params = new ZBSetReportTimeParams(param);
        // The reply is discarded; the caller learns nothing about whether the report time was
        // accepted.
        HttpReq.invoke(params);
    }

    @Override
    public void ZBStart_RF_TX_Test(int time) {
        // ZBStart_RF_TX_TestParams is built from a Time model, so the plain int is wrapped first.
        // No range check is made in this method, so zero or a negative value is sent as given.
        Time param = new Time(time);
        HttpParams params = new ZBStart_RF_TX_TestParams(param);
        HttpReq.invoke(params);
    }

    @Override
    public void ZBStop_RF_TX_Test() {
        // This request carries no payload; its params class is built with no arguments.
        HttpParams params = new ZBStop_RF_TX_TestParams();
        HttpReq.invoke(params);
    }

    @Override
    public Status ZBDownLoadOTAFile(DownLoadOTAFile param) {
        HttpParams params = new ZBDownLoadOTAFileParams(param);
        return (Status) HttpReq.invoke(params);
    }

    @Override
    public void ZBSetINTHRegisterThreshoud(RegisterThreshoud param) {
        HttpParams params = new ZBSetINTHRegisterThreshoudParams(param);
        // The reply is discarded, so the caller gets no confirmation that the threshold was set.
        HttpReq.invoke(params);
    }

    @Override
    public void ZBCheckConnection() {
        HttpParams params = new ZBCheckConnectionParams();
        // The reply is discarded, so this method reports no outcome of the connection check to its
        // caller.
        HttpReq.invoke(params);
    }

    @Override
    public Status ZBImportIRLib(ZBImportIRLib param) {
        HttpParams params = new ZBImportIRLibParams(param);
        // Returned as received, so the result can be null; the same applies to every Status method
        // below.
        Status status= (Status) HttpReq.invoke(params);
        return status;
    }

    @Override
    public boolean ZBGetBrandList(ZBGetBrandList param) {
        // Reduced to a boolean, so a caller gets only success or failure from this request, never
        // a list.
        HttpParams params = new ZBGetBrandListParams(param);
        BooleanStatus booleanStatus= (BooleanStatus) HttpReq.invoke(params);
        boolean result=false;
        if (null !=booleanStatus) {
            result=booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public boolean ZBGetStyleList(ZBGetStyleList param) {
        // Reduced to a boolean like ZBGetBrandList; a null reply also yields false.
        HttpParams params = new ZBGetStyleListParams(param);
        BooleanStatus booleanStatus= (BooleanStatus) HttpReq.invoke(params);
        boolean result=false;
        if (null !=booleanStatus) {
            result=booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public Status ZBGetIRLibData(ZBGetIRLibData param) {
        HttpParams params = new ZBGetIRLibDataParams(param);
        Status status= (Status) HttpReq.invoke(params);
        return status;
    }

    @Override
    public Status ZBDeleteIRLibData(ZBDeleteIRLibData param) {
        HttpParams params = new ZBDeleteIRLibDataParams(param);
        Status status= (Status) HttpReq.invoke(params);
        return status;
    }

    @Override
    public Status ZBGetIRLocalData(ZBGetIRLocalData param) {
        HttpParams params = new ZBGetIRLocalDataParams(param);
        Status status= (Status) HttpReq.invoke(params);
        return status;
    }

    @Override
    public Status ZBAddIRData(ZBAddIRData param) {
        HttpParams params = new ZBAddIRDataParams(param);
        Status status= (Status) HttpReq.invoke(params);
        return status;
    }

    @Override
    public Status ZBDelIRData(ZBDelIRData param) {
        HttpParams params = new ZBDelIRDataParams(param);
        Status status= (Status) HttpReq.invoke(params);
        return status;
    }

    @Override
    public boolean ZBStopSynIRData(ZBStopSynIRData param) {
        HttpParams params = new ZBStopSynIRDataParams(param);
        BooleanStatus booleanStatus= (BooleanStatus) HttpReq.invoke(params);
        boolean result=false;
        if (null !=booleanStatus) {
            result=booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public Status ZBSyncIRData(ZBSyncIRData param) {
        HttpParams params = new ZBSyncIRDataParams(param);
        Status status= (Status) HttpReq.invoke(params);
        return status;
    }

    @Override
    public Status ZBIrRemoteTV(ZBIrRemoteTV param) {
        HttpParams params = new ZBIrRemoteTVParams(param);
        Status status= (Status) HttpReq.invoke(params);
        return status;    }

    @Override
    public Status ZBIrRemoteSTB(ZBIrRemoteSTB param) {
        HttpParams params = new ZBIrRemoteSTBParams(param);
        Status status= (Status) HttpReq.invoke(params);
        return status;    }

    @Override
    public Status ZBIrRemoteDVD(ZBIrRemoteDVD param) {
        HttpParams params = new ZBIrRemoteDVDParams(param);
        Status status= (Status) HttpReq.invoke(params);
        return status;    }

    @Override
    public Status ZBIrRemoteProjector(ZBIrRemoteProjector param) {
        HttpParams params = new ZBIrRemoteProjectorParams(param);
        Status status= (Status) HttpReq.invoke(params);
        return status;    }

    @Override
    public Status ZBIrRemoteAC(ZBIrRemoteAC param) {
        HttpParams params = new ZBIrRemoteACParams(param);
        Status status= (Status) HttpReq.invoke(params);
        return status;    }

    @Override
    public boolean ZBIrRemoteControl(ZBIrRemoteControl param) {
        HttpParams params = new ZBIrRemoteControlParams(param);
        BooleanStatus booleanStatus= (BooleanStatus) HttpReq.invoke(params);
        boolean result=false;
        if (null !=booleanStatus) {
            result=booleanStatus.isStatus();
        }
        return result;    }

    @Override
    public boolean ZBEnablePermitJoinIEEECheck(boolean check) {
        // The flag is wrapped in a Check model because the params class takes that type. Both true
        // and false produce a request; neither value is short-circuited.
        Check sCheck=new Check(check);
        HttpParams params = new ZBEnablePermitJoinIEEEParams(sCheck);
        BooleanStatus booleanStatus= (BooleanStatus) HttpReq.invoke(params);
        boolean result=false;
        if (null !=booleanStatus) {
            result=booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public boolean ZBDeviceConfigureReportCheck(boolean check) {
        // Same wrapping as ZBEnablePermitJoinIEEECheck. The flag is sent either way, and the
        // returned boolean is the reply status, not the flag that was passed in.
        Check sCheck=new Check(check);
        HttpParams params = new ZBDeviceConfigureReportCheckParams(sCheck);
        BooleanStatus booleanStatus= (BooleanStatus) HttpReq.invoke(params);
        boolean result=false;
        if (null !=booleanStatus) {
            result=booleanStatus.isStatus();
        }
        return result;
    }

    @Override
    public void SetPermitJoinOn(SetPermitJoinData param) {
        HttpParams params = new SetPermitJoinOnParams(param);
        // The reply is discarded, so the caller gets no confirmation that permit join was applied.
        HttpReq.invoke(params);
    }

    @Override
    public GetEndPointCountData GetEndPointCount(String ieee) {
        // The ieee string goes to IEEE with no null, empty or format check in this method, so any
        // value still produces a request.
        IEEE param = new IEEE(ieee);
        HttpParams params = new GetEndPointCountParams(param);
        // A null reply is returned as null, so callers need to check it before reading the count.
        return (GetEndPointCountData) HttpReq.invoke(params);
    }

    @Override
    public EndPointData GetEndPointByIndex(GetEndPointByIndexData param) {
        HttpParams params = new GetEndPointByIndexParams(param);
        // Returned as received, so a null reply reaches the caller as null.
        return (EndPointData) HttpReq.invoke(params);
    }

    @Override
    public void ChangeDeviceName(ChangeDevNameData param) {
        HttpParams params = new ChangeDeviceNameParams(param);
        // The reply is discarded, so the caller cannot tell whether the name change was applied.
        HttpReq.invoke(params);
    }

    @Override
    public void IdentifyDevice(IdentifyDevData param) {
        HttpParams params = new IdentifyDeviceParams(param);
        // The reply is discarded; this method gives no sign of whether the device responded.
        HttpReq.invoke(params);
    }

    @Override
    public GetInCIDCountResData GetInClusterCount(GetInCIDCountData param) {
        HttpParams params = new GetInClusterCountParams(param);
        // Returned as received, so a null reply reaches the caller as null. Callers must check it
        // before using the cluster count.
        return (GetInCIDCountResData) HttpReq.invoke(params);
    }

	/*
	 * Implements Func over HTTP. Each method wraps its request data in the matching HttpParams
	 * subclass and passes it to HttpReq.invoke. Void methods discard whatever invoke returns.
	 */

	
	@Override
    public GetOutCIDCountResData GetOutClusterCount(GetOutCIDCountData param) {
        HttpParams p = new GetOutClusterCountParams(param);
        // The cast assumes invoke returns a GetOutCIDCountResData for these params; a non-null
        // result of another type throws ClassCastException to the caller.
        return (GetOutCIDCountResData) HttpReq.invoke(p);
    }
	
	
	
	@Override
    public GetINCIDArrayResData GetInClusterArray(GetINCIDArrayData param) {
        HttpParams p = new GetInClusterArrayParams(param);
        // Same cast assumption as above, here for GetINCIDArrayResData.
        return (GetINCIDArrayResData) HttpReq.invoke(p);
    }
	
	
	
	@Override
    public GetOutCIDArrayResData GetOutCIDArray(GetOutCIDArrayData param) {
        HttpParams p= new GetOutCIDArrayParams(param);

        // Same cast assumption as above, here for GetOutCIDArrayResData.
        return (GetOutCIDArrayResData) HttpReq.invoke(p);
    }
	

    @Override
    public void ConfigureReport(ConfigureReportData param) {
        HttpParams d = new ConfigureReportParams(param);
        HttpReq.invoke(d);
    }

    @Override
    public void ReadConfigureReport(ReadConfigureRepData param) {
        HttpParams d = new ReadConfigureReportParams(param);
        HttpReq.invoke(d);
    }

    @Override
    public GetBindListResData GetBindList(GetBindListData param) {
        HttpParams d = new GetBindListParams(param);
       // Same cast assumption as above, here for GetBindListResData.
       return (GetBindListResData) HttpReq.invoke(d);
        
    }
    
    
    
	@Override
	public void AddGroup(AddGroupData param) {
		HttpParams d = new AddGroupParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void ViewGroup(ViewGroupData param) {
		HttpParams d = new ViewGroupParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void GetGroupMembership(GetGroupMemData param) {
		HttpParams d = new GetGroupMembershipParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void RemoveGroup(RemoveGroupData param) {
		HttpParams d = new RemoveGroupParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void RemoveAllGroup(RemoveAllGroupData param) {
		HttpParams d = new RemoveAllGroupParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void AddGroupifIdentify(AddIdentifyGroupData param) {
		HttpParams d = new AddGroupifIdentifyParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void AddScene(AddSceneData param) {
		HttpParams d = new AddSceneParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void ViewScene(SceneOpeData param) {
		HttpParams d = new ViewSceneParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void RemoveScene(SceneOpeData param) {
		HttpParams d = new RemoveSceneParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void RemoveAllScene(SceneOpeData param) {
		HttpParams d = new RemoveAllSceneParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void StoreScene(SceneOpeData param) {
		HttpParams d = new StoreSceneParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void RecallScene(SceneOpeData param) {
			HttpParams d = new RecallSceneParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void GetSceneMembership(GetSceneMembershipData param) {
		HttpParams d = new GetSceneMembershipParams(param);
        HttpReq.invoke(d);
	}
	
	// Reads the "ep" field of the endpoint's device model by reflection; empty on failure
	public static String getEdEP(EndPointData ep){
		// This default is returned only when an exception is thrown; a successful read returns
		// whatever the field holds.
		String value = "";
		try {
			AbstractModel data = ep.getDevparam();
			// getDeclaredField finds only fields declared on the concrete model class, not
			// inherited ones, so a model whose "ep" lives in a superclass yields the empty
			// default.
			Field ep_field = data.getClass().getDeclaredField("ep");
			ep_field.setAccessible(true);
			// A null field value passes the cast, so the method returns null rather than the empty
			// default; a non-String value throws ClassCastException, which is swallowed and leaves
			// the empty default.
			value = (String)ep_field.get(data);

		} catch (Exception e) {
		}
		return value;
	}
	
	// Reads the IEEE address of the device model's "node" field by reflection; empty on failure
	public  String getEdIEEE(EndPointData ep){
		String value = "";
		try {
			AbstractModel data = ep.getDevparam();
			Field node_field = data.getClass().getDeclaredField("node");
			node_field.setAccessible(true);
			ZBNode node = (ZBNode) node_field.get(data);
			// A null node raises NullPointerException, which is swallowed and leaves the empty
			// default; a node whose IEEE is null makes the method return null.
			value = node.getIEEE();
		} catch (Exception e) {
		}
		return value;
	}

	
	
	/**
	 * Picks the request type and params class from the endpoint's device ID. The device model must
	 * be the class that matches that ID, or the cast throws. Every exception, including one from
	 * HttpReq.invoke, is printed and swallowed, so the caller gets no sign of failure.
	 */
	@Override
	public void TurnOff(EndPointData endPoint) {
		// get device parameter
		AbstractModel dev = endPoint.getDevparam();
		HttpParams p = null;
		int  deviceID = endPoint.getDeviceID();
		// Set parameters of method
		try {
			// Get zigbee node
			Field node_filed = dev.getClass().getDeclaredField("node");
			node_filed.setAccessible(true);
			ZBNode node = (ZBNode) node_filed.get(dev);

			if (deviceID == DeviceType.OnOffOutput.getValue()) {
				// This branch reads IEEE and endpoint through the reflection helpers instead of
				// typed getters, so a failed lookup puts empty or null strings into the request
				// instead of throwing.
				String ieee = getEdIEEE(endPoint);
				String ep = getEdEP(endPoint);
				
				ClassOperationData param = new ClassOperationData(ieee,
						ep,
						OnOffOutputRequestType.TurnOff.getValue(),
						null,
						null,
						null
						);
				p = new OnOffOutputOperationParams(param);
			}  else if(deviceID == DeviceType.MainsPowerOutlet.getValue()) {
				// The cast relies on the device ID and devparam agreeing; a mismatch throws
				// ClassCastException, which is caught and printed below.
				MainsPowerOutlet rep = (MainsPowerOutlet) dev;
				ClassOperationData param = new ClassOperationData(
						rep.getNode().getIEEE(),
						rep.getEP(),
						MainsOutLetRequestType.TurnOff.getValue(), 
						null,
						null,
						null
						);
				p = new MainsOutLetParams(param);
			} else if(deviceID == DeviceType.DimmableLight.getValue()) {
				DimmableLight dl = (DimmableLight)dev;
				ClassOperationData param = new ClassOperationData(
						dl.getNode().getIEEE(),
						dl.getEP(),
						DimmableLightRequestType.TurnOff.getValue(),
						null,
						null,
						null
						);
				p = new DimmableLightParams(param);
				
			} else if(deviceID == DeviceType.OnOffLight.getValue()) {
				OnOffLight ol = (OnOffLight)dev;
				ClassOperationData param = new ClassOperationData(
						ol.getNode().getIEEE(),
						ol.getEP(),
						OnOffLightRequestType.TurnOff.getValue(),
						null,
						null,
						null
						);
				p = new OnOffLightParams(param);
				
			} else if(deviceID == DeviceType.Shade.getValue()) {
				Shade shade = (Shade)dev;
				ClassOperationData param = new ClassOperationData(
						shade.getNode().getIEEE(),
						shade.getEP(),
						ShadeRequestType.TurnOff.getValue(),
						null,
						null,
						null
						);
				p = new ShadeOperationParams(param);
			} else if(deviceID == DeviceType.LevelControllableOutput.getValue()) {
				LevelControllableOutput lco = (LevelControllableOutput)dev;
				ClassOperationData param = new ClassOperationData(
						lco.getNode().getIEEE(),
						lco.getEp(),
						LevelControllableOutputRequestType.TurnOff.getValue(),
						null,
						null,
						null
						);
				p = new LevelControllableOutputParams(param);
				
			} else if(deviceID == DeviceType.ColorDimmableLight.getValue()) {
				ColorDimmableLight cdl = (ColorDimmableLight)dev;
				ClassOperationData param = new ClassOperationData(
						cdl.getNode().getIEEE(),
						cdl.getEp(),
						ColorDimmableLightRequestType.TurnOff.getValue(),
						null,
						null,
						null
						);
				p = new ColorDimmableLightParams(param);
				
				
			}
			// execute
			
			HttpReq.invoke(p);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same dispatch, reflection precondition and swallowed exceptions as TurnOff; only the request
	 * type differs.
	 */
	@Override
	public void TurnOn(EndPointData endPoint) {
		// get device parameter
		AbstractModel dev = endPoint.getDevparam();
		HttpParams p = null;
		int  deviceID = endPoint.getDeviceID();
		// Set parameters of method
		try {
			// Get zigbee node
			Field node_filed = dev.getClass().getDeclaredField("node");
			node_filed.setAccessible(true);
			ZBNode node = (ZBNode) node_filed.get(dev);

			if (deviceID == DeviceType.OnOffOutput.getValue()) {
				String ieee = getEdIEEE(endPoint);
				String ep = getEdEP(endPoint);
				
				ClassOperationData param = new ClassOperationData(ieee,
						ep,
						OnOffOutputRequestType.TurnOn.getValue(),
						null,
						null,
						null
						);
				p = new OnOffOutputOperationParams(param);
			} else if(deviceID == DeviceType.MainsPowerOutlet.getValue()) {
				MainsPowerOutlet rep = (MainsPowerOutlet) dev;
				ClassOperationData param = new ClassOperationData(
						rep.getNode().getIEEE(),
						rep.getEP(),
						MainsOutLetRequestType.TurnOn.getValue(), 
						null,
						null,
						null
						);
				p = new MainsOutLetParams(param);
			} else if(deviceID == DeviceType.DimmableLight.getValue()) {
				DimmableLight dl = (DimmableLight)dev;
				ClassOperationData param = new ClassOperationData(
						dl.getNode().getIEEE(),
						dl.getEP(),
						DimmableLightRequestType.TurnOn.getValue(),
						null,
						null,
						null
						);
				p = new DimmableLightParams(param);
				
			} else if(deviceID == DeviceType.OnOffLight.getValue()) {
				OnOffLight ol = (OnOffLight)dev;
				ClassOperationData param = new ClassOperationData(
						ol.getNode().getIEEE(),
						ol.getEP(),
						OnOffLightRequestType.TurnOn.getValue(),
						null,
						null,
						null
						);
				p = new OnOffLightParams(param);
				
			} else if(deviceID == DeviceType.Shade.getValue()) {
				Shade shade = (Shade)dev;
				ClassOperationData param = new ClassOperationData(
						shade.getNode().getIEEE(),
						shade.getEP(),
						ShadeRequestType.TurnOn.getValue(),
						null,
						null,
						null
						);
				p = new ShadeOperationParams(param);
			} else if(deviceID == DeviceType.LevelControllableOutput.getValue()) {
				LevelControllableOutput lco = (LevelControllableOutput)dev;
				ClassOperationData param = new ClassOperationData(
						lco.getNode().getIEEE(),
						lco.getEp(),
						LevelControllableOutputRequestType.TurnOn.getValue(),
						null,
						null,
						null
						);
				p = new LevelControllableOutputParams(param);
				
			} else if(deviceID == DeviceType.ColorDimmableLight.getValue()) {
				ColorDimmableLight cdl = (ColorDimmableLight)dev;
				ClassOperationData param = new ClassOperationData(
						cdl.getNode().getIEEE(),
						cdl.getEp(),
						ColorDimmableLightRequestType.TurnOn.getValue(),
						null,
						null,
						null
						);
				p = new ColorDimmableLightParams(param);
			}
		
			// execute
			HttpReq.invoke(p);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same dispatch, reflection precondition and swallowed exceptions as TurnOff, with the Toggle
	 * request type.
	 */
	@Override
	public void Toggle(EndPointData endPoint) {
		// get device parameter
		AbstractModel dev = endPoint.getDevparam();
		HttpParams p = null;
		int  deviceID = endPoint.getDeviceID();
		// Set parameters of method
		try {
			// Get zigbee node
			Field node_filed = dev.getClass().getDeclaredField("node");
			node_filed.setAccessible(true);
			ZBNode node = (ZBNode) node_filed.get(dev);

			if (deviceID == DeviceType.OnOffOutput.getValue()) {
				String ieee = getEdIEEE(endPoint);
				String ep = getEdEP(endPoint);
				
				ClassOperationData param = new ClassOperationData(ieee,
						ep,
						OnOffOutputRequestType.Toggle.getValue(),
						null,
						null,
						null
						);
				p = new OnOffOutputOperationParams(param);
			} else if(deviceID == DeviceType.MainsPowerOutlet.getValue()) {
				MainsPowerOutlet rep = (MainsPowerOutlet) dev;
				ClassOperationData param = new ClassOperationData(
						rep.getNode().getIEEE(),
						rep.getEP(),
						MainsOutLetRequestType.Toggle.getValue(),
						0,
						0,
						0
						);
				p = new MainsOutLetParams(param);
			} else if(deviceID == DeviceType.DimmableLight.getValue()) {
				DimmableLight dl = (DimmableLight)dev;
				ClassOperationData param = new ClassOperationData(
						dl.getNode().getIEEE(),
						dl.getEP(),
						DimmableLightRequestType.Toggle.getValue(),
						null,
						null,
						null
						);
				p = new DimmableLightParams(param);
				
			} else if(deviceID == DeviceType.OnOffLight.getValue()) {
				OnOffLight ol = (OnOffLight)dev;
				ClassOperationData param = new ClassOperationData(
						ol.getNode().getIEEE(),
						ol.getEP(),
						OnOffLightRequestType.Toggle.getValue(),
						null,
						null,
						null
						);
				p = new OnOffLightParams(param);
				
			} else if(deviceID == DeviceType.Shade.getValue()) {
				Shade shade = (Shade)dev;
				ClassOperationData param = new ClassOperationData(
						shade.getNode().getIEEE(),
						shade.getEP(),
						ShadeRequestType.Toggle.getValue(),
						null,
						null,
						null
						);
				p = new ShadeOperationParams(param);
			} else if(deviceID == DeviceType.LevelControllableOutput.getValue()) {
				LevelControllableOutput lco = (LevelControllableOutput)dev;
				ClassOperationData param = new ClassOperationData(
						lco.getNode().getIEEE(),
						lco.getEp(),
						LevelControllableOutputRequestType.Toggle.getValue(),
						null,
						null,
						null
						);
				p = new LevelControllableOutputParams(param);
				
			} else if(deviceID == DeviceType.ColorDimmableLight.getValue()) {
				ColorDimmableLight cdl = (ColorDimmableLight)dev;
				ClassOperationData param = new ClassOperationData(
						cdl.getNode().getIEEE(),
						cdl.getEp(),
						ColorDimmableLightRequestType.Toggle.getValue(),
						null,
						null,
						null
						);
				p = new ColorDimmableLightParams(param);
			}
		
			// execute
			HttpReq.invoke(p);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	/**
	 * Only ColorDimmableLight and DimmableLight are handled. newct is the first operation argument
	 * and time the second. Unlike TurnOn and TurnOff there is no try block, so a cast failure or
	 * an exception from invoke reaches the caller.
	 */
	@Override
	public void MoveToColorTemperature(EndPointData endPoint, int newct, int time) {
		// get device parameter
		AbstractModel dev = endPoint.getDevparam();
		HttpParams p = null;
		int  deviceID = endPoint.getDeviceID();
		if(deviceID == DeviceType.ColorDimmableLight.getValue()) {
			ColorDimmableLight cdl = (ColorDimmableLight)dev;
			ClassOperationData param = new ClassOperationData(
					cdl.getNode().getIEEE(),
					cdl.getEp(),
					ColorDimmableLightRequestType.MoveToColorTemperature.getValue(),
					newct,
					time,
					null
					);
			p = new ColorDimmableLightParams(param);
		} else if(deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight)dev;
			ClassOperationData param = new ClassOperationData(
					dl.getNode().getIEEE(),
					dl.getEP(),
					DimmableLightRequestType.MoveToColorTemperature.getValue(),
					newct,
					time,
					null
					);
			p = new DimmableLightParams(param);
		}
			
		// execute 
		HttpReq.invoke(p);
	}

	/**
	 * Only MainsPowerOutlet, DimmableLight, OnOffLight and Shade are handled; any other device ID
	 * leaves p null. There is no try around the model casts, so a model that does not match its ID
	 * throws to the caller.
	 */
	@Override
	public OnOffStatus GetOnOffStatus(EndPointData endPoint) {
		// get device parameter
		AbstractModel dev = endPoint.getDevparam();
		HttpParams p = null;
		int  deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
			MainsPowerOutlet rep = (MainsPowerOutlet) dev;
			ClassOperationData param = new ClassOperationData(
					rep.getNode().getIEEE(),
					rep.getEP(),
					MainsOutLetRequestType.GetOnOffStatus.getValue(),
					null,
					null,
					null
					);
			p = new MainsOutLetParams(param);
		} else if(deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight)dev;
			ClassOperationData param = new ClassOperationData(
					dl.getNode().getIEEE(),
					dl.getEP(),
					DimmableLightRequestType.GetOnOffStatus.getValue(),
					null,
					null,
					null
					);
			p = new DimmableLightParams(param);
		} else if(deviceID == DeviceType.OnOffLight.getValue()) {
			OnOffLight ol = (OnOffLight)dev;
			ClassOperationData param = new ClassOperationData(
					ol.getNode().getIEEE(),
					ol.getEP(),
					OnOffLightRequestType.GetOnOffStatus.getValue(),
					null,
					null,
					null
					);
			p = new OnOffLightParams(param);
		} else if(deviceID == DeviceType.Shade.getValue()) {
			Shade shade = (Shade)dev;
			ClassOperationData param = new ClassOperationData(
					shade.getNode().getIEEE(),
					shade.getEP(),
					ShadeRequestType.GetOnOffStatus.getValue(),
					null,
					null,
					null
					);
			p = new ShadeOperationParams(param);
		} 
		// This cast is outside the try below, so a non-null response of another type throws to the
		// caller.
		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(p);
		// -1 goes to getOnOffStatusEnum when there is no response or when param1 is not an
		// Integer. A null param1 fails unboxing, and both failures are caught below.
		int status = -1;
		if (data != null)  {
			try {
				status = (Integer) data.getParam1();
			} catch (Exception E) {
				E.printStackTrace();
			}
		}
		return OnOffStatus.getOnOffStatusEnum(status);
	}

	


	/*
	 * Func implementation that turns each electrical query or report-interval setting into one HTTP
	 * request per call. Each method picks the request type from the endpoint's device ID and addresses
	 * the device by its node IEEE and endpoint.
	 */


	/* --------------- device electrical ---------------- */
	@Override
	public int GetCurrent(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		// When no branch matches the device ID, params stays null and is still passed to
		// HttpReq.invoke.
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
			// The model is cast to the type implied by the device ID, so getDevparam must hold the
			// matching model class. A mismatch throws ClassCastException here, outside the try
			// block below, and it reaches the caller.
			MainsPowerOutlet rep = (MainsPowerOutlet) model;
			// The last three arguments are the request parameters. Getters pass none, while the
			// report-interval setters use the first two.
			ClassOperationData param = new ClassOperationData(rep.getNode()
					.getIEEE(), rep.getEP(),
					MainsOutLetRequestType.GetCurrent.getValue(), null, null,
					null);
			params = new MainsOutLetParams(param);
		} else if (deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight) model;
			ClassOperationData param = new ClassOperationData(dl.getNode()
					.getIEEE(), dl.getEP(),
					DimmableLightRequestType.GetCurrent.getValue(), null, null,
					null);
			params = new DimmableLightParams(param);
		} else if (deviceID == DeviceType.OnOffLight.getValue()) {
			OnOffLight ol = (OnOffLight) model;
			ClassOperationData param = new ClassOperationData(ol.getNode()
					.getIEEE(), ol.getEP(),
					OnOffLightRequestType.GetCurrent.getValue(), null, null,
					null);
			params = new OnOffLightParams(param);
		} else if (deviceID == DeviceType.Shade.getValue()) {
			// Shade and ConsumptionAwarenessDevice use the GetDevice* request names, while the
			// other types use Get*. Match the enum of the same device type when adding a request.
			Shade shade = (Shade) model;
			ClassOperationData param = new ClassOperationData(shade.getNode()
					.getIEEE(), shade.getEP(),
					ShadeRequestType.GetDeviceCurrent.getValue(), null, null,
					null);
			params = new ShadeOperationParams(param);
		} else if (deviceID == DeviceType.ConsumptionAwarenessDevice.getValue()) {
			// This model type exposes getEp rather than getEP, unlike the other device types in
			// this class.
			ConsumptionAwarenessDevice cad = (ConsumptionAwarenessDevice) model;
			ClassOperationData param = new ClassOperationData(cad.getNode()
					.getIEEE(), cad.getEp(),
					ConsumptionAwarenessDeviceRequestType.GetDeviceCurrent
							.getValue(), null, null, null);
			params = new ConsumptionAwarenessDeviceParams(param);
		}
		// Starts at 0 so a missing response or an unreadable reply still returns a number.
		int current = 0;
		// A null response leaves the default in place. Any other result must be a
		// ClassOperationResData, or this cast throws outside the try block.
		ClassOperationResData data = (ClassOperationResData) HttpReq
				.invoke(params);
		if (data != null) {
			try {
				// The cast and unboxing throw if param1 is null or not an Integer. Both cases are
				// caught and leave current at 0, so a failed read returns the same value as a real
				// zero reading.
				current = (Integer) data.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return current;
	}

	@Override
	public int GetVoltage(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		// Same dispatch as GetCurrent, but it builds the voltage request for each device type.
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
			MainsPowerOutlet rep = (MainsPowerOutlet) model;
			ClassOperationData param = new ClassOperationData(rep.getNode()
					.getIEEE(), rep.getEP(),
					MainsOutLetRequestType.GetVoltage.getValue(), null, null,
					null);
			params = new MainsOutLetParams(param);
		} else if (deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight) model;
			ClassOperationData param = new ClassOperationData(dl.getNode()
					.getIEEE(), dl.getEP(),
					DimmableLightRequestType.GetVoltage.getValue(), null, null,
					null);
			params = new DimmableLightParams(param);
		} else if (deviceID == DeviceType.OnOffLight.getValue()) {
			OnOffLight ol = (OnOffLight) model;
			ClassOperationData param = new ClassOperationData(ol.getNode()
					.getIEEE(), ol.getEP(),
					OnOffLightRequestType.GetVoltage.getValue(), null, null,
					null);
			params = new OnOffLightParams(param);
		} else if (deviceID == DeviceType.Shade.getValue()) {
			Shade shade = (Shade) model;
			ClassOperationData param = new ClassOperationData(shade.getNode()
					.getIEEE(), shade.getEP(),
					ShadeRequestType.GetDeviceVoltage.getValue(), null, null,
					null);
			params = new ShadeOperationParams(param);
		} else if (deviceID == DeviceType.ConsumptionAwarenessDevice.getValue()) {
			ConsumptionAwarenessDevice cad = (ConsumptionAwarenessDevice) model;
			ClassOperationData param = new ClassOperationData(cad.getNode()
					.getIEEE(), cad.getEp(),
					ConsumptionAwarenessDeviceRequestType.GetDeviceVoltage
							.getValue(), null, null, null);
			params = new ConsumptionAwarenessDeviceParams(param);
		}
		ClassOperationResData data = (ClassOperationResData) HttpReq
				.invoke(params);
		int voltage = 0;
		if (data != null) {
			try {
				// Same rule as GetCurrent: a null or non-Integer param1 yields 0.
				voltage = (Integer) data.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return voltage;

	}

	@Override
	public int GetPower(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		// Same dispatch as GetCurrent, but it builds the power request for each device type.
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
			MainsPowerOutlet rep = (MainsPowerOutlet) model;
			ClassOperationData param = new ClassOperationData(rep.getNode()
					.getIEEE(), rep.getEP(),
					MainsOutLetRequestType.GetPower.getValue(), null, null,
					null);
			params = new MainsOutLetParams(param);
		} else if (deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight) model;
			ClassOperationData param = new ClassOperationData(dl.getNode()
					.getIEEE(), dl.getEP(),
					DimmableLightRequestType.GetPower.getValue(), null, null,
					null);
			params = new DimmableLightParams(param);
		} else if (deviceID == DeviceType.OnOffLight.getValue()) {
			OnOffLight ol = (OnOffLight) model;
			ClassOperationData param = new ClassOperationData(ol.getNode()
					.getIEEE(), ol.getEP(),
					OnOffLightRequestType.GetPower.getValue(), null, null, null);
			params = new OnOffLightParams(param);
		} else if (deviceID == DeviceType.Shade.getValue()) {
			Shade shade = (Shade) model;
			ClassOperationData param = new ClassOperationData(shade.getNode()
					.getIEEE(), shade.getEP(),
					ShadeRequestType.GetDevicePower.getValue(), null, null,
					null);
			params = new ShadeOperationParams(param);
		} else if (deviceID == DeviceType.ConsumptionAwarenessDevice.getValue()) {
			ConsumptionAwarenessDevice cad = (ConsumptionAwarenessDevice) model;
			ClassOperationData param = new ClassOperationData(cad.getNode()
					.getIEEE(), cad.getEp(),
					ConsumptionAwarenessDeviceRequestType.GetDevicePower
							.getValue(), null, null, null);
			params = new ConsumptionAwarenessDeviceParams(param);
		}
		ClassOperationResData data = (ClassOperationResData) HttpReq
				.invoke(params);
		int power = 0;
		if (data != null) {
			try {
				// Same rule as GetCurrent: a null or non-Integer param1 yields 0.
				power = (Integer) data.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return power;
	}

	@Override
	public float GetEnergy(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		// Same dispatch as the integer getters, but the reply is read as a float and scaled
		// afterward.
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
			MainsPowerOutlet rep = (MainsPowerOutlet) model;
			ClassOperationData param = new ClassOperationData(rep.getNode()
					.getIEEE(), rep.getEP(),
					MainsOutLetRequestType.GetEnergy.getValue(), null, null,
					null);
			params = new MainsOutLetParams(param);
		} else if (deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight) model;
			ClassOperationData param = new ClassOperationData(dl.getNode()
					.getIEEE(), dl.getEP(),
					DimmableLightRequestType.GetEnergy.getValue(), null, null,
					null);
			params = new DimmableLightParams(param);
		} else if (deviceID == DeviceType.OnOffLight.getValue()) {
			OnOffLight ol = (OnOffLight) model;
			ClassOperationData param = new ClassOperationData(ol.getNode()
					.getIEEE(), ol.getEP(),
					OnOffLightRequestType.GetEnergy.getValue(), null, null, null);
			params = new OnOffLightParams(param);
		} else if (deviceID == DeviceType.Shade.getValue()) {
			Shade shade = (Shade) model;
			ClassOperationData param = new ClassOperationData(shade.getNode()
					.getIEEE(), shade.getEP(),
					ShadeRequestType.GetDeviceEnergy.getValue(), null, null,
					null);
			params = new ShadeOperationParams(param);
		} else if (deviceID == DeviceType.ConsumptionAwarenessDevice.getValue()) {
			ConsumptionAwarenessDevice cad = (ConsumptionAwarenessDevice) model;
			ClassOperationData param = new ClassOperationData(cad.getNode()
					.getIEEE(), cad.getEp(),
					ConsumptionAwarenessDeviceRequestType.GetDeviceEnergy
							.getValue(), null, null, null);
			params = new ConsumptionAwarenessDeviceParams(param);
		}
		ClassOperationResData data = (ClassOperationResData) HttpReq
				.invoke(params);
		float energy = 0.0f;
		if (data != null) {
			try {
				// Energy goes through toString and parseFloat rather than a cast, so an Integer,
				// Float or numeric String reply is accepted. A null param1 or text that is not a
				// number throws inside the try, and the method falls back to 0.0f before scaling.
				energy = Float.parseFloat(data.getParam1().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The raw energy reading is divided by 10000 only for the six device types listed here.
		// For example, a reported 12345 becomes 1.2345 and 0 stays 0. Any other device ID returns
		// the parsed value unscaled, so adding a device type above also means deciding whether it
		// belongs in this list.
		if (deviceID == DeviceType.Shade.getValue()
				|| deviceID == DeviceType.MainsPowerOutlet.getValue()
				|| deviceID == DeviceType.DimmableLight.getValue()
				|| deviceID == DeviceType.OnOffLight.getValue()
				|| deviceID == DeviceType.OnOffOutput.getValue()
				|| deviceID == DeviceType.ConsumptionAwarenessDevice.getValue()) {
			energy = energy / 10000;
		}

		return energy;
	}

	@Override
	public void SetConfigRptCurrentTime(EndPointData endPoint, int min, int max) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		// Only the four device types below are dispatched here. min and max travel as param1 and
		// param2 of the request, and the third parameter is unused.
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
			MainsPowerOutlet rep = (MainsPowerOutlet) model;
			ClassOperationData param = new ClassOperationData(rep.getNode()
					.getIEEE(), rep.getEP(),
					MainsOutLetRequestType.SetConfigRptCurrentTime.getValue(),
					min, max, null);
			params = new MainsOutLetParams(param);
		} else if (deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight) model;
			ClassOperationData param = new ClassOperationData(dl.getNode()
					.getIEEE(), dl.getEP(),
					DimmableLightRequestType.SetConfigRptCurrentTime.getValue(),
					min, max, null);
			params = new DimmableLightParams(param);
		} else if (deviceID == DeviceType.OnOffLight.getValue()) {
			OnOffLight ol = (OnOffLight) model;
			ClassOperationData param = new ClassOperationData(ol.getNode()
					.getIEEE(), ol.getEP(),
					OnOffLightRequestType.SetConfigRptCurrentTime.getValue(),
					min, max, null);
			params = new OnOffLightParams(param);
		} else if (deviceID == DeviceType.Shade.getValue()) {
			Shade shade = (Shade) model;
			ClassOperationData param = new ClassOperationData(shade.getNode()
					.getIEEE(), shade.getEP(),
					ShadeRequestType.SetConfigRptCurrentTime.getValue(), min,
					max, null);
			params = new ShadeOperationParams(param);
		}
		// Any response is discarded, so the caller gets no sign of whether the device accepted the
		// interval.
		HttpReq.invoke(params);

	}

	@Override
	public void SetConfigRptVoltageTime(EndPointData endPoint, int min, int max) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		// Same layout as SetConfigRptCurrentTime, with min and max in param1 and param2.
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
			MainsPowerOutlet rep = (MainsPowerOutlet) model;
			ClassOperationData param = new ClassOperationData(rep.getNode()
					.getIEEE(), rep.getEP(),
					MainsOutLetRequestType.SetConfigRptVoltageTime.getValue(),
					min, max, null);
			params = new MainsOutLetParams(param);
		} else if (deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight) model;
			ClassOperationData param = new ClassOperationData(dl.getNode()
					.getIEEE(), dl.getEP(),
					DimmableLightRequestType.SetConfigRptVoltageTime.getValue(),
					min, max, null);
			params = new DimmableLightParams(param);
		} else if (deviceID == DeviceType.OnOffLight.getValue()) {
			OnOffLight ol = (OnOffLight) model;
			ClassOperationData param = new ClassOperationData(ol.getNode()
					.getIEEE(), ol.getEP(),
					OnOffLightRequestType.SetConfigRptVoltageTime.getValue(),
					min, max, null);
			params = new OnOffLightParams(param);
		} else if (deviceID == DeviceType.Shade.getValue()) {
			Shade shade = (Shade) model;
			ClassOperationData param = new ClassOperationData(shade.getNode()
					.getIEEE(), shade.getEP(),
					ShadeRequestType.SetConfigRptVoltageTime.getValue(), min,
					max, null);
			params = new ShadeOperationParams(param);
		}
		// Any response is discarded, as in SetConfigRptCurrentTime.
		HttpReq.invoke(params);

	}

	@Override
	public void SetConfigRptPowerTime(EndPointData endPoint, int min, int max) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		// Same layout as SetConfigRptCurrentTime, with min and max in param1 and param2.
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
			MainsPowerOutlet rep = (MainsPowerOutlet) model;
			ClassOperationData param = new ClassOperationData(rep.getNode()
					.getIEEE(), rep.getEP(),
					MainsOutLetRequestType.SetConfigRptPowerTime.getValue(),
					min, max, null);
			params = new MainsOutLetParams(param);
		} else if (deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight) model;
			ClassOperationData param = new ClassOperationData(dl.getNode()
					.getIEEE(), dl.getEP(),
					DimmableLightRequestType.SetConfigRptPowerTime.getValue(),
					min, max, null);
			params = new DimmableLightParams(param);
		} else if (deviceID == DeviceType.OnOffLight.getValue()) {
			OnOffLight ol = (OnOffLight) model;
			ClassOperationData param = new ClassOperationData(ol.getNode()
					.getIEEE(), ol.getEP(),
					OnOffLightRequestType.SetConfigRptPowerTime.getValue(),
					min, max, null);
			params = new OnOffLightParams(param);
		} else if (deviceID == DeviceType.Shade.getValue()) {
			Shade shade = (Shade) model;
			ClassOperationData param = new ClassOperationData(shade.getNode()
					.getIEEE(), shade.getEP(),
					ShadeRequestType.SetConfigRptPowerTime.getValue(), min,
					max, null);
			params = new ShadeOperationParams(param);
		}
		// Any response is discarded, as in SetConfigRptCurrentTime.
		HttpReq.invoke(params);
	}

	@Override
	public void SetConfigRptEnergyTime(EndPointData endPoint, int min, int max) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		// Same layout as SetConfigRptCurrentTime, with min and max in param1 and param2.
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
			MainsPowerOutlet rep = (MainsPowerOutlet) model;
			ClassOperationData param = new ClassOperationData(rep.getNode()
					.getIEEE(), rep.getEP(),
					MainsOutLetRequestType.SetConfigRptEnergyTime.getValue(),
					min, max, null);
			params = new MainsOutLetParams(param);
		} else if (deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight) model;
			ClassOperationData param = new ClassOperationData(dl.getNode()
					.getIEEE(), dl.getEP(),
					DimmableLightRequestType.SetConfigRptEnergyTime.getValue(),
					min, max, null);
			params = new DimmableLightParams(param);
		} else if (deviceID == DeviceType.OnOffLight.getValue()) {
			OnOffLight ol = (OnOffLight) model;
			ClassOperationData param = new ClassOperationData(ol.getNode()
					.getIEEE(), ol.getEP(),
					OnOffLightRequestType.SetConfigRptEnergyTime.getValue(),
					min, max, null);
			params = new OnOffLightParams(param);
		} else if (deviceID == DeviceType.Shade.getValue()) {
			Shade shade = (Shade) model;
			ClassOperationData param = new ClassOperationData(shade.getNode()
					.getIEEE(), shade.getEP(),
					ShadeRequestType.SetConfigRptEnergyTime.getValue(), min,
					max, null);
			params = new ShadeOperationParams(param);
		}
		// Any response is discarded, as in SetConfigRptCurrentTime.
		HttpReq.invoke(params);
	}

	@Override
	public ReportMinAndMaxInterval GetCurrentRptTime(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		// Dispatches the same four device types as the setters. The request carries no parameters
		// beyond the address and request type.
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
			MainsPowerOutlet rep = (MainsPowerOutlet) model;
			ClassOperationData param = new ClassOperationData(rep.getNode()
					.getIEEE(), rep.getEP(),
					MainsOutLetRequestType.GetCurrentRptTime.getValue(), null,
					null, null);
			params = new MainsOutLetParams(param);
		} else if (deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight) model;
			ClassOperationData param = new ClassOperationData(dl.getNode()
					.getIEEE(), dl.getEP(),
					DimmableLightRequestType.GetCurrentRptTime.getValue(),
					null, null, null);
			params = new DimmableLightParams(param);
		} else if (deviceID == DeviceType.OnOffLight.getValue()) {
			OnOffLight ol = (OnOffLight) model;
			ClassOperationData param = new ClassOperationData(ol.getNode()
					.getIEEE(), ol.getEP(),
					OnOffLightRequestType.GetCurrentRptTime.getValue(), null,
					null, null);
			params = new OnOffLightParams(param);
		} else if (deviceID == DeviceType.Shade.getValue()) {
			Shade shade = (Shade) model;
			ClassOperationData param = new ClassOperationData(shade.getNode()
					.getIEEE(), shade.getEP(),
					ShadeRequestType.GetCurrentRptTime.getValue(), null, null,
					null);
			params = new ShadeOperationParams(param);
		}
		ClassOperationResData data = (ClassOperationResData) HttpReq
				.invoke(params);
		// This method returns null rather than a default interval when there is no response.
		ReportMinAndMaxInterval rptInterval = null;
		if (data != null) {
			try {
				// Both values must unbox as Integer. If either fails, the exception is caught and
				// the method returns null, never a half-filled interval.
				int min = (Integer) data.getParam1();
				int max = (Integer) data.getParam2();
				rptInterval = new ReportMinAndMaxInterval(min, max);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return rptInterval;
	}


	/*
	 * Implements Func by turning each call into one HTTP request. Every method branches on the
	 * endpoint's deviceID and casts getDevparam() to the model class for that type. It then packs the
	 * node's IEEE address, the endpoint, the request-type code and up to three operation parameters
	 * into a ClassOperationData. Unused parameter slots are null. The request-type enum and the params
	 * wrapper in each branch come from the same device family.
	 */


    /**
     * Returns the voltage reporting interval, or null when there is no reply or it cannot be read.
     * Handles MainsPowerOutlet, DimmableLight, OnOffLight and Shade.
     */
    @Override
    public ReportMinAndMaxInterval GetVoltageRptTime(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        // Each cast below relies on getDevparam() holding the model class that matches deviceID; a
        // mismatch throws ClassCastException before any request is sent.
        if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
            MainsPowerOutlet rep = (MainsPowerOutlet) model;
            ClassOperationData param = new ClassOperationData(rep.getNode().getIEEE(), rep.getEP(), MainsOutLetRequestType.GetVoltageRptTime.getValue(), null, null, null);
            params = new MainsOutLetParams(param);
        } else if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.GetVoltageRptTime.getValue(), null, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.OnOffLight.getValue()) {
            OnOffLight ol = (OnOffLight) model;
            ClassOperationData param = new ClassOperationData(ol.getNode().getIEEE(), ol.getEP(), OnOffLightRequestType.GetVoltageRptTime.getValue(), null, null, null);
            params = new OnOffLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.GetVoltageRptTime.getValue(), null, null, null);
            params = new ShadeOperationParams(param);
        }
        // params is still null here when deviceID matched none of the branches above, and that
        // null is what gets handed to HttpReq.invoke. The result is cast to ClassOperationResData,
        // so any other reply type would throw ClassCastException at this line, outside the try
        // below.
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        ReportMinAndMaxInterval rptInterval = null;
        if (data != null) {
            try {
                // Any exception while reading or narrowing param1 and param2 is printed and
                // swallowed, so the caller gets null instead of an error. param1 is taken as the
                // minimum interval and param2 as the maximum.
                int min = (int) data.getParam1();
                int max = (int) data.getParam2();
                rptInterval = new ReportMinAndMaxInterval(min, max);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rptInterval;
    }

    /**
     * Returns the power reporting interval, or null on no reply or a failed read. Handles the same
     * four device types as GetVoltageRptTime.
     */
    @Override
    public ReportMinAndMaxInterval GetPowerRptTime(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
            MainsPowerOutlet rep = (MainsPowerOutlet) model;
            ClassOperationData param = new ClassOperationData(rep.getNode().getIEEE(), rep.getEP(), MainsOutLetRequestType.GetPowerRptTime.getValue(), null, null, null);
            params = new MainsOutLetParams(param);
        } else if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.GetPowerRptTime.getValue(), null, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.OnOffLight.getValue()) {
            OnOffLight ol = (OnOffLight) model;
            ClassOperationData param = new ClassOperationData(ol.getNode().getIEEE(), ol.getEP(), OnOffLightRequestType.GetPowerRptTime.getValue(), null, null, null);
            params = new OnOffLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.GetPowerRptTime.getValue(), null, null, null);
            params = new ShadeOperationParams(param);
        }
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        ReportMinAndMaxInterval rptInterval = null;
        if (data != null) {
            try {
                int min = (int) data.getParam1();
                int max = (int) data.getParam2();
                rptInterval = new ReportMinAndMaxInterval(min, max);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rptInterval;
    }

    /**
     * Returns the energy reporting interval, or null on no reply or a failed read.
     */
    @Override
    public ReportMinAndMaxInterval GetEnergyRptTime(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
            MainsPowerOutlet rep = (MainsPowerOutlet) model;
            ClassOperationData param = new ClassOperationData(rep.getNode().getIEEE(), rep.getEP(), MainsOutLetRequestType.GetEnergyRptTime.getValue(), null, null, null);
            params = new MainsOutLetParams(param);
        } else if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.GetEnergyRptTime.getValue(), null, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
            MainsPowerOutlet rep = (MainsPowerOutlet) model;
            ClassOperationData param = new ClassOperationData(rep.getNode().getIEEE(), rep.getEP(), MainsOutLetRequestType.SetConfigRptEnergyTime.getValue(), null, null, null);
            params = new MainsOutLetParams(param);
        } else if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
            MainsPowerOutlet rep = (MainsPowerOutlet) model;
            ClassOperationData param = new ClassOperationData(rep.getNode().getIEEE(), rep.getEP(), MainsOutLetRequestType.GetPowerRptTime.getValue(), null, null, null);
            params = new MainsOutLetParams(param);
        } else if (deviceID == DeviceType.OnOffLight.getValue()) {
            OnOffLight ol = (OnOffLight) model;
            ClassOperationData param = new ClassOperationData(ol.getNode().getIEEE(), ol.getEP(), OnOffLightRequestType.GetEnergyRptTime.getValue(), null, null, null);
            params = new OnOffLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.GetEnergyRptTime.getValue(), null, null, null);
            params = new ShadeOperationParams(param);
        }
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        ReportMinAndMaxInterval rptInterval = null;
        if (data != null) {
            try {
                int min = (int) data.getParam1();
                int max = (int) data.getParam2();
                rptInterval = new ReportMinAndMaxInterval(min, max);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rptInterval;
    }

    /**
     * Asks the device to recalculate energy. Besides the four types handled by the report-time
     * getters, this also covers ConsumptionAwarenessDevice and OnOffOutput.
     */
    @Override
    public void RecalculateEnergy(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
            MainsPowerOutlet rep = (MainsPowerOutlet) model;
            ClassOperationData param = new ClassOperationData(rep.getNode().getIEEE(), rep.getEP(), MainsOutLetRequestType.RecalculateEnergy.getValue(), null, null, null);
            params = new MainsOutLetParams(param);
        } else if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.RecalculateEnergy.getValue(), null, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.OnOffLight.getValue()) {
            OnOffLight ol = (OnOffLight) model;
            ClassOperationData param = new ClassOperationData(ol.getNode().getIEEE(), ol.getEP(), OnOffLightRequestType.RecalculateEnergy.getValue(), null, null, null);
            params = new OnOffLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.RecalculateEnergy.getValue(), null, null, null);
            params = new ShadeOperationParams(param);
        } else if (deviceID == DeviceType.ConsumptionAwarenessDevice.getValue()) {
            ConsumptionAwarenessDevice cad = (ConsumptionAwarenessDevice) model;
            // ConsumptionAwarenessDevice exposes its endpoint through getEp, not getEP.
            ClassOperationData param = new ClassOperationData(cad.getNode().getIEEE(), cad.getEp(), ConsumptionAwarenessDeviceRequestType.RecalculateEnergy.getValue(), null, null, null);
            params = new ConsumptionAwarenessDeviceParams(param);
        } else if (deviceID == DeviceType.OnOffOutput.getValue()) {
            OnOffOutput ooo = (OnOffOutput) model;
            ClassOperationData param = new ClassOperationData(ooo.getNode().getIEEE(), ooo.getEP(), OnOffOutputRequestType.RecalculateEnergy.getValue(), null, null, null);
            params = new OnOffOutputOperationParams(param);
        }
        // Any reply is discarded, so the caller gets no sign of success or failure. The same holds
        // for every void method in this class.
        HttpReq.invoke(params);
    }

    /**
     * Reads the current level of a DimmableLight or Shade from param1 of the reply.
     */
    @Override
    public int GetLevel(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.GetLevel.getValue(), null, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.GetLevel.getValue(), null, null, null);
            params = new ShadeOperationParams(param);
        }
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        // 0 is returned when there is no reply and also when param1 cannot be converted, so a
        // caller cannot tell either case from a real level of 0.
        int level = 0;
        if (data != null) {
            try {
                level = (int) data.getParam1();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return level;
    }

    /**
     * time is passed unchanged in the first parameter slot; no range check is done here.
     */
    @Override
    public void SetTransTime(EndPointData endPoint, int time) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.SetTransTime.getValue(), time, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.SetTransTime.getValue(), time, null, null);
            params = new ShadeOperationParams(param);
        }
        HttpReq.invoke(params);
    }

    /**
     * Reads the transition time of a DimmableLight or Shade from param1 of the reply.
     */
    @Override
    public int GetTransTime(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.GetTransTime.getValue(), null, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.GetTransTime.getValue(), null, null, null);
            params = new ShadeOperationParams(param);
        }
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        // As with GetLevel, 0 means a real transition time of 0, no reply, or a failed conversion;
        // the three cases look the same to the caller.
        int transTime = 0;
        if (data != null) {
            try {
                transTime = (int) data.getParam1();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return transTime;
    }

    @Override
    public void MoveToLevel(EndPointData endPoint, int newLevel) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();

        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            // This overload sends only the target level, using the NotWithTime request code, and
            // handles only DimmableLight. The overload that takes a time argument also covers
            // Shade, LevelControllableOutput and ColorDimmableLight.
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.MoveToLevelNotWithTime.getValue(), newLevel, null, null);
            params = new DimmableLightParams(param);
        }
        HttpReq.invoke(params);
    }

    /**
     * Sends only the increment, using the NotWithTime request code, and handles only
     * DimmableLight.
     */
    @Override
    public void LevelStepUp(EndPointData endPoint, int setUpIncrement) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();

        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.LevelStepUpNotWithTime.getValue(), setUpIncrement, null, null);
            params = new DimmableLightParams(param);
        }
        HttpReq.invoke(params);
    }

    /**
     * Sends only the decrement, using the NotWithTime request code, and handles only
     * DimmableLight.
     */
    @Override
    public void LevelStepDown(EndPointData endPoint, int setDownIncrement) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();

        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.LevelStepDownNotWithTime.getValue(), setDownIncrement, null, null);
            params = new DimmableLightParams(param);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void MoveToLevel(EndPointData endPoint, int newLevel, int time) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            // The level goes in the first parameter slot and the transition time in the second.
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.MoveToLevel.getValue(), newLevel, time, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.MoveToLevel.getValue(), newLevel, time, null);
            params = new ShadeOperationParams(param);
        } else if (deviceID == DeviceType.LevelControllableOutput.getValue()) {
            LevelControllableOutput lco = (LevelControllableOutput) model;
            // LevelControllableOutput and ColorDimmableLight also use getEp for the endpoint.
            ClassOperationData param = new ClassOperationData(lco.getNode().getIEEE(), lco.getEp(), LevelControllableOutputRequestType.MoveToLevel.getValue(), newLevel, time, null);
            params = new LevelControllableOutputParams(param);
        } else if (deviceID == DeviceType.ColorDimmableLight.getValue()) {
            ColorDimmableLight cdl = (ColorDimmableLight) model;
            ClassOperationData param = new ClassOperationData(cdl.getNode().getIEEE(), cdl.getEp(), ColorDimmableLightRequestType.MoveToLevel.getValue(), newLevel, time, null);
            params = new ColorDimmableLightParams(param);
        }
        HttpReq.invoke(params);
    }

    /**
     * The increment goes in the first slot and the time in the second; DimmableLight and Shade are
     * handled.
     */
    @Override
    public void LevelStepUp(EndPointData endPoint, int setUpIncrement, int time) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.LevelStepUp.getValue(), setUpIncrement, time, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.LevelStepUp.getValue(), setUpIncrement, time, null);
            params = new ShadeOperationParams(param);
        }
        HttpReq.invoke(params);
    }

    /**
     * The decrement goes in the first slot and the time in the second; DimmableLight and Shade are
     * handled.
     */
    @Override
    public void LevelStepDown(EndPointData endPoint, int setDownIncrement, int time) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.LevelStepDown.getValue(), setDownIncrement, time, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.LevelStepDown.getValue(), setDownIncrement, time, null);
            params = new ShadeOperationParams(param);
        }
        HttpReq.invoke(params);
    }

    /**
     * Starts a continuous move on a DimmableLight or Shade; no end level is sent.
     */
    @Override
    public void Move(EndPointData endPoint, MoveMode mode, int moveRate) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();

        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            // The mode's numeric value goes in the first slot and the rate in the second. mode
            // must not be null, because getValue is called on it while the request is built.
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.Move.getValue(), mode.getValue(), moveRate, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.Move.getValue(), mode.getValue(), moveRate, null);
            params = new ShadeOperationParams(param);
        }
        HttpReq.invoke(params);
    }

	/*
	 * Turns each Func operation into an HTTP parameter object and sends it through HttpReq.invoke. The
	 * endpoint's device ID picks the branch, and each method handles only the device types it has a
	 * branch for.
	 */


	@Override
	public void Step(EndPointData aim, StepMode sm, int size, int time) {
		AbstractModel devparam = aim.getDevparam();
		HttpParams params = null;
		ClassOperationData para = null;
		int type = aim.getDeviceID();
		if (type == DeviceType.DimmableLight.getValue()) {
			// The cast relies on the device ID matching the model class held in devparam. An
			// endpoint whose ID and model disagree throws ClassCastException here.
			DimmableLight d = (DimmableLight) devparam;
			// ClassOperationData takes the node IEEE address, the endpoint, the request type code,
			// then up to three operation arguments. For Step these are the step mode code, the
			// step size and the time.
			para = new ClassOperationData(d.getNode().getIEEE(),
					d.getEP(),
					DimmableLightRequestType.Step.getValue(),
					sm.getValue(), size, time);
			params = new DimmableLightParams(para);
		} else if (type == DeviceType.Shade.getValue()) {
			Shade s = (Shade) devparam;
			para = new ClassOperationData(
					s.getNode().getIEEE(),
					s.getEP(),
					ShadeRequestType.Step.getValue(),
					sm.getValue(), size, time);
			params = new ShadeOperationParams(para);
		}
		// When the device ID matches no branch, params is still null here and is passed to
		// HttpReq.invoke as is.
		HttpReq.invoke(params);
	}

	@Override
	public void Stop(EndPointData aim) {
		AbstractModel devparam = aim.getDevparam();
		HttpParams params = null;
		ClassOperationData para = null;
		int type = aim.getDeviceID();
		if (type == DeviceType.DimmableLight.getValue()) {
			DimmableLight d = (DimmableLight) devparam;
			// Stop carries no operation arguments, so all three slots are null.
			para = new ClassOperationData(d.getNode().getIEEE(), 
					d.getEP(),
					DimmableLightRequestType.Stop.getValue(),
					null, null, null);
			params = new DimmableLightParams(para);
		} else if (type == DeviceType.Shade.getValue()) {
			Shade s = (Shade) devparam;
			para = new ClassOperationData(
					s.getNode().getIEEE(),
					s.getEP(),
					ShadeRequestType.Stop.getValue(),
					null, null, null);
			params = new ShadeOperationParams(para);
		}
		HttpReq.invoke(params);
	}

	/**
	 * Handles dimmable light, color dimmable light, shade and level controllable output. Level and
	 * transition fill the first two operation slots and the third is null.
	 */
	@Override
	public void MoveToLevelWithOnOFF(EndPointData aim, int level,
			int transition) {
		AbstractModel devparam = aim.getDevparam();
		HttpParams params = null;
		ClassOperationData para = null;
		int type = aim.getDeviceID();
		if (type == DeviceType.DimmableLight.getValue()) {
			DimmableLight d = (DimmableLight) devparam;
			para = new ClassOperationData(d.getNode().getIEEE(), 
					d.getEP(),
					DimmableLightRequestType.MoveToLevelWithOnOFF.getValue(),
					level, transition, null);
			params = new DimmableLightParams(para);
		} else if (type == DeviceType.ColorDimmableLight.getValue()){
			ColorDimmableLight d = (ColorDimmableLight) devparam;
			// The color light reads its endpoint through getEp and sends the MoveToLevel code of
			// its own request enum, not a WithOnOFF code.
			para = new ClassOperationData(d.getNode().getIEEE(), 
					d.getEp(),
					ColorDimmableLightRequestType.MoveToLevel.getValue(),
					level, transition, null);
			params = new ColorDimmableLightParams(para);
		} else if (type == DeviceType.Shade.getValue()) {
			Shade s = (Shade) devparam;
			para = new ClassOperationData(s.getNode().getIEEE(), 
					s.getEP(),
					ShadeRequestType.MoveToLevelWithOnOFF.getValue(),
					level, transition, null);
			params = new ShadeOperationParams(para);
		} else if (type == DeviceType.LevelControllableOutput.getValue()) {
			LevelControllableOutput l = (LevelControllableOutput) devparam;
			para = new ClassOperationData(l.getNode().getIEEE(), 
					l.getEp(),
					LevelControllableOutputRequestType.MoveToLevelWithOnOFF.getValue(),
					level, transition, null);
			params = new LevelControllableOutputParams(para);
		}
		HttpReq.invoke(params);
	}

	@Override
	public void MoveWithOnOFF(EndPointData aim, MoveMode mode, int rate) {
		AbstractModel devparam = aim.getDevparam();
		HttpParams params = null;
		ClassOperationData para = null;
		int type = aim.getDeviceID();
		if (type == DeviceType.DimmableLight.getValue()) {
			DimmableLight d = (DimmableLight) devparam;
			// Move sends the mode code and the rate, leaving the third slot null.
			para = new ClassOperationData(d.getNode().getIEEE(), 
					d.getEP(),
					DimmableLightRequestType.MoveWithOnOFF.getValue(),
					mode.getValue(), rate, null);
			params = new DimmableLightParams(para);
		} else if (type == DeviceType.Shade.getValue()) {
			Shade s = (Shade) devparam;
			para = new ClassOperationData(s.getNode().getIEEE(), 
					s.getEP(),
					ShadeRequestType.MoveWithOnOFF.getValue(),
					mode.getValue(), rate, null);
			params = new ShadeOperationParams(para);
		}
		HttpReq.invoke(params);
	}

	/**
	 * Takes the same three arguments as Step but uses the WithOnOFF request codes and also covers
	 * level controllable output.
	 */
	@Override
	public void StepWithOnOFF(EndPointData aim, StepMode mode, int size,
			int transitionTime) {
		AbstractModel devparam = aim.getDevparam();
		HttpParams params = null;
		ClassOperationData para = null;
		int type = aim.getDeviceID();
		if (type == DeviceType.DimmableLight.getValue()) {
			DimmableLight d = (DimmableLight) devparam;
			para = new ClassOperationData(d.getNode().getIEEE(), 
					d.getEP(),
					DimmableLightRequestType.StepWithOnOFF.getValue(),
					mode.getValue(), size, transitionTime);
			params = new DimmableLightParams(para);
		} else if (type == DeviceType.Shade.getValue()) {
			Shade s = (Shade) devparam;
			para = new ClassOperationData(s.getNode().getIEEE(), 
					s.getEP(),
					ShadeRequestType.StepWithOnOFF.getValue(),
					mode.getValue(), size, transitionTime);
			params = new ShadeOperationParams(para);
		} else if (type == DeviceType.LevelControllableOutput.getValue()) {
			LevelControllableOutput l = (LevelControllableOutput) devparam;
			para = new ClassOperationData(l.getNode().getIEEE(), 
					l.getEp(),
					LevelControllableOutputRequestType.StepWithOnOFF.getValue(),
					mode.getValue(), size, transitionTime);
			params = new LevelControllableOutputParams(para);
		}
		HttpReq.invoke(params);
	}

	/**
	 * Asks a dimmer switch, on/off light switch or on/off switch for its switch type. The answer
	 * is read from param1 of the response.
	 */
	@Override
	public SwitchType GetOnOffSwitchType(EndPointData aim) {
		AbstractModel ad = aim.getDevparam();
		HttpParams params = null;
		int type = aim.getDeviceID();
		if (type == DeviceType.DimmerSwitch.getValue()) {
			DimmerSwitch d = (DimmerSwitch) ad;
			ClassOperationData td = new ClassOperationData(d.getNode().getIEEE(), d.getEP(), 
					DimmerSwitchRequestType.GetOnOffSwitchType.getValue(), 
					null, null, null);
			params = new DimmerSwitchOperationCommonParams(td);
		} else if (type == DeviceType.OnOffLightSwitch.getValue()) {
			OnOffLightSwitch o = (OnOffLightSwitch) ad;
			ClassOperationData td = new ClassOperationData(o.getNode().getIEEE(), o.getEP(),
					OnOffLightSwitchRequestType.GetOnOffSwitchType.getValue(),
					null, null, null);
			params = new OnOffLightSwitchParams(td);
		} else if (type == DeviceType.OnOffSwitch.getValue()) {
			OnOffSwitch o = (OnOffSwitch) ad;
			ClassOperationData td = new ClassOperationData(o.getNode().getIEEE(), o.getEP(),
					OnOffSwitchRequestType.GetOnOffSwitchType.getValue(),
					null, null, null);
			params = new OnOffSwitchOperationParams(td);
		}
		// The result is cast to ClassOperationResData outside the try block, so only reading
		// param1 is guarded. Status stays -1 when no response object comes back or param1 cannot
		// be turned into an int, and that -1 is what the enum lookup receives.
		ClassOperationResData classOperationResData = (ClassOperationResData)HttpReq.invoke(params);
		int status = -1;
		if (classOperationResData != null) {
			try {
				status = (int)classOperationResData.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return SwitchType.getSwitchTypeEnum(status);
	}

	/**
	 * Same request and response handling as GetOnOffSwitchType, with the actions request code and
	 * a SwitchActions result.
	 */
	@Override
	public SwitchActions GetOnOffSwitchActions(EndPointData aim) {
		AbstractModel ad = aim.getDevparam();
		HttpParams params = null;
		int type = aim.getDeviceID();
		if (type == DeviceType.DimmerSwitch.getValue()) {
			DimmerSwitch d = (DimmerSwitch) ad;
			ClassOperationData td = new ClassOperationData(d.getNode().getIEEE(), d.getEP(), 
					DimmerSwitchRequestType.GetOnOffSwitchActions.getValue(), 
					null, null, null);
			params = new DimmerSwitchOperationCommonParams(td);
		} else if (type == DeviceType.OnOffLightSwitch.getValue()) {
			OnOffLightSwitch o = (OnOffLightSwitch) ad;
			ClassOperationData td = new ClassOperationData(o.getNode().getIEEE(), o.getEP(),
					OnOffLightSwitchRequestType.GetOnOffSwitchActions.getValue(),
					null, null, null);
			params = new OnOffLightSwitchParams(td);
		} else if (type == DeviceType.OnOffSwitch.getValue()) {
			OnOffSwitch o = (OnOffSwitch) ad;
			ClassOperationData td = new ClassOperationData(o.getNode().getIEEE(), o.getEP(),
					OnOffSwitchRequestType.GetOnOffSwitchActions.getValue(),
					null, null, null);
			params = new OnOffSwitchOperationParams(td);
		}
		ClassOperationResData classOperationResData = (ClassOperationResData)HttpReq.invoke(params);
		int status = -1;
		if (classOperationResData != null) {
			try {
				status = (int)classOperationResData.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return SwitchActions.getSwitchActionsEnum(status);
	}

	/**
	 * For the dimmer switch and the on/off light switch, the new action code goes in the first
	 * operation slot. Nothing is read from the response.
	 */
	@Override
	public void ChangeOnOffSwitchActions(EndPointData data, SwitchActions action) {
		AbstractModel ad = data.getDevparam();
		HttpParams params = null;
		int type = data.getDeviceID();
		if (type == DeviceType.DimmerSwitch.getValue()){
			DimmerSwitch d = (DimmerSwitch) ad;
			ClassOperationData para = new ClassOperationData(d.getNode().getIEEE(), d.getEP(),
					DimmerSwitchRequestType.ChangeOnOffSwitchActions.getValue(),
					action.getValue(), null, null);
			params = new DimmerSwitchOperationCommonParams(para);
		} else if (type == DeviceType.OnOffLightSwitch.getValue()) {
			OnOffLightSwitch o = (OnOffLightSwitch) ad;
			ClassOperationData para = new ClassOperationData(o.getNode().getIEEE(), o.getEP(),
					OnOffLightSwitchRequestType.ChangeOnOffSwitchActions.getValue(),
					action.getValue(), null, null);
			params = new OnOffLightSwitchParams(para);
		} else if (type == DeviceType.OnOffSwitch.getValue()) {
			OnOffSwitch o = (OnOffSwitch) ad;
			ClassOperationData para = new ClassOperationData(o.getNode().getIEEE(), o.getEP(),
					OnOffSwitchRequestType.ChangeOnOffSwitchActions.getValue(),
					null, null, null);
			params = new OnOffSwitchOperationParams(para);
		}
		HttpReq.invoke(params);
	}

	/**
	 * Handles only dimmer switches and discards whatever HttpReq.invoke returns.
	 */
	@Override
	public void ReadDimmerIllumination(EndPointData data) {
		AbstractModel ad = data.getDevparam();
		HttpParams params = null;
		int type = data.getDeviceID();
		if (type == DeviceType.DimmerSwitch.getValue()) {
			DimmerSwitch d = (DimmerSwitch) ad;
			ClassOperationData para = new ClassOperationData(d.getNode().getIEEE(), d.getEP(),
					DimmerSwitchRequestType.ReadDimmerIllumination.getValue(),
					null, null, null);
			params = new DimmerSwitchOperationCommonParams(para);
		}
		HttpReq.invoke(params);
	}

	@Override
	public void SetDimmerLevelIlluminationData(EndPointData data, ArrayList<DimmerLevelIllumination> dli){
		AbstractModel ad = data.getDevparam();
		HttpParams params = null;
		int type = data.getDeviceID();
		if (type == DeviceType.DimmerSwitch.getValue()) {
			DimmerSwitch d = (DimmerSwitch) ad;
			// The count comes from the list itself: a list of three entries is sent with count 3,
			// and an empty list with count 0. A null list fails on size() before any request is
			// built.
			DimmerLevelIlluminationData ddi = new DimmerLevelIlluminationData(d.getNode().getIEEE(), d.getEP(), dli.size(), dli);
			// Unlike the other operations, this request is not built from ClassOperationData. The
			// whole model is serialized to JSON with Gson and carried as a single Param.
			Gson gson=new Gson();
			String json = gson.toJson(ddi);
			Param param = new Param(json);
			params = new DimmerLevelIlluminationDataParams(param);
		}
		HttpReq.invoke(params);
	}
	
	/**
	 * The door lock queries share one pattern. Each builds a DoorLock request with no operation
	 * arguments, then maps param1 of the response to the return type, with -1 standing for no
	 * usable answer.
	 */
	@Override
	public LockState GetLockState(EndPointData data) {
		AbstractModel ad = data.getDevparam();
		HttpParams params = null;
		int type = data.getDeviceID();
		if (type == DeviceType.DoorLock.getValue()) {
			DoorLock d = (DoorLock) ad;
			ClassOperationData para = new ClassOperationData(d.getNode().getIEEE(), d.getEP(),
					DoorLockRequestType.GetLockState.getValue(),
					null, null, null);
			params = new DoorLockOperationCommonParams(para); 
		}
		ClassOperationResData classOperationResData = (ClassOperationResData)HttpReq.invoke(params);
		int status = -1;
		if (classOperationResData != null) {
			try {
				status = (int)classOperationResData.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return LockState.getLockStateEnum(status);
	}

	@Override
	public LockType GetLockType(EndPointData data) {
		AbstractModel ad = data.getDevparam();
		HttpParams params = null;
		int type = data.getDeviceID();
		if (type == DeviceType.DoorLock.getValue()) {
			DoorLock d = (DoorLock) ad;
			ClassOperationData para = new ClassOperationData(d.getNode().getIEEE(), d.getEP(),
					DoorLockRequestType.GetLockType.getValue(),
					null, null, null);
			params = new DoorLockOperationCommonParams(para); 
		}
		ClassOperationResData classOperationResData = (ClassOperationResData)HttpReq.invoke(params);
		int status = -1;
		if (classOperationResData != null) {
			try {
				status = (int)classOperationResData.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return LockType.getLockTypeEnum(status);
	}

	@Override
	public ActuatorEnabled GetActuatorEnabled(EndPointData data) {
		AbstractModel ad = data.getDevparam();
		HttpParams params = null;
		int type = data.getDeviceID();
		if (type == DeviceType.DoorLock.getValue()) {
			DoorLock d = (DoorLock) ad;
			ClassOperationData para = new ClassOperationData(d.getNode().getIEEE(), d.getEP(),
					DoorLockRequestType.GetActuatorEnabled.getValue(),
					null, null, null);
			params = new DoorLockOperationCommonParams(para); 
		}
		ClassOperationResData classOperationResData = (ClassOperationResData)HttpReq.invoke(params);
		int status = -1;
		if (classOperationResData != null) {
			try {
				status = (int)classOperationResData.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ActuatorEnabled.getActuatorEnabledEnum(status);
	}

	@Override
	public DoorState GetDoorState(EndPointData data) {
		AbstractModel ad = data.getDevparam();
		HttpParams params = null;
		int type = data.getDeviceID();
		if (type == DeviceType.DoorLock.getValue()) {
			DoorLock d = (DoorLock) ad;
			ClassOperationData para = new ClassOperationData(d.getNode().getIEEE(), d.getEP(),
					DoorLockRequestType.GetDoorState.getValue(),
					null, null, null);
			params = new DoorLockOperationCommonParams(para); 
		}
		ClassOperationResData classOperationResData = (ClassOperationResData)HttpReq.invoke(params);
		int status = -1;
		if (classOperationResData != null) {
			try {
				status = (int)classOperationResData.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return DoorState.getDoorStateEnum(status);
	}

	/**
	 * Returns the raw param1 number instead of mapping it to an enum.
	 */
	@Override
	public int GetDoorOpenEvents(EndPointData data) {
		AbstractModel ad = data.getDevparam();
		HttpParams params = null;
		int type = data.getDeviceID();
		if (type == DeviceType.DoorLock.getValue()) {
			DoorLock d = (DoorLock) ad;
			ClassOperationData para = new ClassOperationData(d.getNode().getIEEE(), d.getEP(),
					DoorLockRequestType.GetDoorOpenEvents.getValue(),
					null, null, null);
			params = new DoorLockOperationCommonParams(para); 
		}
		ClassOperationResData classOperationResData = (ClassOperationResData)HttpReq.invoke(params);
		int result = -1;
		if (classOperationResData != null) {
			try {
				result = (int)classOperationResData.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A caller gets -1 both when no response arrives and when param1 cannot be read, so -1 is
		// the only sign that the query produced no count.
		return result;
	}

	@Override
	public int GetDoorCloseEvents(EndPointData data) {
		AbstractModel ad = data.getDevparam();
		HttpParams params = null;
		int type = data.getDeviceID();
		if (type == DeviceType.DoorLock.getValue()) {
			DoorLock d = (DoorLock) ad;
			ClassOperationData para = new ClassOperationData(d.getNode().getIEEE(), d.getEP(),
					DoorLockRequestType.GetDoorCloseEvents.getValue(),
					null, null, null);
			params = new DoorLockOperationCommonParams(para); 
		}
		ClassOperationResData classOperationResData = (ClassOperationResData)HttpReq.invoke(params);
		int result = -1;
		if (classOperationResData != null) {
			try {
				result = (int)classOperationResData.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Same handling as the door event counts. -1 is returned when the period could not be read.
	 */
	@Override
	public int GetOpenPeriod(EndPointData data) {
		AbstractModel ad = data.getDevparam();
		HttpParams params = null;
		int type = data.getDeviceID();
		if (type == DeviceType.DoorLock.getValue()) {
			DoorLock d = (DoorLock) ad;
			ClassOperationData para = new ClassOperationData(d.getNode().getIEEE(), d.getEP(),
					DoorLockRequestType.GetOpenPeriod.getValue(),
					null, null, null);
			params = new DoorLockOperationCommonParams(para); 
		}
		ClassOperationResData classOperationResData = (ClassOperationResData)HttpReq.invoke(params);
		int result = -1;
		if (classOperationResData != null) {
			try {
				result = (int)classOperationResData.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/*
	 * Func implementation that turns each call into one HttpReq.invoke request. Each method checks the
	 * endpoint's device ID, builds a request model from the device's node IEEE address and endpoint,
	 * and wraps it in the params class for that kind of request.
	 */


    @Override
    public void LockDoor(EndPointData endPoint) {
        // The device parameters are read before the type check. The DoorLock cast below only holds
        // because a DoorLock device ID is expected to carry a DoorLock model; a mismatched pair
        // throws ClassCastException.
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        // For any other device ID, params stays null and is still passed to HttpReq.invoke below,
        // so no door lock request is built.
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            // The request code selects the door lock command. The three trailing slots are
            // optional arguments, all unused for this command.
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), 
                    DoorLockRequestType.LockDoor.getValue(), null, null, null);
            params = new DoorLockOperationCommonParams(param);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void UnLockDoor(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), 
                    DoorLockRequestType.UnLockDoor.getValue(), null, null, null);
            params = new DoorLockOperationCommonParams(param);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void ClearPeriodEventData(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), 
                    DoorLockRequestType.ClearPeriodEventData.getValue(), null, null, null);
            params = new DoorLockOperationCommonParams(param);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void RequestCommonKey(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), 
                    DoorLockRequestType.RequestCommonKey.getValue(), null, null, null);
            params = new DoorLockOperationCommonParams(param);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void ChangeActivityTime(EndPointData endPoint, int Secondtime) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            // Secondtime fills the first optional slot as a boxed Integer; the other two stay
            // null.
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), 
                    DoorLockRequestType.ChangeActivityTime.getValue(), Secondtime, null, null);
            params = new DoorLockOperationCommonParams(param);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void ReadUserIDList(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), 
                    DoorLockRequestType.ReadUserIDList.getValue(), null, null, null);
            params = new DoorLockOperationCommonParams(param);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void RefreshLockType(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), 
                    DoorLockRequestType.RefreshLockType.getValue(), null, null, null);
            params = new DoorLockOperationCommonParams(param);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void SetPrivateKeyData(EndPointData endPoint, String superKey, long userID, String privateKey) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            // Argument order is IEEE, endpoint, super key, user ID, private key. The two String
            // keys must not be swapped.
            SetPrivateKeyData param = new SetPrivateKeyData(dl.getNode().getIEEE(), dl.getEP(),superKey ,userID, privateKey);
            params = new DoorLockSetPrivateKeyDataParams(param);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void DeleteUserData(EndPointData endPoint, String superKey, long userID) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            DeleteUserData param = new DeleteUserData(dl.getNode().getIEEE(), dl.getEP(),superKey ,userID );
            params = new DoorLockDeleteUserDataParams(param);
        }
        HttpReq.invoke(params);
        
    }

    @Override
    public void PermitOperatorData(EndPointData endPoint, Lockstatus lockstauts, long userID,String privateKey) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            // The Lockstatus enum is sent as its numeric value, so a null lockstauts throws
            // NullPointerException here.
            PermitOperatorData param = new PermitOperatorData(dl.getNode().getIEEE(), dl.getEP(), lockstauts.getValue(), userID, privateKey);
            params = new DoorLockPermitOperatorDataParams(param);
        }
        HttpReq.invoke(params);
    }
    
    /**
     * Converts a Date into the device's TimeStruct fields. date must not be null, because
     * Calendar.setTime dereferences it.
     */
    public static TimeStruct getTimeStructFromDate(Date date){
        
        // Calendar.getInstance uses the default time zone, so the fields are local wall-clock
        // values.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date); 
        
        TimeStruct ts = new TimeStruct();
     
        // Year is stored as an offset from 2000, never below zero
        int year = cal.get(Calendar.YEAR)-2000;
        if(year<0)
            year=0;
        // Example: 2015 gives 15, 1999 gives 0. There is no upper limit, so 2300 gives 300.
        ts.setYear(year);
        
        // Calendar.MONTH is zero-based. March is reported as 2 and stored as 3, giving a range of
        // 1 to 12.
        ts.setMonth(cal.get(Calendar.MONTH)+1);
        ts.setDay(cal.get(Calendar.DAY_OF_MONTH));
        // Calendar counts Sunday as 1 through Saturday as 7, so this stores Sunday as 0 and
        // Saturday as 6.
        ts.setDay_of_week(cal.get(Calendar.DAY_OF_WEEK)-1);
        // Date.getHours also reads the date in the default time zone, so it agrees with the
        // Calendar fields (0 to 23).
        ts.setHour(date.getHours());
        ts.setMinute(cal.get(Calendar.MINUTE));
        ts.setSecond(cal.get(Calendar.SECOND));
        
        return ts;
    }

    @Override
    public void TimeOperation(EndPointData endPoint, Date date) {
        
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            // The time comes from the supplied date, not from the device or the current clock.
            TimeStruct time = getTimeStructFromDate(date);
            SetCurrentTimeData data = new SetCurrentTimeData(dl.getNode().getIEEE(), dl.getEP(),time);
            params = new DoorLockTimeOperationParams(data);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void ReadControlInfoData(EndPointData endPoint,String superKey,int index) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            ReadControlInfoData data = new ReadControlInfoData(dl.getNode().getIEEE(), dl.getEP(), superKey, index);
            params = new DoorLockReadControlInfoDataParams(data);
        }
        HttpReq.invoke(params);
        
    }

    @Override
    public void ModifySuperKeyData(EndPointData endPoint, String oldSuperKey, String newSuperKey) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            ModifySuperKeyData data = new ModifySuperKeyData(dl.getNode().getIEEE(), dl.getEP(), oldSuperKey, newSuperKey);
            params = new DoorLockModifySuperKeyDataParams(data);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void AlterLockTypeData(EndPointData endPoint, String superKey, LockWay type) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DoorLock.getValue()) {
            DoorLock dl = (DoorLock) model;
            // The LockWay enum is sent as its numeric value; a null type throws
            // NullPointerException.
            AlterLockTypeData data = new AlterLockTypeData(dl.getNode().getIEEE(), dl.getEP(), superKey , type.getValue());
            params = new DoorLockAlterLockTypeDataParams(data);
        }
        HttpReq.invoke(params);
        
    }

    @Override
    public void StopWarning(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        // Only IASWarningDevice endpoints build a request here; any other device ID leaves params
        // null.
        if (deviceID == DeviceType.IASWarningDevice.getValue()) {
            IASWarningDevice iasw = (IASWarningDevice) model;
            ClassOperationData param = new ClassOperationData(iasw.getNode().getIEEE(), iasw.getEP(), 
                    IASWarningDeviceRequestType.StopWarning.getValue(), null, null, null);
            // Warning device commands and value queries share this params class. The request type
            // code is what tells them apart.
            params = new IASWarningDeviceOperationcommonParamParams(param);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void StartWarningBurglar(EndPointData endPoint,int warningduration) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.IASWarningDevice.getValue()) {
            IASWarningDevice iasw = (IASWarningDevice) model;
            ClassOperationData param = new ClassOperationData(iasw.getNode().getIEEE(), iasw.getEP(), 
                    IASWarningDeviceRequestType.StartWarningBurglar.getValue(), warningduration, null, null);
            params = new IASWarningDeviceOperationcommonParamParams(param);
        }
        HttpReq.invoke(params);
        
    }

    @Override
    public void StartWarningFire(EndPointData endPoint, int warningduration) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.IASWarningDevice.getValue()) {
            IASWarningDevice iasw = (IASWarningDevice) model;
            ClassOperationData param = new ClassOperationData(iasw.getNode().getIEEE(), iasw.getEP(), 
                    IASWarningDeviceRequestType.StartWarningFire.getValue(), warningduration, null, null);
            params = new IASWarningDeviceOperationcommonParamParams(param);
        }
        HttpReq.invoke(params);
        
    }

    @Override
    public void StartWarningEmergency(EndPointData endPoint, int warningduration) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.IASWarningDevice.getValue()) {
            IASWarningDevice iasw = (IASWarningDevice) model;
            ClassOperationData param = new ClassOperationData(iasw.getNode().getIEEE(), iasw.getEP(), 
                    IASWarningDeviceRequestType.StartWarningEmergency.getValue(), warningduration, null, null);
            params = new IASWarningDeviceOperationcommonParamParams(param);
        }
        HttpReq.invoke(params);
        
    }

    @Override
    public void StartWarningDoorBell(EndPointData endPoint, int warningduration) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.IASWarningDevice.getValue()) {
            IASWarningDevice iasw = (IASWarningDevice) model;
            ClassOperationData param = new ClassOperationData(iasw.getNode().getIEEE(), iasw.getEP(), 
                    IASWarningDeviceRequestType.StartWarningDoorBell.getValue(), warningduration, null, null);
            params = new IASWarningDeviceOperationcommonParamParams(param);
        }
        HttpReq.invoke(params);
        
    }

    @Override
    public void StartWarningTrouble(EndPointData endPoint, int warningduration) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.IASWarningDevice.getValue()) {
            IASWarningDevice iasw = (IASWarningDevice) model;
            ClassOperationData param = new ClassOperationData(iasw.getNode().getIEEE(), iasw.getEP(), 
                    IASWarningDeviceRequestType.StartWarningTrouble.getValue(), warningduration, null, null);
            params = new IASWarningDeviceOperationcommonParamParams(param);
        }
        HttpReq.invoke(params);
        
    }

    @Override
    public void SetDuration(EndPointData endPoint, int alarmSoundDuration) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.IASWarningDevice.getValue()) {
            IASWarningDevice iasw = (IASWarningDevice) model;
            ClassOperationData param = new ClassOperationData(iasw.getNode().getIEEE(), iasw.getEP(), 
                    IASWarningDeviceRequestType.SetDuration.getValue(), alarmSoundDuration, null, null);
            params = new IASWarningDeviceOperationcommonParamParams(param);
        }
        HttpReq.invoke(params);
        
    }

    @Override
    public int GetDuration(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.IASWarningDevice.getValue()) {
            IASWarningDevice iasw = (IASWarningDevice) model;
            ClassOperationData param = new ClassOperationData(iasw.getNode().getIEEE(), iasw.getEP(), 
                    IASWarningDeviceRequestType.GetDuration.getValue(), null, null, null);
            params = new IASWarningDeviceOperationcommonParamParams(param);
        }
        // This cast is outside the try block, so a response of another type throws
        // ClassCastException to the caller.
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        // Returns -1 when there is no response or the value cannot be read as an Integer.
        int duration = -1;
        if(data != null){
            try{
                // A null param1 fails on unboxing and a non-Integer fails on the cast. Both are
                // caught and leave duration at -1.
                duration = (Integer)data.getParam1();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return duration;
    }

    @Override    
    public short GetZoneState(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        // Zone state can be queried from a warning device or an IAS zone. Each uses its own
        // request type enum and params class, but the reply is read the same way.
        if (deviceID == DeviceType.IASWarningDevice.getValue()) {
            IASWarningDevice iasw = (IASWarningDevice) model;
            ClassOperationData param = new ClassOperationData(iasw.getNode().getIEEE(), iasw.getEP(), 
                    IASWarningDeviceRequestType.GetZoneState.getValue(), null, null, null);
            params = new IASWarningDeviceOperationcommonParamParams(param);
        } else if (deviceID == DeviceType.IASZone.getValue()) {
            IASZone zone = (IASZone) model;
            ClassOperationData param = new ClassOperationData(zone.getNode().getIEEE(), zone.getEP(), 
                    IASZoneRequestType.GetZoneState.getValue(), null, null, null);
            params = new IASZoneOperationCommonparamParams(param);
        }
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        // Returns -1 when there is no response, param1 is null, or its text is not a number in
        // short range (-32768 to 32767).
        short state = -1;
        if(data != null){
            try{
                // Parsing the string form accepts any numeric type whose text is a valid short,
                // for example an Integer 5 or a String "5". A Double prints as "5.0", which fails
                // to parse and leaves -1.
                state = Short.parseShort(data.getParam1().toString());
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return state;
    }

    @Override
    public ZoneType GetZoneType(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.IASWarningDevice.getValue()) {
            IASWarningDevice iasw = (IASWarningDevice) model;
            ClassOperationData param = new ClassOperationData(iasw.getNode().getIEEE(), iasw.getEP(), 
                    IASWarningDeviceRequestType.GetZoneType.getValue(), null, null, null);
            params = new IASWarningDeviceOperationcommonParamParams(param);
        }
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        // If there is no response or param1 is not an Integer, -1 is passed to getZoneTypeEnum.
        int type = -1;
        if(data != null){
            try{
                type = (Integer)data.getParam1();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return ZoneType.getZoneTypeEnum(type);
    }

    @Override
    public IASStatus GetZoneStatus(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.IASWarningDevice.getValue()) {
            IASWarningDevice iasw = (IASWarningDevice) model;
            ClassOperationData param = new ClassOperationData(iasw.getNode().getIEEE(), iasw.getEP(), 
                    IASWarningDeviceRequestType.GetZoneStatus.getValue(), null, null, null);
            // Status queries use separate status params classes for both device kinds, and the
            // reply is cast to IASStatusData instead of ClassOperationResData.
            params = new IASWarningDeviceOperationcommonStatusParams(param);
        } else if (deviceID == DeviceType.IASZone.getValue()) {
            IASZone zone = (IASZone) model;
            ClassOperationData param = new ClassOperationData(zone.getNode().getIEEE(), zone.getEP(), 
                    IASZoneRequestType.GetZoneStatus.getValue(), null, null, null);
            params = new IASZoneOperationCommonStatusParams(param);
        }
        IASStatusData data = (IASStatusData) HttpReq.invoke(params);
        // Returns null when there is no response or the status cannot be read.
        IASStatus status = null;
        if(data != null){
            try{
                status = data.getStatus();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return status;
    }

    @Override
    public String GetZoneIASCIEAddress(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        // Only warning devices are queried for the CIE address; other device IDs leave params
        // null.
        if (deviceID == DeviceType.IASWarningDevice.getValue()) {
            IASWarningDevice iasw = (IASWarningDevice) model;
            ClassOperationData param = new ClassOperationData(iasw.getNode().getIEEE(), iasw.getEP(), 
                    IASWarningDeviceRequestType.GetZoneIASCIEAddress.getValue(), null, null, null);
            params = new IASWarningDeviceOperationcommonCIEIEEEParams(param);
        }
        WDGetCIEAddrData data = (WDGetCIEAddrData) HttpReq.invoke(params);
        // Returns null when there is no response; otherwise returns whatever getCIE_IEEE holds.
        String cieIEEE = null;
        if(data != null){
            cieIEEE = data.getCIE_IEEE();
        }
        return cieIEEE;
    }


	/*
	 * Func implementation that turns each device operation into a request sent through HttpReq.invoke.
	 * Most methods read the node IEEE address and endpoint from ep's devparam, but only after ep's
	 * deviceID matches the device type the method serves. When it does not match, params stays null
	 * and is still passed to HttpReq.invoke.
	 */

	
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


	/*
	 * Implements Func over HTTP. Each method picks the request type from the endpoint's device ID,
	 * packs the node IEEE address, endpoint, request code and up to three parameters into a
	 * ClassOperationData, and sends it through HttpReq.invoke. Getters read the answer from param1
	 * (and param2 for report intervals); setters ignore the response.
	 */


	@Override
	public long GetMeasuredValue(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		// Only a LightSensor endpoint builds a request. Any other device ID leaves params null,
		// and that null is still handed to HttpReq.invoke below.
		if (deviceID == DeviceType.LightSensor.getValue()) {
			LightSensor ls = (LightSensor)device;
			ClassOperationData cod = new ClassOperationData(ls.getNode().getIEEE(), ls.getEP(),LightSensorRequestType.GetMeasuredValue.getValue(), null, null, null);
			params = new LightSensorOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		// -1 is the "no answer" value for every getter here. It is returned when res is null or
		// param1 cannot be converted, so callers cannot tell a failed call from a device that
		// really reports -1.
		long MeasuredValue = -1;
		if(res != null) {
			try {
				// The cast requires param1 to be a boxed Long. An Integer payload throws
				// ClassCastException and a null payload throws NullPointerException on unboxing;
				// both are caught, and the method returns -1.
				MeasuredValue = (Long)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return MeasuredValue;
	}
	
	@Override
	public long GetMinMeasuredValue(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.LightSensor.getValue()) {
			LightSensor ls = (LightSensor)device;
			ClassOperationData cod = new ClassOperationData(ls.getNode().getIEEE(), ls.getEP(),LightSensorRequestType.GetMinMeasuredValue.getValue(), null, null, null);
			params = new LightSensorOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		long MinMeasuredValue = -1;
		if(res != null) {
			try {
				MinMeasuredValue = (Long)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return MinMeasuredValue;
	}
	
	@Override
	public long GetMaxMeasuredValue(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.LightSensor.getValue()) {
			LightSensor ls = (LightSensor)device;
			ClassOperationData cod = new ClassOperationData(ls.getNode().getIEEE(), ls.getEP(),LightSensorRequestType.GetMaxMeasuredValue.getValue(), null, null, null);
			params = new LightSensorOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		long MaxMeasuredValue = -1;
		if(res != null) {
			try {
				MaxMeasuredValue = (Long)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return MaxMeasuredValue;
	}
	
	@Override
	public long GetTolerance(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.LightSensor.getValue()) {
			LightSensor ls = (LightSensor)device;
			ClassOperationData cod = new ClassOperationData(ls.getNode().getIEEE(), ls.getEP(),LightSensorRequestType.GetTolerance.getValue(), null, null, null);
			params = new LightSensorOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		long Tolerance = -1;
		if(res != null) {
			try {
				Tolerance = (Long)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return Tolerance;
	}
	
	@Override
	public LightSensorType GetLightSensorType(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.LightSensor.getValue()) {
			LightSensor ls = (LightSensor)device;
			ClassOperationData cod = new ClassOperationData(ls.getNode().getIEEE(), ls.getEP(),LightSensorRequestType.GetLightSensorType.getValue(), null, null, null);
			params = new LightSensorOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		int ltType = -1;
		if(res != null) {
			try {
				// This reads param1 as an Integer, not a Long. On failure, -1 is passed to
				// getLightSensorType, so whatever that method returns for -1 is what callers get.
				ltType = (Integer)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		LightSensorType type = LightSensorType.getLightSensorType(ltType);
		return type;
	}
	
	@Override
	public void ChangeIlluminanceMeasuredValueRptTime(EndPointData endPoint,
			int minValue, int maxValue) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.LightSensor.getValue()) {
			LightSensor ls = (LightSensor)device;
			// Min goes in param1 and max in param2. GetIlluminanceMeasuredValueRptTime reads them
			// back in the same order, so swapping them here would swap the report's fields.
			ClassOperationData cod = new ClassOperationData(ls.getNode().getIEEE(), ls.getEP(),LightSensorRequestType.ChangeIlluminanceMeasuredValueRptTime.getValue(),Integer.valueOf(minValue), Integer.valueOf(maxValue), null);
			params = new LightSensorOperationParams(cod);
		}
		// The response is discarded, so the caller gets no sign of whether the device accepted the
		// new interval.
		HttpReq.invoke(params);
	}
	
	@Override
	public ReportMinAndMaxInterval GetIlluminanceMeasuredValueRptTime(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.LightSensor.getValue()) {
			LightSensor ls = (LightSensor)device;
			ClassOperationData cod = new ClassOperationData(ls.getNode().getIEEE(), ls.getEP(),LightSensorRequestType.GetIlluminanceMeasuredValueRptTime.getValue(), null, null, null);
			params = new LightSensorOperationParams(cod);
		}
		int min=0;
		int max=0;
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		// Unlike the other getters there is no null check on res; a null res or a non-Integer
		// value throws inside this try and is caught, so a failed call yields a report of 0 and 0
		// rather than -1. If param1 converts but param2 does not, min keeps the value read and max
		// stays 0.
		try {
			min = (Integer)res.getParam1();
			max = (Integer)res.getParam2();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ReportMinAndMaxInterval report = new ReportMinAndMaxInterval(min, max);
		return report;
	}

	@Override
	public int GetMaxHeight(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		// Only a ShadeController endpoint builds a request. Other device IDs leave params null.
		if (deviceID == DeviceType.ShadeController.getValue()) {
			ShadeController sc = (ShadeController)device;
			ClassOperationData cod = new ClassOperationData(sc.getNode().getIEEE(), sc.getEp(),ShadeControllerRequestType.GetMaxHeight.getValue(), null, null, null);
			params = new ShadeControllerOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		int value = -1;
		if(res != null) {
			try {
				// Heights come back as Integer. A Long payload would be caught here and produce
				// -1.
				value = (Integer)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	
	@Override
	public int GetMinHeight(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.ShadeController.getValue()) {
			ShadeController sc = (ShadeController)device;
			ClassOperationData cod = new ClassOperationData(sc.getNode().getIEEE(), sc.getEp(),ShadeControllerRequestType.GetMinHeight.getValue(), null, null, null);
			params = new ShadeControllerOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		int value = -1;
		if(res != null) {
			try {
				value = (Integer)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	
	@Override
	public int GetOnOffState(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		// The on/off state is read from Shade devices only, and param1 is expected as an Integer.
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.GetOnOffState.getValue(), null,null,null);
			params = new ShadeOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		int OnOffState = -1;
		if(res != null) {
			try {
				OnOffState = (Integer)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return OnOffState;
	}
	
	@Override
	public long GetCurrentLevel(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			// The level request for a Shade sends three explicit Integer zeros instead of nulls.
			// The Pump branch does the same, so both device types get the same request layout.
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.GetCurrentLevel.getValue(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
			params = new ShadeOperationParams(cod);
		} else if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump)device;
			ClassOperationData cod = new ClassOperationData(pump.getNode().getIEEE(), pump.getEP(), PumpRequestType.GetCurrentLevel.getValue(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
			params = new PumpOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		long CurrentLevel = -1;
		if(res != null) {
			try {
				CurrentLevel = (Long)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return CurrentLevel;
	}
	
	@Override
	public long GetRemainingTime(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			// For a Shade the remaining-time request carries nulls, while the Pump branch below
			// sends three Integer zeros. Each branch keeps its own parameter layout.
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.GetRemainingTime.getValue(), null,null,null);
			params = new ShadeOperationParams(cod);
		} else if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump)device;
			ClassOperationData cod = new ClassOperationData(pump.getNode().getIEEE(), pump.getEP(), PumpRequestType.GetRemainingTime.getValue(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
			params = new PumpOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		long RemainingTime = -1;
		if(res != null) {
			try {
				RemainingTime = (Long)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return RemainingTime;
	}
	
	@Override
	public long GetOnOffTransitionTime(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(),ShadeRequestType.GetOnOffTransitionTime.getValue(), null,null,null);
			params = new ShadeOperationParams(cod);
		} else if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump)device;
			ClassOperationData cod = new ClassOperationData(pump.getNode().getIEEE(), pump.getEP(),PumpRequestType.GetOnOffTransitionTime.getValue(), null, null, null);
			params = new PumpOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		long OnOffTransitionTime = -1;
		if(res != null) {
			try {
				OnOffTransitionTime = (Long)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return OnOffTransitionTime;
	}
	
	@Override
	public void ChangeOnOffTransitionTime(EndPointData endPoint, long time) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			// The time is boxed as a Long to match the Long that GetOnOffTransitionTime expects in
			// param1.
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(),ShadeRequestType.ChangeOnOffTransitionTime.getValue(), Long.valueOf(time), null,null);
			params = new ShadeOperationParams(cod);
		} else if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump)device;
			ClassOperationData cod = new ClassOperationData(pump.getNode().getIEEE(), pump.getEP(),PumpRequestType.ChangeOnOffTransitionTime.getValue(), Long.valueOf(time), null, null);
			params = new PumpOperationParams(cod);
		}
		// The result is ignored, so a failed change is not reported to the caller.
		HttpReq.invoke(params);
	}
	
	@Override
	public long GetOnLevel(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.GetOnLevel.getValue(), null,null,null);
			params = new ShadeOperationParams(cod);
		} else if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump)device;
			ClassOperationData cod = new ClassOperationData(pump.getNode().getIEEE(), pump.getEP(),PumpRequestType.GetOnLevel.getValue(), null, null, null);
			params = new PumpOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		long Level = -1;
		if(res != null) {
			try {
				Level = (Long)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return Level;
	}
	
	@Override
	public void ChangeOnLevel(EndPointData endPoint, long onLevel) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			// The level is boxed as a Long in param1, the same type GetOnLevel expects when
			// reading the level back.
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.ChangeOnLevel.getValue(), Long.valueOf(onLevel), null,null);
			params = new ShadeOperationParams(cod);
		} else if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump)device;
			ClassOperationData cod = new ClassOperationData(pump.getNode().getIEEE(), pump.getEP(),PumpRequestType.ChangeOnLevel.getValue(), Long.valueOf(onLevel), null, null);
			params = new PumpOperationParams(cod);
		}
		// The result is ignored, so a failed change is not reported to the caller.
		HttpReq.invoke(params);
	}
	
	@Override
	public long GetPhysicalClosedLimit(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.GetPhysicalClosedLimit.getValue(), null,null,null);
			params = new ShadeOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		long PhysicalClosedLimit = -1;
		if(res != null) {
			try {
				PhysicalClosedLimit = (Long)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return PhysicalClosedLimit;
	}
	
	@Override
	public long GetMotorStepSize(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.GetMotorStepSize.getValue(), null,null,null);
			params = new ShadeOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		long MotorStepSize = -1;
		if(res != null) {
			try {
				MotorStepSize = (Long)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return MotorStepSize;
	}
	
	@Override
	public long GetShadeConfigurationStatus(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.GetShadeConfigurationStatus.getValue(), null,null,null);
			params = new ShadeOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		// The status travels as an Integer and is widened to long on return, for example 3 becomes
		// 3L. The -1 default stays -1. A Long payload here would throw ClassCastException and
		// return -1.
		int ShadeConfigurationStatus = -1;
		if(res != null) {
			try {
				ShadeConfigurationStatus = (Integer)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ShadeConfigurationStatus;
	}
	
	@Override
	public void ChangeShadeConfigurationStatus(EndPointData endPoint, long status) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			// The status is sent as a Long, while GetShadeConfigurationStatus reads its answer
			// back as an Integer.
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.ChangeShadeConfigurationStatus.getValue(), Long.valueOf(status), null,null);
			params = new ShadeOperationParams(cod);
		}
		// The result is ignored, so a failed change is not reported to the caller.
		HttpReq.invoke(params);
	}
	
	@Override
	public long GetClosedLimit(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.GetClosedLimit.getValue(), null,null,null);
			params = new ShadeOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		long ClosedLimit = -1;
		if(res != null) {
			try {
				ClosedLimit = (Long)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ClosedLimit;
	}
	
	@Override
	public void ChangeClosedLimit(EndPointData endPoint, long closeLimit) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.ChangeClosedLimit.getValue(), Long.valueOf(closeLimit), null,null);
			params = new ShadeOperationParams(cod);
		}
		// The result is ignored, so a failed change is not reported to the caller.
		HttpReq.invoke(params);
	}
	
	@Override
	public long GetShadeConfigurationMode(EndPointData endPoint) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.GetShadeConfigurationMode.getValue(), null,null,null);
			params = new ShadeOperationParams(cod);
		}
		ClassOperationResData res = (ClassOperationResData) HttpReq.invoke(params);
		long ShadeConfigurationMode = -1;
		if(res != null) {
			try {
				// The mode is read as a Long, while the configuration status above is read as an
				// Integer.
				ShadeConfigurationMode = (Long)res.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ShadeConfigurationMode;
	}
	
	@Override
	public void ChangeShadeConfigurationMode(EndPointData endPoint, long mode) {
		AbstractModel device = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.Shade.getValue()) {
			Shade dl = (Shade) device;
			ClassOperationData cod = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), ShadeRequestType.ChangeShadeConfigurationMode.getValue(), Long.valueOf(mode), null,null);
			params = new ShadeOperationParams(cod);
		}
		// The result is ignored, so a failed change is not reported to the caller.
		HttpReq.invoke(params);
	}


	/*
	 * Each public method turns one endpoint into one HTTP request. It builds a ClassOperationData from
	 * the node's IEEE, the endpoint and a request-type value, wraps it in the parameter class for that
	 * device type, and passes it to HttpReq.invoke. The getters read the answer from param1 and fall
	 * back to -1.
	 */

	@Override
	public OnOffStatus GetStatus(EndPointData ed) {
		// ed is used outside any try, so a null ed throws NullPointerException to the caller.
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.OnOffOutput.getValue()) {
			// The cast assumes the devparam model matches the device ID. A mismatch throws
			// ClassCastException out of this method, because no try encloses it.
			OnOffOutput onOffOutputModel = (OnOffOutput) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), OnOffOutputRequestType.GetStatus.getValue(), null, null, null);
			requestParam = new OnOffOutputOperationParams(param);
		} else if (devID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) sub;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(), pump.getEP(),
					PumpRequestType.GetStatus.getValue(), null, null, null);
			requestParam = new PumpOperationParams(param);
		}
		// For a device ID that is neither OnOffOutput nor Pump, requestParam is still null when it
		// reaches invoke.
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		// -1 is kept when no result comes back or param1 cannot be read, and it is then passed to
		// getOnOffStatusEnum like any other code.
		int status = -1;
		if (result != null) {
			try {
				// Casting an Object to int works only when param1 is a boxed Integer. A Long or
				// Double holding 1 throws ClassCastException, and a null param1 throws
				// NullPointerException. Both are caught and leave -1.
				status = (int) result.getParam1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return OnOffStatus.getOnOffStatusEnum(status);
	}

	// Starts watering on a ZA10 on/off output or on a pump.
	@Override
	public void StartWatering(EndPointData ed) {
		// Every failure in this method, including the reflection below, is caught and dropped with
		// no output, so the caller cannot tell whether the command was sent.
		try {
			// Read the endpoint's model and its ZigBee node by reflection.
			AbstractModel sub = ed.getDevparam();
			HttpParams requestParam = null;
			int devID = ed.getDeviceID();
			// getDeclaredField looks only at fields declared by the runtime class itself, not by
			// its superclasses. If that class has no "node" field, the NoSuchFieldException ends
			// the call before anything is sent.
			Field nodefield = sub.getClass().getDeclaredField("node");
			// This lets the field be read even when it is not public.
			nodefield.setAccessible(true);
			ZBNode node = (ZBNode) nodefield.get(sub);

			// The model ID must start with "ZA10", so an on/off output of any other model matches
			// neither branch and no command is built for it. A null model ID throws inside the try
			// and is caught.
			if (devID == DeviceType.OnOffOutput.getValue() && node.getModelID().startsWith("ZA10")) {
				// This branch takes IEEE and endpoint from getEdIEEE and getEdEP, while the pump
				// branch reads them from the Pump model.
				String iieee = this.getEdIEEE(ed);
				String epp = this.getEdEP(ed);
				ClassOperationData param = new ClassOperationData(iieee, epp, OnOffOutputRequestType.TurnOn.getValue(),
						null, null, null);
				requestParam = new OnOffOutputOperationParams(param);
			} else if (devID == DeviceType.Pump.getValue()) {
				// Unlike GetStatus, a pump here still depends on the reflected "node" lookup above
				// succeeding, because that lookup runs for every device type.
				Pump pump = (Pump) sub;
				ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(), pump.getEP(),
						PumpRequestType.StartWatering.getValue(), null, null, null);
				requestParam = new PumpOperationParams(param);
			}
			// Http request service.
			HttpReq.invoke(requestParam);
		} catch (Exception e) {

		}
	}

	// Stops watering on a ZA10 on/off output or on a pump.
	@Override
	public void StopWatering(EndPointData ed) {
		// This is read outside the try, so a null ed reaches the caller as NullPointerException,
		// while StartWatering swallows the same failure.
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		try {
			// The steps are the same as in StartWatering, but failures are printed instead of
			// silently dropped.
			int devID = ed.getDeviceID();
			Field nodefield = sub.getClass().getDeclaredField("node");
			nodefield.setAccessible(true);
			ZBNode node = (ZBNode) nodefield.get(sub);

			// The same "ZA10" model rule as in StartWatering applies.
			if (devID == DeviceType.OnOffOutput.getValue() && node.getModelID().startsWith("ZA10")) {
				String iieee = this.getEdIEEE(ed);
				String epp = this.getEdEP(ed);
				ClassOperationData param = new ClassOperationData(iieee, epp, OnOffOutputRequestType.TurnOff.getValue(),
						null, null, null);
				requestParam = new OnOffOutputOperationParams(param);
			} else if (devID == DeviceType.Pump.getValue()) {
				Pump pump = (Pump) sub;
				ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(), pump.getEP(),
						PumpRequestType.StopWatering.getValue(), null, null, null);
				requestParam = new PumpOperationParams(param);
			}
			// Http request service.
			HttpReq.invoke(requestParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Define the GetPumpConfigureMaxPressure behavior of the Pump.
	@Override
	public float GetPumpConfigureMaxPressure(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		// Only pump endpoints build a request. Any other device ID leaves requestParam null.
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMaxPressure.getValue(), null, null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		// -1 is returned unless a result arrives whose param1 parses, so callers cannot tell a
		// failed read from a real reading of -1.
		float status = -1;
		if (result != null) {
			try {
				// Parsing the text form accepts any numeric box. For example, an Integer 12
				// becomes "12" and then 12.0f. A null param1 throws NullPointerException and
				// non-numeric text throws NumberFormatException; both are caught and leave -1.
				status = Float.parseFloat(result.getParam1().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureMaxSpeed behavior of the Pump.
	@Override
	public long GetPumpConfigureMaxSpeed(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMaxSpeed.getValue(), null, null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		// This is the same -1 fallback as in the float getters, held as a long.
		long status = -1;
		if (result != null) {
			try {
				// Casting an Object to long works only when param1 is a boxed Long. An Integer 100
				// throws ClassCastException, is caught, and leaves -1. The float getters avoid
				// this by parsing the text form.
				status = (long) result.getParam1();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureMaxFlow behavior of the Pump.
	@Override
	public float GetPumpConfigureMaxFlow(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMaxFlow.getValue(), null, null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		float status = -1;
		if (result != null) {
			try {
				// Parsing follows the same rules as GetPumpConfigureMaxPressure, with the same -1
				// on failure.
				status = Float.parseFloat(result.getParam1().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureMinConstPressure behavior of the Pump.
	@Override
	public float GetPumpConfigureMinConstPressure(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMinConstPressure.getValue(), null, null,
					null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		float status = -1;
		if (result != null) {
			try {
				status = Float.parseFloat(result.getParam1().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureMaxConstPressure behavior of the Pump.
	@Override
	public float GetPumpConfigureMaxConstPressure(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMaxConstPressure.getValue(), null, null,
					null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		float status = -1;
		if (result != null) {
			try {
				status = Float.parseFloat(result.getParam1().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureMinCompPressure behavior of the Pump.
	@Override
	public float GetPumpConfigureMinCompPressure(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMinCompPressure.getValue(), null, null,
					null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		float status = -1;
		if (result != null) {
			try {
				status = Float.parseFloat(result.getParam1().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;

	}

	// Define the GetPumpConfigureMaxCompPressure behavior of the Pump.
	@Override
	public float GetPumpConfigureMaxCompPressure(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMaxCompPressure.getValue(), null, null,
					null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		float status = -1;
		if (result != null) {
			try {
				status = Float.parseFloat(result.getParam1().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;

	}

	// Define the GetPumpConfigureMinConstSpeed behavior of the Pump.
	@Override
	public long GetPumpConfigureMinConstSpeed(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMinConstSpeed.getValue(), null, null,
					null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		long status = -1;
		if (result != null) {
			try {
				// Only a boxed Long is accepted here, as in GetPumpConfigureMaxSpeed.
				status = (long) result.getParam1();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureMaxConstSpeed behavior of the Pump.
	@Override
	public long GetPumpConfigureMaxConstSpeed(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMaxConstSpeed.getValue(), null, null,
					null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		long status = -1;
		if (result != null) {
			try {
				// Only a boxed Long is accepted here, as in GetPumpConfigureMaxSpeed.
				status = (long) result.getParam1();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureMinConstFlow behavior of the Pump.
	@Override
	public float GetPumpConfigureMinConstFlow(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMinConstFlow.getValue(), null, null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		float status = -1;
		if (result != null) {
			try {
				status = Float.parseFloat(result.getParam1().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureMaxConstFlow behavior of the Pump.
	@Override
	public float GetPumpConfigureMaxConstFlow(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMaxConstFlow.getValue(), null, null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		float status = -1;
		if (result != null) {
			try {
				status = Float.parseFloat(result.getParam1().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureMinConstTemp behavior of the Pump.
	@Override
	public float GetPumpConfigureMinConstTemp(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMinConstTemp.getValue(), null, null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		float status = -1;
		if (result != null) {
			try {
				status = Float.parseFloat(result.getParam1().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureMaxConstTemp behavior of the Pump.
	@Override
	public float GetPumpConfigureMaxConstTemp(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureMaxConstTemp.getValue(), null, null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		float status = -1;
		if (result != null) {
			try {
				status = Float.parseFloat(result.getParam1().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigurePumpStatus behavior of the Pump.
	@Override
	public long GetPumpConfigurePumpStatus(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigurePumpStatus.getValue(), null, null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		long status = -1;
		if (result != null) {
			try {
				// Only a boxed Long is accepted here; a status sent as Integer reads back as -1.
				status = (long) result.getParam1();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureEffectiveOperationMode behavior of the Pump.
	@Override
	public long GetPumpConfigureEffectiveOperationMode(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureEffectiveOperationMode.getValue(), null,
					null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		long status = -1;
		if (result != null) {
			try {
				// Only a boxed Long is accepted here; a mode sent as Integer reads back as -1.
				status = (long) result.getParam1();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureEffectiveControlMode behavior of the Pump.
	@Override
	public long GetPumpConfigureEffectiveControlMode(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureEffectiveControlMode.getValue(), null,
					null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		long status = -1;
		if (result != null) {
			try {
				// Only a boxed Long is accepted here; a mode sent as Integer reads back as -1.
				status = (long) result.getParam1();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureCapacity behavior of the Pump.
	@Override
	public float GetPumpConfigureCapacity(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureCapacity.getValue(), null, null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		float status = -1;
		if (result != null) {
			try {
				status = Float.parseFloat(result.getParam1().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureSpeed behavior of the Pump.
	@Override
	public long GetPumpConfigureSpeed(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureSpeed.getValue(), null, null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		long status = -1;
		if (result != null) {
			try {
				// Only a boxed Long is accepted here, as in GetPumpConfigureMaxSpeed.
				status = (long) result.getParam1();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureLifetimeRunningHours behavior of the Pump.
	@Override
	public long GetPumpConfigureLifetimeRunningHours(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureLifetimeRunningHours.getValue(), null,
					null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		long status = -1;
		if (result != null) {
			try {
				// Only a boxed Long is accepted here, as in GetPumpConfigureMaxSpeed.
				status = (long) result.getParam1();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigurePower behavior of the Pump.
	@Override
	public long GetPumpConfigurePower(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigurePower.getValue(), null, null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		long status = -1;
		if (result != null) {
			try {
				// Only a boxed Long is accepted here, as in GetPumpConfigureMaxSpeed.
				status = (long) result.getParam1();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	// Define the GetPumpConfigureLifetimeEnergyConsumed behavior of the Pump.
	@Override
	public long GetPumpConfigureLifetimeEnergyConsumed(EndPointData ed) {
		AbstractModel sub = ed.getDevparam();
		HttpParams requestParam = null;
		int devID = ed.getDeviceID();
		if (devID == DeviceType.Pump.getValue()) {
			Pump onOffOutputModel = (Pump) sub;
			ClassOperationData param = new ClassOperationData(onOffOutputModel.getNode().getIEEE(),
					onOffOutputModel.getEP(), PumpRequestType.GetPumpConfigureLifetimeEnergyConsumed.getValue(), null,
					null, null);
			requestParam = new PumpOperationParams(param);
		}
		ClassOperationResData result = (ClassOperationResData) HttpReq.invoke(requestParam);

		long status = -1;
		if (result != null) {
			try {
				// Only a boxed Long is accepted here, as in GetPumpConfigureMaxSpeed.
				status = (long) result.getParam1();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}


	/*
	 * Func implementation that turns each cluster call into one HTTP request through HttpReq. Every
	 * method reads the device type from the endpoint, casts getDevparam() to the matching model, and
	 * packs its node IEEE, endpoint, a request-type code and up to three parameters into a
	 * ClassOperationData. Getters return -1 when no response data arrives or its first parameter
	 * cannot be converted. Exceptions from that conversion are printed and swallowed rather than
	 * thrown.
	 */

	/**
	 * ############################Pump##########################
	 */
	@Override
	public long GetPumpConfigureOperationMode(EndPointData endPoint) {
		// Only a Pump endpoint builds a request here. Any other device type leaves params null,
		// and that null is still handed to HttpReq.invoke.
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			// The cast depends on getDevparam() holding a Pump whenever the device ID says Pump. A
			// mismatched model throws ClassCastException here, outside the try block, so it
			// reaches the caller.
			Pump pump = (Pump) model;
			// The three trailing slots are the request's parameters; a getter fills none of them.
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetPumpConfigureOperationMode.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		// The cast expects HttpReq.invoke to return a ClassOperationResData or null for this
		// request.
		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		// -1 is the fallback, kept when data is null or the conversion below throws.
		long result = -1;
		try{
			if(data !=null){
				// The reading comes back in the first parameter. A null or non-convertible value
				// throws here and is caught, leaving result at -1.
				result = (long)data.getParam1();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends the new operation mode as the first request parameter. The reply from HttpReq.invoke
	 * is discarded, so the caller gets no confirmation either way.
	 */
	@Override
	public void ChangePumpConfigureOperationMode(EndPointData endPoint, int mode ) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.ChangePumpConfigureOperationMode.getValue(), mode, null, null);
			params = new PumpOperationParams(param);
		}

		HttpReq.invoke(params);
	}

	/**
	 * Same request shape as GetPumpConfigureOperationMode, differing only in the request-type
	 * code.
	 */
	@Override
	public long GetPumpConfigureControlMode(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetPumpConfigureControlMode.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		long result = -1;
		try{
			if(data !=null){
				result = (long)data.getParam1();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;		
	}

	/**
	 * Mirrors ChangePumpConfigureOperationMode for the control mode. mode goes in the first
	 * parameter and the reply is ignored.
	 */
	@Override
	public void ChangePumpConfigureControlMode(EndPointData endPoint, int mode ) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.ChangePumpConfigureControlMode.getValue(), mode, null, null);
			params = new PumpOperationParams(param);
		}

		HttpReq.invoke(params);		
	}

	/**
	 * Returns the alarm mask as a long, or -1 on no reply or a failed conversion.
	 */
	@Override
	public long GetPumpConfigureAlarmMask(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();
		
		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetPumpConfigureAlarmMask.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		long result = -1;
		try{
			if(data !=null){
				result = (long)data.getParam1();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * ############################Pressure Measurement##########################
	 */
	@Override
	public float GetPressureMeasurementMeasuredValue(EndPointData endPoint) {
		// Float getters parse the text form of param1, so a numeric reply value or a numeric
		// string is accepted. For example, a param1 of 1013 becomes 1013.0f. Anything that does
		// not parse leaves -1.
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetPressureMeasurementMeasuredValue.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				// toString() on a null param1 throws NullPointerException, which the catch turns
				// into the -1 result.
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same handling as GetPressureMeasurementMeasuredValue, with the minimum-value request code.
	 */
	@Override
	public float GetPressureMeasurementMinMeasuredValue(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetPressureMeasurementMinMeasuredValue.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same handling as GetPressureMeasurementMeasuredValue, with the maximum-value request code.
	 */
	@Override
	public float GetPressureMeasurementMaxMeasuredValue(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetPressureMeasurementMaxMeasuredValue.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Tolerance uses a long cast instead of text parsing, unlike the float getters around it. A
	 * param1 that does not convert that way is caught and yields -1.
	 */
	@Override
	public long GetPressureMeasurementTolerance(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetPressureMeasurementTolerance.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		long result = -1;
		try{
			if(data !=null){
				result = (long)data.getParam1();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Scaled values follow the same parse-or-minus-one path as the measured values.
	 */
	@Override
	public float GetPressureMeasurementScaledValue(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetPressureMeasurementScaledValue.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public float GetPressureMeasurementMinScaledValue(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetPressureMeasurementMinScaledValue.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public float GetPressureMeasurementMaxScaledValue(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetPressureMeasurementMaxScaledValue.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same long-cast handling as GetPressureMeasurementTolerance.
	 */
	@Override
	public long GetPressureMeasurementScaledTolerance(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetPressureMeasurementScaledTolerance.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		long result = -1;
		try{
			if(data !=null){
				result = (long)data.getParam1();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public float GetPressureMeasurementScale(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetPressureMeasurementScale.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * ############################Temperature Measurement##########################
	 */
	@Override
	public float GetTemperatureMeasuredValue(EndPointData endPoint) {
		// Temperature is served by two device types. A Pump endpoint uses PumpRequestType codes
		// with PumpOperationParams, and a TemperatureSensor endpoint uses
		// TemperatureSensorRequestType codes with TemperatureSensorOperationParams. Each branch
		// pairs its own enum with its own params class. Any other type leaves params null.
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetTemperatureMeasuredValue.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}else if(deviceID == DeviceType.TemperatureSensor.getValue()){
			// The cast depends on the model being a TemperatureSensor whenever the device ID says
			// so. It sits outside the try, so a mismatch reaches the caller.
			TemperatureSensor temSensor = (TemperatureSensor)model;
			ClassOperationData param = new ClassOperationData(temSensor.getNode().getIEEE(),temSensor.getEP(),TemperatureSensorRequestType.GetTemperatureMeasuredValue.getValue(), null, null, null);
			params = new TemperatureSensorOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public float GetTemperatureMinMeasuredValue(EndPointData endPoint) {
		// Same two-branch dispatch as GetTemperatureMeasuredValue, with the minimum-value codes.
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetTemperatureMinMeasuredValue.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}else if(deviceID == DeviceType.TemperatureSensor.getValue()){
			TemperatureSensor temSensor = (TemperatureSensor)model;
			ClassOperationData param = new ClassOperationData(temSensor.getNode().getIEEE(),temSensor.getEP(),TemperatureSensorRequestType.GetTemperatureMinMeasuredValue.getValue(), null, null, null);
			params = new TemperatureSensorOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public float GetTemperatureMaxMeasuredValue(EndPointData endPoint) {
		// Same two-branch dispatch as GetTemperatureMeasuredValue, with the maximum-value codes.
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetTemperatureMaxMeasuredValue.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}else if(deviceID == DeviceType.TemperatureSensor.getValue()){
			TemperatureSensor temSensor = (TemperatureSensor)model;
			ClassOperationData param = new ClassOperationData(temSensor.getNode().getIEEE(),temSensor.getEP(),TemperatureSensorRequestType.GetTemperatureMaxMeasuredValue.getValue(), null, null, null);
			params = new TemperatureSensorOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public long GetTemperatureTolerance(EndPointData endPoint) {
		// Tolerance for both device types is converted with a long cast, so a failed conversion
		// gives -1.
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetTemperatureTolerance.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}else if(deviceID == DeviceType.TemperatureSensor.getValue()){
			TemperatureSensor temSensor = (TemperatureSensor)model;
			ClassOperationData param = new ClassOperationData(temSensor.getNode().getIEEE(),temSensor.getEP(),TemperatureSensorRequestType.GetTemperatureTolerance.getValue(), null, null, null);
			params = new TemperatureSensorOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		long result = -1;
		try{
			if(data !=null){
				result = (long)data.getParam1();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * ############################Flow Measurement##########################
	 */

	@Override
	public float GetFlowMeasurementMeasuredValue(EndPointData endPoint) {
		// Flow readings are only requested from Pump endpoints. Other device types send a null
		// params to HttpReq.invoke.
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetFlowMeasurementMeasuredValue.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public float GetFlowMeasurementMinMeasuredValue(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetFlowMeasurementMinMeasuredValue.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public float GetFlowMeasurementMaxMeasuredValue(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetFlowMeasurementMaxMeasuredValue.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		float result = -1;
		try{
			if(data !=null){
				result = Float.parseFloat(data.getParam1().toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public long GetFlowMeasurementTolerance(EndPointData endPoint) {
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.Pump.getValue()) {
			Pump pump = (Pump) model;
			ClassOperationData param = new ClassOperationData(pump.getNode().getIEEE(),pump.getEP(),PumpRequestType.GetFlowMeasurementTolerance.getValue(), null, null, null);
			params = new PumpOperationParams(param);
		}

		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
		long result = -1;
		try{
			if(data !=null){
				// A long cast, as with the other tolerance getters.
				result = (long)data.getParam1();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * ############################IASZone##########################
	 */

	@Override
	public void WriteHeartBeatPeriod(EndPointData endPoint, long period) {
		// Writes the heartbeat period to an IAS Zone, IAS ACE or IAS warning device. Each branch
		// pairs its own request-type enum with its own params class. period goes in the first
		// parameter and the reply is ignored.
		AbstractModel model = endPoint.getDevparam();
		HttpParams params = null;
		int deviceID = endPoint.getDeviceID();

		if (deviceID == DeviceType.IASZone.getValue()) {
			IASZone zone = (IASZone) model;
			ClassOperationData param = new ClassOperationData(zone.getNode().getIEEE(),zone.getEP(),IASZoneRequestType.WriteHeartBeatPeriod.getValue(), period, null, null);
			params = new IASZoneOperationCommonparamParams(param);
		}
		else if(deviceID == DeviceType.IASACE.getValue()){
			IASACE iasace =(IASACE)model ;
			// This model exposes its endpoint through getEp(), not getEP() like the other models.
			ClassOperationData param =new ClassOperationData(iasace.getNode().getIEEE(),iasace.getEp(),IASACERequestType.WriteHeartBeatPeriod.getValue(),period, null, null);
			params = new IASACECommonParams(param);
		}else if(deviceID == DeviceType.IASWarningDevice.getValue()){
			IASWarningDevice iasw =(IASWarningDevice)model ;
			ClassOperationData param =new ClassOperationData(iasw.getNode().getIEEE(),iasw.getEP(),IASWarningDeviceRequestType.WriteHeartBeatPeriod.getValue(),period, null, null);
			params = new IASWarningDeviceOperationcommonParamParams(param);
		}

		// For any device type outside the three branches, params is still null when passed here.
		HttpReq.invoke(params);
	}


	/*
	 * Each method picks the request for the endpoint's device ID, sends it through HttpReq.invoke and
	 * turns the reply into a plain value. The model from getDevparam() is cast to the class for that
	 * device ID, so a model of another class throws ClassCastException before any request is built.
	 * When no branch matches the device ID, params stays null and is still passed to invoke.
	 */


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
			params=new OnOffOutputOperationParams(data);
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

	/*
	 * Each method wraps its arguments in a request object, sends it through HttpReq.invoke and casts
	 * the reply to the model type that request is expected to return; failures in reading the reply
	 * are printed and turned into null or -1 rather than thrown.
	 */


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
		String ep = null;
		if (data != null) {
			ep = data.getEp();
		}
		return ep;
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


	/*
	 * Implements Func by sending HTTP requests for device operations and cloud device records, and by
	 * decoding ZBAttribute callbacks. Numeric callbacks return -1 and enum callbacks return
	 * ErrorOccurs when the endpoint or attribute type does not match or the value fails to parse.
	 */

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
		long disableTime = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute)){
				if(AttributeUtils.isPIROccupiedToUnoccupiedDelayType(zbAttribute)){
					String result = zbAttribute.getValue();
					disableTime = Long.parseLong(result);
				}else if(AttributeUtils.isIrdisabletimeType(zbAttribute)){
					String result = zbAttribute.getValue();
					disableTime = Long.parseLong(result);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Both accepted attribute types are parsed as long and then narrowed to int, so values
		// above Integer.MAX_VALUE keep only their low 32 bits.
		return (int)disableTime;
	}

	@Override
	public long getHeartBeatCallBack(EndPointData endPoint, ZBAttribute zbAttribute) {
		long heartBeat = -1;
		try{
			if(isEqualsIeeeAndEp(endPoint, zbAttribute)&& AttributeUtils.isHeartBeatType(zbAttribute)){
				String result = zbAttribute.getValue();
				heartBeat = hexStr2Long(result);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return heartBeat;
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


	/*
	 * Each method wraps its arguments in a request model, builds the matching HttpParams and hands it
	 * to HttpReq; the reply is cast to the expected model type, and a null reply is returned to the
	 * caller unchanged unless a method says otherwise.
	 */


	@Override
	public CityInfoItemArray getCityInfo(String language) {
		CityInfoParam param = new CityInfoParam();
		param.setLanguage(language);
		HttpParams params = new CityInfoParams(param);
		return (CityInfoItemArray) HttpReq.invoke(params);
	}
	
	@Override
	public EnergyItemArray GetModelGradePriceConfiguration(String priceType,String regionCode,String language) {
		ModelGradePriceConfigurationParam param = new ModelGradePriceConfigurationParam(priceType,regionCode,language);
		HttpParams params = new GetModelGradePriceConfigurationParams(param);
		return (EnergyItemArray) HttpReq.invoke(params);
	}
	
	@Override
	public int setEnergySettingData(EnergySettingParam param){

		HttpParams params = new EnergySettingParams(param);
		// Unlike most calls here, this one goes through invokePost.
		Result result  =  (Result) HttpReq.invokePost(params);
		// A missing reply is reported as 0 instead of throwing on a null Result.
		return  result==null?0:result.getResult();
	}
	
	@Override
	public GetEnergySettingItemArray getEnergySettingData(GetEnergySettingParam param){
		HttpParams params = new GetEnergySettingParams(param);
		return (GetEnergySettingItemArray) HttpReq.invokePost(params);
	}

	@Override
	public ArrayList<CloudDevice> findHouseDevices(String houseIEEE) {
		ArrayList<CloudDevice> cdlist = null;
		HouseIEEE house = new HouseIEEE(houseIEEE);
		HttpParams params = new FindHouseDeviceParams(house);
		// Returns null, not an empty list, when no array comes back.
		CloudDeviceArray arr = (CloudDeviceArray)HttpReq.invoke(params);
		if(arr!=null){
			cdlist =  arr.getCloudDeviceList();
		}
		return cdlist;
	}
	
	@Override
	public ArrayList<City> RegionFind() {
		HttpParams params = new RegionFindParams();
		// Returns null, not an empty list, when no array comes back.
		CityArray arr =  (CityArray)HttpReq.invoke(params);
		ArrayList<City> citylist = null;
		if(arr!=null){
			citylist = arr.getCityList();
		}
		return citylist;
	}
	@Override
	public Order GetOrder(String houseIEEE,String regionCode,String regionName){
		Orderparam param = new Orderparam(houseIEEE,regionCode,regionName);
		HttpParams params = new GetOrderParams(param);
		CloudRows rows  =  (CloudRows) HttpReq.invoke(params);
		Order order = null;
		// Only the first row is used; both a null reply and an empty or null row list give null.
		if(rows !=null){
			ArrayList<Order> list =  rows.getRows();
			if(list!=null&&list.size()>0){
				order = list.get(0);
			}
		}
		return  order;
	}
	@Override
	public GetEnergySettingItemArray GetModelGradePriceData(long id, String language) {
		ModelGradePriceDataParam param = new ModelGradePriceDataParam(id,language);
		HttpParams params = new GetModelGradePriceDataParams(param);
		return (GetEnergySettingItemArray) HttpReq.invoke(params);
	}
	
	@Override
	public void SaveWarningMessage(WarningMessageModel model) {
	}

	@Override
	public void ClearWarningMessage() {
	}

	@Override
	public ArrayList<WarningMessageModel> GetAllWarningMessage() {
		return null;
	}

	/**get the electricity price
	 * 
	 * @param houseIEEE MAC address for the home gateway
	 * @param baseDate Get the data from the time
	 * @param type Time interval of electric energy : d day, c week, b month, a year
	 * @param calctype device type of the energy calculation
	 * @return
	 * 
	 */
	@Override
	public EnergyCalcItemArray getEnergyCalc(String houseIEEE, Date baseDate,String type, int calctype) {
		EnergyCalcReq req = new EnergyCalcReq();
		// Works on a copy, because the setters below change the Date in place and would otherwise
		// alter the caller's baseDate.
		Date date = new Date(baseDate.getTime());
		if (type.equals("d")) {
			String time = sdf.format(date);
			req.setStartTime(time + "00:00:00");
			// Date normalises an out-of-range day, so the last day of a month rolls over into the
			// first day of the next month.
			date.setDate(date.getDate() + 1);
			time = sdf.format(date);
			req.setEndTime(time + "00:00:00");
		} else if (type.equals("c")) {
			// getDay() counts from Sunday as 0. For a Wednesday, day is 3: start moves back 3 days
			// to Sunday and end moves forward 4 days to the next Sunday, a 7-day window.
			int day = date.getDay();
			Date start = new Date(date.getTime());
			start.setDate(start.getDate() - day);
			Date end = new Date(date.getTime());
			end.setDate(end.getDate() + 7 - day);
			String time = sdf.format(start);
			req.setStartTime(time + "00:00:00");
			time = sdf.format(end);
			req.setEndTime(time + "00:00:00");

		} else if (type.equals("b")) {
			// The month window runs from the 1st of this month to the 1st of the next; both ends
			// are midnight, so the end is exclusive.
			Date start = new Date(date.getTime());
			start.setDate(1);
			Date end = new Date(date.getTime());
			// Day 1 comes first, so a 29th to 31st can't overflow; month 12 rolls over into January.
			end.setDate(1);
			end.setMonth(date.getMonth() + 1);
			String time = sdf.format(start);
			req.setStartTime(time + "00:00:00");
			time = sdf.format(end);
			req.setEndTime(time + "00:00:00");
		} else if (type.equals("a")) {
			// The year window runs from January 1 of this year to January 1 of the next. getYear
			// and setYear both count from 1900, so adding 1 moves exactly one year.
			Date start = new Date(date.getTime());
			start.setYear(date.getYear());
			start.setMonth(0);
			start.setDate(1);
			Date end = new Date(date.getTime());
			end.setYear(date.getYear() + 1);
			end.setMonth(0);
			end.setDate(1);
			String time = sdf.format(start);
			req.setStartTime(time + "00:00:00");
			time = sdf.format(end);
			req.setEndTime(time + "00:00:00");
		}
		// The device type is sent as its decimal string, so 3 becomes "3".
		req.setDeviceType(calctype + "");
		req.setHouseIEEE(houseIEEE);
		req.setDateType(type);
		HttpParams params = new EnergyCalcParams(req);
		EnergyCalcItemArray array = (EnergyCalcItemArray) HttpReq.invoke(params);
		if (array == null) {
			array = null;
		}
		return array;
	}

	@Override
	public Status CallMobilePhnoeNumber(String ieee, String ep, String phonenumber) {
		CallMobilePhnoeNumber param = new CallMobilePhnoeNumber(ieee, ep, phonenumber);
		HttpParams params = new CallMobilePhnoeNumberParams(param);
		return (Status) HttpReq.invoke(params);
	}

	/**
	 * Set up the alarm numbers to call
	 * @param ieee GWMAC address
	 * @param ep ID of the terminal
	 * @param phonenumber1 Alarm number 1
	 * @param phonenumber2 Alarm number 2
	 * @param phonenumber3 Alarm number 3
	 * @return
	 */

	@Override
	public Status SetAlarmTelephoneForCall(String ieee, String ep, String phonenumber1,String phonenumber2,String phonenumber3) {
		SetAlarmTelephone param =new SetAlarmTelephone(ieee, ep, phonenumber1, phonenumber2, phonenumber3);
    	// Uses the same model as SetAlarmTelephoneForMsg; only the params class decides which list
    	// the numbers go to.
    	HttpParams params = new SetAlarmTelephoneForCallParams(param);
        Status status  =  (Status) HttpReq.invoke(params);
		return status;
	}

	/**
	 * Set up the alarm numbers to send messages to
	 * @param ieee GWMAC address
	 * @param ep ID of the terminal
	 * @param phonenumber1 Alarm number 1
	 * @param phonenumber2 Alarm number 2
	 * @param phonenumber3 Alarm number 3
	 * @return
	 */
	@Override
	public Status SetAlarmTelephoneForMsg(String ieee, String ep, String phonenumber1,String phonenumber2,String phonenumber3) {
		SetAlarmTelephone param =new SetAlarmTelephone(ieee, ep, phonenumber1, phonenumber2, phonenumber3);
    	HttpParams params = new SetAlarmTelephoneForMsgParams(param);
    	return (Status) HttpReq.invoke(params);
	}

	
	@Override
	public Status SetAlarmSMSMessage(String ieee, String ep,String burglarmessage,String firemessage, String emergencymessage,String localename) {
		// Each message text is converted by the same Tools formatter before sending; localename is
		// passed through unchanged.
		String burglarMsg = Tools.GetZ602BMessageFormat(burglarmessage);
		String fireMsg = Tools.GetZ602BMessageFormat(firemessage);
		String emergencyMsg = Tools.GetZ602BMessageFormat(emergencymessage);
		SetAlarmSMSMessage param = new SetAlarmSMSMessage(ieee, ep, burglarMsg, fireMsg, emergencyMsg,localename);
		HttpParams params = new SetAlarmSMSMessageParams(param);
		return (Status) HttpReq.invoke(params);
	}
	/**
	 * Set the arm / disarm password of the alarm.
	 * @param ieee GWMAC address
	 * @param ep ID of the terminal
	 * @param password
	 * @return
	 */
	@Override
	public Status SetArmDisarmPassword(String ieee, String ep, String password) {
		SetArmDisarmPassword param = new SetArmDisarmPassword(ieee, ep, password);
    	HttpParams params = new SetArmDisarmPasswordParams(param);
        Status status  =  (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status SetIpCameraInfo(int roomId, int localport, String uuid,String name) {
		// Here the model is attached after construction through setParam rather than passed to the
		// constructor.
		HttpParams params=new SetIpCameralInfoParams();
		IpCameralInfo info=new IpCameralInfo();
		info.setRoomid(roomId);
		info.setLocalport(localport);
		info.setUuid(uuid);
		info.setIpcamname(name);
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}
	
	@Override
	public PhoneMsg GetPhoneMsg(String ieee, String ep){
		// Only the request type is meaningful for this query; the three trailing arguments are
		// left null.
		ClassOperationData param = new ClassOperationData(ieee,ep,IASWarningDeviceRequestType.PhoneMsg.getValue(),null,null,null);
		HttpParams params = new PhoneMsgParams(param);
		return (PhoneMsg)HttpReq.invoke(params);
	}
	
	@Override
	public Status AddDeviceCheckData(DeviceCheckData deviceCheckData) {
		HttpParams params = new AddDeviceCheckDataParams(deviceCheckData);
		return (Status)HttpReq.invoke(params);
	}
	@Override
	public Status DelDeviceCheckData(IEEE ieee) {
		// This overload selects by IEEE; the overload below deletes by ID through a different
		// params class.
		HttpParams params = new DelDeviceCheckDataParams(ieee);
		return (Status)HttpReq.invoke(params);
	}
	
	@Override
	public Status DelDeviceCheckData(ID id) {
		HttpParams params = new DelDeviceCheckDataByIDParams(id);
		return (Status)HttpReq.invoke(params);
	}
	
	@Override
	public DeviceCheckDataArray getDeviceCheckData() {
		HttpParams params=new GetDeviceCheckDataParams();
		return (DeviceCheckDataArray) HttpReq.invoke(params);
	}
	
	@Override
	public Status Login(String userName, String passWord) {
		// This login sends the password exactly as given; loginUserInfo encrypts it first.
		HttpParams params=new UserLoginParams();
		LoginUserInfo info=new LoginUserInfo();
		info.setName(userName);
		info.setPassword(passWord);
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status ModifyDeviceRoomId(String ieee, String ep, int newRoomId) {
		HttpParams params=new ModifyDeviceRoomIdParams();
		ModifyDeviceRoomIdModel info=new ModifyDeviceRoomIdModel();
		info.setEp(ep);
		info.setIeee(ieee);
		info.setNew_roomid(newRoomId);
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status ModifyModeRoomId(int modeId, int newRoomId) {
		HttpParams params=new ModifyModeRoomIdParams();
		ModifyModeRoomIdModel info=new ModifyModeRoomIdModel();
		info.setModeid(modeId);
		info.setNew_roomid(newRoomId);
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status AddRoom(int roomId, String roomName, String picName) {
		HttpParams params=new AddRoomParams();
		AddRoomModel info=new AddRoomModel();
		info.setRid(roomId);
		info.setRoomname(roomName);
		info.setRoompic(picName);
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status DeleteRoom(int roomId) {
		HttpParams params=new DelRoomParams();
		DelRoomModel info=new DelRoomModel();
		info.setRid(roomId);
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status ModifyUserInfo(String userName, String oldPassWord,String newPassWord) {
		HttpParams params=new ModifyUserInfoParams();
		ModifyUserInfoModel info=new ModifyUserInfoModel();
		info.setName(userName);
		// Both passwords are encrypted with EncriptPwd and then hex-encoded, so the server only
		// receives the hex form.
		info.setOld_password(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(oldPassWord, EncriptPwd)));
		info.setNew_password(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(newPassWord, EncriptPwd)));
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}
	
	@Override
	public EnergyDataArray getEnergyData(String houseIeee) {
		HouseIEEE ieee = new HouseIEEE(houseIeee);
		HttpParams params = new EnergyDataParams(ieee);
		return (EnergyDataArray)HttpReq.invoke(params);
	}
	
	@Override
	public Status AddBindData(DeviceBindData deviceBindData) {
		HttpParams params = new AddBindDataParams(deviceBindData);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status DelBindData(DeviceBindData deviceBindData) {
		HttpParams params = new DelBindDataParams(deviceBindData);
		return (Status)HttpReq.invoke(params);
	}
	
	@Override
	public DeviceBindDataArray GetDeviceBindDataListInfo() {
		HttpParams params = new GetDeviceBindDataListInfoParams();
		return (DeviceBindDataArray)HttpReq.invoke(params);
	}
	
	@Override
	public Status ResetDeviceBindData(String ieee, String ep) {
		HttpParams params = new ResetDeviceBindDataParams(new IeeeAndEp(ieee, ep));
		return (Status)HttpReq.invoke(params);
	}
	
	@Override
	public Status ResetAllDeviceBindData() {
		HttpParams params = new ResetAllDeviceBindDataParams();
		return (Status)HttpReq.invoke(params);
	}
	
	/**
	 * Add users
	 * 
	 * @param userInfo
	 * @return
	 */
	@Override
	public Status addUser(UserInfo userInfo) {
		// The caller's UserInfo is changed in place: after this call both password fields hold
		// encrypted hex, and passing the same object again would encrypt them a second time.
		userInfo.setPassword(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(
				userInfo.getPassword(), EncriptPwd)));
		userInfo.setVerify_password(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(
				userInfo.getVerify_password(), EncriptPwd)));
		HttpParams params = new AddUserParams(userInfo);
		return (Status) HttpReq.invoke(params);
	}
	
	/**
	 * Users log in
	 * 
	 * @param user
	 * @return
	 */
	@Override
	public Status loginUserInfo(User user) {
		// The params object is built before the password is replaced, and the replacement is made
		// on the caller's User object itself.
		HttpParams params = new LoginUserInfoParams(user);
		// The caller's User keeps the encrypted hex password after the call.
		user.setPassword(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(
				user.getPassword(), EncriptPwd)));
		return (Status) HttpReq.invoke(params);
	}
	
	/**
	 * Find the user's account number
	 * 
	 * @param req
	 * @return
	 */
	@Override
	public UserAccount getUserAccountNumberBack(UserInfoReq req) {
		HttpParams params = new GetUserAccountNumberBackParams(req);
		return (UserAccount) HttpReq.invoke(params);
	}
	
	/**
	 * Set the delay action
	 * 
	 * @param url
	 * @param delay
	 * @param actname
	 * @return
	 */
	@Override
	public Status SetDelayAction(String url, int delay, String actname) {
		// The URL is stored as the HTTP data that runs after delay, under the name actname.
		SetDelayAction model = new SetDelayAction();
		model.setHttpdata(url);
		model.setDeltime(delay);
		model.setActname(actname);
		HttpParams params = new SetDelayActionParams(model);
		return (Status) HttpReq.invoke(params);
	}
	
	@Override
	public void ReadLightSamplePriod(EndPointData endpoint){
		// The cast of devparam below assumes it matches the endpoint's device ID.
		AbstractModel model=endpoint.getDevparam();
		HttpParams params=null;
		int deviceID=endpoint.getDeviceID();
		// Only dimmer switches and on/off light switches are handled; for any other device ID
		// params stays null and null is passed to HttpReq.invoke.
		if(deviceID==DeviceType.DimmerSwitch.getValue()){
			DimmerSwitch ds=(DimmerSwitch) model;
			ClassOperationData param = new ClassOperationData(ds.getNode().getIEEE(),ds.getEP(),DimmerSwitchRequestType.ReadLightSamplePriod.getValue(),null,null,null);
			params = new DimmerSwitchOperationCommonParams(param);
		}
		if(deviceID==DeviceType.OnOffLightSwitch.getValue()){
			OnOffLightSwitch ools=(OnOffLightSwitch) model;
			ClassOperationData param = new ClassOperationData(ools.getNode().getIEEE(),ools.getEP(),OnOffLightSwitchRequestType.ReadLightSamplePriod.getValue(),null,null,null);
			params = new OnOffLightSwitchParams(param);
		}
		// The reply is ignored, so the caller cannot see whether the read succeeded.
		HttpReq.invoke(params);
	}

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


	/*
	 * Func implementation that sends each call as an HTTP request through HttpReq.invoke and casts the
	 * returned object to the type the method declares. A null result passes through the cast and is
	 * returned as is. A result of any other type throws ClassCastException at the cast. The two
	 * camera-capture methods are the exception: they send JSON text over CloudChannel instead of
	 * calling HttpReq.
	 */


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


	/*
	 * Func implementation: each method builds a request parameter object
	 * and sends it through HttpReq.
	 */

	@Override
	public Status deleteIPCameraInfo(String uuid) {
		IpCameraUUID mac=new IpCameraUUID(uuid);
		DeleteIpCameraInfoParams params=new DeleteIpCameraInfoParams(mac);
		// Each method here casts the result of HttpReq.invoke to the type its interface method
		// returns. A null result passes through the cast unchanged, so callers must null-check.
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public Status setIpcamSerialNumber(String uuid,int order) {
		SetIpcamSerialNumber sisn=new SetIpcamSerialNumber();
		sisn.setSerial_number(order);
		sisn.setUuid(uuid);
		SetIpCameralInfoParams params=new SetIpCameralInfoParams(sisn);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public Status reBootZ203() {
		RebootZ203Params params=new RebootZ203Params();
		return (Status) HttpReq.invoke(params);
	}
	
	@Override
	public CloudAdvMessageArray getCloudAdvMessage(String houseIeee,
			String username) {
		GetCloudAdvMessage msg=new GetCloudAdvMessage();
		msg.setHouseIeee(houseIeee);
		msg.setUsername(username);
		GetCloudAdvMessageParams params=new GetCloudAdvMessageParams(msg);
		return (CloudAdvMessageArray) HttpReq.invoke(params);
	}

	@Override
	public Status zbIpcamInfoSort(String jsonArray) {
		// jsonArray is passed as one string, with no parsing or validation here.
		ZBIpcamInfoSort zbIpcamInfoSort=new ZBIpcamInfoSort(jsonArray);
		ZBIpCamInfoSortParams params=new ZBIpCamInfoSortParams(zbIpcamInfoSort);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public InviteCode createInviteCode() {
		CreateInviteCodeParams params=new CreateInviteCodeParams();
		return (InviteCode) HttpReq.invoke(params);
	}

	@Override
	public GetInitCheckResData GetInitCheckData() {
		GetInitCheckDataParam params=new GetInitCheckDataParam();
		return (GetInitCheckResData) HttpReq.invoke(params);
	}

	@Override
	public Result pushAppLoginInfo(AppLoginInfo info) {
		PushLoginInfoParams params=new PushLoginInfoParams(info);
		return (Result) HttpReq.invoke(params);
	}

	@Override
	public Status InitCheckDevice(String ieee) {
		// The IEEE string is wrapped without any format check.
		IEEE IE=new IEEE(ieee);
		InitCheckDeviceParams params=new InitCheckDeviceParams(IE);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public Time ZBInitializeGS(int mode) {
		// mode is sent unchanged. The result is cast to Time, the type this method returns.
		ModeIntvalue md = new ModeIntvalue(mode);
		ZBInitializeGSParams params = new ZBInitializeGSParams(md);
		return (Time)HttpReq.invoke(params);
	}

	@Override
	public Status initSetUser(String username, String oldpwd, String newpwd) {
		InitSetUser user = new InitSetUser();
		user.setName(username);
		
		// EncriptPwd is read at call time, so it must be assigned before this method runs. Both
		// passwords are encrypted with that key and sent as hex text, never as plain strings.
		user.setOld_password(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(oldpwd,EncriptPwd)));
		user.setNew_password(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(newpwd,EncriptPwd)));
		InitSetUserParams params = new InitSetUserParams(user);
		return (Status) HttpReq.invoke(params);
		}

	@Override
	public Status setWiFiSSIDandPassWord(String wifiName, String enCodeMode,
			String password) {
		SetWiFiSSIandPassWord model=new SetWiFiSSIandPassWord();
		
		// The password goes through the same encrypt-then-hex step as initSetUser, so it depends
		// on EncriptPwd being set first. Unlike the SSID below, it is not URL-encoded.
		model.setPassWord(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(password,EncriptPwd)));
		model.setEnCodeMode(enCodeMode);
		try {
			// The SSID is URL-encoded as UTF-8, so a space becomes "+" and each non-ASCII byte
			// becomes "%XX". For example, "my wifi" is sent as "my+wifi". If the encoding call
			// throws, wifiName keeps its raw value and the request is still sent.
			wifiName=URLEncoder.encode(wifiName, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		model.setWIFINAME(wifiName);

		SetWiFiSSIandPassWordParams params=new SetWiFiSSIandPassWordParams(model);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public SummaryData getFamilyAbstractInfo() {
		GetSummaryParams summaryParams=new GetSummaryParams();
		return (SummaryData) HttpReq.invoke(summaryParams);	
	}

	@Override
	public Status zbAddIpcamInfo(String ip, int port, String type,
			String username, String password, String uid) {
		AddIpcameraInfo info=new AddIpcameraInfo();
		info.setIpcamip(ip);
		info.setIpcamport(port);
		info.setIpcamtype(type);
		info.setIpcam_user(username);
		// The camera password is stored as given, with no EncriptPwd encryption and no URL
		// encoding.
		info.setIpcam_pwd(password);
		info.setUid(uid);
		AddIpcameraParams params=new AddIpcameraParams(info);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public DeviceACIRData getDeviceACIRData(String ieee,String ep) {
		// ieee and ep are sent as strings, with no format or range checks.
		DeviceACIRDataParams pm = new DeviceACIRDataParams(new IeeeAndEp(ieee, ep));
		return (DeviceACIRData) HttpReq.invoke(pm);
	}

	@Override
	public Status TempIRDownLoad(String ieee, String ep, int irtype, String brand, String style) {
		// A null brand is skipped and passed on as null. Style has no such check, so callers must
		// pass a non-null style, because URLEncoder.encode fails on null.
		if (brand != null) {
			try {
				// GBK is not one of the charsets every Java runtime must support. If it is
				// missing, the exception is only printed and the raw, unencoded value is sent.
				// Each two-byte GBK character becomes six characters, "%XX%XX".
				brand = URLEncoder.encode(brand, "GBK");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		try {
			style = URLEncoder.encode(style, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		TempIRDownLoadParams pm = new TempIRDownLoadParams(new TempIRDownLoad(ieee,ep,irtype,brand,style));
		return (Status) HttpReq.invoke(pm);
	}

	@Override
	public Status BeginApplyTempIR(String ieee, String ep, int hadaemonindex) {
		BeginApplyTempIRParams pm = new BeginApplyTempIRParams(new BeginLearnIR(ieee,ep,hadaemonindex,""));
		return (Status) HttpReq.invoke(pm);
	}

	@Override
	public Status TempIRtoLocal(String ieee,String ep,int irtype) {
		TempIRtoLocalParams pm = new TempIRtoLocalParams(new IeeeEpIrtype(ieee,ep,irtype));
		return (Status) HttpReq.invoke(pm);
	}

	@Override
	public ArrayList<BrandStyleIrtype> GetIRCurrentLib(String ieee,String ep) {
		GetIRCurrentLibParams pm = new GetIRCurrentLibParams(new IeeeAndEp(ieee,ep));
		BrandStyleIrtypeArray arr = (BrandStyleIrtypeArray)HttpReq.invoke(pm);
		// Returns null when there is no response or the response carries no list. An empty list is
		// returned as-is, so callers must handle both null and empty.
		return ((arr!=null&&arr.getList()!=null)?arr.getList() : null);
	}

	@Override
	public Status ApplyIROnByBrandStyle(String ieee,String ep,String brand,String style,String ecoding) {
		try {
			// The charset name comes from the caller. An unknown name leaves brand unencoded, and
			// the request still goes out.
			brand = URLEncoder.encode(brand, ecoding);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		try {
			// Style uses the same caller-chosen charset as brand, so both fields are always
			// encoded the same way. Neither is null-checked, so both must be non-null.
			style = URLEncoder.encode(style, ecoding);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		ApplyIROnByBrandStyleParams pm = new ApplyIROnByBrandStyleParams(new ApplyIROnByBrandStyle(ieee,ep,brand,style));
		return (Status) HttpReq.invoke(pm);
	}

	@Override
	public ArrayList<GetIRListByTypeResData> GetIRListByType(int pageindex,
			int pagesize, int irtype) {
		GetIRListByTypeParams pm = new GetIRListByTypeParams(new PageIRType(pageindex,pagesize,irtype));
		GetIRListByTypeResDataArray arr = (GetIRListByTypeResDataArray)HttpReq.invoke(pm);
		// pageindex and pagesize are passed unchanged, with no range check. The return value is
		// null when there is no response or the brand list is missing.
		return ((arr!=null&&arr.getIRbrandList()!=null)?arr.getIRbrandList() : null);
	}

	@Override
	public ArrayList<GetIRListByTypeBrandResData> GetIRListByTypeBrand(
			int irtype, String brand) {
		try {
			// Brand is URL-encoded as GBK, the same as in TempIRDownLoad, but here it must be
			// non-null. On an encoding failure the raw brand is sent.
			brand = URLEncoder.encode(brand, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		GetIRListByTypeBrandParams pm = new GetIRListByTypeBrandParams(new IrtypeAndBrand(irtype,brand));
		GetIRListByTypeBrandResDataArray arr = (GetIRListByTypeBrandResDataArray)HttpReq.invoke(pm);
		return ((arr!=null&&arr.getIRmodelList()!=null)?arr.getIRmodelList() : null);
	}

	@Override
	public ArrayList<IRPowerOnData> GetIRPowerOnData(int pageindex,
			int pagesize, int irtype, String brand) {
		try {
			// This is the same GBK encoding rule as GetIRListByTypeBrand. A null brand fails here,
			// and it is not passed through as null.
			brand = URLEncoder.encode(brand, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		GetIRPowerOnDataParams pm = new GetIRPowerOnDataParams(new PageIRTypeBrand(pageindex,pagesize,irtype,brand));
		IRPowerOnDataArray arr = (IRPowerOnDataArray)HttpReq.invoke(pm);
		return ((arr!=null&&arr.getIRmodelList()!=null)?arr.getIRmodelList() : null);
	}

	@Override
	public ArrayList<Integer> Z716TH(String ieee, String ep, int operatortype,
			int min, int max) {
		
		// max is passed ahead of min, the reverse of this method's own parameter order. Swapping
		// these two arguments would swap the bounds that are sent.
		ClassOperationData param = new ClassOperationData(ieee, ep, operatortype,Integer.valueOf(max), Integer.valueOf(min),null);
		HttpParams params = new TemperatureSensorOperationParams(param);
		ClassOperationResData data =(ClassOperationResData) HttpReq.invoke(params);
		// The returned list is never null. It is empty when invoke gives no data.
		ArrayList<Integer>  result = new ArrayList<Integer>();
		if(data!=null){
			try{
				// A non-Integer param makes the cast throw. The exception is only printed, so the
				// list can end up with zero or one element instead of two. A null param is added
				// as null.
				result.add((Integer) data.getParam1());
				result.add((Integer) data.getParam2());
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public Status updateIPCamUserNameAndPwd(String uuid, String name, String pwd) {
		ChangeCameraInfoModel info=new ChangeCameraInfoModel();
		info.setNew_ipcam_user(name);
		// The new camera user name and password are sent as given, with no encryption or encoding.
		info.setNew_ipcam_pwd(pwd);
		info.setUuid(uuid);
		ChangeVideoInfoParams params=new ChangeVideoInfoParams(info);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status ChangeDeviceCheckIEEEData(String oldIEEE, String newIEEE) {
		ChangeDeviceCheckIEEEDataParams changeDeviceCheckIEEEDataParams =new ChangeDeviceCheckIEEEDataParams(new ReplaceDeviceIEEE(oldIEEE,newIEEE));
		return (Status) HttpReq.invoke(changeDeviceCheckIEEEDataParams);
	}

	@Override
	public HistoryWarnDataArray getHistoryWarnData(String houseIEEE,
			String beginDateTime, String endDateTime) {
		// The begin and end date-times are sent as given. Their order and format are not checked
		// here.
		GetHistoryWarnData getHistoryWarnData = new GetHistoryWarnData(houseIEEE, beginDateTime, endDateTime);
		GetHistoryWarnDataParams params = new GetHistoryWarnDataParams(getHistoryWarnData);
		return  (HistoryWarnDataArray) HttpReq.invoke(params);
	}

	@Override
	public Result addTFLoginUser(String houseIeee, String userName,
			String passWord, String verifyCode) {
		AddTFLoginUserData data=new AddTFLoginUserData();
		data.setHouseIeee(houseIeee);
		data.setUserid_third_part(userName);
		// The third-party login password is encrypted with EncriptPwd and hex-encoded, so the key
		// must be set before this call. houseIeee, userName and verifyCode are sent as given.
		data.setPWD(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(passWord,EncriptPwd)));
		data.setVerify_code(verifyCode);
		
		AddTFLoginUserParams params=new AddTFLoginUserParams(data);
		return  (Result) HttpReq.invoke(params);
	}

	@Override
	public Status overturnCameraScreen(String uuid, String mirror, String flip) {
		OverTurnCamera data=new OverTurnCamera();
		data.setUuid(uuid);
		data.setMirror(mirror);
		data.setFlip(flip);
		OverTurnCameraParams params=new OverTurnCameraParams(data);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status ChangeIRDisplayName(String ieee, String ep,
			int hadaemonindex, String irdisplayname) {
		ChangeIRDisplayNameMolde model=new ChangeIRDisplayNameMolde(ieee,ep,hadaemonindex,irdisplayname);
		ChangeIRDisplayNameParams params=new ChangeIRDisplayNameParams(model);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public RoomTempAndhumidityDatas getRoomTempAndhumidityDatas(int roomId) {
		GetRoomTempAndhumidityModel model=new GetRoomTempAndhumidityModel(roomId);
		GetRoomTempAndhumidityParams params=new GetRoomTempAndhumidityParams(model);
		return (RoomTempAndhumidityDatas)HttpReq.invoke(params);
	}

	@Override
	public HVACArray getHVAC(int HVACID1) {
		// The int id is wrapped as given. The same wrapper type is used for both get and delete.
		HVACID id = new HVACID(HVACID1);
		GetHVACParams params = new GetHVACParams(id);
		return (HVACArray)HttpReq.invoke(params);
	}

	@Override
	public Status editHVAC(HVAC hvac) {
		// hvac must be non-null. It is sent as a JSON string built by its own toJsonString.
		JsonDataReq data = new JsonDataReq(hvac.toJsonString());
		EditHVACParams params = new EditHVACParams(data);
		return  (Status) HttpReq.invoke(params);
	}

	@Override
	public Status delHVAC(int HVACID1) {
		HVACID id = new HVACID(HVACID1);
		DelHVACParams params = new DelHVACParams(id);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public IASRuleArray getIASRule(int IASID1) {
		IASID id = new IASID(IASID1);
		GetIASRuleParams params = new GetIASRuleParams(id);
		return (IASRuleArray)HttpReq.invoke(params);
	}

	@Override
	public Status editIASRule(IASRule rule) {
		// rule must be non-null. It is sent as a JSON string built by its own toJsonString.
		JsonDataReq data = new JsonDataReq(rule.toJsonString());
		EditIASRuleParams params = new EditIASRuleParams(data);
		return  (Status) HttpReq.invoke(params);
	}

	@Override
	public Status delIASRule(int IASID1) {
		IASID id = new IASID(IASID1);
		DelIASRuleParams params = new DelIASRuleParams(id);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public Status waterbyRoomIndex(int roomIndex,int operator) {
		// roomIndex and operator are sent unchanged.
		GetWaterbyRoomIndex getWaterbyRoomIndex = new GetWaterbyRoomIndex(roomIndex,operator);
		WaterbyRoomIndexParams  params = new WaterbyRoomIndexParams (getWaterbyRoomIndex);
		return (Status)HttpReq.invoke(params);
	}
	//房间环境显示报表
	@Override
	public HTReportModel getHTReportData(String houseIeee,String roomId,String start,String end,String type) {
		GetHTReportParamType param = new GetHTReportParamType();
		param.setStarttime(start);
		param.setEndtime(end);
		param.setType(type);
		param.setHouseIEEE(houseIeee);
		param.setRoom_Id(roomId);
		
		HttpParams params=new GetHTReportDataParams(param);
		// The same parameter object is also passed to the constructor. Both references point to
		// one instance, so later setter calls on param affect the request.
		params.setParam(param);
		HTReportModel arr=(HTReportModel)HttpReq.invoke(params);
		return arr;
	}


	/*
	 * Func implementation that turns each call into an HttpParams request sent through HttpReq.invoke,
	 * and reads callback values out of ZBAttribute reports after checking they belong to the given
	 * endpoint.
	 */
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
		return color;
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
	
	

	/*
	 * Every operation here follows one pattern: build a model, wrap it in the matching params object
	 * and pass it to HttpReq.invoke. Where a result is returned it is cast to the expected type, so a
	 * response of another type fails with ClassCastException in the caller.
	 */
	

	/**
	 * 配置 ZONE 的报警状态，参数：IEEEAddress，Endpoint, status：表示状态的整数 <br>
	 * 返回操作成功与否
	 */
	@Override
	public Status setZoneWarningStatus(String ieee, String ep, int status) {
		SetZoneWarningStatusModel model = new SetZoneWarningStatusModel(ieee,ep,status);
		SetZoneWarningStatusParams param = new SetZoneWarningStatusParams(model);
		
		return (Status)HttpReq.invoke(param);
	}

	
	/**
	 * 获取 EndPointData 下面 ZBAttribute 的电池电压数据回调 <br>
	 * 返回电池电压数据
	 */
	@Override
	public float getBatteryVoltageCallBack(EndPointData endpoint, ZBAttribute attribute) {		
		// -1.0f is the result whenever the endpoint and attribute do not match, the attribute is
		// not BatteryVoltage, or parsing fails. Callers must treat a negative value as "no
		// reading".
		float bv = -1.0f;
		try {
			if(isEqualsIeeeAndEp(endpoint, attribute)) {
				if(attribute.getAttributename().equals(CallBackParmName.BatteryVoltage.getName())) {
					String result = attribute.getValue();
					
					bv = Float.parseFloat(result);
					// Rounds to two decimals by formatting and parsing again, for example "3.456"
					// becomes 3.46. Locale.US keeps '.' as the decimal separator. Under a locale
					// that uses ',', the formatted "3,46" would make parseFloat throw, and -1.0f
					// would be returned.
					bv = Float.parseFloat(String.format(Locale.US, "%.2f", bv));				
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return bv;
	}

	

	/**
	 * 获取 ZONE 的报警状态，参数：IEEEAddress，Endpoint，返回 Status 表示操作成功或者失败<br>
	 */
	@Override
	public Status localIASCIEGetZoneWarningStatus(String ieee, String ep) {
		ZoneIEEEAndEp ieeeAndEp = new ZoneIEEEAndEp(ieee,ep);
		localIASCIEGetZoneWarningStatusParams param = new localIASCIEGetZoneWarningStatusParams(ieeeAndEp);

		return (Status)HttpReq.invoke(param);
	}

	

	// thermostat part start
	@Override
	public Status SetPointRaiseLower(EndPointData ed, ThermostatMode mode,
			float amount) {
		// Returns null without sending anything when ed is null or the mode has no mapping.
		Status status = null;
		if (ed != null) {
			// The device parameters must be a Thermostat, otherwise this cast throws.
			Thermostat model = (Thermostat) ed.getDevparam();
			// The mode goes on the wire as 0 for Heat, 1 for Cool and 2 for Both, not as
			// ThermostatMode.getValue(). ChangeThermostatSystemMode sends getValue() instead.
			int modeValue;
			if (mode == ThermostatMode.Heat) {
				modeValue = 0;
			} else if (mode == ThermostatMode.Cool) {
				modeValue = 1;
			} else if (mode == ThermostatMode.Both) {
				modeValue = 2;
			} else {
				// Any other ThermostatMode is rejected here, and no request is made.
				return status;
			}
			
			// The four operation parameters are the mode code, the amount and two zeros.
			ClassOperationFourParamsData param =
					new ClassOperationFourParamsData(model.getNode()
							.getIEEE(), model.getEP(),
							ThermostatType.SetPointRaiseLower.getValue(),
							modeValue, amount, 0, 0);
			ThermostatParams params = new ThermostatParams(param);
			status = (Status) HttpReq.invoke(params);
		}
		return status;
	}

	
	/**
	 * A null endpoint gives null with no request. Refresh sends all four operation parameters as
	 * zero.
	 */
	@Override
	public Status RefreshThermostat(EndPointData ep) {
		Status status;
		if (ep != null) {
			Thermostat model = (Thermostat) ep.getDevparam();
			ClassOperationFourParamsData param = new ClassOperationFourParamsData(model
					.getNode().getIEEE(), model.getEP(),
					ThermostatType.Refresh.getValue(), 0,0,0,0);
			ThermostatParams params = new ThermostatParams(param);
			status = (Status) HttpReq.invoke(params);
		} else {
			status = null;
		}
		return status;
	}

	
	/**
	 * mode must be non-null, since getValue() is called on it. Its own value is sent unchanged,
	 * unlike the 0/1/2 mapping in SetPointRaiseLower.
	 */
	@Override
	public Status ChangeThermostatSystemMode(EndPointData ep,
			ThermostatMode mode) {
		Status status;
		if (ep != null) {
			Thermostat model = (Thermostat) ep.getDevparam();
			ClassOperationFourParamsData param = new ClassOperationFourParamsData(model
					.getNode().getIEEE(), model.getEP(),
					ThermostatType.Change.getValue(),
					mode.getValue(), 0,0,0);
			ThermostatParams params = new ThermostatParams(param);
			status = (Status) HttpReq.invoke(params);
		} else {
			status = null;
		}
		return status;
	}

	
	/**
	 * Same shape as RefreshThermostat but with the RefreshLocal operation type. A null endpoint
	 * gives null.
	 */
	@Override
	public Status RefreshThermostatLocalSetpoint(EndPointData ep) {
		Status status;
		if (ep != null) {
			Thermostat model = (Thermostat) ep.getDevparam();
			ClassOperationFourParamsData param = new ClassOperationFourParamsData(model
					.getNode().getIEEE(), model.getEP(),
					ThermostatType.RefreshLocal.getValue(), 0,0,0,0);
			ThermostatParams params = new ThermostatParams(param);
			status = (Status) HttpReq.invoke(params);
		} else {
			status = null;
		}
		return status;
	}
	
	
	/**
	 * The value returned by invoke is discarded, so this method gives the caller nothing back.
	 */
	@Override
	public void Get3GSignalIntensity() {
		Get3GSignalIntensityParams param = new Get3GSignalIntensityParams();
		
		HttpReq.invoke(param);
	}

	

	/**
	 * Returns the attribute value as the raw string, with no parsing. An empty string means the
	 * endpoint or attribute type did not match, or an exception was caught. An empty string is the
	 * only signal, so callers must not treat it as a valid reading.
	 */
	@Override
	public String getThermostatLocalTemperatureCallBack(EndPointData endpoint,
			ZBAttribute attribute) {
		String localTemperature = "";
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)) {
				if (AttributeUtils.isThermostatLocalTemperatureType(attribute)) {
					String result = attribute.getValue();
					localTemperature = result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return localTemperature;
	}

	

	/**
	 * Same contract as the local temperature callback: the raw value, or "" when there is no match
	 * or an error.
	 */
	@Override
	public String getThermostatRelativeHumidityCallBack(EndPointData ep,
			ZBAttribute attribute) {
		String relativeHumidity = "";
		try {
			if (isEqualsIeeeAndEp(ep, attribute)) {
				if (AttributeUtils
						.isThermostatRelativeHumidityType(attribute)) {
					String result = attribute.getValue();
					relativeHumidity = result;					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return relativeHumidity;
	}

	

	/**
	 * Same contract: the raw setpoint string, or "" when there is no match or an error.
	 */
	@Override
	public String getThermostatOccupiedCoolingSetpointCallBack(
			EndPointData endpoint, ZBAttribute attribute) {
		String coolingSetpoint = "";
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)) {
				if (AttributeUtils
						.isThermostatOccupiedCoolingSetpointType(attribute)) {
					String result = attribute.getValue();
					coolingSetpoint = result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return coolingSetpoint;
	}

	
	/**
	 * Same contract: the raw setpoint string, or "" when there is no match or an error.
	 */
	@Override
	public String getThermostatOccupiedHeatingSetpointCallBack(
			EndPointData endpoint, ZBAttribute attribute) {
		String heatingSetpoint = "";
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)) {
				if (AttributeUtils
						.isThermostatOccupiedHeatingSetpointType(attribute)) {
					String result = attribute.getValue();
					heatingSetpoint = result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return heatingSetpoint;
	}

	

	/**
	 * Same contract: the raw mode string, or "" when there is no match or an error. The value is
	 * not converted to a ThermostatMode.
	 */
	@Override
	public String getThermostatSystemModeCallBack(EndPointData endpoint,
			ZBAttribute attribute) {
		String systemMode = "";
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)) {
				if (AttributeUtils.isThermostatSystemModeType(attribute)) {
					String result = attribute.getValue();
					systemMode = result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return systemMode;
	}

	
	@Override
	public Status sendRawMessageToComPort(RawMessageModel rawMessage) {
		HttpParams params = new SendRawMessageToComPortParams(rawMessage);
		
		return (Status)HttpReq.invoke(params);
	}
	

	

	/**
	 * endpoint must be non-null, because it is dereferenced before any check. If the device is not
	 * a door lock, nothing is sent and the caller gets no indication.
	 */
	@Override
	public void DoorLockOpenDoorRemote(EndPointData endpoint,
			String password) {
		AbstractModel model = endpoint.getDevparam();
		int deviceID = endpoint.getDeviceID();
		if (deviceID == DeviceType.DoorLock.getValue()) {
			// The cast to DoorLock happens only after the device ID check, so other device types
			// never reach it.
			DoorLock dl = (DoorLock) model;
			DoorLockOpenDoorRemoteModel param = new DoorLockOpenDoorRemoteModel(password,dl.getNode().getIEEE(), dl.getEP());
			HttpParams params = new DoorLockOpenDoorRemoteParams(param);
			HttpReq.invoke(params);
		}
	}

	@Override
	public DoorLockBindArray GetDoorLockBindInfo() {
		HttpParams params = new GetDoorLockBindInfoParams();
		
		return (DoorLockBindArray)HttpReq.invoke(params);
	}

	@Override
	public GetDoorLockBindInfoArray GetDoorLockBindInfoByID(int ID) {
		GetDoorLockBindInfoByIDModel model = new GetDoorLockBindInfoByIDModel(ID);
		GetDoorLockBindInfoByIDParams params = new GetDoorLockBindInfoByIDParams(model);
		
		return (GetDoorLockBindInfoArray)HttpReq.invoke(params);
	}

	/**
	 * Returns null when the endpoint is not a door lock. This lets callers tell "not sent" apart
	 * from a Status returned by the request.
	 */
	@Override
	public Status AddDoorlockMember(EndPointData endpoint,
			String name) {
		AbstractModel model = endpoint.getDevparam();
		int deviceID = endpoint.getDeviceID();
		Status status;
		if (deviceID == DeviceType.DoorLock.getValue()) {
			DoorLock dl = (DoorLock) model;
			// Add, rename and delete all use ManageDoorLockMemberModel and
			// ManageDoorLockMemberParams. The ManageDoorLockMemberType value alone selects the
			// action, and the fields that action does not use are passed as null.
			ManageDoorLockMemberModel param = new ManageDoorLockMemberModel(dl.getNode().getIEEE(), dl.getEP(), ManageDoorLockMemberType.AddDoorlockMember.getValue(), name, null, null);
			HttpParams params = new ManageDoorLockMemberParams(param);
			status = (Status) HttpReq.invoke(params);
		} else {
			status = null;
		}
		
		return status;		
	}

	@Override
	public Status RenameDoorLockMember(EndPointData endpoint,
			int ID, String newName) {
		AbstractModel model = endpoint.getDevparam();
		int deviceID = endpoint.getDeviceID();
		Status status;
		if (deviceID == DeviceType.DoorLock.getValue()) {
			DoorLock dl = (DoorLock) model;
			ManageDoorLockMemberModel param = new ManageDoorLockMemberModel(dl.getNode().getIEEE(), dl.getEP(), ManageDoorLockMemberType.RenameDoorLockMember.getValue(), ID, newName, null);
			HttpParams params = new ManageDoorLockMemberParams(param);
			status = (Status) HttpReq.invoke(params);
		} else {
			status = null;
		}
		
		return status;
	}

	@Override
	public Status DeleteDoorLockMember(EndPointData endpoint,
			int ID, String superkey, int isDeleteData) {
		AbstractModel model = endpoint.getDevparam();
		int deviceID = endpoint.getDeviceID();
		Status status;
		if (deviceID == DeviceType.DoorLock.getValue()) {
			DoorLock dl = (DoorLock) model;
			ManageDoorLockMemberModel param = new ManageDoorLockMemberModel(dl.getNode().getIEEE(), dl.getEP(), ManageDoorLockMemberType.DeleteDoorLockMember.getValue(), ID, superkey, isDeleteData);
			HttpParams params = new ManageDoorLockMemberParams(param);
			status = (Status) HttpReq.invoke(params);
		} else {
			status = null;
		}
		
		return status;
	}

	@Override
	public Status unBindDoorLockOperation(EndPointData endpoint,
			int ID, int userid) {
		AbstractModel model = endpoint.getDevparam();
		int deviceID = endpoint.getDeviceID();
		Status status;
		if (deviceID == DeviceType.DoorLock.getValue()) {
			DoorLock dl = (DoorLock) model;
			// Bind, unbind and delete share BindDoorLockOperationModel, with
			// BindDoorLockOperationType choosing the action. Unbind passes no superkey, and bind
			// passes neither userid nor superkey.
			BindDoorLockOperationModel param = new BindDoorLockOperationModel(dl.getNode().getIEEE(), dl.getEP(), BindDoorLockOperationType.unBind.getValue(), ID, userid, null);
			HttpParams params = new BindDoorLockOperationParams(param);
			status = (Status) HttpReq.invoke(params);
		} else {
			status = null;
		}
		
		return status;		
	}
	

	@Override
	public Status deleteDoorLockOperation(EndPointData endpoint,
			int ID, int userid, String superkey) {
		AbstractModel model = endpoint.getDevparam();
		int deviceID = endpoint.getDeviceID();
		Status status;
		if (deviceID == DeviceType.DoorLock.getValue()) {
			DoorLock dl = (DoorLock) model;
			BindDoorLockOperationModel param = new BindDoorLockOperationModel(dl.getNode().getIEEE(), dl.getEP(), BindDoorLockOperationType.delete.getValue(), ID, userid, superkey);
			HttpParams params = new BindDoorLockOperationParams(param);
			status = (Status) HttpReq.invoke(params);
		} else {
			status = null;
		}
		
		return status;		
	}
	
	@Override
	public Status bindDoorLockOperation(EndPointData endpoint,
			int ID) {
		AbstractModel model = endpoint.getDevparam();
		int deviceID = endpoint.getDeviceID();
		Status status;
		if (deviceID == DeviceType.DoorLock.getValue()) {
			DoorLock dl = (DoorLock) model;
			BindDoorLockOperationModel param = new BindDoorLockOperationModel(dl.getNode().getIEEE(), dl.getEP(), BindDoorLockOperationType.bind.getValue(), ID, null, null);
			HttpParams params = new BindDoorLockOperationParams(param);
			status = (Status) HttpReq.invoke(params);
		} else {
			status = null;
		}
		
		return status;				
	}

	@Override
	public void DoorLockAdduserfingerprint(EndPointData endpoint,
			int userid, int id) {
		AbstractModel model = endpoint.getDevparam();
		int deviceID = endpoint.getDeviceID();
		if (deviceID == DeviceType.DoorLock.getValue()) {
			DoorLock dl = (DoorLock) model;
			DoorLockAdduserfingerprintModel param = new DoorLockAdduserfingerprintModel(dl.getNode().getIEEE(), dl.getEP(), userid, id, "00000000000000");
			HttpParams params = new DoorLockAdduserfingerprintParams(param);
			HttpReq.invoke(params);
		}
	}

	@Override
	public void DoorLockRegisteredusers(EndPointData endpoint, int mode, int ID, String PassWordOrCardNum) {
		AbstractModel model = endpoint.getDevparam();
		int deviceID = endpoint.getDeviceID();
		if (deviceID == DeviceType.DoorLock.getValue()) {
			DoorLock dl = (DoorLock) model;
			DoorLockRegisteredusersModel param = new DoorLockRegisteredusersModel(dl.getNode().getIEEE(), dl.getEP(), null, mode, 0, PassWordOrCardNum, "00000000000000", null, ID);
			HttpParams params = new DoorLockRegisteredusersParams(param);
			HttpReq.invoke(params);
		}
	}

	@Override
	public void DoorLockDeleteUsercode(EndPointData endpoint,
			String userid, String superkey) {
		AbstractModel model = endpoint.getDevparam();
		int deviceID = endpoint.getDeviceID();
		if (deviceID == DeviceType.DoorLock.getValue()) {
			DoorLock dl = (DoorLock) model;
			DoorLockDeleteUsercodeModel param = new DoorLockDeleteUsercodeModel(dl.getNode().getIEEE(), dl.getEP(), userid, superkey);
			HttpParams params = new DoorLockDeleteUsercodeParams(param);
			HttpReq.invoke(params);
		}
	}

	@Override
	public void ReadFingerprintCount(EndPointData endpoint) {
		AbstractModel model = endpoint.getDevparam();
		int deviceID = endpoint.getDeviceID();
		if (deviceID == DeviceType.DoorLock.getValue()) {
			DoorLock dl = (DoorLock) model;
			// ReadFingerprintCount and ReadDoorLockControlInfo differ only in the
			// DoorLockOperationType sent. Both leave the remaining model fields null and discard
			// the result.
			DoorLockOperationModel param = new DoorLockOperationModel(dl.getNode().getIEEE(), dl.getEP(), DoorLockOperationType.ReadFingerprintCount.getValue(), null, null, null);
			HttpParams params = new DoorLockOperationParams(param);
			HttpReq.invoke(params);
		}
	}
	
	@Override
	public void ReadDoorLockControlInfo(EndPointData endpoint) {
		AbstractModel model = endpoint.getDevparam();
		int deviceID = endpoint.getDeviceID();
		if (deviceID == DeviceType.DoorLock.getValue()) {
			DoorLock dl = (DoorLock) model;
			DoorLockOperationModel param = new DoorLockOperationModel(dl.getNode().getIEEE(), dl.getEP(), DoorLockOperationType.ReadDoorLockControlInfo.getValue(), null, null, null);
			HttpParams params = new DoorLockOperationParams(param);
			HttpReq.invoke(params);
		}
	}

	@Override
	public void ReadDoorLockSwitchLockRecord(EndPointData ep, String superKey,
			int index) {
		AbstractModel model = ep.getDevparam();
		HttpParams params = null;
		int deviceID = ep.getDeviceID();
		if (deviceID == DeviceType.DoorLock.getValue()) {
			DoorLock dl = (DoorLock) model;
			ReadControlInfoData data = new ReadControlInfoData(dl.getNode().getIEEE(), dl.getEP(), superKey, index);
			params = new ReadDoorLockSwitchLockRecordParams(data);
		}
		
		HttpReq.invoke(params);
	}

	/**
	 * The baud rate, parity and stop-bit codes are passed through unchecked.
	 */
	@Override
	public Status EnhancedSetBaudRateRequest(String ieee, String ep,
			int BaudRateType, int Parity, int Stopbits) {
		EnhancedSetBaudRateRequestModel model = new EnhancedSetBaudRateRequestModel(ieee, ep, BaudRateType, Parity, Stopbits);
		EnhancedSetBaudRateRequestParams params = new EnhancedSetBaudRateRequestParams(model);
		
		return (Status)HttpReq.invoke(params);
	}

	/**
	 * Get requests need only ieee and ep, so they use the plain ClassOperationModel.
	 */
	@Override
	public Status EnhancedGetBaudRateRequest(String ieee, String ep) {
		ClassOperationModel model = new ClassOperationModel(ieee, ep);
		EnhancedGetBaudRateRequestParams params = new EnhancedGetBaudRateRequestParams(model);
		
		return (Status)HttpReq.invoke(params);
	}

	/**
	 * state is passed through unchecked.
	 */
	@Override
	public Status SetOnoffswitchPowerOnStateRequest(String ieee, String ep,
			int state) {
		SetOnoffswitchPowerOnStateRequestModel model = new SetOnoffswitchPowerOnStateRequestModel(ieee, ep, state);
		SetOnoffswitchPowerOnStateRequestParams params = new SetOnoffswitchPowerOnStateRequestParams(model);
		
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status GetOnOffSwitchPowerOnStateRequest(String ieee, String ep) {
		ClassOperationModel model = new ClassOperationModel(ieee, ep);
		GetOnOffSwitchPowerOnStateRequestParams params = new GetOnOffSwitchPowerOnStateRequestParams(model);
		
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status SetPowerUpRelayStateRequest(String ieee, String ep,
			int state) {
		SetPowerUpRelayStateRequestModel model = new SetPowerUpRelayStateRequestModel(ieee, ep, state);
		SetPowerUpRelayStateRequestParams params = new SetPowerUpRelayStateRequestParams(model);
		return (Status)HttpReq.invoke(params);
	}


	/*
	 * Each method wraps its arguments in a model, wraps that in a params object, and passes it to
	 * HttpReq.invoke. The result is cast to the type the caller expects. A null result passes through
	 * the cast unchanged. A response of another type throws ClassCastException.
	 */


    @Override
    public Status GetPowerUpRelayStateRequest(String Ieee, String ep) {
        ClassOperationModel cm = new ClassOperationModel(Ieee, ep);
        GetPowerUpRelayStateRequestParams op = new GetPowerUpRelayStateRequestParams(
                cm);
        // Returns null if HttpReq.invoke gives nothing back.
        return (Status) HttpReq.invoke(op);
    }

    @Override
    public void DoorLockTimeOperation(DoorLockTimeOperationModel type) {
        DoorLockTimeOperationParams op = new DoorLockTimeOperationParams(type);
        HttpReq.invoke(op);
    }

    @Override
    public Status SetSwitchTypeRequest(String IEEE, String EP, int paramData) {
        SetPowerUpRelayStateRequestModel gpu = new SetPowerUpRelayStateRequestModel(
                IEEE, EP, paramData);
        SetSwitchTypeRequestParams op = new SetSwitchTypeRequestParams(gpu);
        // The switch type is carried in SetPowerUpRelayStateRequestModel, the same model shape the
        // power-up relay request uses.
        return (Status) HttpReq.invoke(op);
    }

    @Override
    public Status GetSwitchTypeRequest(String Ieee, String ep) {
        ClassOperationModel cm = new ClassOperationModel(Ieee, ep);
        GetSwitchTypeRequestParams op = new GetSwitchTypeRequestParams(cm);
        return (Status) HttpReq.invoke(op);
    }

    /**
     * The request type depends on the endpoint's device ID. Only RangeExtender and SimpleSensor
     * build a soil-type request. getDevparam must return the model class that matches the device
     * ID, because it is cast without a check.
     */
    @Override
    public void SetSoilType(EndPointData endPoint, int soilType) {
        HttpParams op = null;
        AbstractModel model = endPoint.getDevparam();
        int deviceType = endPoint.getDeviceID();
        if (deviceType == DeviceType.RangeExtender.getValue()) {
            RangeExtender rangeExtender = (RangeExtender) model;
            // The soil type goes in the fourth slot of ClassOperationData. The last two slots are
            // unused here.
            ClassOperationData rangeExtenderSetSoilType = new ClassOperationData(
                    rangeExtender.getNode().getIEEE(), rangeExtender.getEp(),
                    RangeExtenderRequestType.SetSoilType.getValue(), soilType,
                    null, null);
            op = new RangeExtenderParams(rangeExtenderSetSoilType);
        } else if (deviceType == DeviceType.SimpleSensor.getValue()){
            SimpleSensor simpleSensor = (SimpleSensor) model;
            ClassOperationData simpleSensorSetSoilType = new ClassOperationData(
                    simpleSensor.getNode().getIEEE(), simpleSensor.getEp(),
                    SimpleSensorRequestType.SetSoilType.getValue(), soilType,
                    null, null);
            op = new SimpleSensorOperationParams(simpleSensorSetSoilType);
        }
        HttpReq.invoke(op);
    }

    @Override
    public void GetSoilType(EndPointData endPoint) {
        HttpParams op = null;
        AbstractModel model = endPoint.getDevparam();
        int deviceType = endPoint.getDeviceID();
        if (deviceType == DeviceType.RangeExtender.getValue()) {
            RangeExtender rangeExtender = (RangeExtender) model;
            ClassOperationData rangeExtenderGetSoilType = new ClassOperationData(
                    rangeExtender.getNode().getIEEE(), rangeExtender.getEp(),
                    RangeExtenderRequestType.GetSoilType.getValue(), null,
                    null, null);
            op = new RangeExtenderParams(rangeExtenderGetSoilType);
        } else if (deviceType == DeviceType.SimpleSensor.getValue()){
            SimpleSensor simpleSensor = (SimpleSensor) model;
            ClassOperationData simpleSensorGetSoilType = new ClassOperationData(
                    simpleSensor.getNode().getIEEE(), simpleSensor.getEp(),
                    SimpleSensorRequestType.GetSoilType.getValue(), null, null,
                    null);
            op = new SimpleSensorOperationParams(simpleSensorGetSoilType);
        } 
        HttpReq.invoke(op);
    }

    @Override
    public Status RefreshThermostatLocalTemperature(EndPointData endpoint) {
        Status status = null;
        if (endpoint != null) {
            Thermostat op = (Thermostat) endpoint.getDevparam();
            ClassOperationFourParamsData gp = new ClassOperationFourParamsData(
                    op.getNode().getIEEE(), op.getEP(),
                    ThermostatType.RefreshThermostatLocalTemperature.getValue(),
                    null, null, null, null);
            ThermostatParams tp = new ThermostatParams(gp);
            status = (Status) HttpReq.invoke(tp);
        }
        return status;
    }

    @Override
    public Status RefreshThermostatRelativeHumidity(EndPointData endpoint) {
        Status status = null;
        if (endpoint != null) {
            Thermostat op = (Thermostat) endpoint.getDevparam();
            ClassOperationFourParamsData gp = new ClassOperationFourParamsData(
                    op.getNode().getIEEE(), op.getEP(),
                    ThermostatType.RefreshThermostatRelativeHumidity
                            .getValue(), null, null, null, null);
            ThermostatParams tp = new ThermostatParams(gp);
            status = (Status) HttpReq.invoke(tp);
        }
        return status;
    }

    @Override
    public Status ChangeFanControlFanMode(EndPointData endpoint, int fanmode) {
        Status status = null;
        if (endpoint != null) {
            Thermostat op = (Thermostat) endpoint.getDevparam();
            ClassOperationFourParamsData gp = new ClassOperationFourParamsData(
                    op.getNode().getIEEE(), op.getEP(),
                    ThermostatType.ChangeFanControlFanMode.getValue(), fanmode, null,
                    null, null);
            ThermostatParams tp = new ThermostatParams(gp);
            status = (Status) HttpReq.invoke(tp);
        }
        return status;
    }

    @Override
    public Status RefreshFanControlFanMode(EndPointData endpoint) {
        Status status = null;
        if (endpoint != null) {
            Thermostat op = (Thermostat) endpoint.getDevparam();
            ClassOperationFourParamsData gp = new ClassOperationFourParamsData(
                    op.getNode().getIEEE(), op.getEP(),
                    ThermostatType.RefreshFanControlFanMode.getValue(), null, null,
                    null, null);
            ThermostatParams tp = new ThermostatParams(gp);
            status = (Status) HttpReq.invoke(tp);
        }
        return status;
    }

    @Override
    public ArrayList<EmDevData> GetEmDeviceList(int page, int size) {
        // EmDeviceModel takes size before page, the reverse of this method's parameters. Keep the
        // argument order when editing.
        EmDeviceModel emDeviceModel = new EmDeviceModel(size, page);
        Gson gs = new Gson();
        // The paging model is serialized to a JSON string, URL-encoded like the other cloud
        // requests' json field, and wrapped in GetCmdDataType, so it travels as one string value.
        String s = gs.toJson(emDeviceModel);
        try {
            s = URLEncoder.encode(s, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetCmdDataType getCmdDataType = new GetCmdDataType(s);
        GetEmDeviceListParams getEmDeviceListParams = new GetEmDeviceListParams(
                getCmdDataType);
        // Only this request sets setProxyAddr(true). The other requests here leave it unset.
        getEmDeviceListParams.setProxyAddr(true);
        EmDeviceArray emDeviceArray = (EmDeviceArray) HttpReq
                .invoke(getEmDeviceListParams);
        // A missing response and an empty list both return null, so callers must null-check.
        // GetEmDevice differs: it returns an empty list in the same cases.
        if (emDeviceArray != null && emDeviceArray.getEmDeviceList().size() > 0) {
            return emDeviceArray.getEmDeviceList();
        }
        return null;
    }

    @Override
    public Status GetEmDeviceFuncs(String ieee, String ep, int EmTemplateId,
            int EmDeviceDataId) {
        EmDeviceFuncModel emDeviceModel = new EmDeviceFuncModel(ieee, ep,
                EmTemplateId, EmDeviceDataId);
        GetEmDeviceCmdsParams getEmDeviceCmdsParams = new GetEmDeviceCmdsParams(
                emDeviceModel);
        return (Status) HttpReq.invoke(getEmDeviceCmdsParams);
    }

    @Override
    public ArrayList<EmDeviceList> GetEmDevice(String ieee, String ep) {
        GetTemplateArray templateData = null;
        // This starts as an empty list and is replaced only by a non-empty template list, so the
        // result is never null.
        ArrayList<EmDeviceList> emDeviceList = new ArrayList<EmDeviceList>();
        GetEmDeviceParams getEmDeviceParams = new GetEmDeviceParams(
                new ClassOperationModel(ieee, ep));
        templateData = (GetTemplateArray) HttpReq.invoke(getEmDeviceParams);
        if (templateData != null && templateData.getTemplateList().size() > 0) {
            emDeviceList = templateData.getTemplateList();
        }
        return emDeviceList;
    }

    @Override
    public Status ExecEmDeviceFunc(String ieee, String ep, int emDeviceDataId,
            String emDeviceFuncName) {
        ExecEmDeviceFuncModel execEmDeviceFuncModel = new ExecEmDeviceFuncModel(
                ieee, ep, emDeviceFuncName, emDeviceDataId);
        ExecEmDeviceFuncParams execEmDeviceFuncParams = new ExecEmDeviceFuncParams(
                execEmDeviceFuncModel);
        return (Status) HttpReq.invoke(execEmDeviceFuncParams);
    }

    @Override
    public Status RefreshEmDeviceFunc(String ieee, String ep, int emDeviceDataId) {
        EmDeviceCmdsType emDeviceCmdsType = new EmDeviceCmdsType(ieee, ep,
                emDeviceDataId);
        RefreshEmDeviceFuncParams refreshEmDeviceFuncParams = new RefreshEmDeviceFuncParams(
                emDeviceCmdsType);
        return (Status) HttpReq.invoke(refreshEmDeviceFuncParams);
    }

    @Override
    public void DoorLockSetPrivateKeyDataEx(EndPointData endpoint, String ID,
            String userid, String password, String superPwd) {
        HttpParams op = null;
        AbstractModel model = endpoint.getDevparam();
        int deviceType = endpoint.getDeviceID();
        if (deviceType == DeviceType.DoorLock.getValue()) {
            DoorLock doorLock = (DoorLock) model;
            DoorLockAddRemoteUserModel doorLockAddRemoteUserModel = new DoorLockAddRemoteUserModel(
                    doorLock.getNode().getIEEE(), doorLock.getEP(), ID, userid,
                    password, superPwd);
            op = new DoorLockSetPrivateKeyDataExParams(
                    doorLockAddRemoteUserModel);
        }
        HttpReq.invoke(op);
    }

    @Override
    public Status DeletEmDeviceFunc(String ieee, String ep, int emDeviceDataId) {
        DeletEmDeviceFuncParams deletEmDeviceFuncParams = new DeletEmDeviceFuncParams(
                new EmDeviceCmdsType(ieee, ep, emDeviceDataId));
        return (Status) HttpReq.invoke(deletEmDeviceFuncParams);
    }

    @Override
    public void GetElectrolyticConductivity(EndPointData endpoint) {
        HttpParams op = null;
        AbstractModel model = endpoint.getDevparam();
        int deviceType = endpoint.getDeviceID();
        if(deviceType==DeviceType.SimpleSensor.getValue()){
            SimpleSensor simpleSensor = (SimpleSensor) model;
            ClassOperationData getElectrolyticConductivity = new ClassOperationData(
                    simpleSensor.getNode().getIEEE(), simpleSensor.getEp(),
                    SimpleSensorRequestType.GetElectrolyticConductivity.getValue(),
                    null,null,null);
            op = new SimpleSensorOperationParams(getElectrolyticConductivity);
        }
        HttpReq.invoke(op);
    }

    /**
     * Returns -1 when the attribute does not belong to this endpoint, is not a conductivity
     * attribute, or any step throws. A value of "abc" makes parseFloat throw, so -1 comes back. If
     * parsing succeeds but getFiveAcceptValue throws, the raw parsed value is returned instead.
     */
    @Override
    public float GetElecConductivityCallBack(EndPointData endpoint,
            ZBAttribute attribute) {
        // -1 means no matching conductivity attribute was received
        float electConductivity = -1;
        try {
            // The attribute is only read when isEqualsIeeeAndEp accepts this endpoint and
            // attribute pair. Callbacks for other devices fall through and return -1.
            if (this.isEqualsIeeeAndEp(endpoint, attribute)) {
                if (AttributeUtils.isElecConductType(attribute)) {

                    String value = attribute.getValue();
                    electConductivity = Float.parseFloat(value);
                    electConductivity = getFiveAcceptValue(electConductivity, 1);
                    Log.d("msg", "ElecConductivity:" + electConductivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return electConductivity;
    }
    @Override
    public Status ConfigureLevelOfIndicatorLight(String ieee,String ep,int modifier,int level){
        
        // The modifier and level are passed through unchecked. Any range rule is applied
        // elsewhere.
        ConfigureLevelOfIndicatorLightData configureLevelOfIndicatorLightData=new ConfigureLevelOfIndicatorLightData(ieee,ep,modifier,level);
        ConfigureLevelOfIndicatorLightParams ltParamars =new ConfigureLevelOfIndicatorLightParams
                (configureLevelOfIndicatorLightData);
        return  (Status)HttpReq.invoke(ltParamars);
    }
    
    @Override
    public Status BGPlay(String MacAddr) {
        // The second argument is always 0 for every background music call. Only the operation code
        // and the value slot vary.
        BackGroundMusicOperateData backGroundMusicOperateData = new BackGroundMusicOperateData(
                MacAddr, 0,
                BackGroundMusicOperateType.Play.getValue(), null,
                null);
     
        BackGroundMusicOperateParams backGroundMusicOperateParams = new BackGroundMusicOperateParams(backGroundMusicOperateData);
        return  (Status) HttpReq.invoke(backGroundMusicOperateParams);
    }

    @Override
    public Status BGPause(String MacAddr) {
        BackGroundMusicOperateData backGroundMusicOperateData = new BackGroundMusicOperateData(
                MacAddr, 0,
                BackGroundMusicOperateType.Pause.getValue(), null,
                null);
        BackGroundMusicOperateParams backGroundMusicOperateParams = new BackGroundMusicOperateParams(backGroundMusicOperateData);
        return  (Status) HttpReq.invoke(backGroundMusicOperateParams);
    }

    @Override
    public Status BGVolumeControl(String MacAddr, int value) {
        // The volume goes in the fourth slot. Play and Pause leave it null.
        BackGroundMusicOperateData backGroundMusicOperateData = new BackGroundMusicOperateData(
                MacAddr, 0,
                BackGroundMusicOperateType.VolumeControl.getValue(), value,
                null);
        BackGroundMusicOperateParams backGroundMusicOperateParams = new BackGroundMusicOperateParams(backGroundMusicOperateData);
        return  (Status) HttpReq.invoke(backGroundMusicOperateParams);  
    }

    @Override
    public Status BGOperated(String MacAddr, int Mode){
        BackGroundMusicOperateData backGroundMusicOperateData = new BackGroundMusicOperateData(
                MacAddr, 0,
                Mode, null,
                null);
        BackGroundMusicOperateParams backGroundMusicOperateParams = new BackGroundMusicOperateParams(backGroundMusicOperateData);
        return  (Status) HttpReq.invoke(backGroundMusicOperateParams);
    }
    
    @Override
    public NddData getNdd() {
        GetNddParams getNddParams = new GetNddParams();
        // Returns whatever HttpReq.invoke yields, including null.
        NddData nddData = (NddData) HttpReq.invoke(getNddParams);
        return nddData;
    }

    @Override
    public Status DoNddEx() {
        DoNddExParams doNddExParams = new DoNddExParams(new DoNddExType(0));
        return (Status) HttpReq.invoke(doNddExParams);
    }

    @Override
    public Status DownLoadFromCloud(String name) {
        DownLoadFromCloudParams downLoadFromCloudParams = new DownLoadFromCloudParams(
                new DownLoadFromCloudModel(name));
        return (Status) HttpReq.invoke(downLoadFromCloudParams);
    }

    @Override
    public Status GetModeFile() {
        GetModeFileParams getModeFileParams = new GetModeFileParams();
        return (Status) HttpReq.invoke(getModeFileParams);
    }

    @Override
    public GetLocationPic GetLocationTrackPic() {
        GetLocationPicParams getLocationPicParams = new GetLocationPicParams();
        GetLocationPic getLocationPic = (GetLocationPic) HttpReq
                .invoke(getLocationPicParams);
        return getLocationPic;
    }

    @Override
    public LocationActiveInfoArray getLocationActiveInfo() {
        GetLocationActiveInfoParams getLocationActiveInfoParams = new GetLocationActiveInfoParams();
        LocationActiveInfoArray locationActiveInfoArray = (LocationActiveInfoArray) HttpReq
                .invoke(getLocationActiveInfoParams);
        return locationActiveInfoArray;
    }

    @Override
    public Status addLocationActiveInfo(String param) {
        // Stays empty only if UTF-8 encoding throws. Java always supports UTF-8, so in practice
        // the encoded value is used.
        String data = "";
        AddLocationActiveInfoParams addLocationActiveInfoParams = new AddLocationActiveInfoParams();
        try {
            // URL encoding turns "room a&b" into "room+a%26b". A null param makes
            // URLEncoder.encode throw NullPointerException, which the catch here does not handle.
            data = URLEncoder.encode(param, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        addLocationActiveInfoParams.setParam(new DataString(data));
        // The encoded string is sent wrapped in DataString, not as the raw param.
        return (Status) HttpReq.invoke(addLocationActiveInfoParams);
    }

    @Override
    public Status delLocationActiveInfo(String locationName,int type) {
        DelLocationActiveInfoParams delLocationActiveInfoParams = new DelLocationActiveInfoParams();
        // The location name and type are passed as given, with no encoding step.
        delLocationActiveInfoParams.setParam(new DelLocationActiveInfoMode(locationName,type));
        return (Status) HttpReq.invoke(delLocationActiveInfoParams);
    }

    @Override
    public void SetADXL345Mode(String ieee, String ep, String mode) {
        ClassOperationData simpleSensorRequestData = new ClassOperationData(
                ieee, ep, SimpleSensorRequestType.SetADXL345Mode.getValue(), mode, null,
                null);
        HttpParams op = new SimpleSensorOperationParams(simpleSensorRequestData);
        HttpReq.invoke(op);
    }

    @Override
    public PhotoInfoBack getList(GetPhotoModel model) {
        getListParams getLParams=new getListParams(model);
        // The response is cast to PhotoInfoBack. A null response comes back as null.
        PhotoInfoBack result=(PhotoInfoBack) HttpReq.invoke(getLParams);
        return result;
    }
    
    @Override
    public Status setAutoModeTemp(EndPointData endpoint, float temp) {
        Status status = null;
        if (endpoint != null) {
            Thermostat op = (Thermostat) endpoint.getDevparam();
            ClassOperationFourParamsData gp = new ClassOperationFourParamsData(
                    op.getNode().getIEEE(), op.getEP(),
                    ThermostatType.setAutoModeTemp.getValue(), temp,
                    null, null, null);
            ThermostatParams tp = new ThermostatParams(gp);
            status = (Status) HttpReq.invoke(tp);
        }
        return status;
    }
    @Override
    public Status getAutoModeTemp(EndPointData endpoint) {
        Status status = null;
        if (endpoint != null) {
            Thermostat op = (Thermostat) endpoint.getDevparam();
            ClassOperationFourParamsData gp = new ClassOperationFourParamsData(
                    op.getNode().getIEEE(), op.getEP(),
                    ThermostatType.getAutoModeTemp.getValue(), null,
                    null, null, null);
            ThermostatParams tp = new ThermostatParams(gp);
            status = (Status) HttpReq.invoke(tp);
        }
        return status;
    }
    
    @Override
    public Status setAutoModeStatus(EndPointData endpoint, int status) {
        Status status1 = null;
        if (endpoint != null) {
            Thermostat op = (Thermostat) endpoint.getDevparam();
            ClassOperationFourParamsData gp = new ClassOperationFourParamsData(
                    op.getNode().getIEEE(), op.getEP(),
                    ThermostatType.setAutoModeStatus.getValue(), status,
                    null, null, null);
            ThermostatParams tp = new ThermostatParams(gp);
            status1 = (Status) HttpReq.invoke(tp);
        }
        return status1;
    }
    
    @Override
    public Status getAutoModeStatus(EndPointData endpoint) {
        Status status = null;
        if (endpoint != null) {
            Thermostat op = (Thermostat) endpoint.getDevparam();
            ClassOperationFourParamsData gp = new ClassOperationFourParamsData(
                    op.getNode().getIEEE(), op.getEP(),
                    ThermostatType.getAutoModeStatus.getValue(), null,
                    null, null, null);
            ThermostatParams tp = new ThermostatParams(gp);
            status = (Status) HttpReq.invoke(tp);
        }
        return status;
    }

    @Override
    public Result dropres(String res) {
        if(res==null){
            return null;
        }
        DownLoadModel model=new DownLoadModel(res);
        DelCloudPhotoParams delparams=new DelCloudPhotoParams(model);
        Result status=(Result) HttpReq.invoke(delparams);
        return status;
    }

    @Override
    public PlatformInfo GetSLPlatformInfo(String houseIeee) {
        
        HouseIeeeModel ieeeModel = new HouseIeeeModel(houseIeee);
        GetSLPlatformParams platformParams =new GetSLPlatformParams(ieeeModel);
        // The house IEEE is wrapped in HouseIeeeModel. A null response returns null.
        PlatformInfo info=(PlatformInfo) HttpReq.invoke(platformParams);
        return info;
    }


	/*
	 * Each operation is sent through HttpReq.invoke as a request built from the model's IEEE address,
	 * its endpoint and a request code. Setters pass one value and getters pass null in that slot. The
	 * CallBack methods parse a reported attribute and return a fixed default when it does not apply.
	 */


	@Override
	public void GetLightDetectionRange(EndPointData endpoint) {
		AbstractModel result = endpoint.getDevparam();
		// params stays null unless the device ID is SimpleSensor, and it is still passed to
		// HttpReq.invoke below.
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.SimpleSensor.getValue()) {
			// The cast relies on devparam being a SimpleSensor whenever the device ID says so. Any
			// other model type throws ClassCastException.
			SimpleSensor model = ((SimpleSensor) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEp(),
					SimpleSensorRequestType.GetLightDetectionRange.getValue(), null, null,
					null);

			params = new SimpleSensorOperationParams(param);

		}
		// The result of invoke is dropped, so this method only sends the query and returns
		// nothing.
		HttpReq.invoke(params);
	}

	@Override
	public void SetLightDetectionRange(EndPointData endpoint, int mode) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.SimpleSensor.getValue()) {
			SimpleSensor model = ((SimpleSensor) result);
			// The value slot is null here because this is a read. Only the setter puts mode in
			// that slot, and the last two arguments are always null.
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEp(),
					SimpleSensorRequestType.SetLightDetectionRange.getValue(), mode, null,
					null);

			params = new SimpleSensorOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public int GetLiquidLevelDetectionCallBack(EndPointData endpoint,
			ZBAttribute attribute) {
		// Stays -1 unless the attribute matches this endpoint, is a liquid-level attribute and
		// parses as an int.
		int mLiquidLevel = -1;
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)
					&& AttributeUtils.isLiquidLevelDetectType(attribute)) {
				String strLiquidLevel = attribute.getValue();
				// Integer.parseInt rejects null and decimal text such as "3.0". The exception is
				// caught and -1 is returned.
				mLiquidLevel = Integer.parseInt(strLiquidLevel);
				Log.d("msg", "LiquidLevel:" + mLiquidLevel);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mLiquidLevel;
	}

	@Override
	public Status DaiKinSendRawMessageToComPort(DaiKinSendRawMessage data) {
		HttpParams params = new DaiKinSendRawMessageToComPortParams(data);
		// invoke's result must be a Status or null, otherwise this cast throws ClassCastException.
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public void SetShadeMoveTime(EndPointData endpoint, int time) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		// Only a Shade device ID builds params. Any other ID sends null to HttpReq.invoke, and the
		// cast needs devparam to be a Shade.
		if (devid == DeviceType.Shade.getValue()) {
			Shade model = ((Shade) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEP(),
					ShadeRequestType.SetShadeMoveTime.getValue(), time, null,
					null);

			params = new ShadeOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void GetShadeMoveTime(EndPointData endpoint) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.Shade.getValue()) {
			Shade model = ((Shade) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEP(),
					ShadeRequestType.GetShadeMoveTime.getValue(), null, null,
					null);

			params = new ShadeOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void SetWireLenght(EndPointData endpoint, float length) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.SimpleSensor.getValue()) {
			SimpleSensor model = ((SimpleSensor) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEp(),
					SimpleSensorRequestType.SetWireLenght.getValue(), length, null,
					null);

			params = new SimpleSensorOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void GetWireLenght(EndPointData endpoint) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.SimpleSensor.getValue()) {
			SimpleSensor model = ((SimpleSensor) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEp(),
					SimpleSensorRequestType.GetWireLenght.getValue(), null, null,
					null);

			params = new SimpleSensorOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void SetMeasureSensitivity(EndPointData endpoint, int sensitivity) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.SimpleSensor.getValue()) {
			SimpleSensor model = ((SimpleSensor) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEp(),
					SimpleSensorRequestType.SetMeasureSensitivity.getValue(), sensitivity, null,
					null);

			params = new SimpleSensorOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void GetMeasureSensitivity(EndPointData endpoint) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.SimpleSensor.getValue()) {
			SimpleSensor model = ((SimpleSensor) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEp(),
					SimpleSensorRequestType.GetMeasureSensitivity.getValue(), null, null,
					null);

			params = new SimpleSensorOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void SetONOFFRerverse(EndPointData endpoint, int rerverse) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		// Only an OnOffOutput device ID builds params. Any other ID sends null to HttpReq.invoke,
		// and the cast needs devparam to be an OnOffOutput.
		if (devid == DeviceType.OnOffOutput.getValue()) {
			OnOffOutput model = ((OnOffOutput) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEP(),
					OnOffOutputRequestType.SetONOFFRerverse.getValue(), rerverse, null,
					null);

			params = new OnOffOutputOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void GetONOFFRerverse(EndPointData endpoint) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.OnOffOutput.getValue()) {
			OnOffOutput model = ((OnOffOutput) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEP(),
					OnOffOutputRequestType.GetONOFFRerverse.getValue(), null, null,
					null);

			params = new OnOffOutputOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public int GetLeakLocalCallBack(EndPointData endpoint, ZBAttribute attribute) {
		// -1000 is returned when the attribute is for another IEEE or endpoint, is not a
		// leak-location attribute, or its value does not parse. Callers must test for -1000, not
		// -1.
		int mLeakLocal = -1000;
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)
					&& AttributeUtils.isLeakLocalType(attribute)) {
				String strLeakLocal = attribute.getValue();
				mLeakLocal = Integer.parseInt(strLeakLocal);
				Log.d("msg", "LeakLocal:" + mLeakLocal);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mLeakLocal;
	}

	@Override
	public float GetWaterTemperatureCallBack(EndPointData endpoint,
			ZBAttribute attribute) {
		// Stays -1 unless the attribute is for this IEEE and endpoint, is a water-temperature
		// attribute and parses. Float.parseFloat(null) throws NullPointerException, which is also
		// caught.
		float mWaterTemperature = -1;
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)
					&& AttributeUtils.isWaterTemperatureType(attribute)) {

				String strWaterTemperature = attribute.getValue();
				mWaterTemperature = Float.parseFloat(strWaterTemperature);
				// "23.46" becomes 23.5. "NaN" parses, but the BigDecimal constructor then throws
				// NumberFormatException, which is caught, so -1 is returned.
				mWaterTemperature = getFiveAcceptValue(mWaterTemperature, 1);

				Log.d("msg", "tWaterTemperature:" + mWaterTemperature);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mWaterTemperature;
	}

	@Override
	public int GetSoilHumidityCallBack(EndPointData endpoint,
			ZBAttribute attribute) {
		int mSoilHumidity = -1;
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)
					&& AttributeUtils.isSoilHumType(attribute)) {

				String strSoilHumidity = attribute.getValue();
				// The value is parsed as a float so decimal text is accepted, then rounded to a
				// whole number before the cast. "45.5" gives 46, where Integer.parseInt would
				// reject it.
				mSoilHumidity = (int) getFiveAcceptValue(Float.parseFloat(strSoilHumidity), 0);

				Log.d("msg", "SoilHumidity:" + mSoilHumidity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mSoilHumidity;
	}

	@Override
	public float GetSoilTempCallBack(EndPointData endpoint,
			ZBAttribute attribute) {
		float mSoilTemperature = -1;
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)
					&& AttributeUtils.isSoilTempType(attribute)) {

				String strSoilTemperature = attribute.getValue();
				mSoilTemperature = Float.parseFloat(strSoilTemperature);
				// Rounded to one decimal the same way as water temperature: "18.25" becomes 18.3.
				mSoilTemperature = getFiveAcceptValue(mSoilTemperature, 1);

				Log.d("msg", "SoilTemp:" + mSoilTemperature);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mSoilTemperature;
	}

	@Override
	public void SetMFGShadeStopeMode(EndPointData endpoint, int state) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.Shade.getValue()) {
			Shade model = ((Shade) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEP(),
					ShadeRequestType.SetMFGShadeStopeMode.getValue(), state, null,
					null);

			params = new ShadeOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void GetMFGShadeStopeMode(EndPointData endpoint) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.Shade.getValue()) {
			Shade model = ((Shade) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEP(),
					ShadeRequestType.GetMFGShadeStopeMode.getValue(), null, null,
					null);

			params = new ShadeOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void SetCountResetTime(EndPointData endpoint, int time) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.SimpleSensor.getValue()) {
			SimpleSensor model = ((SimpleSensor) result);
			// The count reset time is sent under the SetClearTime request code. GetCountResetTime
			// reads it back with GetClearTime.
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEp(),
					SimpleSensorRequestType.SetClearTime.getValue(), time, null,
					null);

			params = new SimpleSensorOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void GetCountResetTime(EndPointData endpoint) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.SimpleSensor.getValue()) {
			SimpleSensor model = ((SimpleSensor) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEp(),
					SimpleSensorRequestType.GetClearTime.getValue(), null, null,
					null);

			params = new SimpleSensorOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void SetNewFanContrilMode(EndPointData endpoint, int mode) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.OnOffOutput.getValue()) {
			OnOffOutput model = ((OnOffOutput) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEP(),
					OnOffOutputRequestType.SetNewFanContrilMode.getValue(), mode, null,
					null);

			params = new OnOffOutputOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void GetNewFanContrilMode(EndPointData endpoint) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.OnOffOutput.getValue()) {
			OnOffOutput model = ((OnOffOutput) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEP(),
					OnOffOutputRequestType.GetNewFanContrilMode.getValue(), null, null,
					null);

			params = new OnOffOutputOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public Status ChildLockOperation(ChildLockModel clm) {
		HttpParams params = new ChildLockParams(clm);
		// invoke's result must be a Status or null, otherwise this cast throws ClassCastException.
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public Status SetRelayOnOff(EndPointData endpoint, int onOff) {
		String ieee = this.getEdIEEE(endpoint);
		String ep = getEdEP(endpoint);
		// Unlike the other setters, there is no device-type check here. The address comes from
		// getEdIEEE and getEdEP, and onOff is sent unchanged.
		RelayONOFF model = new RelayONOFF(ieee, ep, RelayONOFFRequestType.RelayONOFFSetting.getValue(),onOff);
		HttpParams params = new RelayONOFFParams(model);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public Status GetRelayOnOff(EndPointData endpoint) {
		String ieee = this.getEdIEEE(endpoint);
		String ep = getEdEP(endpoint);
		// 0 only fills the value argument. The request code marks this as a read.
		RelayONOFF model = new RelayONOFF(ieee, ep, RelayONOFFRequestType.GetRelayONOFFSetting.getValue(),0);
		HttpParams params = new RelayONOFFParams(model);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public void SetOccupyWithRelayControl(EndPointData endpoint, int state) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.OnOffOutput.getValue()) {
			OnOffOutput model = ((OnOffOutput) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEP(),
					OnOffOutputRequestType.SetOccupyWithRelayControl.getValue(), state, null,
					null);

			params = new OnOffOutputOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void GetOccupyWithRelayControl(EndPointData endpoint) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.OnOffOutput.getValue()) {
			OnOffOutput model = ((OnOffOutput) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEP(),
					OnOffOutputRequestType.GetOccupyWithRelayControl.getValue(), null, null,
					null);

			params = new OnOffOutputOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void SetMaxSampleRange(EndPointData endpoint, float length) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.SimpleSensor.getValue()) {
			SimpleSensor model = ((SimpleSensor) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEp(),
					SimpleSensorRequestType.SetMaxSampleRange.getValue(), length, null,
					null);

			params = new SimpleSensorOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	@Override
	public void GetMaxSampleRange(EndPointData endpoint) {
		AbstractModel result = endpoint.getDevparam();
		HttpParams params = null;
		int devid = endpoint.getDeviceID();

		if (devid == DeviceType.SimpleSensor.getValue()) {
			SimpleSensor model = ((SimpleSensor) result);
			ClassOperationData param = new ClassOperationData(model.getNode()
					.getIEEE(), model.getEp(),
					SimpleSensorRequestType.GetMaxSampleRange.getValue(), null, null,
					null);

			params = new SimpleSensorOperationParams(param);

		}
		HttpReq.invoke(params);
	}

	/**
	 * 将 float 按四舍五入（HALF_UP）保留 newScale 位小数
	 * @param ft
	 * @param newScale
	 * @return
	 */
	public static float getFiveAcceptValue(float ft,int newScale) {
		// new BigDecimal(ft) takes the exact binary value of the float, not its decimal text, so a
		// half that a float cannot hold exactly may round down: 0.35f is stored as 0.34999999...
		// and gives 0.3, while 23.46f gives 23.5.
		BigDecimal bd = new BigDecimal(ft);
		// HALF_UP rounds ties away from zero, so -1.25 at scale 1 becomes -1.3. Scale 0 gives
		// whole numbers, so 45.5 becomes 46.
		bd = bd.setScale(newScale, BigDecimal.ROUND_HALF_UP);
		// The rounded decimal goes back to the nearest float, so 0.3 comes back as 0.30000001...,
		// not an exact tenth.
		return bd.floatValue();
	}

}
