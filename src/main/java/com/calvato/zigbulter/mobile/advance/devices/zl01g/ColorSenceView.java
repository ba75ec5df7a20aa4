/*
 * Shows a grid of colour scenes stored for one endpoint, read from the database by the endpoint's
 * IEEE address and endpoint id, with an extra custom entry appended at the end. The constructor
 * inflates the layout and builds the adapter. refreshData queries the database again and either
 * updates the existing adapter or creates a new one.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Zl01GMode;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.SenceListAdapter;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class ColorSenceView extends LinearLayout{
	private GridView gv;
	private Context ctx;
	private EndPointData ep;
	private SenceListAdapter adapter;

	public ColorSenceView(Context context,EndPointData ep) {
		super(context);
		this.ctx = context;
		this.ep=ep;
		LayoutInflater.from(context).inflate(R.layout.color_cence, this, true);

		gv = (GridView) findViewById(R.id.gv);
		ArrayList<Zl01GMode>modeList=DBManager.getInstance().colorSence_Query(Utils.getIEEE(ep), Utils.getEP(ep));
		modeList.add(initVirtualSence());//add the virtual scene to list
		adapter = new SenceListAdapter(context, modeList,ep);
		gv.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	/**
	 * this virtual item is used for adding new profile
	 * @return virtual scene
	 */
	public Zl01GMode initVirtualSence() {
		Zl01GMode model=new Zl01GMode();
		// These values are filled in by hand; no database row backs this entry.
		model.setModeID(-1);
		model.setModePicName("add.png");
		model.setModeName(ctx.getResources().getString(R.string.adv_ir_custom));
		return model;
	}
	
	public void refreshData() {
		// Queries again on each refresh so that scenes added or removed since construction appear.
		// The placeholder is appended again because the fresh list does not contain it.
		ArrayList<Zl01GMode>modeList=DBManager.getInstance().colorSence_Query(Utils.getIEEE(ep), Utils.getEP(ep));
		modeList.add(initVirtualSence());
		// Reusing the existing adapter keeps the grid bound to the same adapter, so only a redraw
		// is needed.
		if (adapter != null) {
			adapter.setData(modeList);
			adapter.notifyDataSetChanged();
		}else {
			adapter = new SenceListAdapter(ctx, modeList,ep);
			gv.setAdapter(adapter);
		}
		
		
	}
	
}
