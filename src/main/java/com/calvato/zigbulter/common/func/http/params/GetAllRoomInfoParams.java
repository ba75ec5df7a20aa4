/*
 * Descriptor class for the getAllRoomInfo.cgi request.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.RoomArray;

@CGI("getAllRoomInfo.cgi")
@ReturnType(RoomArray.class)
public class GetAllRoomInfoParams extends HttpParams {

	public GetAllRoomInfoParams(Object data) {
		super(data);
	}

	public GetAllRoomInfoParams(){}
}
