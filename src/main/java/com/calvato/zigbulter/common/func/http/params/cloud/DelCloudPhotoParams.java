/*
 * Declares the cloud dropres.do request under resourceController, sending a DownLoadModel and
 * expecting a Result. It shares both its parameter model and its CloudReq group with
 * DownloadParams, and differs only in the endpoint and the reply model.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.common.func.model.cloud.DownLoadModel;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("dropres.do")
@CloudReq(CloudParamName.resourceController)
@ParamType(DownLoadModel.class)
@ReturnType(Result.class)
public class DelCloudPhotoParams  extends CloudHttpParams{
	public DelCloudPhotoParams(Object param) {
		super(param);
	}
	public DelCloudPhotoParams(){}
}
