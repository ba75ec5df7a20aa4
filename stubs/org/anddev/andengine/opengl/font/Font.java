package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) Font, which is not served by any registry: the
 * typeface, size and colour Text is drawn with.
 */
public class Font {
	private final Paint paint = new Paint();

	public Font(Texture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		paint.setTypeface(pTypeface);
		paint.setTextSize(pSize);
		paint.setAntiAlias(pAntiAlias);
		paint.setColor(pColor);
	}

	/**
	 * The paint to draw with; callers must not change it.
	 */
	public Paint getPaint() {
		return paint;
	}

	public float getStringWidth(String pText) {
		return paint.measureText(pText);
	}

	public float getLineHeight() {
		return paint.getFontSpacing();
	}
}
