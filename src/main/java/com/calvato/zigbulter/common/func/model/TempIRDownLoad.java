/*
 * Groups ieee, ep, an int irtype, brand and style, supplied through the five-argument constructor
 * in that order.
 */
package com.calvato.zigbulter.common.func.model;

public class TempIRDownLoad extends AbstractModel {
	private String ieee;
	private String ep;
	private int irtype;
	
	private String brand;
	private String style;
	
	public TempIRDownLoad(String ieee, String ep, int irtype, String brand, String style) {
		this.ieee = ieee;
		this.ep = ep;
		this.irtype = irtype;
		
		this.brand = brand;
		this.style = style;
	}
	
	public TempIRDownLoad() {
	}
}
