/*
 * Gives four dimmer-switch callback constants fixed integer codes. No constant carries code 1, so
 * from DimmerLevelIllumination on, each code is ordinal() plus one.
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum DimmerSwitchCallBackType
{
    SetDimmerIllumination(0), DimmerLevelIllumination(2), SetLightSamplePriod(
            3), GetSamplepriod(4);
    private int type;

    DimmerSwitchCallBackType(int type)
    {
        this.type = type;
    }

    public int getType()
    {

        return type;
    }
}
