/*
 * Maps six shade callback constants to codes 1 to 6 in declaration order, so each code is
 * ordinal() plus one.
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum ShadeCallBackType
{
    SetMFGShadeStopeMode(1), MFGShadeStopeMode(2), SetShadeMoveTime(
        3), GetShadeMoveTime(4), SetShadeStopPower(5), GetShadeStopPower(6);
		
		
    private int type;

    ShadeCallBackType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }
}
