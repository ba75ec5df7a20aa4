/*
 * Wraps a list of DeviceIconPicname under the field pl; the list-taking constructor stores the
 * caller's reference, and the no-argument one leaves it null.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class DeviceIconPicnameArrayList extends AbstractModel {
	private ArrayList<DeviceIconPicname> pl;
	public DeviceIconPicnameArrayList(ArrayList<DeviceIconPicname> pl){
		this.pl=pl;
	}
	public DeviceIconPicnameArrayList(){}
	public ArrayList<DeviceIconPicname> getPl() {
		return pl;
	}
	public void setPl(ArrayList<DeviceIconPicname> pl) {
		this.pl = pl;
	}
	
	
}
