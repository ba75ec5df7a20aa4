/*
 * Declares the zbStop_RF_TX_Test.cgi request. Unlike its neighbours it carries only a CGI
 * annotation, with no parameter or reply type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;

@CGI("zbStop_RF_TX_Test.cgi")
public class ZBStop_RF_TX_TestParams extends HttpParams{

    /**
     * Passes the parameter through to HttpParams untouched.
     */
    public ZBStop_RF_TX_TestParams(Object param) {
        super(param);
    }

    public ZBStop_RF_TX_TestParams() {
    }

}
