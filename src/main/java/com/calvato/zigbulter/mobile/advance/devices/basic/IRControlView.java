/*
 * Shows a row that opens IRActivity when the finger lifts. The intent carries the endpoint as Gson
 * JSON, "is_sigle_ep" set to true, and a page index saved in application preferences for this
 * endpoint. The row draws its own pressed and released looks from touch events, and the attribute,
 * save and listener hooks are empty.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IRControlView extends BaseBasicView{
	private EndPointData endpoint;
	private Context context;
	public IRControlView(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.dev_mng_goto_ir_control, this,true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		TextView tvGotoIRControl = (TextView) findViewById(R.id.tvGotoIRControl);
		// Returning true consumes every touch event, so only ACTION_UP launches the activity.
		// ACTION_CANCEL only restores the normal background and text colour.
		tvGotoIRControl.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if(action == MotionEvent.ACTION_DOWN){
					tvGotoIRControl.setBackgroundResource(R.drawable.item_bg_down2);
					tvGotoIRControl.setTextColor(0x90000000);
				}
				else if(action == MotionEvent.ACTION_CANCEL)
				{
					tvGotoIRControl.setBackgroundResource(R.drawable.item_bg_up2);
					tvGotoIRControl.setTextColor(0xFFFFFFFF);
				}
				else if(action == MotionEvent.ACTION_UP)
				{
					tvGotoIRControl.setBackgroundResource(R.drawable.item_bg_up2);
					tvGotoIRControl.setTextColor(0xFFFFFFFF);
					Gson gson = new Gson();
					String tmp_endpoint = gson.toJson(IRControlView.this.endpoint);
					// If getIEEE gives A and getEP gives 1, the key is "A_1_select_ir_page".
					String key = Utils.getIEEE(IRControlView.this.endpoint)+"_"+Utils.getEP(IRControlView.this.endpoint)+"_select_ir_page";
					Intent intent = new Intent(IRControlView.this.context,IRActivity.class);
					intent.putExtra("endpoint",tmp_endpoint);
					intent.putExtra("is_sigle_ep",true);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The page is read on every release, so the most recently saved value is used.
					// An endpoint with no saved page opens page 0.
					int page = SPUtils.getApplicationIntValue(IRControlView.this.context,key,0);
					intent.putExtra("page",page);
					IRControlView.this.context.startActivity(intent);

				}
				return true;
			}
		});
	}	

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}
	
	@Override
	public void runSave() {
	}
	
	@Override
	public void removeListeners() {
	}
}
