package org.anddev.andengine.opengl.font;

import java.util.HashSet;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) FontManager, which is not served by any registry:
 * keeps the set of loaded fonts.
 */
public class FontManager {
	private final HashSet<Font> fonts = new HashSet<Font>();

	public synchronized void loadFont(Font pFont) {
		fonts.add(pFont);
	}
}
