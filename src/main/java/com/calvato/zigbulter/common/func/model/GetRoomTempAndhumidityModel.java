/*
 * Holds one int room id; the getter and setter are named roomid while the field itself is named
 * room.
 */
package com.calvato.zigbulter.common.func.model;

public class GetRoomTempAndhumidityModel extends AbstractModel{
    
    private int room;
    
    /**
     * Leaves room at 0.
     */
    public GetRoomTempAndhumidityModel() {
        
    }
    
    public int getRoomid() {
        return room;
    }
    
    public void setRoomid(int roomid) {
        this.room = roomid;
    }
    
    public GetRoomTempAndhumidityModel(int roomid) {
        super();
        this.room = roomid;
    } 
}
