package org.achartengine;

import android.content.Context;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Stand-in for AChartEngine's ChartFactory (AChartEngine is not on Maven Central).
 */
public class ChartFactory {

	public static GraphicalView getBarChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, BarChart.Type type) {
		// Unlike AChartEngine, which throws IllegalArgumentException for a null dataset or
		// renderer or mismatched series counts, this stub checks nothing.
		return new GraphicalView(context, new BarChart(dataset, renderer, type));
	}
}
