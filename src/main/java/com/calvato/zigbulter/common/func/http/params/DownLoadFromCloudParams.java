/*
 * Request descriptor for DownLoadFromCloud.cgi, pairing a DownLoadFromCloudModel payload with a
 * Status reply type. Both constructors only delegate to HttpParams, so any serialisation of the
 * payload fields happens outside this class.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DownLoadFromCloudModel;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * ?action=DownLoadFromCloud&
 * data={"protocolName":"标准","sensorType":"温湿度传感器数据请求","versionCode":4,"versionName":"1.2.0","path":"/mediax/123/10/999","uuid":"0x65498745","releaseDate":"2015/08/11"}
 */
@CGI("DownLoadFromCloud.cgi")
@ParamType(DownLoadFromCloudModel.class)
@ReturnType(Status.class)
public class DownLoadFromCloudParams extends HttpParams {

    /**
     * Hands the payload to HttpParams unchanged.
     */
    public DownLoadFromCloudParams(Object data) {
        super(data);
    }
    /**
     * Implicit super().
     */
    public DownLoadFromCloudParams()
    {}
}
