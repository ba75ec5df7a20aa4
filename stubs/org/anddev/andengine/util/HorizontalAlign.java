package org.anddev.andengine.util;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) HorizontalAlign, which is not served by any
 * registry.
 */
public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
