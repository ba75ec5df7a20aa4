package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) TextureOptions, which is not served by any
 * registry. Only filtered (bilinear) drawing is kept.
 */
public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions(false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	private final boolean bilinear;

	private TextureOptions(boolean bilinear) {
		this.bilinear = bilinear;
	}

	public boolean isBilinear() {
		return bilinear;
	}
}
