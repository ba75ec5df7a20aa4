/*
 * Lists the background music commands, each with a consecutive integer code from 0 to 20, covering
 * playback, volume, input source, repeat order and equaliser presets.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum BackGroundMusicOperateType {
	Play (0),
	Pause (1),
	Previous (2),
	Next (3),
	VolumeControl(4),
	Switch_LOCAL (5),
	Switch_COLLECTION (6),
	Switch_AUX (7),
	Switch_DLNA (8),
	Switch_SD (9),
	Switch_USB (10),
	Switch_Bluetooth (11),
	SingleRepeat (12),
	Loop (13),
	Order (14),
	Random (15),
	EQ_Ordinary (16),
	EQ_Rock (17),
	EQ_Popular (18),
	EQ_Jazz (19),
	EQ_Classical (20);
	
	
	 private final int value;
	 
	 private BackGroundMusicOperateType (int value){
		 this.value = value;
	 }
	 
	 public int getValue(){
		 return value;
	 }
}
