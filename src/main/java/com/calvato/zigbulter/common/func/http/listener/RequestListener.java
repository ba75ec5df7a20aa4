package com.calvato.zigbulter.common.func.http.listener;

/**
 * Unlike RequestFailedListener, it carries no exception, only the URL and a success flag.
 */
public interface RequestListener {


    /**
     * 请求进行中
     *
     * @param url     源请求地址
     * @param success 是否请求成功
     */
    void onRequest(String url, boolean success);


}
