/*
 * Links ieee and ep strings with two int ids, relId and emDeviceId, in an AbstractModel.
 */
package com.calvato.zigbulter.common.func.model;


public class EmDeviceFuncModel extends AbstractModel{
    
    private String ieee;
    private String ep;
    private int relId;
    private int emDeviceId;
    
/**
 * This is the only constructor, so each instance needs all four values; the explicit super() runs
 * AbstractModel's no-argument constructor, as Java would implicitly.
 */
public EmDeviceFuncModel(String ieee, String ep, int relId, int emDeviceId) {
    super();
    this.ieee = ieee;
    this.ep = ep;
    this.relId = relId;
    this.emDeviceId = emDeviceId;
  }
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
  public int getRelId() {
    return relId;
  }
  public void setRelId(int relId) {
    this.relId = relId;
  }
  public int getEmDeviceId() {
    return emDeviceId;
  }
  public void setEmDeviceId(int emDeviceId) {
    this.emDeviceId = emDeviceId;
  }

}
