/*
 * Describes one bind or unbind entry for a cluster, from a source endpoint to a destination that
 * is either a device endpoint or a group. The eight fields are set together by the eight-argument
 * constructor or one at a time by setters. The class itself applies none of the coded meanings
 * given in the field comments.
 */
package com.calvato.zigbulter.common.func.model;

public class DeviceBindData extends AbstractModel{
	/**
	 * 0-CMD_BIND, 1-CMD_UNBIND
	 */
	 private int bindtype ; 
	 /**
	 * Source Address
	 */
	 private String sourceieee ;
	/**
	 * Source Ep
	 */
	 private String sourceep ;
	/**
	 * Cluster ID
	 */
	 private String clusterid ;
	/**
	 *  NV_Dst_16bitGrp=0x01  NV_Dst_64bitAddrMode =0x03
	 */
	 private int desttype ;
	/**
	 *  Destination Address
	 */
	 private String destieee ;
	/**
	 * Destination Ep,If destinationAddrMode is group address, Ignore this  field
	 */
	 private String destep ;
	/**
	 * Already bound successfully=0, has binded=1
	 */
	 private int hasbind ;
	 
	 /**
	  * A no-arg instance has bindtype 0 and hasbind 0, which the field comments read as bind and
	  * already bound successfully. Its desttype of 0 matches neither listed addressing mode, and
	  * its strings are null.
	  */
	 public DeviceBindData(){
		 
	 }
	 
	 /**
	  * Takes arguments in field declaration order: bindtype, sourceieee, sourceep, clusterid,
	  * desttype, destieee, destep, hasbind. Several neighbours are Strings, so a swapped pair
	  * still compiles.
	  */
	 public DeviceBindData(int bindtype, String sourceieee, String sourceep,
			 String clusterid, int desttype, String destieee, String destep,
			 int hasbind){
		 this.bindtype = bindtype;
		 this.sourceieee = sourceieee;
		 this.sourceep = sourceep;
		 this.clusterid = clusterid;
		 this.desttype = desttype;
		 this.destieee = destieee;
		 this.destep = destep;
		 this.hasbind = hasbind;
	 }

	public int getBindtype() {
		return bindtype;
	}

	public void setBindtype(int bindtype) {
		this.bindtype = bindtype;
	}

	public String getSourceieee() {
		return sourceieee;
	}

	public void setSourceieee(String sourceieee) {
		this.sourceieee = sourceieee;
	}

	public String getSourceep() {
		return sourceep;
	}

	public void setSourceep(String sourceep) {
		this.sourceep = sourceep;
	}

	public String getClusterid() {
		return clusterid;
	}

	public void setClusterid(String clusterid) {
		this.clusterid = clusterid;
	}

	public int getDesttype() {
		return desttype;
	}

	public void setDesttype(int desttype) {
		this.desttype = desttype;
	}

	public String getDestieee() {
		return destieee;
	}

	public void setDestieee(String destieee) {
		this.destieee = destieee;
	}

	public String getDestep() {
		return destep;
	}

	public void setDestep(String destep) {
		this.destep = destep;
	}

	public int getHasbind() {
		return hasbind;
	}

	public void setHasbind(int hasbind) {
		this.hasbind = hasbind;
	}
}
