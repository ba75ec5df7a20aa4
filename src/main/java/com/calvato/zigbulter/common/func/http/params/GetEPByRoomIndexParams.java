/*
 * Describes a request to getEPByRoomIndex.cgi. The parameter is typed RoomIndex and the result
 * EndPointDataArray.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.RoomIndex;

/**
 * The endpoint string starts with a lowercase letter, unlike the class name, and the string is
 * what the annotation holds.
 */
@CGI("getEPByRoomIndex.cgi")
@ParamType(RoomIndex.class)
@ReturnType(EndPointDataArray.class)
public class GetEPByRoomIndexParams extends HttpParams {
    public GetEPByRoomIndexParams(Object data) {
        super(data);
    }

    public GetEPByRoomIndexParams() {
    }
}
