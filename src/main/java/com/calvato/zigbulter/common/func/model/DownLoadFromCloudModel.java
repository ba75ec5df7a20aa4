package com.calvato.zigbulter.common.func.model;

/**
 * File name sent to DownLoadFromCloud.cgi as name.
 */
public class DownLoadFromCloudModel extends AbstractModel {
	private String name;

	public DownLoadFromCloudModel(String name) {
		this.name = name;
	}
}
