/*
 * Describes the request for GetRoomTempAndhumidity.cgi, with GetRoomTempAndhumidityModel declared
 * as the request model and RoomTempAndhumidityDatas as the response model; HttpParams supplies
 * everything else.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetRoomTempAndhumidityModel;
import com.calvato.zigbulter.common.func.model.RoomTempAndhumidityDatas;

@CGI("GetRoomTempAndhumidity.cgi")
@ParamType(GetRoomTempAndhumidityModel.class)
@ReturnType(RoomTempAndhumidityDatas.class)
public class GetRoomTempAndhumidityParams extends HttpParams {
    /**
     * Forwards the body to HttpParams; its type is not checked against the declared model.
     */
    public GetRoomTempAndhumidityParams(Object body){
        super(body);
    }

    public GetRoomTempAndhumidityParams(){

    }
}
