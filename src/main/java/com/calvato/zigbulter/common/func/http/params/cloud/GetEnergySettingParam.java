package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.model.cloud.Energy;

/**
 * Argument body for GetEnergySettingParams: the house and price type to read the settings of.
 */
public class GetEnergySettingParam {
	private Energy energy;

	public GetEnergySettingParam(Energy energy) {
		this.energy = energy;
	}
}
