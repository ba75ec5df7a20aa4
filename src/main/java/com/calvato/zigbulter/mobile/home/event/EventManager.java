/*
 * Process-wide broadcaster. Handlers register once, and callback stamps the event code onto a
 * message and passes that same instance to every registered handler in registration order.
 */
package com.calvato.zigbulter.mobile.home.event;

import java.util.ArrayList;

public class EventManager {

	private static EventManager mInstance = null;

	private ArrayList<EventHandler> mEventHandler;

	EventManager() {
		mEventHandler = new ArrayList<EventHandler>();
	}

	public static EventManager getInstance() {
		if (mInstance == null)
			mInstance = new EventManager();
		return mInstance;
	}

	public void addHandler(EventHandler mHandler) {
		if (!mEventHandler.contains(mHandler))
			mEventHandler.add(mHandler);
	}

	public void removeHandler(EventHandler mHandler) {
		if (mEventHandler.contains(mHandler))
			mEventHandler.remove(mHandler);
	}

	public void removeAllHandler() {
		mEventHandler.clear();
	}

	/**
	 * The code is stored twice, as the "event" parameter and in what, so handlers can read it
	 * either way. The caller's message is changed in place, not copied.
	 */
	public void callback(int event, EventMessage message) {
		message.putInt("event", event);
		message.setEvent(event);
		for (int i = 0; i < mEventHandler.size(); i++)
			mEventHandler.get(i).handleMessage(message);
	}
	
}
