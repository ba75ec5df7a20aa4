package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) IResolutionPolicy, which is not served by any
 * registry: where in the render view the camera's picture goes.
 */
public interface IResolutionPolicy {
	/**
	 * @return left, top, width and height of the picture inside a view of the given size
	 */
	float[] getViewport(int viewWidth, int viewHeight);
}
