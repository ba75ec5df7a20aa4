/*
 * Holds one selection row's views and bound endpoint, stored as the row's tag.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;

class SelectHolder {

	TextView tvEndpointName;
	ImageView cbCheckbox;
	EndPointData endpoint;
}
