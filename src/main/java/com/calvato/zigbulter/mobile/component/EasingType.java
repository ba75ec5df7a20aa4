package com.calvato.zigbulter.mobile.component;

/**
 * Collection of easing types, which describe the curve we'll use when animating
 * between states.
 */
public class EasingType {

	/**
	 * Marks where easing applies: at the start, at the end, or at both ends.
	 */
	public enum Type {
		IN,
		OUT,
		INOUT
	}
}
