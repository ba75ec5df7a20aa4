package com.calvato.zigbulter.common.func.impl;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.ConsumptionAwarenessDeviceParams;
import com.calvato.zigbulter.common.func.http.params.DimmableLightParams;
import com.calvato.zigbulter.common.func.http.params.MainsOutLetParams;
import com.calvato.zigbulter.common.func.http.params.OnOffLightParams;
import com.calvato.zigbulter.common.func.http.params.ShadeOperationParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.ConsumptionAwarenessDevice;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.MainsPowerOutlet;
import com.calvato.zigbulter.common.func.model.OnOffLight;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.func.model.type.ConsumptionAwarenessDeviceRequestType;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.DimmableLightRequestType;
import com.calvato.zigbulter.common.func.model.type.MainsOutLetRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffLightRequestType;
import com.calvato.zigbulter.common.func.model.type.ReportMinAndMaxInterval;
import com.calvato.zigbulter.common.func.model.type.ShadeRequestType;

/**
 * Func implementation that turns each electrical query or report-interval setting into one HTTP
 * request per call. Each method picks the request type from the endpoint's device ID and addresses
 * the device by its node IEEE and endpoint.
 */
public class HttpImpl implements Func {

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

}
