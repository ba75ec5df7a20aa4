/*
 * A dialog for picking a device and a picture count of 1, 3 or 5, shown through three buttons in
 * the operation area. The count lives in number. A button click sets it, and setSelectData reads
 * it back from a saved action's "PicNum" attribute and also preselects that action's destination
 * device. Each change redraws the buttons with setBtnBg. setOk reports the device and count to the
 * listener once a device is available.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class CamPicDialog extends BaseDialog implements View.OnClickListener{
	private TextView tvOne,tvThree,tvFive;
	/**
	 * 0 means nothing chosen yet. Only 1, 3 and 5 have a button.
	 */
	private int number = 0;
	public OnCamPicBackListener picListener;
	
	public CamPicDialog(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.modeeditor_cam_pic_dialog, null);
		tvOne = (TextView) view.findViewById(R.id.tvOne);
		tvThree = (TextView) view.findViewById(R.id.tvThree);
		tvFive = (TextView) view.findViewById(R.id.tvFive);
		
		tvOne.setOnClickListener(this);
		tvThree.setOnClickListener(this);
		tvFive.setOnClickListener(this);
		setOperationView(view);
	}
	
	public void setOnCamPicBackListener(OnCamPicBackListener listener){
		picListener = listener;
	}
	
	public void setSelectData(MacroAction action){
		OnDeviceRefresh(action.getSub().getDest());
		String para = action.getSub().getPara();
		String pic = ModeEditUtils.getAttr(para).get("PicNum");
		if(!TextUtils.isEmpty(pic)){
			// Keeps the part before the first dot, so "3.0" gives 3. A missing or empty PicNum
			// keeps the previous number, and non-numeric text throws NumberFormatException.
			number = Integer.parseInt(pic.split("\\.")[0]);
		}
		setBtnBg(number);
	}
	
	public void setOk(){
		if(picListener != null){
			if(getSelectDevice() == null){
				Utils.showToastContent(context, R.string.home_register_choose_device_first);
			}else{
				// number is passed as it is, so it can still be 0 if no button was clicked and no
				// saved value was loaded.
				picListener.onCamPicBack(getSelectDevice(),number);
				dismiss();
			}
		}
	}
	
	public interface OnCamPicBackListener{
		public void onCamPicBack(Device device,int number);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tvOne:
			number = 1;
			break;
		case R.id.tvThree:
			number = 3;
			break;
		case R.id.tvFive:
			number = 5;
			break;
		}
		setBtnBg(number);
	}
	
	/**
	 * Any value other than 1, 3 or 5 leaves all three buttons in the up state.
	 */
	public void setBtnBg(int type){
		tvOne.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		tvThree.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		tvFive.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		
		if(type == 1){
			tvOne.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		}else if(type == 3){
			tvThree.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		}else if(type == 5){
			tvFive.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		}
	}
}
