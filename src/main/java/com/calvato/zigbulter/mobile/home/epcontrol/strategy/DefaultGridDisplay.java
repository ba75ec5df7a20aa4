/*
 * Builds the grid square for an endpoint by resolving a square class through reflection and
 * calling its constructor with the context and endpoint. Two model-prefix cases and one device
 * check map to fixed class names, and any other device is mapped by a naming convention from its
 * device parameter's class. Every failure falls back to a not-supported square.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.strategy;

import android.content.Context;

import java.lang.reflect.Constructor;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;
import com.calvato.zigbulter.mobile.home.epcontrol.common.NotSupportDeviceSquare;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class DefaultGridDisplay implements IGridDisplayStrategy {
	private Context context = null;

	public DefaultGridDisplay(Context context) {
		this.context = context;
	}

	@Override
	public AbstractSquare getGridItem(EndPointData ed) {
		AbstractSquare widget = null;
		try {
			// square class is resolved by the device parameter's class name
			Class<?> cls = null;
			// The special cases are tested first, so a DimmableLight whose model id starts with
			// ZC09 gets ZC09LightSquare rather than the conventional DimmableLightSquare.
			if (ed.getDevparam().getClass().getSimpleName()
					.equals("DimmableLight")
					&& Utils.getModelId(ed).startsWith("ZC09")) {
				cls = Class
						.forName("com.calvato.zigbulter.mobile.home.epcontrol.ZC09LightSquare");
			} else if (ed.getDevparam().getClass().getSimpleName()
					.equals("Shade")
					&& Utils.getModelId(ed).startsWith("Z831")) {
				cls = Class
						.forName("com.calvato.zigbulter.mobile.home.epcontrol._Z831ShadeSquare");
			} else if (DeviceUtils.isNewIRDisableView(ed)) {
				cls = Class
						.forName("com.calvato.zigbulter.mobile.home.epcontrol.OccupancySensorSquare");
			} else {
				// Convention example: a device parameter of class Shade that passes none of the
				// checks above resolves to ...epcontrol.ShadeSquare.
				cls = Class.forName("com.calvato.zigbulter.mobile.home.epcontrol."
						+ ed.getDevparam().getClass().getSimpleName() + "Square");
			}
			// Only the first declared constructor is tried, and that array has no guaranteed
			// order, so each square class needs a single constructor taking (Context,
			// EndPointData).
			Constructor<?> con = cls.getDeclaredConstructors()[0];
			widget = (AbstractSquare) con.newInstance(new Object[] { context,
					ed });

		} catch (Exception e) {
			// A missing class, an argument mismatch, an exception inside the square's constructor,
			// a failed cast or a null device parameter all end here.
			widget = new NotSupportDeviceSquare(context, ed);
		}
		return widget;
	}

}
