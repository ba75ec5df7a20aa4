/*
 * Common base for the app's header bars: each subclass supplies its bar view and a refresh hook.
 */
package com.calvato.zigbulter.mobile.home.views.header;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseHeader extends LinearLayout{

	public BaseHeader(Context context) {
		super(context);
	}
	
	public abstract View getActionBar();
	public abstract void refresh();
	
}
