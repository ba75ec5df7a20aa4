/*
 * Maps four on/off-switch callback constants to codes 0 to 3. LuxToOnvalue is 1 here but 2 in
 * OnOffLightSwitchCallBackType, so same-named constants are not interchangeable.
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum OnOffSwitchCallbackType
{
    GetIRDisableAlarmTime(0), LuxToOnvalue(1), LuxToOffvalue(
            2), SetLuxToOnOff(3);

    private int type;

    OnOffSwitchCallbackType(int type)
    {
        this.type = type;
    }

    public int getType()
    {

        return type;
    }
}
