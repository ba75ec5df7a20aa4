package com.calvato.zigbulter.common.func.model.cloud;

/**
 * One region of the price table list (regionController find.do).
 */
public class CityInfoItem {
	// 城市电费计费区间的代码
	private String regionCode;
	private String regionName;

	public String getRegionCode() {
		return regionCode;
	}

	public String getRegionName() {
		return regionName;
	}
}
