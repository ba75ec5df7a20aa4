/*
 * Declares the cloud request for temperature and humidity report data. Its annotations bind the
 * temperature_hum_valuelist.do path, the AnalysisController controller, a GetHTReportParamType
 * payload and an HTReportModel reply. The constructors only pass the payload on to
 * CloudHttpParams.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.HTReportModel;
import com.calvato.zigbulter.common.func.model.cloud.GetHTReportParamType;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

/**
 * 获取温度/湿度报表数据
 */
@CGI("temperature_hum_valuelist.do")
@CloudReq(CloudParamName.AnalysisController)
@ParamType(GetHTReportParamType.class)
@ReturnType(HTReportModel.class)
public class GetHTReportDataParams extends CloudHttpParams {
	
	public GetHTReportDataParams(Object param) {
		super(param);
	}

	public GetHTReportDataParams() {
		super();
	}

}
