/*
 * Describes one network node as plain data: its IEEE and network addresses, a name, a
 * manufacturer, version strings for ZCL, stack, application and hardware, a date code, a model id,
 * an int node type, plus a second model id and an int status. Each value is stored as given;
 * nothing is parsed or checked, so version and address strings keep whatever format the caller
 * supplies.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * A wrapper class of data model.
 *
 */
public class ZBNode extends AbstractModel {

	/**
	 * Not set by the full constructor; stays null until setSolid_model_id is called.
	 */
	private String solid_model_id;
	
	/**
	 * Also left out of the full constructor, so it is 0 until setStatus is called.
	 */
	private int status;
	
	private String ieee;
	
	private String nwk_addr;
	
	private String name;
	
	private String manufactory;
	
	private String zcl_version;
	
	private String stack_version;
	
	private String app_version;
	
	private String hw_version;
	
	private String date_code;
	
	private String model_id;
	
	private int node_type;
	
	public ZBNode() {
		super();
	}
	/**
	 * Fills eleven of the thirteen fields in parameter order; solid_model_id and status are the
	 * only ones left at their defaults. Many adjacent String parameters mean a swapped argument
	 * compiles silently.
	 */
	public ZBNode(String iEEE, String nwkAddr, String name,
			String manufactory, String zCLVersion, String stackVersion,
			String appVersion, String hWVersion, String dateCode,
			String modelID, int nodeType) {
		super();
		ieee = iEEE;
		nwk_addr = nwkAddr;
		this.name = name;
		this.manufactory = manufactory;
		zcl_version = zCLVersion;
		stack_version = stackVersion;
		app_version = appVersion;
		hw_version = hWVersion;
		date_code = dateCode;
		model_id = modelID;
		node_type = nodeType;
	}
	public String getSolid_model_id() {
		return solid_model_id;
	}
	public void setSolid_model_id(String solid_model_id) {
		this.solid_model_id = solid_model_id;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getIEEE() {
		return ieee;
	}
	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}
	/**
	 * The network address is kept as a string, not a number, so any formatting is the caller's.
	 */
	public String getNwkAddr() {
		return nwk_addr;
	}
	public void setNwkAddr(String nwkAddr) {
		nwk_addr = nwkAddr;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getManufactory() {
		return manufactory;
	}
	public void setManufactory(String manufactory) {
		this.manufactory = manufactory;
	}
	public String getZCLVersion() {
		return zcl_version;
	}
	public void setZCLVersion(String zCLVersion) {
		zcl_version = zCLVersion;
	}
	public String getStackVersion() {
		return stack_version;
	}
	public void setStackVersion(String stackVersion) {
		stack_version = stackVersion;
	}
	public String getAppVersion() {
		return app_version;
	}
	public void setAppVersion(String appVersion) {
		app_version = appVersion;
	}
	public String getHWVersion() {
		return hw_version;
	}
	public void setHWVersion(String hWVersion) {
		hw_version = hWVersion;
	}
	public String getDateCode() {
		return date_code;
	}
	public void setDateCode(String dateCode) {
		date_code = dateCode;
	}
	public String getModelID() {
		return model_id;
	}
	public void setModelID(String modelID) {
		model_id = modelID;
	}
	/**
	 * A plain int with no allowed range enforced here; it is 0 after the no-argument constructor.
	 */
	public int getNodeType() {
		return node_type;
	}
	public void setNodeType(int nodeType) {
		node_type = nodeType;
	}

	
}
