/*
 * Assigns nine on/off-output callback constants codes from 13 to 22, with 16 skipped. In each
 * Set/Get pair the Get code is one above the Set code, and GetIRDisableAlarmTime (13) has no Set
 * partner.
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum OnOffOutPutCallbackType
{
    GetIRDisableAlarmTime(13), SetOnOffOutputType(14), GetOnOffOutputType(
            15), SetNewFanContrilMode(17), GetNewFanContrilMode(
            18), SetONOFFRerverse(19), GetONOFFRerverse(
            20), SetOccupywithRelayControl(21), GetOccupywithRelayControl(22);

    private int type;

    OnOffOutPutCallbackType(int type)
    {
        this.type = type;
    }

    public int getType()
    {

        return type;
    }
}
