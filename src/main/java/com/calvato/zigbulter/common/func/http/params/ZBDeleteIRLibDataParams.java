/*
 * Binds zbDeleteIRLibData.cgi to a ZBDeleteIRLibData payload and a Status result through the
 * annotations alone; the class body only forwards the two constructors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBDeleteIRLibData;

@CGI("zbDeleteIRLibData.cgi")
@ParamType(ZBDeleteIRLibData.class)
@ReturnType(Status.class)
public class ZBDeleteIRLibDataParams extends HttpParams {


    /**
     * obj reaches HttpParams as given, and nothing here checks it against ZBDeleteIRLibData.
     */
    public ZBDeleteIRLibDataParams(Object obj) {
        super(obj);
    }

    public ZBDeleteIRLibDataParams() {
    }
}
