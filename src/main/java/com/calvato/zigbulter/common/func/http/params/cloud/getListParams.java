/*
 * Declares the request for the image resource list: getList.do on resourceController, with a
 * GetPhotoModel payload and a PhotoInfoBack reply.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.cloud.GetPhotoModel;
import com.calvato.zigbulter.common.func.model.cloud.PhotoInfoBack;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

/**
 * 获取图片资源列表
 */
@CGI("getList.do")
@CloudReq(CloudParamName.resourceController)
@ParamType(GetPhotoModel.class)
@ReturnType(PhotoInfoBack.class)
public class getListParams extends CloudHttpParams {

	/**
	 * The GetPhotoModel payload is passed to CloudHttpParams as is.
	 */
	public getListParams(Object param) {
		super(param);
	}

	public getListParams() {
		super();
	}

}
