/*
 * Numbers dimmer switch requests for switch type, switch actions and illumination sampling; no
 * constant has code 3, so ChangeOnOffSwitchActions 2 is followed by ReadDimmerIllumination 4.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum DimmerSwitchRequestType {
		GetOnOffSwitchType (0), 
		GetOnOffSwitchActions (1), 
		ChangeOnOffSwitchActions(2), 
		ReadDimmerIllumination (4), 
		ReadLightSamplePriod (5), 
		SetLightSamplePriod (6), 
		GetLightSamplePriod (7);
		
		
		private final int value;
		
		private DimmerSwitchRequestType(int value){
			this.value = value;
		}

		public int getValue() {
			return value;
		}

}
