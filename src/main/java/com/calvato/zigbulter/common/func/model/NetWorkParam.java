package com.calvato.zigbulter.common.func.model;

/**
 * Groups a channel number with four strings named panid, panexid, prelinkkey and prenwkkey as a
 * mutable bean. Each value is stored exactly as given, with no format or range check.
 */
public class NetWorkParam extends AbstractModel {
	private int channel;
	private String panid;
	private String panexid;
	private String prelinkkey;
	private String prenwkkey;

	public NetWorkParam() {

	}

	/**
	 * Assigns all five values in one call. The no-argument constructor instead leaves the strings
	 * null and the channel 0.
	 */
	public NetWorkParam(int channel, String panid, String panexid,
			String prelinkkey, String prenwkkey) {
		this.channel = channel;
		this.panid = panid;
		this.panexid = panexid;
		this.prelinkkey = prelinkkey;
		this.prenwkkey = prenwkkey;

	}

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
