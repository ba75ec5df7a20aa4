/*
 * Callback for manager events; ON_SHOWVIDEO carries the newly attached view.
 */
package com.calvato.zigbulter.camera.wfc1;

public interface FosCameraListener {
	
	int ON_SHOWVIDEO=0;
	
	
	void onEventHappen(int eventType,Object vidoView);

}
