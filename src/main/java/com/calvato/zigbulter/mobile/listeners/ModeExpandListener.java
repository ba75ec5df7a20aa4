package com.calvato.zigbulter.mobile.listeners;

import android.view.View;

import com.calvato.zigbulter.mobile.adapter.ModeAdapter;

/**
 * The arrow of a mode row: opens or closes the row's details. The row position is the arrow's
 * tag; ModeAdapter.getView shows the details from expands[] and height[] (bottom margin -100
 * when closed).
 */
public class ModeExpandListener implements View.OnClickListener {

	private ModeAdapter adapter;
	private View listView;
	private View itemView;
	private int[] height;

	public ModeExpandListener(ModeAdapter adapter, View listView, View itemView, int[] height) {
		this.adapter = adapter;
		this.listView = listView;
		this.itemView = itemView;
		this.height = height;
	}

	@Override
	public void onClick(View v) {
		int pos = (Integer) v.getTag();
		adapter.expands[pos] = !adapter.expands[pos];
		height[pos] = adapter.expands[pos] ? 0 : -100;
		adapter.notifyDataSetChanged();
	}
}
