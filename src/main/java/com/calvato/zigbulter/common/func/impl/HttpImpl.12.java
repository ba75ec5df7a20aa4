package com.calvato.zigbulter.common.func.impl;

import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.IASACECommonParams;
import com.calvato.zigbulter.common.func.http.params.IASWarningDeviceOperationcommonParamParams;
import com.calvato.zigbulter.common.func.http.params.IASZoneOperationCommonparamParams;
import com.calvato.zigbulter.common.func.http.params.PumpOperationParams;
import com.calvato.zigbulter.common.func.http.params.TemperatureSensorOperationParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IASACE;
import com.calvato.zigbulter.common.func.model.IASWarningDevice;
import com.calvato.zigbulter.common.func.model.IASZone;
import com.calvato.zigbulter.common.func.model.Pump;
import com.calvato.zigbulter.common.func.model.TemperatureSensor;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.IASACERequestType;
import com.calvato.zigbulter.common.func.model.type.IASWarningDeviceRequestType;
import com.calvato.zigbulter.common.func.model.type.IASZoneRequestType;
import com.calvato.zigbulter.common.func.model.type.PumpRequestType;
import com.calvato.zigbulter.common.func.model.type.TemperatureSensorRequestType;

/**
 * Func implementation that turns each cluster call into one HTTP request through HttpReq. Every
 * method reads the device type from the endpoint, casts getDevparam() to the matching model, and
 * packs its node IEEE, endpoint, a request-type code and up to three parameters into a
 * ClassOperationData. Getters return -1 when no response data arrives or its first parameter
 * cannot be converted. Exceptions from that conversion are printed and swallowed rather than
 * thrown.
 */
public class HttpImpl implements Func {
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

}
