/*
 * Describes one alarm object's bypass record: whether it exists, can be bypassed, belongs to the
 * day zone, or has a fault, plus a heartbeat counter.
 */
package com.calvato.zigbulter.common.func.model;

public class ByPassRec extends AbstractModel{
	/**
	 * 标识告警对象是否存在 
	 */
	private boolean  bexist;
	/**
	 * 告警对象是否设置为”可旁路”
	 */
	private boolean  bbypass;
	/**
	 * 表示该设备是全防设备还是日间防区设备
	 */
	private boolean  bdayzone;
	/**
	 * 故障标识
	 */
	private boolean  btrouble;
	/**
	 * 心跳包计数
	 */
	private long heartbeatcount;
	
	
	public ByPassRec() {
	}
	/**
	 * Arguments map in order to exist, bypass, day zone, trouble and heartbeat count. With the
	 * no-argument constructor all flags are false and the count is 0.
	 */
	public ByPassRec(boolean bExist, boolean bBypass, boolean bDayZone,
			boolean bTrouble, long heartBeatCount) {
		super();
		this.bexist = bExist;
		this.bbypass = bBypass;
		this.bdayzone = bDayZone;
		this.btrouble = bTrouble;
		this.heartbeatcount = heartBeatCount;
	}
	
	
	/**
	 * Accessors keep the isbX/setbX form while the fields are all lower case.
	 */
	public boolean isbExist() {
		return bexist;
	}
	public void setbExist(boolean bExist) {
		this.bexist = bExist;
	}
	public boolean isbBypass() {
		return bbypass;
	}
	public void setbBypass(boolean bBypass) {
		this.bbypass = bBypass;
	}
	public boolean isbDayZone() {
		return bdayzone;
	}
	public void setbDayZone(boolean bDayZone) {
		this.bdayzone = bDayZone;
	}
	public boolean isbTrouble() {
		return btrouble;
	}
	public void setbTrouble(boolean bTrouble) {
		this.btrouble = bTrouble;
	}
	/**
	 * A long counter; no increment or overflow handling happens here, only get and set.
	 */
	public long getHeartBeatCount() {
		return heartbeatcount;
	}
	public void setHeartBeatCount(long heartBeatCount) {
		this.heartbeatcount = heartBeatCount;
	}
	
}
