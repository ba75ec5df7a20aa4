package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) Texture, which is not served by any registry. There
 * is no GL texture: the regions made on it draw their own bitmaps, so this only carries the size
 * and options.
 */
public class Texture {
	private final int width;
	private final int height;
	private final TextureOptions options;

	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		this.width = pWidth;
		this.height = pHeight;
		this.options = pTextureOptions;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public TextureOptions getTextureOptions() {
		return options;
	}
}
