/*
 * Holds one rule made of an HVACID, a bActive flag, a Main list of HVACMain entries and a Sub list
 * of HVACSub entries, and serializes itself through a shared Gson instance. The lists start empty
 * and can be edited through add and remove or replaced whole by the setters.
 */
package com.calvato.zigbulter.common.func.model;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedList;

public class HVAC extends Rule{
	/**
	 * Built once in the static block when the class loads, and shared by every instance.
	 */
	public static Gson gson=null;
	static
	{
		// the "type" field is left out of the JSON
		gson= new GsonBuilder().setExclusionStrategies(new ExclusionStrategy(){
			public boolean shouldSkipClass(Class<?> arg0) {
				return false;
			}
			// Matches by name alone, so a field named type is also dropped from nested objects,
			// not only from this class or Rule.
			public boolean shouldSkipField(FieldAttributes field) {
				if("type".equals(field.getName()))
				{
					return true;
				}else
				{
					return false;
				}
			}}).create();
	}
	
	public HVAC() {
		super();
	}

	/**
	 * Starts at -1 until set.
	 */
	private int HVACID=-1;   
	private boolean bActive=true;
	private LinkedList<HVACMain> Main=new LinkedList<HVACMain>();
	private LinkedList<HVACSub> Sub=new LinkedList<HVACSub>();
	
		
	public int getHVACID() {
		return HVACID;
	}

	public void setHVACID(int hVACID) {
		HVACID = hVACID;
	}

	public boolean isbActive() {
		return bActive;
	}

	public void setbActive(boolean bActive) {
		this.bActive = bActive;
	}

	public LinkedList<HVACMain> getMain() {
		return Main;
	}

	public void setMain(LinkedList<HVACMain> main) {
		Main = main;
	}

	public LinkedList<HVACSub> getSub() {
		return Sub;
	}

	public void setSub(LinkedList<HVACSub> sub) {
		Sub = sub;
	}

	public void addMain(HVACMain m)
	{
		 Main.add(m);
	}
	public void removeMain(HVACMain m)
	{
		 // LinkedList.remove(Object) drops the first element equal to m; HVACMain and HVACSub do
		 // not override equals, so only that exact instance is removed.
		 Main.remove(m);
	}
	public void addSub(HVACSub s)
	{
		 Sub.add(s);
	}
	public void removeSub(HVACSub s)
	{
		 Sub.remove(s);
	}
	
	public String toJsonString()
	{
		return gson.toJson(this);
	}
	
	

}
