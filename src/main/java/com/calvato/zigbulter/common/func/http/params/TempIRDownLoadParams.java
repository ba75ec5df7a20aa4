/*
 * Describes a call to TempIRDownLoad.cgi, declaring TempIRDownLoad as its parameter model and
 * Status as its result model. HttpParams holds the state.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.TempIRDownLoad;

@CGI("TempIRDownLoad.cgi")
@ParamType(TempIRDownLoad.class)
@ReturnType(Status.class)
public class TempIRDownLoadParams extends HttpParams {

    /**
     * Passes the payload to HttpParams. Its Object type leaves TempIRDownLoad unenforced.
     */
    public TempIRDownLoadParams(Object param) {
        super(param);
    }

    public TempIRDownLoadParams() {
    }
}
