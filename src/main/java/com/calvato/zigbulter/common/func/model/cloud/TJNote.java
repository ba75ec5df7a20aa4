/*
 * Declares five private int fields, each starting at 0.
 */
package com.calvato.zigbulter.common.func.model.cloud;

public class TJNote {
	private int max;
	
	private int min;
	
	private int avg;
	
	private int money;
	
	private int energy;
}
