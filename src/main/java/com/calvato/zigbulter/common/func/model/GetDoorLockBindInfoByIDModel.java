package com.calvato.zigbulter.common.func.model;

/**
 * Door lock member id sent to GetDoorLockBindInfoByID.cgi as id.
 */
public class GetDoorLockBindInfoByIDModel extends AbstractModel {
	private int id;

	public GetDoorLockBindInfoByIDModel(int id) {
		this.id = id;
	}
}
