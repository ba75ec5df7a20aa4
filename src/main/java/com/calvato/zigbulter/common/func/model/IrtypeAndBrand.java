/*
 * Pairs an int irtype with a brand string; the two-argument constructor sets both, while the
 * no-argument one leaves irtype 0 and brand null for the setters to fill.
 */
package com.calvato.zigbulter.common.func.model;

public class IrtypeAndBrand extends AbstractModel {
    private int irtype;
    private String brand;

    public IrtypeAndBrand(int irtype,String brand)
    {
        this.irtype = irtype;
        this.brand = brand;
    }
    public IrtypeAndBrand() {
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
