/*
 * Maps ten colour-dimmable-light callback constants to integer codes 0 through 9 in declaration
 * order, so each code equals the constant's ordinal().
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum ColorDimmableLightType
{
    CurrentLevel(0), OnoffStatus(1), CurrentHue(2), CurrentSaturation(3), SetMfgColorDimmer(
            4), GetMfgColorDimmer(5), StartMfgColorDimmer(6), StopMfgColorDimmer(
            7), MoveToColorMode(8), ReadColorMode(9);

    private int type;

    ColorDimmableLightType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }
}
