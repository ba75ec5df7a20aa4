package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Stand-in for AChartEngine's XYMultipleSeriesRenderer (AChartEngine is not on Maven Central): the
 * settings of an XY chart plus one XYSeriesRenderer per series. The stand-in BarChart reads the
 * axis ranges, titles, colours, text sizes, grid, bar spacing, legend and text labels; panning,
 * zooming, clicking and orientation are kept but have no effect, the chart being drawn statically.
 */
public class XYMultipleSeriesRenderer {

	public enum Orientation {
		HORIZONTAL, VERTICAL
	}

	private String chartTitle = "";
	private String xTitle = "";
	private String yTitle = "";
	/**
	 * Axis bounds start at 0 and are drawn exactly as set; in AChartEngine a bound left unset is
	 * worked out from the series data instead.
	 */
	private double xAxisMin = 0;
	private double xAxisMax = 0;
	private double yAxisMin = 0;
	private double yAxisMax = 0;
	private int axesColor = 0xFFAAAAAA;
	private int labelsColor = 0xFFAAAAAA;
	private int xLabelsColor = 0xFFAAAAAA;
	private int xLabels = 5;
	private int yLabels = 5;
	private Paint.Align yLabelsAlign = Paint.Align.CENTER;
	private boolean fitLegend = false;
	private float pointSize = 3;
	private boolean showLegend = true;
	private int backgroundColor = 0xFF000000;
	private int marginsColor = 0;
	private double[] panLimits = null;
	private boolean showGridX = false;
	private boolean showGridY = false;
	private double barSpacing = 0;
	private int gridColor = 0x4DC8C8C8;
	private float legendTextSize = 12;
	private float labelsTextSize = 10;
	private boolean zoomEnabled = true;
	private boolean externalZoomEnabled = false;
	private boolean clickEnabled = false;
	private Orientation orientation = Orientation.HORIZONTAL;
	private float zoomRate = 1.5f;
	private float chartTitleTextSize = 15;
	private float axisTitleTextSize = 12;
	private float scale = 1;
	private int yLabelsColor = 0xFFAAAAAA;
	private boolean panXEnabled = true;
	private boolean panYEnabled = true;
	private final TreeMap<Double, String> xTextLabels = new TreeMap<Double, String>();
	private final ArrayList<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();

	public void setChartTitle(String chartTitle) {
		this.chartTitle = chartTitle;
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public void setXTitle(String xTitle) {
		this.xTitle = xTitle;
	}

	public String getXTitle() {
		return xTitle;
	}

	public void setYTitle(String yTitle) {
		this.yTitle = yTitle;
	}

	public String getYTitle() {
		return yTitle;
	}

	public void setXAxisMin(double xAxisMin) {
		this.xAxisMin = xAxisMin;
	}

	public double getXAxisMin() {
		return xAxisMin;
	}

	public void setXAxisMax(double xAxisMax) {
		this.xAxisMax = xAxisMax;
	}

	public double getXAxisMax() {
		return xAxisMax;
	}

	public void setYAxisMin(double yAxisMin) {
		this.yAxisMin = yAxisMin;
	}

	public double getYAxisMin() {
		return yAxisMin;
	}

	public void setYAxisMax(double yAxisMax) {
		this.yAxisMax = yAxisMax;
	}

	public double getYAxisMax() {
		return yAxisMax;
	}

	public void setAxesColor(int axesColor) {
		this.axesColor = axesColor;
	}

	public int getAxesColor() {
		return axesColor;
	}

	public void setLabelsColor(int labelsColor) {
		this.labelsColor = labelsColor;
	}

	public int getLabelsColor() {
		return labelsColor;
	}

	public void setXLabelsColor(int xLabelsColor) {
		this.xLabelsColor = xLabelsColor;
	}

	public int getXLabelsColor() {
		return xLabelsColor;
	}

	public void setXLabels(int xLabels) {
		this.xLabels = xLabels;
	}

	public int getXLabels() {
		return xLabels;
	}

	public void setYLabels(int yLabels) {
		this.yLabels = yLabels;
	}

	public int getYLabels() {
		return yLabels;
	}

	public void setYLabelsAlign(Paint.Align yLabelsAlign) {
		this.yLabelsAlign = yLabelsAlign;
	}

	public Paint.Align getYLabelsAlign() {
		return yLabelsAlign;
	}

	public void setFitLegend(boolean fitLegend) {
		this.fitLegend = fitLegend;
	}

	public void setPointSize(float pointSize) {
		this.pointSize = pointSize;
	}

	public void setShowLegend(boolean showLegend) {
		this.showLegend = showLegend;
	}

	public boolean isShowLegend() {
		return showLegend;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setMarginsColor(int marginsColor) {
		this.marginsColor = marginsColor;
	}

	public int getMarginsColor() {
		return marginsColor;
	}

	public void setPanLimits(double[] panLimits) {
		this.panLimits = panLimits;
	}

	public void setShowGridX(boolean showGridX) {
		this.showGridX = showGridX;
	}

	public boolean isShowGridX() {
		return showGridX;
	}

	public void setShowGridY(boolean showGridY) {
		this.showGridY = showGridY;
	}

	public boolean isShowGridY() {
		return showGridY;
	}

	public void setBarSpacing(double barSpacing) {
		this.barSpacing = barSpacing;
	}

	public double getBarSpacing() {
		return barSpacing;
	}

	public void setGridColor(int gridColor) {
		this.gridColor = gridColor;
	}

	public int getGridColor() {
		return gridColor;
	}

	public void setLegendTextSize(float legendTextSize) {
		this.legendTextSize = legendTextSize;
	}

	public float getLegendTextSize() {
		return legendTextSize;
	}

	public void setLabelsTextSize(float labelsTextSize) {
		this.labelsTextSize = labelsTextSize;
	}

	public float getLabelsTextSize() {
		return labelsTextSize;
	}

	public void setZoomEnabled(boolean zoomEnabled) {
		this.zoomEnabled = zoomEnabled;
	}

	public void setExternalZoomEnabled(boolean externalZoomEnabled) {
		this.externalZoomEnabled = externalZoomEnabled;
	}

	public void setClickEnabled(boolean clickEnabled) {
		this.clickEnabled = clickEnabled;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

	public void setZoomRate(float zoomRate) {
		this.zoomRate = zoomRate;
	}

	public void setChartTitleTextSize(float chartTitleTextSize) {
		this.chartTitleTextSize = chartTitleTextSize;
	}

	public float getChartTitleTextSize() {
		return chartTitleTextSize;
	}

	public void setAxisTitleTextSize(float axisTitleTextSize) {
		this.axisTitleTextSize = axisTitleTextSize;
	}

	public float getAxisTitleTextSize() {
		return axisTitleTextSize;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setShowGrid(boolean showGrid) {
		this.showGridX = showGrid;
		this.showGridY = showGrid;
	}

	/**
	 * The scale argument is ignored and one colour serves every Y axis, unlike AChartEngine, which
	 * keeps a Y label colour for each scale.
	 */
	public void setYLabelsColor(int scale, int color) {
		this.yLabelsColor = color;
	}

	public int getYLabelsColor(int scale) {
		return yLabelsColor;
	}

	public void setPanEnabled(boolean enabledX, boolean enabledY) {
		this.panXEnabled = enabledX;
		this.panYEnabled = enabledY;
	}

	public synchronized void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public synchronized void clearXTextLabels() {
		xTextLabels.clear();
	}

	public synchronized TreeMap<Double, String> getXTextLabels() {
		return new TreeMap<Double, String>(xTextLabels);
	}

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return seriesRenderers.size();
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return seriesRenderers.get(index);
	}
}
