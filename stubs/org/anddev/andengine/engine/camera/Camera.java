package org.anddev.andengine.engine.camera;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) Camera, which is not served by any registry: the
 * rectangle of the scene that is shown.
 */
public class Camera {
	private float minX;
	private float maxX;
	private float minY;
	private float maxY;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		this.minX = pX;
		this.maxX = pX + pWidth;
		this.minY = pY;
		this.maxY = pY + pHeight;
	}

	public float getWidth() {
		return maxX - minX;
	}

	public float getHeight() {
		return maxY - minY;
	}

	public float getCenterX() {
		return (minX + maxX) / 2;
	}

	public float getCenterY() {
		return (minY + maxY) / 2;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		float dx = pCenterX - getCenterX();
		float dy = pCenterY - getCenterY();
		minX += dx;
		maxX += dx;
		minY += dy;
		maxY += dy;
	}

	/**
	 * @return how many times the scene is enlarged; 1 for a plain camera
	 */
	public float getZoomFactor() {
		return 1;
	}
}
