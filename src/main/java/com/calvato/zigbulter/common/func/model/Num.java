package com.calvato.zigbulter.common.func.model;

/**
 * Wraps a single int, set through the constructor or setNum; the no-argument constructor leaves it
 * 0.
 */
public class Num extends AbstractModel {
    private int num;

    public Num(int num) {
        super();
        this.num = num;
    }

    public Num() {

    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
