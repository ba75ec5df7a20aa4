/*
 * Pairs an int result with a list of GetIRListByTypeResData entries, keeping the caller's list by
 * reference.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class GetIRListByTypeResDataArray extends AbstractModel{
	  private int result;
	  private ArrayList<GetIRListByTypeResData> IRbrandList = null;
	  
		public GetIRListByTypeResDataArray() {
		}
		
	    /**
	     * Takes result before the list, the reverse of the GetIRListByTypeBrandResDataArray
	     * constructor; the no-argument form leaves the list null.
	     */
	    public GetIRListByTypeResDataArray(int result, ArrayList<GetIRListByTypeResData> iRbrandList) {
	        this.result = result;
	        IRbrandList = iRbrandList;
	    }

	    public int getResult() {
	        return result;
	    }

	    public void setResult(int result) {
	        this.result = result;
	    }

	    public ArrayList<GetIRListByTypeResData> getIRbrandList() {
	        return IRbrandList;
	    }

	    public void setIRbrandList(ArrayList<GetIRListByTypeResData> iRbrandList) {
	        IRbrandList = iRbrandList;
	    }
}
