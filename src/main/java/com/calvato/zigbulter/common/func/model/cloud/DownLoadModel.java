package com.calvato.zigbulter.common.func.model.cloud;

/**
 * Names one cloud resource to download (download.do) or delete (dropres.do).
 */
public class DownLoadModel {
	private String resname;

	public DownLoadModel(String resname) {
		this.resname = resname;
	}
}
