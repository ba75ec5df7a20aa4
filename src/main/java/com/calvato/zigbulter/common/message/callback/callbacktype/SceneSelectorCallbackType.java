/*
 * Maps five scene-selector callback constants to codes 0 to 5. No constant carries 2, so from
 * SceneConfigure on, each code is ordinal() plus one.
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum SceneSelectorCallbackType
{
    ConfigureMode(0), ReadModeConfigure(1), SceneConfigure(
            3), ReadSceneConfigure(4), ReadCurrentWorkType(5);
    private int type;

    SceneSelectorCallbackType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }
}
