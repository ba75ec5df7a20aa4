/*
 * One learned IR entry: a display name paired with an int hadaemonindex.
 */
package com.calvato.zigbulter.common.func.model;

public class DeviceLearnedIRDataInfoItem extends AbstractModel {
	private String irdisplayname;
	private int hadaemonindex;
	/**
	 * Assigns both values as given; the no-argument constructor leaves the name null and the index
	 * at 0.
	 */
	public DeviceLearnedIRDataInfoItem(String irdisplayname,int hadaemonindex){
		this.irdisplayname=irdisplayname;
		this.hadaemonindex=hadaemonindex;
	}
	public DeviceLearnedIRDataInfoItem(){
		
	}
	public String getIrdisplayname() {
		return irdisplayname;
	}
	public void setIrdisplayname(String irdisplayname) {
		this.irdisplayname = irdisplayname;
	}
	public int getHadaemonindex() {
		return hadaemonindex;
	}
	public void setHadaemonindex(int hadaemonindex) {
		this.hadaemonindex = hadaemonindex;
	}
	
}
