/*
 * Holds the leading fields of a response: a one-byte direction and a two-byte attribute id. Each
 * is widened to a Java type large enough to hold it unsigned: short for 0 to 255, int for 0 to
 * 65535.
 */
package com.calvato.zigbulter.common.func.model;

public class ConfigureResponseData extends AbstractModel{
	private short direction;   /* Byte 1 */
	private int attributeid;  /* Bytes 2-3 */
	/* Bytes 4- Response ( specific command struct should be defined )*/

	public ConfigureResponseData(){
		
	}
	
	public ConfigureResponseData(short direction, int attributeid){
		this.direction = direction;
		this.attributeid = attributeid;
		
	}

	public short getDirection() {
		return direction;
	}

	public void setDirection(short direction) {
		this.direction = direction;
	}

	public int getAttributeid() {
		return attributeid;
	}

	public void setAttributeid(int attributeid) {
		this.attributeid = attributeid;
	}
}
