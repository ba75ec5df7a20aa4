/*
 * Shows a dialog to start and stop watering through one pump endpoint. The constructor finds the
 * views, wires the pump icon and the open and close buttons to onClick, and sets the title and
 * icon from the endpoint's current on/off status. onClick calls StartWatering or StopWatering on a
 * new thread, so the click handler does not wait for the call. onAtrributeChange sets the icon and
 * isTurnOn from any on/off status a report carries.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.utils.Utils;

public class PumpDialog extends CustomDiaglog2 implements View.OnClickListener{
	private EndPointData endpoint= null;
	private boolean isTurnOn = false;
	
	private ImageView ivPumpIcon = null;
	private CustomTextView btnPumpOpen = null;
	private CustomTextView btnPumpClose = null;
	public PumpDialog(Context context, EndPointData endpoint) {
		super(context, R.style.Theme_dialog,
				(int)(0.77*Application.width), 
				(int)(Application.width*0.77*0.95),
				R.layout.pump_device_dialog);
		setTitle(R.string.pump_dialog_title);
		this.endpoint = endpoint;
		// init must run before setListener, which uses the views init looks up.
		init();
		setListener();
		// Replaces the title set from the string resource with the endpoint's name.
		setTitle(Utils.getName(endpoint));
		OnOffStatus onoffStatus = Utils.getOnOffStatus(endpoint);
		int status = onoffStatus.getValue();
		// A status other than ON or OFF leaves isTurnOn false and the icon as the layout sets it.
		if (status == OnOffStatus.ON.getValue()) {
			ivPumpIcon.setImageResource(R.drawable.d0303_adv_open);
			isTurnOn = true;
		} else if (status == OnOffStatus.OFF.getValue()) {
			ivPumpIcon.setImageResource(R.drawable.d0303_adv_close);
			isTurnOn = false;
		}
		
		show();
	}
	private void init(){
		btnPumpOpen = (CustomTextView) findViewById(R.id.btnPumpOpen);
		btnPumpClose = (CustomTextView) findViewById(R.id.btnPumpClose);
		ivPumpIcon = (ImageView) findViewById(R.id.ivPumpIcon);
	}
	private void setListener(){
		btnPumpOpen.setOnClickListener(this);
		btnPumpClose.setOnClickListener(this);
		ivPumpIcon.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		
		switch(viewId){
		case R.id.ivPumpIcon:
			{
				// The icon and isTurnOn flip before the pump answers; onAtrributeChange sets them
				// again from the reported status.
				isTurnOn = !isTurnOn;
				if(isTurnOn){
					ivPumpIcon.setImageResource(R.drawable.d0303_adv_open);
					new Thread(){
						public void run(){
							API.StartWatering(endpoint);
						} ;
					}.start();
				}else{
					ivPumpIcon.setImageResource(R.drawable.d0303_adv_close);
					new Thread(){
						public void run(){
							API.StopWatering(endpoint);
						} ;
					}.start();
				}
			}
			break;
		case R.id.btnPumpOpen:
			// The buttons send the command without touching the icon or isTurnOn, which follow the
			// next status report.
			new Thread(){
				public void run(){
					API.StartWatering(endpoint);
				} ;
			}.start();
			break;
		case R.id.btnPumpClose:
			new Thread(){
				public void run(){
					API.StopWatering(endpoint);
				} ;
			}.start();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		OnOffStatus status = API.getOnOffStatusCallBack(endpoint, attribute);
		if(status == OnOffStatus.ON){
			ivPumpIcon.setImageResource(R.drawable.d0303_adv_open);
			isTurnOn = true;
		}
		else if(status== OnOffStatus.OFF){
			ivPumpIcon.setImageResource(R.drawable.d0303_adv_close);
			isTurnOn = false;
		}
		
	}
}
