/*
 * Shows an endpoint's energy, power, current and voltage. The starting values are read by
 * reflection from the endpoint's device-parameter model, and attribute callbacks update them
 * afterwards. The clear button is made visible unless the model ID is one of two listed values.
 * Confirming its two-button dialog runs an energy recalculation on a worker thread, which checks
 * the shown energy on the main thread 8 seconds later to report success or failure. The energy
 * TextView's text is shared state: both the click handler and that later check parse it as a
 * float.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.reflect.Field;
import java.util.Locale;

public class ElectricalView extends BaseBasicView implements CommonTwoBtnMsgDialog.onSureClickListener{
	private EndPointData endpoint = null;
	private TextView tvPower = null;	
	private TextView tvCurrent = null;
	private TextView tvEnergy = null;
	private int i=1;
	private TextView tvVoltage = null;
	private CustomTextView btnClear = null;
	private CommonTwoBtnMsgDialog clearDialog = null;
	
	public ElectricalView(Context context,EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_electrical, this,true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		tvPower = (TextView) findViewById(R.id.tvPower);
		tvEnergy = (TextView) findViewById(R.id.tvEnergy);
		tvCurrent = (TextView) findViewById(R.id.tvCurrent);
		tvVoltage = (TextView)findViewById(R.id.tvVoltage);
		// getElectricalEnergy has already rounded to one decimal, so this shows text such as
		// "12.3" that Float.parseFloat can read back.
		tvEnergy.setText(getElectricalEnergy(endpoint)+"");
		tvPower.setText(getElectricalValue(endpoint, ElectricalType.power));
		tvCurrent.setText(getElectricalValue(endpoint, ElectricalType.current));
		tvVoltage.setText(getElectricalValue(endpoint, ElectricalType.voltage));
		btnClear = (CustomTextView) findViewById(R.id.btnClear);
		// the clear button is not shown for Z821E3R and Z821E2R
		if(!"Z821E3R".equals(Utils.getModelId(endpoint)) && !"Z821E2R".equals(Utils.getModelId(endpoint))){
			btnClear.setVisibility(View.VISIBLE);
		}
		btnClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A displayed energy of exactly zero has nothing to clear, so the user gets a
				// toast instead of the dialog.
				if(Float.parseFloat(tvEnergy.getText().toString()) != 0){
					// The dialog is built lazily once and then reused; its confirm callback is
					// this view's sureClick.
					if(null == clearDialog){
						clearDialog = new CommonTwoBtnMsgDialog(context);
						clearDialog.setTitle(R.string.tip);
						clearDialog.setMsg(R.string.devicemng_clear_elec_data);
						clearDialog.setOnSureClickListener(ElectricalView.this);
					}else{
						clearDialog.show();
					}
				}else{
					Utils.showToastContent(getContext(), R.string.electrical_not_need_clear);
				}
			}
		});
	}		
	/**
	 * The recalculation call and the 8-second wait run off the UI thread. The result check is
	 * posted to the main looper because only that thread may read or update the views. It relies
	 * on onAtrributeChange having written the new energy into tvEnergy during the wait.
	 */
	private void clearElectrialData(){
		new Thread(){
			@Override
			public void run() {
				API.RecalculateEnergy(endpoint);
				try {
					sleep(8000);
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							if((Float.parseFloat(tvEnergy.getText().toString())-0) != 0){
								Utils.showToastContent(getContext(), R.string.clear_error);
							}else{
								Utils.showToastContent(getContext(), R.string.clear_success);
							}
						}
					});
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			};
		}.start();
	}
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// A -1 return is treated as "this attribute carries no such value", so the field keeps its
		// old text.
		int power =API.getPowerCallBack(endpoint,attribute);
		if(power!=-1){
			tvPower.setText(power+"");
		}
		float Fenergy =API.getEnergyCallBack(endpoint,attribute);
		if(Fenergy!=-1){
			// Locale.US makes sure the decimal point is a dot, so the click handler's
			// Float.parseFloat still works; for example, 3.456 is shown as "3.5".
			tvEnergy.setText(String.format(Locale.US, "%.1f",Fenergy));
		}
		int current =API.getCurrentCallBack(endpoint,attribute);
		if(current!=-1){
			tvCurrent.setText(current+"");
		}
		
		int voltage = API.getVoltageCallBack(endpoint, attribute);
		if (voltage!=-1) {
			tvVoltage.setText(voltage+"");
		}
	}
	/**
	 * Each value string must equal a field name declared in the model class, because
	 * getElectricalValue looks the field up by that name.
	 */
	enum ElectricalType{
		 current("current"),voltage("voltage"),power("power");
		 String value;
		 ElectricalType(String value){
		   this.value=value;
		 }
		 public String getValue(){
		   return value;
		 }
	 }
	 /**
	  * getDeclaredField only sees fields declared on the model's own runtime class, not inherited
	  * ones. If the lookup or read throws, the stack trace is printed and "" is returned. A null
	  * field value becomes the text "null".
	  */
	 public String getElectricalValue(EndPointData ep,ElectricalType type) {
	    Field f;
	    String atrr_value = "";
	    try {
	     AbstractModel model = ep.getDevparam();
	     f = model.getClass().getDeclaredField(type.getValue());
	     f.setAccessible(true);
	     atrr_value = f.get(model) + "";	
	    } catch (Exception e) {
	     e.printStackTrace();
	    }
	    return atrr_value;
	 }   
	 /**
	  * The raw "energy" field is parsed from its string form. For the six listed device types it
	  * is divided by 10000, so 123456 becomes 12.3456 and then rounds to 12.3. Negative values are
	  * clamped to 0. If reading or parsing the field fails, the result stays 0.0.
	  */
	 public float getElectricalEnergy(EndPointData endpoint){
		 int device_id = endpoint.getDeviceID();
	     AbstractModel model = endpoint.getDevparam();
	     float f_energy = 0.0f;
		 try {
			Field f = model.getClass().getDeclaredField("energy");
			f.setAccessible(true);
			String s_energy = f.get(model.getClass().cast(model))+"";
			f_energy = Float.parseFloat(s_energy);
			if(device_id == DeviceType.Shade.getValue() || 
				device_id == DeviceType.MainsPowerOutlet.getValue()	||
				device_id == DeviceType.DimmableLight.getValue() ||
				device_id == DeviceType.OnOffLight.getValue() || 
				device_id == DeviceType.OnOffOutput.getValue() ||
				device_id == DeviceType.ConsumptionAwarenessDevice.getValue())
				f_energy = f_energy / 10000;
			if(f_energy<0){
				f_energy = 0.0f;
			}
			f_energy = Float.parseFloat(String.format(Locale.US, "%.1f",f_energy));
		} catch (Exception e) {
			e.printStackTrace();
		}
	     return f_energy;
	}
	 
	@Override
	public void runSave() {
			
	}

	@Override
	public void removeListeners() {
			
	}

	/**
	 * This is the confirm button of clearDialog.
	 */
	@Override
	public void sureClick() {
		clearElectrialData();
	}	 
}
