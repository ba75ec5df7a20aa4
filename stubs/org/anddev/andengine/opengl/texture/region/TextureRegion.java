package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) TextureRegion, which is not served by any registry:
 * a whole image.
 */
public class TextureRegion extends BaseTextureRegion {

	public TextureRegion(Texture pTexture, ITextureSource pSource) {
		super(pTexture, pSource);
	}

	@Override
	public int getWidth() {
		return getSourceWidth();
	}

	@Override
	public int getHeight() {
		return getSourceHeight();
	}
}
