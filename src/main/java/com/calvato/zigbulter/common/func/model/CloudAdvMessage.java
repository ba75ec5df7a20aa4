/*
 * Holds title, adurl, houseIeee and username strings, with a getter and a setter for each; title
 * starts as news and the others start null.
 */
package com.calvato.zigbulter.common.func.model;

import com.calvato.zigbulter.common.func.http.annotation.IgnoreFieldParam;

public class CloudAdvMessage extends AbstractModel{
    private String title="news";

	/**
	 * Only adurl carries IgnoreFieldParam; the other three fields are unmarked.
	 */
	@IgnoreFieldParam
    private String adurl;
	
    private String houseIeee;

    private String username;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAdurl() {
		return adurl;
	}

	public void setAdurl(String adurl) {
		this.adurl = adurl;
	}

	public String getHouseIeee() {
		return houseIeee;
	}

	public void setHouseIeee(String houseIeee) {
		this.houseIeee = houseIeee;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
