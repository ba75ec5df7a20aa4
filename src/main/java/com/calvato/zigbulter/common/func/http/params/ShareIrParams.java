/*
 * Describes a call to shareir.cgi, declaring IrShareModel as its parameter. Its result model
 * ShareUid is not imported, so Java resolves that name within this package.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IrShareModel;

@CGI("shareir.cgi")
@ParamType(IrShareModel.class)
@ReturnType(ShareUid.class)
public class ShareIrParams extends HttpParams {

    /**
     * Hands the payload to HttpParams without checking its type.
     */
    public ShareIrParams(Object param) {
        super(param);
    }

    public ShareIrParams() {
    }

}
