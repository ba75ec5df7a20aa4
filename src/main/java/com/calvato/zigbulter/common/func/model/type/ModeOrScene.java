/*
 * Tells a mode (2) from a scene (1) by integer code.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum ModeOrScene {
	Mode(2),
	Scene(1);
	
	private final int value;
	
	private ModeOrScene(int value){
		this.value = value;
	}
	
	public int getValue(){
		return this.value;
	}

}
