/*
 * Describes a call to UploadDevicePicture.cgi, declaring IeeeEpName as its parameter model and
 * Status as its result model. HttpParams holds the state.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IeeeEpName;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("UploadDevicePicture.cgi")
@ParamType(IeeeEpName.class)
@ReturnType(Status.class)
public class UploadDevicePictureParams extends HttpParams {

    /**
     * Forwards the payload to HttpParams unchanged, so a non-IeeeEpName value is not caught here.
     */
    public UploadDevicePictureParams(Object param) {
        super(param);
    }

    public UploadDevicePictureParams() {
    }
}
