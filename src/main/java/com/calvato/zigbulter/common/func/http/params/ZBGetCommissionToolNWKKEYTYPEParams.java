/*
 * Binds zbGetCommissionToolNWKKEYTYPE.cgi to a TagKeyType result, unlike the Key result of the
 * other NWKKEY getters, with no declared payload type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.TagKeyType;

@CGI("zbGetCommissionToolNWKKEYTYPE.cgi")
@ReturnType(TagKeyType.class)
public class ZBGetCommissionToolNWKKEYTYPEParams extends HttpParams {
    /**
     * Forwards any given payload to HttpParams.
     */
    public ZBGetCommissionToolNWKKEYTYPEParams(Object param) {
        super(param);
    }

    public ZBGetCommissionToolNWKKEYTYPEParams() {
    }
}
