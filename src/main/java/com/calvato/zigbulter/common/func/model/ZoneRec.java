/*
 * Holds one zone's full record: its id, used and trouble flags, a type code, ieee, nwkaddr, ep, a
 * manufacture code, an IASStatus, a ByPassRec, a warn mode and a heartbeat value. It can be filled
 * all at once by the twelve-argument constructor or field by field through the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class ZoneRec extends AbstractModel{
	/**
	 * A short, so ids range from -32768 to 32767; callers holding an int must cast before calling
	 * setZoneId.
	 */
	private short zoneid;
	private boolean bused;
	private boolean btrouble;
	/**
	 * A raw int code; ZoneType.getZoneTypeEnum maps it to a constant, and any unlisted code
	 * becomes ErrorOccurs.
	 */
	private int zonetype; 
	private String ieee;
	private String nwkaddr;
	private String ep;
	private String manufacturecode;
	/**
	 * The status and elserec objects are stored by reference, so later changes to them show
	 * through this record.
	 */
	private IASStatus zonestatus;
	private ByPassRec elserec;
	private int warnmode;
	private int zoneheartbeat;

	public ZoneRec() {
		
	}
	
	/**
	 * The arguments must come in field order; addr is stored in nwkaddr. Swapping two String or
	 * two int arguments still compiles but stores the values in the wrong fields.
	 */
	public ZoneRec(short zoneid, boolean bused, boolean btrouble,
			int zonetype, String iEEE, String addr, String ep,
			String manufacturecode, IASStatus zonestatus,ByPassRec elserec,
			int warnmode,int zoneheartbeat) {
		this.zoneid = zoneid;
		this.bused = bused;
		this.btrouble = btrouble;
		this.zonetype = zonetype;
		this.ieee = iEEE;
		this.nwkaddr = addr;
		this.ep = ep;
		this.manufacturecode = manufacturecode;
		this.zonestatus = zonestatus;
		this.elserec = elserec;
		this.warnmode = warnmode;
		this.zoneheartbeat = zoneheartbeat;
	}
	
	public short getZoneId() {
		return zoneid;
	}
	public void setZoneId(short id) {
		this.zoneid = id;
	}
	/**
	 * The boolean accessors are named isbUsed and isbTrouble, keeping the field's b prefix.
	 */
	public boolean isbUsed() {
		return bused;
	}
	public void setbUsed(boolean bused) {
		this.bused = bused;
	}
	public boolean isbTrouble() {
		return btrouble;
	}
	public void setbTrouble(boolean btrouble) {
		this.btrouble = btrouble;
	}
	public int getZoneType() {
		return zonetype;
	}
	public void setZoneType(int type) {
		this.zonetype = type;
	}
	public String getIEEE() {
		return ieee;
	}
	public void setIEEE(String iEEE) {
		this.ieee = iEEE;
	}
	public String getNwkAddr() {
		return nwkaddr;
	}
	public void setNwkAddr(String addr) {
		this.nwkaddr = addr;
	}
	public String getEP() {
		return ep;
	}
	public void setEP(String ep) {
		this.ep = ep;
	}
	public String getManufactureCode() {
		return manufacturecode;
	}
	public void setManufactureCode(String manufacturecode) {
		this.manufacturecode = manufacturecode;
	}
	public IASStatus getZoneStatus() {
		return zonestatus;
	}
	public void setZoneStatus(IASStatus zonestatus) {
		this.zonestatus = zonestatus;
	}
	public ByPassRec getElseRec() {
		return elserec;
	}
	public void setElseRec(ByPassRec elserec) {
		this.elserec = elserec;
	}
	public int getWarnMode() {
		return warnmode;
	}
	public void setWarnMode(int warnmode) {
		this.warnmode = warnmode;
	}
	public int getZoneheartbeat() {
		return zoneheartbeat;
	}
	public void setZoneheartbeat(int zoneheartbeat) {
		this.zoneheartbeat = zoneheartbeat;
	}
	
}
