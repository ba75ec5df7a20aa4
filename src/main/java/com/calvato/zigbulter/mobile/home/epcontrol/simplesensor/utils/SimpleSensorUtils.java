/*
 * Classifies sensor endpoints by device ID, model ID and endpoint number so screens can choose
 * which readings to show. Every check except isAviable returns false unless the device ID equals
 * DeviceType.SimpleSensor. It then matches the model ID and endpoint string, using the solid model
 * ID and falling back to Utils.getModelId when that is null or empty. One model can pass different
 * checks on different endpoints. hasTemHumDevice ORs the four temperature and humidity checks,
 * which match disjoint model IDs, so their order does not matter.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.utils;

import android.text.TextUtils;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.utils.Utils;

public class SimpleSensorUtils {
	public static boolean hasTemHumDevice(EndPointData ed) {
		return isUVTemHumType(ed) || isUVSunTemHumType(ed)
				|| isSunTemHumType(ed) || isTemHumDevice(ed);
	}

	public static boolean isSoilCondTemHumType(EndPointData ed) {
		// This fallback, repeated in each checker, means an endpoint with no solid model ID is
		// judged by its plain model ID.
		String soildModelId = Utils.getSolidModelId(ed);
		if (soildModelId == null || TextUtils.isEmpty(soildModelId)) {
			soildModelId = Utils.getModelId(ed);
		}
		String ep = Utils.getEP(ed);

		int deviceId = ed.getDeviceID();

		// The device ID check comes first, so an endpoint of another device type is rejected
		// whatever its model.
		if (deviceId != DeviceType.SimpleSensor.getValue()) {
			return false;
		}

		// The second model is matched by prefix, so longer IDs that begin with Z721CKE3ED pass as
		// well.
		if ((soildModelId.equals("Z713CKE3ED") && ep.equals("01"))
				|| (soildModelId.startsWith("Z721CKE3ED") && ep.equals("01"))) {
			return true;
		}
		return false;
	}

	public static boolean isSoilHumType(EndPointData ed) {
		String soildModelId = Utils.getSolidModelId(ed);
		if (soildModelId == null || TextUtils.isEmpty(soildModelId)) {
			soildModelId = Utils.getModelId(ed);
		}
		String ep = Utils.getEP(ed);

		int deviceId = ed.getDeviceID();

		if (deviceId != DeviceType.SimpleSensor.getValue()) {
			return false;
		}

		// These are endpoint "02" matches for models whose endpoint "01" passes another check. For
		// example, Z713GCE3ED on "02" is soil humidity here, but on "01" it passes isUVTemHumType.
		if ((soildModelId.equals("Z713CE3ED") && ep.equals("01"))
				|| (soildModelId.equals("Z713GCE3ED") && ep.equals("02"))
				|| (soildModelId.equals("Z721CE3ED") && ep.equals("01"))
				|| (soildModelId.equals("Z713ICE3ED") && ep.equals("02"))
				|| (soildModelId.equals("Z713HCE3ED") && ep.equals("02"))) {
			return true;
		}
		return false;
	}

	public static boolean isTemHumDevice(EndPointData ed) {
		String soildModelId = Utils.getSolidModelId(ed);
		if (soildModelId == null || TextUtils.isEmpty(soildModelId)) {
			soildModelId = Utils.getModelId(ed);
		}
		String ep = Utils.getEP(ed);

		int deviceId = ed.getDeviceID();

		if (deviceId != DeviceType.SimpleSensor.getValue()) {
			return false;
		}

		// Only an exact model match on endpoint "01" counts; there is no prefix match here.
		if (soildModelId.equals("Z713DE3ED") && ep.equals("01")) {
			return true;
		}
		return false;
	}

	public static boolean isUVTemHumType(EndPointData ed) {

		String soildModelId = Utils.getSolidModelId(ed);
		if (soildModelId == null || TextUtils.isEmpty(soildModelId)) {
			soildModelId = Utils.getModelId(ed);
		}
		String ep = Utils.getEP(ed);

		int deviceId = ed.getDeviceID();

		if (deviceId != DeviceType.SimpleSensor.getValue()) {
			return false;
		}

		if ((soildModelId.equals("Z713GE3ED") && ep.equals("01"))
				|| (soildModelId.equals("Z713GCE3ED") && ep.equals("01"))) {
			return true;
		}
		return false;
	}

	/**
	 * check the device type
	 */
	public static boolean isUVSunTemHumType(EndPointData ed) {

		String soildModelId = Utils.getSolidModelId(ed);
		if (soildModelId == null || TextUtils.isEmpty(soildModelId)) {
			soildModelId = Utils.getModelId(ed);
		}
		String ep = Utils.getEP(ed);

		int deviceId = ed.getDeviceID();

		if (deviceId != DeviceType.SimpleSensor.getValue()) {
			return false;
		}

		// Both IDs are matched with startsWith. A model beginning with Z713ICE3ED counts as UV
		// with sunshine on "01", but only the exact ID counts as soil humidity on "02".
		if ((soildModelId.startsWith("Z713ICE3ED") && ep.equals("01"))
				|| (soildModelId.startsWith("Z713IE3ED") && ep.equals("01"))) {
			return true;
		}
		return false;
	}

	public static boolean isSunTemHumType(EndPointData ed) {
		String soildModelId = Utils.getSolidModelId(ed);
		if (soildModelId == null || TextUtils.isEmpty(soildModelId)) {
			soildModelId = Utils.getModelId(ed);
		}
		String ep = Utils.getEP(ed);

		int deviceId = ed.getDeviceID();

		if (deviceId != DeviceType.SimpleSensor.getValue()) {
			return false;
		}

		if ((soildModelId.equals("Z713HE3ED") && ep.equals("01"))
				|| (soildModelId.equals("Z713HCE3ED") && ep.equals("01"))) {
			return true;
		}
		return false;
	}

	public static boolean isPHTemType(EndPointData ed) {

		String soildModelId = Utils.getSolidModelId(ed);
		if (soildModelId == null || TextUtils.isEmpty(soildModelId)) {
			soildModelId = Utils.getModelId(ed);
		}
		String ep = Utils.getEP(ed);

		int deviceId = ed.getDeviceID();

		if (deviceId != DeviceType.SimpleSensor.getValue()) {
			return false;
		}
		if ((soildModelId.equals("Z713EE3ED") && ep.equals("01"))
				|| (soildModelId.equals("Z721EE3ED") && ep.equals("01"))) {
			return true;
		}
		return false;
	}

	public static boolean isLiquidLevelDetectType(EndPointData ed) {
		String soildModelId = Utils.getSolidModelId(ed);
		if (soildModelId == null || TextUtils.isEmpty(soildModelId)) {
			soildModelId = Utils.getModelId(ed);
		}
		String ep = Utils.getEP(ed);

		int deviceId = ed.getDeviceID();

		if (deviceId != DeviceType.SimpleSensor.getValue()) {
			return false;
		}

		if (soildModelId.equals("Z721AE3ED") && ep.equals("01")) {
			return true;
		}
		return false;
	}

	/**
	 * 判断漏水设备
	 * 
	 * @param endpoint
	 * @return
	 */
	public static boolean isLeakLocalType(EndPointData endpoint) {
		int deviceId = endpoint.getDeviceID();
		String soilModelId = Utils.getSolidModelId(endpoint);
		if (soilModelId == null || TextUtils.isEmpty(soilModelId)) {
			soilModelId = Utils.getModelId(endpoint);
		}
		String ep = Utils.getEP(endpoint);
		
		if (deviceId != DeviceType.SimpleSensor.getValue()) {
			return false;
		}
		// A prefix match, so every model ID starting with Z831WE3R on endpoint "01" counts.
		if (soilModelId.startsWith("Z831WE3R")
				&& ep.equals("01")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns false only for the model Z306EE3ED.
	 */
	public static boolean isAviable(EndPointData ed) {
		// No device ID check and no fallback to the plain model ID are done here; a null or empty
		// solid model ID gives true.
		String soilModelId = Utils.getSolidModelId(ed);
		if (soilModelId == null || TextUtils.isEmpty(soilModelId)) {
			return true;
		}
		if(soilModelId.equals("Z306EE3ED")){
			return false;
		}else{
			return true;
		}
	}
}
