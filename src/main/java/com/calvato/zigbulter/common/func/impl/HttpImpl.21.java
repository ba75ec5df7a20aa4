package com.calvato.zigbulter.common.func.impl;
import java.util.Locale;

import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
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
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.BindDoorLockOperationModel;
import com.calvato.zigbulter.common.func.model.ClassOperationFourParamsData;
import com.calvato.zigbulter.common.func.model.ClassOperationModel;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.DoorLockAdduserfingerprintModel;
import com.calvato.zigbulter.common.func.model.DoorLockBindArray;
import com.calvato.zigbulter.common.func.model.DoorLockDeleteUsercodeModel;
import com.calvato.zigbulter.common.func.model.DoorLockOpenDoorRemoteModel;
import com.calvato.zigbulter.common.func.model.DoorLockOperationModel;
import com.calvato.zigbulter.common.func.model.DoorLockRegisteredusersModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EnhancedSetBaudRateRequestModel;
import com.calvato.zigbulter.common.func.model.GetDoorLockBindInfoArray;
import com.calvato.zigbulter.common.func.model.GetDoorLockBindInfoByIDModel;
import com.calvato.zigbulter.common.func.model.ManageDoorLockMemberModel;
import com.calvato.zigbulter.common.func.model.RawMessageModel;
import com.calvato.zigbulter.common.func.model.ReadControlInfoData;
import com.calvato.zigbulter.common.func.model.SetOnoffswitchPowerOnStateRequestModel;
import com.calvato.zigbulter.common.func.model.SetPowerUpRelayStateRequestModel;
import com.calvato.zigbulter.common.func.model.SetZoneWarningStatusModel;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.Thermostat;
import com.calvato.zigbulter.common.func.model.ZoneIEEEAndEp;
import com.calvato.zigbulter.common.func.model.type.BindDoorLockOperationType;
import com.calvato.zigbulter.common.func.model.type.CallBackParmName;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.DoorLockOperationType;
import com.calvato.zigbulter.common.func.model.type.ManageDoorLockMemberType;
import com.calvato.zigbulter.common.func.model.type.ThermostatMode;
import com.calvato.zigbulter.common.func.model.type.ThermostatType;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.utils.AttributeUtils;

/**
 * Every operation here follows one pattern: build a model, wrap it in the matching params object
 * and pass it to HttpReq.invoke. Where a result is returned it is cast to the expected type, so a
 * response of another type fails with ClassCastException in the caller.
 */
public class HttpImpl implements Func {	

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
		String bv = "";
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)) {
				if (AttributeUtils.isThermostatLocalTemperatureType(attribute)) {
					String result = attribute.getValue();
					bv = result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bv;
	}

	

	/**
	 * Same contract as the local temperature callback: the raw value, or "" when there is no match
	 * or an error.
	 */
	@Override
	public String getThermostatRelativeHumidityCallBack(EndPointData ep,
			ZBAttribute attribute) {
		String bv = "";
		try {
			if (isEqualsIeeeAndEp(ep, attribute)) {
				if (AttributeUtils
						.isThermostatRelativeHumidityType(attribute)) {
					String result = attribute.getValue();
					bv = result;					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bv;
	}

	

	/**
	 * Same contract: the raw setpoint string, or "" when there is no match or an error.
	 */
	@Override
	public String getThermostatOccupiedCoolingSetpointCallBack(
			EndPointData endpoint, ZBAttribute attribute) {
		String bv = "";
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)) {
				if (AttributeUtils
						.isThermostatOccupiedCoolingSetpointType(attribute)) {
					String result = attribute.getValue();
					bv = result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bv;
	}

	
	/**
	 * Same contract: the raw setpoint string, or "" when there is no match or an error.
	 */
	@Override
	public String getThermostatOccupiedHeatingSetpointCallBack(
			EndPointData endpoint, ZBAttribute attribute) {
		String bv = "";
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)) {
				if (AttributeUtils
						.isThermostatOccupiedHeatingSetpointType(attribute)) {
					String result = attribute.getValue();
					bv = result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bv;
	}

	

	/**
	 * Same contract: the raw mode string, or "" when there is no match or an error. The value is
	 * not converted to a ThermostatMode.
	 */
	@Override
	public String getThermostatSystemModeCallBack(EndPointData endpoint,
			ZBAttribute attribute) {
		String bv = "";
		try {
			if (isEqualsIeeeAndEp(endpoint, attribute)) {
				if (AttributeUtils.isThermostatSystemModeType(attribute)) {
					String result = attribute.getValue();
					bv = result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bv;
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

}
