package com.calvato.zigbulter.mobile.home.widget;

import android.content.Context;
import android.view.View;

import com.calvato.zigbulter.mobile.home.model.SpaceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid adapter of the home and room screens: each SpaceItem carries its own tile view.
 */
public class DefaultListAdapter extends AsymmetricGridViewAdapter<SpaceItem> {

	/** items holds the starting SpaceItems; callers pass an empty list and append later. */
	@SuppressWarnings("unchecked")
	public DefaultListAdapter(Context context, AsymmetricGridView listView, List<?> items) {
		super(context, listView, new ArrayList<SpaceItem>((List<SpaceItem>) items));
	}

	@Override
	public View getActualView(int index, SpaceItem item) {
		return item.getView();
	}
}
