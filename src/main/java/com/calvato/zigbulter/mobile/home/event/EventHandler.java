/*
 * Callback that the event manager calls for each broadcast message.
 */
package com.calvato.zigbulter.mobile.home.event;

public interface EventHandler {

	public void handleMessage(EventMessage message);
}
