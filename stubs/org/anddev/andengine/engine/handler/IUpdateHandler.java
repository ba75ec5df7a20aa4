package org.anddev.andengine.engine.handler;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) IUpdateHandler, which is not served by any
 * registry: called by the Engine once per drawn frame with the seconds since the last one.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
