/*
 * Base tile for a device endpoint: it inflates a shared frame into itself. Subclasses put their
 * own layout into its content area through setContentView and report their grid size through
 * getSpace. The icon is picked before the frame is inflated, and isOffLine and destory serve as
 * hooks for subclasses.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.ExitSystemDialog;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public abstract class AbstractSquare extends LinearLayout {
	protected EndPointData endPoint;
	protected ImageView icon;

	private LinearLayout lyContent;

	private LayoutInflater inflater;
	
    /**
     * In these size codes the tens digit is the column span and the units digit the row span, so
     * SPACE_2X1 (21) gives getSpaceCol 2 and getSpaceRow 1.
     */
    public final static int SPACE_1X1 = 11;
    public final static int SPACE_1X2 = 12;
    public final static int SPACE_1X3 = 13;
    public final static int SPACE_1X4 = 14;
    public final static int SPACE_2X1 = 21;
    public final static int SPACE_2X2 = 22;
    public final static int SPACE_2X3 = 23;
    public final static int SPACE_2X4 = 24;
    public final static int SPACE_3X1 = 31;
    public final static int SPACE_3X2 = 32;
    public final static int SPACE_3X3 = 33;
    public final static int SPACE_3X4 = 34;
    public final static int SPACE_4X1 = 41;
    public final static int SPACE_4X2 = 42;
    public final static int SPACE_4X3 = 43;
    public final static int SPACE_4X4 = 44;

	public AbstractSquare(Context context, EndPointData endPoint) {
		super(context);
		this.endPoint = endPoint;
		loadIcon();
		LayoutInflater.from(context).inflate(R.layout.abstract_square, this,
				true);
		lyContent = (LinearLayout) findViewById(R.id.content);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private void loadIcon() {
		// The choice goes by the runtime class's simple name: those two types use the V2 icon
		// directly. Others try getDeviceIcon first and fall back to V2 when it returns null.
		if(endPoint.getDevparam().getClass().getSimpleName().equals("DimmableLight") || 
				endPoint.getDevparam().getClass().getSimpleName().equals("Shade")){
			icon = DeviceUtils.getDeviceIconV2(getContext(), endPoint);
		}else{
			this.icon = DeviceUtils.getDeviceIcon(getContext(), endPoint);
			if (icon == null) {
				icon = DeviceUtils.getDeviceIconV2(getContext(), endPoint);
			}
		}
	}

	public void setContentView(int viewID) {
		// The view is inflated with no parent, so its layout params are set here; the old content
		// is removed so only one view fills the area.
		View view = inflater.inflate(viewID, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lyContent.removeAllViews();
		lyContent.addView(view, params);
	}

	public void setContentView(View view) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lyContent.removeAllViews();
		lyContent.addView(view, params);
	}

	public abstract int getSpace();
	
	public int getSpaceCol(){
		int space = getSpace();
		return space/10;
	}
	
	public int getSpaceRow(){
		int space = getSpace();
		return space%10;
	}

	public void showAdvance() {
		new ExitSystemDialog(this.getContext(), 400, 400);
	}

	public ImageView getIcon() {
		return icon;
	}

	public void setIcon(ImageView icon) {
		this.icon = icon;
	}

	public EndPointData getEndPoint() {
		return endPoint;
	}

	
	/**
	 * Only logs; subclasses override it for their own click action.
	 */
	public void OnIconClick(View v) {
		Log.e("父类图标click", "==>");
	}
	
	protected boolean isOffLine(){
		ZBNode zbNode = Utils.getZBNode(endPoint);
		if(zbNode != null){
			// Status 1 means offline; when no node is found the endpoint counts as online.
			if(zbNode.getStatus() == 1){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Empty by default; subclasses override it, as the colour light tile does to unregister its
	 * listener.
	 */
	protected void destory(){
		
	}
	
}
