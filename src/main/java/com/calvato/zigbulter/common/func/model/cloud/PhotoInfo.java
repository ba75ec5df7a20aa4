package com.calvato.zigbulter.common.func.model.cloud;

/**
 * One photo of the cloud photo list.
 */
public class PhotoInfo {
	// 资源名，下载和删除时使用
	private String resname;
	private String taketime;
	private String uploadtime;

	public String getResname() {
		return resname;
	}

	public String getTaketime() {
		return taketime;
	}

	public String getUploadtime() {
		return uploadtime;
	}
}
