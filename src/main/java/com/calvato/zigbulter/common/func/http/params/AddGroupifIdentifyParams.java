/*
 * Declares the addGroupifIdentify.cgi endpoint with an AddIdentifyGroupData request. No
 * @ReturnType is present, so no reply class is named.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.AddIdentifyGroupData;

/**
 * <br>filename:AddGroupifIdentifyParams.java
 * <br>function:addGroupifIdentify.cgi
 */
@CGI("addGroupifIdentify.cgi")
@ParamType(AddIdentifyGroupData.class)
public class AddGroupifIdentifyParams extends HttpParams {
    /**
     * Hands the request object to the HttpParams constructor.
     */
    public AddGroupifIdentifyParams(Object request) {
        super(request);
    }

    /**
     * No-argument form; no request object is passed.
     */
    public AddGroupifIdentifyParams() {
    }
}
