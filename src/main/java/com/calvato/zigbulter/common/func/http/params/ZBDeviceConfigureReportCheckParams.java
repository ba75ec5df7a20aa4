/*
 * Binds zbDeviceConfigureReportCheck.cgi to a Check payload and a BooleanStatus result.
 * ZBEnablePermitJoinIEEEParams declares the same two types, so the CGI name is what separates the
 * two requests.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.Check;

@CGI(value = "zbDeviceConfigureReportCheck.cgi")
@ParamType(Check.class)
@ReturnType(BooleanStatus.class)
public class ZBDeviceConfigureReportCheckParams extends HttpParams {
    /**
     * The Check payload goes to HttpParams unchanged and unchecked.
     */
    public ZBDeviceConfigureReportCheckParams(Object param) {
        super(param);
    }

    public ZBDeviceConfigureReportCheckParams() {
    }
}
