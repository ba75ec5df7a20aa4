/*
 * Stores one mode: an id, a name, a picture name and id, a count, and eight Zl01GRGBModel slots m0
 * to m7. The constructor creates a fresh instance for every slot, so the getters return non-null
 * values until a setter passes null. Nothing links count to the slots; it changes only through
 * setCount.
 */
package com.calvato.zigbulter.common.func.model;

public class Zl01GMode extends AbstractModel{
	private int modeID;
	private String modeName;
	
	/**
	 * Starts at 0 and stays there unless setCount is called; it is never derived from how many
	 * slots are filled.
	 */
	private int count = 0;
	private Zl01GRGBModel m0;
	private Zl01GRGBModel m1;
	private Zl01GRGBModel m2;
	private Zl01GRGBModel m3;
	private Zl01GRGBModel m4;
	private Zl01GRGBModel m5;
	private Zl01GRGBModel m6;
	private Zl01GRGBModel m7;
	private String modePicName = "";
	/**
	 * The constructor does not set this, so it keeps the int default of 0.
	 */
	private int modePicID;
	
	public Zl01GMode(){
		modeID = 0;
		modeName = "";
		modePicName = "";
		count = 0;
		// Each slot gets its own new object, so no two slots share a model instance after
		// construction.
		m0 = new Zl01GRGBModel(); 
		m1 = new Zl01GRGBModel();
		m2 = new Zl01GRGBModel();
		m3 = new Zl01GRGBModel();
		m4 = new Zl01GRGBModel();
		m5 = new Zl01GRGBModel();
		m6 = new Zl01GRGBModel();
		m7 = new Zl01GRGBModel();		
	}
	
	public int getModeID() {
		return modeID;
	}

	public void setModeID(int modeID) {
		this.modeID = modeID;
	}

	public String getModeName() {
		return modeName;
	}

	public void setModeName(String modeName) {
		this.modeName = modeName;
	}

	public String getModePicName() {
		return modePicName;
	}

	public void setModePicName(String modePicName) {
		this.modePicName = modePicName;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public Zl01GRGBModel getM0() {
		return m0;
	}

	/**
	 * Replaces the slot reference outright; passing null makes getM0 return null afterwards.
	 */
	public void setM0(Zl01GRGBModel m0) {
		this.m0 = m0;
	}

	public Zl01GRGBModel getM1() {
		return m1;
	}

	public void setM1(Zl01GRGBModel m1) {
		this.m1 = m1;
	}

	public Zl01GRGBModel getM2() {
		return m2;
	}

	public void setM2(Zl01GRGBModel m2) {
		this.m2 = m2;
	}

	public Zl01GRGBModel getM3() {
		return m3;
	}

	public void setM3(Zl01GRGBModel m3) {
		this.m3 = m3;
	}

	public Zl01GRGBModel getM4() {
		return m4;
	}

	public void setM4(Zl01GRGBModel m4) {
		this.m4 = m4;
	}

	public Zl01GRGBModel getM5() {
		return m5;
	}

	public void setM5(Zl01GRGBModel m5) {
		this.m5 = m5;
	}

	public Zl01GRGBModel getM6() {
		return m6;
	}

	public void setM6(Zl01GRGBModel m6) {
		this.m6 = m6;
	}

	public Zl01GRGBModel getM7() {
		return m7;
	}

	public void setM7(Zl01GRGBModel m7) {
		this.m7 = m7;
	}

	public int getModePicID() {
		return modePicID;
	}

	public void setModePicID(int modePicID) {
		this.modePicID = modePicID;
	}
	
}
