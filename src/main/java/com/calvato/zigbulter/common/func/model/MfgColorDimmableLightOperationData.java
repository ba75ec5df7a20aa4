/*
 * Holds an ieee and an ep string, an int operatortype, and eight numbered slots, 0 through 7, each
 * made of R, G and B ints plus an ontime and an offtime int. No array sits behind the slots: every
 * slot value is its own field with its own getter and setter, so code that walks the slots has to
 * name each index by hand. Values are filled either all at once through the 43-argument
 * constructor at the end of the class or one at a time after the no-argument constructor. No
 * method checks ranges or ties one slot to another.
 */
package com.calvato.zigbulter.common.func.model;

public class MfgColorDimmableLightOperationData extends AbstractModel {
	private String ieee;
	private String ep;
	/**
	 * Stored and returned as given; nothing in this class interprets or checks it.
	 */
	private int operatortype;
	/**
	 * Slot 0; slots 1 to 7 below repeat the same five fields R, G, B, ontime and offtime with the
	 * slot index as suffix.
	 */
	private int R0;
	private int G0;
	private int B0;
	private int ontime0;
	private int offtime0;
	private int R1;
	private int G1;
	private int B1;
	private int ontime1;
	private int offtime1;
	private int R2;
	private int G2;
	private int B2;
	private int ontime2;
	private int offtime2;
	private int R3;
	private int G3;
	private int B3;
	private int ontime3;
	private int offtime3;
	private int R4;
	private int G4;
	private int B4;
	private int ontime4;
	private int offtime4;
	private int R5;
	private int G5;
	private int B5;
	private int ontime5;
	private int offtime5;
	private int R6;
	private int G6;
	private int B6;
	private int ontime6;
	private int offtime6;
	private int R7;
	private int G7;
	private int B7;
	private int ontime7;
	private int offtime7;
	
	/**
	 * Leaves both strings null and every int 0, so unset slots read back as zeros.
	 */
	public MfgColorDimmableLightOperationData() {
		super();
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

	public int getOperatortype() {
		return operatortype;
	}

	public void setOperatortype(int operatortype) {
		this.operatortype = operatortype;
	}

	public int getR0() {
		return R0;
	}

	/**
	 * Field R0 is capitalised while parameter r0 is not, so the bare assignment writes the field;
	 * the same holds for every R, G and B setter below.
	 */
	public void setR0(int r0) {
		R0 = r0;
	}

	public int getG0() {
		return G0;
	}

	public void setG0(int g0) {
		G0 = g0;
	}

	public int getB0() {
		return B0;
	}

	public void setB0(int b0) {
		B0 = b0;
	}

	public int getOntime0() {
		return ontime0;
	}

	/**
	 * Here the parameter and field names match exactly, so this. is needed to reach the field;
	 * without it the parameter would be assigned to itself.
	 */
	public void setOntime0(int ontime0) {
		this.ontime0 = ontime0;
	}

	public int getOfftime0() {
		return offtime0;
	}

	public void setOfftime0(int offtime0) {
		this.offtime0 = offtime0;
	}

	public int getR1() {
		return R1;
	}

	public void setR1(int r1) {
		R1 = r1;
	}

	public int getG1() {
		return G1;
	}

	public void setG1(int g1) {
		G1 = g1;
	}

	public int getB1() {
		return B1;
	}

	public void setB1(int b1) {
		B1 = b1;
	}

	public int getOntime1() {
		return ontime1;
	}

	public void setOntime1(int ontime1) {
		this.ontime1 = ontime1;
	}

	public int getOfftime1() {
		return offtime1;
	}

	public void setOfftime1(int offtime1) {
		this.offtime1 = offtime1;
	}

	public int getR2() {
		return R2;
	}

	public void setR2(int r2) {
		R2 = r2;
	}

	public int getG2() {
		return G2;
	}

	public void setG2(int g2) {
		G2 = g2;
	}

	public int getB2() {
		return B2;
	}

	public void setB2(int b2) {
		B2 = b2;
	}

	public int getOntime2() {
		return ontime2;
	}

	public void setOntime2(int ontime2) {
		this.ontime2 = ontime2;
	}

	public int getOfftime2() {
		return offtime2;
	}

	public void setOfftime2(int offtime2) {
		this.offtime2 = offtime2;
	}

	public int getR3() {
		return R3;
	}

	public void setR3(int r3) {
		R3 = r3;
	}

	public int getG3() {
		return G3;
	}

	public void setG3(int g3) {
		G3 = g3;
	}

	public int getB3() {
		return B3;
	}

	public void setB3(int b3) {
		B3 = b3;
	}

	public int getOntime3() {
		return ontime3;
	}

	public void setOntime3(int ontime3) {
		this.ontime3 = ontime3;
	}

	public int getOfftime3() {
		return offtime3;
	}

	public void setOfftime3(int offtime3) {
		this.offtime3 = offtime3;
	}

	public int getR4() {
		return R4;
	}

	public void setR4(int r4) {
		R4 = r4;
	}

	public int getG4() {
		return G4;
	}

	public void setG4(int g4) {
		G4 = g4;
	}

	public int getB4() {
		return B4;
	}

	public void setB4(int b4) {
		B4 = b4;
	}

	public int getOntime4() {
		return ontime4;
	}

	public void setOntime4(int ontime4) {
		this.ontime4 = ontime4;
	}

	public int getOfftime4() {
		return offtime4;
	}

	public void setOfftime4(int offtime4) {
		this.offtime4 = offtime4;
	}

	public int getR5() {
		return R5;
	}

	public void setR5(int r5) {
		R5 = r5;
	}

	public int getG5() {
		return G5;
	}

	public void setG5(int g5) {
		G5 = g5;
	}

	public int getB5() {
		return B5;
	}

	public void setB5(int b5) {
		B5 = b5;
	}

	public int getOntime5() {
		return ontime5;
	}

	public void setOntime5(int ontime5) {
		this.ontime5 = ontime5;
	}

	public int getOfftime5() {
		return offtime5;
	}

	public void setOfftime5(int offtime5) {
		this.offtime5 = offtime5;
	}

	public int getR6() {
		return R6;
	}

	public void setR6(int r6) {
		R6 = r6;
	}

	public int getG6() {
		return G6;
	}

	public void setG6(int g6) {
		G6 = g6;
	}

	public int getB6() {
		return B6;
	}

	public void setB6(int b6) {
		B6 = b6;
	}

	public int getOntime6() {
		return ontime6;
	}

	public void setOntime6(int ontime6) {
		this.ontime6 = ontime6;
	}

	public int getOfftime6() {
		return offtime6;
	}

	public void setOfftime6(int offtime6) {
		this.offtime6 = offtime6;
	}

	/**
	 * Slot 7 is the last; with no index-based accessor, adding a slot means new fields, getters,
	 * setters and constructor parameters.
	 */
	public int getR7() {
		return R7;
	}

	public void setR7(int r7) {
		R7 = r7;
	}

	public int getG7() {
		return G7;
	}

	public void setG7(int g7) {
		G7 = g7;
	}

	public int getB7() {
		return B7;
	}

	public void setB7(int b7) {
		B7 = b7;
	}

	public int getOntime7() {
		return ontime7;
	}

	public void setOntime7(int ontime7) {
		this.ontime7 = ontime7;
	}

	public int getOfftime7() {
		return offtime7;
	}

	public void setOfftime7(int offtime7) {
		this.offtime7 = offtime7;
	}

	/**
	 * Parameters come as ieee, ep, operatortype, then five per slot in the order r, g, b, ontime,
	 * offtime for slots 0 to 7, 43 in all; because all but the first two are int, two swapped
	 * neighbours such as ontime0 and offtime0 compile without error and land in each other's
	 * fields.
	 */
	public MfgColorDimmableLightOperationData(String ieee, String ep,
			int operatortype, int r0, int g0, int b0, int ontime0,
			int offtime0, int r1, int g1, int b1, int ontime1, int offtime1,
			int r2, int g2, int b2, int ontime2, int offtime2, int r3, int g3,
			int b3, int ontime3, int offtime3, int r4, int g4, int b4,
			int ontime4, int offtime4, int r5, int g5, int b5, int ontime5,
			int offtime5, int r6, int g6, int b6, int ontime6, int offtime6,
			int r7, int g7, int b7, int ontime7, int offtime7) {
		super();
		this.ieee = ieee;
		this.ep = ep;
		this.operatortype = operatortype;
		// Each group of five assignments mirrors one slot of the parameter list; keep them in step
		// when editing either.
		R0 = r0;
		G0 = g0;
		B0 = b0;
		this.ontime0 = ontime0;
		this.offtime0 = offtime0;
		R1 = r1;
		G1 = g1;
		B1 = b1;
		this.ontime1 = ontime1;
		this.offtime1 = offtime1;
		R2 = r2;
		G2 = g2;
		B2 = b2;
		this.ontime2 = ontime2;
		this.offtime2 = offtime2;
		R3 = r3;
		G3 = g3;
		B3 = b3;
		this.ontime3 = ontime3;
		this.offtime3 = offtime3;
		R4 = r4;
		G4 = g4;
		B4 = b4;
		this.ontime4 = ontime4;
		this.offtime4 = offtime4;
		R5 = r5;
		G5 = g5;
		B5 = b5;
		this.ontime5 = ontime5;
		this.offtime5 = offtime5;
		R6 = r6;
		G6 = g6;
		B6 = b6;
		this.ontime6 = ontime6;
		this.offtime6 = offtime6;
		R7 = r7;
		G7 = g7;
		B7 = b7;
		this.ontime7 = ontime7;
		this.offtime7 = offtime7;
	}
	
	
}
