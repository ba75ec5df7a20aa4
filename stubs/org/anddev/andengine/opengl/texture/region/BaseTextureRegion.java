package org.anddev.andengine.opengl.texture.region;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) BaseTextureRegion, which is not served by any
 * registry: an image placed on a texture. The image is loaded on first use.
 */
public abstract class BaseTextureRegion {
	private final Texture texture;
	private final ITextureSource source;
	private Bitmap bitmap;
	private boolean loaded;

	protected BaseTextureRegion(Texture pTexture, ITextureSource pSource) {
		this.texture = pTexture;
		this.source = pSource;
	}

	public Texture getTexture() {
		return texture;
	}

	/**
	 * Full width of the image.
	 */
	protected int getSourceWidth() {
		return source.getWidth();
	}

	/**
	 * Full height of the image.
	 */
	protected int getSourceHeight() {
		return source.getHeight();
	}

	public abstract int getWidth();

	public abstract int getHeight();

	/**
	 * @return the image, or null when it cannot be read
	 */
	public synchronized Bitmap getBitmap() {
		if (!loaded) {
			loaded = true;
			bitmap = source.onLoadBitmap();
		}
		return bitmap;
	}
}
