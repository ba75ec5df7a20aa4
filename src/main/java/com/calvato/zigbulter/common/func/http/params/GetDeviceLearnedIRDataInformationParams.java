/*
 * Describes a request to GetDeviceLearnedIRDataInformation.cgi. The parameter is typed IeeeAndEp
 * and the result DeviceLearnedIRDataInfoArrayList.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DeviceLearnedIRDataInfoArrayList;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;

@CGI("GetDeviceLearnedIRDataInformation.cgi")
@ParamType(IeeeAndEp.class)
@ReturnType(DeviceLearnedIRDataInfoArrayList.class)
public class GetDeviceLearnedIRDataInformationParams extends HttpParams {
    public GetDeviceLearnedIRDataInformationParams(Object data) {
        super(data);
    }

    public GetDeviceLearnedIRDataInformationParams() {
    }
}
