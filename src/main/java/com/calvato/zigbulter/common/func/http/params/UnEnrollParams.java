/*
 * Describes a call to localIASCIEUnEnroll.cgi, declaring ZoneData as its parameter model and
 * LocalCIEOperationResData as its result model, the same result type SetZoneDayNightParams
 * declares.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationResData;
import com.calvato.zigbulter.common.func.model.ZoneData;

@CGI("localIASCIEUnEnroll.cgi")
@ParamType(ZoneData.class)
@ReturnType(LocalCIEOperationResData.class)
public class UnEnrollParams extends HttpParams {

    /**
     * Hands the payload to HttpParams. The Object type leaves ZoneData unenforced.
     */
    public UnEnrollParams(Object param) {
        super(param);
    }

    public UnEnrollParams() {
    }

}
