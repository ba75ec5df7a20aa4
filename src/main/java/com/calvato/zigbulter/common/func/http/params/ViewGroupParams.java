/*
 * Binds viewGroup.cgi to a ViewGroupData payload through annotations; no @ReturnType is declared.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.ViewGroupData;

@CGI("viewGroup.cgi")
@ParamType(ViewGroupData.class)
public class ViewGroupParams extends HttpParams {

    /**
     * The payload goes to HttpParams as an Object, and nothing in this class checks it against
     * ViewGroupData.
     */
    public ViewGroupParams(Object param) {
        super(param);
    }

    public ViewGroupParams() {
    }

}
