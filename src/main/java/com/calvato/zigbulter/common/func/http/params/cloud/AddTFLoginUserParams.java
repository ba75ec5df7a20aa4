/*
 * Declares the cloud request addnewthirdpartuser.do under userordermainController, taking
 * AddTFLoginUserData and expecting a Result. As a CloudHttpParams subclass, its parameter is sent
 * as a GBK url-encoded JSON field named json.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.AddTFLoginUserData;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("addnewthirdpartuser.do")
@CloudReq(CloudParamName.userordermainController)
@ParamType(AddTFLoginUserData.class)
@ReturnType(Result.class)
public class AddTFLoginUserParams extends CloudHttpParams{
	public AddTFLoginUserParams(){}
	/**
	 * The object is passed through to CloudHttpParams unchanged.
	 */
	public AddTFLoginUserParams(Object obj){
		super(obj);
	}
}
