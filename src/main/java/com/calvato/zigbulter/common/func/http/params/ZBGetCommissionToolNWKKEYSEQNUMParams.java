/*
 * Binds zbGetCommissionToolNWKKEYSEQNUM.cgi to a Key result, the same type that the NWKKEY getter
 * declares, with no declared payload type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Key;

@CGI("zbGetCommissionToolNWKKEYSEQNUM.cgi")
@ReturnType(Key.class)
public class ZBGetCommissionToolNWKKEYSEQNUMParams extends HttpParams {

    /**
     * Any payload given is handed to HttpParams unchanged.
     */
    public ZBGetCommissionToolNWKKEYSEQNUMParams(Object param) {
        super(param);
    }

    public ZBGetCommissionToolNWKKEYSEQNUMParams() {
    }
}
