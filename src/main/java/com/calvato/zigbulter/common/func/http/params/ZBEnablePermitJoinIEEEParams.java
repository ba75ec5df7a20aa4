/*
 * Binds zbEnablePermitJoinIEEECheck.cgi to a Check payload and a BooleanStatus result; the CGI
 * name ends in Check, but the class name does not.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.Check;

@CGI(value = "zbEnablePermitJoinIEEECheck.cgi")
@ParamType(Check.class)
@ReturnType(BooleanStatus.class)
public class ZBEnablePermitJoinIEEEParams extends HttpParams {
    /**
     * Passes the Check payload to HttpParams unchanged; ZBDeviceConfigureReportCheckParams takes
     * the same model type.
     */
    public ZBEnablePermitJoinIEEEParams(Object param) {
        super(param);
    }

    public ZBEnablePermitJoinIEEEParams() {
    }
}
