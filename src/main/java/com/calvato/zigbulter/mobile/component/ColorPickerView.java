/*
 * Draws a color-wheel image scaled to the view, plus a circular selector bitmap the user can drag;
 * on release it reads the pixel under the selector and reports that color. onMeasure fixes the
 * view size and the wheel center, and puts the selector at the center. Touch events clamp the
 * selector to the view and trigger redraws. Drawing and color lookup both pull a selector that
 * sits past the wheel edge back onto a circle whose radius is half the width minus the selector
 * radius. The last picked color is also kept in the static ColorText, shared by every instance.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calvato.zigbulter.mobile.R;

public class ColorPickerView extends View {
	private Bitmap mLeftBitmap, mLeftBitmap2;

	/**
	 * Half the selector bitmap width; it centers the selector on its point and also shrinks the
	 * usable circle.
	 */
	private float mLeftBitmapRadius;

	private int LEFT_WIDTH;

	private PointF mLeftSelectPoint;

	private boolean mLeftMove = false;

	private int mHeight;
	private int mWidth;
	private Paint mBitmapPaint;
	private OnColorChangedListener mChangedListener;
	private Context mContext;
	
	/**
	 * Reused by every getPoint call, so callers must read the returned array before the next call.
	 */
	private float[] pointBuffer = new float[2];
	/**
	 * Set in onMeasure from the width alone, so the center sits at (width/2, width/2) even when
	 * the height differs.
	 */
	public double corePositionX;
	public double corePositionY;
    int newWidgth,newHeigh;
	private final int FIRST_BLOCK = 0;
	private final int SECOND_BLOCK = 1;
	private final int THIRD_BLOCK = 2;
	private final int FORTH_BLOCK = 3;
    public static String hexColor="";
	public ColorPickerView(Context context, AttributeSet att) {
		super(context, att);
		mContext = context;
		init();
	}

	public ColorPickerView(Context context) {
		this(context, null);
	}

	public static int ColorText = 0;

	public void setOnColorChangedListenner(OnColorChangedListener l) {
		mChangedListener = l;
	}

	private void init() {
		bitmapTemp = BitmapFactory.decodeResource(getResources(),
				R.drawable.piccolor);
		mBitmapPaint = new Paint();
		mLeftBitmap = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.dev_mng_zl01g_circle);
		mLeftBitmap2 = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.dev_mng_zl01g_circle);
		mLeftBitmapRadius = mLeftBitmap.getWidth() / 2;
		mLeftSelectPoint = new PointF(0, 0);
		newWidgth = BitmapFactory.decodeResource(getResources(),R.drawable.piccolor ).getWidth();
		newHeigh  =BitmapFactory.decodeResource(getResources(),R.drawable.piccolor).getHeight();

	}

	private Bitmap bitmapTemp;

	private boolean isReset = false;
	
	/**
	 * Swaps the wheel source image between the online and offline drawables; isReset forces
	 * getGradual to rebuild its cached bitmap on the next draw even though the size is unchanged.
	 */
	public void reset(boolean isOnline) 
	{
		isReset = true;
		if (isOnline) {
			bitmapTemp = BitmapFactory.decodeResource(getResources(),R.drawable.piccolor);
		}else{
			bitmapTemp = BitmapFactory.decodeResource(getResources(),
					R.drawable.piccolor_offline);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(getGradual(), null, new Rect(0, 0, LEFT_WIDTH,
				mHeight), mBitmapPaint);
		// the selector bitmap is drawn centered on the selected point
		if (mLeftMove) {
			// Drawing uses the same circular clamp as the color lookup, so the selector is shown
			// where the color is read.
			if (checkIfOutOfBound(mLeftSelectPoint.x, mLeftSelectPoint.y)) {
				float[] point = getPoint(mLeftSelectPoint.x,
						mLeftSelectPoint.y);
				canvas.drawBitmap(mLeftBitmap, point[0] - mLeftBitmapRadius,
						point[1] - mLeftBitmapRadius, mBitmapPaint);

			} else
				canvas.drawBitmap(mLeftBitmap, mLeftSelectPoint.x
						- mLeftBitmapRadius, mLeftSelectPoint.y
						- mLeftBitmapRadius, mBitmapPaint);

		}

		else {
			if (checkIfOutOfBound(mLeftSelectPoint.x, mLeftSelectPoint.y)) {
				float[] point = getPoint(mLeftSelectPoint.x,
						mLeftSelectPoint.y);
				canvas.drawBitmap(mLeftBitmap, point[0] - mLeftBitmapRadius,
						point[1] - mLeftBitmapRadius, mBitmapPaint);

			} else
				canvas.drawBitmap(mLeftBitmap, mLeftSelectPoint.x
						- mLeftBitmapRadius, mLeftSelectPoint.y
						- mLeftBitmapRadius, mBitmapPaint);
		}
	}

	/**
	 * Returns true when the selector circle would cross the wheel edge, that is, when the distance
	 * from the center plus the selector radius exceeds half the width. Example with width 400 and
	 * radius 20: a touch at (390, 200) is 190 from the center (200, 200), and 190 + 20 = 210 >
	 * 200, so it is out of bound.
	 */
	public boolean checkIfOutOfBound(float x, float y) {
		double distanceCenterPointToTouch = Math
				.sqrt((corePositionX - x) * (corePositionX - x)
						+ (corePositionY - y) * (corePositionY - y));

		if ((distanceCenterPointToTouch + mLeftBitmapRadius) > (mWidth / 2))
			return true;
		else
			return false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSepcMode = MeasureSpec.getMode(heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (widthSpecMode == MeasureSpec.EXACTLY) {
			mWidth = width;
		} else {
			mWidth = newHeigh;
		}
		if (heightSepcMode == MeasureSpec.EXACTLY) {
			mHeight = height;
		} else {
			mHeight = newHeigh;
		}
		LEFT_WIDTH = mWidth;
		setMeasuredDimension(mWidth, mHeight);
		// Every measure pass moves the selector back to the center, so a relayout discards the
		// current selection point.
		mLeftSelectPoint.x = mWidth / 2;
		mLeftSelectPoint.y = mWidth / 2;
		corePositionX = mWidth / 2;
		corePositionY = mWidth / 2;

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		// DOWN and MOVE only move the selector; the color is read and reported only on UP, using
		// the raw release coordinates.
		case MotionEvent.ACTION_DOWN:
			mLeftMove = true;
			proofLeft(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			mLeftMove = true;
			proofLeft(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			ColorText = getLeftColor(x, y);
			mLeftMove = false;
			invalidate();
			if (mChangedListener != null) {
				mChangedListener.onColorChanged(ColorText);
			}
			break;
		}
		return true;

	}

	private Bitmap mGradualChangeBitmap;

	/**
	 * The cached bitmap is rebuilt when it is null, recycled, of another size than the view, or
	 * after reset. Erasing to white first makes transparent parts of the source read as white.
	 */
	private Bitmap getGradual() {
		if (mGradualChangeBitmap == null || mGradualChangeBitmap.isRecycled()
				|| mGradualChangeBitmap.getWidth() != LEFT_WIDTH
				|| mGradualChangeBitmap.getHeight() != mHeight || isReset) {
			isReset = false;
			Paint p = new Paint();
			p.setStrokeWidth(1);
			mGradualChangeBitmap = Bitmap.createBitmap(LEFT_WIDTH, mHeight,
					Bitmap.Config.RGB_565);
			mGradualChangeBitmap.eraseColor(Color.WHITE);
			Canvas c = new Canvas(mGradualChangeBitmap);
			if (!bitmapTemp.isRecycled()) {
				c.drawBitmap(bitmapTemp, null, new Rect(0, 0, LEFT_WIDTH,
						mHeight), mBitmapPaint);
			}
		}
		return mGradualChangeBitmap;
	}

	/**
	 * Clamps to the view rectangle, not the wheel circle; onDraw and getLeftColor apply the
	 * circular clamp afterwards.
	 */
	private void proofLeft(float x, float y) {
		if (x < 0) {
			mLeftSelectPoint.x = 0;
		} else if (x > LEFT_WIDTH) {
			mLeftSelectPoint.x = LEFT_WIDTH;
		} else {
			mLeftSelectPoint.x = x;
		}

		if (y < 0) {
			mLeftSelectPoint.y = 0;
		} else if (y > 0 + mHeight) {
			mLeftSelectPoint.y = 0 + mHeight;
		} else {
			mLeftSelectPoint.y = y;
		}
	}

	/**
	 * Reads from the cached scaled wheel bitmap, so the color matches what is drawn; the white
	 * erase in getGradual makes transparent source areas return white.
	 */
	private int getLeftColor(float x, float y) {
		Bitmap temp = getGradual();
		double mx = x;
		double my = y;

		if (checkIfOutOfBound(x, y)) {
			float[] point = getPoint(mx, my);
			mx = point[0];
			my = point[1];
		}
		return temp.getPixel((int) mx, (int) my);
	}

	/**
	 * Projects a point onto the circle of radius mWidth/2 - mLeftBitmapRadius around the center,
	 * keeping its direction: dx and dY are the absolute offsets scaled to that radius, and the
	 * quadrant restores their signs. Continuing the 400/20 example, (390, 200) gives dx = 190/190
	 * * 180 = 180 and dY = 0, falls in SECOND_BLOCK, and becomes (380, 200).
	 */
	public float[] getPoint(double x, double y) {
		float posX = 0;
		float posy = 0;
		double distanceCenterPointToTouch = Math
				.sqrt((corePositionX - x) * (corePositionX - x)
						+ (corePositionY - y) * (corePositionY - y));
		double dx = Math.abs(corePositionX - x)
				/ distanceCenterPointToTouch
				* (mWidth / 2 - mLeftBitmapRadius);
		distanceCenterPointToTouch = Math
				.sqrt((corePositionX - x) * (corePositionX - x)
						+ (corePositionY - y) * (corePositionY - y));
		double dY = Math.abs(corePositionY - y) / distanceCenterPointToTouch
				* (mWidth / 2 - mLeftBitmapRadius);

		int checkWhichKuai = checkWhichBLock(x, y);

		switch (checkWhichKuai) {

		case FIRST_BLOCK: {
			posX = (float) (corePositionX - dx);
			posy = (float) (corePositionY - dY);
		}
			break;
		case SECOND_BLOCK:
			posX = (float) (corePositionX + dx);
			posy = (float) (corePositionY - dY);
			break;

		case THIRD_BLOCK:
			posX = (float) (corePositionX + dx);
			posy = (float) (corePositionY + dY);
			break;

		case FORTH_BLOCK:
			posX = (float) (corePositionX - dx);
			posy = (float) (corePositionY + dY);

			break;

		default:
			break;

		}
		pointBuffer[0] = posX;
		pointBuffer[1] = posy;
		
		return pointBuffer;
		
	}

	/**
	 * Quadrants in screen coordinates: FIRST is up-left, SECOND up-right, THIRD down-right and
	 * FORTH down-left. Because the comparisons are inclusive, points on an axis and the center
	 * itself go to SECOND or FORTH.
	 */
	public int checkWhichBLock(double x, double y) {

		if ((x < corePositionX) && (y < corePositionY)) {
			return FIRST_BLOCK;
		}

		else if ((x >= corePositionX) && (y <= corePositionY)) {
			return SECOND_BLOCK;
		} else if ((x > corePositionX) && (y > corePositionY)) {
			return THIRD_BLOCK;
		} else if ((x <= corePositionX) && (y >= corePositionY)) {
			return FORTH_BLOCK;
		} else {
			return -1;
		}
	}

	public interface OnColorChangedListener {
		void onColorChanged(int color);
	}

}
