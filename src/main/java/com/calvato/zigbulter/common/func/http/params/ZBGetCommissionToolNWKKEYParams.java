/*
 * Binds zbGetCommissionToolNWKKEY.cgi to a Key result with no declared payload type; the SEQNUM
 * getter declares the same Key result.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Key;

@CGI("zbGetCommissionToolNWKKEY.cgi")
@ReturnType(Key.class)
public class ZBGetCommissionToolNWKKEYParams extends HttpParams {

    /**
     * Forwards any given payload to HttpParams as is.
     */
    public ZBGetCommissionToolNWKKEYParams(Object param) {
        super(param);
    }

    public ZBGetCommissionToolNWKKEYParams() {
    }
}
