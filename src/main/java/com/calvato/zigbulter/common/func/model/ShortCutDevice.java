/*
 * Identifies an infrared target device by ieee, ep and irType, with an order value kept alongside;
 * the fields start as empty strings, -1 and 0.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 红外目标设备
 * </p>
 * @ClassName ShortCutDevice 
 *
 */
public class ShortCutDevice {
	private String ieee = "";
	private String ep = "";
	private int irType = -1;
	private int order = 0 ;
	
	public String getIeee() {
		return ieee;
	}
	public void setIeee(String ieee) {
		this.ieee = ieee;
	}
	public String getEp() {
		return ep;
	}
	public void setEp(String ep) {
		this.ep = ep;
	}
	public int getIrType() {
		return irType;
	}
	public void setIrType(int irType) {
		this.irType = irType;
	}
	
	/**
	 * Matches on ieee, ep and irType only, ignoring order; throws NullPointerException if dev is
	 * null or if this object's ieee or ep was set to null.
	 */
	public boolean isEqual(ShortCutDevice dev){
		return ieee.equals(dev.ieee)&&ep.equals(dev.ep)&&irType==dev.getIrType();
	}
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	
}
