package com.calvato.zigbulter.common.func.model;

/**
 * Wraps a single int exposed as getNum and setNum. Inside this package the name Number refers to
 * this class, not java.lang.Number.
 */
public class Number extends AbstractModel {
    private int number;

    public Number(int number) {
        super();
        this.number = number;
    }

    public Number() {

    }

    public int getNum() {
        return number;
    }

    public void setNum(int number) {
        this.number = number;
    }
}
