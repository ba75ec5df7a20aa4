/*
 * Binds zbDownLoadOTAFile.cgi to a DownLoadOTAFile payload and a Status result. The class has no
 * fields, so it holds no state of its own beyond what HttpParams keeps.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DownLoadOTAFile;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbDownLoadOTAFile.cgi")
@ParamType(DownLoadOTAFile.class)
@ReturnType(Status.class)
public class ZBDownLoadOTAFileParams extends HttpParams {


    /**
     * obj is handed to HttpParams as given, with no check against DownLoadOTAFile.
     */
    public ZBDownLoadOTAFileParams(Object obj) {
        super(obj);
    }

    public ZBDownLoadOTAFileParams() {
    }
}
