/*
 * Describes one bind entry: an int index, plus mode, clusterid and the destination fields
 * destieee, destep and groupaddr, all kept as strings.
 */
package com.calvato.zigbulter.common.message;

public class ZBBindListItem {
    /**
     * With no constructor beyond the default, index starts at 0 and every String field stays null
     * until its setter runs, so readers must allow for unset destination fields.
     */
    private int index;
    private String mode;
    private String clusterid;
    private String destieee;
    private String destep;
    private String groupaddr;


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getClusterid() {
        return clusterid;
    }

    public void setClusterid(String clusterid) {
        this.clusterid = clusterid;
    }

    public String getDestieee() {
        return destieee;
    }

    public void setDestieee(String destieee) {
        this.destieee = destieee;
    }

    public String getDestep() {
        return destep;
    }

    public void setDestep(String destep) {
        this.destep = destep;
    }

    public String getGroupaddr() {
        return groupaddr;
    }

    public void setGroupaddr(String groupaddr) {
        this.groupaddr = groupaddr;
    }


}
