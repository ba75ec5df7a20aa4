/*
 * Binds WaterbyRoomIndex.cgi to a GetWaterbyRoomIndex payload and a Status result through
 * annotations; unlike most sibling CGI strings, this one starts with a capital W.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetWaterbyRoomIndex;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("WaterbyRoomIndex.cgi")
@ParamType(GetWaterbyRoomIndex.class)
@ReturnType(Status.class)
public class WaterbyRoomIndexParams extends HttpParams{

	/**
	 * The payload is passed to HttpParams unchanged and is not checked here.
	 */
	public WaterbyRoomIndexParams(Object param) {
		super(param);
	}

	public WaterbyRoomIndexParams() {
	}

}
