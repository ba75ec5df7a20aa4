/*
 * Describes one brand and model candidate with a checked int, a match count and a match percentage
 * kept as a string rather than a number; it does not extend AbstractModel, so its super() calls
 * reach Object.
 */
package com.calvato.zigbulter.common.func.model;

public class MatchBrandModel  {

	private String brandName;
	private int checked;
	private int matchCount;
	private String matchPercent;
	private String modelName;

	/**
	 * Arguments follow field order: brandName, checked, matchCount, matchPercent, modelName; the
	 * strings matchPercent and modelName can be swapped without a compile error.
	 */
	public MatchBrandModel(String brandName, int checked, int matchCount,
			String matchPercent, String modelName) {
		super();
		this.brandName = brandName;
		this.checked = checked;
		this.matchCount = matchCount;
		this.matchPercent = matchPercent;
		this.modelName = modelName;
	}

	public MatchBrandModel() {
		super();
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public int getChecked() {
		return checked;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}

	public int getMatchCount() {
		return matchCount;
	}

	public void setMatchCount(int matchCount) {
		this.matchCount = matchCount;
	}

	public String getMatchPercent() {
		return matchPercent;
	}

	public void setMatchPercent(String matchPercent) {
		this.matchPercent = matchPercent;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

}
