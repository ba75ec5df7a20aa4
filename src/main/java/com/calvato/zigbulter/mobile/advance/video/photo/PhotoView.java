package com.calvato.zigbulter.mobile.advance.video.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that can zoom. After enable() the picture is fitted into the view and follows pinch,
 * drag and double tap; a single tap still reaches the click listener. Before that, or after
 * disenable(), it behaves as a plain ImageView. animaTo moves and scales the shown picture onto
 * the place an Info describes.
 */
public class PhotoView extends ImageView {

	private static final float MAX_SCALE = 3f;
	private static final float DOUBLE_TAP_SCALE = 2f;

	private int animaDuring = 300;
	private boolean isEnable = false;
	/** Zoom on top of the fitted size: 1 is fitted, MAX_SCALE the most. */
	private float scale = 1f;

	/** Fits the picture into the view. */
	private final Matrix baseMatrix = new Matrix();
	/** The user's zoom and drag. */
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF tmpRect = new RectF();

	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public PhotoView(Context context) {
		super(context);
		init();
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The zoom is kept between the fitted size and MAX_SCALE; the factor applied is
				// what is left of that range.
				float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
				zoomBy(target / scale, detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// A fitted picture does not move; a zoomed one is dragged within its edges.
				if (scale > 1f) {
					suppMatrix.postTranslate(-distanceX, -distanceY);
					applyMatrix();
				}
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				performClick();
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Toggles between the fitted size and DOUBLE_TAP_SCALE around the tapped point.
				float target = scale > 1f ? 1f : DOUBLE_TAP_SCALE;
				zoomBy(target / scale, e.getX(), e.getY());
				return true;
			}
		});
	}

	/**
	 * Turns zooming on and fits the current picture into the view.
	 */
	public void enable() {
		isEnable = true;
		setScaleType(ScaleType.MATRIX);
		resetMatrix();
	}

	/**
	 * Turns zooming off. The scale type stays as the caller set it.
	 */
	public void disenable() {
		isEnable = false;
		scale = 1f;
		suppMatrix.reset();
		setImageMatrix(null);
	}

	/**
	 * Length of the animaTo animation, in milliseconds.
	 */
	public void setAnimaDuring(int during) {
		animaDuring = during;
	}

	/**
	 * Moves and scales the shown picture onto info's picture rectangle (screen coordinates), then
	 * runs completeCallBack and puts the view back in place. With no info there is no target: the
	 * picture does not move and completeCallBack runs at once.
	 */
	public void animaTo(Info info, final Runnable completeCallBack) {
		if (info == null) {
			completeCallBack.run();
			return;
		}
		RectF from = getImgRectOnScreen();
		RectF to = info.getImgRect();
		int[] location = new int[2];
		getLocationOnScreen(location);
		// The picture's top-left corner is the pivot, so it stays put while scaling and the
		// translation alone carries it to the target corner.
		setPivotX(from.left - location[0]);
		setPivotY(from.top - location[1]);
		animate().scaleX(to.width() / from.width())
				.scaleY(to.height() / from.height())
				.translationX(to.left - from.left)
				.translationY(to.top - from.top)
				.setDuration(animaDuring)
				.withEndAction(new Runnable() {
					@Override
					public void run() {
						completeCallBack.run();
						setScaleX(1f);
						setScaleY(1f);
						setTranslationX(0f);
						setTranslationY(0f);
					}
				}).start();
	}

	/**
	 * Where the picture is drawn, on screen. Without a picture this is the whole view.
	 */
	private RectF getImgRectOnScreen() {
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if (d != null) {
			rect.set(d.getBounds());
			getImageMatrix().mapRect(rect);
			rect.offset(getPaddingLeft(), getPaddingTop());
		} else {
			rect.set(0, 0, getWidth(), getHeight());
		}
		int[] location = new int[2];
		getLocationOnScreen(location);
		rect.offset(location[0], location[1]);
		return rect;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Also reached from setImageBitmap and setImageResource. A new picture starts fitted.
		if (isEnable) {
			resetMatrix();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (isEnable) {
			resetMatrix();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnable) {
			return super.onTouchEvent(event);
		}
		scaleDetector.onTouchEvent(event);
		// While two fingers scale, the drag and tap detector is left out.
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		return true;
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		scale *= factor;
		suppMatrix.postScale(factor, factor, focusX, focusY);
		applyMatrix();
	}

	/**
	 * Fits the picture into the view, centred and whole, and drops the user's zoom and drag.
	 * Nothing is fitted while there is no picture or the view has no size yet.
	 */
	private void resetMatrix() {
		scale = 1f;
		suppMatrix.reset();
		baseMatrix.reset();
		Drawable d = getDrawable();
		int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		if (d != null && viewWidth > 0 && viewHeight > 0) {
			RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, viewWidth, viewHeight);
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	private void applyMatrix() {
		fixBounds();
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		setImageMatrix(drawMatrix);
	}

	/**
	 * Keeps the picture on the view: a side smaller than the view is centred, a larger one may not
	 * leave a gap at either edge.
	 */
	private void fixBounds() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		tmpRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		drawMatrix.mapRect(tmpRect);
		int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		float dx = 0, dy = 0;
		if (tmpRect.width() <= viewWidth) {
			dx = (viewWidth - tmpRect.width()) / 2 - tmpRect.left;
		} else if (tmpRect.left > 0) {
			dx = -tmpRect.left;
		} else if (tmpRect.right < viewWidth) {
			dx = viewWidth - tmpRect.right;
		}
		if (tmpRect.height() <= viewHeight) {
			dy = (viewHeight - tmpRect.height()) / 2 - tmpRect.top;
		} else if (tmpRect.top > 0) {
			dy = -tmpRect.top;
		} else if (tmpRect.bottom < viewHeight) {
			dy = viewHeight - tmpRect.bottom;
		}
		suppMatrix.postTranslate(dx, dy);
	}
}
