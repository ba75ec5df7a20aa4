/*
 * A dialog for picking a device and a video duration, entered as a number plus a unit chosen from
 * a pop-up list. unit is a seconds multiplier (1, 60 or 3600), and setOk reports number × unit as
 * seconds. setSelectData does the reverse: it splits a saved "Time" value into the largest unit
 * that divides it evenly and fills the field and the label. The device must be chosen through
 * BaseDialog, and the input must be non-empty, before the listener is called.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class CamVideoDialog extends BaseDialog{
	private EditText etTime;
	private TextView tvTime;
	private TextView tvSelect;
	/**
	 * Written only in setOk. setSelectData declares its own local time, which hides this field.
	 */
	private int time = -1;
	private int unit = 1;
	private int SECOND = 1;
	private int MINUTE = 60;
	private int HOUR = 60 * 60;
	public OnCamVideoBackListener videoListener;
	
	@SuppressLint("InflateParams")
	public CamVideoDialog(final Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.modeeditor_cam_video_dialog, null);
		etTime = (EditText) view.findViewById(R.id.etTime);
		tvTime = (TextView) view.findViewById(R.id.tvTime);
		tvSelect = (TextView) view.findViewById(R.id.tvPull);
		setOperationView(view);
		
		tvSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Branch order below assumes array index 0 is seconds, 1 is minutes and 2 is
				// hours. The list always opens with item 0 checked, whatever the current unit.
				final String[] arrays = context.getResources().getStringArray(R.array.modeeditor_video_time);
				AlertDialog alertDialog = new AlertDialog.Builder(context).
		                setTitle(R.string.mode_editor_settime).
		                setSingleChoiceItems(arrays, 0, new DialogInterface.OnClickListener() {
		                    @Override
		                    public void onClick(DialogInterface dialog, int which) {
		                    	tvTime.setText(arrays[which]);
		                    	// Any index above 2 changes the label text but keeps the previous
		                    	// unit.
		                    	if(which == 0){
		                    		unit = SECOND;
		                    	}else if(which == 1){
		                    		unit = MINUTE;
		                    	}else if(which == 2){
		                    		unit = HOUR;
		                    	}
		                        dialog.dismiss();
		                    }
		                }).create();
		        alertDialog.show();
			}
		});
	}
	
	public void setOnCamVideoBackListener(OnCamVideoBackListener listener){
		videoListener = listener;
	}
	
	public void setSelectData(MacroAction action){
		// Runs outside the try, so the device is still preselected if the time cannot be parsed.
		OnDeviceRefresh(action.getSub().getDest());
		try{
			String[] timeUnit = context.getResources().getStringArray(R.array.modeeditor_video_time);
			String para = action.getSub().getPara();
			String strTime = ModeEditUtils.getAttr(para).get("Time");
			int time = Integer.parseInt(strTime);
			// Picks the largest unit that divides evenly. For example, 7200 gives 2 hours, 120
			// gives 2 minutes and 90 gives 90 seconds. 0 also matches the hour branch and shows 0.
			if(time % HOUR == 0){
				unit = HOUR;
				etTime.setText(String.valueOf(time/HOUR));
				tvTime.setText(timeUnit[2]);
			}else if(time % MINUTE == 0){
				unit = MINUTE;
				tvTime.setText(timeUnit[1]);
				etTime.setText(String.valueOf(time / MINUTE));
			}else{
				unit = SECOND;
				tvTime.setText(timeUnit[0]);
				etTime.setText(strTime);
			}
		}catch(Exception e){}
	}
	
	/**
	 * Empty input is checked before the device, so that toast comes first.
	 */
	public void setOk(){
		if(videoListener != null){
			String timeStr = etTime.getText().toString();
			if(TextUtils.isEmpty(timeStr)){
				Toast.makeText(context, R.string.dev_mng_input_not_empty, Toast.LENGTH_SHORT).show();
				return;
			}
			if(getSelectDevice() == null){
				Utils.showToastContent(context, R.string.home_register_choose_device_first);
				return;
			}
			time = Integer.parseInt(timeStr);
			// Converts to seconds. For example, 2 with the hour unit gives 2 × 3600 = 7200.
			videoListener.onCamvideoBack(getSelectDevice(), time * unit);
			dismiss();
		}
		
		// Runs on every path that does not return early, including when no listener is set. The
		// base version is empty.
		super.setOk();
	}
	
	public interface OnCamVideoBackListener{
		public void onCamvideoBack(Device device,int time);
	}
}
