package com.calvato.zigbulter.common.func.model;

/**
 * Sent to ManageDoorLockMember.cgi as ieee, ep, operatortype and param1..param3 (null goes out
 * as 0): add (name), rename (id, name) or delete (id, superkey, isDeleteData) a member.
 */
public class ManageDoorLockMemberModel extends AbstractModel {
	private String ieee;
	private String ep;
	private int operatortype;
	private Object param1;
	private Object param2;
	private Object param3;

	public ManageDoorLockMemberModel(String ieee, String ep, int operatortype, Object param1, Object param2, Object param3) {
		this.ieee = ieee;
		this.ep = ep;
		this.operatortype = operatortype;
		this.param1 = param1;
		this.param2 = param2;
		this.param3 = param3;
	}
}
