/*
 * Attribute holder for one Main entry of the HVAC section. ParseableObject matches each XML
 * attribute to the field with exactly the same name, so names such as MID, conditionType and
 * bAllmodeActive must be spelt and cased as in the document. All fields are strings because the
 * reflective parse only sets String values.
 */
package com.calvato.modelib.model.mode;

public class HVACMain {

	/**
	 * MID and SubID start at "-1" and bActive at "1"; parse only overwrites fields whose attribute
	 * is present, so an entry without bActive stays "1".
	 */
	private String MID="-1";
	private String SubID="-1";
	private String conditionType="";
	private String Device="";
	private String Attr="";
	private String ClusterID="";
	private String AttrID="";
	private String MinValue="";
	private String MaxValue="";
	private String clause="";
	private String condition2="";
	private String attrlibId="";
	private String bAllmodeActive="";
	/**
	 * toXml writes every non-null field, so these defaults appear as attributes even when the
	 * source XML lacked them.
	 */
	private String bActive="1";
	public String getMID() {
		return MID;
	}
	public void setMID(String mID) {
		MID = mID;
	}
	public String getSubID() {
		return SubID;
	}
	public void setSubID(String subID) {
		SubID = subID;
	}
	public String getConditionType() {
		return conditionType;
	}
	public void setConditionType(String conditionType) {
		this.conditionType = conditionType;
	}
	public String getDevice() {
		return Device;
	}
	public void setDevice(String device) {
		Device = device;
	}
	public String getAttr() {
		return Attr;
	}
	public void setAttr(String attr) {
		Attr = attr;
	}
	public String getClusterID() {
		return ClusterID;
	}
	public void setClusterID(String clusterID) {
		ClusterID = clusterID;
	}
	public String getAttrID() {
		return AttrID;
	}
	public void setAttrID(String attrID) {
		AttrID = attrID;
	}
	public String getMinValue() {
		return MinValue;
	}
	public void setMinValue(String minValue) {
		MinValue = minValue;
	}
	public String getMaxValue() {
		return MaxValue;
	}
	public void setMaxValue(String maxValue) {
		MaxValue = maxValue;
	}
	public String getClause() {
		return clause;
	}
	public void setClause(String clause) {
		this.clause = clause;
	}
	public String getCondition2() {
		return condition2;
	}
	public void setCondition2(String condition2) {
		this.condition2 = condition2;
	}
	public String getAttrlibId() {
		return attrlibId;
	}
	public void setAttrlibId(String attrlibId) {
		this.attrlibId = attrlibId;
	}
	public String getbAllmodeActive() {
		return bAllmodeActive;
	}
	public void setbAllmodeActive(String bAllmodeActive) {
		this.bAllmodeActive = bAllmodeActive;
	}
	public String getbActive() {
		return bActive;
	}
	public void setbActive(String bActive) {
		this.bActive = bActive;
	}
	
	
}
