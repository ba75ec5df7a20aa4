/*
 * Contract for turning one endpoint's data into the grid square widget that displays it.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.strategy;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;

public interface IGridDisplayStrategy {
	public AbstractSquare getGridItem(EndPointData ed);
}
