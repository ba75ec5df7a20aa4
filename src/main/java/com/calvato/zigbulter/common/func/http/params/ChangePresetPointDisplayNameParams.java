/*
 * Declares ChangePresetPointDisplayName.cgi with a PresetPointInfo payload and a Status result;
 * the payload class is named for the preset point rather than for the rename request.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.PresetPointInfo;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ChangePresetPointDisplayName.cgi")
@ParamType(PresetPointInfo.class)
@ReturnType(Status.class)
public class ChangePresetPointDisplayNameParams extends HttpParams {

	/**
	 * Passes the given object straight to HttpParams without a type check.
	 */
	public ChangePresetPointDisplayNameParams(Object params) {
		super(params);
	}
	public ChangePresetPointDisplayNameParams() {
		
	}

}
