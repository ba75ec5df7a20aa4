/*
 * Wraps a single JSON text string, stored as given and never parsed here; the class extends no
 * model base class.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 以json形式保存的ipcam信息
 *
 */
public class ZBIpcamInfoSort {

	private String json_context;

	public ZBIpcamInfoSort() {
	}

	public ZBIpcamInfoSort(String json_context) {
		this.json_context = json_context;
	}

	public String getJsonContext() {
		return json_context;
	}

	public void setJsonContext(String json_context) {
		this.json_context = json_context;
	}
}
