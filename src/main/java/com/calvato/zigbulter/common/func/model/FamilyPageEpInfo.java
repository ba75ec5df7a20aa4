/*
 * Carries a source and a destination description side by side, each made of an ieee string, an ep
 * string and an int IrType. The six fields are independent, and nothing checks that they agree.
 */
package com.calvato.zigbulter.common.func.model;

public class FamilyPageEpInfo extends AbstractModel {
    private String srcIeee;
    private String srcEp;
    private int srcIrType;
    private String destIeee;
    private String destEp;
    private int destIrType;

    /**
     * Leaves the two strings on each side null and both IrType values 0, so callers must fill
     * every field through the setters.
     */
    public FamilyPageEpInfo() {
    }

    /**
     * Arguments run source first, then destination, each in ieee, ep, IrType order; swapping the
     * two groups still compiles because their types match.
     */
    public FamilyPageEpInfo(String srcIeee, String srcEp, int srcIrType, String destIeee, String destEp, int destIrType) {
        this.srcIeee = srcIeee;
        this.srcEp = srcEp;
        this.srcIrType = srcIrType;
        this.destIeee = destIeee;
        this.destEp = destEp;
        this.destIrType = destIrType;
    }

    public String getSrcIeee() {
        return srcIeee;
    }

    public void setSrcIeee(String srcIeee) {
        this.srcIeee = srcIeee;
    }

    public String getSrcEp() {
        return srcEp;
    }

    public void setSrcEp(String srcEp) {
        this.srcEp = srcEp;
    }

    public int getSrcIrType() {
        return srcIrType;
    }

    public void setSrcIrType(int srcIrType) {
        this.srcIrType = srcIrType;
    }

    public String getDestIeee() {
        return destIeee;
    }

    public void setDestIeee(String destIeee) {
        this.destIeee = destIeee;
    }

    public String getDestEp() {
        return destEp;
    }

    public void setDestEp(String destEp) {
        this.destEp = destEp;
    }

    public int getDestIrType() {
        return destIrType;
    }

    public void setDestIrType(int destIrType) {
        this.destIrType = destIrType;
    }
}
