/*
 * Shows the alarm 1, alarm 2, loss and bypass status of one IAS zone endpoint. The constructor
 * binds the four text views, then starts a thread that loads the zone list and posts it as message
 * 1 to getZonerecArrayHandler. The handler looks up the record whose IEEE address and endpoint
 * match this endpoint and fills the texts. If no record matches, or anything throws, the texts
 * keep their layout defaults.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IASZone;
import com.calvato.zigbulter.common.func.model.ZoneRec;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class IASZoneDialog extends CustomDiaglog {

	private ZoneRec zonerec = null;
	
	private TextView tvBypass = null ;
	private TextView tvAlarm1 = null ;
	private TextView tvAlarm2 = null ;
	private TextView tvLoss = null ;
	private EndPointData endpoint = null ;
	private Context context = null ;
	
	public IASZoneDialog(Context context,EndPointData endpoint) {
		// The width is 90% of the screen width and the height is 1.3 times that; with width 1000
		// the dialog is 900 x 1170.
		super(context, R.style.Theme_dialog, (int)(Application.width*0.9), (int)(Application.width*0.9*1.3),
				R.layout.iaszone_dialog);
		this.endpoint = endpoint ;
		this.context = context ;
		this.setTitle(R.string.ias_zone_dialog_title);
		this.tvAlarm1 = (TextView)this.findViewById(R.id.tvAlarm1);
		this.tvAlarm2 = (TextView)this.findViewById(R.id.tvAlarm2);
		this.tvLoss = (TextView)this.findViewById(R.id.tvLoss);
		this.tvBypass = (TextView)this.findViewById(R.id.tvBypass);
		
		// substring(0, 5) throws if the model ID has fewer than five characters, which aborts the
		// constructor before the dialog is shown.
		String modelId = ((IASZone)endpoint.getDevparam()).getNode().getModelID().substring(0, 5) ;
		if(modelId.equals("ZA01A") ||
				modelId.equals("ZB11C") ||
				modelId.equals("Z302D")
				){
		}
		// load the zone list off the UI thread and hand it to the handler
		new Thread(){
			@Override
			public void run() {
				// The load runs off the thread that built the dialog. The handler is a field
				// initializer, so it already exists when this thread sends to it.
				ZoneRecArray arr = Application.doLoadZoneList(true) ;
				Message msg = getZonerecArrayHandler.obtainMessage() ;
				msg.obj = arr ;
				msg.what = 1 ;
				getZonerecArrayHandler.sendMessage(msg) ;
			}
			
		}.start();; 
		this.show() ;
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the dialog, so
	 * handleMessage updates the views on that thread.
	 */
	private Handler getZonerecArrayHandler = new Handler(){
    	public void handleMessage(android.os.Message msg) {
    		super.handleMessage(msg) ;
    		switch(msg.what){
    		case 1:
    			try{
    				ZoneRecArray arr = (ZoneRecArray) msg.obj ;
    				// A null list, or no matching record, yields null and the texts stay
    				// unchanged. Exceptions such as a missing status object are caught and
    				// printed.
    				ZoneRec zonerec = returnZoneRecByEndpoint(endpoint,arr) ;
    				if(zonerec != null){
    					tvAlarm1.setText(zonerec.getZoneStatus().isbALarm1() ? "ON" : "OFF");
    					tvAlarm2.setText(zonerec.getZoneStatus().isbALarm2() ? "ON" : "OFF");
    					// Loss reads "True" whenever the heartbeat count is above zero, for
    					// example a count of 2 shows "True" and 0 shows "False".
    					tvLoss.setText(zonerec.getElseRec().getHeartBeatCount() > 0 ? "True" : "False");
    					tvBypass.setText(zonerec.getElseRec().isbBypass() ? "True" : "False");
    				}
    			}catch(Exception e){
    				e.printStackTrace() ;
    			}
    			break ;
    		}
    	};
    };
    
    /**
     * Finds the zone record whose IEEE address and endpoint match the given endpoint.
     */
    private ZoneRec returnZoneRecByEndpoint(EndPointData endpoint,
			ZoneRecArray array) {
		ZoneRec realZonerec = null;
		IASZone iaszone = (IASZone) endpoint.getDevparam();
		String iaszoneIeee = iaszone.getNode().getIEEE();
		String iaszoneEp = iaszone.getEP();
		if (array != null) {
			try {
				ArrayList<ZoneRecArrayItem> zonerecList = array
						.getZonerecList();
				for (int i = 0; i < zonerecList.size(); i++) {
					ZoneRecArrayItem zonerecitem = zonerecList.get(i);
					ZoneRec zonerec = zonerecitem.getCie();
					String ieee = zonerec.getIEEE();
					String ep = zonerec.getEP();
					if (ieee.equals(iaszoneIeee) && ep.equals(iaszoneEp)) {
						realZonerec = zonerec;
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return realZonerec;
	}

	/**
	 * Attribute reports are ignored; the values shown are only those loaded when the dialog
	 * opened.
	 */
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
   		
   	}

}
