/*
 * Draws filled triangles across the width of the view: the width is split into count equal slots,
 * and each slot whose flag in arrows is 1 gets a triangle centred in it. Each triangle has its
 * base along the top edge and its tip at the bottom or at arrowHeight. setArrowShow marks exactly
 * one slot, setArrowHide clears one and setArrowAllHide clears all, and each one invalidates so
 * onDraw repaints.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.daikin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;

public class ArrowView extends LinearLayout {
	public Context context;

	/**
	 * Read as dimensions from attributes, then passed through dp2px again in onDraw; 0 selects the
	 * fallbacks of full view height and a 24dp base.
	 */
	private float arrowHeight;
	private float arrowWidth;
	private int arrowColor = Color.parseColor("#28cbf4");
	private Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Without attributes the count stays 4; with attributes but no count value it becomes 3. A
	 * count of zero or less leaves arrows null.
	 */
	private int count = 4;
	private int[] arrows;

	public ArrowView(Context context) {
		super(context);
		init(context, null);
	}

	public ArrowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		// LinearLayout skips onDraw by default, so this flag is needed for the triangles to be
		// painted.
		this.setWillNotDraw(false);
		if (null != attrs) {
			// Styled attributes are read by index: 0 color, 1 height, 2 width, 3 count.
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmdevArrow);
			arrowColor = ta.getColor(0, Color.parseColor("#28cbf4"));
			arrowHeight = ta.getDimension(1, 0);
			arrowWidth = ta.getDimension(2, 0);
			count = ta.getInt(3, 3);
			ta.recycle();
		}
		if(count > 0) {
			arrows = new int[count];
			for(int i=0;i<count;i++) {
				arrows[i] = 0;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mDividerPaint.setStrokeWidth(10);
		mDividerPaint.setColor(arrowColor);
		if (arrows.length > 0) {
			for (int i = 0; i < arrows.length; i++) {

				if (arrows[i] == 1) {
					// For example, width 400 with four slots gives itemWidth 100, so slot 1 is
					// centred at 200 - 50 = 150.
					float itemWidth = (float) this.getWidth() / arrows.length;
					float startX = (i + 1) * itemWidth - itemWidth / 2;
					Path path = new Path();
					if (arrowHeight != 0) {
						path.moveTo(startX, dp2px(arrowHeight));
					} else {
						path.moveTo(startX, this.getHeight());
					}

					if (arrowWidth != 0) {
						path.lineTo(startX + dp2px(arrowWidth) / 2, 0);
						path.lineTo(startX - dp2px(arrowWidth) / 2, 0);
					} else {
						// With no width attribute the base spans 12dp on each side of the centre.
						path.lineTo(startX + dp2px(12), 0);
						path.lineTo(startX - dp2px(12), 0);
					}

					path.close(); // 使这些点构成封闭的多边形
					canvas.drawPath(path, mDividerPaint);
				}
			}
		}
	}

	/**
	 * A position outside the array clears every slot, and any exception, such as arrows being
	 * null, is swallowed without a redraw.
	 */
	public void setArrowShow(int position) {
		try {
			for (int i = 0; i < arrows.length; i++) {
				if (i == position) {
					arrows[i] = 1;
				} else {
					arrows[i] = 0;
				}
			}
			this.invalidate();

		} catch (Exception e) {

		}
	}

	public void setArrowHide(int position) {
		try {
			// An out-of-range position or a null array throws inside the try, so nothing changes
			// and no redraw happens.
			arrows[position] = 0;
			this.invalidate();
		} catch (Exception e) {
		}
	}

	public void setArrowAllHide() {
		try {
			for (int i = 0; i < arrows.length; i++) {
				arrows[i] = 0;
			}
			this.invalidate();
		} catch (Exception e) {
		}
	}

	/**
	 * dp转px
	 * 
	 * @param dpVal
	 * @return
	 */
	protected int dp2px(float dpVal) {
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 12dp
		// at density 2.75 gives 33.5 and then 33.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpVal * scale + 0.5f);
	}

	/**
	 * sp转px
	 * 
	 * @param spVal
	 * @return
	 */
	protected int sp2px(float spVal) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spVal * scale + 0.5f);
	}
}
