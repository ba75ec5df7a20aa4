package com.calvato.zigbulter.common.func.model;

/**
 * Carries the same channel and four string values as NetWorkParam, with identically named
 * accessors, as a separate mutable bean. The no-argument constructor leaves the strings null and
 * the channel 0; the five-argument one sets all five values.
 */
public class NewWorkParam extends AbstractModel {

    private int channel;
    private String panid;

    public NewWorkParam() {}

    public NewWorkParam(int channel, String panid, String panexid, String prelinkkey, String prenwkkey) {
        super();
        this.channel = channel;
        this.panid = panid;
        this.panexid = panexid;
        this.prelinkkey = prelinkkey;
        this.prenwkkey = prenwkkey;
    }

    /**
     * These fields are declared after the constructor, which Java allows. They have no
     * initializers, so their position does not change what the constructor stores.
     */
    private String panexid;
    private String prelinkkey;
    private String prenwkkey;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getPanid() {
        return panid;
    }

    public void setPanid(String panid) {
        this.panid = panid;
    }

    public String getPanexid() {
        return panexid;
    }

    public void setPanexid(String panexid) {
        this.panexid = panexid;
    }

    public String getPrelinkkey() {
        return prelinkkey;
    }

    public void setPrelinkkey(String prelinkkey) {
        this.prelinkkey = prelinkkey;
    }

    public String getPrenwkkey() {
        return prenwkkey;
    }

    public void setPrenwkkey(String prenwkkey) {
        this.prenwkkey = prenwkkey;
    }

}
