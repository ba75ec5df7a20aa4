package org.anddev.andengine.opengl.texture.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) AssetTextureSource, which is not served by any
 * registry: an image in the app's assets. The size is read when it is made; an unreadable asset
 * has size 0x0.
 */
public class AssetTextureSource implements ITextureSource {
	private final Context context;
	private final String assetPath;
	private int width;
	private int height;

	public AssetTextureSource(Context pContext, String pAssetPath) {
		this.context = pContext;
		this.assetPath = pAssetPath;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = null;
		try {
			in = context.getAssets().open(assetPath);
			BitmapFactory.decodeStream(in, null, options);
			width = Math.max(0, options.outWidth);
			height = Math.max(0, options.outHeight);
		} catch (Exception e) {
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public Bitmap onLoadBitmap() {
		InputStream in = null;
		try {
			in = context.getAssets().open(assetPath);
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
		}
	}
}
