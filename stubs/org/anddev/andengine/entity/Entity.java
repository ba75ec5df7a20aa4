package org.anddev.andengine.entity;

import android.graphics.Canvas;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) Entity, which is not served by any registry: a
 * thing placed in a scene layer at (x, y), its top-left corner in scene coordinates. It is drawn
 * on a Canvas, scaled about its centre, while visible.
 */
public abstract class Entity {
	private float x;
	private float y;
	private boolean visible = true;
	private float scaleX = 1;
	private float scaleY = 1;

	protected Entity(float pX, float pY) {
		this.x = pX;
		this.y = pY;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float pX, float pY) {
		this.x = pX;
		this.y = pY;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean pVisible) {
		this.visible = pVisible;
	}

	public void setScale(float pScale) {
		this.scaleX = pScale;
		this.scaleY = pScale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public abstract float getWidth();

	public abstract float getHeight();

	/**
	 * Draws at (getX(), getY()) with the unscaled size; the caller's canvas is already scaled.
	 */
	protected abstract void onDraw(Canvas canvas);

	public void draw(Canvas canvas) {
		if (!visible) {
			return;
		}
		canvas.save();
		canvas.scale(scaleX, scaleY, x + getWidth() / 2, y + getHeight() / 2);
		onDraw(canvas);
		canvas.restore();
	}
}
