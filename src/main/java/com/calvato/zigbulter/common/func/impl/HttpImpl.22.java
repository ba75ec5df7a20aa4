package com.calvato.zigbulter.common.func.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.AddLocationActiveInfoParams;
import com.calvato.zigbulter.common.func.http.params.BackGroundMusicOperateParams;
import com.calvato.zigbulter.common.func.http.params.ConfigureLevelOfIndicatorLightParams;
import com.calvato.zigbulter.common.func.http.params.DelLocationActiveInfoParams;
import com.calvato.zigbulter.common.func.http.params.DeletEmDeviceFuncParams;
import com.calvato.zigbulter.common.func.http.params.DoNddExParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockSetPrivateKeyDataExParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockTimeOperationParams;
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
import com.calvato.zigbulter.common.func.http.params.RangeExtenderParams;
import com.calvato.zigbulter.common.func.http.params.RefreshEmDeviceFuncParams;
import com.calvato.zigbulter.common.func.http.params.SetSwitchTypeRequestParams;
import com.calvato.zigbulter.common.func.http.params.SimpleSensorOperationParams;
import com.calvato.zigbulter.common.func.http.params.ThermostatParams;
import com.calvato.zigbulter.common.func.http.params.cloud.DelCloudPhotoParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetSLPlatformParams;
import com.calvato.zigbulter.common.func.http.params.cloud.getListParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.BackGroundMusicOperateData;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationFourParamsData;
import com.calvato.zigbulter.common.func.model.ClassOperationModel;
import com.calvato.zigbulter.common.func.model.ConfigureLevelOfIndicatorLightData;
import com.calvato.zigbulter.common.func.model.DataString;
import com.calvato.zigbulter.common.func.model.DelLocationActiveInfoMode;
import com.calvato.zigbulter.common.func.model.DoNddExType;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.DoorLockAddRemoteUserModel;
import com.calvato.zigbulter.common.func.model.DoorLockTimeOperationModel;
import com.calvato.zigbulter.common.func.model.DownLoadFromCloudModel;
import com.calvato.zigbulter.common.func.model.EmDevData;
import com.calvato.zigbulter.common.func.model.EmDeviceArray;
import com.calvato.zigbulter.common.func.model.EmDeviceCmdsType;
import com.calvato.zigbulter.common.func.model.EmDeviceFuncModel;
import com.calvato.zigbulter.common.func.model.EmDeviceList;
import com.calvato.zigbulter.common.func.model.EmDeviceModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ExecEmDeviceFuncModel;
import com.calvato.zigbulter.common.func.model.GetCmdDataType;
import com.calvato.zigbulter.common.func.model.GetLocationPic;
import com.calvato.zigbulter.common.func.model.GetTemplateArray;
import com.calvato.zigbulter.common.func.model.HouseIeeeModel;
import com.calvato.zigbulter.common.func.model.LocationActiveInfoArray;
import com.calvato.zigbulter.common.func.model.NddData;
import com.calvato.zigbulter.common.func.model.RangeExtender;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.common.func.model.SetPowerUpRelayStateRequestModel;
import com.calvato.zigbulter.common.func.model.SimpleSensor;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.Thermostat;
import com.calvato.zigbulter.common.func.model.cloud.DownLoadModel;
import com.calvato.zigbulter.common.func.model.cloud.GetPhotoModel;
import com.calvato.zigbulter.common.func.model.cloud.PhotoInfoBack;
import com.calvato.zigbulter.common.func.model.cloud.PlatformInfo;
import com.calvato.zigbulter.common.func.model.type.BackGroundMusicOperateType;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.RangeExtenderRequestType;
import com.calvato.zigbulter.common.func.model.type.SimpleSensorRequestType;
import com.calvato.zigbulter.common.func.model.type.ThermostatType;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.utils.AttributeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Each method wraps its arguments in a model, wraps that in a params object, and passes it to
 * HttpReq.invoke. The result is cast to the type the caller expects. A null result passes through
 * the cast unchanged. A response of another type throws ClassCastException.
 */
public class HttpImpl implements Func {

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
        // The paging model is serialized to a JSON string and wrapped in GetCmdDataType, so it
        // travels as one string value rather than as separate fields.
        String s = gs.toJson(emDeviceModel);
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

}
