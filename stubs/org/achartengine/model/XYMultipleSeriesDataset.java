package org.achartengine.model;

import java.util.ArrayList;

/**
 * Stand-in for AChartEngine's XYMultipleSeriesDataset (AChartEngine is not on Maven Central): the
 * series a chart draws, in order.
 */
public class XYMultipleSeriesDataset {
	private final ArrayList<XYSeries> series = new ArrayList<XYSeries>();

	public synchronized void addSeries(XYSeries s) {
		series.add(s);
	}

	public synchronized void removeSeries(XYSeries s) {
		series.remove(s);
	}

	public synchronized int getSeriesCount() {
		return series.size();
	}

	public synchronized XYSeries getSeriesAt(int index) {
		return series.get(index);
	}
}
