/*
 * Plain holder of thirteen String properties, each with a getter and a setter that read or assign
 * the field directly, with no validation, parsing, copying or defaults, so every property stays
 * null until its setter runs and any value, including null or an empty string, is accepted as
 * given.
 */
package com.calvato.modelib.model.node;

public class House {
	private String HouseID;
	private String Name;
	private String IEEE;
	private String Description;
	private String Longitude;
	/**
	 * Coordinates are kept as text; no numeric range or format is checked anywhere in this class.
	 */
	private String Latitude;
	private String NetworkAddress;
	private String Version;
	private String Encodemethod;
	/**
	 * getSecretKey returns this value exactly as stored; nothing here masks or encodes it.
	 */
	private String SecretKey;
	private String CloudIP;
	/**
	 * The port is held as a String, so any numeric use needs parsing by the caller.
	 */
	private String CloudPort;
	private String XmlVersion;

	public String getHouseID() {
		return HouseID;
	}

	public void setHouseID(String houseID) {
		HouseID = houseID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getIEEE() {
		return IEEE;
	}

	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public String getNetworkAddress() {
		return NetworkAddress;
	}

	public void setNetworkAddress(String networkAddress) {
		NetworkAddress = networkAddress;
	}

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public String getEncodemethod() {
		return Encodemethod;
	}

	public void setEncodemethod(String encodemethod) {
		Encodemethod = encodemethod;
	}

	public String getSecretKey() {
		return SecretKey;
	}

	public void setSecretKey(String secretKey) {
		SecretKey = secretKey;
	}

	public String getCloudIP() {
		return CloudIP;
	}

	public void setCloudIP(String cloudIP) {
		CloudIP = cloudIP;
	}

	public String getCloudPort() {
		return CloudPort;
	}

	public void setCloudPort(String cloudPort) {
		CloudPort = cloudPort;
	}

	public String getXmlVersion() {
		return XmlVersion;
	}

	public void setXmlVersion(String xmlVersion) {
		XmlVersion = xmlVersion;
	}
	
	
	
}
