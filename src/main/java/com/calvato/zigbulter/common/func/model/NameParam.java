package com.calvato.zigbulter.common.func.model;

/**
 * Holds a name and an integer IR type, both assigned in its only constructor.
 */
public class NameParam extends AbstractModel {
    private String Name;
    private int irType;

    public NameParam(String name,int irType) {
        this.Name = name;
        this.irType=irType;
    }
}
