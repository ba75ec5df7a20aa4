/*
 * Gives the two relay callback constants the codes 1 and 2, so getType is ordinal() plus one.
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum RelayOperationCallBackType
{
    SetOFFRelay(1), GetOFFRelay(2);
    private int type;

    RelayOperationCallBackType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }

}
