/*
 * Builds a square dialog, 80% of the screen width on each side, for entering a name and a time
 * range as minimum and maximum hour and minute fields. The constructor stores two string resource
 * ids, binds the views, fills both labels from those ids and shows itself at once, so callers
 * receive an already visible dialog whose inputs and buttons are reachable through the public
 * fields.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileActivity;

public class EnergyAddTimeDialog extends AdvCustomDiaglog {

	/**
	 * These are string resource ids, which setText(int) resolves to text.
	 */
	public int name,valueName;
	
	public TextView tvName,tvValue;
	public EditText etMinMinuteValue,etMaxMinuteValue,etName,etMinHourValue,etMaxHourValue;
	public Button btnCancle,btnSure;
	private Context context;
	
	public EnergyAddTimeDialog(Context context, int title, int name,int valueName) {
		super(context, R.style.Theme_dialog, (int) (ZigBulterForMobileActivity.width * 0.8),
				(int) (ZigBulterForMobileActivity.width * 0.8), R.layout.adv_energy_add_time_dialog);
		// These must be set before init(), which reads them to fill the labels.
		this.name = name;
		this.valueName = valueName;
		this.context = context;
		setTitle(title);
		init();
		show();
	}
	
	private void init(){
		tvName = (TextView) findViewById(R.id.tvName);
		tvValue = (TextView) findViewById(R.id.tvValue);
		
		etName  = (EditText) findViewById(R.id.etName);
		etMinMinuteValue  = (EditText) findViewById(R.id.etMinMinuteValue);
		etMinHourValue  = (EditText) findViewById(R.id.etMinHourValue);
		etMaxHourValue  = (EditText) findViewById(R.id.etMaxHourValue);
		etMaxMinuteValue  = (EditText) findViewById(R.id.etMaxMinuteValue);
		
		btnSure  = (Button) findViewById(R.id.btnSure);
		btnCancle  = (Button) findViewById(R.id.btnCancle);
		
		tvName.setText(name);
		tvValue.setText(valueName);
	}

	/**
	 * Attribute updates are ignored, so nothing on this dialog changes with device state.
	 */
	@Override
	protected void onAtrributeChange(ZBAttribute attri) {
	}
}
