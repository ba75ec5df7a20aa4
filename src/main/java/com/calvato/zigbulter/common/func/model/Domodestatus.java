/*
 * Wraps a single int domodestatus value, which is 0 when built with the no-argument constructor.
 */
package com.calvato.zigbulter.common.func.model;

public class Domodestatus  extends AbstractModel{
	private int domodestatus;
	public Domodestatus(){
		
	}
	public Domodestatus(int domodestatus) {
		this.domodestatus = domodestatus;
	}
	public int getDomodestatus() {
		return domodestatus;
	}
	public void setDomodestatus(int domodestatus) {
		this.domodestatus = domodestatus;
	}
	
}
