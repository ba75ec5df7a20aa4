package org.anddev.andengine.entity.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) BaseSprite, which is not served by any registry: a
 * rectangle showing (part of) a texture region's image, usable as a touch area. Without a readable
 * image it is drawn as a grey rectangle.
 */
public abstract class BaseSprite extends Entity implements Scene.ITouchArea {
	private final float width;
	private final float height;
	private final BaseTextureRegion region;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	protected BaseSprite(float pX, float pY, float pWidth, float pHeight, BaseTextureRegion pRegion) {
		super(pX, pY);
		this.width = pWidth;
		this.height = pHeight;
		this.region = pRegion;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	/**
	 * @return the part of the given image to show; null for the whole image
	 */
	protected abstract Rect getSourceRect(int imageWidth, int imageHeight);

	@Override
	protected void onDraw(Canvas canvas) {
		RectF dst = new RectF(getX(), getY(), getX() + width, getY() + height);
		Bitmap bitmap = region != null ? region.getBitmap() : null;
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, getSourceRect(bitmap.getWidth(), bitmap.getHeight()), dst, paint);
		} else {
			paint.setColor(0xFF808080);
			canvas.drawRect(dst, paint);
		}
	}

	@Override
	public boolean contains(float pX, float pY) {
		float w = width * getScaleX();
		float h = height * getScaleY();
		float left = getX() + (width - w) / 2;
		float top = getY() + (height - h) / 2;
		return pX >= left && pX <= left + w && pY >= top && pY <= top + h;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		return new float[] { pX - getX(), pY - getY() };
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
