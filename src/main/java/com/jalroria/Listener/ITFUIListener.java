package com.jalroria.Listener;

import com.jalroria.sdk.TSError;

import org.json.JSONObject;

public interface ITFUIListener {
	/**
	 * 当用户中心认证授权窗口正确返回结果的时候，回调函数生效
	 * 
	 * @param data
	 */
	public void onComplete(JSONObject data);

	/**
	 * 当用户中心认证授权窗口发生错误的时候，回调函数生效
	 * 
	 * @param error
	 *            错误码及错误信息
	 */
	public void onError(TSError error);

	/**
	 * 当用户中心认证授权窗口被取消的时候，回调函数生效
	 */
	public void onCancel();
}
