/*
 * A plain mutable holder for eight boolean alarm flags, filled either all at once by the
 * eight-argument constructor or one flag at a time by the setters. Unlike most sibling models, it
 * extends no base class.
 */
package com.calvato.zigbulter.common.func.model;

public class IASAlarmStatus {

    /**
     * Each flag is independent. No method here combines them or treats any pair as exclusive.
     */
    private boolean actrouble;
    private boolean alerm1;
    private boolean alerm2;
    private boolean batterlyLow;
    private boolean restorereports;
    private boolean supervisionReports;
    private boolean tamper;
    private boolean trouble;

    /**
     * Arguments are assigned in field declaration order. This differs from the IASStatus
     * constructor, where the two alarm flags come first and the ac trouble flag is eighth, so
     * copying between the two must match fields by name, not by position.
     */
    public IASAlarmStatus(boolean actrouble, boolean alerm1, boolean alerm2, boolean batterlyLow, boolean restorereports, boolean supervisionReports, boolean tamper, boolean trouble) {
        this.actrouble = actrouble;
        this.alerm1 = alerm1;
        this.alerm2 = alerm2;
        this.batterlyLow = batterlyLow;
        this.restorereports = restorereports;
        this.supervisionReports = supervisionReports;
        this.tamper = tamper;
        this.trouble = trouble;
    }

    /**
     * Every flag stays false, the Java default for a boolean field, until a setter is called.
     */
    public IASAlarmStatus() {
    }

    public boolean isActrouble() {
        return actrouble;
    }

    public void setActrouble(boolean actrouble) {
        this.actrouble = actrouble;
    }

    public boolean isAlerm1() {
        return alerm1;
    }

    public void setAlerm1(boolean alerm1) {
        this.alerm1 = alerm1;
    }

    public boolean isAlerm2() {
        return alerm2;
    }

    public void setAlerm2(boolean alerm2) {
        this.alerm2 = alerm2;
    }

    public boolean isBatterlyLow() {
        return batterlyLow;
    }

    public void setBatterlyLow(boolean batterlyLow) {
        this.batterlyLow = batterlyLow;
    }

    public boolean isRestorereports() {
        return restorereports;
    }

    public void setRestorereports(boolean restorereports) {
        this.restorereports = restorereports;
    }

    public boolean isSupervisionReports() {
        return supervisionReports;
    }

    public void setSupervisionReports(boolean supervisionReports) {
        this.supervisionReports = supervisionReports;
    }

    public boolean isTamper() {
        return tamper;
    }

    public void setTamper(boolean tamper) {
        this.tamper = tamper;
    }

    public boolean isTrouble() {
        return trouble;
    }

    public void setTrouble(boolean trouble) {
        this.trouble = trouble;
    }

}
