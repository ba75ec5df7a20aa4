/*
 * Names cloud controllers by the string returned from getName. Several constants share a string:
 * ZigBeeDeviceRegionController and RegionController both give "regionController", the two analysis
 * constants give "analysisController", and updateapp and ApponlineinfoController both give
 * "ApponlineinfoController".
 */
package com.calvato.zigbulter.common.func.model.type;

public enum CloudParamName {
	
	/**
	 * 无效
	 */
	EmDevice(""),
	DeviceController("deviceController"),
	houseenergydeviceController("houseenergydeviceController"),//根据住宅查询对应的家庭下所有能源模块
	ZigBeeDeviceRegionController("regionController"),
	ZigBeeDeviceAnalysisController("analysisController"), //ZigBee设备能源分析
	AnalysisController("analysisController"), //能源分析
	EnergyreferencelibraryController("energyreferencelibraryController"),
	PriceparamreferencelibraryController("priceparamreferencelibraryController"),
	GeneralController("generalController"),
	RegionController("regionController"),
	AdvertisementController("AdvertisementController"),
	updateapp("ApponlineinfoController"),//call cloud to update app info
	ApponlineinfoController("ApponlineinfoController"),//call cloud to update app info
	devicewarnhistoryHouseidYearController("devicewarnhistoryHouseidYearController"),//根据住宅Id拿到告警信息
	userordermainController("userordermainController"),
	resourceController("resourceController"),
	houseController("houseController");
	
	
	/**
	 * Because names repeat, mapping a name string back to a constant cannot tell these pairs
	 * apart.
	 */
	private String name;
	
	private CloudParamName(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}

}
