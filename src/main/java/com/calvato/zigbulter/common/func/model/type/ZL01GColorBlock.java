/*
 * Defines a palette of twenty color blocks, each constant holding red, green and blue components;
 * getColorBlock picks a block by its number and the getters read its parts. The setters change
 * those parts in place on the shared constant.
 */
package com.calvato.zigbulter.common.func.model.type;

/**
 * 彩色灯 ZL01G
 *
 */
public enum ZL01GColorBlock {
    /**
     * Each triple is red, green, blue in constructor order; for example block3 holds red 255,
     * green 255, blue 0. Neither the constructor nor the setters check the range.
     */
    block0(0, 204, 51),
    block1(0, 0, 255),
    block2(128, 0, 128),
    block3(255, 255, 0),
    block4(255, 0, 0),
    block5(204, 51, 204),
    block6(51, 255, 51),
    block7(51, 204, 204),
    block8(255, 153, 102),
    block9(0, 102, 204),
    block10(204, 51, 255),
    block11(255, 0, 102),
    block12(0, 255, 255),
    block13(255, 0, 255),
    block14(153, 204, 102),
    block15(153, 255, 255),
    block16(153, 255, 0),
    block17(204, 255, 102),
    block18(255, 102, 0),
    block19(255, 204, 0);

    private int red;
    private int green;
    private int blue;

    public int getRed() {
        return red;
    }

    /**
     * Each constant is a single shared instance, so this change is seen by every later reader of
     * that constant until set again.
     */
    public void setRed(int red){
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green){
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue){
        this.blue = blue;
    }

    ZL01GColorBlock(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Decodes 0 to 19 to block0 through block19, e.g. 7 gives block7 with 51, 204, 204; any other
     * number leaves cb null, so null is returned.
     */
    public static ZL01GColorBlock getColorBlock(int id) {
        ZL01GColorBlock cb = null;
        switch (id){
            case 0:cb = block0;break;
            case 1:cb = block1;break;
            case 2:cb = block2;break;
            case 3:cb = block3;break;
            case 4:cb = block4;break;
            case 5:cb = block5;break;
            case 6:cb = block6;break;
            case 7:cb = block7;break;
            case 8:cb = block8;break;
            case 9:cb = block9;break;
            case 10:cb = block10;break;
            case 11:cb = block11;break;
            case 12:cb = block12;break;
            case 13:cb = block13;break;
            case 14:cb = block14;break;
            case 15:cb = block15;break;
            case 16:cb = block16;break;
            case 17:cb = block17;break;
            case 18:cb = block18;break;
            case 19:cb = block19;break;
        }
        return cb;
    }
}
