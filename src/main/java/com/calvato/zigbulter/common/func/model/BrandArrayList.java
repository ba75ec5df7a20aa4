package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

/**
 * Reply of ZBGetBrandDataInformation.cgi; HttpReq fills the list item by item.
 */
public class BrandArrayList extends AbstractModel {
	private ArrayList<Brand> brandList;

	public void setBrandList(ArrayList<Brand> brandList) {
		this.brandList = brandList;
	}
}
