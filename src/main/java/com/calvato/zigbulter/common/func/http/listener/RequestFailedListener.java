package com.calvato.zigbulter.common.func.http.listener;

/**
 * 请求错误的监听器
 */
public interface RequestFailedListener {
    /**
     * 请求错误
     *
     * @param url     源请求地址
     * @param success 这个请求是否曾经成功过
     * @param e       异常
     */
    void onRequestFailed(String url, boolean success, Exception e);
}
