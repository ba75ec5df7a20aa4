/*
 * Describes a call to setPermitJoinOn.cgi with a SetPermitJoinData parameter. Unlike most of these
 * classes, it declares no ReturnType.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.SetPermitJoinData;

@CGI("setPermitJoinOn.cgi")
@ParamType(SetPermitJoinData.class)
public class SetPermitJoinOnParams extends HttpParams {

    /**
     * Forwards the payload to HttpParams without checking its type.
     */
    public SetPermitJoinOnParams(Object param) {
        super(param);
    }

    public SetPermitJoinOnParams() {
    }

}
