/*
 * Lays out the plot rectangle from the text sizes and maps axis values linearly onto it. It then
 * paints the margins, background, labels, grid, bars, axes, titles and legend in that order onto
 * the given canvas, and keeps nothing between calls.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.text.NumberFormat;
import java.util.Map;

/**
 * Stand-in for AChartEngine's BarChart (AChartEngine is not on Maven Central). Draws plainly:
 * margins and plot background, one vertical bar from 0 (or the Y minimum) to y for each point of
 * each series in the series renderer's colour (later series over earlier ones, in both types),
 * the axes, the Y labels, the X text labels, grid lines, the chart and axis titles and a legend.
 */
public class BarChart {

	public enum Type {
		DEFAULT, STACKED
	}

	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Type type;

	public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
		this.dataset = dataset;
		this.renderer = renderer;
		this.type = type;
	}

	public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
		paint.setAntiAlias(true);
		float labelSize = renderer.getLabelsTextSize();
		float titleSize = renderer.getAxisTitleTextSize();
		float legendSize = renderer.isShowLegend() ? renderer.getLegendTextSize() : 0;
		float left = x + labelSize * 3 + titleSize;
		float top = y + renderer.getChartTitleTextSize() + 10;
		float right = x + width - 10;
		float bottom = y + height - labelSize - titleSize - legendSize - 20;
		if (right <= left || bottom <= top) {
			return;
		}

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(renderer.getMarginsColor());
		canvas.drawRect(x, y, x + width, y + height, paint);
		paint.setColor(renderer.getBackgroundColor());
		canvas.drawRect(left, top, right, bottom, paint);

		double minX = renderer.getXAxisMin();
		double maxX = renderer.getXAxisMax();
		double minY = renderer.getYAxisMin();
		double maxY = renderer.getYAxisMax();
		// An empty or reversed axis range is widened to one unit past the minimum; unlike
		// AChartEngine, no bound is ever taken from the series data.
		if (maxX <= minX) {
			maxX = minX + 1;
		}
		if (maxY <= minY) {
			maxY = minY + 1;
		}
		double xPixels = (right - left) / (maxX - minX);
		double yPixels = (bottom - top) / (maxY - minY);

		// Y labels and horizontal grid lines
		NumberFormat format = NumberFormat.getNumberInstance();
		format.setMaximumFractionDigits(2);
		paint.setTextSize(labelSize);
		paint.setTextAlign(Paint.Align.RIGHT);
		// Only the Y labels of scale 0 are drawn, and they are always right-aligned beside the
		// plot, because the renderer's Y label alignment is never read here, unlike AChartEngine.
		int yLabels = Math.max(1, renderer.getYLabels());
		for (int i = 0; i <= yLabels; i++) {
			double value = minY + (maxY - minY) * i / yLabels;
			float py = (float) (bottom - (value - minY) * yPixels);
			paint.setColor(renderer.getYLabelsColor(0));
			canvas.drawText(format.format(value), left - 4, py + labelSize / 3, paint);
			if (renderer.isShowGridX()) {
				paint.setColor(renderer.getGridColor());
				canvas.drawLine(left, py, right, py, paint);
			}
		}

		// X labels: numeric ones when asked for, then the text labels, with vertical grid lines
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(renderer.getXLabelsColor());
		int xLabels = renderer.getXLabels();
		for (int i = 0; xLabels > 0 && i <= xLabels; i++) {
			double value = minX + (maxX - minX) * i / xLabels;
			canvas.drawText(format.format(value), (float) (left + (value - minX) * xPixels), bottom + labelSize + 4, paint);
		}
		for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
			float px = (float) (left + (label.getKey() - minX) * xPixels);
			if (px < left - 1 || px > right + 1) {
				continue;
			}
			paint.setColor(renderer.getXLabelsColor());
			canvas.drawText(label.getValue(), px, bottom + labelSize + 4, paint);
			if (renderer.isShowGridY()) {
				paint.setColor(renderer.getGridColor());
				canvas.drawLine(px, top, px, bottom, paint);
			}
		}

		// bars
		float base = (float) (bottom - (Math.max(minY, 0) - minY) * yPixels);
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			int count = series.getItemCount();
			if (count == 0) {
				continue;
			}
			float halfWidth = (float) ((right - left) / count / (2 * (1 + renderer.getBarSpacing())));
			if (type == Type.DEFAULT && dataset.getSeriesCount() > 1) {
				halfWidth /= dataset.getSeriesCount();
			}
			float shift = type == Type.DEFAULT && dataset.getSeriesCount() > 1
					? halfWidth * (2 * s + 1 - dataset.getSeriesCount()) : 0;
			paint.setColor(colorOf(s));
			for (int i = 0; i < count; i++) {
				float px = (float) (left + (series.getX(i) - minX) * xPixels) + shift;
				float py = (float) (bottom - (Math.min(series.getY(i), maxY) - minY) * yPixels);
				RectF bar = new RectF(Math.max(left, px - halfWidth), Math.min(py, base),
						Math.min(right, px + halfWidth), Math.max(py, base));
				canvas.drawRect(bar, paint);
			}
		}

		// axes
		paint.setColor(renderer.getAxesColor());
		canvas.drawLine(left, bottom, right, bottom, paint);
		canvas.drawLine(left, top, left, bottom, paint);

		// titles
		paint.setColor(renderer.getLabelsColor());
		paint.setTextSize(renderer.getChartTitleTextSize());
		canvas.drawText(renderer.getChartTitle(), x + width / 2f, y + renderer.getChartTitleTextSize(), paint);
		paint.setTextSize(titleSize);
		canvas.drawText(renderer.getXTitle(), (left + right) / 2, bottom + labelSize + titleSize + 8, paint);
		canvas.save();
		canvas.rotate(-90, x + titleSize, (top + bottom) / 2);
		canvas.drawText(renderer.getYTitle(), x + titleSize, (top + bottom) / 2, paint);
		canvas.restore();

		// legend: a colour square and the title of each series
		if (renderer.isShowLegend()) {
			paint.setTextSize(legendSize);
			paint.setTextAlign(Paint.Align.LEFT);
			float lx = left;
			float ly = y + height - 8;
			for (int s = 0; s < dataset.getSeriesCount(); s++) {
				paint.setColor(colorOf(s));
				canvas.drawRect(lx, ly - legendSize * 0.7f, lx + legendSize * 0.7f, ly, paint);
				paint.setColor(renderer.getLabelsColor());
				String title = dataset.getSeriesAt(s).getTitle();
				canvas.drawText(title, lx + legendSize, ly, paint);
				lx += legendSize * 2 + paint.measureText(title);
			}
		}
	}

	private int colorOf(int series) {
		int n = renderer.getSeriesRendererCount();
		if (n == 0) {
			return 0xFF0000FF;
		}
		XYSeriesRenderer r = renderer.getSeriesRendererAt(Math.min(series, n - 1));
		return r.getColor();
	}
}
