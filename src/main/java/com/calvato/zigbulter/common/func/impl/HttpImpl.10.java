package com.calvato.zigbulter.common.func.impl;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.LightSensorOperationParams;
import com.calvato.zigbulter.common.func.http.params.PumpOperationParams;
import com.calvato.zigbulter.common.func.http.params.ShadeControllerOperationParams;
import com.calvato.zigbulter.common.func.http.params.ShadeOperationParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.LightSensor;
import com.calvato.zigbulter.common.func.model.Pump;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.func.model.ShadeController;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.LightSensorRequestType;
import com.calvato.zigbulter.common.func.model.type.LightSensorType;
import com.calvato.zigbulter.common.func.model.type.PumpRequestType;
import com.calvato.zigbulter.common.func.model.type.ReportMinAndMaxInterval;
import com.calvato.zigbulter.common.func.model.type.ShadeControllerRequestType;
import com.calvato.zigbulter.common.func.model.type.ShadeRequestType;

/**
 * Implements Func over HTTP. Each method picks the request type from the endpoint's device ID,
 * packs the node IEEE address, endpoint, request code and up to three parameters into a
 * ClassOperationData, and sends it through HttpReq.invoke. Getters read the answer from param1
 * (and param2 for report intervals); setters ignore the response.
 */
public class HttpImpl implements Func {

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

}
