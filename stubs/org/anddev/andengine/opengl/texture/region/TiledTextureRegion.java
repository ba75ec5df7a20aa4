package org.anddev.andengine.opengl.texture.region;

import android.graphics.Rect;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) TiledTextureRegion, which is not served by any
 * registry: an image cut into columns x rows equal tiles, numbered row by row from 0.
 */
public class TiledTextureRegion extends BaseTextureRegion {
	private final int columns;
	private final int rows;

	public TiledTextureRegion(Texture pTexture, ITextureSource pSource, int pTileColumns, int pTileRows) {
		super(pTexture, pSource);
		this.columns = pTileColumns;
		this.rows = pTileRows;
	}

	public int getTileCount() {
		return columns * rows;
	}

	/**
	 * Width of one tile.
	 */
	@Override
	public int getWidth() {
		return getSourceWidth() / columns;
	}

	/**
	 * Height of one tile.
	 */
	@Override
	public int getHeight() {
		return getSourceHeight() / rows;
	}

	/**
	 * @return the tile's rectangle in an image of the given size
	 */
	public Rect getTileRect(int pTileIndex, int imageWidth, int imageHeight) {
		int w = imageWidth / columns;
		int h = imageHeight / rows;
		int col = pTileIndex % columns;
		int row = pTileIndex / columns;
		return new Rect(col * w, row * h, col * w + w, row * h + h);
	}
}
