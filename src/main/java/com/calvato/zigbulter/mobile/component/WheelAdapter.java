/*
 * Supplies a wheel's item count, its item strings and the maximum length.
 */
package com.calvato.zigbulter.mobile.component;

public interface WheelAdapter {
	public int getItemsCount();
	
	public String getItem(int index);
	
	public int getMaximumLength();
}
