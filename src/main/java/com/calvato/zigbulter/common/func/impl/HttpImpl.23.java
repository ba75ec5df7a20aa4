package com.calvato.zigbulter.common.func.impl;

import android.util.Log;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.ChildLockParams;
import com.calvato.zigbulter.common.func.http.params.DaiKinSendRawMessageToComPortParams;
import com.calvato.zigbulter.common.func.http.params.OnOffOutputOperationParams;
import com.calvato.zigbulter.common.func.http.params.RelayONOFFParams;
import com.calvato.zigbulter.common.func.http.params.ShadeOperationParams;
import com.calvato.zigbulter.common.func.http.params.SimpleSensorOperationParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ChildLockModel;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.DaiKinSendRawMessage;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.RelayONOFF;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.func.model.SimpleSensor;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.OnOffOutputRequestType;
import com.calvato.zigbulter.common.func.model.type.RelayONOFFRequestType;
import com.calvato.zigbulter.common.func.model.type.ShadeRequestType;
import com.calvato.zigbulter.common.func.model.type.SimpleSensorRequestType;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.utils.AttributeUtils;
import java.math.BigDecimal;

/**
 * Each operation is sent through HttpReq.invoke as a request built from the model's IEEE address,
 * its endpoint and a request code. Setters pass one value and getters pass null in that slot. The
 * CallBack methods parse a reported attribute and return a fixed default when it does not apply.
 */
public class HttpImpl implements Func {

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
