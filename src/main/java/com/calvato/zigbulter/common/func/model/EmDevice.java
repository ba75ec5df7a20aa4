/*
 * Describes one entry through a ZBNode, ieee and ep strings, an ep_model_id, an int type with its
 * typeName, relId, channel and a list of CmdData. The only constructor takes every field, so each
 * instance needs all nine values up front.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;


public class EmDevice extends AbstractModel{
  private ZBNode node;
  private String ieee;
  private String ep;
  private String ep_model_id;
  private int type;
  /**
   * The list passed in is stored as is, not copied; getFunc returns that same list, so adding or
   * removing through either side changes what this object holds.
   */
  private ArrayList<CmdData> func;
  private int relId;
  private int channel;
  private String typeName;
    
  public int getChannel() {
		return channel;
	}
	public void setChannel(int channel) {
		this.channel = channel;
	}
	public int getRelId() {
		return relId;
	}
	public void setRelId(int relId) {
		this.relId = relId;
	}
/**
 * Parameter order is node, ieee, ep, ep_model_id, typeName, type, relId, channel, func; typeName
 * comes before type, and type, relId and channel are adjacent ints, so swapping them compiles
 * silently.
 */
public EmDevice(ZBNode node, String ieee, String ep, String ep_model_id, String typeName,int type, int relId ,int channel, ArrayList<CmdData> func){
    this.node = node;
    this.ieee = ieee;
    this.ep = ep;
    this.ep_model_id = ep_model_id;
    this.type = type;
    this.func = func;
    this.relId = relId;
    this.channel = channel ;
    this.typeName = typeName;
  }
   public String getIeee() {
   return ieee;
  }
  public void setIeee(String ieee) {
  this.ieee = ieee;
  }
  public ZBNode getNode() {
    return node;
  }
  public void setNode(ZBNode node) {
    this.node = node;
  }
  public String getEp() {
    return ep;
  }
  public void setEp(String ep) {
    this.ep = ep;
  }
  public String getTypeName() {
    return typeName;
  }
  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }
  public String getEp_model_id() {
    return ep_model_id;
  }
  public void setEp_model_id(String ep_model_id) {
    this.ep_model_id = ep_model_id;
  }
  
  public int getType() {
	    return type;
	  }
	  public void setType(int type) {
	    this.type = type;
	  }
  
  public ArrayList<CmdData> getFunc() {
    return func;
  }
  public void setFunc(ArrayList<CmdData> func) {
    this.func = func;
  }
}
