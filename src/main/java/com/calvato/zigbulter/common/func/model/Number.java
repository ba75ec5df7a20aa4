package com.calvato.zigbulter.common.func.model;

/**
 * Inside this package the simple name Number means this class, not java.lang.Number.
 */
public class Number extends AbstractModel {
    private int number;

    public Number(int number2) {
        super();
        this.number = number2;
    }

    public Number() {

    }

    /**
     * As in Num, the accessors are named getNum and setNum, though the field is number.
     */
    public int getNum() {
        return number;
    }

    public void setNum(int number2) {
        this.number = number2;
    }
}
