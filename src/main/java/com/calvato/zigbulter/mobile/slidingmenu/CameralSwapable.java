/*
 * Callback for switching the shown camera, given an id and a width.
 */
package com.calvato.zigbulter.mobile.slidingmenu;

public interface CameralSwapable
{
    void swapCameral(int id,int width);
}
