/*
 * Holds a long nwk_addr, a long ep and a String path in an AbstractModel, set through the
 * constructor or the setters.
 */
package com.calvato.zigbulter.common.func.model;


public class DownLoadOTAFile extends AbstractModel{
    /**
     * The accessors are named getNwkAddr/setNwkAddr and getEP/setEP rather than after the fields,
     * and ep here is a long, unlike the String ep in sibling models.
     */
    private long nwk_addr;
    private long ep;
    private String path;

    public DownLoadOTAFile() {
    }

    public DownLoadOTAFile(long nwk_addr, long ep, String path) {
        this.nwk_addr = nwk_addr;
        this.ep = ep;
        this.path = path;
    }

    public long getNwkAddr() {
        return nwk_addr;
    }

    public void setNwkAddr(long nwk_addr) {
        this.nwk_addr = nwk_addr;
    }

    public long getEP() {
        return ep;
    }

    public void setEP(long ep) {
        this.ep = ep;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
