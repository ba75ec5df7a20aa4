/*
 * Declares the cloud download.do request under resourceController, sending a DownLoadModel and
 * expecting a DownLoadBack. CloudHttpParams serializes the parameter into a GBK url-encoded JSON
 * field.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.cloud.DownLoadBack;
import com.calvato.zigbulter.common.func.model.cloud.DownLoadModel;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("download.do")
@CloudReq(CloudParamName.resourceController)
@ParamType(DownLoadModel.class)
@ReturnType(DownLoadBack.class)
public class DownloadParams extends CloudHttpParams {
	public DownloadParams(Object param) {
		super(param);
	}

	public DownloadParams(){}
}
