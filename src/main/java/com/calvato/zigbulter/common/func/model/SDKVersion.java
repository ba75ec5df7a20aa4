/*
 * Holds one version string from a reply. str has no setter and stays null unless the field is
 * filled directly.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Reply of getSDKVersion.cgi: {"str":"..."}.
 */
public class SDKVersion extends AbstractModel {
	private String str;

	public SDKVersion() {
	}

	public String getStr() {
		return str;
	}
}
