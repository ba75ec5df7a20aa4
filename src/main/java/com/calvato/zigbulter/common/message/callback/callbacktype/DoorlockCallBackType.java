/*
 * Assigns door-lock callback constants distinct integer codes between 8 and 47. The codes are
 * sparse, and no constant carries a gap value such as 10, 12 or 30 to 32.
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum DoorlockCallBackType
{
    SetPrivateKey(8), 
    DeleteUser(9), 
    PermitOperatorData(11), 
    ReadControlInfo(13), 
    ModifySuperKey(14), 
    ReadUserIDList(17), 
    DoorlockAlarm(19), 
    RemoteAddUser(20),
    RemoteDeleteUser(21),
    RemoteSetDoorlock(22),
    RemoteSetNormallyOpenClose(23),
    DoorLockStatus(24),
    AlarmState(25),
    LockBobyState(26),
    DoorlockStorageState(27),
    LatchBoltAlarm(28),
    AuressAlarm(29),
    ReadFingerprintCount(33),
    DoorLockDeleteUsercode(34),
    ReadDoorLockControlInfo(35),
    DoorLockOpenDoorRemote(41),
    OpenDoorLockResInfo(42),
    DoorLockOpenResData(45),
    DeleteDoorLockMember(46),
    ReadDoorLockSwitchLockRecord(47);
	
	
    private int type;

	DoorlockCallBackType(int type)
    {
        this.type = type;
    }

    /**
     * Returns the code fixed in the constant's declaration. Because of the gaps it cannot be
     * derived from ordinal(): SetPrivateKey has ordinal 0 but code 8.
     */
    public int getType()
    {
        return type;
    }
}
