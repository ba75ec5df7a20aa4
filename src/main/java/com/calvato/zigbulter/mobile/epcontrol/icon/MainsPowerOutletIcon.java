/*
 * Shows a mains power outlet as on or off. The constructor picks an on and off drawable pair from
 * the model ID, using Z825Utils for Z825S endpoints or else the first four characters of the ID.
 * It then reads the on/off status from the device parameter. onAtrributeChange converts attribute
 * reports into a new status through API. Both paths try a custom icon first, named by
 * getCustomIconName from the status, and fall back to the chosen pair.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.MainsPowerOutlet;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.Z825Utils;

public class MainsPowerOutletIcon extends CustomIcon {
    /**
     * Default s2 pair, used when no model rule below matches.
     */
    private int onImageId = R.drawable.d0002_s2_on;
    private int offImageId = R.drawable.d0002_s2_off;
    /**
     * Raw value of the last OnOffStatus; getCustomIconName reads it.
     */
    private int status;
    private boolean res = false;
    private EndPointData endpoint;

    public MainsPowerOutletIcon(Context context, EndPointData endpoint) {
        super(context, endpoint);
        this.endpoint = endpoint;
        String Id = ((MainsPowerOutlet) endpoint.getDevparam()).getNode().getModelID();
        String modelID = "";
        if(Z825Utils.isZ825SIconCheck(endpoint)){
			// Index 0 is the on drawable and index 1 is the off drawable.
			int[] z825SmainsPowerLetIcon = Z825Utils.z825SmainsPowerLetIcon(Id);
			onImageId = z825SmainsPowerLetIcon[0];
			offImageId = z825SmainsPowerLetIcon[1];

		}else{
			try {
				// An ID shorter than four characters, or a null ID, throws here. The exception is
				// caught, modelID stays "", and the default s2 pair is kept.
				modelID = Id.substring(0, 4);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (modelID.equals("Z816")) {
				onImageId = R.drawable.d0009_s2_on;
				offImageId = R.drawable.d0009_s2_off;
			} else if (modelID.equals("Z815") || modelID.equals("Z817") || modelID.equals("Z825")|| modelID.equals("Z962")||modelID.equals("Z805")||modelID.equals("Z810")) { // Z815
				onImageId = R.drawable.d0009_s1_on;
				offImageId = R.drawable.d0009_s1_off;
			}else if(modelID.equals("Z808")||modelID.equals("Z809")||modelID.equals("Z800")){
				onImageId = R.drawable.d0009_s3_on;
				offImageId = R.drawable.d0009_s3_off;
			} 
		}
        MainsPowerOutlet mpo = (MainsPowerOutlet)endpoint.getDevparam();
        status = mpo.getOnOffstatus();
        res = loadCustomIcon();
        if (!res){
            // Off is set first, so a status that is neither ON nor OFF still shows the off
            // drawable.
            setImageResource(offImageId);
            if(status == OnOffStatus.OFF.getValue()){
                setImageResource(offImageId);
            }else if(status == OnOffStatus.ON.getValue()){
                setImageResource(onImageId);
            }
        }
    }

    @Override
    protected String getCustomIconName() {
        // ON gives "_on.png", OFF gives "_off.png", and any other value gives ".png".
        return (status == OnOffStatus.OFF.getValue() ? "_off.png" : (status == OnOffStatus.ON.getValue() ? "_on.png" : ".png"));
    }

    @Override
    protected void onAtrributeChange(ZBAttribute attribute) {
        // The local status shadows the field; the field is updated before loadCustomIcon so the
        // custom-icon name matches the new state. A value other than ON or OFF updates the field
        // but leaves the image unchanged.
        OnOffStatus status = API.getOnOffStatusCallBack(endpoint, attribute);
        this.status = status.getValue();
        if (status == OnOffStatus.OFF) {
            res = loadCustomIcon();
            if(!res){
                setImageResource(offImageId);
            }
        } else if(status == OnOffStatus.ON){
            res = loadCustomIcon();
            if (!res){
                setImageResource(onImageId);
            }
        }
    }
}
