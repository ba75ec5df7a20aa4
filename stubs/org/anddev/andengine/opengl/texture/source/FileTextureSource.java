package org.anddev.andengine.opengl.texture.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) FileTextureSource, which is not served by any
 * registry: an image file. The size is read when it is made; an unreadable file has size 0x0.
 */
public class FileTextureSource implements ITextureSource {
	private final File file;
	private final int width;
	private final int height;

	public FileTextureSource(File pFile) {
		this.file = pFile;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		width = Math.max(0, options.outWidth);
		height = Math.max(0, options.outHeight);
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
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}
}
