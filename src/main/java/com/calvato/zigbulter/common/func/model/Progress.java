/*
 * Wraps one int that is stored in a field named process and accessed as progress.
 */
package com.calvato.zigbulter.common.func.model;

public class Progress extends AbstractModel {
	private int process;
	public Progress(int progress) {
		super();
		this.process = progress;
	}

	/**
	 * Leaves the value at 0.
	 */
	public Progress() {

	}

	public int getProgress() {
		return process;
	}

	public void setProgress(int progress) {
		this.process = progress;
	}
}
