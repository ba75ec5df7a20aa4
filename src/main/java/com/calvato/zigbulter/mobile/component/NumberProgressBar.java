/*
 * Draws a thin bar whose reached part grows with progress/max, followed by the percentage text and
 * then the unreached part. onDraw reserves room for the text and two gaps before scaling the bar,
 * so the text moves with the reached end without leaving the view. setMax and setProgress keep
 * progress within [0, max] and max above zero.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written at the end of the reached part.
 */
public class NumberProgressBar extends View {
	private int max = 100;
	private int progress = 0;
	private Paint reachedPaint;
	private Paint unreachedPaint;
	private Paint textPaint;
	private float barHeight;

	public NumberProgressBar(Context context) {
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		barHeight = 2.5f * density;
		reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		reachedPaint.setColor(Color.rgb(66, 145, 241));
		unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		unreachedPaint.setColor(Color.rgb(204, 204, 204));
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.rgb(66, 145, 241));
		textPaint.setTextSize(12 * density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is the larger of the text height and the bar height, plus vertical padding.
		int height = (int) Math.max(textPaint.descent() - textPaint.ascent(), barHeight) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		// Non-positive values are ignored, which keeps max above zero for the divisions in onDraw.
		if (max > 0) {
			this.max = max;
			// Lowering max pulls progress down with it.
			if (progress > max) {
				progress = max;
			}
			postInvalidate();
		}
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(progress, max));
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The percentage is truncated, not rounded: 1 of 3 shows 33%.
		String text = (int) (100f * progress / max) + "%";
		float textWidth = textPaint.measureText(text);
		float offset = 3 * getResources().getDisplayMetrics().density;
		// Bar length left after reserving the text width and two 3 dp gaps.
		float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * offset;
		float centerY = getHeight() / 2f;
		// For example, with no padding, a bar length of 200 and progress 50 of 100, the reached
		// part ends at 100.
		float reachedEnd = getPaddingLeft() + width * progress / max;
		// At zero no reached part is drawn, and the text starts at the left padding with no gap.
		if (progress > 0) {
			canvas.drawRect(getPaddingLeft(), centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
		}
		float textStart = reachedEnd + (progress > 0 ? offset : 0);
		canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
		float unreachedStart = textStart + textWidth + offset;
		// At full progress, unreachedStart works out exactly to the right padding edge, so no
		// unreached part is drawn.
		if (unreachedStart < getWidth() - getPaddingRight()) {
			canvas.drawRect(unreachedStart, centerY - barHeight / 2, getWidth() - getPaddingRight(), centerY + barHeight / 2, unreachedPaint);
		}
	}
}
