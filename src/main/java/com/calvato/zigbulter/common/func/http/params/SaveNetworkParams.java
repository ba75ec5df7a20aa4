/*
 * Names saveNetwork.cgi through its CGI annotation alone, with no ParamType or ReturnType; both
 * constructors forward to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;

@CGI("saveNetwork.cgi")
public class SaveNetworkParams extends  HttpParams{

    public SaveNetworkParams(Object param) {
        super(param);
    }

    public SaveNetworkParams() {
        super();
    }
}
