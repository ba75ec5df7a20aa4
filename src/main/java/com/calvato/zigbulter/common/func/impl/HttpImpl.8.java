package com.calvato.zigbulter.common.func.impl;

import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.DoorLockAlterLockTypeDataParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockDeleteUserDataParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockModifySuperKeyDataParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockOperationCommonParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockPermitOperatorDataParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockReadControlInfoDataParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockSetPrivateKeyDataParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockTimeOperationParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceOperationcommonCIEIEEEParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceOperationcommonParamParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceOperationcommonStatusParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneOperationCommonStatusParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneOperationCommonparamParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.AlterLockTypeData;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.DeleteUserData;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.EndPointData;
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
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.DoorLockRequestType;
import com.calvato.zigbulter.common.func.model.type.IASWarningDeviceRequestType;
import com.calvato.zigbulter.common.func.model.type.IASZoneRequestType;
import com.calvato.zigbulter.common.func.model.type.LockWay;
import com.calvato.zigbulter.common.func.model.type.Lockstatus;
import java.util.Calendar;
import java.util.Date;

/**
 * Func implementation that turns each call into one HttpReq.invoke request. Each method checks the
 * endpoint's device ID, builds a request model from the device's node IEEE address and endpoint,
 * and wraps it in the params class for that kind of request.
 */
public class HttpImpl implements Func {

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

}
