/*
 * Wraps one ArrayList of ClientBasicBindData, which stays null until setClientBasicBindDataArray
 * stores a list; the getter returns that same reference.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class ClientBasicBindDataArray extends AbstractModel {
	private ArrayList<ClientBasicBindData> clientBasicBindDataArray;

	public ArrayList<ClientBasicBindData> getClientBasicBindDataArray() {
		return clientBasicBindDataArray;
	}

	public void setClientBasicBindDataArray(ArrayList<ClientBasicBindData> clientBasicBindDataArray) {
		this.clientBasicBindDataArray = clientBasicBindDataArray;
	}

}
