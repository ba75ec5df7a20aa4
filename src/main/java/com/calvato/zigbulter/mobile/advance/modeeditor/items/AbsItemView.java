/*
 * Base row view for the mode editor. It inflates one shared layout with an icon and two text
 * lines, and leaves the icon resource, both texts and the supported solid model IDs to subclasses.
 * Subclasses update devName and actName and then call setShowText, which reads the texts back
 * through the abstract getters and puts them on screen. getDevice turns the supported IDs into
 * EndPointID queries for ModeLib. The delete listener lets the owner of the row remove it when a
 * subclass reports a delete.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.EndPointID;
import com.calvato.modelib.model.mode.Device;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public abstract class AbsItemView extends LinearLayout implements View.OnClickListener{
	
	public OnDeleteModeEditorViewListener deleteViewlistener;
	/**
	 * Set only by the one-argument constructor; subclasses use it to build their dialogs and to
	 * look up type names.
	 */
	public Context context;
	private ImageView ivIcon;
	private TextView tvDevName;
	private TextView tvActName;
	/**
	 * Both labels start empty rather than null, so setShowText hides the act line until a subclass
	 * fills actName.
	 */
	public String devName="";
	public String actName="";
	
	public AbsItemView(Context context) {
		super(context);
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.action_item_view, this, true);
		ivIcon=(ImageView) findViewById(R.id.ivIcon);
		tvDevName=(TextView) findViewById(R.id.tvDevName);
		tvActName=(TextView) findViewById(R.id.tvActName);
		// getIcon runs from inside this superclass constructor, before any subclass field is
		// initialised, so each implementation shown returns a constant resource.
		ivIcon.setBackgroundResource(getIcon());
	}
	
	/**
	 * Used when inflating from XML; this path sets neither context nor the icon.
	 */
	public AbsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.action_item_view, this, true);
		ivIcon=(ImageView) findViewById(R.id.ivIcon);
		tvDevName=(TextView) findViewById(R.id.tvDevName);
		tvActName=(TextView) findViewById(R.id.tvActName);
	}
	
	public abstract int getIcon();
	public abstract String setShowDevText();
	public abstract String setShowActText();
	
	public void initData(){}
	
	public void Refresh(){}
	
	public void setShowText(){
		// An empty or null act label hides the second line entirely, so rows with only a device
		// name take one line.
		if(!TextUtils.isEmpty(setShowActText())){
			tvActName.setText(setShowActText());
			tvActName.setVisibility(View.VISIBLE);
		}else{
			tvActName.setVisibility(View.GONE);
		}
		// An empty device label leaves whatever text the view already shows; it is never cleared
		// here.
		if(!TextUtils.isEmpty(setShowDevText()))
			tvDevName.setText(setShowDevText());
	}
	
	public void setOnDeleteModeEditorViewListener(OnDeleteModeEditorViewListener deleteViewlistener) {
		this.deleteViewlistener = deleteViewlistener;
	}

	public static interface OnDeleteModeEditorViewListener{
		void onDeleteView(AbsItemView deleteView);
	}
	
	public abstract String[] supportDevice();
	
	// Looks up the devices whose solid model IDs this item supports
	public ArrayList<Device> getDevice(){
		ArrayList<EndPointID> epIdList = new ArrayList<EndPointID>();
		// supportDevice may return null, as MacroActionView's does, and then an empty ID list goes
		// to ModeLib; every call to getDevice queries ModeLib again.
		if(supportDevice()!=null){
			for(int i=0;i<supportDevice().length;i++){
				EndPointID endpointId= new EndPointID();
				endpointId.setSolidModelID(supportDevice()[i]);
				epIdList.add(endpointId);
			}
		}
		return ModeLib.getModeLib().getDevice(epIdList);
	}
	

}
