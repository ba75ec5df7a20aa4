/*
 * Binds ApplyIROnByBrandStyle.cgi to an ApplyIROnByBrandStyle request and a Status reply. The
 * request model shares its name with the endpoint, and the class body holds only its two
 * constructors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ApplyIROnByBrandStyle;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename:ApplyIROnByBrandStyleParams.java
 * <br>function:ApplyIROnByBrandStyleParams
 */
@CGI("ApplyIROnByBrandStyle.cgi")
@ParamType(ApplyIROnByBrandStyle.class)
@ReturnType(Status.class)
public class ApplyIROnByBrandStyleParams extends HttpParams{

    /**
     * Hands the request object unchanged to the HttpParams constructor.
     */
    public ApplyIROnByBrandStyleParams(Object request) {
        super(request);
    }
    /**
     * No-argument form that passes no request object to HttpParams.
     */
    public ApplyIROnByBrandStyleParams() {
    }
}
