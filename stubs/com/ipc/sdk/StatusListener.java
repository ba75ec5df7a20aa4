package com.ipc.sdk;

/**
 * Stand-in for the IPC camera SDK's StatusListener callback, which is not served by any registry.
 * The app polls FSApi.getStatusId and hands each id to its own listener.
 */
public interface StatusListener {
	void OnStatusCbk(int statusID, int statusData1, int statusData2, int statusData3, int statusData4);
}
