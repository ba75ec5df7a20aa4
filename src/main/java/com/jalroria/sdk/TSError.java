/*
 * Carries a numeric code, a message and a JSON detail object to ITFUIListener.onError; the static
 * pair describes a missing service package, code 100.
 */
package com.jalroria.sdk;

import org.json.JSONObject;

public class TSError {

	public TSError(int code, String message, JSONObject data) {

		this.errorMessage = message;
		this.errorCode = code;
		this.errorDetail = data;
	}

	public int errorCode;// 错误码
	public String errorMessage;// 错误信息字符串
	public JSONObject errorDetail;//错误扩展信息
	public static String no_serviceapk = "ServiceUtil.apk_not installed";// 用户未安装中间件
	public static int no_serapkcode = 100;
}
