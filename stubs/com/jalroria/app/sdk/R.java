package com.jalroria.app.sdk;

/**
 * Stand-in for the R class of the jalroria SDK library, which is not served by any registry. A
 * library's resources are merged into the app's, so its ids are the app's ids of the same names;
 * the layout named here must be defined in the app's res/.
 */
public final class R {

	public static final class layout {
		public static final int activity_main = com.calvato.zigbulter.mobile.R.layout.activity_main;
	}
}
