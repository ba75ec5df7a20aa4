package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

/**
 * Levels and illumination bounds of a dimmer switch; serialised with Gson and sent inside Param.
 */
public class DimmerLevelIlluminationData extends AbstractModel {
	private String ieee;
	private String ep;
	private int count;
	private ArrayList<DimmerLevelIllumination> list;

	public DimmerLevelIlluminationData(String ieee, String ep, int count, ArrayList<DimmerLevelIllumination> list) {
		this.ieee = ieee;
		this.ep = ep;
		this.count = count;
		this.list = list;
	}
}
