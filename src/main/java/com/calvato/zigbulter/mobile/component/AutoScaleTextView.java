/*
 * Keeps the text on one line at the largest size that fits the width inside the padding, counting
 * down in one-pixel steps from the size the view was created with. A text change and a width
 * change both run refitText. refitText measures with a scratch copy of the view's paint, so trial
 * sizes never touch the drawn text, and only the final size is applied.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Single-line TextView that shrinks its text size until the text fits its width, never below
 * MIN_TEXT_SIZE pixels and never above the size it was created with.
 */
public class AutoScaleTextView extends TextView {
	private static final float MIN_TEXT_SIZE = 8f;

	private float preferredTextSize;
	private Paint testPaint = new Paint();

	public AutoScaleTextView(Context context) {
		super(context);
		init();
	}

	public AutoScaleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Read once here, so later calls to setTextSize do not become the new preferred size.
		preferredTextSize = getTextSize();
		setSingleLine(true);
	}

	private void refitText(String text, int viewWidth) {
		if (viewWidth <= 0 || text == null) {
			return;
		}
		int available = viewWidth - getPaddingLeft() - getPaddingRight();
		float size = preferredTextSize;
		testPaint.set(getPaint());
		testPaint.setTextSize(size);
		// For example, 20 px text that measures 130 px with 100 px available steps down until it
		// fits, or stops at 8 px even if it still overflows.
		while (size > MIN_TEXT_SIZE && testPaint.measureText(text) > available) {
			size -= 1;
			testPaint.setTextSize(size);
		}
		// Skips resetting the size, and the relayout that follows, when nothing changed.
		if (size != getTextSize()) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// getWidth is 0 before the first layout, so refitText returns at once and onSizeChanged
		// does the fit later.
		refitText(text.toString(), getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Height-only changes leave the fit alone, since only width is measured.
		if (w != oldw) {
			refitText(getText().toString(), w);
		}
	}
}
