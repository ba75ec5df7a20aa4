/*
 * Wraps a list of HadaemonIndex entries, which is null unless it is passed to the constructor or
 * to setArr.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class HadaemonIndexArray extends AbstractModel{
	private ArrayList<HadaemonIndex> arr=null;
   
	public HadaemonIndexArray() {
		super();
	}
	/**
	 * Stores the given list itself, so later changes to it show through getArr.
	 */
	public HadaemonIndexArray(ArrayList<HadaemonIndex> arr) {
		super();
		this.arr = arr;
	}
	public ArrayList<HadaemonIndex> getArr() {
		return arr;
	}
	public void setArr(ArrayList<HadaemonIndex> arr) {
		this.arr = arr;
	}
}
