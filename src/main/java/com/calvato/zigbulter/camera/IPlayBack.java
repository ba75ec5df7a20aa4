/*
 * Declares the controls a playback view offers, with no shared state.
 */
package com.calvato.zigbulter.camera;

public interface IPlayBack {

	public void play();

	public void pause();
	
	public void stop();
	
	public void screenShot();
	
	public void screenMax();
}
