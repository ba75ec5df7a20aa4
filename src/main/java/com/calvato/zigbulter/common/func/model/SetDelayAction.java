/*
 * Holds one delayed step of a linked action: an action name, an HTTP payload string and an integer
 * delay, each with a plain accessor pair.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 联动动作的延迟操作
 * </p>
 * @ClassName SetDelayAction 
 *
 */
public class SetDelayAction extends AbstractModel{
	
	 private String actname;
	 private String httpdata;
	 /**
	  * deltime is 0 until setDeltime is called, and no unit or range is enforced here.
	  */
	 private int deltime;
	 
	public String getActname() {
		return actname;
	}
	public void setActname(String actname) {
		this.actname = actname;
	}
	public String getHttpdata() {
		return httpdata;
	}
	public void setHttpdata(String httpdata) {
		this.httpdata = httpdata;
	}
	public int getDeltime() {
		return deltime;
	}
	public void setDeltime(int deltime) {
		this.deltime = deltime;
	}

	 
}
