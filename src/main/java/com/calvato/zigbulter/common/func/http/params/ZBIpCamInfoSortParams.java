/*
 * Declares the zbIpcamInfoSort.cgi request, which takes ZBIpcamInfoSort and returns Status. The
 * endpoint and model names use a lowercase "cam" while the class name does not, so they must be
 * kept exactly as written.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBIpcamInfoSort;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 *
 * 文件描述：zbIpcamInfoSort.cgi
 */
@CGI("zbIpcamInfoSort.cgi")
@ParamType(ZBIpcamInfoSort.class)
@ReturnType(Status.class)
public class ZBIpCamInfoSortParams extends HttpParams {

    /**
     * Delegates to the superclass's no-argument constructor.
     */
    public ZBIpCamInfoSortParams() {
        super();
    }

    /**
     * Passes the object straight through to HttpParams.
     */
    public ZBIpCamInfoSortParams(Object param) {
        super(param);
    }
}
