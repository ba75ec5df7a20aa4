/*
 * Wraps a supplied view in the inflated combile_view layout, shows a shadow layer over it when the
 * endpoint's node is offline, and returns the whole layout inside a new LinearLayout. The
 * constructor inflates the layout and initWidget then looks up its three children, so
 * getTargetView relies on both having run first.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class CombileSquareAndSimpleView extends LinearLayout  {

	private LinearLayout llSourceView;
	private LinearLayout llFrameShadow;
	private FrameLayout linearLayout;
	private Context ctx = null;
	
	public CombileSquareAndSimpleView(Context context) {
		super(context);
		ctx = context;
		LayoutInflater.from(context).inflate(R.layout.combile_view, this,true);
		initWidget();
	}
	public void initWidget()
	{
		llSourceView = (LinearLayout)findViewById(R.id.llSourceView);
		llFrameShadow = (LinearLayout) findViewById(R.id.llFrameShadow);
		linearLayout = (FrameLayout) findViewById(R.id.linearLayout);
	}
	/**
	 * Call this at most once per instance, because this view is added to a fresh parent each time
	 * and Android will not add a view that already has a parent. removeAllViews drops any earlier
	 * source view before the new one goes in.
	 */
	public View getTargetView(View sourceView,EndPointData ep) {
		LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		LinearLayout ll = new LinearLayout(ctx);
		llSourceView.removeAllViews();
		llSourceView.addView(sourceView,parms);

		//如果是离线状态则添加镂空效果层
		if(isOffLine(ep)){
			llFrameShadow.setVisibility(View.VISIBLE);
		}
		ll.addView(this,parms);
		return ll;
	}
	/** 节点状态为1时视为离线 **/
	protected boolean isOffLine(EndPointData ep) {
		// A null node counts as online, so the shadow stays hidden.
		ZBNode node = Utils.getZBNode(ep);
		if(node != null && node.getStatus()==1)
			return true;
		else
			return false;
	}
}
