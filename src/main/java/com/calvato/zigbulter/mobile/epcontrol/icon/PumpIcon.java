/*
 * Shows a pump endpoint as an on or off image, with separate drawables for an online and an
 * offline parent node. For OnOffOutput endpoints whose model ID starts with "ZA10", a reverse
 * setting saved in shared preferences picks the image; otherwise the current on/off state picks
 * it, after a custom icon is tried. The icon registers with MessageReceiver, so onCallBack can
 * redraw it when an OnOffOutputCB for the same IEEE and EP reports the reverse setting.
 * onAtrributeChange redraws it from on/off attribute reports.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;
import android.util.Log;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.OnOffOutputCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.OnOffOutPutCallbackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class PumpIcon extends CustomIcon implements OnDeviceCallBackListener {

	public PumpIcon(Context context, EndPointData endpointData) {
		super(context, endpointData);

		this.endpoint = endpointData;

		// The model ID is checked for null before startsWith, so a node without one skips this
		// block.
		if(endpoint.getDeviceID() == DeviceType.OnOffOutput.getValue() && Utils.getZBNode(endpoint) != null && ( Utils.getZBNode(endpoint).getModelID() != null ? Utils.getZBNode(endpoint).getModelID().startsWith("ZA10"): false)){
			String key = SpKey.ONOFFReverse.getKey(endpoint);
			// -1 means nothing is stored; 0 selects the ON images and any other stored value
			// selects the Off images. This path sets imageId directly and does not try a custom
			// icon.
			int type = SPUtils.getApplicationIntValue(getContext(), key, -1);
			if(type!=-1){
				if(type == 0){
					if(isOffLine()){
						imageId = offLineON;
					}
					else
						imageId = onLineON;
				}
				else{
					if(isOffLine()){
						imageId = offLineOff;
					}
					else
						imageId = onLineOff;
				}
			}
		}
		
		// Reached when nothing was stored or the endpoint is not a ZA10 OnOffOutput. status is set
		// before loadCustomIcon so the custom name carries _on or _off.
		if(imageId == -1){
			int pumpstatus = Utils.getOnOffStatus(endpoint).getValue();

			if (pumpstatus == OnOffStatus.ON.getValue()) {
				status = OnOffStatus.ON;

			} else if (pumpstatus == OnOffStatus.OFF.getValue()) {
				status = OnOffStatus.OFF;

			}

			res = loadCustomIcon();
			if (!res) {
				if (pumpstatus == OnOffStatus.ON.getValue()) {
					if(isOffLine()){
						imageId = offLineON;
					}
					else
						imageId = onLineON;
				} else if (pumpstatus == OnOffStatus.OFF.getValue()) {
					if(isOffLine()){
						imageId = offLineOff;
					}
					else
						imageId = onLineOff;
				}
			}
		}
		// imageId stays -1 when a custom icon loaded or the state was neither ON nor OFF; in that
		// case the current image is left alone.
		if (imageId != -1)
			setImageResource(imageId);
		MessageReceiver.addDeviceCallBackListeners(this);
	}

	private boolean res = false;

	private int onLineON = R.drawable.d0303_s_on;
	private int onLineOff = R.drawable.d0303_s_off;
	private int offLineON = R.drawable.icon_za10_on;
	private int offLineOff = R.drawable.icon_za10_off;

	private int imageId = -1;

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		status = API.getOnOffStatusCallBack(endpoint, attribute);
		if (status == OnOffStatus.ON) {
			res = loadCustomIcon();
			// The fallback drawables here are the online pair; isOffLine is not consulted.
			if (!res)
				setImageResource(R.drawable.d0303_s_on);
		} else if (status == OnOffStatus.OFF) {
			res = loadCustomIcon();
			if (!res)
				setImageResource(R.drawable.d0303_s_off);
		}

	}

	@Override
	protected String getCustomIconName() {

		if (status != null)
			return status == OnOffStatus.ON ? "_on.png"
					: status == OnOffStatus.OFF ? "_off.png" : ".png";
		else
			return ".png";
	}

	private EndPointData endpoint;
	OnOffStatus status = null;

	protected boolean isOffLine() {
		ZBNode parentNode = Utils.getZBNode(endpoint);
		if (parentNode != null) {
			// node status 1 means the node is offline
			return parentNode.getStatus() == 1;
		}
		return false;
	}

	@Override
	public void onCallBack(DeviceCB device) {
		// Only OnOffOutputCB callbacks are handled here.
		if (!(device instanceof OnOffOutputCB))
			return;
		OnOffOutputCB onOffOutputCB = (OnOffOutputCB) device;
		if (onOffOutputCB != null
				&& onOffOutputCB.getIEEE().equals(Utils.getIEEE(this.endpoint))
				&& onOffOutputCB.getEP().equals(Utils.getEP(this.endpoint))) {
			int callbackType = onOffOutputCB.getCallbackType();
			int value = onOffOutputCB.getIntValue();
			
			// Same mapping as the stored setting in the constructor: value 0 selects the ON images
			// and anything else the Off images.
			if (callbackType == OnOffOutPutCallbackType.GetONOFFRerverse
					.getType()) {
				try {
					if (value == 0) {
						if (isOffLine()) {
							setImageResource(offLineON);
						}
						else
							setImageResource(onLineON);
					} else {
						if (isOffLine()) {
							setImageResource(offLineOff);
						}
						else
							setImageResource(onLineOff);
					}
				} catch (Exception e) {
					Log.w("PumpIcon", "setImageResource failed", e);
				}
			}
		}

	}
}
