package com.calvato.zigbulter.common.func.impl;

import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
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
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.ChangeDevNameData;
import com.calvato.zigbulter.common.func.model.ChangeDeviceName;
import com.calvato.zigbulter.common.func.model.Check;
import com.calvato.zigbulter.common.func.model.DeirectWriteIRData;
import com.calvato.zigbulter.common.func.model.DeleteMacroIRListData;
import com.calvato.zigbulter.common.func.model.DownLoadOTAFile;
import com.calvato.zigbulter.common.func.model.EPStopRecordMacro;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EraseIRData;
import com.calvato.zigbulter.common.func.model.EraseSingleIRData;
import com.calvato.zigbulter.common.func.model.GetEndPointByIndexData;
import com.calvato.zigbulter.common.func.model.GetEndPointCountData;
import com.calvato.zigbulter.common.func.model.GetIRData;
import com.calvato.zigbulter.common.func.model.GetInCIDCountData;
import com.calvato.zigbulter.common.func.model.GetInCIDCountResData;
import com.calvato.zigbulter.common.func.model.GetMacroListData;
import com.calvato.zigbulter.common.func.model.IEEE;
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
import com.calvato.zigbulter.common.func.model.Status;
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

/**
 * Every Func call here builds one HttpParams subclass from its argument and sends it through
 * HttpReq.invoke. The params class alone decides which request goes out, so methods that take the
 * same model (ZBIRLearn and ZBIRtoZigBeeLearn, for example) differ only in the params type they
 * construct. No method catches anything, so whatever HttpReq.invoke throws reaches the caller
 * unchanged.
 */
public class HttpImpl implements Func {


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
}
