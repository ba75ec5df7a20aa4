/*
 * Shared frame for the mode-editor dialogs: a title, a device grid, an operation area filled by
 * subclasses, a delete row and an OK/cancel bar. The OK button calls setOk, which is empty here
 * and overridden by each subclass to report its result. Device choice comes from a grid click or
 * OnDeviceRefresh, and getSelectDevice falls back to the first listed device. Delete asks for
 * confirmation in a second dialog before it notifies its listener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.ModeEditorDevicesAdapter;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog;

import java.util.ArrayList;

public class BaseDialog extends Dialog implements AdapterView.OnItemClickListener{
	private Device selectDevice;
	private LinearLayout llDevices,llOperation,llBtn;
	public LinearLayout llDelete;
	public GridView gvDevices;
	private TextView tvCancel,tvOK,tvTitle;
	private ArrayList<Device> devices = new ArrayList<Device>();
	public ModeEditorDevicesAdapter deviceAdapter;
	public OnDeviceSelectListener selectListener;
	private OnDeleteListener deleteListener;
	public Context context;
	
	public BaseDialog(Context context) {
		super(context,R.style.Theme_dialog);
		this.context = context;
		setContentView(R.layout.modeeditor_base_dialog);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.35f;
		// Width is 90% of the screen width. For example, a 1080 px wide display gives (int) 972.0
		// = 972 px.
		params.width = (int) (getDisplayMetrics()[0] * 0.9);
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);
		
		llDevices = (LinearLayout) findViewById(R.id.llDevices);
		llOperation = (LinearLayout) findViewById(R.id.llOperator);
		llDelete = (LinearLayout) findViewById(R.id.llDelete);
		llBtn = (LinearLayout) findViewById(R.id.llBtn);
		gvDevices = (GridView) findViewById(R.id.gvDevices);
		tvCancel = (TextView) findViewById(R.id.tvCancel);
		tvOK = (TextView) findViewById(R.id.tvOK);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		// Wiring runs last because it needs the views found above to be non-null.
		setListener();
	}

	private void setListener(){
		tvOK.setOnClickListener(OkClickListener);
		llDelete.setOnClickListener(deleteClickListener);
		tvCancel.setOnClickListener(cancelClickListener);
		gvDevices.setOnItemClickListener(this);
	}


	/**
	 * Keeps the given list as its own. The adapter is created on the first non-empty list and
	 * updated after that. An empty list empties an existing grid.
	 */
	public void setDevicesData(ArrayList<Device> devices){
		this.devices = devices;
		if(devices.size() > 0 || deviceAdapter != null){
			if(deviceAdapter == null){
				deviceAdapter = new ModeEditorDevicesAdapter(context,devices);
				gvDevices.setAdapter(deviceAdapter);
			}else{
				deviceAdapter.setData(devices);
			}
		}
	}
	
	/**
	 * Falls back to the first device and stores it, so later calls keep returning it. With an
	 * empty list and no choice it returns null, which subclasses check to show a toast.
	 */
	public Device getSelectDevice(){
		if((selectDevice == null) && (devices != null) && (devices.size() > 0) ){
			selectDevice = devices.get(0);
		}
		return selectDevice;
	}

	/**
	 * A single-character actType is returned as is. A longer one gives its first character when
	 * condition2 is "1" and its second otherwise. For example, "02" gives "0" with condition2 "1"
	 * and "2" otherwise. actType must be non-null.
	 */
	public String getActType(HVACCondition model){
		String condition2 = model.getMain().getCondition2();
		String actType = model.getSub().getActType();
		if(actType.length() > 1){
			if(condition2.equals("1")){
				actType = actType.substring(0, 1);
			}else{
				actType = actType.substring(1, 2);
			}
		}
		return actType;
	}
	
	/**
	 * A null subID leaves both the highlight and the selection untouched. The device is looked up
	 * through ModeLib, not in the devices list, so a selection can be set even before any grid
	 * adapter exists.
	 */
	public void OnDeviceRefresh(String subID){
		if(subID != null){
			if(deviceAdapter != null){
				deviceAdapter.setSelect(subID);
			}
			selectDevice = ModeLib.getModeLib().getDevicesBySubID(subID);
		}
	}
	
	public void setShowDevices(boolean flag){
		if(flag){
			llDevices.setVisibility(View.VISIBLE);
		}else{
			llDevices.setVisibility(View.GONE);
		}
	}
	
	public void isShowBottomBtn(boolean flag){
		if(!flag){
			llBtn.setVisibility(View.GONE);
		}else{
			llBtn.setVisibility(View.VISIBLE);
		}
	}
	
	public void setTitle(int resid){
		tvTitle.setText(resid);
	}
	
	public void setTitle(String text){
		tvTitle.setText(text);
	}
	
	public void setShowDeleteView(boolean isShow){
		if(isShow){
			llDelete.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE keeps the row's space in the layout, unlike setShowDevices, which uses
			// GONE.
			llDelete.setVisibility(View.INVISIBLE);
		}
	}
	
	public void setDevicesView(View view){
		llDevices.removeAllViews();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		llDevices.addView(view,params);
	}
	
	public void setOperationView(View view){
		// Each call replaces what an earlier call added.
		llOperation.removeAllViews();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		llOperation.addView(view,params);
	}
	
	/**
	 * Returns {width, height} of the default display in pixels.
	 */
	public int[] getDisplayMetrics(){
		int[] displays = new int[2];
		DisplayMetrics metric = new DisplayMetrics();
		Display d = getWindow().getWindowManager().getDefaultDisplay(); 
		d.getMetrics(metric);
		displays[0] = d.getWidth();
		displays[1] = d.getHeight();
		return displays;
	}
	
	public View.OnClickListener OkClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Subclasses override setOk. Since the base version is empty, pressing OK on a plain
			// BaseDialog does nothing.
			setOk();
		}
	};
	
	public View.OnClickListener deleteClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the sure button of the confirmation calls deleteListener and closes both
			// dialogs. Declining leaves this dialog open.
			final CommonTwoBtnDialog delete = new CommonTwoBtnDialog(context);
			delete.setTitle(R.string.delete_ask);
			delete.setOnSureClickListener(new CommonTwoBtnDialog.onNoTextSureClickListener() {
				@Override
				public void sureClick() {
					if(deleteListener != null){
						deleteListener.onDelete();
					}
					delete.dismiss();
					BaseDialog.this.dismiss();
				}
			});
			delete.show();
		}
	};
	
	public View.OnClickListener cancelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};
	
	public void setOk(){
		
	}
	
	
	public interface OnDeleteListener{
		public void onDelete();
	}
	
	public interface OnDeviceSelectListener{
		public void deviceSelect(Device device);
	}
	
	public void setOnDeleteListener(OnDeleteListener delete){
		this.deleteListener = delete;
	}
	
	public void setOnDeviceSelectListener(OnDeviceSelectListener select){
		selectListener = select;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes devices, which is the same list setDevicesData gave the adapter, so the
		// grid row and the list entry match. The highlight is then set by the device's subID.
		selectDevice = devices.get(position);
		deviceAdapter.setSelect(devices.get(position).getSubID());
	}
	
}
