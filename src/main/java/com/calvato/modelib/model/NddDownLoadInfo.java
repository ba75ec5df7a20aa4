package com.calvato.modelib.model;

/**
 * Reply of the cloud upload of a mode file (resourceController upload.do).
 */
public class NddDownLoadInfo {
	// 1为云端已接收
	private int status;
	// 网关下载时使用的资源uuid
	private String uuid;

	public int getStatus() {
		return status;
	}

	public String getUuid() {
		return uuid;
	}
}
