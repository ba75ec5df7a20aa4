/*
 * Groups a page position, a page size, an integer irtype and a brand string into one value object,
 * filled either through the four-argument constructor or one field at a time through setters, with
 * no checks or changes to any value.
 */
package com.calvato.zigbulter.common.func.model;

public class PageIRTypeBrand extends AbstractModel {

    private int pageindex;
    private int pagesize;
    private int irtype;
    private String brand;
    
    
    
    public PageIRTypeBrand(int pageinde, int pagesize, int irtype, String brand) {
		super();
		this.pageindex = pageinde;
		this.pagesize = pagesize;
		this.irtype = irtype;
		this.brand = brand;
	}
	public PageIRTypeBrand() {
		
	}
	
	/**
	 * Under the usual getter naming rule, this pair exposes pageindex under the property name
	 * pageinde, so code that finds properties by accessor name must use that spelling.
	 */
	public int getPageinde() {
		return pageindex;
	}
	public void setPageinde(int pageinde) {
		this.pageindex = pageinde;
	}
	public int getPagesize() {
		return pagesize;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
	public int getIrtype() {
		return irtype;
	}
	public void setIrtype(int irtype) {
		this.irtype = irtype;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
    
}
