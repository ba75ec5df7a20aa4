/*
 * Holds a progress value from 0 to max and shows it as the filled part of a 270-degree track, with
 * a pointer at the end of the fill. setProgress clamps the value and reports it with fromUser
 * false. Touches pass through progressAt, which turns the touch angle into a value, and then
 * updateFromUser, which rounds it and reports it with fromUser true. onSizeChanged rebuilds
 * arcRect and the gradient shader from the view size, so both depend on the view having been laid
 * out.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Circular seek bar: a 270 degree arc open at the bottom, starting lower left and running clockwise
 * to lower right. Dragging the pointer sets the progress from 0 to max. The progress part can be
 * drawn as a gradient over the given colours.
 */
public class CircularSeekBar extends View {
	/**
	 * Canvas angles start at 3 o'clock and grow clockwise, so 135 is lower left and 135 + 270 =
	 * 405, that is 45, is lower right.
	 */
	private static final float START_ANGLE = 135f;
	private static final float TOTAL_ANGLE = 270f;

	private float max = 100;
	private float progress = 0;
	/**
	 * Set only by setLinearGradientProgress, and true only when there are two or more colours.
	 */
	private boolean useGradient = false;
	private int[] gradientColors;
	private Paint circlePaint;
	private Paint progressPaint;
	private Paint pointerPaint;
	private RectF arcRect = new RectF();
	private float strokeWidth;
	private float pointerRadius;
	/**
	 * True from an ACTION_DOWN accepted on the arc until the next up or cancel; moves outside such
	 * a drag are ignored.
	 */
	private boolean isTouching = false;
	private OnCircularSeekBarChangeListener listener;

	public CircularSeekBar(Context context) {
		this(context, null);
	}

	public CircularSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		strokeWidth = 8 * density;
		pointerRadius = 10 * density;
		circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeCap(Paint.Cap.ROUND);
		circlePaint.setStrokeWidth(strokeWidth);
		circlePaint.setColor(Color.LTGRAY);
		progressPaint = new Paint(circlePaint);
		progressPaint.setColor(Color.rgb(0x33, 0xb5, 0xe5));
		pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pointerPaint.setColor(Color.WHITE);
	}

	public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
		this.listener = listener;
	}

	public void setMax(float max) {
		if (max > 0) {
			this.max = max;
			// Pulls progress down to a lowered max without telling the listener.
			if (progress > max) {
				progress = max;
			}
			invalidate();
		}
	}

	public float getMax() {
		return max;
	}

	public void setProgress(float progress) {
		this.progress = Math.max(0, Math.min(progress, max));
		if (listener != null) {
			// Reports to the listener even when the clamped value has not changed.
			listener.onProgressChanged(this, this.progress, false);
		}
		invalidate();
	}

	public float getProgress() {
		return progress;
	}

	/** Draws the progress arc as a gradient over colors (when enable), else in one colour. */
	public void setLinearGradientProgress(boolean enable, int[] colors) {
		// A gradient needs at least two colours; a single colour is used as a plain colour
		// instead.
		this.useGradient = enable && colors != null && colors.length > 1;
		this.gradientColors = colors;
		if (!useGradient && colors != null && colors.length > 0) {
			progressPaint.setColor(colors[0]);
		}
		// Before the first layout the width is 0 and updateShader clears the shader; onSizeChanged
		// builds it once the size is known.
		updateShader();
		invalidate();
	}

	public void setPointerColor(int color) {
		pointerPaint.setColor(color);
		invalidate();
	}

	private void updateShader() {
		if (useGradient && getWidth() > 0) {
			// Passing null positions spreads the colours evenly round the full circle, starting at
			// 0 degrees.
			SweepGradient gradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, gradientColors, null);
			Matrix matrix = new Matrix();
			// Rotating by START_ANGLE - 5 makes the first colour begin 5 degrees before the arc's
			// start instead of at 3 o'clock.
			matrix.setRotate(START_ANGLE - 5, getWidth() / 2f, getHeight() / 2f);
			gradient.setLocalMatrix(matrix);
			progressPaint.setShader(gradient);
		} else {
			progressPaint.setShader((Shader) null);
		}
	}

	/** A dial 200dp across, unless the layout fixes the size. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (200 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Insets by the larger of half the stroke and the pointer radius so neither the track nor
		// the pointer is clipped; at density 2 that is max(8, 20) = 20 px on each side.
		float inset = Math.max(strokeWidth / 2, pointerRadius);
		float size = Math.min(w, h) - 2 * inset;
		float left = (w - size) / 2;
		float top = (h - size) / 2;
		arcRect.set(left, top, left + size, top + size);
		updateShader();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Progress 50 of 100 sweeps 135 degrees, putting the pointer at 270, which is 12 o'clock.
		float sweep = TOTAL_ANGLE * progress / max;
		canvas.drawArc(arcRect, START_ANGLE, TOTAL_ANGLE, false, circlePaint);
		if (sweep > 0) {
			canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
		}
		double angle = Math.toRadians(START_ANGLE + sweep);
		float radius = arcRect.width() / 2;
		// Uses cos and sin of the canvas angle with y pointing down, which puts the pointer on the
		// arc's centreline.
		float x = (float) (arcRect.centerX() + radius * Math.cos(angle));
		float y = (float) (arcRect.centerY() + radius * Math.sin(angle));
		canvas.drawCircle(x, y, pointerRadius, pointerPaint);
	}

	/** The progress under a touch point, or -1 in the gap at the bottom. */
	private float progressAt(float x, float y) {
		// atan2 with y growing downward gives canvas angles from -180 to 180, with 0 at 3 o'clock
		// and 90 at 6 o'clock.
		double degrees = Math.toDegrees(Math.atan2(y - arcRect.centerY(), x - arcRect.centerX()));
		// Adding 720 keeps the value positive before the modulo. A touch at 12 o'clock gives -90,
		// and (-90 - 135 + 720) % 360 = 135, half of 270, so the progress is max / 2.
		double fromStart = (degrees - START_ANGLE + 720) % 360;
		// Angles from 270 to 360 past the start fall in the open gap at the bottom.
		if (fromStart > TOTAL_ANGLE) {
			return -1;
		}
		return (float) (fromStart / TOTAL_ANGLE * max);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		float value = progressAt(event.getX(), event.getY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (value < 0) {
				return false;
			}
			isTouching = true;
			// Stops a scrolling parent from taking over once a drag starts on the arc.
			getParent().requestDisallowInterceptTouchEvent(true);
			if (listener != null) {
				listener.onStartTrackingTouch(this);
			}
			updateFromUser(value);
			return true;
		case MotionEvent.ACTION_MOVE:
			// Moves into the gap are skipped, so the value keeps its last reading instead of
			// jumping.
			if (isTouching && value >= 0) {
				updateFromUser(value);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (isTouching) {
				isTouching = false;
				if (listener != null) {
					listener.onStopTrackingTouch(this);
				}
			}
			return true;
		}
		// Any other action is also consumed.
		return true;
	}

	private void updateFromUser(float value) {
		// Rounded, so user input always lands on whole numbers even though progress is a float; no
		// clamp is needed because progressAt stays within 0..max.
		progress = Math.round(value);
		if (listener != null) {
			listener.onProgressChanged(this, progress, true);
		}
		invalidate();
	}

	public interface OnCircularSeekBarChangeListener {
		void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser);

		void onStopTrackingTouch(CircularSeekBar seekBar);

		void onStartTrackingTouch(CircularSeekBar seekBar);
	}
}
