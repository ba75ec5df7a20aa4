/*
 * Maps zbAddRoomDataMain.cgi to an AddRoomModel request and a Status reply, with all details in
 * the class annotations.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.AddRoomModel;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename:AddRoomParams.java
 * <br>function:zbAddRoomDataMain.cgi
 */
@CGI("zbAddRoomDataMain.cgi")
@ParamType(AddRoomModel.class)
@ReturnType(Status.class)
public class AddRoomParams extends HttpParams {

    /**
     * Passes the request object to HttpParams as is.
     */
    public AddRoomParams(Object request) {
        super(request);
    }

    /**
     * No-argument form that supplies no request object.
     */
    public AddRoomParams() {

    }
}
