/*
 * Binds zbAddIRData.cgi to a ZBAddIRData payload and a Status result; the class adds nothing
 * beyond the annotations and its two constructors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBAddIRData;

@CGI("zbAddIRData.cgi")
@ParamType(ZBAddIRData.class)
@ReturnType(Status.class)
public class ZBAddIRDataParams extends HttpParams {


    /**
     * Any Object compiles here, and nothing in this class checks it against ZBAddIRData.
     */
    public ZBAddIRDataParams(Object param) {
        super(param);
    }

    public ZBAddIRDataParams() {
    }
}
