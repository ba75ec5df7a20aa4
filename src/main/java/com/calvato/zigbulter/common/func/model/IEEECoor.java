/*
 * Wraps a single ieee_coor string exposed as IEEECoor; the no-arg constructor leaves it null until
 * setIEEECoor runs.
 */
package com.calvato.zigbulter.common.func.model;

public class IEEECoor extends AbstractModel {
    private String ieee_coor;

    public IEEECoor() {    }

    public IEEECoor(String ieee_coor) {
        this.ieee_coor = ieee_coor;
    }

    public String getIEEECoor() {
        return ieee_coor;
    }

    public void setIEEECoor(String ieee_coor) {
        this.ieee_coor = ieee_coor;
    }
}
