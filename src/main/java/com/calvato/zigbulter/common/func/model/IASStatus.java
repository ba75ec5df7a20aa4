/*
 * Records a snapshot of eight boolean status flags and a battery level, filled by the
 * nine-argument constructor or by the setters; IASStatusData pairs one of these with an ieee and
 * an ep.
 */
package com.calvato.zigbulter.common.func.model;

public class IASStatus extends AbstractModel {

    private boolean balarm1;
    private boolean balarm2;
    private boolean btamper;
    private boolean bbatterlylow;
    private boolean bsupervisionreports;
    private boolean brestorereports;
    private boolean btrouble;
    private boolean bactrouble;
    /**
     * Stored as a short, so a value computed as an int needs a cast, such as (short) 87. Anything
     * outside -32768 to 32767 wraps around when cast.
     */
    private short batterylevel;

    /**
     * Leaves all eight flags false and batterylevel 0.
     */
    public IASStatus() {
    }

    /**
     * The parameter order is bALarm1, bALarm2, bTamper, bBatterlyLow, bSupervisionReports,
     * bRestoreReports, bTrouble, bACTrouble, then batteryLevel. Swapping any two of the eight
     * booleans still compiles, so check the order at each call.
     */
    public IASStatus(boolean bALarm1, boolean bALarm2, boolean bTamper,
                     boolean bBatterlyLow, boolean bSupervisionReports,
                     boolean bRestoreReports, boolean bTrouble, boolean bACTrouble,
                     short batteryLevel) {
        balarm1 = bALarm1;
        balarm2 = bALarm2;
        btamper = bTamper;
        bbatterlylow = bBatterlyLow;
        bsupervisionreports = bSupervisionReports;
        brestorereports = bRestoreReports;
        btrouble = bTrouble;
        bactrouble = bACTrouble;
        this.batterylevel = batteryLevel;
    }

    public boolean isbALarm1() {
        return balarm1;
    }

    public void setbALarm1(boolean balarm1) {
        this.balarm1 = balarm1;
    }

    public boolean isbALarm2() {
        return balarm2;
    }

    public void setbALarm2(boolean balarm2) {
        this.balarm2 = balarm2;
    }

    public boolean isbTamper() {
        return btamper;
    }

    public void setbTamper(boolean btamper) {
        this.btamper = btamper;
    }

    public boolean isbBatterlyLow() {
        return bbatterlylow;
    }

    public void setbBatterlyLow(boolean bbatterlylow) {
        this.bbatterlylow = bbatterlylow;
    }

    public boolean isbSupervisionReports() {
        return bsupervisionreports;
    }

    public void setbSupervisionReports(boolean bsupervisionreports) {
        this.bsupervisionreports = bsupervisionreports;
    }

    public boolean isbRestoreReports() {
        return brestorereports;
    }

    public void setbRestoreReports(boolean brestorereports) {
        this.brestorereports = brestorereports;
    }

    public boolean isbTrouble() {
        return btrouble;
    }

    public void setbTrouble(boolean btrouble) {
        this.btrouble = btrouble;
    }

    public boolean isbACTrouble() {
        return bactrouble;
    }

    public void setbACTrouble(boolean bactrouble) {
        this.bactrouble = bactrouble;
    }


    /**
     * Returns the stored short unchanged; neither this getter nor the setter scales the value or
     * checks its range.
     */
    public short getBatteryLevel() {
        return this.batterylevel;
    }

    public void setBatteryLevel(short btleve) {
        this.batterylevel = btleve;
    }

}
