/*
 * Turns a request's parameter object into one form field for the cloud requests that extend it.
 * The object becomes Gson JSON, is percent-encoded as GBK, and is written as json=...&.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.http.HttpParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CloudHttpParams extends HttpParams{

	public CloudHttpParams() {
		super();
	}

	public CloudHttpParams(Object obj) {
		super(obj);
	}
	
	@Override
	protected String getParamsFromObject(Object object) {
		Gson gson = new Gson();
		String json = gson.toJson(object);
		try {
			// For example, {"a":1} becomes json=%7B%22a%22%3A1%7D&, and the trailing ampersand is
			// always added.
			json = "json=" + URLEncoder.encode(json, "GBK") + "&";
		} catch (UnsupportedEncodingException e) {
			// If GBK is not supported, the JSON goes in unescaped, with the same prefix and
			// suffix.
			json = "json=" + json + "&";
		} 
		return json;
	}

}
