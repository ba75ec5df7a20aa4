package com.calvato.zigbulter.common.func.impl;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.OnOffOutputOperationParams;
import com.calvato.zigbulter.common.func.http.params.PumpOperationParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.Pump;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.OnOffOutputRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.func.model.type.PumpRequestType;
import java.lang.reflect.Field;

/**
 * Each public method turns one endpoint into one HTTP request. It builds a ClassOperationData from
 * the node's IEEE, the endpoint and a request-type value, wraps it in the parameter class for that
 * device type, and passes it to HttpReq.invoke. The getters read the answer from param1 and fall
 * back to -1.
 */
public class HttpImpl implements Func {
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

}
