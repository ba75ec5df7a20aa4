/*
 * Groups an IEEE string and an EP string with a SceneListData object; the object reference itself
 * is stored, so changes made through getSlist show up here.
 */
package com.calvato.zigbulter.common.func.model;

public class GetSceneMemDataCallback extends AbstractModel {
	private String IEEE;
	private String EP;
	private SceneListData slist;
	
	public GetSceneMemDataCallback() {
		super();
	}
	 
	public GetSceneMemDataCallback(String iEEE, String eP, SceneListData slist) {
		super();
		IEEE = iEEE;
		EP = eP;
		this.slist = slist;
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
	public SceneListData getSlist() {
		return slist;
	}
	public void setSlist(SceneListData slist) {
		this.slist = slist;
	}

}
