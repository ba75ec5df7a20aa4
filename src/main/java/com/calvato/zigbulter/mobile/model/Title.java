/*
 * Mutable holder for a field type code, an Order value and a region name. The no-argument
 * constructor leaves fieldType at 0 and both references null.
 */
package com.calvato.zigbulter.mobile.model;

import com.calvato.zigbulter.common.func.model.Order;

public class Title {
    private int fieldType;
    private Order orderNumber;
    private String regionName;
    
    public Title() {
    	
    }
    
    /**
     * Keeps the Order reference as passed, so later changes to that object show through here.
     */
    public Title(int fieldType, Order orderNumber, String regionName) {
		this.fieldType = fieldType;
		this.orderNumber = orderNumber;
		this.regionName = regionName;
	}

	public int getFieldType() {
		return fieldType;
	}

	public void setFieldType(int fieldType) {
		this.fieldType = fieldType;
	}

	public Order getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(Order orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}



	
}
