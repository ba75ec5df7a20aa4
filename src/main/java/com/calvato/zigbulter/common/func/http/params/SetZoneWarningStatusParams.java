/*
 * Describes a call to localIASCIESetZoneWarningStatus.cgi, declaring SetZoneWarningStatusModel as
 * its parameter model. Its result is Status rather than the LocalCIEOperationResData used by
 * SetZoneDayNightParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetZoneWarningStatusModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("localIASCIESetZoneWarningStatus.cgi")
@ParamType(SetZoneWarningStatusModel.class)
@ReturnType(Status.class)
public class SetZoneWarningStatusParams extends HttpParams {

    /**
     * Hands the payload to HttpParams unchanged, with no compile-time check against the declared
     * model.
     */
    public SetZoneWarningStatusParams(Object param) {
        super(param);
    }

    public SetZoneWarningStatusParams() {
    }

}
