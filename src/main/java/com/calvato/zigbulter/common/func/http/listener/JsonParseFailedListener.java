/*
 * Callback that receives the URL, the JSON text and the error as a string.
 */
package com.calvato.zigbulter.common.func.http.listener;

/**
 * 当发送一个请求成功后，JSON解析失败的回调<br>.
 */
public interface JsonParseFailedListener {

    void onJsonParseFailed(String url, String json, String e);

}
