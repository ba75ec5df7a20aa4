/*
 * Shows a switch dialog for one light endpoint that also displays its power and energy readings.
 * The constructor finds the views, sets click handling and adds the dialog to
 * Application.MessageReceiver as an attribute-change listener, so reported attributes reach
 * onChange. onChange copies any power, energy or on/off value it gets for this endpoint into the
 * views and isTurnOn. The base class hook onAtrributeChange is empty here, so updates arrive only
 * through onChange.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;

public class OnOffLightSwitchDialog extends CustomNoTitleDiaglog implements View.OnClickListener,OnZBAttributeChangeListener {
	private EndPointData endpoint = null;
	private ImageView ivLightIcon = null;
	private TextView tvPower = null;
	private TextView tvEnergy = null;
	private CustomTextView btnOpen = null;
	private CustomTextView btnClose = null;
	private boolean isTurnOn = false;
	
	public OnOffLightSwitchDialog(Context context,EndPointData endpoint) {
		super(context, R.style.Theme_dialog,(int)(0.8*Application.width), (int)(0.8*Application.width),R.layout.onofflightswitch_dialog);
		this.endpoint = endpoint;
		// init must run before setListener, which calls methods on the views init looks up; in the
		// other order those fields are still null.
		init();
		setListener();
		show();
	}
	
	private void init(){
		ivLightIcon = (ImageView) findViewById(R.id.ivLightIcon);
		tvPower = (TextView) findViewById(R.id.tvPower);
		tvEnergy = (TextView) findViewById(R.id.tvEnergy);
		btnOpen = (CustomTextView) findViewById(R.id.btnOpen);
		btnClose = (CustomTextView) findViewById(R.id.btnClose);
	}
	private void setListener(){
		ivLightIcon.setOnClickListener(this);
		btnOpen.setOnClickListener(this);
		btnClose.setOnClickListener(this);
		// From here on the receiver holds a reference to this dialog and can call onChange.
		Application.MessageReceiver.addAttributeChangeListeners(this);
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		int power = API.getPowerCallBack(endpoint, attribute);
		// -1 is treated as no power value, so the shown power changes only when one arrives; until
		// then the view keeps what the layout holds.
		if(power != -1)
			tvPower.setText(power+"");
		
		float energy = API.getEnergyCallBack(endpoint, attribute);
		// The float is compared with -1.0f exactly; a value of 3.5 is shown as "3.5", with no
		// fixed decimal count.
		if(energy != -1)
			tvEnergy.setText(energy+"");
		
		// Like the readings above, a status other than ON or OFF means no on/off state arrived,
		// and the icon and isTurnOn then keep their old values.
		OnOffStatus status = API.getOnOffStatusCallBack(endpoint, attribute);
		if(status == OnOffStatus.ON || status == OnOffStatus.OFF){
			ivLightIcon.setImageResource((status== OnOffStatus.ON)?R.drawable.switch_on:R.drawable.switch_off);
			this.isTurnOn = (status== OnOffStatus.ON);
		}
		
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {}
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch(viewId){
		case R.id.ivLightIcon:
			if(isTurnOn){
				ivLightIcon.setImageResource(R.drawable.switch_off);
			}
			break;
		}
	}
	
	public class LoadData_AsnycTask  extends AsyncTask<Object , Integer, String>{
		String method = "";
		@Override
		protected String doInBackground(Object... params) {
			method = (String) params[0];
			return null;
		}
		
	}
}
