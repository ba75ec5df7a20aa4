/*
 * Pairs a ZoneRec, held as cie, with a cie_index and a roomid.
 */
package com.calvato.zigbulter.common.func.model;

public class ZoneRecArrayItem extends AbstractModel {
	private int roomid;
	private int cie_index;
	private ZoneRec cie;
	
	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public ZoneRecArrayItem(){
		
	}
	
	/**
	 * Does not take roomid, so roomid stays 0 until setRoomid is called.
	 */
	public ZoneRecArrayItem(int cie_index, ZoneRec cie) {
		this.cie_index = cie_index;
		this.cie = cie;
	}

	public int getCie_index() {
		return cie_index;
	}

	public void setCie_index(int cie_index) {
		this.cie_index = cie_index;
	}

	public ZoneRec getCie() {
		return cie;
	}

	public void setCie(ZoneRec cie) {
		this.cie = cie;
	}

}
