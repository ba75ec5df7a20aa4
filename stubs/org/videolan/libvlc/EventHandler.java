package org.videolan.libvlc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Stand-in for libVLC's EventHandler singleton, which is not served by any registry. Player events
 * reach every added Handler as a Message whose data bundle holds the event code under "event".
 */
public class EventHandler {

	public static final int MediaPlayerPlaying = 0x104;
	public static final int MediaPlayerStopped = 0x106;
	public static final int MediaPlayerEncounteredError = 0x10a;
	public static final int MediaPlayerVout = 0x112;

	private static final EventHandler instance = new EventHandler();

	private final ArrayList<Handler> handlers = new ArrayList<Handler>();

	public static EventHandler getInstance() {
		return instance;
	}

	public synchronized void addHandler(Handler handler) {
		if (!handlers.contains(handler)) {
			handlers.add(handler);
		}
	}

	public synchronized void removeHandler(Handler handler) {
		handlers.remove(handler);
	}

	synchronized void callback(int event) {
		for (Handler handler : handlers) {
			Bundle b = new Bundle();
			b.putInt("event", event);
			Message msg = Message.obtain(handler);
			msg.setData(b);
			handler.sendMessage(msg);
		}
	}
}
