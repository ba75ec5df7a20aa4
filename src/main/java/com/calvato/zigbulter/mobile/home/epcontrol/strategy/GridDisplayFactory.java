/*
 * Returns the grid display strategy for a solution code: 0 (Default_DISPLAY) gives a
 * DefaultGridDisplay bound to the context, and any other code returns null.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.strategy;

import android.content.Context;

public class GridDisplayFactory {

	public static final int Default_DISPLAY = 0;

	public static IGridDisplayStrategy getGridDisplay(int solution, Context ctx) {
		IGridDisplayStrategy result = null;
		if (solution == Default_DISPLAY) {
			result = new DefaultGridDisplay(ctx);
		}
		return result;
	}

}
