package org.anddev.andengine.engine.camera;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) SmoothCamera, which is not served by any registry.
 * A zooming camera; centre and zoom changes take effect at once instead of being eased at the
 * given maximum speeds.
 */
public class SmoothCamera extends Camera {
	private float zoomFactor = 1;

	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX,
			float pMaxVelocityY, float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setZoomFactor(float pZoomFactor) {
		this.zoomFactor = pZoomFactor;
	}

	@Override
	public float getZoomFactor() {
		return zoomFactor;
	}
}
