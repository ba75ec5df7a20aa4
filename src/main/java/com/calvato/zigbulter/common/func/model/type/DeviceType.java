/*
 * Gives each device kind the integer device identifier returned by getValue.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum DeviceType
{
    CombinedInterface(7), 
    MainsPowerOutlet(9), 
    RangeExtender(8), 
    DimmableLight(257), 
    OnOffLight(256), 
    DimmerSwitch(260), 
    ColorDimmableLight(258), 
    DoorLock(10),
    IASWarningDevice (1027), 
    IASCIE (1024), 
    OnOffLightSwitch(259), 
    OnOffOutput(2),
    OnOffSwitch(0), 
    LightSensor(262), 
    ShadeController(513), 
    Shade(512), 
    Pump(771), 
    IASZone(1026), 
    ConsumptionAwarenessDevice(13), 
    TemperatureSensor(770),
    /**
     * IASAncillaryControlEquipment and IASACE share 1025, so a reverse lookup by value cannot tell
     * them apart.
     */
    IASAncillaryControlEquipment(1025), 
    IASACE(1025), 
    OccupancySensor(263), 
    LevelControlSwitch(1),  
    LevelControllableOutput(3), 
    RemoteControl(6),
    SimpleSensor(12), 
    Coodinator(65535), 
    SceneSelector(4), 
    Thermostat(769), 
    /**
     * MusicDevice uses 65536, one above Coodinator's 65535, so it does not fit in 16 bits.
     */
    MusicDevice(65536);
    
    private final int value;
    private DeviceType(int value){
    	this.value = value;
    }
    
    public int getValue() {
		return value;
	}
}
