/*
 * Binds zbAddRoomDataMain.cgi to a zbAddRoomDataMainModel payload and a Status result through
 * annotations. The model class name starts with a lowercase letter, and Java requires it to be
 * referenced with exactly that case.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.zbAddRoomDataMainModel;

@CGI("zbAddRoomDataMain.cgi")
@ParamType(zbAddRoomDataMainModel.class)
@ReturnType(Status.class)
public class ZBAddRoomDataMainParams extends HttpParams {

    /**
     * Forwards the payload to HttpParams as given, without a type check.
     */
    public ZBAddRoomDataMainParams(Object param) {
        super(param);
    }

    public ZBAddRoomDataMainParams() {
    }
}
