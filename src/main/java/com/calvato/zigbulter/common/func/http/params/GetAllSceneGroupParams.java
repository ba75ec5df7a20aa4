/*
 * Descriptor class for GetModeSceneData.cgi; the class name differs from the endpoint it names.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SceneModelArray;

/**
 * The reply type is SceneModelArray, and no payload model is declared.
 */
@CGI("GetModeSceneData.cgi")
@ReturnType(SceneModelArray.class)
public class GetAllSceneGroupParams extends HttpParams {

	/**
	 * Explicit super().
	 */
	public GetAllSceneGroupParams(){
		super();
	}
	public GetAllSceneGroupParams(Object data) {
		super(data);
	}

}
