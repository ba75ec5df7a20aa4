package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.chart.BarChart;

/**
 * Stand-in for AChartEngine's GraphicalView (AChartEngine is not on Maven Central): a View that
 * draws its chart over its whole area on every onDraw. No pan, zoom or click handling.
 */
public class GraphicalView extends View {
	private final BarChart chart;
	private final Paint paint = new Paint();

	public GraphicalView(Context context, BarChart chart) {
		super(context);
		this.chart = chart;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		chart.draw(canvas, 0, 0, getWidth(), getHeight(), paint);
	}
}
