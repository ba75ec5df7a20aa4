/*
 * Holds one package-private int that has a getter but no setter.
 */
package com.calvato.zigbulter.common.func.model;

public class HadaemonIndex {
	int hadaemon_index;

	public int getHadaemon_index() {
		return hadaemon_index;
	}
}
