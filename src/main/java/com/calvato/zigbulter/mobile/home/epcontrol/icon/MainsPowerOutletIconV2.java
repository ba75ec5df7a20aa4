/*
 * Shows an on or off drawable for a mains power outlet endpoint, keyed by the outlet's integer
 * on/off status. The constructor reads the model ID and the current status from the endpoint's
 * MainsPowerOutlet parameters. It uses the default drawables only when loadCustomIcon returns
 * false. Attribute callbacks update the stored status and repeat that load-or-fallback step, and
 * getCustomIconName turns the stored status into a "_on.png", "_off.png" or ".png" suffix.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;
import android.util.Log;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.MainsPowerOutlet;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class MainsPowerOutletIconV2 extends CustomIconV2 {
	private EndPointData endpoint;
	private int onImageId = R.drawable.v2_d0002_s2_on;
	private int offImageId = R.drawable.v2_d0002_s2_off;
	
	private boolean res = false;
	/**
	 * Raw status value compared against OnOffStatus values; getCustomIconName reads it, so it is
	 * set before each loadCustomIcon call.
	 */
	private int status;
	
	public MainsPowerOutletIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		
        String Id = ((MainsPowerOutlet) endpoint.getDevparam())
                .getNode().getModelID();
		Log.e("msg", "modelId "+Id);
        String modelID = "";
        // Only the first four characters are compared, so "Z816A" becomes "Z816". An ID shorter
        // than four characters, or a null one, throws here; the exception is swallowed and modelID
        // stays "", which keeps the default drawables.
        try {
            modelID = Id.substring(0, 4);
        } catch (Exception e) {
        }
        if (modelID.equals("Z816")) {
            onImageId = R.drawable.v2_d0002_s2_on;
            offImageId = R.drawable.v2_d0002_s2_off;
        } else if (modelID.equals("Z815") || modelID.equals("Z817")) {
            onImageId = R.drawable.v2_d0002_s2_on;
            offImageId = R.drawable.v2_d0002_s2_off;
        } else if (modelID.equals("Z808") || modelID.equals("Z809") || modelID.equals("Z800")) {
            onImageId = R.drawable.v2_d0002_s2_on;
            offImageId = R.drawable.v2_d0002_s2_off;
        }
        
        MainsPowerOutlet mpo = (MainsPowerOutlet) endpoint.getDevparam();
        status = mpo.getOnOffstatus();
        res = loadCustomIcon();
        if (!res) {
            // The off drawable is set first so that a status matching neither ON nor OFF still
            // shows an image.
            this.setImageResource(offImageId);
            if (status == OnOffStatus.OFF.getValue()) {
                this.setImageResource(offImageId);
            } else if (status == OnOffStatus.ON.getValue()) {
                this.setImageResource(onImageId);
            }
        }
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// OnOff属性值的回调
		OnOffStatus status = API.getOnOffStatusCallBack(endpoint, attribute);
		// The status is stored even when it is neither ON nor OFF; in that case the image is left
		// as it was and the suffix becomes ".png".
		this.status = status.getValue();
		if (status == OnOffStatus.OFF) {
			res = loadCustomIcon();
            if (!res) {
            	this.setImageResource(offImageId);
            }
		} else if (status == OnOffStatus.ON) {
			res = loadCustomIcon();
            if (!res) {
            	this.setImageResource(onImageId);
            }
		}
	}

	@Override
	protected String getCustomIconName() {
		String s;
		if (status == OnOffStatus.OFF.getValue()) {
			s = "_off.png";
		} else if (status == OnOffStatus.ON.getValue()) {
			s = "_on.png";
		} else {
			s = ".png";
		}
		return s;
	}

}
