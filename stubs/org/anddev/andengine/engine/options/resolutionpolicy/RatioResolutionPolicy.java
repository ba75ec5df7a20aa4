package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) RatioResolutionPolicy, which is not served by any
 * registry: the largest picture of the given width:height ratio that fits the view, centred.
 */
public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float ratio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		this.ratio = pWidthRatio / pHeightRatio;
	}

	@Override
	public float[] getViewport(int viewWidth, int viewHeight) {
		float width = viewWidth;
		float height = viewWidth / ratio;
		if (height > viewHeight) {
			height = viewHeight;
			width = viewHeight * ratio;
		}
		return new float[] { (viewWidth - width) / 2, (viewHeight - height) / 2, width, height };
	}
}
