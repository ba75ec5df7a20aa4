/*
 * Maps zbDeleteRoomDataMainByID.cgi to a DelRoomModel payload and a Status reply; the endpoint
 * name differs from the class name, so trace calls by the CGI string.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DelRoomModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbDeleteRoomDataMainByID.cgi")
@ParamType(DelRoomModel.class)
@ReturnType(Status.class)
public class DelRoomParams extends HttpParams {

    /**
     * Forwards the payload to HttpParams.
     */
    public DelRoomParams(Object param) {
        super(param);
    }

    public DelRoomParams() {
    }
}
