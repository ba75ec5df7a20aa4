/*
 * Names removeAllGroup.cgi with RemoveAllGroupData as ParamType and no ReturnType. The class holds
 * no members of its own, and each constructor forwards to the HttpParams constructor of the same
 * shape.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.RemoveAllGroupData;

@CGI("removeAllGroup.cgi")
@ParamType(RemoveAllGroupData.class)
public class RemoveAllGroupParams extends  HttpParams{

    public RemoveAllGroupParams(Object param) {
        super(param);
    }

    public RemoveAllGroupParams() {
        super();
    }
}
