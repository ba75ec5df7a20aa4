/*
 * Names recallScene.cgi with SceneOpeData as ParamType and no ReturnType annotation; the class
 * adds nothing to HttpParams, and its constructors only delegate to it.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.SceneOpeData;

@CGI("recallScene.cgi")
@ParamType(SceneOpeData.class)
public class RecallSceneParams extends HttpParams {

	public RecallSceneParams(Object param) {
		super(param);
	}

	public RecallSceneParams() {
		super();
	}

}
