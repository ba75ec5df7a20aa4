/*
 * Controls the level of a dimmable light, shade or level-controllable output. The seek bar mirrors
 * the current level, the two step buttons send up and down steps, and releasing the seek bar sends
 * a move-to-level command. Step size and transition time come from two EditTexts; runSave stores
 * them in application preferences under a per-endpoint key prefix. Each command reads both fields
 * through Utils.inputAlert on the UI thread and sends from a new thread. A -1 result is treated as
 * invalid input, and that command is skipped.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.LevelControllableOutput;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.StepMode;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.SeekBarView;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class LevelControlView extends BaseBasicView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener{
	private EndPointData endpoint = null;
	private Context context = null;	
	private ImageView ivStepDown = null;		
	private ImageView ivStepUp = null;	
	private SeekBarView sbSetLevel = null;
	private EditText etStepSize = null;
	private EditText etTranstime = null;
	/**
	 * These hold the last saved values so runSave can tell which fields changed; -1 is replaced
	 * from preferences in the constructor.
	 */
	private int oldstepsize = -1;
	private int oldtranstime = -1;
	private String ieeeEpKey ="";
	public LevelControlView(Context context,EndPointData endpoint) {
		super(context);		
		LayoutInflater.from(context).inflate(R.layout.dev_mng_level_control, this,true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		this.context = context;
		// The suffixes are appended with no separator, so an endpoint whose IEEE is A and endpoint
		// is 1 uses "A_1step_size" and "A_1trans_time".
		ieeeEpKey = Utils.getIEEE(endpoint)+"_"+Utils.getEP(endpoint);
		etStepSize = (EditText)findViewById(R.id.etStepSize);
		etTranstime = (EditText)findViewById(R.id.etTranstime);
		oldstepsize = SPUtils.getApplicationIntValue(context, ieeeEpKey+"step_size", 0);
		oldtranstime = SPUtils.getApplicationIntValue(context, ieeeEpKey+"trans_time", 0);
		etStepSize.setText(oldstepsize+"");
		etTranstime.setText(oldtranstime+"");
		ivStepDown = (ImageView) findViewById(R.id.ivStepDown);
		ivStepUp = (ImageView) findViewById(R.id.ivStepUp);		
		sbSetLevel = (SeekBarView)findViewById(R.id.sbSetLevel);
		sbSetLevel.sb.setOnSeekBarChangeListener(this);
		
		// Each branch casts the model to the class that matches the device ID. Other device types
		// leave the seek bar at its layout default.
		if(endpoint.getDeviceID()==DeviceType.DimmableLight.getValue()){
			DimmableLight dl = (DimmableLight)endpoint.getDevparam();
			sbSetLevel.setViewPosition(dl.getM_lightlevel());
			sbSetLevel.sb.setProgress(dl.getM_lightlevel());
		}
		else if(endpoint.getDeviceID()==DeviceType.Shade.getValue()){
			Shade shade = (Shade)endpoint.getDevparam();
			sbSetLevel.setViewPosition(shade.getM_shadelevel());
			sbSetLevel.sb.setProgress(shade.getM_shadelevel());
		}
		else if(endpoint.getDeviceID()==DeviceType.LevelControllableOutput.getValue()){
			LevelControllableOutput lco = (LevelControllableOutput)endpoint.getDevparam();
			sbSetLevel.setViewPosition(lco.getLevel());
			sbSetLevel.sb.setProgress(lco.getLevel());
		}
		ivStepDown.setOnClickListener(this);
		ivStepUp.setOnClickListener(this);
	}	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		int level = API.getLevelCallBack(endpoint, attribute);
		// -1 means the attribute carries no level, so the seek bar is left unchanged.
		if(level!=-1){
			sbSetLevel.setViewPosition(level);
			sbSetLevel.sb.setProgress(level);
		}
	}
	
	@Override
	public void runSave() {
		// Step size is accepted in 0–254 and transition time in 0–65535; inputAlert is called with
		// these bounds.
		int stepsize = Utils.inputAlert(context, R.string.shade_step_size, etStepSize, 0, 254);
		String s_stepsize = "";
		String s_transtime = "";
		boolean b_dosave = false;
		// An invalid entry (-1) that differs from the old value still sets b_dosave, but nothing
		// is stored and no message is added. For example, with an old value of 10 and bad input,
		// oldstepsize stays 10, so the next save compares against it again.
		if(oldstepsize != stepsize)
		{
			b_dosave = true;
			if(stepsize != -1){
				SPUtils.setApplicationIntValue(context, ieeeEpKey+"step_size", stepsize);
				s_stepsize = Utils.setToastContent(context, R.string.shade_step_size, true);
				oldstepsize = stepsize;
			}
			else{
				s_stepsize = "";
			}
		}
		int transtime = Utils.inputAlert(context, R.string.shade_transtime, etTranstime, 0, 65535);
		if(oldtranstime != transtime)
		{
			b_dosave = true;
			if(transtime != -1)
			{
				SPUtils.setApplicationIntValue(context, ieeeEpKey+"trans_time", transtime);
				s_transtime = Utils.setToastContent(context, R.string.shade_transtime, true);
				oldtranstime = transtime;
			}
			else{
				s_transtime = "";
			}
		}
		
		if(b_dosave)
		{
			String separator = "";
			// The line break is added only when both messages exist, giving "stepMsg\r\ntransMsg".
			// If only one field changed, its message is shown alone. If neither produced a
			// message, the check below shows no toast.
			if(s_stepsize.equals("") || s_transtime.equals("")){
				separator = "";
			}
			else{
				separator = "\r\n";
			}
			if(!(s_stepsize.equals("") && s_transtime.equals(""))){
				String toast_content = s_stepsize+separator+s_transtime;
				Utils.showToastContent(context, toast_content);
			}
		}
	}	
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int vid = seekBar.getId();
		// R.id.sb is the SeekBar inside SeekBarView; its label follows the progress during a drag.
		if(vid == R.id.sb){
			sbSetLevel.setViewPosition(progress);
		}
	}
		
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// The value label is visible only while the user is dragging.
		sbSetLevel.tvContent.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {		
		sbSetLevel.tvContent.setVisibility(View.INVISIBLE);
		final int vid = seekBar.getId();
		final int progress = seekBar.getProgress();
		if(vid == R.id.sb){			
			// The EditText is read here on the UI thread, and its value and the progress are
			// captured as finals before the worker thread starts.
			final int transtime =  Utils.inputAlert(context, R.string.shade_transtime, etTranstime, 0, 65535);
			new Thread(){
				@Override
				public void run() {
					if(transtime!= -1){
						API.MoveToLevelWithOnOFF(endpoint, progress, transtime);
					}
				}
			}.start();
		}
	}

	@Override
	public void onClick(View v) {
		final int vid = v.getId();
		// Both fields are validated on the UI thread before the thread starts. An invalid value in
		// either one cancels the step.
		final int stepsize =  Utils.inputAlert(context, R.string.shade_step_size, etStepSize, 0, 254);
		final int transtime =  Utils.inputAlert(context, R.string.shade_transtime, etTranstime, 0, 65535);	
		new Thread(){
			@Override
			public void run() {
				if(vid == R.id.ivStepDown){
					if(stepsize != -1 && transtime != -1){
						API.StepWithOnOFF(endpoint,StepMode.Down, stepsize, transtime);
					}
				}
				else if(vid == R.id.ivStepUp){
					if(stepsize != -1 && transtime != -1){
						API.StepWithOnOFF(endpoint, StepMode.Up,stepsize,transtime);
					}
				}
			}
		}.start();		
	}
	@Override
	public void removeListeners() {
	}
}
