package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) TextureRegionFactory, which is not served by any
 * registry. Asset paths given to the *FromAsset methods are taken below the asset base path. The
 * position on the texture is not needed, each region drawing its own image.
 */
public class TextureRegionFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromSource(Texture pTexture, ITextureSource pTextureSource,
			int pTexturePositionX, int pTexturePositionY) {
		return new TextureRegion(pTexture, pTextureSource);
	}

	public static TiledTextureRegion createTiledFromAsset(Texture pTexture, Context pContext,
			String pAssetPath, int pTexturePositionX, int pTexturePositionY, int pTileColumns,
			int pTileRows) {
		return new TiledTextureRegion(pTexture, new AssetTextureSource(pContext, assetBasePath + pAssetPath),
				pTileColumns, pTileRows);
	}
}
