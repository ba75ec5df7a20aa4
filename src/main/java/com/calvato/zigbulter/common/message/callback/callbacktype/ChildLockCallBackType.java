/*
 * Pairs two child-lock callback constants with the fixed integer codes 0 and 1, which getType
 * returns.
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum ChildLockCallBackType
{
	ChildLockSetting(0),
	getChildLockSetting(1);
    private int type;
    ChildLockCallBackType(int type){
        this.type = type;
    }

	public int getType()
	{
		return type;
	}
}
