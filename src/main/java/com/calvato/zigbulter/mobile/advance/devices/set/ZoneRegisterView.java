/*
 * Settings panel that lets the user choose whether an IAS zone endpoint is enrolled with the
 * application's known CIE endpoint. The constructor reads the zone table to set the starting
 * toggle state and zone id, and subscribes to enroll and unenroll result broadcasts. runSave
 * starts a background task that sends the request and then waits a fixed time. Matching result
 * callbacks post to a Handler that updates the state and shows a success toast. After the wait, a
 * failure toast appears unless success was recorded, and removeListeners must be called to
 * unsubscribe.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnEnrollResultListener;
import com.calvato.zigbulter.common.message.OnUnEnrollResultListener;
import com.calvato.zigbulter.common.message.RegisterMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.utils.Utils;

public class ZoneRegisterView extends BaseSetView implements OnEnrollResultListener,OnUnEnrollResultListener
{

	private Context context = null;
	private EndPointData endpoint = null;
	
	private Spinner spiRegister = null;
	private ToggleView tgvIsRegisterToLocalCIE = null;
	
	/**
	 * Last known enrollment state; runSave compares the toggle against it so only a real change
	 * sends a request.
	 */
	private boolean isRegister = false;
	/**
	 * Zone id used by unenroll, taken from the zone record or from an enroll result; it stays
	 * empty if neither supplied one.
	 */
	private String zoneid = "";
	
	private ZoneRecArrayItem zoneRecord = null;
	
	int i = 0;
	/**
	 * Set by the handler only while a save task is running, then read and cleared by
	 * onPostExecute.
	 */
	private boolean isRegisterSuccess = false;
	
	/**
	 * True when no save task is in flight; it blocks a second save until onPostExecute re-enables
	 * it.
	 */
	private boolean isRepeatSave = true;
	
	public ZoneRegisterView(Context context,EndPointData e)
	{
		super(context);
		
		LayoutInflater.from(context).inflate(R.layout.dev_mng_zone_register, this, true);
		
		this.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		endpoint = e;
		this.context = context;
		
		tgvIsRegisterToLocalCIE = (ToggleView)this.findViewById(R.id.tgvIsRegisterToLocalCIE);
		tgvIsRegisterToLocalCIE.setYes(false);
		tgvIsRegisterToLocalCIE.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Flips the flag first, then calls setYes so the display follows the new value.
				tgvIsRegisterToLocalCIE.isYes = !tgvIsRegisterToLocalCIE.isYes;
				
				if(tgvIsRegisterToLocalCIE.isYes)
					tgvIsRegisterToLocalCIE.setYes(true);
				else
					tgvIsRegisterToLocalCIE.setYes(false);
			}
		});
		
		MessageReceiver.addEnrollResultListener(ZoneRegisterView.this);
		MessageReceiver.addUnEnrollResultListener(ZoneRegisterView.this);
		String ieee = Utils.getIEEE(endpoint);
		String ep = Utils.getEP(endpoint);
		// The table key is "ieee_ep"; an existing record means the zone is already enrolled.
		zoneRecord = Application.AllZoneTable.get(ieee+"_"+ep);
		if(zoneRecord != null)
		{
			tgvIsRegisterToLocalCIE.setYes(true);
			isRegister = true;
			zoneid = zoneRecord.getCie().getZoneId()+"";
		}
	}
	
	public String getTextResource(int strid)
	{
		return ""+context.getResources().getText(strid);
	}

	@Override
	public void runSave() {
		if(isRepeatSave)
		{
			if(tgvIsRegisterToLocalCIE.isYes != isRegister)
			{
				// The parameters are the requested state and the wait time in milliseconds.
				new CallbackResultExcutor().execute(tgvIsRegisterToLocalCIE.isYes,8000);
				isRepeatSave = false;
			}
		}
	}

	@Override
	public void onUnEnrollResultBack(RegisterMessage message) {
		if(isMessageOfThis(endpoint,message))
		{
			msgHandler.sendEmptyMessage(3);
			Application.doLoadZoneList(false);
		}
	}
	
	private boolean isMessageOfThis(EndPointData endpoint,RegisterMessage message)
	{
		boolean res = false;
		
		String  cieieee= message.getCie_IEEE(),
				cieep = message.getCie_EP(),
				ieee = message.getZone_IEEE(),
				ep = message.getZone_EP();
		
		// Matches only when both the zone address and the CIE address equal the message's, so this
		// is false while no CIE endpoint is known.
		if(Utils.getIEEE(endpoint).equals(ieee)
			&& Utils.getEP(endpoint).equals(ep)
			&& Application.endpointCIE != null
			&& Utils.getIEEE(Application.endpointCIE).equals(cieieee)
			&& Utils.getEP(Application.endpointCIE).equals(cieep))
		{
			res = true;
		}

		return res;
	}
	
	// 2: enroll succeeded, 3: unenroll succeeded
	private Handler msgHandler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			case 2:
				isRegister = true;
				// A result only counts for the pending task while a save is running; otherwise
				// only the state and the toast change.
				if(!isRepeatSave)
					isRegisterSuccess = true;
				String registText = getTextResource(R.string.devicemng_iaszoneset_regist);
				String successText = getTextResource(R.string.dev_mng_success_alert);
				Utils.showToastContent(context, registText + " " + successText);
				break;
			case 3:
				isRegister = false;
				if(!isRepeatSave)
					isRegisterSuccess = true;
				String unregisterText = getTextResource(R.string.ias_cie_setting_unregister);
				String successText1 = getTextResource(R.string.dev_mng_success_alert);
				Utils.showToastContent(context, unregisterText + " " + successText1);
				break;
			}
		};
	};

	@Override
	public void onEnrollResultBack(RegisterMessage message) {
		if(isMessageOfThis(endpoint,message))
		{
			// Stored before the handler message is sent, so a later unenroll uses the id the CIE
			// assigned.
			zoneid = message.getZoneid();
			msgHandler.sendEmptyMessage(2);
			Application.doLoadZoneList(false);
		}
	}

	@Override
	public void removeListeners() {
		if(Application.MessageReceiver != null)
		{
			MessageReceiver.removeEnrollResultListener(this);
		}
		if(Application.MessageReceiver != null)
		{
			MessageReceiver.removeUnEnrollResultListener(this);
		}
	}
	
	class CallbackResultExcutor extends AsyncTask<Object, Integer, String>
	{
		private boolean oldFlag = false;

		@Override
		protected String doInBackground(Object... params) {
			// Holds the requested new state from runSave, which decides between enroll and
			// unenroll.
			oldFlag = (Boolean)params[0];
			String text = null;
			if(oldFlag)
			{
				text = getTextResource(R.string.devicemng_iaszoneset_regist);
				if(Application.endpointCIE != null)
				{
					// With no known CIE endpoint nothing is sent, so the wait ends with the
					// failure toast.
					API.WriteIASCIEAddress(endpoint,Utils.getIEEE(Application.endpointCIE));
				}
			}
			else
			{
				text = getTextResource(R.string.ias_cie_setting_unregister);
				API.UnEnroll(zoneid);
			}
			// wait for the enroll/unenroll result to arrive
			try {
				// The wait always runs its full length, even if a result arrives early.
				Thread.sleep((Integer)params[1]);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			return text;
		}

		@Override
		protected void onPostExecute(String result) {
			// Example: an enroll result at 3 s sets isRegisterSuccess, so no failure toast appears
			// at 8 s; with no result the toast reads the action text followed by the failure text.
			if(!isRegisterSuccess)
			{
				String str = ""+context.getResources().getText(R.string.dev_mng_fail_alert);
				Toast.makeText(context, result + " " +str, Toast.LENGTH_SHORT).show();
			}
			// Both flags are reset so the next save starts clean and runSave accepts it.
			isRegisterSuccess = false;
			isRepeatSave = true;
		}
	}
}
