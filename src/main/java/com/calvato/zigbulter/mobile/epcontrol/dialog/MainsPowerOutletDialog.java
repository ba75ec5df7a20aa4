/*
 * Switches a mains power outlet on and off and shows its power, energy, current and voltage
 * readings. The constructor picks the on and off images from the first four characters of the
 * model ID, then fills the readings and sets the switch from the stored on/off status. Tapping the
 * switch image flips isTurnOn and the image at once, then sends TurnOn or TurnOff on a new thread.
 * The separate on and off buttons send a command without touching the image. onAtrributeChange
 * updates the readings and brings the image and isTurnOn back in line with what the device
 * reports.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.MainsPowerOutlet;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;

public class MainsPowerOutletDialog extends CustomDiaglog2 implements
		View.OnClickListener {

	private boolean isTurnOn = false;

	private EndPointData endpoint = null;

	private CustomTextView btnOn = null;
	private CustomTextView btnOff = null;
	private ImageView ivSwitch = null;

	private TextView tvPower = null;
	private TextView tvEnergy = null;
	private TextView tvCurrent = null;
	private TextView tvVoltage = null;
	private LinearLayout lLayoutPowerMeter;
	private int onImageId = R.drawable.d0009_adv_m2_up;
	private int offImageId = R.drawable.switch_insert_off ;

	public MainsPowerOutletDialog(Context context, EndPointData endpoint) {

		// The width is 92% of the screen width and the height is 0.9 of that; with width 1000 the
		// dialog is 920 x 828.
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.92),
				(int) ((Application.width * 0.92 * 0.9)),
				R.layout.mainspoweroutlet_dialog);
		this.endpoint = endpoint;
		lLayoutPowerMeter = (LinearLayout) findViewById(R.id.lLayoutPowerMeter);
		if(!CustomDiaglog.isLoadElectricalView(endpoint)){
			// GONE removes the meter section from the layout entirely, but its text views are
			// still filled below.
			lLayoutPowerMeter.setVisibility(View.GONE);
		}
		tvPower = (TextView) findViewById(R.id.tvPower);
		tvEnergy = (TextView) findViewById(R.id.tvEnergy);
		tvCurrent = (TextView) findViewById(R.id.tvCurrent);
		tvVoltage = (TextView) findViewById(R.id.tvVoltage);
		btnOn = (CustomTextView) findViewById(R.id.btnOn);
		btnOn.setOnClickListener(this);
		btnOff = (CustomTextView) findViewById(R.id.btnOff);
		btnOff.setOnClickListener(this);
		ivSwitch = (ImageView) findViewById(R.id.ivSwitch);
		String name = ((MainsPowerOutlet) 
		endpoint.getDevparam()).getName() ;
		setTitle(name);
		String fullModelId = ((MainsPowerOutlet) endpoint.getDevparam()).getNode().getModelID() ;
		// If the model ID is shorter than four characters or null, the exception is printed and
		// modelID stays "". No branch then matches, and the field defaults, which are the same
		// images as the Z816 branch, are kept.
		String modelID = "" ;
		try{
			modelID = fullModelId.substring(0, 4) ;
		}catch(Exception e){
			e.printStackTrace() ;
		}
		if(modelID.equals("Z816")){
			onImageId = R.drawable.d0009_adv_m2_up;
			offImageId = R.drawable.switch_insert_off ;
		}else if(modelID.equals("Z815")
				||modelID.equals("Z817")
				||modelID.equals("Z825")){
			onImageId = R.drawable.d0009_adv_m1_on;
			offImageId = R.drawable.d0009_adv_m1_off ;
		}else if(modelID.equals("Z808")
				||modelID.equals("Z809")
				||modelID.equals("Z800")){
			onImageId = R.drawable.d0009_adv_m3_on;
			offImageId = R.drawable.d0009_adv_m3_off ;
		}
		// The off image is set first, so a status that is neither ON nor OFF shows as off with
		// isTurnOn false.
		ivSwitch.setImageResource(offImageId) ;
		MainsPowerOutlet mpo = ((MainsPowerOutlet) endpoint.getDevparam());
		tvCurrent.setText(new StringBuilder(mpo.getCurrent() + "").toString());
		tvEnergy.setText(String
				.format("%.2f", mpo.getEnergy()));
		tvVoltage.setText(new StringBuilder(mpo.getVoltage() + "").toString());
		tvPower.setText(new StringBuilder(mpo.getPower() + "").toString());
		int status = mpo.getOnOffstatus();
		if (status == OnOffStatus.OFF.getValue()) {
			ivSwitch.setImageResource(offImageId);
			isTurnOn = false;
		} else if (status == OnOffStatus.ON.getValue()) {
			ivSwitch.setImageResource(onImageId);
			isTurnOn = true;
		}
		ivSwitch.setOnClickListener(this);
		this.show();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (vid == R.id.ivSwitch) {
			// The image changes before the command is sent, and it is not reverted if the command
			// fails. Only a later attribute report can correct it.
			isTurnOn = !isTurnOn;
			if (isTurnOn) {
				ivSwitch.setImageResource(onImageId);
				new Thread() {
					@Override
					public void run() {
						API.TurnOn(endpoint);
					}
				}.start();
				;
			} else {
				ivSwitch.setImageResource(offImageId);
				new Thread() {
					@Override
					public void run() {
						API.TurnOff(endpoint);
					}
				}.start();
				;
			}
		}
		else if (vid == R.id.btnOn) {
			new Thread() {
				@Override
				public void run() {
					API.TurnOn(endpoint);
				}
			}.start();
			;
		}
		else if (vid == R.id.btnOff) {
			new Thread() {
				@Override
				public void run() {
					API.TurnOff(endpoint);
				}
			}.start();
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// Each getter's -1 is taken to mean the attribute carries no such reading, and the
		// matching field is left as it was. A report that does carry one of the values overwrites
		// it.
		int power = API.getPowerCallBack(endpoint, attribute);
		if (power != -1) {
			tvPower.setText(new StringBuilder(power + "").toString());
		}
		float energy = API.getEnergyCallBack(endpoint, attribute);
		if (energy != -1) {
			tvEnergy.setText(String
					.format("%.2f", energy));
		}
		int current = API.getCurrentCallBack(endpoint, attribute);
		if (current != -1) {
			tvCurrent.setText(new StringBuilder(current + "").toString());
		}
		int voltage = API.getVoltageCallBack(endpoint, attribute);
		if (voltage != -1) {
			tvVoltage.setText(new StringBuilder(voltage + "").toString());
		}
		// Any status other than ON or OFF, null included, leaves the image and isTurnOn as they
		// were.
		OnOffStatus status = API.getOnOffStatusCallBack(endpoint, attribute);
		if (status == OnOffStatus.ON) {
			ivSwitch.setImageResource(onImageId);
			isTurnOn = true;
		} else if (status == OnOffStatus.OFF) {
			ivSwitch.setImageResource(offImageId);
			isTurnOn = false;
		}

	}
}
