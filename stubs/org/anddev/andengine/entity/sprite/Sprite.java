package org.anddev.andengine.entity.sprite;

import android.graphics.Rect;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) Sprite, which is not served by any registry: shows a
 * whole TextureRegion, by default at the region's size.
 */
public class Sprite extends BaseSprite {

	public Sprite(float pX, float pY, TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	public Sprite(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}

	public Sprite(float pX, float pY, TextureRegion pTextureRegion, RectangleVertexBuffer pRectangleVertexBuffer) {
		this(pX, pY, pTextureRegion);
	}

	public Sprite(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		this(pX, pY, pWidth, pHeight, pTextureRegion);
	}

	@Override
	protected Rect getSourceRect(int imageWidth, int imageHeight) {
		return null;
	}
}
