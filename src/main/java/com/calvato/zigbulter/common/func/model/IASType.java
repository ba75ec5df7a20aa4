/*
 * Lists zone types with fixed int codes 0 to 12, plus ErrorOccurs at -1, and turns a code back
 * into a constant through getIASTypeEnum.
 */
package com.calvato.zigbulter.common.func.model;

public enum IASType {
    iztStandardCIE(0), iztMotion(1), iztContactSwitch(2), iztFire(3),
    iztWater(4), iztGas(5), iztPersonalEmergence(6), iztMovement(7),
    iztRemoteControl(8), iztKeyFob(9), iztKeyPad(10), iztStandWD(11),
    iztInvalid(12), ErrorOccurs(-1);

    /**
     * getValue returns this code. For the first thirteen constants it equals their ordinal, while
     * ErrorOccurs holds -1.
     */
    private final int value;

    IASType(int v) {
        value = v;
    }

    /**
     * Maps 0 to 12 onto their constants. Any other int, such as 13 or -5, matches no case and
     * returns ErrorOccurs, and so does -1.
     */
    public static IASType getIASTypeEnum(int type) {
        // Starting from ErrorOccurs makes it the fallback. A newly added constant needs its own
        // case, or its code will map to ErrorOccurs.
        IASType r = ErrorOccurs;
        switch(type) {
            case 0  :
                r = iztStandardCIE;
                break;
            case 1  :
                r = iztMotion;
                break;
            case 2  :
                r = iztContactSwitch;
                break;
            case 3  :
                r = iztFire;
                break;
            case 4  :
                r = iztWater;
                break;
            case 5  :
                r = iztGas;
                break;
            case 6  :
                r = iztPersonalEmergence;
                break;
            case 7  :
                r = iztMovement;
                break;
            case 8  :
                r = iztRemoteControl;
                break;
            case 9  :
                r = iztKeyFob;
                break;
            case 10 :
                r = iztKeyPad;
                break;
            case 11 :
                r = iztStandWD;
                break;
            case 12 :
                r = iztInvalid;
                break;
        }
        return r;
    }

    public int getValue() {
        return value;
    }
}
