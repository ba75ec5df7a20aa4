package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) RenderSurfaceView, which is not served by any
 * registry. A plain View instead of a GL surface: it lets the Engine draw the scene on each
 * onDraw, asks for the next frame about 25 times a second while an Engine is set, and passes its
 * touches to the Engine.
 */
public class RenderSurfaceView extends View {
	private static final long FRAME_DELAY_MS = 40;

	private Engine engine;

	public RenderSurfaceView(Context context) {
		super(context);
	}

	public RenderSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRenderer(Engine pEngine) {
		this.engine = pEngine;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (engine != null) {
			engine.onDrawFrame(canvas, getWidth(), getHeight());
			postInvalidateDelayed(FRAME_DELAY_MS);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (engine != null) {
			engine.onTouchEvent(event, getWidth(), getHeight());
			return true;
		}
		return super.onTouchEvent(event);
	}
}
