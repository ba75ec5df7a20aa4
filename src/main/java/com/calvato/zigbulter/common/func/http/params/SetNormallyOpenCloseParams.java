/*
 * Describes a call to SetNormallyOpenClose.cgi, pairing the SetNormallyOpenClose parameter model
 * with a Status result through its annotations.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetNormallyOpenClose;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("SetNormallyOpenClose.cgi")
@ParamType(SetNormallyOpenClose.class)
@ReturnType(Status.class)
public class SetNormallyOpenCloseParams extends HttpParams {

    public SetNormallyOpenCloseParams() {
    }

    /**
     * The parameter goes straight to HttpParams. Because it is typed Object, a mismatch with the
     * declared model is not caught at compile time.
     */
    public SetNormallyOpenCloseParams(Object param) {
        super(param);
    }

}
