package org.anddev.andengine.entity.scene.background;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) ColorBackground, which is not served by any
 * registry: fills the whole render view with one colour (components 0..1).
 */
public class ColorBackground {
	private final int color;

	public ColorBackground(float pRed, float pGreen, float pBlue) {
		this.color = Color.rgb((int) (pRed * 255), (int) (pGreen * 255), (int) (pBlue * 255));
	}

	public void onDraw(Canvas canvas) {
		canvas.drawColor(color);
	}
}
