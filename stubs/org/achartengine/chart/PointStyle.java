package org.achartengine.chart;

/**
 * Stand-in for AChartEngine's PointStyle (AChartEngine is not on Maven Central). Point marker
 * shapes of line charts; bar charts ignore them.
 */
public enum PointStyle {
	X, CIRCLE, TRIANGLE, SQUARE, DIAMOND, POINT
}
