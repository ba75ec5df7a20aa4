/*
 * Callback fired by the control panels; each implementation shown here restarts the hide timer.
 */
package com.calvato.zigbulter.camera;

import android.view.View;

public interface ControlListener
{
	public abstract void onControl(View v, boolean visiable);
}
