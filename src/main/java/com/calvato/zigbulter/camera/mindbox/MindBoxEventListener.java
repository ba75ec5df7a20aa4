/*
 * Receives a numeric event id with an untyped payload object.
 */
package com.calvato.zigbulter.camera.mindbox;

public interface MindBoxEventListener{
	public void onEventHappen(int msgId, Object obj);
}
