package com.calvato.zigbulter.mobile.home;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.ModeStruct;
import com.calvato.zigbulter.mobile.home.views.subviews.SingleModeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sideways-scrolling row of mode tiles for one room (or the home page). Each tile is a
 * SingleModeView: a tap runs the mode on the gateway (zbDoMode.cgi) and a long press offers
 * adding it to or removing it from the home page.
 */
public class ModeSlidingTabStrip extends HorizontalScrollView {
	private LinearLayout tabsContainer;
	private List<SingleModeView> modeViews = new ArrayList<SingleModeView>();
	private int roomId;

	public ModeSlidingTabStrip(Context context, int roomId) {
		super(context);
		this.roomId = roomId;
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Adds the tile of mode at index; isHomeMode marks a tile shown on the home page. */
	public void addModeTab(int index, ModeStruct mode, boolean isHomeMode) {
		SingleModeView view = new SingleModeView(getContext(), mode, isHomeMode);
		index = Math.max(0, Math.min(index, modeViews.size()));
		modeViews.add(index, view);
		tabsContainer.addView(view, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/** Removes every tile, detaching each from the mode-applied callbacks. */
	public void clearAllModeTab() {
		for (SingleModeView view : modeViews) {
			view.removeListener();
		}
		modeViews.clear();
		tabsContainer.removeAllViews();
	}
}
