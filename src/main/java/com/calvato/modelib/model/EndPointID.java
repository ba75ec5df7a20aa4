/*
 * Plain identity record for one endpoint: an int DeviceID and two string model ids, held in public
 * fields that the getters and setters also expose.
 */
package com.calvato.modelib.model;

public class EndPointID {
	public int DeviceID;
	public String ModelID;
	public String SolidModelID;
	public int getDeviceID() {
		return DeviceID;
	}
	public void setDeviceID(int deviceID) {
		DeviceID = deviceID;
	}
	public String getModelID() {
		return ModelID;
	}
	public void setModelID(String modelID) {
		ModelID = modelID;
	}
	public String getSolidModelID() {
		return SolidModelID;
	}
	public void setSolidModelID(String solidModelID) {
		SolidModelID = solidModelID;
	}
	
}
