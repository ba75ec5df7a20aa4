/*
 * Binds zbGotoIpcamPresetPoint.cgi to a PresetPointInfo request and a Status reply. The class
 * comment describes this call as moving a camera to a preset point.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.PresetPointInfo;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * 转到摄像头预置点
 */
@CGI("zbGotoIpcamPresetPoint.cgi")
@ParamType(PresetPointInfo.class)
@ReturnType(Status.class)
public class GotoPresetPointInfoParams extends HttpParams {
	public GotoPresetPointInfoParams(Object data) {
		super(data);
	}
	
	public GotoPresetPointInfoParams() {
	
	}
}
