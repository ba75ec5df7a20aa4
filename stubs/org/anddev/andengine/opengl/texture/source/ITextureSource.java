package org.anddev.andengine.opengl.texture.source;

import android.graphics.Bitmap;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) ITextureSource, which is not served by any
 * registry: an image of known size that can be loaded as a Bitmap.
 */
public interface ITextureSource {
	int getWidth();

	int getHeight();

	/**
	 * @return the image, or null when it cannot be read
	 */
	Bitmap onLoadBitmap();
}
