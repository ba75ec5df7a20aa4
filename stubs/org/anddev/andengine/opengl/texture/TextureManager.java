package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) TextureManager, which is not served by any
 * registry: keeps the set of loaded textures.
 */
public class TextureManager {
	private final HashSet<Texture> textures = new HashSet<Texture>();

	public synchronized boolean loadTexture(Texture pTexture) {
		return textures.add(pTexture);
	}

	public synchronized boolean unloadTexture(Texture pTexture) {
		return textures.remove(pTexture);
	}
}
