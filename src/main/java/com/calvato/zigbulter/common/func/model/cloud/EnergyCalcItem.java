package com.calvato.zigbulter.common.func.model.cloud;

/**
 * One record of an energy statistics reply: the time slot (series) and the energy used in it. Both stay
 * text; callers parse them.
 */
public class EnergyCalcItem {
	// 时间序号
	private String series;
	// 用电量
	private String energyValue;

	public String getSeries() {
		return series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public String getEnergyValue() {
		return energyValue;
	}
}
