/*
 * Names zbCheckConnection.cgi only; it has no @ParamType or @ReturnType, so neither a payload type
 * nor a result type is declared.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;

@CGI(value = "zbCheckConnection.cgi")
public class ZBCheckConnectionParams extends HttpParams {

    public ZBCheckConnectionParams(Object param) {
        super(param);
    }

    public ZBCheckConnectionParams() {
    }
}
