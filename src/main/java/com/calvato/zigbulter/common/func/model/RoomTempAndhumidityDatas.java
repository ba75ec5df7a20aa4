package com.calvato.zigbulter.common.func.model;

/**
 * Reply of GetRoomTempAndhumidity.cgi; no member is read in the app.
 */
public class RoomTempAndhumidityDatas extends AbstractModel {
}
