package org.anddev.andengine.entity.sprite;

import android.graphics.Rect;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) TiledSprite, which is not served by any registry:
 * shows one tile of a TiledTextureRegion (tile 0 at first), at the tile's size.
 */
public class TiledSprite extends BaseSprite {
	private final TiledTextureRegion region;
	private int currentTileIndex = 0;

	public TiledSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight(), pTiledTextureRegion);
		this.region = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		this.currentTileIndex = pTileIndex;
	}

	@Override
	protected Rect getSourceRect(int imageWidth, int imageHeight) {
		return region.getTileRect(currentTileIndex, imageWidth, imageHeight);
	}
}
