/*
 * Plain record of one binding between a source and a destination, with endpoint, description and
 * type fields on each side plus cluster fields between them. All thirteen fields are strings. MID
 * starts at "-1" and every other field starts empty, so the getters return non-null values unless
 * a setter is passed null.
 */
package com.calvato.modelib.model.mode;

public class DeviceBind {

	/**
	 * The "-1" default differs from the empty default of the other fields, so an MID that was
	 * never set reads differently from one set to empty text.
	 */
	private String MID="-1";
	private String BindType="";
	private String SourceEP="";
	private String Source="";
	private String SourceDescription="";
	private String ClusterID="";
	private String ClusterName="";
	private String DestType="";
	private String DestEP="";
	private String Dest="";
	private String DestDescription="";
	private String HasBind="";
	private String Name="";
	public String getMID() {
		return MID;
	}
	public void setMID(String mID) {
		MID = mID;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getBindType() {
		return BindType;
	}
	public void setBindType(String bindType) {
		BindType = bindType;
	}
	public String getSourceEP() {
		return SourceEP;
	}
	public void setSourceEP(String sourceEP) {
		SourceEP = sourceEP;
	}
	public String getSource() {
		return Source;
	}
	public void setSource(String source) {
		Source = source;
	}
	public String getSourceDescription() {
		return SourceDescription;
	}
	public void setSourceDescription(String sourceDescription) {
		SourceDescription = sourceDescription;
	}
	public String getClusterID() {
		return ClusterID;
	}
	public void setClusterID(String clusterID) {
		ClusterID = clusterID;
	}
	public String getClusterName() {
		return ClusterName;
	}
	public void setClusterName(String clusterName) {
		ClusterName = clusterName;
	}
	public String getDestType() {
		return DestType;
	}
	public void setDestType(String destType) {
		DestType = destType;
	}
	public String getDestEP() {
		return DestEP;
	}
	public void setDestEP(String destEP) {
		DestEP = destEP;
	}
	public String getDest() {
		return Dest;
	}
	public void setDest(String dest) {
		Dest = dest;
	}
	public String getDestDescription() {
		return DestDescription;
	}
	public void setDestDescription(String destDescription) {
		DestDescription = destDescription;
	}
	public String getHasBind() {
		return HasBind;
	}
	public void setHasBind(String hasBind) {
		HasBind = hasBind;
	}
	
	
}
