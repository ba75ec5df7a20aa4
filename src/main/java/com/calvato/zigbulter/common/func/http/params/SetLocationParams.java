/*
 * Describes a call to the putlocation.cgi endpoint, declaring Location as its parameter model and
 * BooleanStatus as its result model, with all state kept by HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.Location;

@CGI("putlocation.cgi")
@ParamType(Location.class)
@ReturnType(BooleanStatus.class)
public class SetLocationParams extends HttpParams {

    /**
     * Takes any Object, so nothing here checks that it is a Location.
     */
    public SetLocationParams(Object param) {
        super(param);
    }

    public SetLocationParams() {
    }

}
