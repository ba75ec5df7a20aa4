/*
 * Holds one child row's text views, delete icon and bound cloud device.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.cloud.CloudDevice;

class ChildHolder {
	TextView tvChildName;
	TextView tvChildEnergy;	
	ImageView ivDeleteDevice;
	CloudDevice cludDevice;
}
