package org.anddev.andengine.entity.text;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) Text, which is not served by any registry: lines of
 * text in a Font, (x, y) being the top-left corner; lines shorter than the widest are placed by
 * the alignment.
 */
public class Text extends Entity {
	private final Font font;
	private final String[] lines;
	private final HorizontalAlign align;
	private final float baseWidth;

	public Text(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign) {
		super(pX, pY);
		this.font = pFont;
		this.lines = (pText == null ? "" : pText).split("\n", -1);
		this.align = pHorizontalAlign;
		float width = 0;
		for (String line : lines) {
			width = Math.max(width, font.getStringWidth(line));
		}
		this.baseWidth = width;
	}

	public float getBaseWidth() {
		return baseWidth;
	}

	@Override
	public float getWidth() {
		return baseWidth;
	}

	@Override
	public float getHeight() {
		return font.getLineHeight() * lines.length;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = font.getPaint();
		float lineY = getY() - paint.ascent();
		for (String line : lines) {
			float free = baseWidth - paint.measureText(line);
			float lineX = getX();
			if (align == HorizontalAlign.CENTER) {
				lineX += free / 2;
			} else if (align == HorizontalAlign.RIGHT) {
				lineX += free;
			}
			canvas.drawText(line, lineX, lineY, paint);
			lineY += font.getLineHeight();
		}
	}
}
