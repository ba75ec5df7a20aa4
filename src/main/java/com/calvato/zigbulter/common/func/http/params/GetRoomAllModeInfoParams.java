/*
 * Describes the request for getRoomAllModeInfo.cgi, declaring a RoomIndex body and a ModeArray
 * result through annotations; all behaviour comes from HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.RoomIndex;

@CGI("getRoomAllModeInfo.cgi")
@ParamType(RoomIndex.class)
@ReturnType(ModeArray.class)
public class GetRoomAllModeInfoParams extends HttpParams {

    /**
     * Any object is forwarded to HttpParams; nothing enforces the RoomIndex type.
     */
    public GetRoomAllModeInfoParams(Object body){
        super(body);
    }

    public GetRoomAllModeInfoParams(){

    }
}
