/*
 * Gives five light-switch callback constants integer codes 0 to 4 that do not follow declaration
 * order: SetLightSamplePriod is declared first but carries 1.
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum OnOffLightSwitchCallBackType
{
    SetLightSamplePriod(1), GetSamplepriod(0), SetLuxToOnOff(4), LuxToOnvalue(
            2), LuxToOffvalue(3);
    private int type;

    OnOffLightSwitchCallBackType(int type)
    {
        this.type = type;
    }

    public int getType()
    {

        return type;
    }
}
