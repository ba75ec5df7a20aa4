package com.calvato.zigbulter.common.func.model;

/**
 * Holds one int, read and written through getNum and setNum.
 */
public class Num extends AbstractModel {
    private int num;

    public Num(int number2) {
        super();
        this.num = number2;
    }

    public Num() {

    }

    public int getNum() {
        return num;
    }

    public void setNum(int number2) {
        this.num = number2;
    }
}
