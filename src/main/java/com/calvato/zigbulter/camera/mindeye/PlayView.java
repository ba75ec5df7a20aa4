/*
 * Shows the camera picture on a SurfaceView and writes the current data-rate text in white at its
 * bottom-right corner; setFrame only stores the text until the next draw.
 */
package com.calvato.zigbulter.camera.mindeye;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceView;

public class PlayView extends SurfaceView {
	private Paint paint;
	private String frame = "0KB/S";
	
	public PlayView(Context context) {
		super(context);
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(40);
		paint.setStrokeWidth(3);
		// A SurfaceView skips its own draw otherwise, and the overlay would never appear.
		setWillNotDraw(false);
	}
	
	@Override
	public void draw(Canvas canvas){
		try {
			super.draw(canvas);
			paint.getFontMetrics();
			// The text ends 10 px from the right edge, with its baseline 10 px above the bottom.
			int x = this.getWidth()-(int)paint.measureText(frame)-10;
			int y = this.getHeight();
			canvas.drawText(frame, x, y-10, paint);
				
		} catch (Exception e) {
		}
	}

	public String getFrame() {
		return frame;
	}

	public void setFrame(String frame) {
		this.frame = frame;
	}
}
