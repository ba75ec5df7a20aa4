package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

/**
 * Reply of regionController/find.do; HttpReq fills the list item by item.
 */
public class CityArray extends AbstractModel {
	private ArrayList<City> cityList;

	public ArrayList<City> getCityList() {
		return cityList;
	}

	public void setCityList(ArrayList<City> cityList) {
		this.cityList = cityList;
	}
}
