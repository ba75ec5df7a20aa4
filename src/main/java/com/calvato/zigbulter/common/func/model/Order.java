package com.calvato.zigbulter.common.func.model;

/**
 * Holds two float levels. Each is returned rounded to two decimals, while the constructor and
 * setters store the exact value.
 */
public class Order extends AbstractModel {
    private float EnergyLevel = 0;
    private float priceLevel = 0;

    public Order() {

    }

    public Order(float energyLevel, float priceLevel) {
        super();
        EnergyLevel = energyLevel;
        this.priceLevel = priceLevel;
    }

    /**
     * Rounds through a "%.2f" string and parses it back, so 3.14159 is returned as 3.14 and the
     * default 0 as 0.0.
     */
    public float getEnergyLevel() {
        return Float.parseFloat(String.format("%.2f", EnergyLevel));
    }

    public void setEnergyLevel(float energyLevel) {
        EnergyLevel = energyLevel;
    }

    public float getPriceLevel() {
        return Float.parseFloat(String.format("%.2f", priceLevel));
    }

    public void setPriceLevel(float priceLevel) {
        this.priceLevel = priceLevel;
    }

}
