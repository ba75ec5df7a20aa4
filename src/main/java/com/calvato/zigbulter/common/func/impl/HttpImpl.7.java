package com.calvato.zigbulter.common.func.impl;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.ColorDimmableLightParams;
import com.calvato.zigbulter.common.func.http.params.DimmableLightParams;
import com.calvato.zigbulter.common.func.http.params.DimmerLevelIlluminationDataParams;
import com.calvato.zigbulter.common.func.http.params.DimmerSwitchOperationCommonParams;
import com.calvato.zigbulter.common.func.http.params.DoorLockOperationCommonParams;
import com.calvato.zigbulter.common.func.http.params.LevelControllableOutputParams;
import com.calvato.zigbulter.common.func.http.params.OnOffLightSwitchParams;
import com.calvato.zigbulter.common.func.http.params.OnOffSwitchOperationParams;
import com.calvato.zigbulter.common.func.http.params.ShadeOperationParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.ColorDimmableLight;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.DimmerLevelIllumination;
import com.calvato.zigbulter.common.func.model.DimmerLevelIlluminationData;
import com.calvato.zigbulter.common.func.model.DimmerSwitch;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.LevelControllableOutput;
import com.calvato.zigbulter.common.func.model.OnOffLightSwitch;
import com.calvato.zigbulter.common.func.model.OnOffSwitch;
import com.calvato.zigbulter.common.func.model.Param;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.func.model.type.ActuatorEnabled;
import com.calvato.zigbulter.common.func.model.type.ColorDimmableLightRequestType;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.DimmableLightRequestType;
import com.calvato.zigbulter.common.func.model.type.DimmerSwitchRequestType;
import com.calvato.zigbulter.common.func.model.type.DoorLockRequestType;
import com.calvato.zigbulter.common.func.model.type.DoorState;
import com.calvato.zigbulter.common.func.model.type.LevelControllableOutputRequestType;
import com.calvato.zigbulter.common.func.model.type.LockState;
import com.calvato.zigbulter.common.func.model.type.LockType;
import com.calvato.zigbulter.common.func.model.type.MoveMode;
import com.calvato.zigbulter.common.func.model.type.OnOffLightSwitchRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffSwitchRequestType;
import com.calvato.zigbulter.common.func.model.type.ShadeRequestType;
import com.calvato.zigbulter.common.func.model.type.StepMode;
import com.calvato.zigbulter.common.func.model.type.SwitchActions;
import com.calvato.zigbulter.common.func.model.type.SwitchType;
import java.util.ArrayList;

/**
 * Turns each Func operation into an HTTP parameter object and sends it through HttpReq.invoke. The
 * endpoint's device ID picks the branch, and each method handles only the device types it has a
 * branch for.
 */
public class HttpImpl implements Func {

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
}
