package com.calvato.zigbulter.mobile.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.calvato.zigbulter.mobile.R;

/**
 * The IR remote's pages (TV, TV box, air conditioner, DVD, fan, custom). Paging is switched off
 * for every instance through the static enable flag, e.g. while a button's long-press popup is up.
 */
public class IRScrollLayout extends ScrollLayout {
	/** Page indicator image of each page, in page order. */
	public static int[] scroll_icons = { R.drawable.ir_scroll_icon_1, R.drawable.ir_scroll_icon_2,
			R.drawable.ir_scroll_icon_3, R.drawable.ir_scroll_icon_4, R.drawable.ir_scroll_icon_5,
			R.drawable.ir_scroll_icon_6 };

	public static boolean enable = true;

	public IRScrollLayout(Context context) {
		super(context);
	}

	public IRScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll() {
		return enable && super.canScroll();
	}
}
