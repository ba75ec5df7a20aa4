/*
 * Holds the fields of one raw message: message type, time, IEEE, endpoint, network address and a
 * data string. It can be built all at once through the full constructor, or empty and then filled
 * through the setters. Every getter returns exactly what was last stored, and nothing is checked
 * or converted.
 */
package com.calvato.zigbulter.common.message;

public class RawMessage {
	  private int msgtype;
	  private String Time;
	  private String IEEE;
	  private String EP;
	  private String Nwkaddr;
	  private String Data;
	  
	  /**
	   * The argument order is msgtype, time, IEEE, ep, nwkaddr, data. Time comes second, which
	   * differs from the field order above.
	   */
	  public RawMessage(int msgtype, String time, String iEEE, String ep, String nwkaddr,String data){
	    this.msgtype=msgtype;
	    this.Time=time;
	    this.IEEE=iEEE;
	    this.EP=ep;
	    this.Nwkaddr=nwkaddr;
	    this.Data=data;
	  }
	  /**
	   * Leaves msgtype at zero and every String field null until the setters fill them.
	   */
	  public RawMessage(){
	    
	  }

	public int getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}

	public String getIEEE() {
		return IEEE;
	}

	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}

	public String getEP() {
		return EP;
	}

	public void setEP(String eP) {
		EP = eP;
	}

	public String getTime() {
		return Time;
	}

	public void setTime(String time) {
		Time = time;
	}

	public String getNwkaddr() {
		return Nwkaddr;
	}

	public void setNwkaddr(String nwkaddr) {
		Nwkaddr = nwkaddr;
	}
	
	public String getData(){
		return Data;
	}
	public void setData(String data){
		Data=data;
	}
}
