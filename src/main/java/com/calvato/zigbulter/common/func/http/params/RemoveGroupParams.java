/*
 * Annotation-only subclass naming removeGroup.cgi with RemoveGroupData as ParamType and no
 * ReturnType annotation; it adds no fields, and its constructors delegate straight to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.RemoveGroupData;

@CGI("removeGroup.cgi")
@ParamType(RemoveGroupData.class)
public class RemoveGroupParams extends  HttpParams{

    public RemoveGroupParams(Object param) {
        super(param);
    }

    public RemoveGroupParams() {
        super();
    }
}
