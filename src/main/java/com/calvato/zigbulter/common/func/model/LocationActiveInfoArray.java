/*
 * Wraps a list of LocationActiveInfo items; the field starts null, so the getter returns null
 * until the setter stores a list.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class LocationActiveInfoArray extends AbstractModel {

	private ArrayList<LocationActiveInfo> locationActiveInfos = null;

	public ArrayList<LocationActiveInfo> getLocationActiveInfos() {
		return locationActiveInfos;
	}

	public void setLocationActiveInfos(
			ArrayList<LocationActiveInfo> locationActiveInfos) {
		this.locationActiveInfos = locationActiveInfos;
	}

}
