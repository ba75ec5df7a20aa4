/*
 * Holds one dimmer level together with the minimum and maximum illumination tied to it; it does
 * not extend AbstractModel.
 */
package com.calvato.zigbulter.common.func.model;

public class DimmerLevelIllumination {
	
	private int level;
	private int minillumination;
	private int maxillumination;
	
	public DimmerLevelIllumination(){}
	/**
	 * Stores the three ints unchanged; nothing checks that the minimum is no greater than the
	 * maximum.
	 */
	public DimmerLevelIllumination(int level, int minillumination, int maxillumination) {
		super();
		this.level = level;
		this.minillumination = minillumination;
		this.maxillumination = maxillumination;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getMinillumination() {
		return minillumination;
	}

	public void setMinillumination(int minillumination) {
		this.minillumination = minillumination;
	}

	public int getMaxillumination() {
		return maxillumination;
	}

	public void setMaxillumination(int maxillumination) {
		this.maxillumination = maxillumination;
	}
	
}
