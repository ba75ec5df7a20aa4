/*
 * Describes a request to getEmDeviceList.do. It carries a CloudReq annotation with
 * CloudParamName.EmDevice, a GetCmdDataType parameter type and an EmDeviceArray result type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EmDeviceArray;
import com.calvato.zigbulter.common.func.model.GetCmdDataType;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

/**
 * Among these request classes, only this one uses a .do endpoint and a CloudReq annotation. Code
 * that reads these annotations can therefore tell it apart from the .cgi requests.
 */
@CGI("getEmDeviceList.do")
@CloudReq(CloudParamName.EmDevice)
@ParamType(GetCmdDataType.class)
@ReturnType(EmDeviceArray.class)
public class GetEmDeviceListParams extends HttpParams {
    /**
     * Passes the given object unchanged to the HttpParams constructor.
     */
    public GetEmDeviceListParams(Object data) {
        super(data);
    }

    public GetEmDeviceListParams() {
    }
}
