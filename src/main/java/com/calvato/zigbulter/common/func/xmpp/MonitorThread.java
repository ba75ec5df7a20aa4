/*
 * Runs a background loop that, until stopped, wakes each thread in CloudChannel.RequestThreads
 * whose uuid already has a reply in ResponseMessage, then sleeps 200 ms.
 */
package com.calvato.zigbulter.common.func.xmpp;

import java.util.Enumeration;

public class MonitorThread extends Thread {
	@Override
	public void run() {
		while (running) {
			try {

				int responseSize = CloudChannel.ResponseMessage.size();

				// wake every request thread whose response has arrived
				Enumeration<String> ee = CloudChannel.ResponseMessage.keys();
				while (ee.hasMoreElements()) {
					String uuid = ee.nextElement();
					Enumeration<String> er = CloudChannel.RequestThreads.keys();
					while (er.hasMoreElements()) {
						String key = er.nextElement();
						if (key.equals(uuid)) {
							Thread thread = CloudChannel.RequestThreads
									.get(uuid);

							// Calling notify requires holding the thread's monitor.
							synchronized (thread) {
								thread.notify();
							}
						}
					}

				}
				Thread.sleep(200);
			} catch (Exception ex) {

				ex.printStackTrace();
			}
		}

	}

	/**
	 * Set by start and cleared by Stop or destroy; the loop only checks it between passes.
	 */
	private boolean running = false;

	@Override
	public void start() {
		running = true;
		super.start();

	}

	public void Stop() {
		running = false;
	}

	public void destroy() {
		running = false;
	}
}
