/*
 * Describes a call to localIASCIESetZoneDayNightData.cgi, declaring SetZoneDayNightData as its
 * parameter. Its result model is LocalCIEOperationResData, the same one UnEnrollParams declares.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationResData;
import com.calvato.zigbulter.common.func.model.SetZoneDayNightData;

@CGI("localIASCIESetZoneDayNightData.cgi")
@ParamType(SetZoneDayNightData.class)
@ReturnType(LocalCIEOperationResData.class)
public class SetZoneDayNightParams extends HttpParams {

    /**
     * Forwards the payload to HttpParams. Its Object type leaves SetZoneDayNightData unenforced.
     */
    public SetZoneDayNightParams(Object param) {
        super(param);
    }

    public SetZoneDayNightParams() {
    }

}
