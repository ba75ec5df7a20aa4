/*
 * Holds an ArrayList of Order in a field named region, which getRows reads and setRows replaces.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class CloudRows extends AbstractModel{
	private ArrayList<Order> region;
    public CloudRows() {
    }
    
    public CloudRows(ArrayList<Order> rows) {
    	this.region = rows;
    }

	public ArrayList<Order> getRows() {
		return region;
	}
	public void setRows(ArrayList<Order> rows) {
		this.region = rows;
	}
}
