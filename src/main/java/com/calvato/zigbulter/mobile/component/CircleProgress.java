/*
 * Draws a grey full ring with a coloured arc over it, sized by progress / max and starting at 12
 * o'clock, and the whole percentage as text in the middle. setMax and setProgress only store
 * clamped values and request a redraw with postInvalidate, so they may be called off the UI
 * thread. onDraw reads those values when it draws.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to max, with the percentage in
 * its centre.
 */
public class CircleProgress extends View {
	private int max = 100;
	private int progress = 0;
	private Paint ringPaint;
	private Paint progressPaint;
	private Paint textPaint;
	private RectF oval = new RectF();

	public CircleProgress(Context context) {
		this(context, null);
	}

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(6 * density);
		ringPaint.setColor(Color.LTGRAY);
		progressPaint = new Paint(ringPaint);
		progressPaint.setColor(Color.rgb(0x33, 0xb5, 0xe5));
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(18 * density);
		textPaint.setColor(Color.WHITE);
	}

	public synchronized void setMax(int max) {
		if (max > 0) {
			this.max = max;
			// Lowering max pulls progress down with it; for example, progress 80 with a new max of
			// 50 becomes 50. A zero or negative max is ignored, but the view still redraws.
			this.progress = Math.min(this.progress, max);
		}
		postInvalidate();
	}

	public synchronized void setProgress(int progress) {
		// Clamped into 0..max, so 150 with a max of 100 draws a full ring and 100%.
		this.progress = Math.max(0, Math.min(progress, max));
		postInvalidate();
	}

	/** A ring 80dp across, unless the layout fixes the size. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (80 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float stroke = ringPaint.getStrokeWidth();
		// Subtracting the stroke width keeps the stroke, which is centred on the oval's edge,
		// inside the view.
		float size = Math.min(getWidth(), getHeight()) - stroke;
		float left = (getWidth() - size) / 2;
		float top = (getHeight() - size) / 2;
		oval.set(left, top, left + size, top + size);
		canvas.drawArc(oval, 0, 360, false, ringPaint);
		// -90 degrees is 12 o'clock; progress 25 of 100 sweeps 90 degrees and ends at 3 o'clock.
		canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
		// Cast to int, which truncates: 2 of 3 shows 66%.
		String text = (int) (100f * progress / max) + "%";
		canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
	}
}
