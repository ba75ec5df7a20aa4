/*
 * A device-only picker on top of BaseDialog. setSelectData preselects a device by subID, and setOk
 * passes the chosen device (or the first listed one) to the listener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;

import com.calvato.modelib.model.mode.Device;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class BindDialog extends BaseDialog{
	private OnDevBindSelectListener listener;
	public BindDialog(Context context) {
		super(context);
	}
	
	public void setOnDevBindSelectListener(OnDevBindSelectListener listener){
		this.listener = listener;
	}

	public void setSelectData(String subID){
		OnDeviceRefresh(subID);
	}
	
	/**
	 * Does nothing when no listener is set. Otherwise it either shows a toast and stays open, or
	 * reports the device and closes.
	 */
	public void setOk(){
		if(listener != null){
			if(getSelectDevice() == null){
				Utils.showToastContent(context, R.string.home_register_choose_device_first);
			}else{
				listener.onDevBindSelect(getSelectDevice());
				dismiss();
			}
		}
	}
	
	public interface OnDevBindSelectListener{
		public void onDevBindSelect(Device device);
	}
}
